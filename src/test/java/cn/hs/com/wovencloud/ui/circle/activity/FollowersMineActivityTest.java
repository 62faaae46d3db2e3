/*
 * Robolectric tests of the owner's own circle homepage and the follow and friend-post screens it
 * leads to. myHomepage registers the page, friend-post and article replies and opens the owner's
 * view. One test opens the list of follows and then one person's homepage. The other switches to
 * the dynamics tab and opens the full list of friend posts.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** M6: my follows and my friends' posts, from my own circle homepage (the hub's "我的主页" row). */
@RunWith(RobolectricTestRunner.class)
public class FollowersMineActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Callers may register more replies before calling this, since every screen opens afterwards.
     */
    private CircleHomePageNewActivity myHomepage() throws InterruptedException {
        // friend_article holds two posts, d1 and d2, built by post below, and article_discuss is
        // empty.
        host.answer(ApiManager.getInstance().getCirclePageUrl(), "{\"user_id\":\"7\",\"user_alias_name\":\"张三\",\"article_count\":\"1\"}")
                .answer(ApiManager.getInstance().getFriendDynamicListUrl(), "{\"friend_article\":[" + post("d1") + "," + post("d2") + "],\"article_discuss\":[]}")
                .answer(ApiManager.getInstance().getCircleArticleListUrl(), "{\"data\":[]}");
        CircleHomePageNewActivity page = TestHost.open(CircleHomePageNewActivity.class, new Intent().putExtra("is_look_self_page", true));
        host.await(ApiManager.getInstance().getCirclePageUrl());
        return page;
    }

    @Test
    public void myHomepageOpensMyFollowsAndOneOfThem() throws Exception {
        // The two follows have uids "8" and "12", so tapping the second one must pass "12".
        host.answer(ApiManager.getInstance().getMyCircleFollowersUrl(), "{\"data\":[{\"friend_uid\":\"8\",\"friend_name\":\"李四\"},{\"friend_uid\":\"12\",\"friend_name\":\"王五\"}]}");
        CircleHomePageNewActivity page = myHomepage();
        TestHost.tap(page.findViewById(R.id.llSkip2MineFollowers));
        Intent next = TestHost.waitForStartedActivity(page);
        assertEquals(FollowersMineActivity.class.getName(), next.getComponent().getClassName());

        FollowersMineActivity follows = TestHost.open(FollowersMineActivity.class, next);
        assertNotNull(host.await(ApiManager.getInstance().getMyCircleFollowersUrl()));
        Thread.sleep(900); // the row drops a click within 800 ms of the last one
        ViewGroup rows = (ViewGroup) follows.findViewById(R.id.xrvMyCircleListView);
        // Child 0 is the pull-to-refresh header, so child 2 is the second follow, uid "12".
        TestHost.tap(rows.getChildAt(2).findViewById(R.id.rlSkip2RelativePerson)); // the second, under the pull-to-refresh header
        Intent person = TestHost.waitForStartedActivity(follows);
        assertEquals(CircleHomePageNewActivity.class.getName(), person.getComponent().getClassName());
        // The person's uid travels under the "circle_business_detail_comment_reply" key.
        assertEquals("12", person.getStringExtra("circle_business_detail_comment_reply"));
    }

    @Test
    public void myFriendsPostsOpenInFull() throws Exception {
        CircleHomePageNewActivity page = myHomepage();
        TestHost.tap(((ViewGroup) ((ViewGroup) page.findViewById(R.id.circleMineTabs)).getChildAt(0)).getChildAt(1)); // 动态
        // Frames are shown for 500 ms so that the slide into the tab finishes before its views are
        // looked up.
        MainActivityTest.showFrames(page, 500); // the page slides in
        host.await(ApiManager.getInstance().getFriendDynamicListUrl());

        View more = null;
        // The pager keeps more than one page attached, so the button is taken from the page whose
        // dynamics area is actually shown. If none is shown, more stays null and the tap fails.
        ViewGroup pages = (ViewGroup) page.findViewById(R.id.viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.circleDynamicArea).isShown()) {
                more = pages.getChildAt(i).findViewById(R.id.llSkip2MoreFriendDynamic);
            }
        }
        Thread.sleep(900); // 查看更多 drops a click within 800 ms of the last one
        TestHost.tap(more);
        Intent next = TestHost.waitForStartedActivity(page);
        // Only the class of the started screen is checked; it is not opened.
        assertEquals(FriendDynamicMoreActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * One friend post of the friend-post payload; only the article id varies.
     */
    private static String post(String id) {
        return "{\"article_id\":\"" + id + "\",\"friend_uid\":\"8\",\"friend_name\":\"李四\",\"share_count\":\"0\",\"discuss_count\":\"0\","
                + "\"like_count\":\"0\",\"is_like\":\"0\",\"descrption\":\"新到全棉府绸\"}";
    }
}
