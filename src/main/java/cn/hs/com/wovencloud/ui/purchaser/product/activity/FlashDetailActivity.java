/*
 * Shows the detail screen for a flash-sale or pre-order product and lets the user order, reserve,
 * share or start a chat about it. initUiAndListener resolves the seller, activity, period,
 * customer and goods ids from whichever intent extras are present. Each onResume then calls
 * loadDetail, which stores productDetail, sets the action button, picks the main image and embeds
 * a FlashDetailFragment. The main image feeds loadSharePic, whose reply stores sharePicUrl and
 * builds the share board in setupShare, so sharing works only after both requests succeed. Every
 * click is first gated on the stored online and audit status.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.ActivityGoods;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.data.model.GoodsDetail;
import cn.hs.com.wovencloud.data.model.ReturnResult;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.FlashDetailFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.DateUtils2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.ResultCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.dou361.dialogui.DialogUIUtils;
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

public class FlashDetailActivity extends BaseSwipeBackActivity {

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.tvGoOrder)
    TextView tvGoOrder;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.rlClick2MineColleague)
    RelativeLayout rlClick2MineColleague;
    /**
     * Null until the first loadDetail succeeds, and replaced on every later reload; both click
     * handlers do nothing while it is null.
     */
    private GoodsDetail productDetail;

    /**
     * Created only inside the loadDetail success callback, so onKeyDown and updateCartBadge must
     * null-check it.
     */
    private FlashDetailFragment detailFragment = null;
    /**
     * These three share fields are assigned only in setupShare; ViewClickListener treats a
     * non-null shareCallback as the sign that shareAction is ready to open.
     */
    private ShareAction shareAction;
    private ShareCallback shareCallback;
    private ShareManager shareHelper;

    /**
     * Read from the "currentIndex" extra, defaulting to 0; 1 turns on the reserve/cancel labels
     * and the reserveGoods path, while 0 allows the grab label and setGoOrderText.
     */
    private int currentIndex = 0; // 0 闪购  1 预购
    /**
     * Stays empty until the cart count request returns a non-empty value; updateCartBadge prefers
     * it over the fragment's own quantity.
     */
    private String cartGoodsCount = "";

    @BindView(R.id.layout_consult)
    LinearLayout layoutConsult;
    /**
     * Built on the first updateSubscribeState call and reused after that, so only the icon and
     * text change between shows.
     */
    Dialog dialog;

    private FalshSaleBean.GoodsItem flashSaleItem;
    private FalshSaleBean flashSaleBean;

    /**
     * When this extra is present in flash mode, loadDetail shows the grab label even if the end
     * time has passed or stock is gone.
     */
    ActivityGoods response = null;

    /**
     * The ids default to empty strings and are sent as request parameters by loadDetail,
     * updateCartBadge and reserveGoods.
     */
    private String agentSellerId = "";
    private String activityId = "";
    private String periodId = "";
    private String sellerId = "";
    private String goodsId = "";
    private String customerId = "";
    private String mainImageUrl = "";
    private String goodsDetailDesc = "";
    private String goodsName = "";
    /**
     * The three share strings are written in the share board click before any send, so each share
     * uses the values read at click time.
     */
    private String shareUrl = "";

    /**
     * Receives the picture loaded on the background thread in setupShare; the no-argument Handler
     * binds to the looper of the thread that creates the activity, so the share call runs there.
     * Only code 0 carries a bitmap, and any other code, such as the 1 sent when loading returns
     * null, falls to default and shares nothing.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    com.umeng.socialize.utils.Log.i("bao", "bitmap" + bitmap);
                    // Shares with type code 0, which differs from the codes 1 and 2 used for the
                    // other targets, and attaches the loaded bitmap.
                    shareHelper.shareWebpageWithBitmap(0, goodsName,
                            goodsDetailDesc,
                            shareUrl, bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_flash_detail;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean center, String title) {
        // Ignores the title passed in and always shows the fixed product-detail title.
        super.setToolBar(center, "商品详情");
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // Three id sources are read in turn: the flash-sale extras, then the "response" extra,
        // which overrides them when both exist, then plain string extras only when neither is
        // present.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // Reading "falshSaleDataBean" assumes the "falshSaleBean" extra is present too, since its
        // base data is read without a check. agentSellerId and sellerId both take the same
        // base-data seller id here.
        if (getIntent().getSerializableExtra("falshSaleDataBean") != null) {
            flashSaleItem = (FalshSaleBean.GoodsItem) getIntent().getSerializableExtra("falshSaleDataBean");
            flashSaleBean = (FalshSaleBean) getIntent().getSerializableExtra("falshSaleBean");
            agentSellerId = flashSaleBean.getBase_data().getSeller_id();
            periodId = flashSaleBean.getBase_data().getPeriod_id();
            activityId = flashSaleBean.getBase_data().getActivity_id();
            goodsId = flashSaleItem.getGoods_id();
            sellerId = flashSaleBean.getBase_data().getSeller_id();
            customerId = flashSaleItem.getCustomer_id();
        }
        if (getIntent().getSerializableExtra("response") != null) {
            response = (ActivityGoods) getIntent().getSerializableExtra("response");
            agentSellerId = response.getSeller_id();
            periodId = response.getPeriod_id();
            activityId = response.getActivity_id();
            goodsId = response.getGoods_id();
            customerId = response.getCustomer_id();
            sellerId = response.getSeller_id();

        }

        // Missing string extras come back as null, and those nulls then reach the request
        // parameters.
        if (getIntent().getSerializableExtra("response") == null && getIntent().getSerializableExtra("falshSaleDataBean") == null) {
            agentSellerId = getIntent().getStringExtra("agent_seller_id");
            periodId = getIntent().getStringExtra("period_id");
            activityId = getIntent().getStringExtra("activity_id");
            goodsId = getIntent().getStringExtra("goods_id");
            customerId = getIntent().getStringExtra("customer_id");
            sellerId = getIntent().getStringExtra("seller_id");
        }


        // Shows the share icon and cart icon; the count text stays invisible until
        // getDefaultIconId returns a non-zero count.
        rlClick2MineColleague.setVisibility(View.VISIBLE);

        ivSwitchOption.setVisibility(View.VISIBLE);

        ivHomeRightIcon.setVisibility(View.VISIBLE);

        tvHomeRightTitle.setVisibility(View.INVISIBLE);

        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        // Share and consult clicks go through SafeClickListener, while the order button and cart
        // icon are bound through @OnClick.
        ivSwitchOption.setOnClickListener(new ViewClickListener());

        layoutConsult.setOnClickListener(new ViewClickListener());

        // The dialog layout is inflated once here so updateSubscribeState only has to swap its
        // icon and text.
        dialogView = View.inflate(getActivity(), R.layout.custom_dialog_layout, null);
        dialogIcon = (ImageView) dialogView.findViewById(R.id.iv_1);
        dialogText = (TextView) dialogView.findViewById(R.id.tv_1);
        // Unlike loadDetail, the cart count is requested once per creation, not on every resume.
        getDefaultIconId();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the button label and re-embeds the fragment after
        // returning from other screens.
        loadDetail();
    }

    /**
     * Nothing runs until productDetail is loaded; then the stored online status is compared with a
     * fixed value to show the offline dialog, and audit status must equal "1" before either button
     * acts.
     */
    @OnClick({R.id.tvGoOrder, R.id.ivHomeRightIcon})
    public void onViewClicked(View view) {
        if (productDetail != null) {
//        判断是否是离线状态==显示离线状态下的dialog
            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.ONLINE_STATUS).equals("4294967298")) {
                ToastUtils2.showOfflineDialog(mContext);
            } else {
                if (!PreferenceHelper.getInstance(mContext).getString(ParamKeys.AUDIT_STATUS).equals("1")) {
                    ToastUtils2.showNotApprovedDialog(mContext);
                } else {
                    switch (view.getId()) {
                        case R.id.tvGoOrder://商品详情页立即抢购
                            // Blocks grabbing one's own company's goods when customerId matches
                            // the logged-in seller id; an empty customerId skips this check.
                            if (!TextUtils.isEmpty(customerId) && customerId.equals(PreferenceHelper.getInstance(mContext).getString(ParamKeys.SELLER_ID))){
                                ToastUtils2.showWarning("本公司产品不允许抢购");
                                break;
                            }
                            // The button's current label picks the action: the ended or sold-out
                            // labels do nothing. In pre-order mode with is_delete "0" (labelled
                            // cancel), reserveGoods runs with empty goods info. Every other case,
                            // including pre-order with is_delete "1", goes to updateCartBadge.
                            if ("已结束".equals(tvGoOrder.getText().toString().trim()) || "已售罄".equals(tvGoOrder.getText().toString().trim())) {
                            } else if (1 == currentIndex && "0".equals(productDetail.getBase_info().getIs_delete())) {
                                reserveGoods("");
                            } else {
                                updateCartBadge();
                            }
                            break;
                        case R.id.ivHomeRightIcon:
                            startActivity(new Intent(getActivity(), CheckStockOrderActivity.class));
                            break;
                    }
                }
            }
        }
    }

    /**
     * Handles the share and consult taps; unlike onViewClicked it also needs seller_info, then
     * applies the same offline and audit checks.
     */
    public class ViewClickListener extends SafeClickListener {
        @Override
        protected void onViewClick(View view) {
            if (productDetail != null && productDetail.getSeller_info() != null) {
//            判断是否是离线状态==显示离线状态下的dialog
                if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.ONLINE_STATUS).equals("4294967298")) {
                    ToastUtils2.showOfflineDialog(mContext);
                } else {
                    if (!PreferenceHelper.getInstance(mContext).getString(ParamKeys.AUDIT_STATUS).equals("1")) {
                        ToastUtils2.showNotApprovedDialog(mContext);
                    } else {
                        switch (view.getId()) {
                            case R.id.ivSwitchOption:
                                // shareCallback is set only after loadSharePic returned a picture
                                // URL, so a tap before that does nothing; the board opens centred.
                                if (shareCallback != null) {
                                    ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                                    shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                                    shareAction.open(shareBoardConfig);
                                }
                                break;
                            case R.id.layout_consult:

                                // Without a seller id the chat cannot be addressed, so a
                                // network-problem message is shown instead of checking ownership.
                                if (productDetail.getSeller_info() != null && !TextUtils.isEmpty(productDetail.getSeller_info().getSeller_id())) {
                                    OwnershipChecker.checkCompanyOwnership(productDetail.getSeller_info().getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                                        @Override
                                        public void onResult(Boolean state) {
                                            if (state) {
                                                // Audit status is read again with default "-1", so a
                                                // missing value counts as not approved and falls
                                                // through to the offline or not-approved dialog.
                                                if (PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.AUDIT_STATUS, "-1").equals("1")) {
                                                    // The chat is opened with the seller as customer,
                                                    // the goods name as title, the goods number as order
                                                    // number and type "0".
                                                    InquiryParams params = new InquiryParams();
                                                    params.setCustomer_id(productDetail.getSeller_info().getSeller_id());
                                                    params.setGoods_id(productDetail.getBase_info().getGoods_id());
                                                    params.setMsgTitle(productDetail.getBase_info().getGoods_name());
                                                    params.setOrderNo(productDetail.getBase_info().getGoods_no());
                                                    params.setType("0");
                                                    IMHelper.getInstance().openChatFromOrder(params);
                                                } else {
                                                    if (PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.ONLINE_STATUS).equals("4294967298")) {
                                                        ToastUtils2.showOfflineDialog(FlashDetailActivity.this);
                                                    } else {
                                                        ToastUtils2.showNotApprovedDialog(FlashDetailActivity.this);
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtils2.showMessage("网络出现问题");
                                }

                                break;
                        }
                    }
                }
            }


        }
    }

    /**
     * Runs after each successful loadSharePic and rebuilds the share objects each time, replacing
     * the earlier ones. The board lists three WEIXIN targets and the click callback decides how
     * each is sent.
     */
    private void setupShare() {
        if (productDetail != null && productDetail.getSeller_info() != null) {
            shareHelper = new ShareManager();
            shareCallback = new ShareCallback(this);

            // 构建分享操作。
            shareAction = new ShareAction(this)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                    .setShareboardclickCallback(new ShareBoardlistener() {

                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Built fresh on each click from the loaded detail and the stored
                            // login ids. customer_id takes the base-info seller id and seller_id
                            // takes the agent seller id; for seller "S1" and agent "A1" the query
                            // contains "&customer_id=S1&seller_id=A1".
                            shareUrl = ShareUrls.sharePromUrl
                                    + "&customer_id=" + productDetail.getBase_info().getSeller_id()
                                    + "&seller_id=" + productDetail.getBase_info().getAgent_seller_id()
                                    + "&activity_id=" + productDetail.getBase_info().getActivity_id()
                                    + "&goods_id=" + productDetail.getBase_info().getGoods_id()
                                    + "&period_id=" + productDetail.getBase_info().getPeriod_id()
                                    + "&login_seller_id=" + PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.SELLER_ID)
                                    + "&login_user_id=" + PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.USER_ID)
                                    + "&passport_id=" + PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.PASSPORT_ID);

                            // Concatenating with "" turns a null name or description into the text
                            // "null" rather than passing null on.
                            goodsName = "" + productDetail.getBase_info().getGoods_name();

                            goodsDetailDesc = "" + productDetail.getBase_info().getGoods_detail_desc();

                            // For WEIXIN the picture at sharePicUrl is loaded on a new thread and
                            // handed to shareHandler, which sends the share with the bitmap.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Bitmap bitmap = AppUtil.loadBitmap(sharePicUrl);
                                        if (bitmap != null) {
                                            Message msg = new Message();
                                            msg.what = 0;
                                            msg.obj = bitmap;
                                            shareHandler.sendMessage(msg);
                                        } else {
                                            Message msg = new Message();
                                            msg.what = 1;
                                            shareHandler.sendMessage(msg);
                                        }
                                    }
                                }).start();

                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                // The other two WEIXIN targets share the page without a picture,
                                // differing only in the type code.
                                shareHelper.shareWebpage(1, goodsName, goodsDetailDesc,
                                        shareUrl);
                            } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                shareHelper.shareWebpage(2, goodsName, goodsDetailDesc,
                                        shareUrl);
                            } else if (share_media == SHARE_MEDIA.QQ) {
                                shareHelper.shareToQq(getString(R.string.app_name)
                                        , goodsName, goodsDetailDesc,
                                        shareUrl, null);
                            } else if (share_media == SHARE_MEDIA.QZONE) {
                                // Collects every product image URL in list order for the QZONE
                                // share.
                                List<GoodsDetail.GoodsPic> goods_pics_list = productDetail.getGoods_pics_list();
                                ArrayList<String> list = new ArrayList<>();
                                for (int i = 0; i < goods_pics_list.size(); i++) {
                                    list.add(goods_pics_list.get(i).getImage_url());
                                }
                                shareHelper.shareImagesToQzone(goodsName, goodsDetailDesc,
                                        shareUrl, list);
                            }
                        }

                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the share library and to shareHelper's Tencent object so their
        // pending share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadDetail() {
        LogUtils.debug("LOGIN_SELLER_dddID: " + PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.SELLER_ID));
        // Sends the logged-in seller and user ids plus the resolved ids; note the "seller_id"
        // parameter carries agentSellerId.
        ApiRequests.postRequest(ApiManager.getInstance().getFlashGoodsDetailUrl()).params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(FlashDetailActivity.this).getString(ParamKeys.USER_ID))
                .params("seller_id", agentSellerId)
                .params("activity_id", activityId)
                .params("period_id", periodId).params("customer_id", customerId).params("goods_id", goodsId)
                .execute(new JsonCallback<GoodsDetail>(this) {
                    @Override
                    protected void onSuccess(GoodsDetail body, Call call) {
                        productDetail = body;

                        // In pre-order mode is_delete "0" marks an existing reservation, so the
                        // button offers cancel; "1" offers reserve.
                        if (1 == currentIndex && "0".equals(productDetail.getBase_info().getIs_delete())) {
                            tvGoOrder.setText("取消预购");
                        } else if (1 == currentIndex && "1".equals(productDetail.getBase_info().getIs_delete())) {
                            tvGoOrder.setText("预购");
                        }


                        // Uses the server-supplied now_time instead of the device clock; a
                        // difference of zero or less means the sale has ended, and the button
                        // turns grey.
                        if (DateUtils2.getMillisDiff(body.getBase_info().getEnd_time(), body.getBase_info().getNow_time()) <= 0) {
                            tvGoOrder.setText("已结束");
                            tvGoOrder.setBackgroundColor(Color.parseColor("#999999"));
                        }
                        // Checked after the end time, so when both apply the sold-out label wins;
                        // zero or negative remaining stock counts as sold out.
                        if (productDetail.getBase_info().getRemain_count().signum() <= 0) {
                            tvGoOrder.setText("已售罄");
                            tvGoOrder.setBackgroundColor(Color.parseColor("#999999"));
                        }
                        // Runs last, so in flash mode it can overwrite the ended or sold-out
                        // label. With a "response" extra the grab label is forced; otherwise it
                        // needs both time left and stock, e.g. end later than now and remain_count
                        // 5.
                        if (currentIndex == 0) {
                            if (response != null) {
                                tvGoOrder.setText("马上抢");
                                tvGoOrder.setBackgroundColor(Color.parseColor("#8f488E"));
                            } else if (DateUtils2.getMillisDiff(body.getBase_info().getEnd_time(), body.getBase_info().getNow_time()) > 0
                                    && productDetail.getBase_info().getRemain_count().signum() > 0) {
                                tvGoOrder.setText("马上抢");
                                tvGoOrder.setBackgroundColor(Color.parseColor("#8f488E"));
                            }
                        }
                        // Takes the first picture flagged "1"; if none is flagged, mainImageUrl
                        // keeps its earlier value, which is empty on the first load, and share
                        // setup is skipped.
                        for (int i = 0; i < productDetail.getGoods_pics_list().size(); i++) {
                            if ("1".equals(productDetail.getGoods_pics_list().get(i).getIs_main_image())) {
                                mainImageUrl = productDetail.getGoods_pics_list().get(i).getImage_url();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(mainImageUrl)) {
                            loadSharePic(mainImageUrl);
                        }
                        // The reply may arrive after the activity is finishing or its state is
                        // saved, hence the lifecycle check and commitAllowingStateLoss; replace
                        // swaps out the fragment from any earlier load.
                        if (!isDestory() && !isFinishing()) {
                            detailFragment = FlashDetailFragment.newInstance(productDetail, currentIndex);
                            getSupportFragmentManager().beginTransaction().replace(R.id.flProductDetail, detailFragment).commitAllowingStateLoss();
                        }
                    }

                    // Failures and errors are ignored, leaving the screen as it was.
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }


    /**
     * Shows the cart badge only when the returned count is non-empty and not "0", and remembers it
     * in cartGoodsCount for updateCartBadge.
     */
    public void getDefaultIconId() {
        ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onSuccess(CartResponse body, Call call) {

                        if (!TextUtils.isEmpty(body.getCart_goods_count())) {
                            tvHomeRightTitle.setVisibility(View.VISIBLE);
                            cartGoodsCount = body.getCart_goods_count();
                            if (TextUtils.isEmpty(cartGoodsCount) || "0".equals(cartGoodsCount)) {
                                tvHomeRightTitle.setVisibility(View.INVISIBLE);
                            }
                            tvHomeRightTitle.setText(body.getCart_goods_count());
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * Places the drawable above the text, sized to its minimum width and height.
     */
    public void setDrawableTop(TextView tv, int id) {
        Drawable drawable = getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the fragment's SKU dialog on any key before the default handling runs.
        if (detailFragment != null) {
            detailFragment.dismissSkuDialog();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Has the fragment load the SKU list with the resolved ids and the order button, then updates
     * the badge. It is hidden only when the fragment quantity is zero and no server count exists.
     * Otherwise the server count is preferred, e.g. "" and 3 shows "3", while "5" shows "5".
     */
    public void updateCartBadge() {
        if (detailFragment != null) {
            detailFragment.loadSkuList(sellerId, activityId, periodId, customerId,
                    goodsId, tvGoOrder, currentIndex);
            if (detailFragment.totalQuantity.signum() == 0 && TextUtils.isEmpty(cartGoodsCount)) {
                tvHomeRightTitle.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.isEmpty(cartGoodsCount)) {
                    tvHomeRightTitle.setText("" + detailFragment.totalQuantity);
                } else {
                    tvHomeRightTitle.setText(cartGoodsCount);
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Finishes directly without calling super.
        finish();
    }


    /**
     * Keeps the activity only through a WeakReference for the library calls made in onStart.
     */
    private class ShareCallback implements UMShareListener {
        private WeakReference<FlashDetailActivity> activityRef;

        private ShareCallback(FlashDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Asks the share library for platform info when a share starts; all results of that
            // request are ignored.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {

                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {

                }
            });
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares by enum name; the favourite target gets the collected toast. Every other
            // platform gets the shared toast, whatever the platform condition below evaluates to.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSeekBar(FlashDetailActivity.this, "收藏成功啦");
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
                }
                Toaster.showSeekBar(FlashDetailActivity.this, "分享成功啦");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Logs the error message only for platforms outside the listed set; the user sees
            // nothing.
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

                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * Only has an effect in flash mode, where it replaces the button text and greys its
     * background.
     */
    public void setGoOrderText(String text) {
        if (currentIndex == 0) {
            tvGoOrder.setText(text);
            tvGoOrder.setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Inflated in initUiAndListener and reused by every updateSubscribeState call.
     */
    View dialogView;
    ImageView dialogIcon;
    TextView dialogText;

    /**
     * Code 0 records a reservation by setting is_delete "0" with the notice icon; any other code
     * records a cancellation with is_delete "1". The button is then relabelled for pre-order mode,
     * the shared dialog is shown, and the detail is reloaded.
     */
    public void updateSubscribeState(int code) {
        if (code == 0) {
            dialogIcon.setImageResource(R.drawable.tongzhi);
            productDetail.getBase_info().setIs_delete("0");
            dialogText.setText("预购成功,开抢时会发通知提醒你哦!");
        } else {
            dialogIcon.setImageResource(R.drawable.cancel_t);
            productDetail.getBase_info().setIs_delete("1");
            dialogText.setText("已取消预购,开抢后将无法提醒!");
        }
        if (1 == currentIndex && "0".equals(productDetail.getBase_info().getIs_delete())) {
            tvGoOrder.setText("取消预购");
        } else if (1 == currentIndex && "1".equals(productDetail.getBase_info().getIs_delete())) {
            tvGoOrder.setText("预购");
        }
        if (dialog == null) {
            dialog = DialogUIUtils.showCustomAlert(getActivity(), dialogView, Gravity.CENTER, true, true)
                    .show();
        }
        dialog.show();
        loadDetail();
    }

    /**
     * Empty until loadSharePic succeeds; the WEIXIN thread in setupShare reads it.
     */
    private String sharePicUrl = "";

    private void reserveGoods(String goodsInfo) {
        // Here "agent_seller_id" carries agentSellerId and "seller_id" carries customerId; the
        // country is fixed to "1" and the address fields are sent empty.
        ApiRequests.postRequest(ApiManager.getInstance().getReservationUrl()).params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params("agent_seller_id", agentSellerId)
                .params("activity_id", activityId)
                .params("period_id", periodId)
                .params("seller_id", customerId)
                .params("goods_id", goodsId)
                .params("country_id", "1")
                .params("address_id", "")
                .params("address_part1", "").params("goods_info", goodsInfo).execute(new ResultCallback<ReturnResult>(Core.getInstance().getCurrentActivity()) {

            @Override
            public void onSuccess(final ReturnResult body, Call call, Response response) {

                // A return state of 1 applies the cancelled state; any other value changes
                // nothing. is_delete "1" is also set on the current detail, which the pending
                // loadDetail reply later replaces.
                if (body.getReturnState() == 1) {
                    updateSubscribeState(1);
                    loadDetail();
                    productDetail.getBase_info().setIs_delete("1");
                }

            }

            @Override
            protected boolean showProgress() {
                return false;
            }

        });

    }

    public void loadSharePic(String mainImageUrl) {
        // Sends the main image URL under the key "goods_pic_ulr" as spelled. Only a non-empty
        // returned url is stored and triggers setupShare; otherwise sharing stays unavailable.
        ApiRequests.postRequest(ApiManager.getInstance().getSharePicUrl())
                .params("goods_pic_ulr", mainImageUrl)
                .execute(new JsonCallback<CartResponse>(FlashDetailActivity.this) {
                    @Override
                    protected void onSuccess(CartResponse body, Call call) {
                        if (!TextUtils.isEmpty(body.getUrl())) {
                            sharePicUrl = body.getUrl();
                            setupShare();
                            com.umeng.socialize.utils.Log.i("bao", "sharePic" + sharePicUrl);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }
}
