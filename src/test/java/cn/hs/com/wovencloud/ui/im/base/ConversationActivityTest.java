package cn.hs.com.wovencloud.ui.im.base;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SimpleUserInfo;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMDetailInfoActivity;
import cn.hs.com.wovencloud.ui.im.activity.StarContactSettingActivity;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.StaffInfoActivity;
import com.app.framework.utils.PreferenceHelper;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** J1: a conversation opened by its Rong address or the chat tab; J5: the partner button. */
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
        // Opening the chat requests both the group info and the group relation.
        host.waitFor(groupInfo, 1);
        host.waitFor(relation, 1);
        assertEquals("丝绸坊", ((TextView) activity.findViewById(R.id.atvToolBarMainTitle)).getText().toString());
        assertEquals("order_7_9_12", host.form(groupInfo).get("group_id"));
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        // The relation answer's customer_id 9 and seller_id 12 are stored as the purchaser-side
        // and supplier-side seller ids.
        assertEquals("9", prefs.getString("im_purchaser_seller_id"));
        assertEquals("12", prefs.getString("im_supplier_seller_id"));

        // A message from a sender the client does not yet know triggers a user-info request with
        // query user id 42. After that, Rong's user lookup returns the name from the answer.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "order_7_9_12", "test_1006_42",
                TextMessage.obtain("你好"));
        host.waitFor(userInfo, 1);
        assertEquals("42", host.form(userInfo).get(ParamKeys.QUERY_USER_ID));
        assertEquals("王五", RongIM.getInstance().getUserInfo("test_1006_42").getName());
    }

    private static Intent address(String groupId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + RuntimeEnvironment.getApplication().getPackageName())
                .buildUpon().appendPath("conversation").appendPath("group")
                .appendQueryParameter("targetId", groupId).appendQueryParameter("title", "丝绸坊").build());
    }

    /**
     * Returns the view itself when it is of the type. Otherwise it returns the first match among
     * its children, searched depth first and in child order, or null when there is none. A
     * ViewGroup's own type is tested before its children.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test is part of the loop condition, so for a plain view the loop ends at
        // once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Takes the child at that index among the attached rows, which equals the adapter position
     * only while the list is not scrolled.
     */
    private static LinearLayout item(RecyclerView list, int position) {
        return (LinearLayout) list.getChildAt(position);
    }

    @Test
    public void theChatTabNamesTheGroupOnceItsChatFetchedTheName() throws Exception {
        host.answer(ApiManager.getInstance().getGroupInfoUrl(), "{\"group_id\":\"order_7_9_13\",\"group_name\":\"丝绸坊\",\"group_logo\":\"\",\"user_info\":[]}");
        // The message is inserted before the main screen opens, so the group is already in the
        // chat list before any chat has fetched its name.
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, "order_7_9_13", "test_1006_42", null,
                TextMessage.obtain("你好"), null);
        // The extra display_current_page set to 1 opens the main screen on the tab that holds the
        // chat list.
        MainActivity main = TestHost.open(MainActivity.class, new Intent().putExtra("display_current_page", 1));
        RecyclerView chats = find(main.getWindow().getDecorView(), RecyclerView.class);
        TestHost.tap(item(chats, 0));
        Intent chat = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("order_7_9_13", chat.getData().getQueryParameter("targetId"));

        TestHost.open(ConversationActivity.class, chat);
        host.await(ApiManager.getInstance().getGroupInfoUrl());
        // Once the chat screen has fetched the group info, the row's first child shows the group
        // name. Tapping the row again must then pass that name as the title.
        assertEquals("丝绸坊", ((TextView) item(chats, 0).getChildAt(0)).getText().toString());
        TestHost.tap(item(chats, 0));
        assertEquals("丝绸坊", Shadows.shadowOf(main).getNextStartedActivity().getData().getQueryParameter("title"));
    }

    @Test
    public void aGoodsCardGoesIntoItsOwnGroupWhichOpens() throws Exception {
        // A card received for group order_7_9_22 must stay in that group's messages.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.GROUP, "order_7_9_22", "test_1006_42",
                CustomizeMessage.create("42", "22", "g1", "order_7_9_22", "", "真丝双绉", "A1"));
        CustomizeMessage card = CustomizeMessage.create("7", "21", "g3", "order_7_9_21", "", "全棉府绸", "B3");
        // Sending a card to group order_7_9_21 must store exactly that card there and start that
        // group's chat.
        IMHelper.getInstance().sendCustomMessageToGroup(RuntimeEnvironment.getApplication(), "order_7_9_21", "丝绸坊", card);
        TestHost.settle();

        List<Message> cards = RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_21");
        assertEquals(1, cards.size());
        assertEquals(card, cards.get(0).getContent());
        assertEquals(1, RongIMClient.getInstance().getMessages(Conversation.ConversationType.GROUP, "order_7_9_22").size());
        // The started chat is read from the application, because the send used the application
        // context. The null check after it shows no second activity was started.
        Intent chat = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("order_7_9_21", chat.getData().getQueryParameter("targetId"));
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePartnerButtonOpensTheSellersPageWhoseLogoLeadsToTheStarSetting() throws Exception {
        // The company-type answer marks the seller as individual, and the seller-info answer gives
        // seller 12.
        host.answer(ApiManager.getInstance().getCompanyTypeUrl(), "{\"individual\":\"1\"}");
        host.answer(ApiManager.getInstance().getSellerInfoUrl(), "{\"seller_id\":\"12\",\"owner_supplier_id\":\"12\",\"name\":\"丝绸坊\"}");
        ConversationActivity chat = TestHost.open(ConversationActivity.class, address("order_7_9_12"));
        // The partner button first asks for the company type with seller id 12, then opens the
        // detail-info screen.
        TestHost.tap(chat.findViewById(R.id.llSkipContact));
        host.await(ApiManager.getInstance().getCompanyTypeUrl());
        assertEquals("12", host.form(ApiManager.getInstance().getCompanyTypeUrl()).get(ParamKeys.PARAM_SELLER_ID));
        Intent detail = TestHost.waitForStartedActivity(chat);
        assertEquals(IMDetailInfoActivity.class.getName(), detail.getComponent().getClassName());

        IMDetailInfoActivity info = Robolectric.buildActivity(IMDetailInfoActivity.class, detail).setup().get();
        host.await(ApiManager.getInstance().getSellerInfoUrl());
        // Taps closer than 0.8 s apart are dropped, so the test waits before tapping the logo.
        Thread.sleep(900);
        TestHost.tap(info.findViewById(R.id.llCompanyLogo));
        Intent star = TestHost.waitForStartedActivity(info);
        assertEquals(StarContactSettingActivity.class.getName(), star.getComponent().getClassName());

        StarContactSettingActivity setting = Robolectric.buildActivity(StarContactSettingActivity.class, star).setup().get();
        // Turning the star switch on must send is_good_contacts set to 1.
        TestHost.tap(setting.findViewById(R.id.sbSettingStar));
        host.await(ApiManager.getInstance().getSupplierStarContactUrl());
        assertEquals("1", host.form(ApiManager.getInstance().getSupplierStarContactUrl()).get("is_good_contacts"));
    }

    @Test
    public void aPrivateChatWithAColleagueKeepsOwnMessagesFromTakingTheColleaguesName() throws Exception {
        String userInfo = ApiManager.getInstance().getUserInfoUrl();
        // The user-info endpoint answers with colleague 21's profile for every request.
        host.answer(userInfo, "{\"user_id\":\"21\",\"user_name\":\"王五\",\"logo_url\":\"https://img.example/21.png\",\"sex\":\"1\"}");
        SimpleUserInfo partner = new SimpleUserInfo();
        partner.setUser_id("21");
        partner.setUser_name("王五");
        StaffInfoActivity staff = TestHost.open(StaffInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StaffInfoActivity.class).putExtra("simple_user_info", partner));
        // The staff screen loads the colleague's info once. The 0.9 s wait keeps the contact tap
        // from being dropped.
        host.waitFor(userInfo, 1);
        Thread.sleep(900);
        TestHost.tap(staff.findViewById(R.id.tvContact2Staff));
        ConversationActivity chat = TestHost.open(ConversationActivity.class, TestHost.waitForStartedActivity(staff));
        // The private chat's target id is read back from the address it was opened with, and the
        // incoming message uses that id as its sender, so it comes from the colleague.
        String targetId = chat.getIntent().getData().getQueryParameter("targetId");
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, targetId, targetId, TextMessage.obtain("你好"));
        // The test waits until four user-info requests have been made, by which point the
        // colleague's message has been handled.
        host.waitFor(userInfo, 4);

        find(chat.getWindow().getDecorView(), EditText.class).setText("收到");
        TestHost.tap(find(chat.getWindow().getDecorView(), Button.class));
        List<Message> sent = RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, targetId);
        // The last stored message is the one just sent. Its attached user info, if there is any,
        // must not carry the colleague's name.
        UserInfo mine = sent.get(sent.size() - 1).getContent().getUserInfo();
        // Sending the reply must not add a user-info request beyond those four.
        assertEquals(4, host.count(userInfo));
        assertFalse(mine != null && "王五".equals(mine.getName()));
    }
}
