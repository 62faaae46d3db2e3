/*
 * Follows the category subscriptions from the settings screen through the subscriptions overview,
 * the supply page and the request page, to the save. The overview's reply holds one supply
 * category with sub-category 11 and one request category with sub-category 22. The save request
 * must carry both ids, which shows the selections passed through both pages. After saving, the
 * request page returns to the overview and the subscribed categories are fetched again. Every
 * screen is opened by hand from the intent that the previous one started.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B9: edit the category subscriptions: settings > mine > supply page > request page > saved, back to mine. */
@RunWith(RobolectricTestRunner.class)
public class MessageSubscribeActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSubscriptionsAreCarriedThroughBothPagesAndSaved() throws Exception {
        String mine = ApiManager.getInstance().getMineSubscribeUrl();
        String edit = ApiManager.getInstance().getEditSubscriptionUrl();
        // The category list and the subscribed list answer empty, so the pages only hold what the
        // overview passes on.
        host.otherwise("{\"returnState\":1,\"returnData\":{}}")
                .respond(mine, "{\"returnState\":1,\"returnData\":{"
                        + "\"supply\":[{\"cate_id\":\"1\",\"cate_sys_name_alias\":\"面料\",\"sub_cate_info\":[{\"cate_id\":\"11\",\"cate_sys_name_alias\":\"棉布\"}]}],"
                        + "\"request\":[{\"cate_id\":\"2\",\"cate_sys_name_alias\":\"辅料\",\"sub_cate_info\":[{\"cate_id\":\"22\",\"cate_sys_name_alias\":\"纽扣\"}]}]}}")
                .respond(ApiManager.getInstance().getCategoryListUrl(), "{\"returnState\":1,\"returnData\":{\"cate_info\":[]}}")
                .respond(ApiManager.getInstance().getSubscribedCategoriesUrl(), "{\"returnState\":1,\"returnData\":[]}");

        SettingActivity settings = TestHost.open(SettingActivity.class, new Intent()); // as the mine tab opens it
        Thread.sleep(900);
        TestHost.tap(settings.findViewById(R.id.settingSubscribe));
        Intent toMine = TestHost.waitForStartedActivity(settings);
        assertEquals(MessageSubscribeMineActivity.class.getName(), toMine.getComponent().getClassName());
        MessageSubscribeMineActivity mineScreen = TestHost.open(MessageSubscribeMineActivity.class, toMine);
        // The overview loads the current subscriptions as it opens.
        assertNotNull(host.take(mine));
        host.waitForRequests(0);
        Thread.sleep(900);
        TestHost.tap(mineScreen.findViewById(R.id.tvCompleteOption));
        Intent toSupply = TestHost.waitForStartedActivity(mineScreen);
        assertEquals(MessageSubscribeSActivity.class.getName(), toSupply.getComponent().getClassName());

        MessageSubscribeSActivity supply = TestHost.open(MessageSubscribeSActivity.class, toSupply);
        host.waitForRequests(0);
        // The supply page's next button is tapped without a pause, as its screen was opened just
        // now and has had no earlier click.
        TestHost.tap(supply.findViewById(R.id.tvNextSubscribe));
        Intent toRequest = TestHost.waitForStartedActivity(supply);
        assertEquals(MessageSubscribeRActivity.class.getName(), toRequest.getComponent().getClassName());

        MessageSubscribeRActivity request = TestHost.open(MessageSubscribeRActivity.class, toRequest);
        host.waitForRequests(0);
        Thread.sleep(900);
        TestHost.tap(request.findViewById(R.id.tvNextSubscribe));
        RecordedRequest saved = host.take(edit);
        String body = URLDecoder.decode(saved.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains(ParamKeys.SUBSCRIPTION_INFO + "="));
        // The ids appear quoted, so the subscription info is sent as JSON text with both the
        // supply id and the request id.
        assertTrue(body, body.contains("\"11\"") && body.contains("\"22\""));
        Intent back = TestHost.waitForStartedActivity(request);
        assertEquals(MessageSubscribeMineActivity.class.getName(), back.getComponent().getClassName());
        // the saved categories are fetched again to become the push tags
        assertNotNull(host.take(ApiManager.getInstance().getSubscribedCategoriesUrl()));
    }
}
