/*
 * Shows one purchase request in detail and lets the viewer follow its poster, bookmark it, open a
 * chat about it, open its quote list or share it. Intent extras read in initUiAndListener decide
 * which sections are shown, and a push entry with type 1101 is forwarded to SupplierHomeActivity
 * instead. Each onResume posts the seller and request ids to the detail endpoint; on success the
 * reply is stored in detail, the share action is rebuilt and bindData fills the views. Click
 * handlers do nothing until detail has loaded, and the follow and collect toggles update watched,
 * collected and their labels only after the server reports success.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.PurchaseLabels;
import cn.hs.com.wovencloud.ui.purchaser.product.share.ShareUrls;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.GoodsDictUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OfferManageDetailsAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyImageAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.share.ShareManager;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.lzy.okgo.request.PostRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 报价管理详情(title为求购详情其实是一回事)
 */

public class OfferManageDetailsActivity extends BaseSwipeBackActivity {
    /**
     * ButterKnife injects the views below by id from the layout that initContentView names, so
     * each field's declared type must match the view class used for that id in the layout.
     */
    @BindView(R.id.offerManageDetailsTopTypeTV)
    TextView offerManageDetailsTopTypeTV;
    @BindView(R.id.offerManageDetailsTopTypeTitleTV)
    TextView offerManageDetailsTopTypeTitleTV;
    @BindView(R.id.offerManageDetailsTopTitleTV)
    TextView offerManageDetailsTopTitleTV;
    @BindView(R.id.offerManageDetailsOrderNumberTV)
    TextView offerManageDetailsOrderNumberTV;
    @BindView(R.id.offerManageDeliveryTimeTV)
    TextView offerManageDeliveryTimeTV;
    @BindView(R.id.offerManageDetailsPaymentTV)
    TextView offerManageDetailsPaymentTV;
    @BindView(R.id.offerManageStopTimeTV)
    TextView offerManageStopTimeTV;
    @BindView(R.id.offerManageDetailsAreaTV)
    TextView offerManageDetailsAreaTV;
    @BindView(R.id.offerManageDetailsTitleTV)
    TextView offerManageDetailsTitleTV;
    @BindView(R.id.offerManageDetailsAskTV)
    TextView offerManageDetailsAskTV;
    @BindView(R.id.offerManageDetailsDealTV)
    TextView offerManageDetailsDealTV;
    @BindView(R.id.offerManageContactTV)
    TextView offerManageContactTV;
    @BindView(R.id.offerManageCollectTV)
    TextView offerManageCollectTV;
    @BindView(R.id.offerManagePageViewTV)
    TextView offerManagePageViewTV;
    @BindView(R.id.offerManageNumberTV)
    TextView offerManageNumberTV;
    @BindView(R.id.offerManageSelectionTV)
    TextView offerManageSelectionTV;
    @BindView(R.id.offerManageDetailsWatchfulTV)
    TextView offerManageDetailsWatchfulTV;
    @BindView(R.id.offerManageDetailsUserIV)
    CircleView offerManageDetailsUserIV;
    @BindView(R.id.offerManageDetailsIV)
    Banner offerManageDetailsIV;
    @BindView(R.id.offerManageDetailsIVV)
    ImageView offerManageDetailsIVV;
    @BindView(R.id.offerManageDetailsNumberTV)
    TextView offerManageDetailsNumberTV;
    @BindView(R.id.offerManageDetailsLV)
    NoScrollListView offerManageDetailsLV;
    @BindView(R.id.offerManageDetailsGV)
    NoScrollGridView offerManageDetailsGV;
    @BindView(R.id.offerManageStopTimeLL)
    LinearLayout offerManageStopTimeLL;
    @BindView(R.id.offerManageDetailsAreaLL)
    LinearLayout offerManageDetailsAreaLL;
    @BindView(R.id.offerManageDetailsWatchfulLL)
    RelativeLayout offerManageDetailsWatchfulLL;
    @BindView(R.id.offerManageDetailsGVLL)
    LinearLayout offerManageDetailsGVLL;
    @BindView(R.id.offerManageDetailsLVLL)
    LinearLayout offerManageDetailsLVLL;
    @BindView(R.id.offerManageContactLL)
    LinearLayout offerManageContactLL;
    @BindView(R.id.offerManageCollectLL)
    LinearLayout offerManageCollectLL;
    @BindView(R.id.offerManageDetailsOrderNumberLL)
    LinearLayout offerManageDetailsOrderNumberLL;
    @BindView(R.id.tvPurchaseRequestType)
    TextView tvPurchaseRequestType;
    @BindView(R.id.llRequestFooter)
    LinearLayout llRequestFooter;
    @BindView(R.id.llFollowerArea)
    LinearLayout llFollowerArea;
    @BindView(R.id.llDeliveryArea)
    LinearLayout llDeliveryArea;
    @BindView(R.id.llPaymentTypeArea)
    LinearLayout llPaymentTypeArea;
    @BindView(R.id.llAddQuoteArea)
    LinearLayout llAddQuoteArea;
    @BindView(R.id.offerManageDetailsCreateTimeTV)
    TextView offerManageDetailsCreateTimeTV;
    @BindView(R.id.ivAddQuotePrice)
    ImageView ivAddQuotePrice;
    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;

