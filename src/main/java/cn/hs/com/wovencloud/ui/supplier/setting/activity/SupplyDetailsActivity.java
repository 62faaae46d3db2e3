/*
 * Shows one supply listing loaded from the server, lets its owner edit, stop or resume it, share
 * it to WeChat through the Umeng board, and, when opened from the chat flow, push it into a chat
 * group. Startup reads the seller and supply ids from the intent and posts the detail request. The
 * success callback stores the result in supplyDetail, builds the share board and fills the views.
 * Later clicks and share callbacks all read that stored supplyDetail. A from-type extra of 1
 * switches the seller id preference that is sent, hides the nominator and supplier-side sections,
 * and shows the push button.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.activity.IMSupplyActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.ImageGridAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.GoodsDictUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyContactAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyDetailsListAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SupplyDetailsActivity extends BaseSwipeBackActivity implements OnBannerListener {
    @BindView(R.id.supplyDetailsIV)
    Banner supplyDetailsIV;
    @BindView(R.id.supplyDetailsNumberTV)
    TextView supplyDetailsNumberTV;
    @BindView(R.id.supplyDetailsCreateTimeTV)
    TextView supplyDetailsCreateTimeTV;
    @BindView(R.id.supplyDetailsTitleTV)
    TextView supplyDetailsTitleTV;
    @BindView(R.id.supplyDetailsOrderNumberTV)
    TextView supplyDetailsOrderNumberTV;
    @BindView(R.id.supplyDetailsTypeTV)
    TextView supplyDetailsTypeTV;
    @BindView(R.id.supplyDetailsSourceTV)
    TextView supplyDetailsSourceTV;
    @BindView(R.id.supplyPageViewTV)
    TextView supplyPageViewTV;
    @BindView(R.id.supplyNumberTV)
    TextView supplyNumberTV;
    @BindView(R.id.supplyStopTimeTV)
    TextView supplyStopTimeTV;
    @BindView(R.id.supplyDetailsLV)
    NoScrollListView supplyDetailsLV;
    @BindView(R.id.supplyDetailsLeftButtonTV)
    TextView supplyDetailsLeftButtonTV;
    @BindView(R.id.supplyDetailsRightButtonTV)
    TextView supplyDetailsRightButtonTV;
    @BindView(R.id.supplyDetailsSourceLL)
    LinearLayout supplyDetailsSourceLL;
    @BindView(R.id.supplyDetailsOrderNumberLL)
    LinearLayout supplyDetailsOrderNumberLL;
    @BindView(R.id.supplyDetailsTopTypeTV)
    TextView supplyDetailsTopTypeTV;
    @BindView(R.id.supplyDetailsTopTitleTV)
    TextView supplyDetailsTopTitleTV;
    @BindView(R.id.llSupplierSide)
    LinearLayout llSupplierSide;
    @BindView(R.id.llCustomerSide)
    LinearLayout llCustomerSide;
    @BindView(R.id.tvValidateTime)
    TextView tvValidateTime;

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.supplyDetailsIVV)
    ImageView supplyDetailsIVV;
    @BindView(R.id.supplyIconLL)
    LinearLayout supplyIconLL;
    @BindView(R.id.supplyInfoLL)
    LinearLayout supplyInfoLL;
    @BindView(R.id.pushTV)
    TextView pushTV;
    /**
     * Seller and supply ids read from the intent extras; both are sent with every detail load and
     * stay null when the intent has no extras.
     */
    private String supplyId;
    private String sellerId;

    /**
     * Last detail returned by the server; it stays null until the first load succeeds and is
     * replaced on every reload after a stop or resume.
     */
    private SupplyDetail supplyDetail;
    private SupplyDetailsListAdapter listAdapter;
    @BindView(R.id.supplyDetailsGV)
    NoScrollGridView supplyDetailsGV;
    @BindView(R.id.nominatorLV)
    RecyclerView nominatorLV;
    @BindView(R.id.nominatorLL)
    LinearLayout nominatorLL;
    @BindView(R.id.nominatorTV)
    TextView nominatorTV;
    private SupplyList.SupplyItem cachedSupply;
    private ShareManager shareHelper;
    private ShareAction shareAction;
    private UMShareListener shareListener;
    /**
     * Serializable item from the launching intent, handed on unchanged to the publish screen for
     * editing.
     */
    private SupplyList.SupplyItem supplyItem;

    @Override
    protected int initContentView() {
        return R.layout.activity_supply_details;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Ignores the given title and always passes an empty one, so the toolbar shows no title text.
     */
    @Override
    protected void setToolBar(boolean isShowBack, String title) {
        super.setToolBar(isShowBack, "");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        shareHelper = new ShareManager();

        // The share icon starts hidden and is only shown by the load callback once the listing's
        // status is known.
        ivSwitchOption.setVisibility(View.GONE);

        supplyItem = (SupplyList.SupplyItem) getIntent().getSerializableExtra(ParamKeys.SUPPLY_ITEM);

        Bundle data = getIntent().getExtras();
        if (data != null) {
            sellerId = data.getString(ParamKeys.SELLER_ID_EXTRA);
            supplyId = data.getString(ParamKeys.SUPPLY_ID_EXTRA);
        }
        // The request is asynchronous, so supplyDetail is still null while the listeners below are
        // attached.
        loadSupplyDetails();

        supplyDetailsLeftButtonTV.setOnClickListener(new ButtonClickListener());
        supplyDetailsRightButtonTV.setOnClickListener(new ButtonClickListener());

        ivSwitchOption.setOnClickListener(new ButtonClickListener());

        // From-type 1 is the chat entry; -1 is the default when the extra is missing, so normal
        // launches keep the nominator section.
        if (getIntent().getIntExtra(ParamKeys.FROM_TYPE_EXTRA, -1) == 1) {
            nominatorLL.setVisibility(View.GONE);
        }
    }

    private void loadSupplyDetails() {
        // The caller's own seller id comes from a different preference key for the chat entry than
        // for a normal launch; the listing's seller id is sent separately.
        ApiRequests.postRequest(ApiManager.getInstance().getSupplyDetailUrl())
                .params(ParamKeys.SELLER_ID, getIntent().getIntExtra(ParamKeys.FROM_TYPE_EXTRA, -1) == 1
                        ? PreferenceHelper.getInstance(this).getString("im_supplier_seller_id")
                        : PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SELLER_ID_PARAM, sellerId)
                .params(ParamKeys.SUPPLY_ID, supplyId)
                .execute(new JsonCallback<SupplyDetail>(this) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(SupplyDetail data, Call call) {
                        supplyDetail = data;
                        // The share icon is offered only outside the chat entry and only for
                        // status "4"; any other status leaves it hidden.
                        if (getIntent().getIntExtra(ParamKeys.FROM_TYPE_EXTRA, -1) != 1) {
                            if (supplyDetail.getChecked_status().equals("4")) {
                                ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
                                ivSwitchOption.setVisibility(View.VISIBLE);
                            }
                        }

                        // The share board is built here, not at startup, because its click handler
                        // reads fields of supplyDetail.
                        initShareBoard();
                        showSupplyDetails(data);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Builds a board limited to WeChat chat, moments and favorites; each click assembles a share
     * link from the listing's seller and supply ids plus the logged-in seller and user ids from
     * preferences.
     */
    private void initShareBoard() {
        shareListener = new ShareResultListener(this);

        shareAction = new ShareAction(SupplyDetailsActivity.this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        String shareUrl = ShareUrls.shareUrl
                                + "seller_id="
                                + supplyDetail.getSeller_id()
                                + "&supply_id="
                                + supplyDetail.getSupply_id()
                                + "&login_seller_id="
                                + PreferenceHelper.getInstance(SupplyDetailsActivity.this).getString(ParamKeys.SELLER_ID)
                                + "&login_user_id="
                                + PreferenceHelper.getInstance(SupplyDetailsActivity.this).getString(ParamKeys.USER_ID);//分享url
                        // Appending an empty string turns a null field into the text "null" rather
                        // than passing null on. The supply title is passed as the description
                        // argument and the description text as the title argument.
                        String description = supplyDetail.getSupply_title() + "";
                        String title = supplyDetail.getDescrption() + "";
                        // The WeChat targets map to the indexes 0, 1 and 2 given to shareWebpage:
                        // chat, moments and favorites in that order.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            shareHelper.shareWebpage(0, description, title, shareUrl);

                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, description, title, shareUrl);

                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, description, title, shareUrl);

                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), description, title, shareUrl, null);

                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            // Qzone takes a list of image URLs, so the picture info is flattened
                            // into plain URL strings in their server order.
                            List<SupplyDetail.SupplyPicInfo> images = supplyDetail.getSupply_pic_info();
                            ArrayList<String> imgUrl = new ArrayList<>();
                            for (int i = 0; i < images.size(); i++) {
                                imgUrl.add(images.get(i).getImage_url());
                            }
                            shareHelper.shareImagesToQzone(description, title, shareUrl, imgUrl);
                        }

                    }
                });
    }

    /**
     * Fills every view from one detail object and hides sections that have no data. The same
     * picture URLs feed the image grid.
     */
    public void showSupplyDetails(SupplyDetail supplyDetail) {
        List<SupplyDetail.SupplyPicInfo> pics = supplyDetail.getSupply_pic_info();
        List<String> banners = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            banners.add(pics.get(i).getImage_url());
        }
        // With no pictures the whole image block is hidden instead of showing an empty grid.
        if (banners.size() == 0) {
            supplyIconLL.setVisibility(View.GONE);
        }
        if (supplyDetail.getSupply_goods_info().size() == 0) {
            supplyInfoLL.setVisibility(View.GONE);
        }

        // Concatenation turns the counts into text before they are set on the views.
        supplyPageViewTV.setText(supplyDetail.getBrowse_count() + "");
        supplyNumberTV.setText(supplyDetail.getFollow_count() + "");
        // A new adapter is made on each call, so a reload after stop or resume replaces the old
        // goods list rather than adding to it.
        listAdapter = new SupplyDetailsListAdapter();

        supplyDetailsLV.setAdapter(listAdapter);
        supplyDetailsGV.setAdapter(new ImageGridAdapter(banners));

        supplyDetailsNumberTV.setText(supplyDetail.getSupply_no() + "");

        if (!TextUtils.isEmpty(supplyDetail.getCreate_time()))
            supplyDetailsCreateTimeTV.setText(supplyDetail.getCreate_time().split(" ")[0] + "");
        supplyDetailsTitleTV.setText(supplyDetail.getDescrption());
        // A minimum order of 0 hides the row; otherwise quantity and unit are joined with a space,
        // e.g. 50 and "kg" give "50 kg".
        if (supplyDetail.getMoq() != 0) {
            supplyDetailsOrderNumberTV.setText(supplyDetail.getMoq() + " " + supplyDetail.getUnit_name());
        } else {
            supplyDetailsOrderNumberLL.setVisibility(View.GONE);
        }
        supplyDetailsTypeTV.setText(getSupplyTypeLabel(supplyDetail.getSupply_type()));
        if (TextUtils.isEmpty(supplyDetail.getSoure_addr())) {
            supplyDetailsSourceLL.setVisibility(View.GONE);
        } else {
            supplyDetailsSourceTV.setText(supplyDetail.getSoure_addr());
        }

        supplyStopTimeTV.setText(GoodsDictUtils.deliveryTimeText(supplyDetail.getValidity_day()));
        tvValidateTime.setText(TextUtils.isEmpty(supplyDetail.getValidity_time()) ? "" : supplyDetail.getValidity_time());

        supplyDetailsTopTypeTV.setText(supplyDetail.getCate_sys_alias_name());
        supplyDetailsTopTitleTV.setText(supplyDetail.getSupply_title());
        listAdapter.setItems(supplyDetail.getSupply_goods_info());

        // Sets the right button's visibility for the current status and sets its text from the
        // returned label.
        supplyDetailsRightButtonTV.setText(resolveRightButton(supplyDetail.getChecked_status()));

        // The left edit button is offered only for statuses "4" and "8".
        if (supplyDetail.getChecked_status().equals("4") || supplyDetail.getChecked_status().equals("8")) {
            supplyDetailsLeftButtonTV.setVisibility(View.VISIBLE);
        } else {
            supplyDetailsLeftButtonTV.setVisibility(View.GONE);
        }

        List<RequestDetail.DestUserInfo> nominatorList = supplyDetail.getDest_user_info();
        // The nominator label and horizontal list are shown only when at least one destination
        // user is present; a null list counts as empty.
        if (nominatorList != null && nominatorList.size() > 0) {
            nominatorTV.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            SupplyContactAdapter contactAdapter = new SupplyContactAdapter(nominatorList);
            nominatorLV.setLayoutManager(linearLayoutManager);
            nominatorLV.setAdapter(contactAdapter);
        } else {
            nominatorTV.setVisibility(View.GONE);
        }


        // In the chat entry the supplier controls are hidden and the push button takes their
        // place; SafeClickListener handles its clicks.
        if (getIntent().getIntExtra(ParamKeys.FROM_TYPE_EXTRA, -1) == 1) {
            llSupplierSide.setVisibility(View.GONE);
            pushTV.setVisibility(View.VISIBLE);
            pushTV.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    pushSupplyToIm();
                }
            });
        }
    }

    /**
     * Posts the purchaser user id, the supplier seller id, this supply id and the purchaser seller
     * id, all read from chat preferences. On success it closes the chat screens and sends a supply
     * message to the stored group.
     */
    private void pushSupplyToIm() {
        ApiRequests.postRequest(ApiManager.getInstance().getPushSupplyToImUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_supplier_seller_id"))//供应商的sellerId
                .params(ParamKeys.SUPPLY_ID, supplyDetail.getSupply_id())
                .params(ParamKeys.SELLER_ID_PARAM, PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_purchaser_seller_id"))//采购商的sellerId
                .execute(new com.app.framework.http.callback.HttpCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                    @Override
                    public void onSuccess(BaseResponse data, Call call, Response response) {
                        // A return state of 1 means the push was accepted; any other state shows
                        // the server's return data as a toast.
                        if (data.getReturnState() == 1) {
                            // Both chat screens are closed before the message is sent, and the top
                            // activity used afterwards is read after these two calls.
                            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                            ActivityStack.getInstance().finishActivity(IMSupplyActivity.class);

                            String supplierSid = PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_supplier_seller_id");
                            String from = supplyDetail.getSeller_id();

                            String to = PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_purchaser_seller_id");

                            // The message carries the listing's title, number and id, the supplier
                            // seller id, the purchaser seller id as recipient and the listing's
                            // seller id as sender.
                            MLSupplyDemandMessage message = MLSupplyDemandMessage.createMessage(supplyDetail.getSupply_title(), supplyDetail.getSupply_no(), supplierSid, to, from, "1", supplyDetail.getSupply_id(), "1");
                            IMHelper.getInstance().sendMessageToGroup(Core.getInstance().getTopActivity(), message, PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("group_id"));
                            // Closes whatever Core reports as the top activity once the message
                            // has been handed to the IM helper.
                            Core.getInstance().getTopActivity().finish();
                        } else {
                            ToastUtils2.showToast(data.getReturnData().toString());
                        }
                    }
                });
    }

    /**
     * Chooses the right button's label and visibility from the checked status: "0", "1", "2" and
     * "4" show it, "8" and any unknown status hide it.
     */
    public String resolveRightButton(String checkedStatus) {
        String msg = "";
        if (checkedStatus.equals("0")) {
            msg = "";
            supplyDetailsRightButtonTV.setVisibility(View.VISIBLE);
        } else if (checkedStatus.equals("1")) {
            msg = "";
            supplyDetailsRightButtonTV.setVisibility(View.VISIBLE);
        } else if (checkedStatus.equals("2")) {
            msg = "";
            supplyDetailsRightButtonTV.setVisibility(View.VISIBLE);
        } else if (checkedStatus.equals("4")) {
            msg = "";
            supplyDetailsRightButtonTV.setVisibility(View.VISIBLE);
        } else if (checkedStatus.equals("8")) {
            msg = "";
            supplyDetailsRightButtonTV.setVisibility(View.GONE);
        } else {
            supplyDetailsRightButtonTV.setVisibility(View.GONE);
        }

        return msg;
    }

    /**
     * Maps the supply type codes "1", "2", "4", "8" and "16" to a label, with a fallback for any
     * other code.
     */
    public String getSupplyTypeLabel(String supplyType) {
        String msg = "";
        if (supplyType.equals("1")) {
            msg = "";
        } else if (supplyType.equals("2")) {
            msg = "";
        } else if (supplyType.equals("4")) {
            msg = "";
        } else if (supplyType.equals("8")) {
            msg = "";
        } else if (supplyType.equals("16")) {
            msg = "";
        } else {
            msg = "";
        }
        return msg;
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Handles the edit, right-hand action and share clicks. SafeClickListener receives each click
     * and calls onSafeClick, which switches on the view id.
     */
    public class ButtonClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            // One intent to the publish screen is prepared for every click, but only the edit and
            // status "0"/"1" paths start it.
            Intent intent = new Intent(Core.getInstance(), PublishSupplyActivity.class);
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.supplyDetailsLeftButtonTV:

                    // The edit path marks the launch with the "anewEdit" action and passes the
                    // item received from the launching intent.
                    bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supplyItem);

                    intent.putExtra(ParamKeys.ACTION_EXTRA, "anewEdit");
                    intent.putExtras(bundle);
                    Core.getInstance().getTopActivity().startActivity(intent);

                    break;
                case R.id.supplyDetailsRightButtonTV:
                    // Status "0" or "1" opens the publish screen without an action extra. Status
                    // "2" or "4" posts a stop request, and "8" posts a resume request. Each
                    // successful request reloads the details so the buttons follow the new status.
                    String status = supplyDetail.getChecked_status();

                    if (status.equals("1") | status.equals("0")) {
                        bundle.putSerializable(ParamKeys.SUPPLY_ITEM, supplyItem);
                        intent.putExtras(bundle);
                        Core.getInstance().getTopActivity().startActivity(intent);
                    } else if ((supplyDetail.getChecked_status().equals("2")) | (supplyDetail.getChecked_status().equals("4"))) {
                        ApiRequests.postRequest(ApiManager.getInstance().getStopSupplyUrl())
                                .params(ParamKeys.SELLER_ID_PARAM, supplyDetail.getSeller_id())
                                .params(ParamKeys.SUPPLY_ID, supplyDetail.getSupply_id())
                                .execute(new com.app.framework.http.callback.HttpCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse data, Call call, Response response) {
                                        if (data.getReturnState() == 1) {
                                            LogUtils.info("");
                                            // Reloading refreshes supplyDetail and rebuilds the
                                            // views and share board from the server's new status.
                                            loadSupplyDetails();
                                        } else {
                                            LogUtils.info(data.getReturnData().toString());
                                        }
                                    }
                                });
                    }

                    if (supplyDetail.getChecked_status().equals("8")) {
                        ApiRequests.postRequest(ApiManager.getInstance().getResumeSupplyUrl())
                                .params(ParamKeys.SELLER_ID_PARAM, supplyDetail.getSeller_id())
                                .params(ParamKeys.SUPPLY_ID, supplyDetail.getSupply_id())
                                .execute(new com.app.framework.http.callback.HttpCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse data, Call call, Response response) {
                                        if (data.getReturnState() == 1) {
                                            LogUtils.info("");
                                            loadSupplyDetails();
                                        } else {
                                            LogUtils.info(data.getReturnData().toString());
                                        }
                                    }
                                });
                    }

                    break;

                case R.id.ivSwitchOption:
                    // When no user id is stored, a login tip is shown instead of the share board.
                    if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("")) {
                        ToastUtils2.showLoginTip(mContext);
                    } else {
                        // shareListener is set together with shareAction in initShareBoard, so a
                        // non-null value means the board exists; before the first load succeeds
                        // the click does nothing.
                        if (shareListener != null) {
                            ShareBoardConfig config = new ShareBoardConfig();
                            // Opens the board centred on screen rather than at its default
                            // position.
                            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                            shareAction.open(config);
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share API so its share and auth callbacks fire after
        // returning from another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // The Tencent instance is only forwarded results when shareHelper has created one.
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reports share outcomes as toasts. It is static and holds the activity through a weak
     * reference, so the share SDK does not keep a finished screen alive; get() may then return
     * null.
     */
    private static class ShareResultListener implements UMShareListener {
        private WeakReference<SupplyDetailsActivity> activityRef;

        private ShareResultListener(SupplyDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // On share start it requests platform user info; every auth callback only writes an
            // empty debug log.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                    LogUtils.debug("");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    LogUtils.debug("");
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    LogUtils.debug("");
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    LogUtils.debug("");
                }
            });

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WeChat favorites always gets a toast. Other platforms get one unless they are in the
            // excluded list below.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(activityRef.get(), platform + "", Toast.LENGTH_SHORT).show();
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(activityRef.get(), platform + "", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors use the same exclusion list as results, and the throwable's message is logged
            // only when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(activityRef.get(), platform + "", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancellation shows a toast for every platform, with no exclusions.
            Toast.makeText(activityRef.get(), platform + "", Toast.LENGTH_SHORT).show();
        }
    }
}
