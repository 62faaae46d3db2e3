package cn.hs.com.wovencloud.ui.im.base;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** J1: a conversation opened by its Rong address; a partner's message fetches the sender's name. */
@RunWith(RobolectricTestRunner.class)
public class ConversationActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theRongAddressOpensTheGroupChatWhichLoadsItsMembersAndTheSendersName() throws Exception {
        String groupInfo = ApiManager.getInstance().getGroupInfoUrl();
        String relation = ApiManager.getInstance().getGroupRelationUrl();
        String userInfo = ApiManager.getInstance().getUserInfoUrl();
        host.answer(groupInfo, "{\"group_id\":\"order_7_9_12\",\"group_name\":\"丝绸坊\",\"group_logo\":\"\",\"user_info\":[]}");
        host.answer(relation, "{\"user_id\":\"31\",\"seller_id\":\"12\",\"customer_user_id\":\"7\",\"customer_id\":\"9\"}");
        host.answer(userInfo, "{\"user_id\":\"42\",\"user_name\":\"王五\",\"logo_url\":\"https://img.example/42.png\"}");

        Uri address = Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", "order_7_9_12").appendQueryParameter("title", "丝绸坊").build();
        Intent intent = new Intent(Intent.ACTION_VIEW, address).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull(target);
        assertEquals(ConversationActivity.class.getName(), target.activityInfo.name);

        ConversationActivity activity = TestHost.open(ConversationActivity.class, intent);
        host.waitFor(groupInfo, 1);
        host.waitFor(relation, 1);
        assertEquals("丝绸坊", ((TextView) activity.findViewById(R.id.atvToolBarMainTitle)).getText().toString());
        assertEquals("order_7_9_12", host.form(groupInfo).get("group_id"));
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        assertEquals("9", prefs.getString("im_purchaser_seller_id"));
        assertEquals("12", prefs.getString("im_supplier_seller_id"));

        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "order_7_9_12", "test_1006_42",
                TextMessage.obtain("你好"));
        host.waitFor(userInfo, 1);
        assertEquals("42", host.form(userInfo).get(ParamKeys.QUERY_USER_ID));
        assertEquals("王五", RongIM.getInstance().getUserInfo("test_1006_42").getName());
    }
}
