/*
 * Shows one product's detail page. It reads a seller id and goods id from the launching intent,
 * then initUiAndListener starts two requests: loadGoodsDetail fetches the product and hosts
 * GoodsDetailFragment, and getDefaultIconId fetches the cart count badge. A successful detail load
 * with a main image calls loadShareImage, which in turn calls prepareShare; only after that does
 * the share icon open a board. The goodsDetail field is null until the detail request succeeds,
 * and ClickHandler ignores every click until then. Wish-list, enquiry and chat clicks pass a login
 * check, an auth check and an ownership check before acting.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.GoodsDetail;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.data.model.ProductListResponse2;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.fragment.GoodsDetailFragment;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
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
 * Goods详情页面
 */
public class CommodityDetailActivity extends BaseSwipeBackActivity {
    /**
     * Share icon in the toolbar; ClickHandler opens the share board from it once prepareShare has
     * run.
     */
    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.rlClick2MineColleague)
    RelativeLayout rlClick2MineColleague;
    /**
     * Wish-list button; it is restyled and made unclickable once the goods are in the wish list,
     * either from the server flag or after a successful add.
     */
    @BindView(R.id.tvAddToWishList)
    TextView tvAddToWishList;
    @BindView(R.id.tv_we_chat)
    TextView tv_we_chat;

    /**
     * Enquiry button; loadGoodsDetail greys it out and disables it when the goods are hidden or
     * stopped.
     */
    @BindView(R.id.tvEnquiryPrice)
    TextView tvEnquiryPrice;

    /**
     * Cart count badge beside the cart icon, driven by getDefaultIconId and selectOrderAction.
     */
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;

    @BindView(R.id.flProductDetail)
    FrameLayout mProductDetail;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    /**
     * Default footer; initUiAndListener hides it when detailType is 1 or 2, or when the page is
     * opened from IM.
     */
    @BindView(R.id.llFooter)
    LinearLayout llFooter;
    @BindView(R.id.llFooterOne)
    LinearLayout llFooterOne;
    @BindView(R.id.llFooterTwo)
    LinearLayout llFooterTwo;
    /**
     * Non-null only after prepareShare has run, so ClickHandler uses it to tell whether the share
     * board is ready to open.
     */
    private CommodityDetailActivity.ShareListener shareListener;
    /**
     * The seller and goods ids come from intent extras in initUiAndListener and are sent with the
     * detail and wish-list requests.
     */
    private String sellerId;
    private String goodsId;
    private boolean isFromIm;

    private boolean isFromAd;

    /**
     * Null until the detail request succeeds; every ClickHandler click returns early while it is
     * null, and a failed request leaves it null.
     */
    private GoodsDetail goodsDetail;
    private GoodsDetailFragment goodsDetailFragment = null;
    /**
     * Chooses the footer: 1 shows llFooterOne, 2 shows llFooterTwo, and any other value keeps
     * llFooter. It is also passed to the fragment.
     */
    private int detailType = 0;
    /**
     * The current value also picks the error string for the ownership check: "2" selects
     * enquiry_error_pay and anything else selects enquiry_error_stock.
     */
    private int actionType = 0;//actionType==1:加入购物车;actionType==2:去下单
    /**
     * Stays empty until the cart count request returns a non-empty count; selectOrderAction
     * prefers this value over the fragment quantity.
     */
    private String cartGoodsCount = "";
    /**
     * Passed to GoodsDetailFragment; it starts true and is overridden by the bundle branch in
     * initUiAndListener and by the "isform" extra.
     */
    private boolean isSample = true;


    //分享
    private ShareAction shareAction;
    /**
     * URL of the first picture whose is_main_image is "1"; it stays empty when no picture is
     * marked, and then no share image is requested.
     */
    private String mainImageUrl = "";
    private String shareDesc = "";
    /**
     * Title, description and URL are filled by the share-board click before the download thread
     * posts to shareHandler, which reads them on the UI thread.
     */
    private String shareTitle = "";
    private String shareUrl = "";
    private String valueColumnDisplay;
    private String valueColumnUnitDisplay;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    /**
     * Created in prepareShare; the board callback and shareHandler both use it to send the actual
     * share.
     */
    private ShareManager shareHelper;
    /**
     * Created on the main thread, so handleMessage runs on the UI thread. The download thread in
     * prepareShare posts here with what 0 and the Bitmap in obj, or with what 1 and no bitmap.
     * What 1 shares the page to the same target without an image.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    com.umeng.socialize.utils.Log.i("bao", "bitmap" + bitmap);
                    shareHelper.shareWebpageWithBitmap(0, shareTitle, shareDesc, shareUrl, bitmap);

                    break;
                case 1:
                    shareHelper.shareWebpage(0, shareTitle, shareDesc, shareUrl);
                    break;
            }
        }
    };

    /**
     * Layout resource that the base activity inflates before binding views.
     */
    @Override
    protected int initContentView() {
        return R.layout.activity_product_detail;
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
     * Ignores the title passed in, so the toolbar shows the fixed product-detail title on every
     * call.
     */
    @Override
    protected void setToolBar(boolean isShowBackButton, String toolBarTitle) {
        super.setToolBar(isShowBackButton, "商品详情");
    }

    /**
     * Reads the extras first, sets the toolbar and footer visibility, then resolves the ids. The
     * detail and cart requests run only when the intent carries extras.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        isFromIm = getIntent().getBooleanExtra("is_from_im", false);

        isFromAd = getIntent().getBooleanExtra("is_from_ad", false);
        valueColumnDisplay = getIntent().getStringExtra("value_column_display");
        valueColumnUnitDisplay = getIntent().getStringExtra("value_column_unit_display");
        // Defaults to 0 when the extra is absent, which keeps the default footer.
        detailType = getIntent().getIntExtra("detailType", 0);
        rlClick2MineColleague.setVisibility(View.VISIBLE);
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivHomeRightIcon.setVisibility(View.VISIBLE);
        tvHomeRightTitle.setVisibility(View.INVISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        ivSwitchOption.setOnClickListener(new CommodityDetailActivity.ClickHandler());
        tvAddToWishList.setOnClickListener(new CommodityDetailActivity.ClickHandler());
        tvEnquiryPrice.setOnClickListener(new CommodityDetailActivity.ClickHandler());
        tv_we_chat.setOnClickListener(new ClickHandler());
        // Only one of the two alternative footers is shown, and it replaces llFooter.
        if (1 == detailType) {
            llFooterOne.setVisibility(View.VISIBLE);
            llFooter.setVisibility(View.GONE);
        } else if (2 == detailType) {
            llFooterTwo.setVisibility(View.VISIBLE);
            llFooter.setVisibility(View.GONE);
        }
        // Runs after the detailType branch, so for pages opened from IM it hides llFooter, the
        // cart icon and the badge whatever detailType was.
        if (isFromIm) {
            llFooter.setVisibility(View.GONE);
            ivHomeRightIcon.setVisibility(View.GONE);
            tvHomeRightTitle.setVisibility(View.GONE);
        }

        // Ids taken here can still be overwritten by the bundle branches below, which read other
        // extras.
        if (isFromAd) {
            sellerId = getIntent().getStringExtra("sellerId");
            goodsId = getIntent().getStringExtra("goodId");
        }
        // With no extras, neither request starts and the page stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The branches are tried in order: PRODUCT_ITEM, PRODUCT_ITEM_2, goods_info, then
            // plain sellerId and goodId strings. The first present source wins.
            if (bundle.getSerializable(ParamKeys.PRODUCT_ITEM) != null) {
                ProductListResponse.ProductItem productItem = (ProductListResponse.ProductItem) bundle.getSerializable(ParamKeys.PRODUCT_ITEM);
                sellerId = productItem.getSeller_id();
                // Goods ids from this item type are turned into a String by concatenating with an
                // empty string.
                goodsId = productItem.getGoods_id() + "";
                // isSample becomes true only when an "isbcx" string extra is present and
                // non-empty.
                if (TextUtils.isEmpty(bundle.getString("isbcx"))) {

                    isSample = false;
                } else {
                    isSample = true;
                }
            } else if (bundle.getSerializable(ParamKeys.PRODUCT_ITEM_2) != null) {
                ProductListResponse2.ProductItem item2 = (ProductListResponse2.ProductItem) bundle.getSerializable(ParamKeys.PRODUCT_ITEM_2);
                sellerId = item2.getSeller_id();
                goodsId = item2.getGoods_id();
                isSample = false;
            } else if (bundle.getSerializable("goods_info") != null) {
                CateGoodsGroup.CateGoodsInfo.GoodsStockInfo cateGoodsInfo = (CateGoodsGroup.CateGoodsInfo.GoodsStockInfo) bundle.getSerializable("goods_info");
                sellerId = cateGoodsInfo.getSeller_id();
                goodsId = cateGoodsInfo.getGoods_id();
            } else if (!TextUtils.isEmpty(getIntent().getStringExtra("sellerId")) && !TextUtils.isEmpty(getIntent().getStringExtra("goodId"))) {
                sellerId = getIntent().getStringExtra("sellerId");
                goodsId = getIntent().getStringExtra("goodId");
            }
            // Both requests start even when no branch matched, in which case the detail query is
            // sent with null ids.
            loadGoodsDetail();
            getDefaultIconId();
        }
    }

    /**
     * ButterKnife click target. The checks run in order: the fixed user-id value shows the account
     * prompt, an auth status other than "1" shows the auth prompt, and the cart icon opens
     * CheckStockOrderActivity. Every other view goes through the ownership check first.
     */
    @OnClick({R.id.tvCompleteOption, R.id.tvAddToWishList, R.id.tvEnquiryPrice, R.id.tv_we_chat, R.id.ivHomeRightIcon})
    public void onViewClicked(final View view) {
        if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
            ToastUtils2.showAccountPrompt(mContext);
        } else if (!PreferenceHelper.getInstance(mContext).getString(ParamKeys.AUTH_STATUS).equals("1")) {
            ToastUtils2.showAuthPrompt(mContext);
        } else if (view.getId() == R.id.ivHomeRightIcon) {
            startActivity(new Intent(getActivity(), CheckStockOrderActivity.class));


        } else {
            // The error string is chosen from actionType as it was before this click, because the
            // switch below sets the new value only inside the callback.
            OwnershipChecker.checkCompanyOwnership(sellerId, null, String.valueOf(actionType).equals("2") ? R.string.enquiry_error_pay : R.string.enquiry_error_stock, new BooleanCallback() {
                @Override
                public void onResult(final Boolean success) {
                    if (success) {
                        // The order views set actionType to 2 and the add-to-cart views set it to
                        // 1; selectOrderAction then tells the fragment which flow to load.
                        switch (view.getId()) {
                            case R.id.tv_go_order:
                                actionType = 2;
                                selectOrderAction(actionType);
                                break;
                            case R.id.layout_AddTo:
                                actionType = 1;
                                selectOrderAction(actionType);
                                break;

                            case R.id.tv_add_cart:
                                actionType = 1;
                                selectOrderAction(actionType);

                                break;
                            case R.id.tvGoOrder:
                                actionType = 2;
                                selectOrderAction(actionType);
                                break;

                        }
                    }
                }
            });
        }

    }

    //分享
    private void prepareShare() {
        // Without seller info the share URL cannot be built, so shareHelper and shareListener stay
        // null and the share icon does nothing.
        if (goodsDetail == null || goodsDetail.getSeller_info() == null) {
            return;
        }
        shareHelper = new ShareManager();

        shareListener = new CommodityDetailActivity.ShareListener(this);

        shareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        // Appends a query string to ShareUrls.shareUrl joined with "&". For
                        // example, seller S, goods G, login seller L and user U give
                        // "seller_id=S&goods_id=G&login_seller_id=L&login_user_id=U".
                        shareUrl = ShareUrls.shareUrl
                                + "seller_id=" + goodsDetail.getSeller_info().getSeller_id() + "&"
                                + "goods_id=" + goodsDetail.getGoods_id() + "&"
                                + "login_seller_id=" + PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.SELLER_ID) + "&"
                                + "login_user_id=" + PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.USER_ID);

                        // Concatenating with an empty string turns a null name or description into
                        // the text "null" instead of passing null on.
                        shareTitle = goodsDetail.getGoods_name() + "";
                        shareDesc = goodsDetail.getGoods_detail_desc() + "";
                        // The image download runs on a new thread because network I/O on the main
                        // thread throws NetworkOnMainThreadException. The result goes back through
                        // shareHandler so the share call happens on the UI thread.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reads shareImageUrl, which loadShareImage set before it
                                    // called prepareShare.
                                    Bitmap bitmap = AppUtil.getBitmapFromUrl(shareImageUrl);
                                    if (bitmap != null) {
                                        Message message = new Message();
                                        message.what = 0;
                                        message.obj = bitmap;
                                        shareHandler.sendMessage(message);
                                    } else {
                                        Message message = new Message();
                                        message.what = 1;
                                        shareHandler.sendMessage(message);
                                    }
                                }
                            }).start();
                        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            // The first argument picks the target inside ShareManager: 1 for
                            // WEIXIN_CIRCLE and 2 for WEIXIN_FAVORITE, while the WEIXIN path uses
                            // 0 through shareHandler.
                            shareHelper.shareWebpage(1, shareTitle, shareDesc, shareUrl);
                        } else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                            shareHelper.shareWebpage(2, shareTitle, shareDesc, shareUrl);
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            shareHelper.shareToQq(getString(R.string.app_name), shareTitle, shareDesc, shareUrl, null);
                        } else if (share_media == SHARE_MEDIA.QZONE) {
                            // Collects every picture URL in list order and passes them all to the
                            // image share.
                            List<GoodsDetail.GoodsPic> goods_pics_list = goodsDetail.getGoods_pics_list();
                            ArrayList<String> strings = new ArrayList<String>();
                            for (int i = 0; i < goods_pics_list.size(); i++) {
                                strings.add(goods_pics_list.get(i).getImage_url());
                            }
                            shareHelper.shareImagesToQzone(shareTitle, shareDesc, shareUrl, strings);
                        }

                    }
                });
    }

    /**
     * Passes the result to UMShareAPI and to ShareManager's Tencent instance so their share
     * callbacks can complete.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Does nothing when the detail is not loaded. Hidden goods (is_visible 0) and stopped goods
     * (status 1) get a toast and no request; otherwise it posts the add-to-wish request with
     * WISH_TYPE 0.
     */
    private void addToWishList() {
        if (goodsDetail != null) {
            if (goodsDetail.getIs_visible() == 0) {
                ToastUtils2.showShortToast("该产品已下架");
                return;
            }
            if (goodsDetail.getStatus() == 1) {
                ToastUtils2.showShortToast("该产品已停售");
                return;
            }
            ApiRequests.postRequest(ApiManager.getInstance().getAddWishUrl())
                    .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                    .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                    .params(ParamKeys.SELLER_ID, sellerId)
                    .params(ParamKeys.GOODS_ID, goodsId)
                    .params(ParamKeys.WISH_TYPE, 0)
                    .execute(new ResponseCallback<BaseResponse>(this) {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            // A return state of 1 applies the same styling as refreshWishButton
                            // and disables the button so it cannot be added twice; any other state
                            // is only logged.
                            if (response.getReturnState() == 1) {
                                tvAddToWishList.setBackgroundResource(R.color.white);
                                tvAddToWishList.setText("已加入心愿单");
                                setTopDrawable(tvAddToWishList, R.drawable.icon_add_wishtlist_red);
                                tvAddToWishList.setTextColor(ContextCompat.getColor(CommodityDetailActivity.this, R.color.red_7));
                                tvAddToWishList.setClickable(false);
                            } else {
                                LogUtils.log("加入心愿单失败");
                            }
                        }
                    });

        }
    }

    /**
     * Queries the detail for sellerId and goodsId as the logged-in seller and user. On success it
     * stores the result, updates the enquiry button, starts the share-image request, refreshes the
     * wish button and attaches the fragment.
     */
    private void loadGoodsDetail() {
        LogUtils.debug("LOGIN_SELLER_dddID:" + PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID));
        ApiRequests.postRequest(ApiManager.getInstance().getGoodsDetailUrl())
                .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.QUERY_SELLER_ID, sellerId)
                .params(ParamKeys.QUERY_GOODS_ID, goodsId)
                .execute(new JsonCallback<GoodsDetail>(this) {
                    @Override
                    protected void onSuccess(GoodsDetail detailResult, Call call) {
                        goodsDetail = detailResult;
                        // A hidden state is checked first, so goods that are both hidden and
                        // stopped show the hidden label.
                        if (detailResult.getIs_visible() == 0) {
                            tvEnquiryPrice.setText("已下架");
                            tvEnquiryPrice.setBackgroundResource(R.color.xx_gray2);
                            tvEnquiryPrice.setClickable(false);

                        } else if (detailResult.getStatus() == 1) {
                            tvEnquiryPrice.setText("已停售");
                            tvEnquiryPrice.setBackgroundResource(R.color.xx_gray2);
                            tvEnquiryPrice.setClickable(false);
                        }

                        // The first picture flagged "1" wins and the loop stops there. If none is
                        // flagged, mainImageUrl stays empty and sharing is never prepared.
                        for (int i = 0; i < goodsDetail.getGoods_pics_list().size(); i++) {
                            if ("1".equals(goodsDetail.getGoods_pics_list().get(i).getIs_main_image())) {
                                mainImageUrl = goodsDetail.getGoods_pics_list().get(i).getImage_url();
                                break;
                            }
                        }
                        if (!TextUtils.isEmpty(mainImageUrl)) {
                            loadShareImage(mainImageUrl);
                        }
                        refreshWishButton();
                        // The fragment is attached only while the activity is alive.
                        // commitAllowingStateLoss lets the commit go through even if state has
                        // already been saved when the response arrives.
                        if (!isDestory() && !isFinishing()) {
                            // A non-empty "isform" extra forces isSample to false, overriding the
                            // value chosen in initUiAndListener.
                            if (!TextUtils.isEmpty(getIntent().getStringExtra("isform"))) {
                                isSample = false;
                                Log.d("bao", "isSample" + isSample);
                            }
                            Log.d("bao", "isSample11" + isSample);
                            goodsDetailFragment = GoodsDetailFragment.newInstance(goodsDetail, valueColumnDisplay, valueColumnUnitDisplay, detailType, isFromIm, isSample);
                            getSupportFragmentManager().beginTransaction().replace(R.id.flProductDetail, goodsDetailFragment).commitAllowingStateLoss();
                        }
                    }

                    // Errors and failures are ignored, so goodsDetail stays null and ClickHandler
                    // keeps ignoring clicks.
                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onFailure(final Call call, final Response response, final Exception e) {

                    }
                });
    }

    /**
     * Fetches the number of goods in the cart for the badge; failures leave the badge as
     * initUiAndListener set it.
     */
    public void getDefaultIconId() {
        ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.LOGIN_SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onSuccess(CartResponse cartResponse, Call call) {
                        // A count of "0" hides the badge but still stores and sets the text; for
                        // example, "3" shows "3" unless the page came from IM.
                        if (!TextUtils.isEmpty(cartResponse.getCart_goods_count())) {
                            if (isFromIm) {
                                tvHomeRightTitle.setVisibility(View.INVISIBLE);
                            } else {
                                tvHomeRightTitle.setVisibility(View.VISIBLE);
                            }
                            cartGoodsCount = cartResponse.getCart_goods_count();
                            if (TextUtils.isEmpty(cartGoodsCount) || "0".equals(cartGoodsCount)) {
                                tvHomeRightTitle.setVisibility(View.INVISIBLE);
                            }
                            tvHomeRightTitle.setText(cartResponse.getCart_goods_count());
                        }
                    }

                    @Override
                    protected void onFailure(final Call call, final Response response, final Exception e) {

                    }

                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }
                });
    }

    /**
     * Must run after goodsDetail is set. is_inquiry 1 marks the goods as already in the wish list;
     * any other value re-enables the button.
     */
    private void refreshWishButton() {
        if (goodsDetail.getIs_inquiry() == 1) {
            tvAddToWishList.setText("已加入心愿单");
            setTopDrawable(tvAddToWishList, R.drawable.icon_add_wishtlist_red);
            tvAddToWishList.setBackgroundResource(R.color.white);
            tvAddToWishList.setTextColor(ContextCompat.getColor(CommodityDetailActivity.this, R.color.red_7));
            tvAddToWishList.setClickable(false);
        } else {
            tvAddToWishList.setClickable(true);
        }
    }

    /**
     * setCompoundDrawables draws a drawable only within the bounds set on it, so the bounds are
     * set to its minimum size before it is placed on top.
     */
    public void setTopDrawable(TextView v, int id) {
        Drawable topDrawable = getResources().getDrawable(id);
        topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
        v.setCompoundDrawables(null, topDrawable, null, null);
    }

    /**
     * Closes any popup the fragment has open on every key press, then lets the default handling
     * run, so Back closes the popup and the page together.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (null != goodsDetailFragment) {
            goodsDetailFragment.dismissPopup();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 选中加入购物车,去下单功能
     */

    public void selectOrderAction(int actionType) {
        // Nothing happens before the fragment is attached. An actionType of 1 loads sample info, 2
        // loads goods info with "1", and any other value loads it with "2".
        if (null != goodsDetailFragment) {
            if (1 == actionType) {
                goodsDetailFragment.loadSampleInfo();
            } else if (2 == actionType) {
                goodsDetailFragment.loadGoodsInfo("1");
            } else {
                goodsDetailFragment.loadGoodsInfo("2");
            }
            //点了加入购物车按钮后，更新购物车Item的数量
            if (goodsDetailFragment.totalQuantity.signum() == 0 && TextUtils.isEmpty(cartGoodsCount)) {
                tvHomeRightTitle.setVisibility(View.INVISIBLE);
            } else {
                if (TextUtils.isEmpty(cartGoodsCount) && !isFromIm) {
                    tvHomeRightTitle.setText(goodsDetailFragment.totalQuantity + "");
                } else {
                    tvHomeRightTitle.setText(cartGoodsCount);
                }
            }
        }
    }

    /**
     * Click listener for the share icon, wish list, enquiry and chat buttons, built on
     * SafeClickListener. Every click is ignored until the detail with seller info has loaded.
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View view) {
            if (goodsDetail == null || goodsDetail.getSeller_info() == null) {
                return;
            }
            // The board opens centred, and only after prepareShare has created shareListener and
            // shareAction.
            if (view.getId() == R.id.ivSwitchOption) {
                if (shareListener != null) {
                    ShareBoardConfig shareBoardConfig = new ShareBoardConfig();
                    shareBoardConfig.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                    shareAction.open(shareBoardConfig);
                }
            } else {
                // Same gate order as onViewClicked: the fixed user-id value gets the account
                // prompt and an auth status other than "1" gets the auth prompt.
                if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountPrompt(mContext);
                } else if (!PreferenceHelper.getInstance(mContext).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                    ToastUtils2.showAuthPrompt(mContext);
                } else {
                    OwnershipChecker.checkCompanyOwnership(goodsDetail.getSeller_info().getSeller_id(), null, String.valueOf(actionType).equals("2") ? R.string.enquiry_error_pay : R.string.enquiry_error_stock, new BooleanCallback() {
                        @Override
                        public void onResult(final Boolean success) {
                            if (success) {
                            }
                        }
                    });
                    switch (view.getId()) {
                        // Needs a non-empty seller id, then an ownership check with wish_error.
                        // Auth status "1", which defaults to "-1" when unset, adds to the wish
                        // list. Otherwise the fixed user id gets the account prompt, the user's
                        // own seller gets a stopped-sale toast, and others get the auth prompt.
                        case R.id.tvAddToWishList:
                            if (goodsDetail.getSeller_info() == null || TextUtils.isEmpty(goodsDetail.getSeller_info().getSeller_id())) {
                                ToastUtils2.showToast("网络出现问题");
                                return;
                            }
                            OwnershipChecker.checkCompanyOwnership(goodsDetail.getSeller_info().getSeller_id(), null, R.string.wish_error, new BooleanCallback() {
                                @Override
                                public void onResult(final Boolean success) {
                                    if (success) {
                                        if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.AUTH_STATUS, "-1").equals("1")) {
                                            //加入心愿单
                                            addToWishList();
                                        } else {
                                            if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                                ToastUtils2.showAccountPrompt(CommodityDetailActivity.this);
                                            } else {
                                                if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.SELLER_ID).equals(goodsDetail.getSeller_info().getSeller_id())) {
                                                    ToastUtils2.showShortToast("该商品已停售");
                                                } else {
                                                    ToastUtils2.showAuthPrompt(CommodityDetailActivity.this);
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            break;
                        // After the ownership check and auth status "1", the seller id, goods id,
                        // name and goods number go into InquiryParams with type "0", and an IM
                        // chat opens for this goods.
                        case R.id.tvEnquiryPrice:

                            if (goodsDetail.getSeller_info() == null || TextUtils.isEmpty(goodsDetail.getSeller_info().getSeller_id())) {
                                ToastUtils2.showToast("网络出现问题");
                                return;
                            }
                            OwnershipChecker.checkCompanyOwnership(goodsDetail.getSeller_info().getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                                @Override
                                public void onResult(Boolean success) {
                                    if (success) {
                                        if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.AUTH_STATUS, "-1").equals("1")) {
                                            InquiryParams inquiryParams = new InquiryParams();
                                            inquiryParams.setCustomer_id(goodsDetail.getSeller_info().getSeller_id());
                                            inquiryParams.setGoods_id(goodsDetail.getGoods_id());
                                            inquiryParams.setMsgTitle(goodsDetail.getGoods_name());
                                            inquiryParams.setOrderNo(goodsDetail.getGoods_no());
                                            inquiryParams.setType("0");
                                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                        } else {
                                            if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                                ToastUtils2.showAccountPrompt(CommodityDetailActivity.this);
                                            } else {
                                                ToastUtils2.showAuthPrompt(CommodityDetailActivity.this);
                                            }
                                        }
                                    }
                                }
                            });


                            break;

                        // Same flow as the enquiry button: the same checks and the same
                        // InquiryParams open the chat.
                        case R.id.tv_we_chat:

                            if (goodsDetail.getSeller_info() == null || TextUtils.isEmpty(goodsDetail.getSeller_info().getSeller_id())) {
                                ToastUtils2.showToast("网络出现问题");
                                return;
                            }
                            OwnershipChecker.checkCompanyOwnership(goodsDetail.getSeller_info().getSeller_id(), null, R.string.enquiry_error, new BooleanCallback() {
                                @Override
                                public void onResult(Boolean success) {
                                    if (success) {
                                        if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.AUTH_STATUS, "-1").equals("1")) {
                                            InquiryParams inquiryParams = new InquiryParams();
                                            inquiryParams.setCustomer_id(goodsDetail.getSeller_info().getSeller_id());
                                            inquiryParams.setGoods_id(goodsDetail.getGoods_id());
                                            inquiryParams.setMsgTitle(goodsDetail.getGoods_name());
                                            inquiryParams.setOrderNo(goodsDetail.getGoods_no());
                                            inquiryParams.setType("0");
                                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                        } else {
                                            if (PreferenceHelper.getInstance(CommodityDetailActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                                ToastUtils2.showAccountPrompt(CommodityDetailActivity.this);
                                            } else {
                                                ToastUtils2.showAuthPrompt(CommodityDetailActivity.this);
                                            }
                                        }
                                    }
                                }
                            });


                            break;

                    }
                }
            }
        }

    }

    /**
     * Empty until loadShareImage succeeds; the WEIXIN download thread reads it.
     */
    private String shareImageUrl = "";

    /**
     * Sends the main image URL under the "goods_pic_ulr" key. A non-empty returned URL is stored
     * and then prepareShare runs; a failed request or empty URL leaves sharing unprepared.
     */
    public void loadShareImage(String pic) {
        ApiRequests.postRequest(ApiManager.getInstance().getShareImageUrl())
                .params("goods_pic_ulr", pic)
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onSuccess(CartResponse cartResponse, Call call) {
                        if (!TextUtils.isEmpty(cartResponse.getUrl())) {
                            shareImageUrl = cartResponse.getUrl();
                            prepareShare();
                            Log.d("bao", "sharePic" + shareImageUrl);
                        }
                    }

                    @Override
                    protected void onFailure(final Call call, final Response response, final Exception e) {

                    }

                    @Override
                    protected void onError(int code, String msg, Call call) {

                    }
                });
    }

    /**
     * Finishes directly without calling super.
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Holds the activity through a WeakReference so that share callbacks do not keep a finished
     * activity in memory.
     */
    private class ShareListener implements UMShareListener {
        private WeakReference<CommodityDetailActivity> activityRef;

        private ShareListener(CommodityDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Requests platform info as the share starts; all four auth callbacks are empty, so
            // the result is not used.
            UMShareAPI.get(activityRef.get()).getPlatformInfo(activityRef.get(), platform, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> map) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int i) {
                }
            });
        }

        /**
         * A WEIXIN_FAVORITE result shows a saved toast; every other platform shows the
         * share-success toast, because the platform check before it has an empty body.
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSuccess(CommodityDetailActivity.this, "收藏成功啦");
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                        platform != SHARE_MEDIA.EMAIL &&
                        platform != SHARE_MEDIA.FLICKR &&
                        platform != SHARE_MEDIA.FOURSQUARE &&
                        platform != SHARE_MEDIA.TUMBLR &&
                        platform != SHARE_MEDIA.POCKET &&
                        platform != SHARE_MEDIA.PINTEREST &&
                        platform != SHARE_MEDIA.INSTAGRAM &&
                        platform != SHARE_MEDIA.GOOGLEPLUS &&
                        platform != SHARE_MEDIA.YNOTE &&
                        platform != SHARE_MEDIA.EVERNOTE) {

                }
                Toaster.showSuccess(CommodityDetailActivity.this, "分享成功啦");
            }
        }

        /**
         * Logs the error message only for platforms outside the listed set, and only when a
         * Throwable is given; nothing is shown to the user.
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS &&
                    platform != SHARE_MEDIA.EMAIL &&
                    platform != SHARE_MEDIA.FLICKR &&
                    platform != SHARE_MEDIA.FOURSQUARE &&
                    platform != SHARE_MEDIA.TUMBLR &&
                    platform != SHARE_MEDIA.POCKET &&
                    platform != SHARE_MEDIA.PINTEREST &&
                    platform != SHARE_MEDIA.INSTAGRAM &&
                    platform != SHARE_MEDIA.GOOGLEPLUS &&
                    platform != SHARE_MEDIA.YNOTE &&
                    platform != SHARE_MEDIA.EVERNOTE) {
                if (t != null) {
                    com.umeng.socialize.utils.Log.i("throw", "throw:" + t.getMessage());
                }
            }

        }

        /**
         * A cancelled share is ignored.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {


        }
    }
}
