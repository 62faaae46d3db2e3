/*
 * Shows the details of one supply record in a single RecyclerView assembled from a stack of
 * vlayout sub-adapters, and offers edit, push-to-chat and share actions. initListener installs the
 * VirtualLayoutManager and DelegateAdapter and then posts the detail request. Its success callback
 * stores the RequestDetail in detail, appends the sections in display order, and prepares sharing.
 * A FROM_TYPE extra of 0 marks the chat flow: it swaps the edit bar for the push button, picks a
 * different stored seller id, and skips the contact sections and status buttons. Every click
 * handler and the share board read detail, so they depend on a successful load first.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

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
import cn.hs.com.wovencloud.data.net.bean.NeedsEditBean;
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
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.PreferenceHelper;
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

/**
 * 需求信息-供应
 */
public class SupplyingMineDetailsActivity extends BaseActivity {
    @BindView(R.id.mineDetailsSV)
    RecyclerView mineDetailsSV;
    @BindView(R.id.leftTV)
    TextView leftTV;
    @BindView(R.id.rightTV)
    TextView rightTV;
    @BindView(R.id.editLL)
    LinearLayout editLL;
    @BindView(R.id.imSupplyPushTV)
    TextView imSupplyPushTV;
    /**
     * Null until the detail request succeeds; read by the status buttons, the edit and push
     * requests, and the share URL.
     */
    private RequestDetail detail;
    private DelegateAdapter delegateAdapter;
    /**
     * Assigned only in initShare, so onTitleBarClick can use it as the sign that loading finished
     * and shareAction exists.
     */
    private UMShareListener shareListener;
    private ShareAction shareAction;
    /**
     * Performs the web page and Qzone shares chosen on the board and exposes getTencent for
     * onActivityResult.
     */
    private ShareManager shareHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_details_s;
    }

    @Override
    public void initListener() {
        setTitle("供应信息");
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        // With false as the second argument, each sub-adapter keeps its own view types instead of
        // sharing one type space.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mineDetailsSV.setLayoutManager(layoutManager);
        mineDetailsSV.setAdapter(delegateAdapter);
        // Must come after the adapter is attached, because the success callback adds sub-adapters
        // straight into delegateAdapter.
        registerHomeWatcher();

        // The default of -1 applies when FROM_TYPE is missing, so only an explicit 0 switches to
        // the chat layout.
        if(getIntent().getIntExtra(ParamKeys.FROM_TYPE,-1) == 0) {
            imSupplyPushTV.setVisibility(View.VISIBLE);
            editLL.setVisibility(View.GONE);
        }


        // ClickHandler dispatches on view id; only leftTV and imSupplyPushTV have their own cases.
        leftTV.setOnClickListener(new ClickHandler());
        rightTV.setOnClickListener(new ClickHandler());
        imSupplyPushTV.setOnClickListener(new ClickHandler());
    }

    private void registerHomeWatcher() {
        // The chat flow sends the seller id stored under im_purchaser_seller_id, and every other
        // entry uses the one under SELLER_ID; TARGET_SELLER_ID and RECORD_ID are forwarded from
        // the intent unchanged.
        ApiRequests.postRequest(ApiManager.getInstance().getSupplyDetailUrl())
                .params(ParamKeys.SELLER_ID,getIntent().getIntExtra(ParamKeys.FROM_TYPE,-1) == 0?
                        PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"):
                        PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.TARGET_SELLER_ID,getIntent().getStringExtra(ParamKeys.TARGET_SELLER_ID))
                .params(ParamKeys.RECORD_ID,getIntent().getStringExtra(ParamKeys.RECORD_ID))
                .execute(new JsonCallback<RequestDetail>(getActivity()) {
                    @Override
                    protected void onSuccess(RequestDetail data, Call call) {
                        // Clearing first means a second successful load rebuilds the sections
                        // instead of appending a duplicate stack; the notify makes the list drop
                        // the old rows immediately.
                        delegateAdapter.clear();
                        delegateAdapter.notifyDataSetChanged();
                        // Must be set before buildAdapters and initShare, which both read the
                        // field rather than the callback argument.
                        detail = data;
                        //0. Top 采购需求信息
                        delegateAdapter.addAdapter(new MineDetailsTopAdapter(new LinearLayoutHelper(), data));
                        //1. 中间采购商，商品信息，及规格
                        buildAdapters();
                        initShare();

                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Appends the remaining sections after the top one, so the order of addAdapter calls is the
     * on-screen order. That order is: the foot, then for each seller a head followed by a body and
     * a spec section per goods item, then the contact pair outside the chat flow. Example: two
     * sellers with 1 and 3 goods add 1 + (1 + 2) + (1 + 6) = 11 sections before the contact
     * sections.
     */
    private void buildAdapters() {
        //2. Foot 采购说明和附件图片
        delegateAdapter.addAdapter(new MineDetailsFootAdapter(new LinearLayoutHelper(), detail));

        //供应信息
        if(detail.getSeller_info() !=null) {
            // A null seller list skips all supply sections, but each seller's goods list is
            // iterated directly and must be non-null.
            for (int i = 0; i < detail.getSeller_info().size(); i++) {
                RequestDetail.SellerInfo sellerInfo = detail.getSeller_info().get(i);

                delegateAdapter.addAdapter(new MineDetailsHeadAdapter(this, new LinearLayoutHelper(), sellerInfo));
                List<RequestDetail.SellerInfo.SellerGoods> goods = sellerInfo.getGoods_info();
                for (int g = 0; g < goods.size(); g++) {
                    MineDetailsBodyAdapter mineDetailsBodyAdapter = new MineDetailsBodyAdapter(this, new LinearLayoutHelper(),
                            goods.get(g),
                            detail.getSeller_info().get(i));
                    delegateAdapter.addAdapter(mineDetailsBodyAdapter);
                    MineDetailsBodyStdAdapter bodyStdAdapter = new MineDetailsBodyStdAdapter(this,
                            new LinearLayoutHelper(),
                            goods.get(g).getGoods_std_info(),
                            goods.get(g),
                            detail.getSeller_info().get(i));
                    delegateAdapter.addAdapter(bodyStdAdapter);
                    // Gives the body section a reference to the spec section added just after it
                    // for the same goods item.
                    mineDetailsBodyAdapter.setStdAdapter(bodyStdAdapter);
                }
            }
        }


        // Contact sections and status buttons are built only outside the chat flow; with FROM_TYPE
        // 0 both buttons stay inside the already hidden edit bar.
        if(!(getIntent().getIntExtra(ParamKeys.FROM_TYPE,-1) == 0)) {
            //3. Foot 联系信息
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
            gridLayoutHelper.setWeights(new float[]{20, 20, 20,
                    20, 20});
            delegateAdapter.addAdapter(new MineContactsFootTopAdapter(new LinearLayoutHelper(), detail));
            delegateAdapter.addAdapter(new MineContactsFootAdapter(this, gridLayoutHelper, detail));


            // Both helpers call equals or switch on getChecked_status, so the status must be
            // non-null here.
            updateRightButton();
            updateLeftButton();
        }
    }

    /**
     * Status "4" or "8" shows the left button, which opens the republish edit form; every other
     * status hides it.
     */
    private void updateLeftButton() {
        if (detail.getChecked_status().equals("4") || detail.getChecked_status().equals("8")) {
            leftTV.setVisibility(View.VISIBLE);
        } else {
            leftTV.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the record status onto the right button. "0" and "1" get the edit label, "2" and "4"
     * the end label, "8" hides it, and an unknown status leaves it as laid out. Labels are padded
     * with full-width spaces to widen the button.
     */
    private void updateRightButton() {
        switch (detail.getChecked_status()) {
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
                // Only status "4" puts the share icon on the title bar, giving its right side a
                // visible target for onTitleBarClick.
                getTitleBar().setRightImage(R.drawable.icon_share_dark);
                break;
            case "8":
                rightTV.setVisibility(View.GONE);
                rightTV.setText("　删除　");
                break;

            default:
                break;
        }

    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition s) {
        super.onTitleBarClick(v, s);
        // The board opens only for taps on the right of the title bar, and only after initShare
        // has run; shareListener is the readiness check because shareAction is created right after
        // it.
        if (s == TitleBarPosition.right && shareListener != null) {
            ShareBoardConfig config = new ShareBoardConfig();
            config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
            shareAction.open(config);
        }
    }

    /**
     * Receives taps for all three action views through onSafeClick and picks the action by the
     * tapped view's id.
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.leftTV:
                    //重新采购
                    openPublishEdit(true);
                    break;
                case R.id.imSupplyPushTV:
                    sendDemandMessage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fetches the editable form of this request and opens PublishNeedsEditActivity with it. The
     * Core current activity serves both as the callback context and as the launcher. The boolean
     * is passed through as the is_skip_from_my_purchase extra.
     */
    private void openPublishEdit(final Boolean isFromRecentPurchase) {
        ApiRequests.postRequest(ApiManager.getInstance().getRequestEditUrl())
                .params(ParamKeys.TARGET_SELLER_ID, detail.getSeller_id())
                .params(ParamKeys.REQUEST_ID, detail.getRequest_id())
                .execute(new JsonCallback<NeedsEditBean>(Core.getInstance().getCurrentActivity()) {

                    @Override
                    protected void onSuccess(NeedsEditBean data, Call call) {
                        Bundle bundle = new Bundle();
                        // The whole NeedsEditBean travels as a Serializable extra under EDIT_INFO
                        // for the edit screen to read.
                        bundle.putSerializable(ParamKeys.EDIT_INFO, data);
                        Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), PublishNeedsEditActivity.class)
                                .putExtra("is_skip_from_my_purchase", isFromRecentPurchase)
                                .putExtras(bundle));
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Pushes this record into the group chat. The request carries the user, seller and target
     * seller ids that the chat screens stored in preferences, plus the request id from detail.
     */
    private void sendDemandMessage() {
        ApiRequests.postRequest(ApiManager.getInstance().getPushSupplyUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(AppContext.getInstance().getAppContext()).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.REQUEST_ID, detail.getRequest_id())
                .params(ParamKeys.TARGET_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id"))
                .execute(new ResponseCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    public void onSuccess(BaseResponse data, Call call, Response response) {
                        // Return state 1 is the only success path; any other value shows the
                        // server's return data as a toast and keeps this screen open.
                        if (data.getReturnState() == 1) {
                            // Closing the conversation and chat-purchase screens first means the
                            // message is sent from whatever activity Core then reports as current.
                            ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                            ActivityStack.getInstance().finishActivity(IMPurchaseActivity.class);
                            String supplier_sellerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_supplier_seller_id");
                            String demand_sellerId = detail.getSeller_id();
                            // The value passed as user_id is read from the im_purchaser_seller_id
                            // preference.
                            String user_id = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id");
                            final MLSupplyDemandMessage message = MLSupplyDemandMessage.createMessage(detail.getRequest_title(),
                                    detail.getRequest_no(),
                                    supplier_sellerId, user_id, demand_sellerId, "1", detail.getRequest_id(), "1");
                            // The target group is the id stored under group_id; the message
                            // carries the request title, number and id together with the three
                            // seller ids read above.
                            IMHelper.getInstance().sendMessageToGroup
                                    (Core.getInstance().getCurrentActivity(), message, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("group_id"));
                            //关闭页面
                            Core.getInstance().getCurrentActivity().finish();
                        } else {
                            ToastUtils2.showToast(data.getReturnData().toString());
                        }
                    }
                });

    }

    /**
     * Reacts to share outcomes. A WEIXIN_FAVORITE result shows its own toast, a result on one of
     * the listed platforms shows nothing, and any other result shows the success toast. Errors are
     * logged only for platforms outside that list. The activity is held through a WeakReference,
     * whose get may return null once it is collected.
     */
    private class ShareListener implements UMShareListener {
        private WeakReference<SupplyingMineDetailsActivity> mActivity;

        private ShareListener(SupplyingMineDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // On start it asks UMShareAPI for the platform's user info; all four auth callbacks
            // are empty, so the reply is not used.
            UMShareAPI.get(mActivity.get()).getPlatformInfo(mActivity.get(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                }

                @Override
                public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA media, int i) {
                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // Compared by enum name, so the favorite target gets a different toast text from
            // ordinary shares.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(getActivity(), "收藏成功啦");
            } else {
                // Platforms in this list get no toast at all; every platform outside it shows the
                // success toast.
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
                    Toaster.showSeekBar(getActivity(), "分享成功啦");
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs only when a throwable is present and the platform is outside the same list used
            // in onResult.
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
                    && platform != SHARE_MEDIA.EVERNOTE && t != null) {
                com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

    }


    /**
     * Creates the share helper, the listener and the board. The board lists WEIXIN, WEIXIN_CIRCLE
     * and WEIXIN_FAVORITE. A tap builds the share URL from the record and the stored login ids and
     * hands the actual share to ShareManager.
     */
    private void initShare() {
        shareHelper = new ShareManager();
        shareListener = new ShareListener(this);
        shareAction = new ShareAction(this) //传入context
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA platform) {
                // The ids are appended directly after ShareUrls.shareUrl as query pairs. Example:
                // seller 12 and request 34 give shareUrl +
                // "seller_id=12&request_id=34&login_seller_id=…".
                String url = ShareUrls.shareUrl + "seller_id=" + detail.getSeller_id()
                        + "&request_id=" + detail.getRequest_id()
                        + "&login_seller_id=" + PreferenceHelper.getInstance(SupplyingMineDetailsActivity.this).getString(ParamKeys.SELLER_ID)
                        + "&login_user_id=" + PreferenceHelper.getInstance(SupplyingMineDetailsActivity.this).getString(ParamKeys.USER_ID)
                        + "&passport_id=" + PreferenceHelper.getInstance(SupplyingMineDetailsActivity.this).getString(ParamKeys.PASSPORT_ID);
                // Prefixing an empty string turns a null title or description into the text "null"
                // instead of throwing.
                String title = "" + detail.getRequest_title();
                String disc = "" + detail.getDescrption();
                // The first argument to shareWebpage is 0, 1 or 2, following the order of the
                // three WeChat branches.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    shareHelper.shareWebpage(0, title, disc, url);
                } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    shareHelper.shareWebpage(1, title, disc, url);
                } else if (platform == SHARE_MEDIA.WEIXIN_FAVORITE) {
                    shareHelper.shareWebpage(2, title, disc, url);
                } else if (platform == SHARE_MEDIA.QQ) {
                    shareHelper.shareToQq(getString(R.string.app_name), title, disc, url, null);
                } else if (platform == SHARE_MEDIA.QZONE) {
                    // For Qzone every request picture URL is collected in order, so the picture
                    // list must be non-null.
                    List<RequestDetail.RequestPicture> picture_info = detail.getRequest_pic_info();
                    ArrayList<String> imgs = new ArrayList<>();
                    for (int i = 0; i < picture_info.size(); i++) {
                        imgs.add(picture_info.get(i).getImage_url());
                    }
                    shareHelper.shareImagesToQzone(title, disc, url, imgs);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so a platform login or share started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // ShareManager's Tencent handle, when present, also receives the result for flows started
        // through it.
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }
}
