/*
 * Checks MainActivity's tab switching and the home and knowledge tab content, using the recipe
 * server started by AppTest. shownFragment requires exactly one fragment that is both visible and
 * resumed, which is the state that showTab's hide and lifecycle caps produce. The home test waits
 * for the server's ten recipes and checks the two-column layout by comparing the first two tiles'
 * positions. The failure test stops the server and restarts it in finally, so later tests in the
 * class still have it.
 */
package com.talvalix.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.cookbook.fragment.classification.ClassificationFragment;
import com.talvalix.cookbook.fragment.home.HomeFragment;
import com.talvalix.cookbook.fragment.knowledge.KnowledgeFragment;
import com.talvalix.cookbook.fragment.wode.WoDeFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import recipeserver.RecipeServer;

public class MainActivityTest extends AppTest {

    private static Class<?> shownFragment(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.isResumed()) {
                shown.add(fragment.getClass());
            }
        }
        // Requiring exactly one catches both a hidden fragment left resumed and a switch that
        // showed nothing.
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = launchMain();
        assertEquals(HomeFragment.class, shownFragment(activity));
        click(activity, R.id.tv_tab_classification);
        assertEquals(ClassificationFragment.class, shownFragment(activity));
        click(activity, R.id.tv_tab_knowledge);
        assertEquals(KnowledgeFragment.class, shownFragment(activity));
        click(activity, R.id.tv_tab_mine);
        assertEquals(WoDeFragment.class, shownFragment(activity));
        click(activity, R.id.tv_tab_home);
        assertEquals(HomeFragment.class, shownFragment(activity));
    }

    @Test
    public void homeShowsMealStripAndServerRecipesInTwoColumns() throws Exception {
        MainActivity activity = launchMain();
        RecyclerView daily = activity.findViewById(R.id.rv_home_daily);
        // The meal strip needs no server, so its three tags are checked at once and in order.
        assertEquals(List.of("早餐", "午餐", "晚餐"), texts(daily, R.id.tv_item_home_daily_tag));
        RecyclerView grid = activity.findViewById(R.id.rv_home_recommend);
        // Waits for the adapter to hold the server's ten recipes and for at least two rows to be
        // laid out before positions are read.
        waitFor(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() >= 2);
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        // Same top and different left means the first two tiles share a row, as a two-column grid
        // places them.
        assertEquals(first.getTop(), second.getTop());
        assertNotEquals(first.getLeft(), second.getLeft());
        assertTrue(texts(grid, R.id.tv_home_name).stream().noneMatch(String::isEmpty));
    }

    @Test
    public void homeGridStaysEmptyWhenTheRequestFails() throws Exception {
        // The server is stopped first, so the home request must fail.
        server.stop();
        try {
            MainActivity activity = launchMain();
            // The sleep gives the HTTP thread time to fail, and idle then runs the error callback
            // on the main looper.
            Thread.sleep(500);
            idle();
            RecyclerView grid = activity.findViewById(R.id.rv_home_recommend);
            assertEquals(0, grid.getAdapter().getItemCount());
        } finally {
            // Restarted on the proxy port again, so the remaining tests and stopServer in AppTest
            // have a running server.
            server = RecipeServer.start(Integer.getInteger("http.proxyPort"));
        }
    }

    @Test
    public void knowledgeEntryExpandsAndFoldsOnATap() {
        MainActivity activity = launchMain();
        click(activity, R.id.tv_tab_knowledge);
        RecyclerView list = activity.findViewById(R.id.rv_knowledge);
        // The second row starts folded, with its description GONE.
        View row = list.getChildAt(1);
        TextView des = row.findViewById(R.id.tv_item_knowledge_des);
        assertEquals(View.GONE, des.getVisibility());
        row.findViewById(R.id.ll_knowledge).performClick();
        idle();
        // The row is looked up again because the adapter may rebind or replace the child after the
        // change.
        row = list.getChildAt(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_item_knowledge_des).getVisibility());
        row.findViewById(R.id.ll_knowledge).performClick();
        idle();
        // A second tap folds the same entry back to GONE.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_item_knowledge_des).getVisibility());
    }
}