    @BindView(R.id.ivDisplayInfoArrow)
    ImageView ivDisplayInfoArrow;
    @BindView(R.id.rlDetailInfoClick)
    RelativeLayout rlDetailInfoClick;

    /**
     * Pattern yyyy-MM-dd, used in bindData to cut the check time down to its date part.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Request id from the intent, sent with sellerId on every detail load.
     */
    private String requestId;
    /**
     * Seller id from the intent; loadDetail and watchRequest use this value, not the seller id in
     * the loaded detail.
     */
    private String sellerId;

    /**
     * Built in initShare after each successful load and opened by the share icon.
     */
    private ShareAction shareAction;
    /**
     * Non-null only once initShare has run, so the share icon does nothing before the first
     * successful load.
     */
    private UMShareListener shareListener;

    /**
     * Last loaded request detail; null until the first successful load, and every click path and
     * bindData check it first.
     */
    private RequestDetail detail;

    // 为true时表示尚未关注
    private boolean watched;
    // 为true时表示尚未收藏
    private boolean collected;

    /**
     * Raw "is_chat" extra; only the exact value "1" is treated as the chat case, and a null or any
     * other value takes the other branch.
     */
    private String chatFlag;
    /**
     * "direction_send" extra, 0 when absent; only the value 1 is tested, so any other value takes
     * the else branches.
     */
    private int direction;
    /**
     * Set from "is_from_my_quote"; hides the collect area and sends the contact click through
     * initFromOrder instead of the full chat setup.
     */
    private boolean fromMyQuote = false;
    /**
     * TYPE extra, 0 when absent; only the value 1101 has an effect, and only together with
     * fromPush.
     */
    private int sourceType;

    // 是否从极光推送进入
    private boolean fromPush = false;
    /**
     * Created in initShare; onActivityResult checks it for null because it is absent until the
     * first successful load.
     */
    private ShareManager shareHelper;

