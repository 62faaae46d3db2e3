/*
 * Opens RongIM group, customer-service and private chats from order screens, and fills the IM user
 * and group caches from the app's own server. Most entry points store the current activity in
 * contextRef, post a request through ApiRequests, and continue inside the JsonCallback success
 * handlers. For an order chat the chain runs: order group, group members, resolveGroupIds, then
 * either a goods card inserted locally or a supply/demand message sent to the group. The helper is
 * a lazily created singleton, so msgType, msgTitle, orderNo, the group id parts and currentUserId
 * are written by one call and read by later callbacks, and two overlapping flows share them.
 * Preferences also carry values between flows: group_id and the purchaser and supplier user ids
 * written while loading a group are read back by sendClaimOrderMessage.
 */
package cn.hs.com.wovencloud.ui.im.base;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.CustomerServiceGroupInfo;
import cn.hs.com.wovencloud.data.model.GoodsCardInfo;
import cn.hs.com.wovencloud.data.model.GroupMembersInfo;
import cn.hs.com.wovencloud.data.model.GroupMembersInfoV1;
import cn.hs.com.wovencloud.data.model.OrderGroupInfo;
import cn.hs.com.wovencloud.data.model.SimpleUserInfo;
import cn.hs.com.wovencloud.ui.im.base.manager.RongInitializer;
import cn.hs.com.wovencloud.ui.im.cart.ArkGoods;
import cn.hs.com.wovencloud.ui.im.db.table.Friend;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.ui.im.message.MLEnquiryMessage;
import cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage;

import com.app.framework.base.ActivityStack;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * registerGroupProviders registers this class as RongIM's user info provider. The type parameter
 * only types the content field set through withContent and setContent.
 */
public class IMHelper<T extends MessageContent> implements RongIM.UserInfoProvider {

    private static final String TAG = "IMHelper";
    /**
     * Created on the first getInstance call and then kept, so every field below outlives the call
     * that set it.
     */
    private static IMHelper instance;
    /**
     * Returned by getUserInfo for every requested id, and passed to refreshUserInfoCache after
     * each successful send in this class.
     */
    private UserInfo userInfo;
    private T content;
    /**
     * Last underscore-separated part of the group id, set in resolveGroupIds. It is sent as the
     * group owner id for the goods card and is placed in the custom and supply/demand messages.
     */
    private String groupIdPart1;
    /**
     * groupIdPart2 and groupIdPart3 are the second-to-last and third-to-last parts of the same
     * group id. resolveGroupIds sets them together with groupIdPart1.
     */
    private String groupIdPart2 = "";
    private String groupIdPart3 = "";
    /**
     * Read from preferences in resolveGroupIds and used as the sender id of the CustomizeMessage
     * built for a goods card.
     */
    private String currentUserId;
    /**
     * openChatFromOrder copies msgTitle, orderNo and msgType from InquiryParams, and initFromOrder
     * also sets msgType. They are read only after the group members request returns, when
     * sendSupplyDemandMessage builds its message.
     */
    private String msgTitle = "";
    private String orderNo = "";
    private String msgType;
    /**
     * Points at the activity that was current when an entry method ran, and each entry method
     * replaces it. Callbacks cast it to Activity; once that activity has been collected, get()
     * returns null.
     */
    private WeakReference<Context> contextRef;

    /**
     * Private, so getInstance is the only way to obtain the shared helper.
     */
    private IMHelper() {
    }

    /**
     * Stores the content and returns this, so the call can be chained after getInstance.
     */
    public IMHelper withContent(T content) {
        this.content = content;
        return this;
    }

    public void setContent(T content) {
        this.content = content;
    }

    /**
     * Creates the single helper on the first call and returns that same object on every later
     * call.
     */
    public static IMHelper getInstance() {
        if (instance == null) {
            instance = new IMHelper();
        }
        return instance;
    }

