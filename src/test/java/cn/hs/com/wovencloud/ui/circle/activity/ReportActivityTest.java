package cn.hs.com.wovencloud.ui.circle.activity;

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

    @Test
    public void aPickedReasonIsSentForThePost() throws Exception {
        host.answer(ApiManager.getInstance().getReportArticleUrl(), "{}");
        BusinessCircleDetailActivity detail = BusinessCircleDetailActivityTest.openPost(host, "8");
        BusinessCircleDetailActivityTest.deleteOrReport(detail);
        ReportActivity activity = TestHost.open(ReportActivity.class, TestHost.waitForStartedActivity(detail));
        assertEquals("提交", ((android.widget.TextView) activity.findViewById(R.id.tvGoToRepost)).getText().toString());

        TestHost.tap(activity.findViewById(R.id.acbCheckUnHealth));
        TestHost.tap(activity.findViewById(R.id.tvGoToRepost));
        host.await(ApiManager.getInstance().getReportArticleUrl());

        Map<String, String> form = host.form(ApiManager.getInstance().getReportArticleUrl());
        assertEquals("内容不健康", form.get("report_reason"));
        assertEquals("3", form.get("article_id"));
        assertTrue(activity.isFinishing());
    }
}
