/*
 * A Robolectric test of the circle screen's message entry. The purchaser home is opened first so
 * that it stores the circle. The circle screen is then opened with an empty Intent and shows the
 * entry for unread replies. Tapping the entry starts CircleMessageListActivity, which asks for the
 * messages of circle 5.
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
import static org.junit.Assert.assertTrue;

/** M9: the circle's message entry shows the unread replies and opens the messages. */
@RunWith(RobolectricTestRunner.class)
public class CircleMessageListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theUnreadEntryOpensTheMessages() throws Exception {
        // The circle info carries a discuss_reply block with two replies, the state in which the
        // entry is checked.
        host.answer(ApiManager.getInstance().getCircleInfoApi(), "{\"circle_id\":\"5\",\"circle_name\":\"纺织圈\",\"join_status\":\"1\","
                + "\"is_member\":\"1\",\"is_admin\":\"0\","
                + "\"member_logos\":[],\"discuss_reply\":{\"count\":\"2\",\"last_insert_id\":\"9\",\"last_read_id\":\"7\"}}")
                .answer(ApiManager.getInstance().getCircleArticlesApi(), "{\"data\":[],\"time_limit\":\"0\"}");
        TestHost.open(MainActivity.class, new Intent()); // the purchaser home stores the circle it is given
        // The circle screen is opened only after the home has fetched and stored the circle.
        host.await(ApiManager.getInstance().getCircleInfoApi());
        BusinessCircleActivity circle = TestHost.open(BusinessCircleActivity.class, new Intent());
        host.await(ApiManager.getInstance().getCircleArticlesApi());
        TestHost.settle();

        View entry = circle.findViewById(R.id.rlSkipMsgList);
        assertEquals(View.VISIBLE, entry.getVisibility());
        // A non-zero height shows that the entry was laid out, not merely marked visible.
        assertTrue(entry.getHeight() > 0);
        TestHost.tap(entry);
        Intent next = TestHost.waitForStartedActivity(circle);
        assertEquals(CircleMessageListActivity.class.getName(), next.getComponent().getClassName());

        TestHost.open(CircleMessageListActivity.class, next);
        String list = host.await(ApiManager.getInstance().getMessageListUrl());
        // circle_id=5 comes from the circle the home stored, since the message screen was given
        // only the tap's Intent.
        assertTrue(list, list.contains("circle_id=5"));
    }
}
