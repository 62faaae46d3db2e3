package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** M6: my follows, from my own circle homepage (the hub's "我的主页" row). */
@RunWith(RobolectricTestRunner.class)
public class FollowersMineActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void myHomepageOpensMyFollows() throws Exception {
        host.answer(ApiManager.getInstance().getCirclePageUrl(), "{\"user_id\":\"7\",\"user_alias_name\":\"张三\",\"article_count\":\"1\"}")
                .answer(ApiManager.getInstance().getFriendDynamicListUrl(), "{\"friend_article\":[],\"article_discuss\":[]}")
                .answer(ApiManager.getInstance().getCircleArticleListUrl(), "{\"data\":[]}");
        CircleHomePageNewActivity page = TestHost.open(CircleHomePageNewActivity.class, new Intent().putExtra("is_look_self_page", true));
        host.await(ApiManager.getInstance().getCirclePageUrl());

        TestHost.tap(page.findViewById(R.id.llSkip2MineFollowers));
        Intent next = TestHost.waitForStartedActivity(page);
        assertEquals(FollowersMineActivity.class.getName(), next.getComponent().getClassName());

        TestHost.open(FollowersMineActivity.class, next);
        assertNotNull(host.await(ApiManager.getInstance().getMyCircleFollowersUrl()));
    }
}
