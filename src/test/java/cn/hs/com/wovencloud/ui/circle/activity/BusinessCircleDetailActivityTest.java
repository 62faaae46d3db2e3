package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivityTest;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SwitchSideTest;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** M3: a member opens a post from the circle, likes it and comments on it; its author deletes it from its ⋯ menu. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCircleDetailActivityTest {

    private static final String POST = "{\"user_id\":\"8\",\"user_name\":\"李四\",\"article_id\":\"3\",\"descrption\":\"新品\",\"circle_id\":\"5\","
            + "\"create_time\":\"2020-01-01 10:00\",\"before_minute\":\"60\",\"share_count\":\"0\",\"is_like\":\"0\",\"is_collection\":\"0\","
            + "\"discuss_count\":\"0\",\"like_count\":\"0\",\"show_delete\":\"0\",\"is_attention\":\"0\"}";

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Opens the post of the given author, with two photos, from the circle's list, on the supplier side; the list's
     * second post has one photo. Each photo of both rows shows on the screen at a size that can be seen.
     */
    static BusinessCircleDetailActivity openPost(TestHost host, String author) throws Exception {
        return openPost(host, author, "");
    }

    /** The same, with the post's comments (a JSON list's items) as the server gives them. */
    static BusinessCircleDetailActivity openPost(TestHost host, String author, String comments) throws Exception {
        String post = POST.replace("\"user_id\":\"8\"", "\"user_id\":\"" + author + "\"").replace("}", ",\"resource\":{\"1\":["
                + "{\"resource_url\":\"" + host.server().url("/p1.png") + "\"},{\"resource_url\":\"" + host.server().url("/p2.png") + "\"}]}}");
        String other = POST.replace("\"article_id\":\"3\"", "\"article_id\":\"4\"").replace("}", ",\"resource\":{\"1\":["
                + "{\"resource_url\":\"" + host.server().url("/p3.png") + "\"}]}}");
        host.answer(ApiManager.getInstance().getCircleInfoApi(), "{\"circle_id\":\"5\",\"is_member\":\"1\",\"is_admin\":\"0\","
                + "\"join_status\":\"1\",\"member_logos\":[]}")
                .answer(ApiManager.getInstance().getCircleArticlesApi(), "{\"data\":[" + post + "," + other + "],\"time_limit\":\"0\"}")
                .answer(ApiManager.getInstance().getCircleDetailUrl(), post)
                .answer(ApiManager.getInstance().getCommentListUrl(), "{\"data\":[" + comments + "]}")
                .answer(ApiManager.getInstance().getHomeDataUrl(), "{}"); // the supplier home shows its tiles once its data came
        // the supplier side, where the circle's actions are open; its home stores the circle it is given
        SupplierHomeActivity home = SwitchSideTest.theSupplierSide("7", "9");
        String info = ApiManager.getInstance().getCircleInfoApi();
        // the purchaser's home, before the switch, asks for the circle too; the supplier home's own request sends fx_business_id
        for (int i = 0; i < 100 && !String.valueOf(host.received(info)).contains("fx_business_id="); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        host.await(info);
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(((ViewGroup) home.findViewById(R.id.rvCategoryRecommend)).getChildAt(1)); // 针织圈子
        Intent toCircle = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(BusinessCircleActivity.class.getName(), toCircle.getComponent().getClassName());
        BusinessCircleActivity circle = TestHost.open(BusinessCircleActivity.class, toCircle);
        host.await(ApiManager.getInstance().getCircleArticlesApi());
        TestHost.settle();
        RecyclerView rows = ((SuperRecyclerView) circle.findViewById(R.id.recyclerView)).getRecyclerView();
        assertPhotosShown(rows.getChildAt(1).findViewById(R.id.multiImagView), 2);
        rows.scrollBy(0, 10000); // down to the second post, as a user scrolls
        assertPhotosShown(rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.multiImagView), 1);
        rows.scrollBy(0, -10000);
        TestHost.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentTv));
        BusinessCircleDetailActivity detail = TestHost.open(BusinessCircleDetailActivity.class, TestHost.waitForStartedActivity(circle));
        host.await(ApiManager.getInstance().getCircleDetailUrl());
        return detail;
    }

    /** Scrolled to as a user scrolls, each photo of the grid shows on the screen at 60dp or more a side, with its picture. */
    static void assertPhotosShown(View grid, int photos) throws Exception {
        assertEquals(photos, ((ViewGroup) grid).getChildCount());
        for (int i = 0; i < photos; i++) {
            ViewGroup cell = (ViewGroup) ((ViewGroup) grid).getChildAt(i);
            for (int t = 0; t < 60 && ((ImageView) cell.getChildAt(0)).getDrawable() == null; t++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertNotNull(((ImageView) cell.getChildAt(0)).getDrawable());
            cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
            ShadowLooper.idleMainLooper();
            Rect seen = new Rect();
            cell.getGlobalVisibleRect(seen);
            float least = 60 * cell.getResources().getDisplayMetrics().density;
            assertTrue("photo " + i + " shows at " + seen.toShortString(), seen.width() >= least && seen.height() >= least);
        }
    }

    /** Taps the post's ⋯ and the first row of its menu: 删除 for its author, 举报 for anyone else. */
    static void deleteOrReport(BusinessCircleDetailActivity detail) {
        TestHost.tap(detail.findViewById(R.id.ivSwitchOption));
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestHost.tap(ConversationActivityTest.find(menu.getContentView(), ListView.class).getChildAt(0));
    }

    @Test
    public void aMemberLikesAndComments() throws Exception {
        BusinessCircleDetailActivity detail = openPost(host, "8");
        assertPhotosShown(detail.findViewById(R.id.multiImagView), 2);

        TestHost.tap(detail.findViewById(R.id.llUp2TopicDetail));
        assertEquals("3", formOf(ApiManager.getInstance().getPraiseUrl()).get("article_id"));

        ((EditText) detail.findViewById(R.id.input_comment)).setText("好");
        TestHost.tap(detail.findViewById(R.id.btn_publish_comment));
        assertEquals("好", formOf(ApiManager.getInstance().getSubmitCommentUrl()).get("content"));
    }

    @Test
    public void theAuthorDeletesThePostFromItsMenu() throws Exception {
        host.answer(ApiManager.getInstance().getDeleteCircleUrl(), "{}");
        BusinessCircleDetailActivity detail = openPost(host, "7");
        deleteOrReport(detail);

        assertEquals("3", formOf(ApiManager.getInstance().getDeleteCircleUrl()).get("article_id"));
        assertTrue(detail.isFinishing());
    }

    /** A comment liked before is unliked from its heart; the row keeps that state when the list is redrawn (the user's own comment deleted). */
    @Test
    public void aLikedCommentIsUnlikedAndStaysSo() throws Exception {
        String comment = "{\"user_id\":\"8\",\"user_alias_name\":\"李四\",\"discuss_id\":\"11\",\"descrption\":\"好\",\"like_count\":\"1\",\"is_like\":\"1\"}";
        String own = comment.replace("\"8\"", "\"7\"").replace("11", "12").replace("\"1\"}", "\"0\"}");
        host.answer(ApiManager.getInstance().getLikeDiscussUrl(), "{\"discuss_id\":\"11\"}")
                .answer(ApiManager.getInstance().getDeleteDiscussUrl(), "{\"discuss_id\":\"12\"}");
        BusinessCircleDetailActivity detail = openPost(host, "8", comment + "," + own);
        host.await(ApiManager.getInstance().getCommentListUrl());
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.rvCircleCommentListView);
        TestHost.tap(comments.getChildAt(0).findViewById(R.id.llUp2TopicDetail));
        assertEquals("2", formOf(ApiManager.getInstance().getLikeDiscussUrl()).get("optype"));

        TestHost.tap(comments.getChildAt(1).findViewById(R.id.llReply2Creator));
        TestHost.tap(ConversationActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).getChildAt(2)); // 删除
        host.await(ApiManager.getInstance().getDeleteDiscussUrl());
        assertEquals(1, comments.getChildCount());
        assertEquals("赞", ((TextView) comments.getChildAt(0).findViewById(R.id.tvDianZanCount)).getText().toString());
    }

    private java.util.Map<String, String> formOf(String path) throws Exception {
        host.await(path);
        return host.form(path);
    }
}
