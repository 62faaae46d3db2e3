/*
 * A Robolectric test of reporting a post. It reuses BusinessCircleDetailActivityTest.openPost with
 * another author, so the first row of the ⋯ menu is the report row. The ReportActivity that opens
 * must draw its reason box. Tapping the box and then submit sends the reason with article 3 and
 * closes the screen.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** M4: report a post, from its detail screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** The view, laid out, paints some pixel of its own (the box is drawn on the page's white). */
    private static boolean painted(View view) throws InterruptedException {
        // Settling first makes sure the view has been laid out and measured before it is drawn.
        TestHost.settle();
        // A view with zero width or height still gets a 1×1 bitmap, since createBitmap rejects a
        // size of 0; such a bitmap stays blank and the method returns false.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int pixel : pixels) {
            // Only a pixel that is neither fully transparent nor pure white counts. For example,
            // 0x00000000 and 0xFFFFFFFF are skipped, while 0xFF888888 counts.
            if (Color.alpha(pixel) > 0 && pixel != Color.WHITE) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aPickedReasonIsSentForThePost() throws Exception {
        host.answer(ApiManager.getInstance().getReportArticleUrl(), "{}");
        // Author "8" is not the viewer, so the menu row that deleteOrReport taps is the report
        // row.
        BusinessCircleDetailActivity detail = BusinessCircleDetailActivityTest.openPost(host, "8");
        BusinessCircleDetailActivityTest.deleteOrReport(detail);
        ReportActivity activity = TestHost.open(ReportActivity.class, TestHost.waitForStartedActivity(detail));
        // The submit control must read 提交.
        assertEquals("提交", ((android.widget.TextView) activity.findViewById(R.id.tvGoToRepost)).getText().toString());

        View box = activity.findViewById(R.id.acbCheckUnHealth);
        assertTrue("the reason box draws nothing", painted(box));
        // Tapping the box picks this reason before submit is tapped.
        TestHost.tap(box);
        TestHost.tap(activity.findViewById(R.id.tvGoToRepost));
        host.await(ApiManager.getInstance().getReportArticleUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().getReportArticleUrl());
        assertEquals("内容不健康", form.get("report_reason"));
        // "3" is the article_id of the post that was opened.
        assertEquals("3", form.get("article_id"));
        assertTrue(activity.isFinishing());
    }
}
