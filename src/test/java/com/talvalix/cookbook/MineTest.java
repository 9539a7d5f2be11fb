/*
 * Robolectric tests for the screens behind tv_tab_mine. Agreement rows must start WebActivity with
 * title and URL extras, and back buttons must finish their pages. Feedback must be checked on the
 * device, stored on the shared server, kept open on refusal or failure, and guarded against repeat
 * taps.
 */
package com.talvalix.cookbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.hfd.common.activity.WebActivity;
import com.talvalix.cookbook.fragment.wode.AgreementActivity;
import com.talvalix.cookbook.fragment.wode.FeedBackActivity;
import com.talvalix.cookbook.fragment.wode.SharingInformationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import recipeserver.RecipeServer;

public class MineTest extends AppTest {

    private static FeedBackActivity openFeedback() {
        MainActivity main = launchMain();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.line_yjfk);
        return next(main, FeedBackActivity.class);
    }

    /**
     * The 1000 ms advance keeps a submit that follows an earlier tap from falling inside the
     * repeat-tap interval that the last test checks.
     */
    private static void submit(FeedBackActivity feedback, String content, String contact) {
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText(content);
        ((EditText) feedback.findViewById(R.id.et_phone)).setText(contact);
        advance(1000);
        click(feedback, R.id.btn_submit);
    }

    @Test
    public void agreementRowsOpenTheirPages() {
        MainActivity main = launchMain();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.line_ysgl);
        AgreementActivity agreement = next(main, AgreementActivity.class);
        int[] rows = {R.id.line_yfxy, R.id.line_ysxy, R.id.line_gxqd};
        String[] titles = {"用户协议", "隐私政策", "SDK共享清单"};
        String[] urls = {"caipuyhxy.htm", "caipuyszc.htm", "caipusdk.htm"};
        for (int i = 0; i < rows.length; i++) {
            click(agreement, rows[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass reads
            // only the intent its own click started.
            Intent intent = shadowOf(agreement).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // The URL is a fixed base followed by the page file; for example, at i = 2 the row
            // line_gxqd must give the base plus caipusdk.htm.
            assertEquals("http://203.0.113.10/" + urls[i], intent.getStringExtra("url"));
        }
        click(agreement, R.id.line_sjgrxx);
        SharingInformationActivity sharing = next(agreement, SharingInformationActivity.class);
        click(sharing, R.id.tv_back);
        assertTrue(sharing.isFinishing());
        click(agreement, R.id.tv_back);
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyFieldsThenIsStoredAndCloses() throws Exception {
        FeedBackActivity feedback = openFeedback();
        submit(feedback, "", "");
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        submit(feedback, "菜谱再多一些", "");
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refused submit may reach the server, which is why the one stored entry is later
        // read at index 0.
        assertTrue(server.feedbacks().isEmpty());

        submit(feedback, "菜谱再多一些", "13800000000");
        // The form is expected to close after the request, so the test waits for that before
        // reading the toast and the stored entry.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = server.feedbacks().get(0);
        assertEquals("菜谱再多一些", stored.get("suggestion"));
        assertEquals("13800000000", stored.get("contactInfo"));
        assertEquals("com.talvalix.cookbook", stored.get("appId"));
        assertEquals(feedback.getString(R.string.app_name), stored.get("appName"));
    }

    @Test
    public void feedbackStaysOpenWhenRefusedByTheServerOrWhenTheRequestFails() throws Exception {
        FeedBackActivity feedback = openFeedback();
        submit(feedback, "菜谱再多一些", "   ");
        waitFor(() -> "联系方式不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());

        // Stopping the shared server makes the next request fail. The finally block restarts it on
        // the http.proxyPort port even if an assertion throws, so later tests still have a server.
        server.stop();
        try {
            // Clearing old toasts lets the waitFor below see only the toast that this failed
            // request causes.
            ShadowToast.reset();
            submit(feedback, "菜谱再多一些", "13800000000");
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertFalse(feedback.isFinishing());
        } finally {
            server = RecipeServer.start(Integer.getInteger("http.proxyPort"));
        }
    }

    @Test
    public void aRepeatTapWithinTheIntervalIsDropped() {
        FeedBackActivity feedback = openFeedback();
        click(feedback, R.id.btn_submit);
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(feedback, R.id.btn_submit);
        // A tap right after the previous one must be dropped with no toast, and 1000 ms of
        // advanced time is enough for taps to be handled again.
        assertNull(ShadowToast.getLatestToast());
        advance(1000);
        click(feedback, R.id.btn_submit);
        assertEquals("请先输入反馈内容~", ShadowToast.getTextOfLatestToast());
    }
}
