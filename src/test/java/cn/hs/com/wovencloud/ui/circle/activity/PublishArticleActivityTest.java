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

/** M2: a member posts to the circle from the circle's publish button. */
@RunWith(RobolectricTestRunner.class)
public class PublishArticleActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aMemberPostsText() throws Exception {
        host.answer(ApiManager.getInstance().getCircleInfoApi(), "{\"circle_id\":\"5\",\"is_member\":\"1\",\"is_admin\":\"0\","
                + "\"join_status\":\"1\",\"member_logos\":[]}")
                .answer(ApiManager.getInstance().getCircleArticlesApi(), "{\"data\":[],\"time_limit\":\"0\"}");
        TestHost.open(MainActivity.class, new Intent()); // the purchaser home stores the circle it is given
        host.await(ApiManager.getInstance().getCircleInfoApi());
        BusinessCircleActivity circle = TestHost.open(BusinessCircleActivity.class, new Intent());
        host.await(ApiManager.getInstance().getCircleArticlesApi());
        TestHost.tap(circle.findViewById(R.id.tvPublishCircle));
        Intent next = TestHost.waitForStartedActivity(circle);
        assertEquals(PublishArticleActivity.class.getName(), next.getComponent().getClassName());

        PublishArticleActivity publish = TestHost.open(PublishArticleActivity.class, next);
        ((EditText) publish.findViewById(R.id.etContentBody)).setText("新到一批棉纱");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestHost.tap(publish.findViewById(R.id.tvCompleteOption));

        host.await(ApiManager.getInstance().getPublishArticleUrl());
        assertEquals("新到一批棉纱", host.form(ApiManager.getInstance().getPublishArticleUrl()).get("content"));
    }
}
