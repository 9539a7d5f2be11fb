/*
 * Drives the app under Robolectric to check each ad placement. It covers the banner on the mine
 * tab, native ads on the other three tabs, an interstitial after a stay on a tab or on
 * CarefullyChosenActivity, and a rewarded video that gates opening a recipe. advance moves the
 * main-looper clock, so delays of one, two and twenty seconds are checked exactly. Shown ads are
 * detected through the "MainActivity" log entries that reportInfo writes. Ad dialogs are read with
 * ShadowDialog and closed through their close button. Ad switches are set with setAd before
 * launching, and the recipe server comes from AppTest.
 */
package com.talvalix.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.talvalix.cookbook.fragment.classification.ClassificationFragment;
import com.talvalix.cookbook.fragment.home.CarefullyChosenActivity;
import com.talvalix.cookbook.fragment.home.HomeFragment;
import com.talvalix.cookbook.fragment.knowledge.KnowledgeFragment;
import com.talvalix.cookbook.fragment.wode.WoDeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class AdsTest extends AppTest {

    /** Whether MainActivity.reportInfo received an ad of the placement. */
    private static boolean reported(String placementId) {
        // Matches any log message under the "MainActivity" tag that contains the placement id, so
        // it depends on reportInfo's text including that id.
        return ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.contains(placementId));
    }

    /**
     * Clicks the tab, then returns the view of the first attached fragment of the given class. If
     * none is attached, it fails with the class name.
     */
    private static View tabView(MainActivity main, int tab, Class<? extends Fragment> type) {
        click(main, tab);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    private static void closeAd() {
        // Clicks the close button of the most recent dialog, then idles the looper so the close
        // callbacks run before the next check.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton).performClick();
        idle();
    }

    @Test
    public void bannerShowsOnTheMineTab() {
        MainActivity main = launchMain();
        View mine = tabView(main, R.id.tv_tab_mine, WoDeFragment.class);
        // The banner is expected one second after the mine tab opens.
        advance(1000);
        ViewGroup banner = (ViewGroup) ((ViewGroup) mine.findViewById(R.id.adview_container)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildCount() > 0);
        assertTrue(reported(LCAppcation.bannerAdId));
    }

    @Test
    public void mineTabClosedWithinASecondLoadsNoBanner() {
        // Built through the controller rather than launchMain, so the test can pause, stop and
        // destroy the activity itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.tv_tab_mine);
        // The activity is destroyed before the one second elapses, so a banner still reported
        // afterwards would mean the delayed load was not dropped.
        controller.pause().stop().destroy();
        advance(1000);
        assertFalse(reported(LCAppcation.bannerAdId));
    }

    @Test
    public void nativeAdShowsOnHomeClassificationAndKnowledgeAfterTwoSeconds() {
        MainActivity main = launchMain();
        List<Class<? extends Fragment>> types = List.of(HomeFragment.class, ClassificationFragment.class,
                KnowledgeFragment.class);
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_classification, R.id.tv_tab_knowledge};
        // For each of the three tabs: the native view starts GONE and must turn VISIBLE 2000 ms
        // after the tab is shown.
        for (int i = 0; i < tabs.length; i++) {
            View tab = tabView(main, tabs[i], types.get(i));
            ViewGroup adView = tab.findViewById(R.id.native_ad_view);
            assertEquals(View.GONE, adView.getVisibility());
            advance(2000);
            assertEquals(View.VISIBLE, adView.getVisibility());
            View selfRender = tab.findViewById(R.id.native_selfrender_view);
            // The self-render layout must sit directly inside the native ad view, with a non-empty
            // title filled in by SelfRenderViewUtil.
            assertEquals(adView, selfRender.getParent());
            assertFalse(((TextView) selfRender.findViewById(R.id.native_ad_title)).getText().toString().isEmpty());
        }
        assertTrue(reported(LCAppcation.naviteAdId));
    }

    @Test
    public void interstitialShowsAfterTwentySecondsOnATabAndOnCarefullyChosen() {
        MainActivity main = launchMain();
        // No dialog at 19 s and one showing at 22 s brackets the twenty-second delay.
        advance(19_000);
        assertNull(ShadowDialog.getLatestDialog());
        advance(3000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(reported(LCAppcation.interstitialAdId));
        closeAd();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // reset clears the remembered dialog, so the next check sees only a dialog opened by
        // CarefullyChosenActivity.
        ShadowDialog.reset();
        click(main, R.id.ll_home_more);
        next(main, CarefullyChosenActivity.class);
        // On CarefullyChosenActivity the interstitial must appear within two seconds of opening.
        advance(2000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the first recipe on home; the rewarded video shows a second later, nothing opens yet. */
    private static String tapFirstRecipe(MainActivity main) throws Exception {
        RecyclerView grid = main.findViewById(R.id.rv_home_recommend);
        // The recipe grid fills from the server on another thread, so the test waits for at least
        // one row.
        waitFor(() -> grid.getChildCount() > 0);
        String name = texts(grid, R.id.tv_home_name).get(0);
        grid.getChildAt(0).performClick();
        idle();
        // The tap itself must start nothing; the video appears 1000 ms later.
        assertNull(shadowOf(main).getNextStartedActivity());
        advance(1000);
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(video.isShowing());
        assertTrue(reported(LCAppcation.rewardVideoAdId));
        return name;
    }

    @Test
    public void rewardedVideoPlayedToItsEndAndClosedOpensTheRecipe() throws Exception {
        MainActivity main = launchMain();
        String name = tapFirstRecipe(main);
        // Playing the full duration alone opens nothing; the recipe opens only after the close.
        advance(ATRewardVideoAutoAd.PLAY_DURATION_MS);
        assertNull(shadowOf(main).getNextStartedActivity());
        closeAd();
        DetailsActivity details = next(main, DetailsActivity.class);
        assertEquals(name, ((TextView) details.findViewById(R.id.tv_details_name)).getText().toString());
    }

    @Test
    public void rewardedVideoClosedBeforeItsEndOpensNothing() throws Exception {
        MainActivity main = launchMain();
        tapFirstRecipe(main);
        // Closing before the full duration means no activity starts, even after the play time
        // passes.
        closeAd();
        advance(ATRewardVideoAutoAd.PLAY_DURATION_MS);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void onCarefullyChosenOnlyAVideoPlayedToItsEndOpensARecipe() throws Exception {
        // Type 2 is switched off, so the latest dialog on CarefullyChosenActivity is always the
        // video and never an interstitial.
        setAd(2, false);
        MainActivity main = launchMain();
        click(main, R.id.ll_home_more);
        CarefullyChosenActivity chosen = next(main, CarefullyChosenActivity.class);
        RecyclerView grid = chosen.findViewById(R.id.rv_chosen);
        // Two rows are needed: the first is watched to the end and the second is closed early.
        waitFor(() -> grid.getChildCount() > 1);
        grid.getChildAt(0).performClick();
        advance(1000);
        advance(ATRewardVideoAutoAd.PLAY_DURATION_MS);
        closeAd();
        next(chosen, DetailsActivity.class);

        grid.getChildAt(1).performClick();
        advance(1000);
        closeAd();
        advance(ATRewardVideoAutoAd.PLAY_DURATION_MS);
        assertNull(shadowOf(chosen).getNextStartedActivity());
    }

    @Test
    public void aSwitchedOffAdDoesNotRun() {
        // Types 1 to 4 cover every switch.
        for (int type = 1; type <= 4; type++) {
            setAd(type, false);
        }
        MainActivity main = launchMain();
        advance(22_000);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.native_ad_view).getVisibility());
        View mine = tabView(main, R.id.tv_tab_mine, WoDeFragment.class);
        advance(1000);
        assertEquals(0, ((ViewGroup) mine.findViewById(R.id.adview_container)).getChildCount());
        // No entry under the "MainActivity" tag means no ad of any kind was reported.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").isEmpty());
    }
}
