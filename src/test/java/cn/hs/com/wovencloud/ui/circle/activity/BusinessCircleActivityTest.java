/*
 * Robolectric tests for the business circle screen as it is reached from the purchaser home. The
 * TestHost rule serves canned replies keyed by API path. startServer registers the circle info,
 * article list and join replies before every test, and a test may replace one of them before it
 * opens any screen. openCircle walks from MainActivity through its circle tile into
 * BusinessCircleActivity, and openAndTapJoin then taps the join control. The tests check the
 * request that was sent, the preferences the screens stored, the rendered rows, and the toast or
 * dialog that results.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import com.app.framework.utils.PreferenceHelper;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** M1: browse the business circle and join it. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCircleActivityTest {

    /**
     * Built with "7" and "9", which the tests later use as the logged-in user; each test gets a
     * fresh host, so replies never carry over between tests.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");
    private PreferenceHelper prefs;

    @Before
    public void startServer() throws Exception {
        // These replies are whole bodies with returnState 1 around returnData, unlike the
        // payload-only answer calls. is_member and join_status are "0" here, so the viewer is not
        // yet in the circle, which is what the join tests need.
        host.respond(ApiManager.getInstance().getCircleInfoApi(), "{\"returnState\":1,\"returnData\":{\"circle_id\":\"5\","
                        + "\"group_id\":\"g5\",\"is_member\":\"0\",\"is_admin\":\"0\",\"circle_name\":\"纺织圈\",\"join_status\":\"0\",\"member_count\":\"3\",\"member_logos\":[]}}")
                .respond(ApiManager.getInstance().getCircleArticlesApi(), "{\"returnState\":1,\"returnData\":{\"data\":[],\"time_limit\":\"0\"}}")
                .respond(ApiManager.getInstance().getJoinCircleApi(), "{\"returnState\":1,\"returnData\":\"\"}");
        // the purchaser home's chain that ends in the circle tile's listener
        host.answer(ApiManager.getInstance().getRecommendSellerUrl(), "{}");
        // Read back after the screens have run, to check what they stored under the ParamKeys
        // keys.
        prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /** From the purchaser home, which stores the circle it was given, through its circle tile. */
    private BusinessCircleActivity openCircle() throws Exception {
        // The home gets an empty Intent; the circle screen is reached only through its tile.
        MainActivity home = TestHost.open(MainActivity.class, new Intent());
        // The tile is tapped only after this request from the home's chain has been sent.
        host.await(ApiManager.getInstance().getSpecialColumnUrl());
        TestHost.tap(home.findViewById(R.id.llSkip2Circle));
        // Under Robolectric a started activity is only recorded, so the Intent the home started is
        // replayed here to build the circle screen.
        BusinessCircleActivity activity = TestHost.open(BusinessCircleActivity.class, TestHost.waitForStartedActivity(home));
        // Waiting for the article request and then settling lets the list be laid out before any
        // caller looks at its rows.
        host.await(ApiManager.getInstance().getCircleArticlesApi());
        TestHost.settle();
        return activity;
    }

    private BusinessCircleActivity openAndTapJoin() throws Exception {
        BusinessCircleActivity activity = openCircle();
        TestHost.tap(activity.findViewById(R.id.tvWishAddCircle));
        // Runs the main-thread work posted by the join tap, so toasts, dialogs or requests exist
        // before the asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theHomesCircleTileOpensItsCircle() throws Exception {
        // Tapping join comes after the circle info request, so the asserts see what the screens
        // stored once opened.
        openAndTapJoin();
        String info = host.received(ApiManager.getInstance().getCircleInfoApi());
        assertTrue(info, info.contains("circle_id=5"));
        assertEquals("纺织圈", prefs.getString(ParamKeys.CIRCLE_NAME));
        // The default is true, so a key that was never written fails here rather than passing as
        // false.
        assertFalse(prefs.getBoolean(ParamKeys.IS_JOINED_CIRCLE, true));
    }

    @Test
    public void aVideoPostShowsAsAPostUnderTheHeader() throws Exception {
        // Replaces the default empty list with one post whose resource map has only the key "3",
        // holding a single video URL.
        host.respond(ApiManager.getInstance().getCircleArticlesApi(), "{\"returnState\":1,\"returnData\":{\"data\":[{\"user_id\":\"8\","
                + "\"user_name\":\"李四\",\"article_id\":\"3\",\"descrption\":\"新品\",\"circle_id\":\"5\",\"create_time\":\"2020-01-01 10:00\","
                + "\"before_minute\":\"60\",\"share_count\":\"0\",\"is_like\":\"0\",\"is_collection\":\"0\",\"discuss_count\":\"0\","
                + "\"like_count\":\"0\",\"show_delete\":\"0\",\"is_attention\":\"0\",\"resource\":{\"3\":[{\"resource_url\":\"v1.mp4\"}]}}],"
                + "\"time_limit\":\"0\"}}");
        RecyclerView rows = ((SuperRecyclerView) openCircle().findViewById(R.id.recyclerView)).getRecyclerView();

        // Child 0 is the circle header, so the post is child 1; if it were drawn with the header
        // layout, nameTv would be absent and findViewById would return null.
        TextView author = (TextView) rows.getChildAt(1).findViewById(R.id.nameTv);
        assertNotNull("the post's row is a second circle header", author);
        assertEquals("李四", author.getText().toString());
    }

    @Test
    public void anUnverifiedUserIsNotOfferedToJoin() throws Exception {
        // From here on the session is unverified, so joining must be refused.
        TestHost.loggedIn("7", "9", "0"); // a login answered for a company not yet verified
        // screens re-read the profile while the status isn't "1"; it is still unverified
        host.respond(ApiManager.getInstance().getUserInfoUrl(), "{\"returnState\":1,\"returnData\":{\"auth_status\":\"0\"}}");
        // The profile reply set above says auth_status "0", so a re-read of the profile keeps the
        // user unverified.
        openAndTapJoin();

        assertEquals("您的账号状态异常，暂时无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // A null from received means no join request reached the host at all.
        assertNull(host.received(ApiManager.getInstance().getJoinCircleApi()));
    }
}