    /**
     * Image URLs shown in the grid, filled once from the first loaded detail.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Toggled by the detail-info row; true hides the order-number row and shows the up arrow.
     */
    private boolean infoExpanded = false;

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        // Entry flags are read here once; later loads use the stored fields, and a new intent is
        // not read again.
        boolean isfromIm = getIntent().getBooleanExtra("is_from_im", false);
        chatFlag = getIntent().getStringExtra("is_chat");

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        fromPush = getIntent().getBooleanExtra("is_from_jpush_tag", false);
        sourceType = getIntent().getIntExtra(ParamKeys.TYPE, 0);
        direction = getIntent().getIntExtra("direction_send", 0);
        fromMyQuote = getIntent().getBooleanExtra("is_from_my_quote", false);
        // The toolbar's extra icon is reused as the share button, so it is forced visible with the
        // share drawable.
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_share_dark);
        requestId = getIntent().getStringExtra(ParamKeys.REQUEST_ID);
        sellerId = getIntent().getStringExtra(ParamKeys.SELLER_ID);

        // A push entry with type 1101 passes the same seller id, request id and type to
        // SupplierHomeActivity and closes this screen; a push entry with any other type keeps the
        // layout's default visibility.
        if (fromPush) {
            if (sourceType == 1101) {
                startActivity(new Intent(OfferManageDetailsActivity.this, SupplierHomeActivity.class).putExtra("is_temporary_tag", true).putExtra(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID)).putExtra(ParamKeys.REQUEST_ID, getIntent().getStringExtra(ParamKeys.REQUEST_ID)).putExtra(ParamKeys.TYPE, sourceType));
                finish();
            }
        } else {
            // Section visibility below changes only for non-push entries that come from the chat
            // screen; other entries keep the layout defaults.
            if (fromMyQuote) {
                offerManageCollectLL.setVisibility(View.GONE);
            }
            // For a chat entry, the value of chatFlag decides which direction value keeps the
            // follow, contact and footer areas shown. With chatFlag "1", direction 1 hides them
            // and shows only contact, while any other direction shows them. With any other
            // chatFlag, direction 1 shows them and any other direction hides all of them, contact
            // included.
            if (isfromIm) {
                if (!TextUtils.isEmpty(chatFlag) && chatFlag.equals("1")) {
                    if (direction == 1) {
                        llRequestFooter.setVisibility(View.GONE);
                        offerManageDetailsLVLL.setVisibility(View.GONE);
                        llAddQuoteArea.setVisibility(View.GONE);
                        llFollowerArea.setVisibility(View.GONE);
                        offerManageContactLL.setVisibility(View.VISIBLE);
                    } else {
                        llFollowerArea.setVisibility(View.VISIBLE);
                        llRequestFooter.setVisibility(View.VISIBLE);
                        offerManageContactLL.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (direction == 1) {
                        llFollowerArea.setVisibility(View.VISIBLE);
                        offerManageContactLL.setVisibility(View.VISIBLE);
                        llRequestFooter.setVisibility(View.VISIBLE);
                    } else {
                        offerManageDetailsLVLL.setVisibility(View.GONE);
                        llAddQuoteArea.setVisibility(View.GONE);
                        llFollowerArea.setVisibility(View.GONE);
                        offerManageContactLL.setVisibility(View.GONE);
                        llRequestFooter.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Listeners are attached even when the push branch has just called finish.
        bindClickListeners();
    }

    /**
     * 绑定页面数据
     */
    private void bindData() {
        // Does nothing until a detail has loaded; it runs again after each reload in onResume, so
        // every view is set each time.
        if (detail != null) {
            List<RequestDetail.RequestPicInfo> images = detail.getRequest_pic_info();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                list.add(images.get(i).getImage_url());
            }


            offerManageDetailsTopTypeTV.setText(detail.getCate_sys_alias_name());
            offerManageDetailsTopTypeTitleTV.setText(detail.getRequest_title());
            // Both the request type text and the order number come straight from the detail,
            // without a null check.
            offerManageDetailsNumberTV.setText("单号：" + detail.getRequest_no());
            try {
                // An empty check time hides the row. Otherwise the value is parsed and
                // reformatted, so only its leading yyyy-MM-dd part is shown; a value that does not
                // start that way throws ParseException, which is logged, and the row keeps its
                // layout text.
                if (TextUtils.isEmpty(detail.getCheck_time()))
                    offerManageDetailsCreateTimeTV.setVisibility(View.GONE);
                else
                    offerManageDetailsCreateTimeTV.setText("发布时间：" + dateFormat.format(dateFormat.parse(detail.getCheck_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            tvPurchaseRequestType.setText(GoodsDictUtils.tradeTypeText(detail.getRequest_type()));
            offerManageDetailsTopTitleTV.setText(detail.getDescrption());
            // Sets the minimum order as quantity plus unit, but hides the whole row when the
            // quantity is 0.
            offerManageDetailsOrderNumberTV.setText(detail.getMoq() + " " + detail.getUnit_name());
            if (detail.getMoq() == 0) {
                offerManageDetailsOrderNumberLL.setVisibility(View.GONE);
            }
            // Browse and quote counts are passed to setText as returned by getBrowse_count and
            // getQuotet_count.
            offerManagePageViewTV.setText(detail.getBrowse_count());
            offerManageNumberTV.setText(detail.getQuotet_count());
            // The validity day count is parsed with Integer.parseInt before it is looked up, so a
            // non-numeric value throws NumberFormatException here; an empty value hides the
            // delivery row instead.
            if (TextUtils.isEmpty(detail.getValidity_day())) {
                llDeliveryArea.setVisibility(View.GONE);
            } else {
                offerManageDeliveryTimeTV.setText(PurchaseLabels.getDeliveryTimeName(Integer.parseInt(detail.getValidity_day())));
            }
            // The row is hidden when the payment type is empty or "0", even though its text was
            // already set; getPaymentText returns "" for these values.
            offerManageDetailsPaymentTV.setText(getPaymentText(detail.getPayment_type()));
            if (TextUtils.isEmpty(detail.getPayment_type()) || detail.getPayment_type().equals("0")) {
                llPaymentTypeArea.setVisibility(View.GONE);
            }
            // An empty validity time is shown as the long-term-valid label instead of a blank.
            offerManageStopTimeTV.setText(TextUtils.isEmpty(detail.getValidity_time()) ? "长期有效" : detail.getValidity_time());
            offerManageDetailsAreaTV.setText(detail.getDestin_addr());
            if (TextUtils.isEmpty(detail.getDestin_addr())) {
                offerManageDetailsAreaLL.setVisibility(View.GONE);
            }
            if (!isFinishing() || OfferManageDetailsActivity.this != null) {
                ImageLoader.getInstance().displayImage(this, offerManageDetailsUserIV, detail.getUser_logo_url());
            }
            offerManageDetailsTitleTV.setText(detail.getSeller_name());
            // A follow flag of "0" means not yet followed: the label offers to follow and watched
            // becomes true. Any other value, including null turned into "null" by the
            // concatenation, shows unfollow and sets watched to false.
            offerManageDetailsWatchfulTV.setText(("" + detail.getIs_userfollow()).equals("0") ? "关注" : "取消关注");
            watched = ("" + detail.getIs_userfollow()).equals("0");
            // Same rule for the request bookmark flag: "0" shows collect and sets collected to
            // true.
            offerManageCollectTV.setText(("" + detail.getIs_requestfollow()).equals("0") ? "收藏" : "取消收藏");
            collected = ("" + detail.getIs_requestfollow()).equals("0");

            // The grid list is filled only while it is empty, so reloads in onResume do not append
            // the same URLs again; later changes to the request's pictures are not picked up.
            if (imageUrls.size() <= 0) {
                for (int i = 0; i < detail.getRequest_pic_info().size(); i++) {
                    imageUrls.add(detail.getRequest_pic_info().get(i).getImage_url());
                }
            }
            // A new adapter is set on each bind, and the grid area is shown only when at least one
            // image URL exists.
            offerManageDetailsGV.setAdapter(new SupplyImageAdapter(imageUrls, this));
            if (imageUrls.size() == 0) {
                offerManageDetailsGVLL.setVisibility(View.GONE);
            } else {
                offerManageDetailsGVLL.setVisibility(View.VISIBLE);
            }
            // The goods list adapter is built before the null check, so it receives the goods list
            // even when that list is null.
            offerManageDetailsLV.setAdapter(new OfferManageDetailsAdapter(detail.getGoods_info()));
            if (detail.getGoods_info() != null) {
                if (detail.getGoods_info().size() == 0) {
                    // With no quoted goods, the add-quote area follows the same chatFlag and
                    // direction rule as the footer. For example, chatFlag "1" with direction 1
                    // hides it, and chatFlag "1" with direction 0 shows it.
                    if (!TextUtils.isEmpty(chatFlag) && chatFlag.equals("1")) {
                        if (direction == 1) {
                            llAddQuoteArea.setVisibility(View.GONE);
                        } else {
                            llAddQuoteArea.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (direction == 1) {
                            llAddQuoteArea.setVisibility(View.VISIBLE);
                        } else {
                            llAddQuoteArea.setVisibility(View.GONE);
                        }
                    }
                    // With goods present, the list is shown and the add-quote area is hidden,
                    // whatever the entry flags are.
                    offerManageDetailsLV.setVisibility(View.GONE);
                } else {
                    offerManageDetailsLV.setVisibility(View.VISIBLE);
                    llAddQuoteArea.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps the payment type code to display text. "1" gives the cash label and "2" gives the
     * credit-term label with validity_num days; for example, "2" with validity_num 30 gives
     * "账期30天". An empty or null type and any other number give "", and a non-numeric type throws
     * NumberFormatException from parseInt.
     */
    private String getPaymentText(String paymentType) {
        String paymentText = "";
        if (!TextUtils.isEmpty(paymentType)) {
            switch (Integer.parseInt(paymentType)) {
                case 1:
                    paymentText = "现金";
                    break;
                case 2:
                    paymentText = "账期" + detail.getValidity_num() + "天";
                    break;
            }
        }
        return paymentText;
    }

    @Override
    protected int initContentView() {
        // Layout whose ids the @BindView fields and the click handler refer to.
        return R.layout.activity_offer_manage_details;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        // Both status bar options are turned off for this screen.
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    /**
     * Ignores the title passed in and always shows the request-detail title, keeping the caller's
     * back-button choice.
     */
    @Override
    protected void setToolBar(boolean canBack, String titleStr) {
        super.setToolBar(canBack, "求购详情");
    }

    /**
     * Each view gets its own SafeClickListener instance; all of them send the click to the one
     * switch in onSafeClick.
     */
    private void bindClickListeners() {
        offerManageDetailsWatchfulLL.setOnClickListener(new ClickListener());
        offerManageCollectLL.setOnClickListener(new ClickListener());
        offerManageContactLL.setOnClickListener(new ClickListener());
        offerManageSelectionTV.setOnClickListener(new ClickListener());
        ivSwitchOption.setOnClickListener(new ClickListener());
        ivAddQuotePrice.setOnClickListener(new ClickListener());
    }


    /**
     * Shared click handler. It does nothing until detail is loaded, shows the login tip unless the
     * stored login state is exactly "1", and then sends the click by view id. The login-state read
     * calls equals on the stored string, so it relies on that string being non-null.
     */
    public class ClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            if (detail != null) {
                if (!PreferenceHelper.getInstance(mContext).getString(ParamKeys.LOGIN_STATE).equals("1")) {
                    ToastUtils2.showLoginTip(mContext);
                } else {
                    switch (v.getId()) {
                        // Following is refused when the poster's seller id equals the logged-in
                        // seller id, and then when the stored user id equals the fixed value that
                        // brings up the guest tip.
                        case R.id.offerManageDetailsWatchfulLL:
                            if (detail.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.attention_error));
                                return;
                            }
                            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showGuestTip(mContext);
                                return;
                            }
                            // watched being true means not yet followed, so optype 1 is sent to
                            // follow and optype 2 to unfollow.
                            if (watched) {
                                watchRequest(1);
                            } else {
                                watchRequest(2);
                            }
                            break;
                        // Same checks as follow, with the collect error text, then optype 1 to
                        // collect when collected is true and 2 to uncollect.
                        case R.id.offerManageCollectLL:
                            if (detail.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.collect_error));
                                return;
                            }
                            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showGuestTip(mContext);
                                return;
                            }
                            if (collected) {
                                collectRequest(1);
                            } else {
                                collectRequest(2);
                            }
                            break;
                        // Contact also refuses the viewer's own seller and the fixed guest id
                        // before opening any chat.
                        case R.id.offerManageContactLL:

                            if (detail.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.enquiry_error1));
                                return;
                            }
                            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showGuestTip(mContext);
                                return;
                            }
                            // From the my-quote list, only role, customer ids and type "2" are
                            // set, and initFromOrder is called. This path leaves Core.payTabIndex
                            // unchanged and does not attach the order number, title or request id.
                            if (fromMyQuote) {
                                InquiryParams params = new InquiryParams();
                                params.setRole(1);
                                params.setCustomer_id(detail.getSeller_id());
                                params.setCustomer_user_id(detail.getUser_id());
                                params.setType("2");
                                IMHelper.getInstance().initFromOrder(params);
                                return;
                            }
                            String sellerId = detail.getSeller_id();
                            String userId = detail.getUser_id();
                            String msgTitle = detail.getRequest_title();
                            String orderNo = detail.getRequest_no();
                            // Sets the shared static tab index to 2 before the chat opens; other
                            // screens can read it, so this value outlives this screen.
                            Core.payTabIndex = 2;
                            InquiryParams params = new InquiryParams();
                            params.setCustomer_id(sellerId);
                            params.setRole(1);
                            params.setCustomer_user_id(userId);
                            params.setOrderNo(orderNo);
                            params.setMsgTitle(msgTitle);
                            params.setType("2");
                            params.setReqOrSupId(detail.getRequest_id());
                            IMHelper.getInstance().openChatFromOrder(params);
                            break;
                        // Opens the quote list for this request. It refuses the viewer's own
                        // seller, the viewer's own user id and the guest id, and it warns without
                        // navigating when the checked status is "8".
                        case R.id.offerManageSelectionTV:
                            if (detail.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.quote_error));
                                return;
                            }
                            if (detail.getUser_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.USER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.my_error));
                                return;
                            }
                            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showGuestTip(mContext);
                                return;
                            }

                            // checked_status is compared with equals, so a null status throws
                            // here. Each branch either returns or breaks, so no case falls through
                            // to the next.
                            if (detail.getChecked_status().equals("8")) {
                                ToastUtils2.showWarning("该需求已结束");
                                return;
                            } else {
                                Intent ite = new Intent(getActivity(), ProductQuoteListActivity.class);
                                ite.putExtra(ParamKeys.SELLER_ID, detail.getSeller_id());
                                ite.putExtra(ParamKeys.REQUEST_ID, detail.getRequest_id());
                                ite.putExtra(ParamKeys.USER_ID, detail.getUser_id());
                                startActivity(ite);
                                break;
                            }
                        // The share board opens only after initShare has run for a loaded detail,
                        // and it is centred on screen.
                        case R.id.ivSwitchOption:
                            if (shareListener != null) {
                                ShareBoardConfig config = new ShareBoardConfig();
                                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                                shareAction.open(config);
                            }
                            break;
                        // Same flow as the quote-list text, except that the viewer's own user id
                        // is not checked here.
                        case R.id.ivAddQuotePrice:
                            if (detail.getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString(ParamKeys.SELLER_ID))) {
                                ToastUtils2.showMessage(Core.getInstance().getString(R.string.quote_error));
                                return;
                            }
                            if (PreferenceHelper.getInstance(mContext).getString(ParamKeys.USER_ID).equals("4294967298")) {
                                ToastUtils2.showGuestTip(mContext);
                                return;
                            }
                            if (detail.getChecked_status().equals("8")) {
                                ToastUtils2.showWarning("该需求已结束");
                                return;
                            } else {
                                Intent i = new Intent(getActivity(), ProductQuoteListActivity.class);
                                i.putExtra(ParamKeys.SELLER_ID, detail.getSeller_id());
                                i.putExtra(ParamKeys.REQUEST_ID, detail.getRequest_id());
                                i.putExtra(ParamKeys.USER_ID, detail.getUser_id());
                                startActivity(i);
                                break;
                            }
                         default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the share helper, listener and action from the current detail. The board lists only
     * the WEIXIN, WEIXIN_CIRCLE and WEIXIN_FAVORITE targets, and the chosen target decides which
     * ShareManager call is made.
     */
    private void initShare() {
        if (detail != null) {
            shareHelper = new ShareManager();
            shareListener = new ShareResultListener(OfferManageDetailsActivity.this);
            shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                    // The link is built when the user taps a target, so it carries the detail's
                    // seller and request ids and the logged-in seller and user ids stored at that
                    // moment. The result looks like shareUrl +
                    // "seller_id=S&request_id=R&login_seller_id=L&login_user_id=U".
                    String mShareUrl = ShareUrls.shareUrl + "seller_id=" + detail.getSeller_id() + "&request_id=" + detail.getRequest_id() + "&login_seller_id="
                            + PreferenceHelper.getInstance(OfferManageDetailsActivity.this).getString(ParamKeys.SELLER_ID) + "&login_user_id="
                            + PreferenceHelper.getInstance(OfferManageDetailsActivity.this).getString(ParamKeys.USER_ID);
                    // Appending "" turns a null title or description into the text "null" rather
                    // than passing null to ShareManager.
                    String shareTitle = detail.getRequest_title() + "";
                    String shareContent = detail.getDescrption() + "";
                    // The three WEIXIN targets map to scene index 0, 1 and 2 in shareWebpage.
                    if (share_media == SHARE_MEDIA.WEIXIN) {       //微信
                        shareHelper.shareWebpage(0, shareTitle, shareContent, mShareUrl);
                    }
                    else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE)          //朋友圈
                        shareHelper.shareWebpage(1, shareTitle, shareContent, mShareUrl);
                    else if (share_media == SHARE_MEDIA.WEIXIN_FAVORITE)        //微信收藏
                        shareHelper.shareWebpage(2, shareTitle, shareContent, mShareUrl);
                    else if (share_media == SHARE_MEDIA.QQ) {
                        // QQ shares a web page under the app name with no image argument.
                        shareHelper.shareToQq(OfferManageDetailsActivity.this.getString(R.string.app_name), shareTitle, shareContent, mShareUrl, null);
                    } else if (share_media == SHARE_MEDIA.QZONE) {
                        // QZONE builds its image list fresh from the detail, rather than from
                        // imageUrls.
                        List<RequestDetail.RequestPicInfo> images = detail.getRequest_pic_info();
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            list.add(images.get(i).getImage_url());
                        }
                        shareHelper.shareImagesToQzone(shareTitle, shareContent, mShareUrl, list);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // The detail is fetched again on every resume, so follow, collect and quote state reflect
        // the server after returning from chat or the quote list.
        super.onResume();
        loadDetail();
    }

    /**
     * 加载详情
     */
    private void loadDetail() {
        // Posts the intent's seller and request ids; a null id is passed to the request builder as
        // it is.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getRequestDetailUrl()).params(ParamKeys.SELLER_ID, sellerId).params(ParamKeys.REQUEST_ID, requestId);
        request.execute(new JsonCallback<RequestDetail>(this) {
            @Override
            protected void onSuccess(RequestDetail t, Call call) {
                // detail is assigned before initShare and bindData, because both read it and do
                // nothing while it is null.
                detail = t;
                initShare();
                bindData();
            }

            // Failures and exceptions are ignored, so the views keep what the last successful load
            // set, or the layout defaults if none has succeeded yet.
            @Override
            protected void onFailed(int errorCode, String msg, Call call) {
            }

            @Override
            protected void onException(Call call, Response response, Exception e) {
            }
        });
    }

    // 收藏和取消收藏
    private void collectRequest(final int type) {
        // Posts the request's seller and request ids, the logged-in seller id as the account id,
        // and type as the optype. The label and flag change only when returnState is 1; any other
        // state shows the returned data's text instead.
        Log.i("isFollowProduct", "isFollowProduct: " + type);
        PostRequest mRequest = ApiRequests.postRequest(ApiManager.getInstance().getCollectRequestUrl()).params(ParamKeys.SELLER_ID, detail.getSeller_id()).params(ParamKeys.REQUEST_ID, detail.getRequest_id()).params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(OfferManageDetailsActivity.this).getString(ParamKeys.SELLER_ID)).params("optype", type + "");
        mRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse data, Call call, Response response) {
                if (data.getReturnState() == 1) {
                    // optype 1 means the request is now collected, so the label offers to
                    // uncollect and collected becomes false, matching the rule in bindData.
                    if (type == 1) {
                        offerManageCollectTV.setText("取消收藏");
                        collected = false;
                    } else {
                        offerManageCollectTV.setText("收藏");
                        collected = true;
                    }
                } else ToastUtils2.showMessage(data.getReturnData().toString());
            }
        });
    }

    // 关注和取消关注
    private void watchRequest(final int type) {
        // Follows or unfollows the poster by sending the intent's sellerId with the detail's user
        // id. optype 1 sets the unfollow label and clears watched; any other optype restores the
        // follow label and sets watched.
        PostRequest mRequest = ApiRequests.postRequest(ApiManager.getInstance().getFollowUserUrl()).params(ParamKeys.FOLLOW_SELLER_ID, sellerId).params(ParamKeys.FOLLOW_USER_ID, detail.getUser_id()).params("optype", type + "");
        mRequest.execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse data, Call call, Response response) {
                if (data.getReturnState() == 1) {
                    if (type == 1) {
                        offerManageDetailsWatchfulTV.setText("取消关注");
                        watched = false;
                    } else {
                        offerManageDetailsWatchfulTV.setText("关注");
                        watched = true;
                    }
                } else ToastUtils2.showMessage(data.getReturnData().toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes activity results to the share SDK and, once shareHelper exists, to its Tencent
        // client, so their callbacks get the results of the screens they opened.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null && shareHelper.getTencent() != null) {
            shareHelper.getTencent().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Each tap flips infoExpanded. Expanding hides the order-number row and shows the up arrow,
     * and collapsing shows the row again with the down arrow, even when bindData hid it for a
     * quantity of 0.
     */
    @OnClick({R.id.rlDetailInfoClick})
    void click(View v) {
        switch (v.getId()) {
            case R.id.rlDetailInfoClick:
                if (!infoExpanded) {
                    infoExpanded = true;
                    offerManageDetailsOrderNumberLL.setVisibility(View.GONE);
                    ivDisplayInfoArrow.setBackgroundResource(R.drawable.arrow_up_prodcatelist);
                } else {
                    infoExpanded = false;
                    offerManageDetailsOrderNumberLL.setVisibility(View.VISIBLE);
                    ivDisplayInfoArrow.setBackgroundResource(R.drawable.arrow_down_prodcatelist);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Share callbacks hold the activity through a WeakReference, so a pending callback does not
     * keep a closed screen reachable through that field. The success toasts use the outer activity
     * directly.
     */
    private class ShareResultListener implements UMShareListener {

        private WeakReference<OfferManageDetailsActivity> mActivity;

        private ShareResultListener(OfferManageDetailsActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

            // At share start, platform info is requested for the chosen platform with callbacks
            // that do nothing.
            UMShareAPI.get(mActivity.get()).getPlatformInfo(mActivity.get(), platform, new UMAuthListener() {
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
            // Comparing by name equals checking for WEIXIN_FAVORITE, which shows the
            // collect-success toast instead of the share toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toaster.showSuccess(OfferManageDetailsActivity.this, "收藏成功啦");
            } else {
                // Every platform except those listed shows the share-success toast.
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
                    Toaster.showSuccess(OfferManageDetailsActivity.this, "分享成功啦");
                }

            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Errors show nothing to the user; for platforms outside the listed set, the error
            // message is only logged, and only when a throwable is given.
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

        /**
         * A cancelled share shows nothing.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    }
}
