/*
 * Runs a Rong IM chat screen whose conversation comes from the intent's data URI: the last path
 * segment names the conversation type and the targetId query parameter names the chat. Before the
 * base activity is created, the target id is split on "_" to derive purchaser and supplier ids and
 * a chat role, all written to PreferenceHelper under shared keys that later steps read back.
 * initUiAndListener then uses the target id's form to decide whether to load one user's profile or
 * a group's members and relation. Those responses fill the Rong user and group caches and more
 * preference keys. The contact button, portrait clicks and activity results read these stored
 * values to open detail pages or send image and claim-order messages.
 */
package cn.hs.com.wovencloud.ui.im.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseConversationSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ChatRelationInfo;
import cn.hs.com.wovencloud.data.model.CompanyTypeInfo;
import cn.hs.com.wovencloud.data.model.GroupMembersInfo;
import cn.hs.com.wovencloud.data.model.SimpleUserInfo;
import cn.hs.com.wovencloud.ui.im.activity.IMCompanyDetailActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMContactsDetailActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMDetailInfoActivity;
import cn.hs.com.wovencloud.ui.im.message.MLClaimOrderMessage;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.StaffInfoActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.common.AppContextHolder;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 会话类
 */
public class ConversationActivity extends BaseConversationSwipeBackActivity {
    /**
     * Set from the URI's title query parameter and shown in the toolbar only when non-empty.
     */
    private String title;
    /**
     * This field and conversationType are refilled from conversationUri each time sendImage runs.
     */
    private String conversationId;
    private Conversation.ConversationType conversationType;
    private static final String TAG = ConversationActivity.class.getSimpleName();
    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    /**
     * These two default to empty and stay so when the target id has fewer than three "_" parts;
     * openCompanyDetail sends one of them as its seller id.
     */
    String purchaserSellerId = "";
    String supplierSellerId = "";
    /**
     * Read again from the intent in both onCreate and initUiAndListener; several branches test it
     * for "css" or the group marker.
     */
    private String targetId;
    private String purchaserUserId;
    /**
     * Response of loadUserInfo, handed to StaffInfoActivity by the contact button.
     */
    private SimpleUserInfo staffInfo;
    /**
     * Source of the conversation type and id for sendImage; taken from the intent, or from the
     * saved "RONG_URI" when the activity is restored.
     */
    private Uri conversationUri;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.llSkipContact)
    LinearLayout llSkipContact;
    /**
     * The target id split on "_" in onCreate; initUiAndListener uses its length to decide whether
     * the chat is treated as a single chat.
     */
    private String[] targetIdParts;
    @BindView(R.id.rlUnInstalledAli)
    RelativeLayout rlUnInstalledAli;
    @BindView(R.id.tvCheckResultHint)
    TextView tvCheckResultHint;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Everything in this block runs before super.onCreate, so the role and id keys are already
        // stored when the base activity starts its own setup.
        if (getIntent().getData() != null) {
            targetId = getIntent().getData().getQueryParameter("targetId");
            PreferenceHelper.getInstance(mContext).put("group_id", targetId);
            // The type is the URI's last path segment upper-cased with Locale.US, so a path ending
            // in "group" gives GROUP; an unknown name makes valueOf throw
            // IllegalArgumentException.
            Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));
            Log.i(TAG, "onCreate: " + conversationType);
            Log.i(TAG, "onCreate: " + targetId);
            Log.i(TAG, "onCreate: token set " + !TextUtils.isEmpty(PreferenceHelper.getInstance(getActivity()).get(ParamKeys.KEY_TOKEN)));
            // The role written in this branch is overwritten by initIdentity, which always stores
            // one; KEY_IS_GROUP_CHAT is only ever set to true here and is not reset to false in
            // this class.
            if (conversationType != Conversation.ConversationType.GROUP) {//单聊，显示客户这边类型
                Log.i(TAG, "onCreate: " + conversationType);
                PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 2);
            } else {
                PreferenceHelper.getInstance(this).put(ParamKeys.KEY_IS_GROUP_CHAT, true);
            }
            targetIdParts = targetId.split("_");

            //判断用户群聊，供应商和客户，项目组公共切换字段
            initIdentity();
            // A "css" target id takes precedence: role 3 and pay tab 3 replace whatever
            // initIdentity chose.
            if (targetId != null && targetId.contains("css")) {
                Core.payTabIndex = 3;
                PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 3);
            }
            // Runs only after all role and id keys for this chat have been written.
            Core.getInstance().resetRongConfig();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the last three "_" parts as purchaser user, purchaser seller and supplier seller, so
     * any leading parts are ignored. For "g_11_22_33" they are "11", "22" and "33", and with four
     * parts the role is 0 when "11" equals the stored KEY_USER_ID, else 1. With three parts or
     * fewer the role is 2: "11_22_33" stores the ids and role 2, while "abc" stores no ids.
     * payTabIndex always mirrors the stored role.
     */
    private void initIdentity() {
        String[] targetIdArray = targetId.split("_");

        if (targetIdArray.length >= 3) {
            purchaserUserId = targetIdArray[targetIdArray.length - 3];
            purchaserSellerId = targetIdArray[targetIdArray.length - 2];
            supplierSellerId = targetIdArray[targetIdArray.length - 1];
            Log.e("debug---> mGroupId: ", targetId + "  sellerId: " + purchaserSellerId + " mSellerId:  " + supplierSellerId + " userId: " + purchaserUserId);
            PreferenceHelper.getInstance(this).put("im_purchaser_seller_id", purchaserSellerId);
            PreferenceHelper.getInstance(this).put("im_purchaser_user_id", purchaserUserId);
            PreferenceHelper.getInstance(this).put("im_supplier_seller_id", supplierSellerId);
        }

        if (targetIdArray.length <= 3) {
            Core.payTabIndex = 2;
            PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 2);
        } else if (purchaserUserId.equals(PreferenceHelper.getInstance(getActivity()).get(ParamKeys.KEY_USER_ID))) {
            Core.payTabIndex = 0;
            PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 0);
        } else {
            Core.payTabIndex = 1;
            PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 1);
        }

        PreferenceHelper.getInstance(this).put("group_id", targetId);
    }

    @Override
    protected int initContentView() {
        return R.layout.conversation;
    }

    /**
     * Copied from the "isFromActivity" preference; when true the contact button is hidden and made
     * unclickable.
     */
    private boolean fromActivity = false;

    /**
     * Each of these three overrides returns false, turning off the option its base class asks
     * about.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected boolean isSetFilters() {
        return false;
    }

    /**
     * Chooses what to load from the target id. "css" ids load nothing and take role 3, and ids
     * with at most three parts and no group marker are single chats that load one user. Any other
     * id loads group info, and ids with the group marker also hide the contact button. For
     * "g_11_22_33" without the marker, loadGroupInfo runs and the contact button stays visible.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The URI is set only once; on a restore the saved "RONG_URI" is used instead of the
        // intent.
        if (conversationUri == null) {
            if (savedInstanceState == null) {
                conversationUri = getIntent().getData();
            } else {
                conversationUri = savedInstanceState.getParcelable("RONG_URI");
            }
        }

        if (getIntent().getData() != null) {
            targetId = getIntent().getData().getQueryParameter("targetId");
            PreferenceHelper.getInstance(mContext).put("group_id", targetId);
            title = getIntent().getData().getQueryParameter("title");
            PreferenceHelper.getInstance(this).put("group_name", title);
        }
        if (!TextUtils.isEmpty(title)) {
            atvToolBarMainTitle.setText(title);
        }
        fromActivity = PreferenceHelper.getInstance(this).get("isFromActivity", false);
        if (fromActivity) {
            llSkipContact.setVisibility(View.INVISIBLE);
            llSkipContact.setClickable(false);
        }
        Log.i(TAG, "initUiAndListener: " + targetId);
        if (targetId != null && targetId.contains("css")) {
            llSkipContact.setVisibility(View.INVISIBLE);
            llSkipContact.setClickable(false);
            llSkipContact.setEnabled(false);
            Core.payTabIndex = 3;
            PreferenceHelper.getInstance(this).put(ParamKeys.KEY_CHAT_ROLE, 3);
        } else if (targetIdParts.length <= 3 && !targetId.contains(ApiManager.getInstance().getGroupMarker())) {
            rlUnInstalledAli.setVisibility(View.GONE);
            loadUserInfo();
        } else if (!targetId.contains("css") && !targetId.contains(ApiManager.getInstance().getGroupMarker())) {
            loadGroupInfo(ApiManager.getInstance().getGroupInfoUrl());
        } else if (targetId.contains(ApiManager.getInstance().getGroupMarker())) {
            llSkipContact.setVisibility(View.INVISIBLE);
            llSkipContact.setClickable(false);
            llSkipContact.setEnabled(false);
            loadGroupInfo(ApiManager.getInstance().getGroupInfoUrl());
        } else {
            llSkipContact.setVisibility(View.INVISIBLE);
            llSkipContact.setClickable(false);
            llSkipContact.setEnabled(false);
        }

        // Replaces the purchaser user id that initIdentity took from the target id with the stored
        // "userId_im" value.
        purchaserUserId = PreferenceHelper.getInstance(this).get("userId_im");
        // The listener is stored on the shared RongContext and captures this activity, reading
        // targetId when a portrait is clicked; only portrait clicks are handled, and the other
        // callbacks return false.
        setBehaviorListener(new RongIM.ConversationBehaviorListener() {

            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo info) {
                // 点击用户头像后执行
                Log.i(TAG, "onUserPortraitClick: " + AppContextHolder.toJson(info));
                // A missing user or id is answered with true, as is every other path below.
                if (info == null || TextUtils.isEmpty(info.getUserId())) {
                    return true;
                }
                // The last "_" part is compared with the stored KEY_USER_ID, so clicking one's own
                // portrait opens nothing; in group-marker chats nothing opens either.
                String[] targetIdParts = info.getUserId().split("_");
                if (!targetIdParts[targetIdParts.length - 1].equals(PreferenceHelper.getInstance(ConversationActivity.this).get(ParamKeys.KEY_USER_ID)) && !targetId.contains(ApiManager.getInstance().getGroupMarker())) {
                    if (info != null && !TextUtils.isEmpty(info.getUserId())) {
                        // KEY_ENV must parse as an int. When the id carries this environment's
                        // prefix, only the part after its last "_" is passed on: with KEY_ENV
                        // 6000, "prod_42" becomes "42". Other ids are passed through unchanged.
                        int flag = Integer.parseInt(PreferenceHelper.getInstance(Core.getInstance().getCurrentContext()).get(ParamKeys.KEY_ENV, ParamKeys.DEFAULT_ENV));
                        if (info.getUserId().contains(buildEnvPrefix(flag))) {
                            String defaultId = info.getUserId().substring(info.getUserId().lastIndexOf("_") + 1);
                            startActivity(new Intent(ConversationActivity.this, IMContactsDetailActivity.class).putExtra("userInfo", defaultId));
                        } else {
                            startActivity(new Intent(ConversationActivity.this, IMContactsDetailActivity.class).putExtra("userInfo", info.getUserId()));
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo) {
                // 长按用户头像后执行
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, View view, Message message) {
                // 点击消息内容后执行
                return false;
            }

            @Override
            public boolean onMessageLinkClick(Context context, String link) {
                // 当点击消息中的链接时执行
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, View view, Message message) {
                // 当长按消息时执行
                return false;
            }

        });
    }

    /**
     * Maps the environment number to a prefix: up to 1000 gives "dev_", from 5000 gives "prod_",
     * otherwise "test_", so 3000 gives "test_". Here the test prefix carries no number, so an id
     * like "test_3000_42" from buildUserId still contains "test_", and its last part "42" is
     * extracted.
     */
    private String buildEnvPrefix(int flag) {
        String prefixEnvo = null;
        if (flag <= 1000) {
            prefixEnvo = "dev_";
        } else if (flag >= 5000) {
            prefixEnvo = "prod_";
        } else {
            prefixEnvo = "test_";
        }
        return prefixEnvo;
    }

    /**
     * 显示未安装应用提示
     */
    public void showUnInstalledHint(View.OnClickListener clickListener, String hintStr) {
        // Only this method shows the banner; single chats hide it in initUiAndListener.
        rlUnInstalledAli.setVisibility(View.VISIBLE);
        rlUnInstalledAli.setOnClickListener(clickListener);
        tvCheckResultHint.setText(hintStr);
        // Pushes this activity onto the ActivityStack each time the hint is shown.
        ActivityStack.getInstance().addActivity(this);
    }

    private void loadUserInfo() {
        // Sends only the last "_" part of targetId as the user id. The result is cached in Rong
        // under the environment-prefixed id. It is skipped when the Rong client is not ready.
        // Errors are ignored, so staffInfo can stay null.
        ApiRequests.postRequest(ApiManager.getInstance().getUserInfoUrl()).params(ParamKeys.PARAM_USER_ID, targetId.split("_")[targetId.split("_").length - 1]).execute(new JsonCallback<SimpleUserInfo>(this) {
            @Override
            protected void onResult(SimpleUserInfo data, Call call) {
                // staffInfo is kept even when the Rong cache update below is skipped.
                staffInfo = data;
                String userId = buildUserId(data.getUser_id());
                UserInfo info = new UserInfo(userId, data.getUser_name(), Uri.parse(data.getLogo_url()));
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null)
                    return;
                RongIM.getInstance().refreshUserInfoCache(info);
            }

            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }

            @Override
            protected void onFailed(int code, String msg, Call call) {

            }

        });

    }

    /**
     * Sends two independent requests for the same group id, whose callbacks may arrive in either
     * order and write separate keys. The first sends the stored token and fills Rong's user and
     * group caches. The second stores the supplier and purchaser user and seller ids, replacing
     * those initIdentity took from the target id.
     */
    private void loadGroupInfo(String url) {
        ApiRequests.postRequest(url).params("group_id", targetId).params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).get(ParamKeys.KEY_TOKEN)).execute(new JsonCallback<GroupMembersInfo>(this) {
            @Override
            protected void onResult(GroupMembersInfo data, Call call) {
                List<GroupMembersInfo.MemberInfo> memberInfo = data.getUser_info();
                if (memberInfo != null && memberInfo.size() > 0) {
                    for (int i = 0; i < memberInfo.size(); i++) {
                        UserInfo info = null;
                        // Members without a logo get a fixed default image URL, so every cached
                        // entry has a portrait.
                        if (!TextUtils.isEmpty(memberInfo.get(i).getLogo())) {
                            info = new UserInfo(buildUserId(memberInfo.get(i).getUser_id()), memberInfo.get(i).getUser_name(), Uri.parse(memberInfo.get(i).getLogo()));
                        } else {
                            info = new UserInfo(buildUserId(memberInfo.get(i).getUser_id()), memberInfo.get(i).getUser_name(), Uri.parse("https://cdn.mall.example/z_images/975bf40a0b78a48e548c5c1c814099bb"));
                        }
                        RongIM.getInstance().refreshUserInfoCache(info);
                        // A member with is_purchaser 0 and is_loginner 0 sets the seller name, and
                        // any other member sets the user name; with several matches, the last in
                        // the list wins.
                        if (memberInfo.get(i).getIs_purchaser() == 0 && memberInfo.get(i).getIs_loginner() == 0) {
                            PreferenceHelper.getInstance(ConversationActivity.this).put("im_purchaser_seller_name", memberInfo.get(i).getUser_name());
                        } else {
                            PreferenceHelper.getInstance(ConversationActivity.this).put("im_purchaser_user_name", memberInfo.get(i).getUser_name());
                        }
                    }
                }
                // Runs even when the member list is empty; the group name then overwrites any
                // seller name the loop stored.
                Group group = new Group(data.getGroup_id(), data.getGroup_name(), Uri.parse(data.getGroup_logo()));
                PreferenceHelper.getInstance(ConversationActivity.this).put("im_purchaser_seller_name", data.getGroup_name());
                RongIM.getInstance().refreshGroupInfoCache(group);
            }

            @Override
            protected boolean showLoading() {
                return false;
            }

            // Both requests ignore failures, leaving the stored keys and Rong caches as they were.
            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }

            @Override
            protected void onFailed(int code, String msg, Call call) {

            }

        });


        ApiRequests.postRequest(ApiManager.getInstance().getGroupRelationUrl()).params("group_id", targetId).execute(new JsonCallback<ChatRelationInfo>(ConversationActivity.this) {
            @Override
            protected void onResult(ChatRelationInfo data, Call call) {
                PreferenceHelper.getInstance(ConversationActivity.this).put("im_supplier_user_id", data.getUser_id());
                PreferenceHelper.getInstance(ConversationActivity.this).put("im_supplier_seller_id", data.getSeller_id());
                PreferenceHelper.getInstance(ConversationActivity.this).put("im_purchaser_user_id", data.getCustomer_user_id());
                PreferenceHelper.getInstance(ConversationActivity.this).put("im_purchaser_seller_id", data.getCustomer_id());
            }

            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }

            @Override
            protected void onFailed(int code, String msg, Call call) {

            }

        });
    }

    /**
     * Sends the single image given to setImageUri into the conversation named by conversationUri,
     * so both must be set first; onActivityResult calls it for request 1001. For a PRIVATE chat it
     * also sends a typing status with the image message type "RC:ImgMsg".
     */
    public void sendImage() {
        List<Uri> sendImageList = new ArrayList<>();
        sendImageList.add(imageUri);
        Log.i(TAG, "onImageResult: " + AppContextHolder.toJson(sendImageList));
        String conversationTypeString = conversationUri.getLastPathSegment().toUpperCase(Locale.US);
        conversationId = conversationUri.getQueryParameter("targetId");
        conversationType = Conversation.ConversationType.valueOf(conversationTypeString);
        PreferenceHelper.getInstance(this).put("group_id", targetId);
        SendImageManager.getInstance().sendImages(conversationType, conversationId, sendImageList, false);

        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(conversationType, conversationId, "RC:ImgMsg");
        }

    }

    /**
     * The view binding routes both the back and contact buttons here; back just finishes.
     */
    @OnClick(value = {R.id.llNavBack, R.id.llSkipContact})
    void click(View view) {

        switch (view.getId()) {
            case R.id.llNavBack:
                finish();
                break;

            case R.id.llSkipContact:
                // Defaults to role 2 when none is stored. Role 2 opens the staff page with
                // staffInfo, which is null until loadUserInfo returns. Other roles open the
                // partner's page through openCompanyDetail: role 1 the purchaser, else the supplier.
                int userType = PreferenceHelper.getInstance(this).get(ParamKeys.KEY_CHAT_ROLE, 2);
                if (userType == 2) {
                    startActivity(new Intent(this, StaffInfoActivity.class).putExtra("simple_user_info", staffInfo));
                } else {
                    openCompanyDetail(userType);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 保证是否为个人的准确性，个体用户和企业用户需要跳到不同的页面
     */
    private void openCompanyDetail(int sellerId) {
        // sellerId receives the chat role from click: 1 picks the purchaser seller id, and any
        // other value picks the supplier one. The server's individual flag then chooses the page:
        // "1" opens IMDetailInfoActivity, while any other value or a missing response opens
        // IMCompanyDetailActivity with is_individual false. im_supplier_user_id is written in this
        // class only by loadGroupInfo's relation request. Failed requests open nothing.
        ApiRequests.postRequest(ApiManager.getInstance().getCompanyTypeUrl()).params(ParamKeys.PARAM_SELLER_ID, String.valueOf(sellerId == 1 ? purchaserSellerId : supplierSellerId)).execute(new JsonCallback<CompanyTypeInfo>(ConversationActivity.this) {
            @Override
            protected void onResult(CompanyTypeInfo data, Call call) {
                if (data != null && !TextUtils.isEmpty(data.getIndividual())) {
                    if (data.getIndividual().equals("1")) {
                        //个体用户
                        String purchaserUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_purchaser_user_id");
                        String supplierUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_supplier_user_id");
                        startActivity(new Intent(ConversationActivity.this, IMDetailInfoActivity.class)
                                .putExtra("company_seller_id", sellerId == 1 ? purchaserSellerId : supplierSellerId)
                                .putExtra("company_user_id", sellerId == 1 ? purchaserUserId : supplierUserId)
                                .putExtra("is_skip_from_purchase", sellerId == 1));
                    } else {
                        //企业用户
                        String purchaserUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_purchaser_user_id");
                        String supplierUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_supplier_user_id");
                        startActivity(new Intent(ConversationActivity.this, IMCompanyDetailActivity.class).putExtra("company_seller_id", sellerId == 1 ? purchaserSellerId : supplierSellerId).putExtra("is_individual", false)
                                .putExtra("company_user_id", sellerId == 1 ? purchaserUserId : supplierUserId));
                    }
                } else {
                    //企业用户
                    String purchaserUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_purchaser_user_id");
                    String supplierUserId = PreferenceHelper.getInstance(ConversationActivity.this).get("im_supplier_user_id");
                    startActivity(new Intent(ConversationActivity.this, IMCompanyDetailActivity.class).putExtra("company_seller_id", sellerId == 1 ? purchaserSellerId : supplierSellerId).putExtra("is_individual", false)
                            .putExtra("company_user_id", sellerId == 1 ? purchaserUserId : supplierUserId));
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {

            }

            @Override
            protected void onFailed(int code, String msg, Call call) {

            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 9999 with RESULT_OK carries a claimed order in its extras, which is sent as an
        // MLClaimOrderMessage to targetId. add_custom_id holds the stored KEY_USER_ID, while
        // add_userId comes from the extra named "add_custom_id".
        if (requestCode == 9999
                && resultCode == RESULT_OK) {
            final String add_user_id = (String) data.getExtras().get("add_user_id");
            final String add_seller_id = (String) data.getExtras().get("add_seller_id");
            final String add_img_logo = (String) data.getExtras().get("add_img_logo");
            final String add_goods_name = (String) data.getExtras().get("add_goods_name");
            final String add_orderNo = (String) data.getExtras().get("add_orderNo");
            final String add_goods_id = (String) data.getExtras().get("add_goods_id");
            final String add_custom_id = PreferenceHelper.getInstance(Core.getInstance()).get(ParamKeys.KEY_USER_ID);//用户Id
            final String add_userId = (String) data.getExtras().get("add_custom_id");
            final String add_isEnquiry = (String) data.getExtras().get("add_isEnquiry");
            final String add_quoteId = (String) data.getExtras().get("add_quoteId");
            // The extras are copied into final locals first so the Runnable can use them; message
            // creation and sending run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MLClaimOrderMessage orderMessage = MLClaimOrderMessage.create(add_user_id, add_seller_id, add_img_logo, add_goods_name, add_orderNo, add_goods_id, add_custom_id, add_userId, add_isEnquiry, add_quoteId);
                    sendClaimMessage(targetId, orderMessage);
                }
            });

        }
        // Checked for any request code; result 9998 only shows a toast.
        if (resultCode == 9998) {
            ToastUtils2.show("回来了");
        }
        // Request 1001 sends the image previously passed to setImageUri.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            sendImage();
        }
    }

    /**
     * Set through setImageUri and read by sendImage; it is not cleared after sending.
     */
    private Uri imageUri;

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * 发送订单消息方法
     */
    private void sendClaimMessage(String targetId, MLClaimOrderMessage orderMessage) {
        // When RongIM or its client is missing, the claim is dropped with no log or retry.
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        // Claim messages are always sent as GROUP, whatever type this chat has; the push content
        // and push data are fixed strings.
        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
        RongIMClient.getInstance().sendMessage(conversationType, targetId, orderMessage, "pushContent", "pushData", new IRongCallback.ISendMessageCallback() {

            // All three callbacks only log; a send failure is not shown to the user.
            @Override
            public void onAttached(Message message) {
                //消息本地数据库存储成功的回调
                Log.d(TAG, "发送的文本消息已保存至本地数据库中");
            }

            @Override
            public void onSuccess(Message message) {
                //消息通过网络发送成功的回调
                if (message.getContent() instanceof MLClaimOrderMessage) {
                    Log.d(TAG, "goods id: " + ((MLClaimOrderMessage) message.getContent()).getGoodsId());
                    Log.d(TAG, "seller id: " + ((MLClaimOrderMessage) message.getContent()).getSellerId() + "\n");
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                //消息发送失败的回调
                Log.d(TAG, "发送消息失败，错误码: " + errorCode.getMessage() + "\n");
            }
        });
    }


    /**
     * 拦截会话行为事件。
     */
    public static void setBehaviorListener(RongIM.ConversationBehaviorListener listener) {
        // setBehaviorListener is static and stores the listener on the shared RongContext rather
        // than on this activity; without a RongContext instance, the listener is not installed.
        if (RongContext.getInstance() == null)
            return;
        RongContext.getInstance().setConversationBehaviorListener(listener);
    }


    /**
     * Build a UserInfo uId for RongIM cache
     */
    private String buildUserId(String uId) {
        // Prefixes a user id by environment: up to 1000 gives "dev_", from 5000 gives "prod_",
        // otherwise "test_" plus the number. Env 3000 with id "42" gives "test_3000_42", and env
        // 6000 gives "prod_42". KEY_ENV must parse as an int, or parseInt throws
        // NumberFormatException.
        String flag = PreferenceHelper.getInstance(Core.getInstance().getCurrentContext()).get(ParamKeys.KEY_ENV, ParamKeys.DEFAULT_ENV);
        int env = Integer.parseInt(flag);
        String envo = null;
        if (env <= 1000) {
            envo = "dev_";
        } else if (env >= 5000) {
            envo = "prod_";
        } else {
            envo = "test_" + flag + "_";
        }
        Log.i(TAG, "getAlisa: " + flag);
        return envo + uId;
    }

}
