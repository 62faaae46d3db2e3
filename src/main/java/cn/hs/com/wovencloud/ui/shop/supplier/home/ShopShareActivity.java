/*
 * Shows the invitations sent for a shop, lets the user narrow them by invitation type or by name,
 * and offers two ways to invite more people: a WeChat share board and a contacts screen behind a
 * runtime permission check. initUiAndListener reads the two shop extras and builds the share
 * action, the type popup and the search watcher. onResume and each popup choice call
 * loadInvitations, whose success rebuilds contacts and filteredContacts and then recreates the
 * adapter over the new filtered list. Typing filters contacts into filteredContacts on the device
 * and also stores keyword for the next server load. The contacts button goes through
 * ShopSharePermissions, whose results reach the annotated permission methods below.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.ui.circle.model2.GroupingInfo;
import cn.hs.com.wovencloud.ui.circle.model2.InvitationInfo;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopContactAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.addressbook.BeInvitedContact;
import cn.hs.com.wovencloud.widget.indexbar.PinnedHeaderDecoration;
import cn.hs.com.wovencloud.util.PinyinUtil;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.popup2.SingleSelectPopup;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.popwindow.base.BasePopup;
import com.lzy.okgo.model.HttpParams;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 店铺邀请
 */
@RuntimePermissions
public class ShopShareActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.filter_edit)
    SearchEditText mSearchEditText;                         // 搜索
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.rvCommonContactList)
    RecyclerView rvCommonContactList;
    @BindView(R.id.tvClickAllSort)
    TextView tvClickAllSort;

    /**
     * Labels for the type popup, filled once in setupSortPopup; the same strings are matched in
     * sortSelectListener.
     */
    private List<String> sortOptions = new ArrayList<>();
    /**
     * Every contact from the last successful load; the search watcher filters from this list, and
     * onDestroy clears it and sets it to null.
     */
    private List<BeInvitedContact> contacts = new ArrayList<>();
    /**
     * The subset shown by the adapter. buildContacts replaces this object, so the adapter must be
     * recreated afterwards, which setupContactList does.
     */
    private List<BeInvitedContact> filteredContacts = new ArrayList<>();
    private ShopContactAdapter contactAdapter;
    private SingleSelectPopup sortPopup;
    private ShopInfo shopShareData;
    private ShopDetail shopShareInfo;
    private ShareManager shareHelper;
    private ShareResultListener shareListener;
    private ShareAction shareAction;

    /**
     * Null or non-empty; loadInvitations sends it as beinvited_name only when it is non-empty.
     */
    private String keyword;

    public class SortClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            // sortPopup is created in setupSortPopup, which initUiAndListener runs before
            // setupSearch installs this listener.
            switch (view.getId()) {
                case R.id.tvClickAllSort:
                    sortPopup.showPopupWindow(ll_parent);
                    break;
            }
        }
    }

    private BasePopup.OnDismissListener popupListener = new BasePopup.OnDismissListener() {

        @Override
        public void onDismiss() {

        }

        @Override
        public boolean onBeforeDismiss() {
            // Keeps the popup's default decision on whether to dismiss.
            return super.onBeforeDismiss();
        }
    };

    private SingleSelectPopup.TextSelectListener sortSelectListener = new SingleSelectPopup.TextSelectListener() {
        @Override
        public void onTextSelected(String text) {
            // Acts only while the popup is open, so a selection that arrives after it has closed
            // reloads nothing.
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
                tvClickAllSort.setText(text);
                tvClickAllSort.setTextColor(ContextCompat.getColor(ShopShareActivity.this, R.color.colorPrimary));
                // Maps the label to the server's invitation_type: all gives -1, WeChat gives 1,
                // contacts gives 2; any other label changes the header text but loads nothing.
                switch (text) {
                    case "全部":
                        loadInvitations(-1);
                        break;
                    case "微信":
                        loadInvitations(1);
                        break;
                    case "通讯录":
                        loadInvitations(2);
                        break;
                }
            }
        }
    };

    @Override
    protected void setToolBar(boolean isShowBack, String middleTitle) {
        // The caller's title is ignored, and the fixed shop recommendation title is always used.
        super.setToolBar(isShowBack, "店铺推荐");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shopshare;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Both extras are read by the share board callback and the adapter; the callback
        // dereferences shopShareInfo and shopShareData, so the starter must supply them for
        // sharing to work.
        shopShareInfo = (ShopDetail) getIntent().getSerializableExtra("shop_share_info");
        shopShareData = (ShopInfo) getIntent().getSerializableExtra("shop_share_data");

        setupShare();
        setupSortPopup();
        setupSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with type -1 on every return to the screen, including after coming back from the
        // contacts screen. The header label keeps whatever type was last picked.
        loadInvitations(-1);
    }


    private void loadInvitations(int invitationType) {
        // A null HttpParams is passed when there is no keyword, so beinvited_name is left out of
        // the request entirely.
        HttpParams keywordParams;
        if (!TextUtils.isEmpty(keyword)) {
            keywordParams = new HttpParams();
            keywordParams.put("beinvited_name", keyword);
        } else {
            keywordParams = null;
        }

        // invitation_type is sent as a string, for example -1 becomes "-1".
        ApiRequests.postRequest(ApiManager.getInstance().getInvitationList())
                .params("invitation_type", invitationType + "")
                .params(keywordParams)
                .execute(new JsonCallback<List<GroupingInfo>>(this) {

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(List<GroupingInfo> groupingInfo, Call call) {
                        // Rebuilds the lists first, because setupContactList hands the new
                        // filteredContacts to the adapter.
                        buildContacts(groupingInfo);
                        setupContactList();
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onFailed(int errCode, String errorMsg, Call call) {

                    }
                });
    }

    private void setupContactList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommonContactList.setLayoutManager(linearLayoutManager);

        contactAdapter = new ShopContactAdapter(ShopShareActivity.this, filteredContacts, shopShareData);
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // View type 1 is registered as a pinned header, and the listener returns true for every
        // position, so each item of that type can pin.
        decoration.registerPinnedHeaderType(1, new PinnedHeaderDecoration.PinnedHeaderListener() {
            @Override
            public boolean isPinnedHeader(RecyclerView parent, int pos) {
                return true;
            }
        });

        rvCommonContactList.addItemDecoration(decoration);
        rvCommonContactList.setAdapter(contactAdapter);
    }

    private void buildContacts(List<GroupingInfo> groupingInfo) {
        List<InvitationInfo> invitationInfos = new ArrayList<>();
        // Flattens every group's grouping_info into one list. For example, groups of 2 and 3
        // invitations give 5 InvitationInfo objects to BeInvitedContact.getContacts.
        for (int i = 0; i < groupingInfo.size(); i++) {
            invitationInfos.addAll(groupingInfo.get(i).getGrouping_info());
        }
        // New list objects rather than clear(), so the adapter built earlier keeps its old list
        // until setupContactList replaces it.
        contacts = new ArrayList<>();
        filteredContacts = new ArrayList<>();
        contacts.addAll(BeInvitedContact.getContacts(this, invitationInfos));
        // Starts unfiltered, whatever text is in the search box at that moment.
        filteredContacts.addAll(contacts);
    }

    /**
     * 邀请类型筛选
     */
    private void setupSortPopup() {
        // Order here is the order shown in the popup.
        sortOptions.add("全部");
        sortOptions.add("微信");
        sortOptions.add("通讯录");
        sortPopup = new SingleSelectPopup(this, sortOptions);
        sortPopup.setOnDismissListener(popupListener);
        sortPopup.setTextSelectListener(sortSelectListener);
    }

    /**
     * 搜索过滤功能
     */
    private void setupSearch() {
        tvClickAllSort.setOnClickListener(new SortClickListener());
        mSearchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the loaded contacts on the device, without a server call. An empty text
                // matches every name, because contains("") is true, so clearing the box shows all
                // contacts again.
                filteredContacts.clear();
                for (BeInvitedContact contact : contacts) {
                    // A contact matches if the text appears in its name or in PinyinUtil.toPinyin
                    // of its name. The check is a plain, case-sensitive substring test.
                    if (PinyinUtil.toPinyin(contact.getName())
                            .contains(s.toString()) || contact.getName().contains(s.toString())) {
                        filteredContacts.add(contact);
                    }
                }
                // The adapter is null until the first successful load, so typing before then only
                // filters the list.
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                }
                // A non-empty text replaces keyword, which the next server load sends as
                // beinvited_name. An empty text clears keyword.
                if (s.length() > 0) {
                    //搜索接口
                    keyword = s.toString();
                } else {
                    keyword = null;
                }
            }
        });
    }

    @OnClick({R.id.llShare2WeChat, R.id.llShare2Contacts})
    void click(View view) {
        switch (view.getId()) {
            case R.id.llShare2WeChat: //微信
                // shareListener is set in setupShare, so this check passes once initUiAndListener
                // has run; the board then opens centered with the two WeChat targets.
                if (shareListener != null) {
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                    shareAction.open(config);
                }
                break;
            case R.id.llShare2Contacts: //通讯录
                // Goes through the permission helper instead of calling showContacts directly, so
                // READ_CONTACTS and GET_ACCOUNTS are granted first.
                ShopSharePermissions.requestContacts(this);
                break;
        }
    }


    private void setupShare() {
        shareHelper = new ShareManager();
        shareListener = new ShareResultListener(this);
        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                        String url = "";
                        String title = "";
                        // When the stored seller id equals the shop's seller id, the user is
                        // sharing their own shop, and an invitation link with invitation_type 1
                        // and the stored invitation code is built. Otherwise a customer share link
                        // carries the shop's seller id and the viewer's user id.
                        if (PreferenceHelper.getInstance(ShopShareActivity.this).getString(ParamKeys.SELLER_ID).equals(shopShareInfo.getSeller_id())) {
                            //自己分享自己
                            url = ShareUrls.shopInvitationUrl
                                    + "seller_id=" + PreferenceHelper.getInstance(ShopShareActivity.this).getString(ParamKeys.SELLER_ID)
                                    + "&user_id=" + PreferenceHelper.getInstance(ShopShareActivity.this).getString(ParamKeys.USER_ID)
                                    + "&shop_id=" + shopShareData.getShop_id()
                                    + "&agent_seller_id=" + ApiManager.getInstance().getAgentSellerId()
                                    + "&invitation_code=" + PreferenceHelper.getInstance(ShopShareActivity.this).getString("identify_code")
                                    + "&invitation_type=" + 1
                                    + "&passport_id=" + PreferenceHelper.getInstance(ShopShareActivity.this).getString(ParamKeys.PASSPORT_ID);
                            title = shopShareData.getUser_name() + "邀请你参观Ta的店铺";
                        } else {
                            url = ShareUrls.customerShareUrl + "seller_id=" + shopShareInfo.getSeller_id() + "&login_user_id=" + PreferenceHelper.getInstance(ShopShareActivity.this).getString(ParamKeys.USER_ID) + "&agent_seller_id=" + ApiManager.getInstance().getAgentSellerId();
                            title = "我正在使用聚织云，邀请您一起加入...";
                        }

                        String desc = "店铺产品丰富，惊喜多多，优惠多多！";
                        // The first argument to shareWebpage selects the target: 0 for WeChat
                        // chat, 1 for Moments. Any other platform sends nothing.
                        if (platform == SHARE_MEDIA.WEIXIN) {
                            shareHelper.shareWebpage(0, title, desc, url);
                        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, title, desc, url);
                        }
                    }
                });

    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void showContacts() {
        //打开通讯录
        startActivity(new Intent(ShopShareActivity.this, ShopShareContactActivity.class).putExtra("shop_info_mine", shopShareData));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the helper can call showContacts, or the denied and
        // never-ask-again handlers.
        ShopSharePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void showRationaleForContacts(PermissionRequest request) {
        // proceed or cancel on the request resumes or abandons the pending permission request.
        showRationaleDialog("使用此功能需要打开存储权限和通讯录权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void onContactsDenied() {
        // A denial and a "never ask again" both lead to the same settings dialog, with request
        // code 102.
        new AppSettingsDialog.Builder(this, "当前App需要申请存储权限和通讯录权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(102)
                .build()
                .show();
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS, Manifest.permission.GET_ACCOUNTS})
    void onContactsNeverAskAgain() {
        new AppSettingsDialog.Builder(this, "当前App需要申请存储权限和通讯录权限,需要打开设置页面么?")
                .setTitle("权限申请")
                .setPositiveButton("确认")
                .setNegativeButton("取消", null)
                .setRequestCode(102)
                .build()
                .show();
    }


    private void showRationaleDialog(String message, final PermissionRequest request) {
        // Not cancelable, so the user must choose one of the buttons and the request is always
        // either resumed or cancelled.
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // contacts is null after this, so the search watcher must not run after destroy.
        if (contacts != null) {
            contacts.clear();
            contacts = null;
        }
    }

    private class ShareResultListener implements UMShareListener {
        /**
         * Held weakly so a pending share callback does not keep a finished activity alive.
         */
        private WeakReference<ShopShareActivity> activityRef;

        private ShareResultListener(ShopShareActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Asks the share SDK for the platform's user info when a share starts; every result
            // callback is empty, so nothing uses the answer.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A WeChat favorite gives a "saved" toast, and any other platform gives the "shared"
            // toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(ShopShareActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {

                }
                Toaster.showSeekBar(ShopShareActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {

            // The throwable's message is logged only for platforms outside this list, and only
            // when a throwable is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
                if (throwable != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + throwable.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

}
