/*
 * Robolectric tests of publishing to the circle. openPublish stores a circle in which the viewer
 * is a member, opens the circle screen, taps publish and opens the started PublishArticleActivity.
 * One test posts text and reads the content field back from the host. The other opens the
 * publisher picker after its company list has failed to load and checks that done does not close
 * it.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** M2: a member posts to the circle from the circle's publish button. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** The publish screen, opened from the circle's publish button. */
    private PublishArticleActivity openPublish() throws Exception {
        // is_member and join_status are "1", so the publish button is open to this viewer.
        host.answer(ApiManager.getInstance().getCircleInfoApi(), "{\"circle_id\":\"5\",\"is_member\":\"1\",\"is_admin\":\"0\","
                + "\"join_status\":\"1\",\"member_logos\":[]}")
                .answer(ApiManager.getInstance().getCircleArticlesApi(), "{\"data\":[],\"time_limit\":\"0\"}");
        TestHost.open(MainActivity.class, new Intent()); // the purchaser home stores the circle it is given
        // The circle screen is opened with an empty Intent, so the home must have stored the
        // circle before it.
        host.await(ApiManager.getInstance().getCircleInfoApi());
        BusinessCircleActivity circle = TestHost.open(BusinessCircleActivity.class, new Intent());
        host.await(ApiManager.getInstance().getCircleArticlesApi());
        TestHost.tap(circle.findViewById(R.id.tvPublishCircle));
        Intent next = TestHost.waitForStartedActivity(circle);
        assertEquals(PublishArticleActivity.class.getName(), next.getComponent().getClassName());
        return TestHost.open(PublishArticleActivity.class, next);
    }

    @Test
    public void aMemberPostsText() throws Exception {
        PublishArticleActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.etContentBody)).setText("新到一批棉纱");
        // Advances the main looper by two seconds, so any delayed work after the text change runs
        // before done is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestHost.tap(publish.findViewById(R.id.tvCompleteOption));

        host.await(ApiManager.getInstance().getPublishArticleUrl());
        // The published form's content must be exactly the typed text.
        assertEquals("新到一批棉纱", host.form(ApiManager.getInstance().getPublishArticleUrl()).get("content"));
    }

    @Test
    public void doneOnAPublisherListThatFailedToLoadLeavesTheScreenOpen() throws Exception {
        // returnState 0 makes the company list request fail, with the message carried in
        // returnData.
        host.respond(ApiManager.getInstance().getMyCompaniesUrl(), "{\"returnState\":0,\"returnData\":\"系统繁忙\"}");
        PublishArticleActivity publish = openPublish();
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        // llClickSwitch2 opens the picker for the company that posts.
        TestHost.tap(publish.findViewById(R.id.llClickSwitch2));
        Intent next = TestHost.waitForStartedActivity(publish);
        assertEquals(CircleSelectCompActivity.class.getName(), next.getComponent().getClassName());

        CircleSelectCompActivity select = TestHost.open(CircleSelectCompActivity.class, next);
        host.await(ApiManager.getInstance().getMyCompaniesUrl());
        TestHost.tap(select.findViewById(R.id.tvCompleteOption));
        // With no list loaded, tapping done must not finish the picker.
        assertFalse(select.isFinishing());
    }
}
