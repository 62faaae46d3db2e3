package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;

import static org.junit.Assert.assertEquals;

/** M5: a post's author avatar opens the member's homepage; follow them. */
@RunWith(RobolectricTestRunner.class)
public class CircleHomePageNewActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void followsTheAuthor() throws Exception {
        host.answer(ApiManager.getInstance().getCirclePageUrl(), "{\"user_id\":\"8\",\"user_alias_name\":\"李四\",\"article_count\":\"1\",\"fans_count\":\"2\",\"is_fans\":\"0\"}")
                .answer(ApiManager.getInstance().getCircleArticleListUrl(), "{\"data\":[]}")
                .answer(ApiManager.getInstance().getAttentionUrl(), "{}");
        CircleFeedItem post = new CircleFeedItem();
        post.setUser_id("8");
        CircleHomePageNewActivity page = TestHost.open(CircleHomePageNewActivity.class, new Intent().putExtra("circle_business_page", post));
        host.await(ApiManager.getInstance().getCirclePageUrl());

        TestHost.tap(page.findViewById(R.id.tvCircleUserAttention));
        host.await(ApiManager.getInstance().getAttentionUrl());
        assertEquals("1", host.form(ApiManager.getInstance().getAttentionUrl()).get("optype"));
    }
}
