/*
 * A Robolectric test of the circle hub for an admin. The purchaser home is opened first and
 * awaited, then the hub is opened directly. The hub must show the members row laid out; tapping
 * the row starts CircleGroupManagerActivity, which asks for the member list.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** M7: the Mine tab's "我的圈子" hub shows a circle admin the admin rows; one opens the members. */
@RunWith(RobolectricTestRunner.class)
public class CircleMineActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void anAdminOpensTheMembers() throws Exception {
        // This reply goes to getCircleInfoUrl, not getCircleInfoApi, and has is_admin "1", so the
        // hub shows the admin rows.
        host.answer(ApiManager.getInstance().getCircleInfoUrl(), "{\"circle_id\":\"5\",\"group_id\":\"g5\",\"is_member\":\"1\",\"is_admin\":\"1\",\"circle_name\":\"纺织圈\"}");
        TestHost.open(MainActivity.class, new Intent());
        // The hub is opened only after the home's unviewed-article request, a later step of the
        // home's start-up.
        host.await(ApiManager.getInstance().getUnviewArticleUrl());

        CircleMineActivity hub = TestHost.open(CircleMineActivity.class, new Intent());
        View members = hub.findViewById(R.id.llGroupManager);
        assertEquals(View.VISIBLE, members.getVisibility());
        // A height greater than 0 shows that the row was laid out, not just left visible.
        assertTrue(members.getHeight() > 0);
        TestHost.tap(members);
        Intent next = TestHost.waitForStartedActivity(hub);
        assertEquals(CircleGroupManagerActivity.class.getName(), next.getComponent().getClassName());
        TestHost.open(CircleGroupManagerActivity.class, next);
        // A non-null result means the member list request reached the host.
        assertNotNull(host.await(ApiManager.getInstance().getCircleMemberListUrl()));
    }
}
