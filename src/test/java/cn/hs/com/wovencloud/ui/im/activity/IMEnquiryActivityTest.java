package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J8: the supplier quotes the goods the buyer enquired about in the chat; the claim card goes to the group. */
@RunWith(RobolectricTestRunner.class)
public class IMEnquiryActivityTest {

    @Rule
    public final TestHost host = new TestHost("31", "12");

    @Before
    public void startServer() throws Exception {
        // 会话页从群关系里存下的双方（见 ConversationActivity.loadGroupInfo）
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.put("group_id", "order_7_9_12");
        prefs.put("im_purchaser_user_id", "7");
        prefs.put("im_purchaser_seller_id", "9");
        prefs.put("im_supplier_seller_id", "12");
    }

    @Test
    public void quotingAnEnquiredGoodSendsTheOfferAndPostsTheClaimCardToTheGroup() throws Exception {
        String enquiries = ApiManager.getInstance().getEnquiryGoodsUrl();
        String quote = ApiManager.getInstance().getSubmitQuoteUrl();
        host.answer(enquiries, "{\"recordcount\":1,\"data\":[{\"goods_id\":\"88\",\"goods_no\":\"G88\",\"goods_name\":\"真丝面料\","
                + "\"image_url\":\"\",\"std_info\":[{\"std_goods_id\":\"881\",\"goods_sku_name\":\"白色\",\"price\":12.5,\"goods_qty\":3}]}]}");
        host.answer(quote, "{\"quote_id\":\"q77\"}");
        IMEnquiryActivity activity = TestHost.open(IMEnquiryActivity.class, new Intent());
        host.waitFor(enquiries, 1);

        Map<String, String> asked = host.form(enquiries);
        assertEquals("7", asked.get(ParamKeys.USER_ID));
        assertEquals("9", asked.get(ParamKeys.SELLER_ID));
        assertEquals("12", asked.get(ParamKeys.SUPPLIER_SELLER_ID));

        View push = activity.findViewById(R.id.imEnquiryBodyPushTV);
        assertNotNull(push);
        Thread.sleep(900);
        TestHost.tap(push);
        host.waitFor(quote, 1);

        Map<String, String> offer = host.form(quote);
        assertNotNull(offer);
        assertEquals("88", offer.get(ParamKeys.GOODS_ID));
        assertEquals("9", offer.get(ParamKeys.PURCHASER_SELLER_ID));
        assertTrue(offer.get(ParamKeys.OFFER_LIST).contains("881"));
        for (int i = 0; i < 100 && RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_12").size());
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("order_7_9_12", chat.getData().getQueryParameter("targetId"));
    }
}