    /**
     * Entry point for an order chat. It saves the message fields, asks the server for the order
     * group, and on success stores the group id and loads the group members, which leads on to the
     * first message in the group. msgType must be non-null, because equals is called on it
     * directly. The three branches differ only in their request parameters and in the goods id
     * passed on.
     */
    public void openChatFromOrder(InquiryParams params) {
        // Captured before the request, so every callback in this chain uses the same activity.
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        msgTitle = params.getMsgTitle();
        msgType = params.getType();
        orderNo = params.getOrderNo();

        String customer_id = params.getCustomer_id();
        String customer_user_id = params.getCustomer_user_id();
        String goodsId = params.getGoods_id();
        String quoteId = params.getQuote_id();
        String groupName = params.getReqOrSupId();

        if (msgType.equals("0")) {
            // Type "0" adds the goods id to the request and passes it on, which leads to the goods
            // card path.
            ApiRequests.postRequest(ApiManager.getInstance().getOrderGroupUrl())
                    .params(ParamKeys.CUSTOMER_ID, customer_id)
                    .params(ParamKeys.CUSTOMER_USER_ID, customer_user_id)
                    .params(ParamKeys.TYPE, msgType)
                    .params(ParamKeys.GOODS_ID, goodsId)
                    .execute(new JsonCallback<OrderGroupInfo>(((Activity) contextRef.get())) {
                        @Override
                        protected void onFailure(int errCode, String msg, Call call) {
                        }

                        @Override
                        protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                            // Keeping the group id in preferences lets sendClaimOrderMessage
                            // target this group later without going through these callbacks.
                            PreferenceHelper.getInstance(contextRef.get()).put("group_id", groupInfo.getGroup_id());
                            loadGroupMembers(groupInfo, goodsId, groupName);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                        }
                    });
        } else if (msgType.equals("3")) {
            // Type "3" is the only branch that also sends the quote id; like "0", it passes the
            // goods id on.
            ApiRequests.postRequest(ApiManager.getInstance().getOrderGroupUrl())
                    .params(ParamKeys.CUSTOMER_ID, customer_id)
                    .params(ParamKeys.CUSTOMER_USER_ID, customer_user_id)
                    .params(ParamKeys.TYPE, msgType)
                    .params(ParamKeys.GOODS_ID, goodsId)
                    .params(ParamKeys.QUOTE_ID, quoteId)
                    .execute(new JsonCallback<OrderGroupInfo>(((Activity) contextRef.get())) {
                        @Override
                        protected void onFailure(int errCode, String msg, Call call) {
                        }

                        @Override
                        protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                            PreferenceHelper.getInstance(contextRef.get()).put("group_id", groupInfo.getGroup_id());
                            loadGroupMembers(groupInfo, goodsId, groupName);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                        }
                    });
        } else {
            // Any other type sends neither goods nor quote id.
            ApiRequests.postRequest(ApiManager.getInstance().getOrderGroupUrl())
                    .params(ParamKeys.CUSTOMER_ID, customer_id)
                    .params(ParamKeys.CUSTOMER_USER_ID, customer_user_id)
                    .params(ParamKeys.TYPE, msgType)
                    .execute(new JsonCallback<OrderGroupInfo>(((Activity) contextRef.get())) {
                        @Override
                        protected void onFailure(int errCode, String msg, Call call) {
                        }

                        @Override
                        protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                            PreferenceHelper.getInstance(contextRef.get()).put("group_id", groupInfo.getGroup_id());
                            // Passing an empty goods id makes resolveGroupIds choose
                            // sendSupplyDemandMessage instead of the goods card.
                            loadGroupMembers(groupInfo, "", groupName);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                        }
                    });
        }
    }

    /**
     * Second step of the customer-service path from initFromOrder. It fetches the service group
     * for the order group id and the stored user id, registers providers that describe that group,
     * and opens a customer-service chat titled with the group name plus a fixed suffix.
     */
    private void startCustomerServiceChat2(OrderGroupInfo groupInfo) {
        ApiRequests.postRequest(ApiManager.getInstance().getServiceGroupInfoUrl())
                .params("group_id", groupInfo.getGroup_id())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(contextRef.get()).getString(ParamKeys.USER_ID))
                .execute(new JsonCallback<CustomerServiceGroupInfo>(((Activity) contextRef.get())) {
                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(CustomerServiceGroupInfo serviceGroup, Call call) {
                        // Providers are registered before the chat opens, so the chat screen can
                        // resolve the group and its members through them.
                        registerGroupProviders(serviceGroup);
                        // Without a RongIM instance and client nothing opens, but the providers
                        // registered above stay in place.
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            RongIM.getInstance().startCustomerServiceChat(contextRef.get(), serviceGroup.getGroup_id(),
                                    serviceGroup.getGroup_name() + "客服", null);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }
                });
    }

    /**
     * Installs three RongIM providers built around one service group. Every member of any group
     * resolves to that group's name, every group id resolves to that group's name and logo, and
     * user info comes from this helper's getUserInfo. They replace providers installed by earlier
     * calls, such as the one from setupGroupInfo.
     */
    private void registerGroupProviders(final CustomerServiceGroupInfo info) {

        RongIM.setGroupUserInfoProvider(new RongIM.GroupUserInfoProvider() {
            @Override
            public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
                // The member's display name is the group name, not a name for each user.
                GroupUserInfo groupUserInfo = new GroupUserInfo(groupId, userId, info.getGroup_name());
                return groupUserInfo;
            }
        }, true);

        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                // The requested id s is kept, but name and logo always come from the captured
                // service group.
                Group group = new Group(s, info.getGroup_name(), Uri.parse(info.getGroup_logo()));
                return group;
            }
        }, true);
        RongIM.setUserInfoProvider(this, true);
    }

    //加载群组成员信息
    public void loadGroupMembers(final OrderGroupInfo groupInfo, final String goodsId, final String groupName) {
        // Fetches the members of the order group, filtered by the stored seller id. It then
        // registers the group info provider and resolves the group id parts; that call builds and
        // delivers the first message before the member loop below runs.
        ApiRequests.postRequest(ApiManager.getInstance().getGroupMembersUrl())
                .params("group_id", groupInfo.getGroup_id())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(contextRef.get()).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<GroupMembersInfo>(((Activity) contextRef.get())) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(final GroupMembersInfo groupMembers, Call call) {
                        setupGroupInfo(groupMembers, goodsId, groupName, groupInfo);

                        // Every member with is_purchaser 1 overwrites the purchaser key and every
                        // other member overwrites the supplier key, so with several members on one
                        // side the last in the list wins. An empty list leaves both keys as they
                        // were.
                        for (int j = 0; j < groupMembers.getUser_info().size(); j++) {
                            if (groupMembers.getUser_info().get(j).getIs_purchaser() == 1) {
                                PreferenceHelper.getInstance(Core.getInstance().getContext()).put("im_purchaser_user_id", groupMembers.getUser_info().get(j).getUser_id());
                            } else {
                                PreferenceHelper.getInstance(Core.getInstance().getContext()).put("im_supplier_user_id", groupMembers.getUser_info().get(j).getUser_id());
                            }
                        }

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    //刷新发送者信息
    public void refreshSenderInfo(final Message message) {
        // Refreshes the RongIM user cache for a message's sender. The local friend store is asked
        // first, and the server only if the store reports an error. The work is posted to the
        // current activity's UI thread, and that activity is dereferenced directly here.
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        Core.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final String senderUserId = message.getSenderUserId();
                RongInitializer.getInstance().getFriend(senderUserId, new RongInitializer.Callback<Friend>() {
                    @Override
                    public void onSuccess(Friend friend) {
                        // A hit in the local store goes straight into the RongIM cache with no
                        // server call.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getName(), friend.getPortraitUri()));
                    }

                    @Override
                    public void onError(String errMsg) {
                        // A message whose content carries user info is treated as coming from a
                        // group, so the group behind the target id is loaded. Otherwise the sender
                        // is looked up as a single user.
                        if (message.getContent() != null && message.getContent().getUserInfo() != null) {
                            loadGroupInfo(message.getTargetId());
                        } else {
                            loadFriendInfo(message.getSenderUserId());
                        }
                    }
                });
            }
        });
    }

    //刷新对方头像
    public void refreshTargetUserInfo(final Message message) {
        // Uses the same local-then-server lookup as refreshSenderInfo, but on a miss it always
        // falls back to loadTargetUserInfo. Unlike loadFriendInfo, that path saves the friend even
        // when no logo is set.
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        Core.getInstance().getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String senderUserId = message.getSenderUserId();
                // The cache lookup uses the sender id. The server fallback uses the target id and
                // caches the result.
                RongInitializer.getInstance().getFriend(senderUserId, new RongInitializer.Callback<Friend>() {
                    @Override
                    public void onSuccess(Friend friend) {
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUserId(), friend.getName(), friend.getPortraitUri()));
                    }

                    @Override
                    public void onError(String errMsg) {
                        loadTargetUserInfo(message.getTargetId());
                    }
                });
            }
        });
    }

    /**
     * Chooses endpoint and parser by whether the group id contains "css". Such ids go to the
     * service group info URL and are read as GroupMembersInfoV1 by SupplierGroupCallback; all
     * others go to the group members URL and PurchaserGroupCallback. Only the callback for the
     * chosen case is created, and the ternary below repeats the same test, so the non-null
     * callback is the one passed.
     */
    private void loadGroupInfo(String groupId) {
        JsonCallback callback1 = null, callback2 = null;
        String url;
        if (groupId.contains("css")) {
            url = ApiManager.getInstance().getServiceGroupInfoUrl();
            callback2 = new SupplierGroupCallback((Activity) contextRef.get());
        } else {
            url = ApiManager.getInstance().getGroupMembersUrl();
            callback1 = new PurchaserGroupCallback((Activity) contextRef.get());
        }
        ApiRequests.postRequest(url)
                .params("group_id", groupId)
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(contextRef.get()).getString(ParamKeys.USER_ID))
                .execute(groupId.contains("css") ? callback2 : callback1);
    }

    //好友信息
    private void loadFriendInfo(String userId) {
        // Looks up a user on the server by the part after the last underscore of the IM id. For
        // example, "prod_42" queries "42", and an id with no underscore is sent unchanged. The
        // result is saved and cached under buildUserId applied to the id the server returns.
        String url = ApiManager.getInstance().getUserInfoUrl();
        String id;
        if (userId.contains("_")) {
            id = userId.substring(userId.lastIndexOf("_") + 1);
        } else {
            id = userId;
        }
        ApiRequests.postRequest(url)
                .params(ParamKeys.QUERY_USER_ID, id)
                .execute(new JsonCallback<SimpleUserInfo>(((Activity) contextRef.get())) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(SimpleUserInfo simpleUser, Call call) {
                        // A user whose logo URL is empty or null is neither saved to the friend
                        // store nor cached.
                        if (!TextUtils.isEmpty(simpleUser.getLogo_url())) {
                            Friend friend = new Friend(buildUserId(simpleUser.getUser_id()),
                                    simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url()));
                            RongInitializer.getInstance().saveFriend(friend);
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(buildUserId(simpleUser.getUser_id()),
                                    simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url())));
                        }

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Server fallback for refreshTargetUserInfo. The query id comes from lastIdPart of the
     * conversation target id, not from the sender id.
     */
    private void loadTargetUserInfo(String targetId) {
        ApiRequests.postRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.QUERY_USER_ID, lastIdPart(targetId))
                .execute(new JsonCallback<SimpleUserInfo>((Activity) contextRef.get()) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(SimpleUserInfo simpleUser, Call call) {
                        // The friend is saved even when the IM client is not connected. Only the
                        // Rong cache update waits for a connection.
                        Friend friend = new Friend(buildUserId(simpleUser.getUser_id()),
                                simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url()));
                        RongInitializer.getInstance().saveFriend(friend);

                        UserInfo info = new UserInfo(buildUserId(simpleUser.getUser_id()),
                                simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url()));

                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            RongIM.getInstance().refreshUserInfoCache(info);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Picks the user id out of a target id. With three or more underscore parts the third is used,
     * otherwise the second, so "a_b_c_d" gives "c" and "a_b" gives "b". The id must contain at
     * least one underscore for array[1] to exist.
     */
    private String lastIdPart(String targetId) {
        String[] array = targetId.split("_");
        if (array.length >= 3) {
            return array[2];
        } else {
            return array[1];
        }
    }

    /**
     * Registers a group info provider backed by this members response, then hands on to
     * resolveGroupIds. The provider keeps groupMembers, so it answers with the group loaded most
     * recently.
     */
    private void setupGroupInfo(final GroupMembersInfo groupMembers, String goodsId, String groupName, OrderGroupInfo groupInfo) {
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                // The requested id s is ignored; id, name and logo all come from the response.
                Group group = new Group(groupMembers.getGroup_id(), groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo()));
                return group;
            }
        }, true);

        resolveGroupIds(groupMembers, groupInfo, goodsId, groupName);
    }

    private void resolveGroupIds(GroupMembersInfo groupMembers, OrderGroupInfo groupInfo, String goodsId, String groupName) {
        // The user id is read before the message is built, so the CustomizeMessage carries whoever
        // is logged in at this moment.
        currentUserId = PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_ID);
        // Splits the group id on underscores from the end. For example, "p_q_r_s" gives
        // groupIdPart1 "s", groupIdPart2 "r" and groupIdPart3 "q". A group id with fewer than
        // three parts yields a negative index and throws ArrayIndexOutOfBoundsException.
        groupIdPart1 = groupMembers.getGroup_id().split("_")[groupMembers.getGroup_id().split("_").length - 1];
        groupIdPart2 = groupMembers.getGroup_id().split("_")[groupMembers.getGroup_id().split("_").length - 2];
        groupIdPart3 = groupMembers.getGroup_id().split("_")[groupMembers.getGroup_id().split("_").length - 3];

        // A null or empty goods id takes the supply/demand path; any other value takes the goods
        // card path.
        if (TextUtils.isEmpty(goodsId)) {
            sendSupplyDemandMessage(groupInfo, groupMembers, groupName);
        } else {
            sendGroupOrderMessage(groupInfo, goodsId, groupMembers);
        }

    }

    //获取商品信息并在群会话中插入商品消息
    public void sendGroupOrderMessage(final OrderGroupInfo groupInfo, final String goodsId, final GroupMembersInfo groupMembers) {

        // Fetches the goods card for the goods id under the group owner part. It then finishes any
        // open conversation screen, opens the group chat, and inserts a CustomizeMessage built
        // from the card into the local conversation rather than sending it.
        ApiRequests.postRequest(ApiManager.getInstance().getGoodsCardUrl())
                .params(ParamKeys.GROUP_OWNER_ID, groupIdPart1)
                .params(ParamKeys.GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsCardInfo>((Activity) contextRef.get()) {
                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(GoodsCardInfo goodsCard, Call call) {
                        // Any ConversationActivity still on the stack is finished before the group
                        // chat is opened, and this happens even when the IM client check below
                        // fails.
                        ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                        CustomizeMessage customMessage = CustomizeMessage.create(currentUserId, groupIdPart1, goodsId,
                                groupInfo.getGroup_id(), goodsCard.getImage_url(), goodsCard.getGoods_name(), goodsCard.getGoods_no());
                        // The opening and the insert share this check, so without a client nothing
                        // is shown.
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            Conversation.ConversationType groupConversation = Conversation.ConversationType.GROUP;
                            RongIM.getInstance().startConversation(contextRef.get(), groupConversation, groupInfo.getGroup_id(), groupMembers.getGroup_name());
                            // The sender id is empty, the same as in the inserts in
                            // replaceCustomizeMessage.
                            RongIMClient.getInstance().insertMessage(groupConversation, groupInfo.getGroup_id(), "", customMessage);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    //发布供应或采购信息
    private void sendSupplyDemandMessage(OrderGroupInfo groupInfo, GroupMembersInfo groupMembers, String userName) {

        // Only types "1" and "2" build a message, and the two calls differ only in the sixth
        // argument, which repeats the type. The id parts are passed in the order 1, 3, 2. userName
        // is the groupName that openChatFromOrder took from getReqOrSupId.
        MLSupplyDemandMessage content = null;
        if (msgType.equals("1")) {
            content = MLSupplyDemandMessage.createMessage(msgTitle, orderNo, groupIdPart1, groupIdPart3, groupIdPart2, "1", userName, "2");
        } else if (msgType.equals("2")) {
            content = MLSupplyDemandMessage.createMessage(msgTitle, orderNo, groupIdPart1, groupIdPart3, groupIdPart2, "2", userName, "2");
        }
        // The conversation title is the members response's group name, while the id comes from the
        // order group response.
        sendSupplyDemandToGroup(contextRef.get(), groupInfo.getGroup_id(), groupMembers.getGroup_name(), content, groupMembers);
    }

    /**
     * Public route for a CustomizeMessage. It finishes any conversation screen, then, only if the
     * IM client is present, replaces the group's latest card or inserts a new one.
     */
    public void sendCustomMessageToGroup(Context context, String groupId, String groupName, CustomizeMessage content) {
        ActivityStack.getInstance().finishActivity(ConversationActivity.class);
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            replaceCustomizeMessage(context, Conversation.ConversationType.GROUP, groupId, groupName, content);
        }
    }

    /**
     * Scans the local conversations of the given type for this group; only the first matching
     * conversation is handled.
     */
    private void replaceCustomizeMessage(final Context context, final Conversation.ConversationType conversationType,
                                         final String mGroupId, final String mGroupName, final CustomizeMessage content) {
        List<Conversation> converList = RongIM.getInstance().getRongIMClient()
                .getConversationList(conversationType);
        if (converList != null && converList.size() > 0) {
            for (Conversation conver : converList) {
                // Only this group's conversation is touched, and only when its latest message is a
                // CustomizeMessage. That message is deleted, and only after a successful delete is
                // the conversation opened and the new card inserted. With no match, the
                // conversation is opened and the card inserted below.
                if (mGroupId.equals(conver.getTargetId()) && conver.getLatestMessage() instanceof CustomizeMessage) {
                    // The latest message is deleted by its id, which the conversation list
                    // supplies.
                    RongIM.getInstance().deleteMessages(new int[]{conver.getLatestMessageId()}, new RongIMClient.ResultCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            handleSuccess((Boolean) o);
                        }

                        public void handleSuccess(Boolean deleted) {
                            LogUtils.d("onSuccess: " + deleted);
                            RongIM.getInstance().startConversation(context, conversationType, mGroupId, mGroupName);
                            RongIMClient.getInstance().insertMessage(conversationType, mGroupId, "", content);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            LogUtils.d("onError: " + errorCode.getMessage());
                        }
                    });
                    // Returning here stops the fall-through code below from also opening the chat
                    // and inserting a second card.
                    return;
                }
            }
        }
        // Reached when there are no conversations, when none targets this group, or when the
        // group's latest message is of another type.
        RongIM.getInstance().startConversation(context, conversationType, mGroupId, mGroupName);
        RongIMClient.getInstance().insertMessage(conversationType, mGroupId, "", content);
    }

    //发送消息到群
    public void sendSupplyDemandToGroup(final Context context, final String groupId,
                                        final String mGroupName, final MLSupplyDemandMessage content, GroupMembersInfo groupMembers) {
        // Sends a supply/demand message to the group when the IM client is present. The logged-in
        // member (is_loginner 1) becomes RongIM's current user under a buildUserId id, the message
        // is sent, and the group chat opens right away without waiting for the send result. If
        // several members carry the flag, the last one wins.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            for (GroupMembersInfo.MemberInfo member : groupMembers.getUser_info()) {
                if (member.getIs_loginner() == 1) {
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(buildUserId(member.getUser_id()),
                            member.getUser_name(), Uri.parse(member.getLogo())));
                }
            }

            final Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            // The two null arguments leave push content and push data unset.
            RongIM.getInstance().sendMessage(conversationType, groupId, content, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((Integer) o);
                }

                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + messageId);
                }

                public void handleSuccess(Integer messageId) {
                    Log.d(TAG, "onSuccess: " + messageId);
                    // After a successful send, the helper's userInfo field is pushed into the
                    // RongIM cache.
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            });

            // Runs straight after sendMessage returns, so the chat opens whether the send later
            // succeeds or fails.
            RongIM.getInstance().startConversation(context, conversationType, groupId, mGroupName);

        }
    }

    //向群组发送询盘消息
    public void sendEnquiryMessage(final Context context, final String groupId, final String mGroupName,
                                   final MLEnquiryMessage content) {
        // Uses the same send-then-open sequence as sendSupplyDemandToGroup for an enquiry message,
        // but does not set the current user first.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {

            final Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            RongIM.getInstance().sendMessage(conversationType, groupId, content, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((Integer) o);
                }

                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + messageId);
                }

                public void handleSuccess(Integer messageId) {
                    Log.d(TAG, "onSuccess: " + messageId);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            });

            RongIM.getInstance().startConversation(context, conversationType, groupId, mGroupName);
        }
    }

    //有类型时打开群组会话,否则打开客服会话
    public void initFromOrder(final InquiryParams params) {
        // Entry point that needs no goods. A non-empty type opens the order group chat through
        // startGroupConversation, after the response's group id and seller name are written into
        // params. A null or empty type fetches the service group and continues in
        // startCustomerServiceChat2.
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        String customer_id = null;
        String customer_user_id = null;
        // The role from params is stored in Core.payTabIndex before either request is made.
        Core.payTabIndex = params.getRole();


        if (!TextUtils.isEmpty(params.getType())) {
            msgType = params.getType();
            customer_id = params.getCustomer_id();
            customer_user_id = params.getCustomer_user_id();
            ApiRequests.postRequest(ApiManager.getInstance().getOrderGroupUrl())
                    .params(ParamKeys.CUSTOMER_ID, customer_id)
                    .params(ParamKeys.CUSTOMER_USER_ID, customer_user_id)
                    .params(ParamKeys.TYPE, params.getType())
                    .execute(new JsonCallback<OrderGroupInfo>((Activity) contextRef.get()) {
                        @Override
                        protected void onFailure(int errCode, String msg, Call call) {
                        }

                        @Override
                        protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                            // startGroupConversation reads these values back from params, so they
                            // must be set before it is called.
                            params.setGroupId(groupInfo.getGroup_id());
                            params.setSellerName(groupInfo.getSeller_name());
                            startGroupConversation(params, groupInfo);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                        }
                    });
        } else {
            // This request sends no parameters.
            ApiRequests.postRequest(ApiManager.getInstance().getServiceGroupUrl())
                    .execute(new JsonCallback<OrderGroupInfo>((Activity) contextRef.get()) {
                        @Override
                        protected void onFailure(int errCode, String msg, Call call) {
                        }

                        @Override
                        protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                            startCustomerServiceChat2(groupInfo);
                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                        }
                    });
        }
    }

    /**
     * Opens the service group as a group chat. payTabIndex becomes 3 both in Core and in
     * preferences, and the group cache is given the response's name with a fixed logo URI. The
     * conversation opens only when the IM client is present.
     */
    public void openSupplierGroupChat() {
        Core.payTabIndex = 3;
        PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).put(ParamKeys.PAY_TAB_INDEX, 3);
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        ApiRequests.postRequest(ApiManager.getInstance().getServiceGroupUrl())
                .execute(new JsonCallback<OrderGroupInfo>((Activity) contextRef.get()) {
                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(OrderGroupInfo groupInfo, Call call) {
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            Group group = new Group(groupInfo.getGroup_id(), groupInfo.getGroup_name(), Uri.parse("https://img.example/z_images/60a7eaefe8257f272156ed625b77f4b5"));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                            RongIM.getInstance().startConversation(contextRef.get(), Conversation.ConversationType.GROUP, groupInfo.getGroup_id(), groupInfo.getGroup_name());
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Opens a private chat with a user and sets payTabIndex to 2 in Core and in preferences. The
     * user is fetched by the last underscore part of targetId, so "prod_42" queries "42".
     * isFromActivity is stored as false. Once the IM client is present, any conversation screen is
     * finished, the chat opens under targetId as given, and the user cache is refreshed.
     */
    public void openPrivateChatWithUser(final String targetId, final String title) {
        Core.payTabIndex = 2;
        PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).put(ParamKeys.PAY_TAB_INDEX, 2);
        contextRef = new WeakReference<>(Core.getInstance().getCurrentActivity());
        ApiRequests.postRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.QUERY_USER_ID, targetId.split("_")[targetId.split("_").length - 1])
                .execute(new JsonCallback<SimpleUserInfo>((Activity) contextRef.get()) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(SimpleUserInfo simpleUser, Call call) {
                        // Stored before the connection check, so the flag is reset even when no
                        // chat opens.
                        PreferenceHelper.getInstance(contextRef.get()).put("isFromActivity", false);
                        UserInfo info = new UserInfo(buildUserId(simpleUser.getUser_id()),
                                simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url()));
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                            final Conversation.ConversationType privateConversation = Conversation.ConversationType.PRIVATE;
                            // The looked-up user's info is cached, with its id prefixed by
                            // buildUserId.
                            RongIM.getInstance().startConversation(contextRef.get(), privateConversation,
                                    targetId, title);
                            RongIM.getInstance().refreshUserInfoCache(info);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });

    }

    /**
     * Same as openPrivateChatWithUser, except that the caller's isFromActivity flag is stored
     * instead of false.
     */
    public void openPrivateChatWithFlag(final String targetId, final String title, final boolean isFromActivity) {
        Core.payTabIndex = 2;
        PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).put(ParamKeys.PAY_TAB_INDEX, 2);
        contextRef = new WeakReference<Context>(Core.getInstance().getCurrentActivity());
        ApiRequests.postRequest(ApiManager.getInstance().getUserInfoUrl())
                .params(ParamKeys.QUERY_USER_ID, targetId.split("_")[targetId.split("_").length - 1])
                .execute(new JsonCallback<SimpleUserInfo>((Activity) contextRef.get()) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(SimpleUserInfo simpleUser, Call call) {
                        UserInfo info = new UserInfo(buildUserId(simpleUser.getUser_id()),
                                simpleUser.getUser_name(), Uri.parse(simpleUser.getLogo_url()));

                        // Stored before the connection check, so the flag is saved even when no
                        // chat opens.
                        PreferenceHelper.getInstance(contextRef.get()).put("isFromActivity", isFromActivity);
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                            final Conversation.ConversationType privateConversation = Conversation.ConversationType.PRIVATE;
                            RongIM.getInstance().startConversation(contextRef.get(), privateConversation,
                                    targetId, title);
                            RongIM.getInstance().refreshUserInfoCache(info);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Loads the members of the group that initFromOrder set in params. If the IM client is
     * present, it opens the group chat titled with the seller name and records the purchaser and
     * supplier user ids, with the last member on each side winning. Unlike loadGroupMembers, it
     * sends no message and records the ids only while the client is present.
     */
    private void startGroupConversation(final InquiryParams params, final OrderGroupInfo groupInfo) {
        ApiRequests.postRequest(ApiManager.getInstance().getGroupMembersUrl())
                .params("group_id", params.getGroupId())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(contextRef.get()).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<GroupMembersInfo>((Activity) contextRef.get()) {
                    @Override
                    protected boolean showProgress() {
                        return false;
                    }

                    @Override
                    protected void onFailure(int errCode, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(GroupMembersInfo groupMembers, Call call) {
                        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
                            Conversation.ConversationType groupConversation = Conversation.ConversationType.GROUP;
                            RongIM.getInstance().startConversation(contextRef.get(), groupConversation,
                                    params.getGroupId(), params.getSellerName());

                            for (int j = 0; j < groupMembers.getUser_info().size(); j++) {
                                if (groupMembers.getUser_info().get(j).getIs_purchaser() == 1) {
                                    PreferenceHelper.getInstance(Core.getInstance().getContext()).put("im_purchaser_user_id", groupMembers.getUser_info().get(j).getUser_id());
                                } else {
                                    PreferenceHelper.getInstance(Core.getInstance().getContext()).put("im_supplier_user_id", groupMembers.getUser_info().get(j).getUser_id());
                                }
                            }
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Answers every id with the same userInfo field; both branches return that field's value,
     * including null.
     */
    @Override
    public UserInfo getUserInfo(String s) {
        if (userInfo != null) {
            return userInfo;
        } else {
            return null;
        }
    }

    /**
     * Parses the plain group members response for loadGroupInfo. For each purchaser member it
     * saves a Friend and caches user info under buildUserId of the member id, using the group's
     * name and logo rather than the member's, and it refreshes the group cache.
     */
    private class PurchaserGroupCallback extends JsonCallback<GroupMembersInfo> {
        public PurchaserGroupCallback(Activity activity) {
            super(activity);
        }

        @Override
        protected void onFailure(int errCode, String msg, Call call) {

        }

        @Override
        protected void onSuccess(GroupMembersInfo groupMembers, Call call) {
            // The loop condition also ends the loop at once when the response or its member list
            // is null or empty.
            for (int i = 0; groupMembers != null && groupMembers.getUser_info() != null
                    && groupMembers.getUser_info().size() > 0 && i < groupMembers.getUser_info().size(); i++) {
                if (groupMembers.getUser_info().get(i).getIs_purchaser() == 1) {
                    Friend friend = new Friend(buildUserId(groupMembers.getUser_info().get(i).getUser_id()),
                            groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo()));
                    RongInitializer.getInstance().saveFriend(friend);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(buildUserId(groupMembers.getUser_info().get(i)
                            .getUser_id()), groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo())));
                    // The same group is refreshed once for each purchaser found.
                    Group group = new Group(groupMembers.getGroup_id(), groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        }

        @Override
        protected void onError(Call call, Response response, Exception e) {

        }

        @Override
        protected boolean showProgress() {
            return false;
        }
    }

    /**
     * Parses the service group response for loadGroupInfo when the id contains "css".
     */
    private class SupplierGroupCallback extends JsonCallback<GroupMembersInfoV1> {
        public SupplierGroupCallback(Activity activity) {
            super(activity);
        }

        @Override
        protected void onFailure(int errCode, String msg, Call call) {

        }

        @Override
        protected void onSuccess(GroupMembersInfoV1 groupMembers, Call call) {

            for (int i = 0; i < groupMembers.getUser_info().size(); i++) {

                // Every member not flagged as the logged-in user is saved and cached with the
                // group's name and logo, under a buildUserId id.
                if (groupMembers.getUser_info().get(i).getIs_loginner() == 0) {
                    Friend friend = new Friend(buildUserId(groupMembers.getUser_info().get(i).getUser_id()),
                            groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo()));
                    RongInitializer.getInstance().saveFriend(friend);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(buildUserId(groupMembers.getUser_info().get(i)
                            .getUser_id()), groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo())));
                    Group group = new Group(groupMembers.getGroup_id(), groupMembers.getGroup_name(), Uri.parse(groupMembers.getGroup_logo()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                }
            }
        }

        @Override
        protected void onError(Call call, Response response, Exception e) {

        }

        @Override
        protected boolean showProgress() {
            return false;
        }
    }

    //向群组发送认领订单消息
    public void sendClaimOrderMessage(String quoteId, ArkGoods.GoodsDetail goodsDetail) {
        // Builds an MLClaimOrderMessage from the goods detail and quote id, plus ids kept in
        // preferences: the current user and seller, the group id stored by openChatFromOrder, and
        // the purchaser user and seller ids. The first three are read through getContext and the
        // purchaser values through getMainContext.
        final String userId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.USER_ID);
        final String sellerId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.SELLER_ID);
        final String groupId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("group_id");
        final String puserId = PreferenceHelper.getInstance(Core.getInstance().getMainContext()).getString("im_purchaser_user_id");
        final String pSellerId = PreferenceHelper.getInstance(Core.getInstance().getMainContext()).getString("im_purchaser_seller_id");

        final MLClaimOrderMessage content = MLClaimOrderMessage.create(userId, sellerId,
                goodsDetail.getImage_url(), goodsDetail.getGoods_name(), goodsDetail.getGoods_no(),
                goodsDetail.getGoods_id(), puserId, pSellerId, "2", quoteId);

        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            final Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            // The group chat opens under a fixed title before the send, so it is shown before the
            // send result is known.
            RongIM.getInstance().startConversation(Core.getInstance().getContext(), conversationType, groupId, "聊天");
            RongIM.getInstance().sendMessage(conversationType, groupId, content, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((Integer) o);
                }

                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + messageId);
                }

                public void handleSuccess(Integer messageId) {
                    Log.d(TAG, "onSuccess: " + messageId);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }
            });
        }
    }

    /**
     * Prefixes a server user id with an environment tag taken from the stored env code, falling
     * back to ParamKeys.DEFAULT_ENV_CODE when none is stored.
     */
    private String buildUserId(String originUserId) {
        String envCode = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.ENV_CODE, ParamKeys.DEFAULT_ENV_CODE);
        // A stored code that is not an integer makes parseInt throw NumberFormatException.
        int intValue = Integer.parseInt(envCode);
        String idPrefix;
        // Codes up to 1000 give "dev_" and codes of 5000 and up give "prod_". Anything in between
        // gives "test_" plus the code and an underscore, so code "2001" with id "42" gives
        // "test_2001_42".
        if (intValue <= 1000) {
            idPrefix = "dev" + "_";
        } else if (intValue >= 5000) {
            idPrefix = "prod" + "_";
        } else {
            idPrefix = "test" + "_" + envCode + "_";
        }
        Log.i(TAG, "getAlisa: " + envCode);
        return idPrefix + originUserId;
    }

    /**
     * Sends a supply/demand message and opens the group chat titled with the group_name stored in
     * the activity's preferences. The send result is only logged, and without an IM client nothing
     * happens.
     */
    public void sendMessageToGroup(final Activity activity, MLSupplyDemandMessage content, final String groupId) {
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {

            final Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            RongIM.getInstance().sendMessage(conversationType, groupId, content, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleSuccess((Integer) o);
                }

                @Override
                public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + messageId);
                }

                public void handleSuccess(Integer messageId) {
                    Log.d(TAG, "onSuccess: " + messageId);
                }
            });

            // Like the other send methods, the chat opens without waiting for the send callback.
            RongIM.getInstance().startConversation(activity, conversationType, groupId, PreferenceHelper.getInstance(activity).getString("group_name"));

        }
    }

}
