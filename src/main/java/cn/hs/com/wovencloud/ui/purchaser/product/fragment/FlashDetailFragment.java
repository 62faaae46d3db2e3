/*
 * Shows the detail page of one time-limited promotional product and lets a signed-in buyer follow
 * the seller and order quantities per SKU from a bottom popup. newInstance puts a serialized
 * GoodsDetail and a page index into the arguments. onViewCreated then runs bindDetail, which fills
 * the banner, price, attribute and picture lists and the stock progress bar, and starts the
 * countdown; page index 1 switches the countdown target and the counters it shows. loadSkuList
 * fetches the SKU list into goodsResult and only then opens showSkuDialog, where NewModelAdapter
 * writes typed quantities into the shared GoodsStd objects and updateTotals sums them. The submit
 * button checks the quantities, then posts through submitGoodsInfo(buildGoodsJson()) in mode 1 or
 * opens the order confirmation screen in mode 0; skuView and skuPopup are built once and reused on
 * every open.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.request.GoodsPriceItem;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.GoodsDetail;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ReturnResult;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ComfirmOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.InquiredAttrAdapter;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImagePicAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.db.AsyncAddressPop;
import cn.hs.com.wovencloud.ui.supplier.setting.db.LabelSelectListener;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.DateUtils2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.app.framework.http.callback.DialogCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FlashDetailFragment extends Fragment {
    /**
     * Overwritten with the newest fragment on each newInstance call; the returned fragment and
     * this field are the same object.
     */
    private static FlashDetailFragment sInstance = null;
    /**
     * Bundle key written by newInstance and read back by bindDetail; both sides must use the same
     * key or bindDetail gets null.
     */
    private static final String DETAIL_INFO_KEY = "detail_info";
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivArrowModel)
    ImageView ivArrowModel;
    @BindView(R.id.ivArrowMore)
    ImageView ivArrowMore;
    @BindView(R.id.ivCompanyLogo)
    CircleView ivCompanyLogo;
    /**
     * Not bound by ButterKnife: showSkuDialog looks it up inside skuView on each open, and
     * addressListener writes to it, so an address can only be shown after the popup has been
     * opened once.
     */
    TextView addressView;
    private String goodsId;
    private RImagePicAdapter picAdapter;
    private PopupWindow skuPopup;
    @BindView(R.id.llClickModelArea)
    LinearLayout llClickModelArea;
    @BindView(R.id.llClickMoreAttrArea)
    LinearLayout llClickMoreAttrArea;
    @BindView(R.id.llModelShowArea)
    LinearLayout llModelShowArea;
    @BindView(R.id.llMoreShowArea)
    LinearLayout llMoreShowArea;
    @BindView(R.id.myProgressbar)
    ProgressBar myProgressbar;
    /**
     * Found inside skuView by showSkuDialog, not in the fragment layout, so it only holds a view
     * once the SKU popup has been opened.
     */
    RecyclerView skuModelList;
    @BindView(R.id.priceProm)
    TextView priceProm;
    @BindView(R.id.priceSale)
    TextView priceSale;
    @BindView(R.id.productImgGV)
    RecyclerView productImgGV;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.rlSkip2Shop)
    RelativeLayout rlSkip2Shop;
    @BindView(R.id.rvGoodPicListView)
    RecyclerView rvGoodPicListView;
    @BindView(R.id.rvInquiredAttrList)
    RecyclerView rvInquiredAttrList;
    @BindView(R.id.rvModelListView)
    RecyclerView rvModelListView;
    @BindView(R.id.rvMoreAttrListView)
    RecyclerView rvMoreAttrListView;
    private ModelAdapter modelAdapter;
    private MoreAttrAdapter moreAttrAdapter;
    @BindView(R.id.tvAD)
    TextView tvAD;
    @BindView(R.id.tvBrowserAmount)
    TextView tvBrowserAmount;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvDescTitle)
    TextView tvDescTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvEnd)
    TextView tvEnd;
    @BindView(R.id.tvFavoriteAmounts)
    TextView tvFavoriteAmounts;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tvGet)
    TextView tvGet;
    @BindView(R.id.tvGoodDetailDesc)
    TextView tvGoodDetailDesc;
    @BindView(R.id.tvGoodInfoTitle)
    TextView tvGoodInfoTitle;
    @BindView(R.id.tvGoodsInfoCreateTime)
    TextView tvGoodsInfoCreateTime;
    @BindView(R.id.tvGoodsInfoNo)
    TextView tvGoodsInfoNo;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.tvOrderGoodsNum)
    TextView tvOrderGoodsNum;
    @BindView(R.id.tvProductCateName)
    RightArrowsView tvProductCateName;
    @BindView(R.id.tv_qi_ding)
    TextView tvQiDing;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tvTableColumn3)
    TextView tvTableColumn3;
    @BindView(R.id.tvToFollowUp)
    TextView tvToFollowUp;
    @BindView(R.id.tvTotalGoodsNum)
    TextView tvTotalGoodsNum;
    /**
     * Counts countdown ticks that had a non-negative remaining time; incremented in onTick.
     */
    int tickCount = 0;
    /**
     * Total of all entered quantities, reassigned by updateTotals each time a quantity field
     * changes.
     */
    public BigDecimal totalQuantity = new BigDecimal(0);
    /**
     * Rebuilt on each submit tap from the SKUs whose quantity is neither empty nor "0"; it then
     * replaces the SKU list inside goodsResult.
     */
    private List<GoodsResponse.GoodsStd> selectedSkus = new ArrayList<>();
    /**
     * Rebuilt from scratch by buildGoodsJson before serializing, so earlier submissions never leak
     * into a new request.
     */
    private List<GoodsPriceItem> cartItems = new ArrayList<>();
    /**
     * Tracks whether the model table is shown; bindDetail sets it to true because the table starts
     * expanded.
     */
    private boolean modelExpanded = false;
    /**
     * Starts false although bindDetail shows the attribute area, so the first tap on its header
     * takes the expand branch and the area stays visible; the second tap collapses it.
     */
    private boolean moreAttrExpanded = false;
    /**
     * Popup content, inflated once in bindDetail and reused by every showSkuDialog call, so its
     * views keep their state between openings.
     */
    private View skuView = null;
    private GoodsDetail detailBean;
    private Drawable followIcon = null;

    /**
     * Set during a submit tap when any chosen quantity is below that SKU's minimum order quantity;
     * it blocks the whole submission.
     */
    private boolean minQtyError = false;
    /**
     * Filled by loadSkuList on success; showSkuDialog, the submit handler and buildGoodsJson all
     * dereference it, so they need a completed fetch first.
     */
    private GoodsResponse goodsResult;
    /**
     * Image URLs for the top banner, collected from goods_pics_list in bindDetail.
     */
    private ArrayList<String> picUrls = new ArrayList<>();
    /**
     * These ids are copied from the detail's base info in bindDetail and sent again by
     * submitGoodsInfo.
     */
    private String sellerId;
    private String activityId;
    private String periodId;
    private String agentSellerId;
    /**
     * Page index from the arguments: 1 makes the countdown target the start time and shows join
     * counts, and any other value targets the end time and shows sold and remaining counts.
     */
    private int pageIndex = 0;
    /**
     * Set by addressListener together with addressPart and countryId; all three go into
     * submitGoodsInfo.
     */
    private String addressId = "";
    /**
     * Text form of the chosen delivery address; while it is empty, a mode-1 submit stops with a
     * prompt to fill in the address.
     */
    private String addressPart = "";
    /**
     * Local follow state, set from is_follow in bindDetail and flipped in click before the follow
     * request is sent, so it shows the state that was asked for rather than the confirmed one.
     */
    private boolean followed = false;
    /**
     * Created anew on each showSkuDialog call over goodsResult's SKU list, so it edits the same
     * GoodsStd objects that the submit handler reads.
     */
    NewModelAdapter newModelAdapter = null;
    /**
     * Countdown length in milliseconds, worked out by startCountDown from the detail's times.
     */
    long countDownMillis = 0;

    /**
     * Stores the detail as a Serializable and the page index in the arguments, so both come back
     * when the system recreates the fragment; bindDetail reads them out again.
     */
    public static FlashDetailFragment newInstance(GoodsDetail detail, int currentItem) {
        sInstance = new FlashDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(DETAIL_INFO_KEY, detail);
        args.putInt("currentIndex", currentItem);
        sInstance.setArguments(args);
        return sInstance;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bind must run here, before onViewCreated calls bindDetail, because bindDetail writes
        // straight into the bound views.
        View view = inflater.inflate(R.layout.fragment_flash_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All page content is filled only after the view hierarchy exists, since bindDetail
        // touches bound views and inflates skuView.
        bindDetail();
    }

    /**
     * Fills every section from the argument detail in a fixed order: countdown, banner, text
     * fields, attribute and model lists, detail pictures, prices and progress, and the follow
     * button. Each list section is hidden when its data is empty. When the detail is null, only
     * the shop click listener is set.
     */
    private void bindDetail() {
        // getArguments is assumed non-null because the fragment is built through newInstance,
        // which always sets them.
        detailBean = (GoodsDetail) getArguments().getSerializable(DETAIL_INFO_KEY);
        pageIndex = getArguments().getInt("currentIndex");
        // Matches the model area, which is made visible below whenever there are SKUs.
        modelExpanded = true;
        // The not-yet-started page swaps the end label for the reminder text.
        if (1 == pageIndex) {
            tvEnd.setText("");
            tvAD.setText("·设置提醒 好货不错过·");
        }
        // Inflated without a parent because it becomes the content of skuPopup rather than part of
        // this layout.
        skuView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_product_sku, null);
        // A null detail skips all binding, but the shop listener set afterwards still dereferences
        // detailBean when tapped.
        if (null != detailBean) {
            startCountDown(detailBean);
            // The banner is started only when there is at least one picture; otherwise it stays
            // empty.
            if (detailBean.getGoods_pics_list() != null && detailBean.getGoods_pics_list().size() > 0) {
                for (int i = 0; i < detailBean.getGoods_pics_list().size(); i++) {
                    picUrls.add(detailBean.getGoods_pics_list().get(i).getImage_url());
                }
                banner.setImages(picUrls).setImageLoader(new BannerImageLoader(getContext())).start();
            }
            FullyLinearLayoutManager goodsPicAdapter = new FullyLinearLayoutManager(getActivity());
            productImgGV.setLayoutManager(goodsPicAdapter);
            picAdapter = new RImagePicAdapter(new ArrayList<>(), getActivity());
            productImgGV.setAdapter(picAdapter);
            // The category row is hidden when the label name is empty, so an empty row never
            // shows.
            tvProductCateName.setText(TextUtils.isEmpty(detailBean.getBase_info().getLabel_name()) ? "" : detailBean.getBase_info().getLabel_name());
            tvProductCateName.setVisibility(TextUtils.isEmpty(detailBean.getBase_info().getLabel_name()) ? View.GONE : View.VISIBLE);
            tvGoodInfoTitle.setText(TextUtils.isEmpty(detailBean.getBase_info().getGoods_name()) ? "" : detailBean.getBase_info().getGoods_name());
            // The goods number is put into a formatted string resource; a missing number is shown
            // as an empty value instead of the text null.
            String orderNoString = getString(R.string.string_product_order_no_value,
                    TextUtils.isEmpty(detailBean.getBase_info().getGoods_no()) ? "" : detailBean.getBase_info().getGoods_no());
            tvGoodsInfoNo.setText(orderNoString);
            // SimpleDateFormat.parse reads only the leading yyyy-MM-dd part and ignores what
            // follows, so a value that also carries a time of day is shown as its date alone.
            if (!TextUtils.isEmpty(detailBean.getBase_info().getCreate_time())) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date date = simpleDateFormat.parse(detailBean.getBase_info().getCreate_time());
                    tvGoodsInfoCreateTime.setText(simpleDateFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvGoodsInfoCreateTime.setVisibility(View.GONE);
            }
            // Uses the same attr_list object that MoreAttrAdapter later edits by setting a display
            // name on each entry.
            if (null != detailBean.getAttr_list() && detailBean.getAttr_list().size() > 0) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                InquiredAttrAdapter adapter = new InquiredAttrAdapter(detailBean.getAttr_list());
                rvInquiredAttrList.setLayoutManager(layoutManager);
                rvInquiredAttrList.setAdapter(adapter);
            } else {
                rvInquiredAttrList.setVisibility(View.GONE);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvModelListView.setLayoutManager(linearLayoutManager);
            rvModelListView.addItemDecoration(new DividerItemDecoration(getContext(),
                    LinearLayoutManager.VERTICAL));
            modelAdapter = new ModelAdapter(detailBean.getStd_list());
            rvModelListView.setAdapter(modelAdapter);
            // The model header and table appear only when the detail has at least one SKU;
            // otherwise both are removed from the layout.
            if (modelAdapter.getItemCount() > 0) {
                llClickModelArea.setVisibility(View.VISIBLE);
                llModelShowArea.setVisibility(View.VISIBLE);
                ivArrowModel.setImageResource(R.drawable.icon_angle_down);
            } else {
                llClickModelArea.setVisibility(View.GONE);
                llModelShowArea.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMoreAttrListView.setLayoutManager(layoutManager);
            rvMoreAttrListView.addItemDecoration(new DividerItemDecoration(getContext(),
                    LinearLayoutManager.VERTICAL));
            moreAttrAdapter = new MoreAttrAdapter(detailBean.getAttr_list());
            rvMoreAttrListView.setAdapter(moreAttrAdapter);
            // Same rule as the model area: the attribute header and list are shown only when there
            // are attributes.
            if (moreAttrAdapter.getItemCount() > 0) {
                llClickMoreAttrArea.setVisibility(View.VISIBLE);
                llMoreShowArea.setVisibility(View.VISIBLE);
                ivArrowMore.setImageResource(R.drawable.icon_angle_down);
            } else {
                llClickMoreAttrArea.setVisibility(View.GONE);
                llMoreShowArea.setVisibility(View.GONE);
            }
            // getGoods_detail_pics must not be null here, or addAll throws; the copy gives the
            // list its final size before the items are placed.
            List<GoodsDetailPic> goodsDetailPics = new ArrayList<>();
            goodsDetailPics.addAll(detailBean.getGoods_detail_pics());
            // place each detail picture at the index given by its sort value
            for (int i = 0; i < detailBean.getGoods_detail_pics().size(); i++) {
                // Each picture is written to the index named by its sort value, so sorts must lie
                // between 0 and size minus 1 or set throws; e.g. sorts 2,0,1 put the pictures at
                // positions 2,0,1, and with sorts 0,0,1 the second picture wins slot 0 and slot 2
                // keeps the unsorted copy.
                goodsDetailPics.set(detailBean.getGoods_detail_pics().get(i).getSort(), new GoodsDetailPic(detailBean.getGoods_detail_pics().get(i).getImage_url(), detailBean.getGoods_detail_pics().get(i).getSort()));
            }
            if (goodsDetailPics.size() <= 0) {
                tvDetail.setVisibility(View.GONE);
            }
            // Hands the sorted detail pictures to the vertical picture list set up above.
            picAdapter.replaceItems(goodsDetailPics, 1);
            tvSource.setText("");
            tvSource.setVisibility(View.GONE);
            tvGoodDetailDesc.setText(detailBean.getBase_info().getGoods_detail_desc());
            // String concatenation turns a null price into the text null rather than throwing.
            priceProm.setText("" + detailBean.getBase_info().getPrice_prom());
            priceSale.setText("" + detailBean.getBase_info().getPrice_sale());
            //原价设置中划线
            priceSale.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.agentSellerId = detailBean.getBase_info().getAgent_seller_id();
            this.sellerId = detailBean.getBase_info().getSeller_id();
            this.activityId = detailBean.getBase_info().getActivity_id();
            this.periodId = detailBean.getBase_info().getPeriod_id();
            this.goodsId = detailBean.getBase_info().getGoods_id();
            // Progress stays 0 when any count is missing or stock is zero, which also prevents a
            // divide-by-zero ArithmeticException in BigDecimal.divide.
            int progress = 0;
            if (1 == pageIndex) {
                if (null != detailBean.getBase_info().getGoods_adv_join_counts() && null != detailBean.getBase_info().getStock()
                        && detailBean.getBase_info().getStock().intValue() != 0) {
                    remain.setText("" + detailBean.getBase_info().getStock() + detailBean.getBase_info().getUnit_name());
                    tvGet.setText("" + detailBean.getBase_info().getGoods_adv_join_counts() + detailBean.getBase_info().getUnit_name());
                    // Ratio is rounded half-up to two decimals before scaling; e.g. 37 joined of
                    // 120 stock gives 0.308, then 0.31, then 31 percent.
                    progress = detailBean.getBase_info().getGoods_adv_join_counts().divide(detailBean.getBase_info().getStock(), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                }
            } else {
                // On other pages the bar shows sold against stock, while remain shows the server's
                // remaining count instead of a value worked out here.
                if (null != detailBean.getBase_info().getHas_sale_count() && null != detailBean.getBase_info().getRemain_count()
                        && null != detailBean.getBase_info().getStock()
                        && detailBean.getBase_info().getStock().intValue() != 0) {
                    tvGet.setText("" + detailBean.getBase_info().getHas_sale_count() + detailBean.getBase_info().getUnit_name());
                    remain.setText("" + detailBean.getBase_info().getRemain_count() + detailBean.getBase_info().getUnit_name());
                    progress = detailBean.getBase_info().getHas_sale_count().divide(detailBean.getBase_info().getStock(), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                }
            }
            myProgressbar.setProgress(progress);
            // Both labels end in the unit name plus a closing bracket, which completes a bracketed
            // heading in the layout.
            tvQiDing.setText("" + detailBean.getBase_info().getUnit_name() + ")");
            tvTableColumn3.setText("" + detailBean.getBase_info().getUnit_name() + ")");
            if (TextUtils.isEmpty(detailBean.getBase_info().getGoods_detail_desc())) {
                tvGoodDetailDesc.setVisibility(View.GONE);
                tvDescTitle.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvGoodPicListView.setLayoutManager(layoutManager3);
            // goods_pics_list feeds both the banner URLs and this vertical picture list.
            GoodsPicAdapter adapter = new GoodsPicAdapter(detailBean.getGoods_pics_list());
            rvGoodPicListView.setAdapter(adapter);
            String browserCount = getString(R.string.string_browser_value, "" + detailBean.getBase_info().getGrand_count());
            tvBrowserAmount.setText(browserCount);
            // The favorite count is always shown as zero; the detail's own count is not used.
            String attentionCount = getString(R.string.string_favorite_value, "0");
            tvFavoriteAmounts.setText(attentionCount);
            ImageLoader.getInstance().loadImage(getContext(), ivCompanyLogo, detailBean.getBase_info().getSmall_logo_url());
            tvCompanyName.setText(detailBean.getBase_info().getSeller_name());
            //判断是否已关注
            if ("0".equals(detailBean.getBase_info().getIs_follow())) {
                followIcon = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
            } else {
                followIcon = getResources().getDrawable(R.drawable.icon_heart_purole);
            }
            tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
            tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null);
            tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // Sets the followed flag from the same test as the icon above, so icon and flag start
            // in agreement.
            if ("0".equals(detailBean.getBase_info().getIs_follow())) {
                tvToFollowUp.setText("");
                followed = false;
            } else {
                followed = true;
                tvToFollowUp.setText("");
                followed = true;
            }
        }
        // Opens the seller's shop only when seller_info exists, its is_shop_closed is non-empty
        // and base_info's is_shop_close equals "0"; otherwise the tap does nothing.
        rlSkip2Shop.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (detailBean.getSeller_info() != null &&
                        !TextUtils.isEmpty(detailBean
                                .getSeller_info().getIs_shop_closed()) && detailBean.getBase_info().getIs_shop_close().equals("0")) {
                    // Starts the activity from Core's current activity instead of this fragment's
                    // host.
                    Intent intent = new Intent(Core.getInstance().getCurrentActivity(), ShopHomePageSActivity.class);
                    intent.putExtra(ParamKeys.SHOP_SELLER_ID, detailBean.getSeller_info().getSeller_id());
                    Core.getInstance().getCurrentActivity().startActivity(intent);
                }

            }
        });
    }

    /**
     * One handler for the two collapsible headers and the follow button, which ButterKnife wires
     * by view id.
     */
    @OnClick({R.id.llClickModelArea, R.id.llClickMoreAttrArea, R.id.tvToFollowUp})
    void click(View view) {
        switch (view.getId()) {
            case R.id.llClickModelArea:
                // Expanding shows the table only if its adapter has rows, so an empty table never
                // opens even though the arrow turns down.
                if (!modelExpanded) {
                    modelExpanded = true;
                    if (null != modelAdapter && modelAdapter.getItemCount() > 0) {
                        llModelShowArea.setVisibility(View.VISIBLE);
                    } else {
                        llModelShowArea.setVisibility(View.GONE);
                    }
                    ivArrowModel.setImageResource(R.drawable.icon_angle_down);
                } else {
                    modelExpanded = false;
                    llModelShowArea.setVisibility(View.GONE);
                    ivArrowModel.setImageResource(R.drawable.icon_angle_right);
                }
                break;
            case R.id.llClickMoreAttrArea:
                if (!moreAttrExpanded) {
                    moreAttrExpanded = true;
                    if (null != moreAttrAdapter && moreAttrAdapter.getItemCount() > 0) {
                        llMoreShowArea.setVisibility(View.VISIBLE);
                    } else {
                        llMoreShowArea.setVisibility(View.GONE);
                    }
                    ivArrowMore.setImageResource(R.drawable.icon_angle_down);
                } else {
                    moreAttrExpanded = false;
                    llMoreShowArea.setVisibility(View.GONE);
                    ivArrowMore.setImageResource(R.drawable.icon_angle_right);
                }
                break;
            case R.id.tvToFollowUp:
                // An empty stored user id counts as not logged in and opens the login dialog
                // instead of following.
                if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID).equals("")) {
                    ToastUtils2.showLoginDialog(getActivity());
                    return;
                }
                // A seller cannot follow their own shop: the page's seller id is compared with the
                // stored seller id of the current user.
                if (detailBean.getBase_info().getSeller_id().equals(PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))) {
                    ToastUtils2.show(getString(R.string.attention_error));
                    return;
                }
                // A status of 1 blocks following with a stopped-sale message.
                if (detailBean.getStatus() == 1) {
                    ToastUtils2.show("该产品已停售");
                    return;
                }
                // Following needs a stored auth state of "1"; a missing value defaults to "-1" and
                // leads to the auth dialog.
                if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.AUTH_STATE, "-1").equals("1")) {
                    if (!followed) {
                        followed = true;
                        // Type "1" asks to follow and "2" to unfollow; the flag is flipped first
                        // and is not reverted if the request fails.
                        toggleFollow("1");
                    } else {
                        followed = false;
                        toggleFollow("2");
                    }
                } else {
                    ToastUtils2.showAuthDialog(getActivity());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Both branches post the same URL with the seller id from seller_info and the given optype;
     * they differ only in which heart icon is shown when the server returns state 1. seller_info
     * must be non-null here, although the guards in click read base_info's seller id.
     */
    private void toggleFollow(String type) {
        if (type.equals("1")) {
            ApiRequests.postRequest(ApiManager.getInstance().getFollowUrl()).params(ParamKeys.FOLLOW_SELLER_ID, detailBean.getSeller_info().getSeller_id()).params("optype", type).execute(new DialogCallback<BaseResponse>(getActivity()) {

                @Override
                protected boolean showProgress() {
                    return false;
                }

                @Override
                public void onSuccess(BaseResponse result, Call call, Response response) {
                    // The icon changes only on return state 1; on any other state the button keeps
                    // its old icon while followed already holds the new value.
                    if (result.getReturnState() == 1) {
                        followIcon = getResources().getDrawable(R.drawable.icon_heart_purole);
                        tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null);
                        tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
                        tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        tvToFollowUp.setText("");
                    } else {
                        ToastUtils2.show("");
                    }
                }
            });
        } else {
            ApiRequests.postRequest(ApiManager.getInstance().getFollowUrl()).params(ParamKeys.FOLLOW_SELLER_ID, detailBean.getSeller_info().getSeller_id()).params("optype", type).execute(new DialogCallback<BaseResponse>(getActivity()) {

                @Override
                protected boolean showProgress() {
                    return false;
                }

                @Override
                public void onSuccess(BaseResponse result, Call call, Response response) {
                    if (result.getReturnState() == 1) {
                        followIcon = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
                        tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followIcon, null, null, null);
                        tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
                        tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        tvToFollowUp.setText("");
                    } else {
                        LogUtils.log("");
                    }
                }
            });
        }
    }


    /**
     * Read-only SKU table on the page itself, one row per GoodsSku with name, minimum order
     * quantity, promotional price and stock.
     */
    private class ModelAdapter extends RecyclerView.Adapter {
        private List<GoodsDetail.GoodsSku> modelList;

        @SuppressLint("")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ModelAdapter(List<GoodsDetail.GoodsSku> modelList) {
            this.modelList = modelList;
        }


        @Override
        public int getItemCount() {
            // A null list counts as zero rows, which hides the model area in bindDetail.
            return modelList != null ? modelList.size() : 0;
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FlashDetailFragment.this.getContext()).inflate(R.layout.item_list_product_model, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        public void bindHolder(ViewHolder holder, int position) {
            holder.skuNameView.setText(modelList.get(position).getGoods_sku_name());
            holder.colorView.setText("");
            holder.qipiView.setText(modelList.get(position).getMoq() + "");
            if (TextUtils.isEmpty(modelList.get(position).getPrice_prom())) {
                holder.priceView.setText("");
            } else {
                // Zero prices written as "0.00", "0.0" or "0" are shown like a missing price;
                // another form such as "0.000" would still be printed.
                if (modelList.get(position).getPrice_prom().equals("0.00") || modelList.get(position).getPrice_prom().equals("0.0") || modelList.get(position).getPrice_prom().equals("0")) {
                    holder.priceView.setText("");
                } else {
                    holder.priceView.setText(modelList.get(position).getPrice_prom());
                }

            }

            // Concatenation turns the stock into text, so a null stock shows as null.
            holder.stockView.setText(modelList.get(position).getStock() + "");

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public final TextView skuNameView;
            public final TextView priceView;
            public final TextView stockView;
            public TextView colorView;
            public TextView qipiView;

            public ViewHolder(View view) {
                super(view);
                itemView = view;
                skuNameView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                priceView = (TextView) view.findViewById(R.id.tv_sheetRow2);
                stockView = (TextView) view.findViewById(R.id.tv_sheetRow3);
                colorView = (TextView) view.findViewById(R.id.tv_sheetColor);
                qipiView = (TextView) view.findViewById(R.id.tv_qipi);
            }
        }

    }

    /**
     * 采购属性一行显示
     */
    private class MoreAttrAdapter extends RecyclerView.Adapter {

        /**
         * Same list object as the detail's attr_list; the constructor writes a display name into
         * each entry.
         */
        private List<GoodsDetail.Attr> attrList;

        @SuppressLint("")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Builds each attribute's display name in advance from its items by input type: "1" takes
         * the first item's name, "2" joins all item names with slashes (e.g. red, blue, green
         * gives red/blue/green), and "3" takes the first item's text value. Other types leave the
         * name unset. A null input type throws, and type 1 or 3 with an empty item list throws
         * IndexOutOfBoundsException.
         */
        public MoreAttrAdapter(List<GoodsDetail.Attr> attrList) {
            this.attrList = attrList;
            if (null != attrList){
                for (int i = 0; i < attrList.size(); i++) {
                    List<GoodsDetail.Attr.AttrItem> attr_item_list = attrList.get(i).getAttr_item_list();
                    if (attr_item_list != null) {
                        String type = attrList.get(i).getAttr_input_type();
                        if (type.equals("1")) {
                            this.attrList.get(i).setName(attr_item_list.get(0).getAttr_item_name());
                        } else if (type.equals("2")) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (int j = 0; j < attr_item_list.size(); j++) {
                                // The first name is added without a separator, so slashes appear
                                // only between names.
                                if (j == 0) {
                                    stringBuilder.append(attr_item_list.get(j).getAttr_item_name());
                                } else {
                                    stringBuilder.append("/").append(attr_item_list.get(j).getAttr_item_name());
                                }

                            }
                            this.attrList.get(i).setName(stringBuilder.toString());
                        } else if (type.equals("3")) {
                            this.attrList.get(i).setName(attr_item_list.get(0).getAttr_item_text_value());
                        }

                    }

                }
            }
        }

        @Override
        public int getItemCount() {
            return attrList != null ? attrList.size() : 0;
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FlashDetailFragment.this.getContext()).inflate(R.layout.item_list_product_more_attr, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        public void bindHolder(ViewHolder holder, int position) {
            holder.nameView.setText(attrList.get(position).getAttr_name());
            // An attribute with no computed name shows the text null because of the concatenation.
            holder.valueView.setText(attrList.get(position).getName() + "");
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public TextView nameView;
            public TextView valueView;

            public ViewHolder(View view) {
                super(view);
                itemView = view;
                nameView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                valueView = (TextView) view.findViewById(R.id.tv_sheetRow3);
            }
        }
    }


    /**
     * 商品图
     */
    private class GoodsPicAdapter extends RecyclerView.Adapter {

        /**
         * Vertical list of the product pictures, one image view per GoodsPic URL.
         */
        private List<GoodsDetail.GoodsPic> picList;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public GoodsPicAdapter(List<GoodsDetail.GoodsPic> picList) {
            this.picList = picList;
        }

        @Override
        public int getItemCount() {
            return picList != null ? picList.size() : 0;
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_goods_pic, parent, false));
        }

        public void bindHolder(ViewHolder holder, int position) {
            // Each row loads its own URL through the shared ImageLoader when it is bound.
            ImageLoader.getInstance().displayImage(getContext(), holder.picView, picList.get(position).getImage_url());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView picView;

            public ViewHolder(View itemView) {
                super(itemView);
                picView = (ImageView) itemView.findViewById(R.id.ivGoodsInfoPic);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass; this fragment handles no request codes itself.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum size
     * first; without that the icon would have empty bounds and not be drawn.
     */
    public void setTextDrawable(TextView textView, int drawableId) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 弹出规格
     */
    public void showSkuDialog(final TextView target, final int orderMode) {
        // Opens the SKU popup over goodsResult, which must already be loaded (loadSkuList calls
        // this only from its success callback). The window is dimmed here and
        // DismissRestoreListener brightens it again on any dismissal.
        setWindowAlpha(0.5f);
        // Views are looked up in the reused skuView on every open, and the listeners below are set
        // again each time.
        skuModelList = (RecyclerView) skuView.findViewById(R.id.rvModelListView);
        TextView nameView = (TextView) skuView.findViewById(R.id.tv_name);
        TextView tvGoodsNo = (TextView) skuView.findViewById(R.id.tv_goods_no);
        ImageButton closeButton = (ImageButton) skuView.findViewById(R.id.ib_sku_close);
        TextView name_stock_col = (TextView) skuView.findViewById(R.id.tvTableColumn3);
        name_stock_col.setText("" + detailBean.getBase_info().getUnit_name() + ")");
        TextView unit_name = (TextView) skuView.findViewById(R.id.tv_jin_huo);
        unit_name.setText("" + detailBean.getBase_info().getUnit_name() + ")");
        // Closing goes through dismiss, so the dismiss listener still restores the window alpha.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (skuPopup != null) {
                    skuPopup.dismiss();
                }
            }
        });
        TextView tvSubmit = (TextView) skuView.findViewById(R.id.btn_submit);
        LinearLayout llDeliver = (LinearLayout) skuView.findViewById(R.id.layout_deliver);
        addressView = (TextView) skuView.findViewById(R.id.tv_address);
        // The address picker is anchored to the caller's target view and reports its choice to
        // addressListener; it is not shown while the activity is finishing.
        llDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AsyncAddressPop popup = new AsyncAddressPop(addressListener);
                if (!getActivity().isFinishing()) {
                    popup.show(target);
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    });

                }

            }
        });
        SimpleDraweeView ivHead = (SimpleDraweeView) skuView.findViewById(R.id.iv_sku_logo);
        nameView.setText(TextUtils.isEmpty(detailBean.getBase_info().getGoods_name()) ? "" : detailBean.getBase_info().getGoods_name());
        tvGoodsNo.setText(TextUtils.isEmpty(detailBean.getBase_info().getGoods_no()) ? "" : "" + detailBean.getBase_info().getGoods_no());
        // goodsResult and its goods object must be non-null here, or opening the popup throws.
        ImageLoader.getInstance().displayImage(getActivity(), ivHead, goodsResult.getGoods().getImage_url());
        // Mode 1 shows the delivery row; nothing hides it in mode 0, so once shown it stays
        // visible on later openings of the reused popup.
        if (1 == orderMode) {
            tvSubmit.setText("");
            llDeliver.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setText("");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        skuModelList.setLayoutManager(linearLayoutManager);
        skuModelList.addItemDecoration(new DividerItemDecoration(getContext(),
                LinearLayoutManager.VERTICAL));
        // The adapter works on goodsResult's own SKU list, so quantities typed into the popup land
        // directly in the objects that the submit handler reads.
        newModelAdapter = new NewModelAdapter(goodsResult.getGoods_std());
        skuModelList.setAdapter(newModelAdapter);
        AppUtil.createStyledText(getActivity(), "", 6, "".length(), 13, R.color.red);

        // The popup is built once and kept; onDestroy clears the reference.
        if (null == skuPopup) {
            skuPopup = new PopupWindow(skuView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Focus lets the quantity EditTexts receive the soft keyboard, and with outside touches
        // enabled a tap outside the popup closes it.
        skuPopup.setFocusable(true);
        skuPopup.setOutsideTouchable(true);
        skuPopup.setOnDismissListener(new DismissRestoreListener());
        skuPopup.showAtLocation(target, Gravity.BOTTOM, 0, 0);
        // Submit checks in this order: quantity above available stock (mode 0), below minimum
        // order quantity, nothing chosen, zero stock among chosen SKUs (mode 0), a missing address
        // (mode 1). Only then does it post or open the confirmation screen.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset on every tap so the result of an earlier attempt cannot carry over.
                selectedSkus.clear();
                minQtyError = false;
                if (!AppUtil.isRapidClick(500L)) {
                    for (int i = 0; i < goodsResult.getGoods_std().size(); i++) {
                        // A row counts as chosen when its quantity text is neither empty nor
                        // exactly "0"; e.g. "00" is chosen, parses to 0 and then fails the minimum
                        // check when that minimum is above zero.
                        if (!TextUtils.isEmpty(goodsResult.getGoods_std().get(i).getGoods_qty()) && !"0".equals(goodsResult.getGoods_std().get(i).getGoods_qty())) {
                            if (0 == orderMode) {
                                // Only mode 0 limits the chosen quantity to available stock, and
                                // the first row that exceeds it ends the whole submission.
                                if (Integer.parseInt(goodsResult.getGoods_std().get(i).getGoods_qty()) > goodsResult.getGoods_std().get(i).getAvailable_stock()) {
                                    ToastUtils2.show("");
                                    return;
                                }
                            }
                            selectedSkus.add(goodsResult.getGoods_std().get(i));
                            // Both values are parsed as integers, so a non-numeric quantity or
                            // minimum throws NumberFormatException; e.g. quantity 8 with minimum
                            // 10 sets the error.
                            if (Integer.parseInt(goodsResult.getGoods_std().get(i).getGoods_qty()) < Integer.parseInt(goodsResult.getGoods_std().get(i).getMoq())) {
                                minQtyError = true;
                            }
                        }
                    }
                    if (minQtyError) {
                        ToastUtils2.show("进货数少于最小起批量了");
                    } else {
                        if (0 != selectedSkus.size()) {
                            // Scans every SKU, chosen or not, for empty or "0" stock; it only
                            // shows the sold-out notice once and does not stop the submission.
                            for (int i = 0; i < goodsResult.getGoods_std().size(); i++) {
                                if (TextUtils.isEmpty(goodsResult.getGoods_std().get(i).getStock()) || "0".equals(goodsResult.getGoods_std().get(i).getStock())) {
                                    ToastUtils2.show("今日该规格的商品已售完，你可以预定明日的量哦");
                                    break;
                                }
                            }
                            // From here on goodsResult holds only the chosen SKUs, which is what
                            // buildGoodsJson and the confirmation screen read; selectedSkus is a
                            // separate list, so clearing first does not empty it.
                            goodsResult.getGoods_std().clear();
                            goodsResult.getGoods_std().addAll(selectedSkus);
                            // In mode 0 any chosen SKU with empty or "0" stock stops the
                            // submission.
                            if (0 == orderMode) {
                                for (int i = 0; i < goodsResult.getGoods_std().size(); i++) {
                                    if (TextUtils.isEmpty(goodsResult.getGoods_std().get(i).getStock()) || "0".equals(goodsResult.getGoods_std().get(i).getStock())) {
                                        ToastUtils2.show("");
                                        return;
                                    }
                                }
                            }
                            if (1 == orderMode) {
                                // In mode 1 a chosen address is required before the quantities are
                                // serialized and posted.
                                if (TextUtils.isEmpty(addressPart)) {
                                    ToastUtils2.show("请填写配送地址");
                                } else {
                                    submitGoodsInfo(buildGoodsJson());
                                }

                            } else {
                                OwnershipChecker.checkCompanyOwnership(goodsResult.getGoods().getSeller_id(),
                                        null, "".equals("2") ? R.string.enquiry_error_stock : R.string.enquiry_error_pay,
                                        new BooleanCallback() {
                                            @Override
                                            public void onResult(Boolean value) {
                                                if (!value) {
                                                    return;
                                                }
                                            }
                                        });
                                // Hands the detail, order type 3 and the narrowed goodsResult to
                                // the confirmation screen as extras, then closes the popup.
                                startActivity(new Intent(getActivity(), ComfirmOrderActivity.class).putExtra("mDetailBean", detailBean).putExtra("ordertype", 3).putExtra("resultGoodsInfo", goodsResult));
                                dismissSkuDialog();
                            }

                        } else {
                            ToastUtils2.show("进货数量不能全部为0");
                        }


                    }
                }
            }
        });
    }

    /**
     * Editable SKU table inside the popup. One shared TextWatcher writes whatever is typed to the
     * row at focusedPosition, and qtyInputs keeps the text per position so a recycled row shows
     * its own input again.
     */
    private class NewModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<GoodsResponse.GoodsStd> skuList;
        private int mode;
        /**
         * Stays -1 until a quantity field gains focus; the watcher indexes skuList with it, so a
         * text change must not reach the watcher before some row has taken focus.
         */
        int focusedPosition = -1;
        /**
         * Fetched when the adapter is built, so the fragment must be attached to an activity at
         * that point.
         */
        InputMethodManager inputManager = (InputMethodManager) FlashDetailFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        /**
         * Keyed by adapter position: entries are added by the watcher and dropped only by addSkus.
         */
        private SparseArray<String> qtyInputs = new SparseArray<String>();
        TextWatcher qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared field is stored as quantity "0", which the submit handler treats as
                // not chosen; the totals are then worked out again over the whole list.
                qtyInputs.put(focusedPosition, editable.toString());
                skuList.get(focusedPosition).setGoods_qty(editable.toString().length() > 0 ? editable.toString() : "0");
                updateTotals(skuList);
            }
        };

        public NewModelAdapter(List<GoodsResponse.GoodsStd> skuList) {
            this.skuList = skuList;
        }


        public void clearSkus() {
            skuList.clear();
        }

        /**
         * Clears the cached input text so that text typed for the old rows does not show on the
         * new ones.
         */
        public void addSkus(List<GoodsResponse.GoodsStd> list, int type) {
            skuList.addAll(list);
            this.mode = type;
            qtyInputs.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(FlashDetailFragment.this.getContext()).inflate(R.layout.item_pop_product_model, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ViewHolder holde = (ViewHolder) holder;
            holde.skuNameView.setText(skuList.get(position).getGoods_sku_name());
            // Same zero-price rule as the page table, applied here to the popup's price field.
            if (TextUtils.isEmpty(skuList.get(position).getPrice())) {
                holde.priceView.setText("");
            } else {
                if (skuList.get(position).getPrice().equals("0.00") || skuList.get(position).getPrice().equals("0.0") || skuList.get(position).getPrice().equals("0")) {
                    holde.priceView.setText("");
                } else {
                    holde.priceView.setText("" + skuList.get(position).getPrice());
                }
            }
            // A position with no cached text gets null, which clears any text left in a reused
            // EditText.
            holde.qtyEdit.setText(qtyInputs.get(position));
            holde.stockView.setText("" + skuList.get(position).getAvailable_stock());
            GoodsResponse.GoodsStd std = skuList.get(position);
            // Cached non-zero text is written back into the model; otherwise the hint shows the
            // earlier quantity or the minimum. A hint is not text, so a row showing only its
            // minimum has no quantity and the submit handler skips it.
            if (!TextUtils.isEmpty(qtyInputs.get(position)) && !"0".equals(qtyInputs.get(position))) {
                skuList.get(position).setGoods_qty(qtyInputs.get(position));
                holde.qtyEdit.setHint("");
            } else {
                if (!TextUtils.isEmpty(std.getGoods_qty()) && !"0".equals(std.getGoods_qty())) {
                    holde.qtyEdit.setHint(std.getGoods_qty());
                } else {
                    holde.qtyEdit.setHint(std.getMoq() + "");
                }
            }
            // The watcher is attached only after setText above, so restoring cached text does not
            // itself write back through the watcher.
            holde.qtyEdit.addTextChangedListener(qtyWatcher);
            holde.qtyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        // Records the position captured at bind time; from then on the shared
                        // watcher writes to that row.
                        focusedPosition = position;
                        Log.e("tag", "" + focusedPosition);
                    }
                }
            });

        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Removing the watcher here keeps a recycled holder from writing into the row it
            // showed before.
            super.onViewRecycled(holder);
            ((ViewHolder) holder).qtyEdit.removeTextChangedListener(qtyWatcher);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            // The watcher is attached again, and the row that had focus gets it back with the
            // cursor at the end of its text when it scrolls into view.
            super.onViewAttachedToWindow(holder);
            Log.e("tag", "" + holder.getAdapterPosition());
            ViewHolder holde = (ViewHolder) holder;
            holde.qtyEdit.addTextChangedListener(qtyWatcher);
            if (focusedPosition == holder.getAdapterPosition()) {
                holde.qtyEdit.requestFocus();
                //移动光标到尾部
                holde.qtyEdit.setSelection(holde.qtyEdit.getText().length());
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // A row leaving the screen stops listening and drops focus, and the keyboard is hidden
            // if that row was the one being edited.
            super.onViewDetachedFromWindow(holder);
            Log.e("tag", "" + holder.getAdapterPosition());
            ViewHolder holde = (ViewHolder) holder;
            holde.qtyEdit.removeTextChangedListener(qtyWatcher);
            holde.qtyEdit.clearFocus();
            if (focusedPosition == holder.getAdapterPosition()) {
                inputManager.hideSoftInputFromWindow(((ViewHolder) holder).qtyEdit.getWindowToken(), 0);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return skuList != null ? skuList.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public final View itemView;
            public final TextView skuNameView;
            public final TextView priceView;
            public final TextView stockView;
            public EditText qtyEdit;

            public ViewHolder(View view) {
                super(view);
                itemView = view;
                skuNameView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                priceView = (TextView) view.findViewById(R.id.tv_sheetRow2);
                stockView = (TextView) view.findViewById(R.id.tv_sheetRow3);
                qtyEdit = (EditText) view.findViewById(R.id.tv_sheetRow4);
            }
        }
    }

    /**
     * Changes the host activity's window alpha and sets FLAG_DIM_BEHIND for any alpha other than
     * 1, clearing it at exactly 1. While the activity is finishing, the attributes are not read
     * and nothing is applied. getActivity must not be null, so the fragment has to be attached.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = null;
        if (!getActivity().isFinishing() && getActivity().getWindow() != null) {
            lp = getActivity().getWindow().getAttributes();
            lp.alpha = alpha;
        }
        if (alpha == 1) {
            if (!getActivity().isFinishing() && getActivity().getWindow() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        } else {
            if (!getActivity().isFinishing() && getActivity().getWindow() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        if (!getActivity().isFinishing() && getActivity().getWindow() != null) {
            getActivity().getWindow().setAttributes(lp);
        }
    }

    /**
     * Attached on every showSkuDialog call, so every way of closing the popup restores full
     * opacity.
     */
    class DismissRestoreListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    //地址选择
    public LabelSelectListener addressListener = new LabelSelectListener() {

        // Country id "1" shows the three area levels joined by spaces (e.g. areas A, B and C give
        // A B C); any other country shows its name and forces address_id to "0". The text, country
        // id and address id are all kept for submitGoodsInfo.
        @Override
        public void onSelect(Address address) {
            if (address.getCountry_id().equals("1")) {
                addressView.setText(address.getArea_1() + " " + address.getArea_2() + " " + address.getArea_3());
                addressPart = address.getArea_1() + " " + address.getArea_2() + " " + address.getArea_3();
            } else {
                addressView.setText(address.getCountry_name());
                address.setAddress_id("0");
                addressPart = address.getCountry_name();
            }

            countryId = address.getCountry_id();
            addressId = address.getAddress_id();
        }
    };
    /**
     * Declared after the listener, but it is only read inside onSelect, which runs long after all
     * field initializers have run.
     */
    private String countryId = "";

    /**
     * Sums the quantities and price times quantity over every row with a non-empty quantity. The
     * running money total is rounded up to two decimals after each add; e.g. price 3.333 times 2
     * gives 6.666, shown as 6.67. A null or non-numeric price in such a row throws.
     */
    public void updateTotals(List<GoodsResponse.GoodsStd> list) {
        BigDecimal totalMoney = new BigDecimal(0);
        BigDecimal totalQuantity = new BigDecimal(0);
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getGoods_qty())) {
                totalQuantity = totalQuantity.add(new BigDecimal(list.get(i).getGoods_qty()));
                totalMoney = totalMoney.add(new BigDecimal(list.get(i).getPrice()).multiply(new BigDecimal(list.get(i).getGoods_qty()))).setScale(
                        2, BigDecimal.ROUND_UP);
            }


        }

        // Quantity and money are joined into one string, and the money part starts where the
        // quantity digits end; e.g. 12 and 36.00 give 1236.00 with the styled range from 2 to 7.
        String text = totalQuantity + "" + totalMoney;
        int moneyStartIndex = totalQuantity.toString().length();
        AppUtil.createStyledText(getActivity(), text, moneyStartIndex, text.length(), 13, R.color.red);
        // The local total shadows the field above, so the field changes only here, after the loop
        // has finished.
        this.totalQuantity = totalQuantity;

    }


    /**
     * Safe to call before the popup has ever been built, because of the null check.
     */
    public void dismissSkuDialog() {
        if (skuPopup != null) {
            skuPopup.dismiss();
        }
    }

    /**
     * Posts the stored seller and user ids together with the given promotion and goods ids. On
     * success it keeps the response, stamps the seller, activity and period ids onto its goods,
     * and opens the popup in the mode passed as resultCode. Errors and failures are ignored, so no
     * popup opens.
     */
    public void loadSkuList(String agentSellerId, final String activityId, final String periodId, final String sellerId, String
            goodsId, final TextView target, final int resultCode) {

        ApiRequests.postRequest(ApiManager.getInstance().getFlashGoodsStdUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params("agent_seller_id", agentSellerId)
                .params("activity_id", activityId)
                .params("period_id", periodId)
                .params("seller_id", sellerId)
                .params("goods_id", goodsId)
                .execute(new JsonCallback<GoodsResponse>(getActivity()) {
                    @Override
                    protected void onError(int code, String message, Call call) {

                    }

                    @Override
                    protected void onSuccess(GoodsResponse result, Call call) {
                        goodsResult = result;
                        // The ids are stamped only when a result arrived, but showSkuDialog is
                        // called in both cases.
                        if (null != result) {
                            goodsResult.getGoods().setCustomer_id(sellerId);
                            goodsResult.getGoods().setActivity_id(activityId);
                            goodsResult.getGoods().setPeriod_id(periodId);
                        }
                        showSkuDialog(target, resultCode);
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {

                    }
                });
    }


    /**
     * Serializes the SKUs now in goodsResult, which after submit are only the chosen ones. Each
     * gets a total of price times quantity rounded up to two decimals (e.g. 2.50 times 3 gives
     * 7.50), and its id, price and integer quantity go into the JSON array. A non-integer quantity
     * throws NumberFormatException.
     */
    public String buildGoodsJson() {
        Gson gson = new Gson();
        cartItems.clear();
        for (int i = 0; i < goodsResult.getGoods_std().size(); i++) {
            goodsResult.getGoods_std().get(i).setTotal(new BigDecimal(goodsResult.getGoods_std().get(i).getPrice()).multiply(new BigDecimal(goodsResult.getGoods_std().get(i).getGoods_qty())).setScale(2, BigDecimal.ROUND_UP));
            cartItems.add(new GoodsPriceItem(goodsResult.getGoods_std().get(i).getStd_goods_id(), new BigDecimal(goodsResult.getGoods_std().get(i).getPrice()), Integer.parseInt(goodsResult.getGoods_std().get(i).getGoods_qty())));
        }
        Log.d("", gson.toJson(cartItems));
        return gson.toJson(cartItems);
    }

    public void onQtyTextChanged(EditText qtyEdit, String sku) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the reference is dropped here; the countdown is cancelled in onPause.
        skuPopup = null;
    }

    CountDownTimer countDownTimer;

    /**
     * Counts down to the start time on page 1 and to the end time otherwise, measured from the
     * detail's now_time through DateUtils2.getMillisDiff, and ticks once per second. The timer is
     * started only from bindDetail.
     */
    public void startCountDown(GoodsDetail detailBean) {
        if (1 == pageIndex) {
            countDownMillis = DateUtils2.getMillisDiff(detailBean.getBase_info().getStart_time(), detailBean.getBase_info().getNow_time());
        } else {
            countDownMillis = DateUtils2.getMillisDiff(detailBean.getBase_info().getEnd_time(), detailBean.getBase_info().getNow_time());
        }
        countDownTimer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String hour = "";
                String minute = "";
                String second = "";
                // A negative remaining time shows all zeros and skips the tick counter.
                if (millisUntilFinished < 0) {
                    hour = "00";
                    minute = "00";
                    second = "00";
                    tvHour.setText(hour);
                    tvFen.setText(minute);
                    tvMiao.setText(second);
                } else {
                    tickCount++;
                    // Days are split off and then folded back into hours, so hours can go past 24;
                    // e.g. 93,784,000 ms is 1 day, 2 h, 3 min and 4 s, shown as 26:03:04.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                    long hourLeave = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                    long minuteLeave = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hourLeave * 60 * 60 * 1000) / (60 * 1000);
                    long secondsLeave = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hourLeave * 60 * 60 * 1000 - minuteLeave * 60 * 1000) / 1000;
                    hourLeave += day * 24;
                    // Values below 10 get a leading zero (e.g. 7 becomes 07); the nested branches
                    // cover all four minute and second combinations for both hour cases.
                    if (hourLeave < 10) {
                        hour = "0" + hourLeave;
                        tvHour.setText(hour);
                        if (minuteLeave < 10) {
                            minute = "0" + minuteLeave;
                            tvFen.setText(minute);
                            if (secondsLeave < 10) {
                                second = "0" + secondsLeave;
                                tvMiao.setText(second);
                            } else {
                                tvMiao.setText(secondsLeave + "");
                            }
                        } else {
                            tvFen.setText(minuteLeave + "");
                            if (secondsLeave < 10) {
                                second = "0" + secondsLeave;
                                tvMiao.setText(second);
                            } else {
                                tvMiao.setText(secondsLeave + "");
                            }
                        }
                    } else {
                        hour = hourLeave + "";
                        tvHour.setText(hour);
                        if (minuteLeave < 10) {
                            minute = "0" + minuteLeave;
                            tvFen.setText(minute);
                            if (secondsLeave < 10) {
                                second = "0" + secondsLeave;
                                tvMiao.setText(second);
                            } else {
                                tvMiao.setText(secondsLeave + "");
                            }
                        } else {
                            tvFen.setText(minuteLeave + "");
                            if (secondsLeave < 10) {
                                second = "0" + secondsLeave;
                                tvMiao.setText(second);
                            } else {
                                tvMiao.setText(secondsLeave + "");
                            }
                        }
                    }


                }

            }

            @Override
            public void onFinish() {
                tvHour.setText("00");
                tvFen.setText("00");
                tvMiao.setText("00");
                ((FlashDetailActivity) FlashDetailFragment.this.getActivity()).setGoOrderText("");
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops ticks from writing into views once the page is paused; nothing in this
        // fragment starts the timer again on resume.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    /**
     * Sends the stored ids, the address fields set by addressListener and the serialized
     * quantities. On return state 1 it closes the popup, updates the progress bar and sold count
     * from the returned sale count, and passes the returned order text to the host activity.
     */
    private void submitGoodsInfo(String goodsInfo) {
        com.lzy.okgo.request.PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getFlashSubmitUrl());
        postRequest.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID));
        postRequest.params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID));
        postRequest.params("agent_seller_id", agentSellerId);
        postRequest.params("activity_id", activityId);
        postRequest.params("period_id", periodId);
        postRequest.params("seller_id", sellerId);
        postRequest.params("goods_id", goodsId);
        postRequest.params("country_id", countryId);
        postRequest.params("address_id", addressId);
        postRequest.params("address_part1", addressPart);
        postRequest.params("goods_info", goodsInfo);
        postRequest.execute(new DialogCallback<ReturnResult>(Core.getInstance().getLastActivity()) {
            @Override
            public void onSuccess(ReturnResult result, Call call, Response response) {
                if (result.getReturnState() == 1) {
                    dismissSkuDialog();
                    // Same guard as in bindDetail: a missing sale count, a missing stock or a zero
                    // stock leaves the bar unchanged instead of dividing.
                    if (null != result.getReturnData().getSaleCount() && null != detailBean.getBase_info().getStock()
                            && detailBean.getBase_info().getStock().intValue() != 0) {
                        int progress = result.getReturnData().getSaleCount().divide(detailBean.getBase_info().getStock(), 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                        myProgressbar.setProgress(progress);
                    }
                    // Concatenation shows a null sale count as the text null; the host cast needs
                    // a FlashDetailActivity.
                    tvGet.setText("" + result.getReturnData().getSaleCount() + detailBean.getBase_info().getUnit_name());
                    ((FlashDetailActivity) getActivity()).setGoOrderText(result.getReturnData().getGoOrderText());

                }
            }

            @Override
            protected boolean showProgress() {
                return false;
            }
        });
    }

    /**
     * Callback type that reports a single selected index through onSelect.
     */
    public interface IndexCallback {
        void onSelect(int index);
    }

}
