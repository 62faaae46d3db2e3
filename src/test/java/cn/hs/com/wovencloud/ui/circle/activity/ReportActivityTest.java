package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;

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
        CircleArticleSummary post = new CircleArticleSummary();
        post.setUser_id("8");
        post.setArticle_id("3");
        ReportActivity activity = TestHost.open(ReportActivity.class, new Intent().putExtra("circle_detail_bean", post));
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
