/*
 * Shows one purchase request as a list of stacked sections and lets the user edit, end, delete,
 * share or push it into an IM group. On a normal launch, initListener wires a vlayout
 * DelegateAdapter to the RecyclerView and calls registerHomeWatcher. That call posts the seller
 * and request ids and, on success, stores the returned RequestDetail, rebuilds every section in
 * order through buildAdapters, and prepares the share board. The stored requestDetail is shared
 * state read by the click handlers, the button updaters, the share callback and the IM push, so
 * those paths expect a load to have finished. An IM_TYPE extra of 0 switches to an IM mode with a
 * push button in place of the edit bar and the contact sections, and push launches of type 1102 or
 * 1103 are handed to MainActivity instead.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.bean.NeedsEditInfo;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.im.activity.IMPurchaseActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.message.MLSupplyDemandMessage;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsEditActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineContactsFootAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineContactsFootTopAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineDetailsBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineDetailsBodyStdAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineDetailsFootAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineDetailsHeadAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.MineDetailsTopAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.titleBarView.TitleBarPosition;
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

public class PurchasingMineDetailsActivity extends BaseActivity {
    @BindView(R.id.mineDetailsRV)
    RecyclerView mineDetailsRV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.rightTV)
    TextView rightTV;
    @BindView(R.id.editLL)
    LinearLayout editLL;
    @BindView(R.id.imPurchasePushTV)
    TextView imPurchasePushTV;

    /**
     * Push type from the intent, 0 when the extra is absent; only 1102 and 1103 change the flow,
     * and both redirect to MainActivity.
     */
    private int fromPushType;
    /**
     * True when the intent carries "is_from_jpush_tag"; in that case initListener sets up no list,
     * load or click listeners here.
     */
    private boolean isFromJpush = false;
    /**
     * Holds the section adapters in display order; it is cleared and refilled on each successful
     * detail load.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Latest loaded detail, replaced on each registerHomeWatcher success and read by the actions,
     * the button labels, the share link and the IM push.
     */
    private RequestDetail requestDetail;

    /**
     * Created in initShare; onActivityResult also takes its Tencent instance from here.
     */
    private ShareManager shareHelper;
    /**
     * Non-null only after initShare has run, which onTitleBarClick uses as the sign that the share
     * board can be opened.
     */
    private UMShareListener shareListener;
    private ShareAction shareAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_details_r;
    }

    @Override
    public void initListener() {
        setTitle("求购信息");
        isFromJpush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        fromPushType = getIntent().getIntExtra(ParamKeys.PUSH_TYPE, 0);

        // This branch starts no detail load; for the two handled push types it passes the target
        // seller id, request id and push type on to MainActivity with role-switch flags, then
        // closes this screen.
        if (isFromJpush) {
            if (fromPushType == 1103 || fromPushType == 1102) {
                Intent intent = new Intent(PurchasingMineDetailsActivity.this, MainActivity.class).putExtra("is_temporary_tag", true).putExtra("is_switch_role", true);
                intent.putExtra(ParamKeys.TARGET_SELLER_ID, getIntent().getStringExtra(ParamKeys.TARGET_SELLER_ID));
                intent.putExtra(ParamKeys.REQUEST_ID, getIntent().getStringExtra(ParamKeys.REQUEST_ID));
                intent.putExtra(ParamKeys.PUSH_TYPE, fromPushType);
                startActivity(intent);
                finish();
            }
        } else {
            //初始化vlayout
            VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
            // The false flag gives each sub-adapter its own item view types instead of sharing
            // them across adapters.
            delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
            mineDetailsRV.setLayoutManager(virtualLayoutManager);
            mineDetailsRV.setAdapter(delegateAdapter);
            // First load of the details; the same call refreshes the screen after a request is
            // ended or deleted.
            registerHomeWatcher();
            // IM mode is IM_TYPE 0; a missing extra reads as -1 and keeps the normal mode with the
            // edit bar.
            if (getIntent().getIntExtra(ParamKeys.IM_TYPE, -1) == 0) {
                imPurchasePushTV.setVisibility(View.VISIBLE);
                editLL.setVisibility(View.GONE);
            }
            // Each view gets its own listener instance, and the one class dispatches by view id.
            leftTV.setOnClickListener(new ActionClickListener());
            rightTV.setOnClickListener(new ActionClickListener());
            imPurchasePushTV.setOnClickListener(new ActionClickListener());
        }
    }

    /**
     * SafeClickListener delivers clicks to onClick5, where the three action views are told apart
     * by id.
     */
    public class ActionClickListener extends SafeClickListener {
        @Override
        protected void onClick5(View v) {
            String checked_status;
            switch (v.getId()) {
                case R.id.leftTV:
                    publishNeeds(true);
                    break;
                case R.id.rightTV:

                    // The status picks the action that matches the label updateRightButton gave
                    // the button: "0" or "1" edits, "2" or "4" ends, "8" deletes.
                    checked_status = requestDetail.getChecked_status();
                    // The single | evaluates both equals calls, which gives the same result as ||
                    // here because equals has no side effect.
                    if (checked_status.equals("0") | checked_status.equals("1")) {
                        publishNeeds(false);
                    }
                    if (checked_status.equals("2") | checked_status.equals("4")) {
                        // Ending asks for confirmation first; a cancelled dialog sends nothing and
                        // is not dismissed here.
                        DialogManager.getInstance().showConfirmDialog("结束需求!", "你确定结束该需求?", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    ApiRequests.post(ApiManager.getInstance().getFinishRequestUrl())//结束
                                            .params(ParamKeys.TARGET_SELLER_ID, requestDetail.getSeller_id())
                                            .params(ParamKeys.REQUEST_ID, requestDetail.getRequest_id())
                                            .execute(new ResultCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse baseResponse, Call call, okhttp3.Response response) {
                                                    if (baseResponse.getReturnState() == 1) {
                                                        // A successful end reloads the details, so the
                                                        // sections and button labels reflect the new status;
                                                        // other return states only log the return data.
                                                        registerHomeWatcher();
                                                    } else {
                                                        LogUtils.log(baseResponse.getReturnData().toString());
                                                    }
                                                }
                                            });
                                    // The dialog closes as soon as the request is sent, without
                                    // waiting for the response.
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                    if (checked_status.equals("8")) {
                        // Deleting follows the same confirm, post and reload steps as ending,
                        // against the delete URL.
                        DialogManager.getInstance().showConfirmDialog("删除需求!", "你确定删除该需求?", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    ApiRequests.post(ApiManager.getInstance().getDeleteRequestUrl())//删除
                                            .params(ParamKeys.TARGET_SELLER_ID, requestDetail.getSeller_id())
                                            .params(ParamKeys.REQUEST_ID, requestDetail.getRequest_id())
                                            .execute(new ResultCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse baseResponse, Call call, okhttp3.Response response) {
                                                    if (baseResponse.getReturnState() == 1) {
                                                        // A successful delete reloads the details; other
                                                        // return states only log the return data.
                                                        registerHomeWatcher();
                                                    } else {
                                                        LogUtils.log(baseResponse.getReturnData().toString());
                                                    }
                                                }
                                            });
                                    dialog.dismiss();
                                }
                            }
                        });
                    }

                    break;
                case R.id.imPurchasePushTV:
                    // Only reachable in IM mode, where this view is made visible.
                    sendImMessage();
                    break;
            }
        }
    }

    // Loads the request details and rebuilds the list
    private void registerHomeWatcher() {
        // Loads the request details and rebuilds the list. The seller id comes from the
        // "im_purchaser_seller_id" preference in IM mode and from the stored SELLER_ID otherwise,
        // and the target seller and request ids come from the intent. Errors and failures are
        // ignored and leave the previous list in place.
        ApiRequests.post(ApiManager.getInstance().getRequestDetailUrl())
                .params(ParamKeys.SELLER_ID, getIntent().getIntExtra(ParamKeys.IM_TYPE, -1) == 0 ? PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id") : PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_SELLER_ID, getIntent().getStringExtra(ParamKeys.TARGET_SELLER_ID))
                .params(ParamKeys.REQUEST_ID, getIntent().getStringExtra(ParamKeys.REQUEST_ID))
                .execute(new JsonCallback<RequestDetail>(getActivity()) {
                    @Override
                    protected void onError(okhttp3.Call call, Response response, Exception e) {
                    }

                    @Override
                    protected void onSuccess(RequestDetail requestDetail, Call call) {
                        // Clearing before adding stops repeated loads from stacking duplicate
                        // sections.
                        delegateAdapter.clear();
                        delegateAdapter.notifyDataSetChanged();
                        // Stored before buildAdapters runs, because buildAdapters reads the field
                        // and not this callback parameter.
                        PurchasingMineDetailsActivity.this.requestDetail = requestDetail;
                        //head
                        delegateAdapter.addAdapter(new MineDetailsTopAdapter(new LinearLayoutHelper(), requestDetail, PurchasingMineDetailsActivity.this));
                        //process the data and set adapters
                        buildAdapters();
                        // The share board is rebuilt after every successful load, and the share
                        // click reads requestDetail at click time.
                        initShare();
                    }

                    @Override
                    protected void onFailure(int errno, String msg, okhttp3.Call call) {

                    }
                });

    }

    private void buildAdapters() {
        // DelegateAdapter shows sub-adapters in the order they are added. For example, two sellers
        // with 3 and 1 goods give top, foot, then head, body, spec, body, spec, body, spec, head,
        // body, spec: 12 sections, plus 2 contact sections outside IM mode.
        delegateAdapter.addAdapter(new MineDetailsFootAdapter(new LinearLayoutHelper(), requestDetail));

        if (requestDetail.getSeller_info() != null) {
            for (int i = 0; i < requestDetail.getSeller_info().size(); i++) {
                RequestDetail.SellerInfo sellerInfo = requestDetail.getSeller_info().get(i);
                // Each seller gets one header, followed by a body and a spec section for each of
                // its goods.
                delegateAdapter.addAdapter(new MineDetailsHeadAdapter(this, new LinearLayoutHelper(), sellerInfo));
                List<RequestDetail.SellerInfo.SellerGoods> sellerGoodses = sellerInfo.getGoods_info();
                for (int j = 0; j < sellerGoodses.size(); j++) {
                    MineDetailsBodyAdapter bodyAdapter = new MineDetailsBodyAdapter(this, new LinearLayoutHelper(), sellerGoodses.get(j), requestDetail.getSeller_info().get(i));
                    delegateAdapter.addAdapter(bodyAdapter);
                    MineDetailsBodyStdAdapter bodyStdAdapter = new MineDetailsBodyStdAdapter(this, new LinearLayoutHelper(), sellerGoodses.get(j).getGoods_std_info(), sellerGoodses.get(j), requestDetail.getSeller_info().get(i));
                    delegateAdapter.addAdapter(bodyStdAdapter);
                    // Links the body section to the spec section added right after it for the same
                    // goods item.
                    bodyAdapter.setStdAdapter(bodyStdAdapter);
                }
            }
        }
        // Contact sections and the button labels are built only outside IM mode, where the edit
        // bar is visible.
        if (getIntent().getIntExtra(ParamKeys.IM_TYPE, -1) != 0) {
            // Five columns with equal weights of 20, summing to 100, so each contact cell takes
            // one fifth of the row.
            GridLayoutHelper gridHelper = new GridLayoutHelper(5);
            gridHelper.setWeights(new float[]{20, 20, 20, 20, 20});
            delegateAdapter.addAdapter(new MineContactsFootTopAdapter(new LinearLayoutHelper(), requestDetail));
            delegateAdapter.addAdapter(new MineContactsFootAdapter(this, gridHelper, requestDetail));
            updateRightButton();
            updateLeftButton();
        }
    }

    /**
     * The left button shows only for status "4" or "8"; its click calls publishNeeds(true).
     */
    private void updateLeftButton() {
        if (requestDetail.getChecked_status().equals("4") || requestDetail.getChecked_status().equals("8")) {
            leftTV.setVisibility(View.VISIBLE);
        } else {
            leftTV.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the status to the right button's label and visibility; any other status leaves both as
     * they were. Status "4" also puts a share icon on the title bar, which is what onTitleBarClick
     * reacts to.
     */
    private void updateRightButton() {
        String checked_status = requestDetail.getChecked_status();
        switch (checked_status) {
            case "0":
                rightTV.setText("　编辑　");
                rightTV.setVisibility(View.VISIBLE);

                break;
            case "1":
                rightTV.setText("　编辑　");
                rightTV.setVisibility(View.VISIBLE);
                break;
            case "2":
                rightTV.setText("　结束　 ");
                rightTV.setVisibility(View.VISIBLE);
                break;
            case "4":
                rightTV.setText("　结束　 ");
                rightTV.setVisibility(View.VISIBLE);
                getTitleBar().setRightImage(R.drawable.icon_share_dark);
                break;
            case "8":
                // For "8" the button is hidden, so the delete label is set but not shown.
                rightTV.setVisibility(View.GONE);
                rightTV.setText("　删除　");
                break;
        }
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition type) {
        super.onTitleBarClick(v, type);
        // The share board opens centred, and only once initShare has created shareListener and
        // shareAction after a successful load.
        if (type == TitleBarPosition.right) {
            if (shareListener != null) {
                ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                shareAction.open(shareBoardConfig);
            }
        }
    }

    /**
     * Fetches the editable form of the current request and opens the editor. The flag goes out as
     * "is_skip_from_my_purchase": true from the left button, false from the right. Errors and
     * failures are ignored, so nothing opens.
     */
    private void publishNeeds(final Boolean flagFromMyPurchase) {
        ApiRequests.post(ApiManager.getInstance().getRequestEditUrl())
                .params(ParamKeys.TARGET_SELLER_ID, requestDetail.getSeller_id())
                .params(ParamKeys.REQUEST_ID, requestDetail.getRequest_id())
                .execute(new JsonCallback<NeedsEditInfo>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected void onError(okhttp3.Call call, Response response, Exception e) {
                    }

                    @Override
                    protected void onSuccess(NeedsEditInfo needsEditInfo, Call call) {
                        Bundle bundle = new Bundle();
                        // The edit info travels to the editor as a Serializable extra under
                        // REQUEST_INFO.
                        bundle.putSerializable(ParamKeys.REQUEST_INFO, needsEditInfo);
                        // Starts the editor from whichever activity Core reports as current, not
                        // necessarily this one.
                        Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), PublishNeedsEditActivity.class).putExtra("is_skip_from_my_purchase", flagFromMyPurchase).putExtras(bundle));
                    }

                    @Override
                    protected void onFailure(int errno, String msg, okhttp3.Call call) {
                    }
                });
    }

    /**
     * Pushes the current request to a supplier through IM, using the purchaser user, purchaser
     * seller and supplier seller ids stored in preferences. On success it closes the conversation
     * and purchase screens, sends a supply-demand message to the group whose id is stored under
     * "group_id", and finishes the current activity. Otherwise it toasts the server's return data.
     */
    private void sendImMessage() {
        ApiRequests.post(ApiManager.getInstance().getPushRequestUrl())
                .params(ParamKeys.BUYER_USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getContext()).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.REQUEST_ID, requestDetail.getRequest_id())
                .params(ParamKeys.TARGET_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                .execute(new ResultCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, okhttp3.Response response) {
                        if (baseResponse.getReturnState() == 1) {
                            // Both IM screens are removed from the activity stack before the
                            // message is sent.
                            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                            ActivityStack.getInstance().finishActivity(IMPurchaseActivity.class);
                            String supplierSellerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id");
                            String sellerId = requestDetail.getSeller_id();
                            String purchaserSellerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id");
                            // The message carries the request title, number and id plus the
                            // supplier, purchaser and request-owner seller ids.
                            MLSupplyDemandMessage demandMessage = MLSupplyDemandMessage.createMessage(requestDetail.getRequest_title(), requestDetail.getRequest_no(), supplierSellerId, purchaserSellerId, sellerId, "2", requestDetail.getRequest_id(), "1");

                            IMHelper.getInstance().sendMessageToGroup(Core.getInstance().getCurrentActivity(), demandMessage, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("group_id"));
                            Core.getInstance().getCurrentActivity().finish();
                        } else {
                            ToastUtils2.showToast(baseResponse.getReturnData().toString());
                        }
                    }
                });
    }

    //===============share========================
    private void initShare() {
        // Builds the share objects. The board lists three WeChat targets, and clicking one builds
        // a link and hands it, with the title and description, to ShareManager.
        shareHelper = new ShareManager();
        shareListener = new WeakShareListener(this);

        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // The link is ShareUrls.shareUrl followed by seller_id and request_id of
                        // the request, then login_seller_id and login_user_id of the logged-in
                        // user from preferences.
                        String shareLinkUrl_seller = ShareUrls.shareUrl + "seller_id=" + requestDetail.getSeller_id() + "&request_id=" + requestDetail.getRequest_id()
                                + "&login_seller_id=" + PreferenceHelper.getInstance(PurchasingMineDetailsActivity.this).getString(ParamKeys.SELLER_ID) + "&login_user_id=" + PreferenceHelper.getInstance(PurchasingMineDetailsActivity.this).getString(ParamKeys.USER_ID);
                        // Concatenating onto "" turns a null title or description into the text
                        // "null" instead of passing null on.
                        String shareTitle = "" + requestDetail.getRequest_title();
                        String shareDescription = "" + requestDetail.getDescrption();
                        // Each WeChat target maps to its own index for shareWebpage: 0 for WEIXIN,
                        // 1 for WEIXIN_CIRCLE, 2 for WEIXIN_FAVORITE.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            shareHelper.shareWebpage(0, shareTitle, shareDescription, shareLinkUrl_seller);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            shareHelper.shareWebpage(1, shareTitle, shareDescription, shareLinkUrl_seller);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, shareTitle, shareDescription, shareLinkUrl_seller);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), shareTitle, shareDescription, shareLinkUrl_seller, null);
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            // For Qzone, every request picture URL is collected in list order and
                            // shared alongside the link.
                            List<RequestDetail.RequestPicture> picDatas = requestDetail.getRequest_pic_info();
                            ArrayList<String> urlData = new ArrayList<>();
                            for (int i = 0; i < picDatas.size(); i++) {
                                urlData.add(picDatas.get(i).getImage_url());
                            }
                            shareHelper.shareImagesToQzone(shareTitle, shareDescription, shareLinkUrl_seller, urlData);
                        }
                    }
                });
    }

    /**
     * Share result listener that reaches the activity through a WeakReference. onStart asks Umeng
     * for platform info with empty callbacks, while onResult and onError give the user feedback.
     */
    private class WeakShareListener implements UMShareListener {
        private WeakReference<PurchasingMineDetailsActivity> activityRef;

        private WeakShareListener(PurchasingMineDetailsActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(final SHARE_MEDIA share_media) {
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), share_media, new UMAuthListener() {
                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }

                @Override
                public void onStart(SHARE_MEDIA platform) {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE is matched by enum name and gets a saved message instead of the
            // shared one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSuccess(getActivity(), "收藏成功啦");
            } else {
                // Every other platform gets the success toast unless it is one of the listed ones.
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
                    Toaster.showSuccess(getActivity(), "分享成功啦");
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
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
                // The error is logged only for platforms outside the list and only when a
                // throwable is present.
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go first to Umeng, then to ShareManager's Tencent instance when it has one.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }
}
