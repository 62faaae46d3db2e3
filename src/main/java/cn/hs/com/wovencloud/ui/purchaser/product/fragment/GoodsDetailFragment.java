/*
 * Shows one product's detail page in a support Fragment and runs the quantity popup used to buy
 * it. newInstance packs the GoodsDetail and display flags into the arguments. onViewCreated calls
 * initData, which fills the banner, attribute, spec and seller views from those arguments. A
 * sample tap, or a call from the host to loadGoodsInfo or loadSampleInfo, fetches a GoodsResponse
 * and opens showModelPopup, whose NewModelAdapter writes typed quantities into the shared
 * currentGoodsInfo and refreshes the total through updateTotalPrice. Confirming either posts cart
 * JSON through addToPurchaseList (stock purchase) or opens the order-confirmation screen;
 * orderType, currentGoodsInfo, popupView and popupWindow carry the state between these steps.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.GoodsDetail;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.request.GoodsPriceItem;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ComfirmOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.InquiredAttrAdapter;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.RImagePicAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.widget.BannerImageLoader;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import android.support.v7.widget.DividerItemDecoration;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;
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

/**
 * 商品详情
 */
public class GoodsDetailFragment extends android.support.v4.app.Fragment {
    @BindView(R.id.rlSkip2Shop)
    RelativeLayout rlSkip2Shop;
    @BindView(R.id.rvInquiredAttrList)
    RecyclerView rvInquiredAttrList;
    @BindView(R.id.rvModelListView)
    RecyclerView rvModelListView;
    @BindView(R.id.rvMoreAttrListView)
    RecyclerView rvMoreAttrListView;
    @BindView(R.id.rvGoodPicListView)
    RecyclerView rvGoodPicListView;
    @BindView(R.id.llClickMoreAttrArea)
    LinearLayout llClickMoreAttrArea;
    @BindView(R.id.llClickModelArea)
    LinearLayout llClickModelArea;
    @BindView(R.id.llModelShowArea)
    LinearLayout llModelShowArea;
    @BindView(R.id.llMoreShowArea)
    LinearLayout llMoreShowArea;
    @BindView(R.id.ivArrowModel)
    ImageView ivArrowModel;
    @BindView(R.id.ivArrowMore)
    ImageView ivArrowMore;
    /**
     * Argument keys written by newInstance and read back by initData; both sides must use the same
     * strings or the values come back as null or defaults.
     */
    private static final String DETAIL_INFO_KEY = "detail_info";
    private static final String VALUE_COLUMN_DISPLAY_KEY = "value_column_display";
    private static final String VALUE_COLUMN_UNIT_DISPLAY_KEY = "value_column_unit_display";
    /**
     * Static reference to the most recently created fragment, replaced on every newInstance call.
     */
    private static GoodsDetailFragment instance = null;
    /**
     * Total-price label inside the popup; showModelPopup assigns it, so updateTotalPrice must not
     * run before the popup has been shown once.
     */
    TextView totalPriceView;
    @BindView(R.id.productImgGV)
    RecyclerView productImgGV;
    @BindView(R.id.tvGoodInfoTitle)
    TextView tvGoodInfoTitle;
    @BindView(R.id.tvProductCateName)
    RightArrowsView tvProductCateName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tv_qi_ding)
    TextView tvQiDing;
    @BindView(R.id.tvTableColumn3)
    TextView tvTableColumn3;
    @BindView(R.id.tvMinPrice)
    TextView tvMinPrice;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tvGoodsInfoNo)
    TextView tvGoodsInfoNo;
    @BindView(R.id.tvGoodsInfoCreateTime)
    TextView tvGoodsInfoCreateTime;

    private RImagePicAdapter picAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_na_yang)
    TextView tvNaYang;
    @BindView(R.id.tvGoodDetailDesc)
    TextView tvGoodDetailDesc;
    @BindView(R.id.tvBrowserAmount)
    TextView tvBrowserAmount;
    @BindView(R.id.tvFavoriteAmounts)
    TextView tvFavoriteAmounts;
    @BindView(R.id.tvToFollowUp)
    TextView tvToFollowUp;
    @BindView(R.id.ivCompanyLogo)
    CircleView ivCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView tvCompanyName;
    @BindView(R.id.tvTotalGoodsNum)
    TextView tvTotalGoodsNum;
    @BindView(R.id.tvOrderGoodsNum)
    TextView tvOrderGoodsNum;
    @BindView(R.id.tvGrandNumber)
    TextView tvGrandNumber;
    @BindView(R.id.tvDescTitle)
    TextView tvDescTitle;
    /**
     * Spec list inside the popup, looked up again from popupView on each showModelPopup call.
     */
    RecyclerView popModelRecycler;
    /**
     * Created lazily by the first showModelPopup call and then reused; onDestroy nulls it, so the
     * next popup gets a fresh window.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.layout_hidde)
    RelativeLayout layout_hidde;
    @BindView(R.id.layout_sample)
    RelativeLayout layout_sample;
    private ModelAdapter modelAdapter;
    /**
     * Sum of all entered quantities, recomputed by updateTotalPrice and public so the host can
     * read it.
     */
    public BigDecimal totalQuantity = new BigDecimal(0);
    /**
     * Specs with a non-zero quantity, rebuilt on each confirm tap and then copied into
     * currentGoodsInfo.
     */
    private List<GoodsResponse.GoodsStd> selectedModels = new ArrayList<>();
    /**
     * Reused buffer for buildCartJson, cleared at the start of each build.
     */
    private List<GoodsPriceItem> cartItems = new ArrayList<>();
    /**
     * 商品规格
     */
    private boolean modelAreaExpanded = false;

    /**
     * 商品属性
     */
    private boolean moreAttrExpanded = false;
    /**
     * Popup content inflated once in initData; every showModelPopup call rebinds the same views.
     */
    private View popupView = null;
    /**
     * Page mode read from the arguments; 0 hides the sample button, and 1 or 2 switch the follow
     * button to the outlined style.
     */
    private int detailType = 2;

    private Boolean hideLayoutFlag = false;
    private Drawable followDrawable = null;
    /**
     * Set by the confirm handler when a selected spec's quantity is under its minimum order
     * quantity.
     */
    private boolean qtyBelowMoq = false;

    /**
     * Banner image URLs collected in initData, in the same order as goods_pics_list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private boolean isSample = false;
    //是否关注
    private boolean followed = false;
    /**
     * 0  样品下单   1  现货采购   2  批量定制
     */
    int orderType = 0;
    /**
     * 规格适配器
     */
    NewModelAdapter popModelAdapter = null;
    /**
     * Popup header above the quantity column; it is refreshed with unitText whenever the order
     * mode changes.
     */
    TextView inStockView = null;
    /**
     * 底部弹窗的单位
     */
    String unitText = "";
    /**
     * 详情
     */
    private GoodsDetail detailBean;
    /**
     * 当前下单载体
     */
    private GoodsResponse currentGoodsInfo;

    /**
     * 批量定制
     */
    private GoodsResponse normalGoodsInfo;
    /**
     * 现货采购
     */
    private GoodsResponse stockGoodsInfo;

    /**
     * 创建商品详情实例
     */
    public static GoodsDetailFragment newInstance(GoodsDetail goodsDetail,
                                                  String displayColumnName,
                                                  String displayUnit,
                                                  int detailType,
                                                  Boolean hideLayout,
                                                  Boolean isSample) {

        // A new fragment is made on every call; the static field keeps only the latest one.
        instance = new GoodsDetailFragment();

        Bundle bundle = new Bundle();

        bundle.putSerializable(DETAIL_INFO_KEY, goodsDetail);

        bundle.putString(VALUE_COLUMN_DISPLAY_KEY, displayColumnName);

        bundle.putSerializable(VALUE_COLUMN_UNIT_DISPLAY_KEY, displayUnit);

        bundle.putInt("detailType", detailType);

        // The hide-layout flag goes in under the same key that initData uses to read it back.
        bundle.putBoolean("", hideLayout);

        bundle.putBoolean("isSample", isSample);

        // Arguments survive fragment re-creation, so initData reads everything from here and not
        // from constructor fields.
        instance.setArguments(bundle);

        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail, container, false);
        // Binds the @BindView fields; every view access below depends on this running before
        // initData.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound and inflated by now, so initData can fill them directly.
        initData();
    }

    private void initData() {

        // getArguments() is set only through newInstance; a fragment created any other way has no
        // arguments here.
        detailBean = (GoodsDetail) getArguments().getSerializable(DETAIL_INFO_KEY);
        hideLayoutFlag = getArguments().getBoolean("");
        isSample = getArguments().getBoolean("isSample");
        detailType = getArguments().getInt("detailType");
        // Starts as expanded because the spec area is made visible below whenever it has rows, so
        // the first tap collapses it.
        modelAreaExpanded = true;
        // The sample block appears only when the product supports sampling ("1") and the caller
        // did not ask to hide layouts.
        if ("1".equals(detailBean.getSupport_sampling()) && !hideLayoutFlag) { //  1 设置   0  不设置

            layout_sample.setVisibility(View.VISIBLE);
        }
        if (isSample) {
            tvNaYang.setVisibility(View.VISIBLE);
        } else {
            tvNaYang.setVisibility(View.GONE);

        }

        // Mode 0 overrides isSample and always hides the sample button.
        if (detailType == 0) {

            tvNaYang.setVisibility(View.GONE);

        }
        if (hideLayoutFlag) {
            layout_hidde.setVisibility(View.GONE);
        }

        FullyLinearLayoutManager fullyGridLayoutManager = new FullyLinearLayoutManager(getActivity());
        productImgGV.setLayoutManager(fullyGridLayoutManager);
        picAdapter = new RImagePicAdapter(new ArrayList<>(), getActivity());

        productImgGV.setAdapter(picAdapter);

        // Inflated with no parent, because its only host is the PopupWindow built later in
        // showModelPopup.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_stock_order, null);


        if (this.detailBean != null) {

            //轮播图
            if (detailBean.getGoods_pics_list() != null && detailBean.getGoods_pics_list().size() > 0) {

                // Keeps the server's order, so banner page n shows goods_pics_list element n.
                for (int i = 0; i < detailBean.getGoods_pics_list().size(); i++) {

                    imageUrls.add(detailBean.getGoods_pics_list().get(i).getImage_url());

                }
                // The banner is started only when at least one picture exists; otherwise it stays
                // empty.
                banner.setImages(imageUrls).setImageLoader(new BannerImageLoader(getContext())).start();
            }

            //商品分类名称
            tvProductCateName.setText(TextUtils.isEmpty(detailBean.getCate_sys_name_alias()) ? "" : detailBean.getCate_sys_name_alias());
            // The category row is hidden outright when no alias is present, not shown blank.
            tvProductCateName.setVisibility(TextUtils.isEmpty(detailBean.getCate_sys_name_alias()) ? View.GONE : View.VISIBLE);

            tvGoodInfoTitle.setText(TextUtils.isEmpty(detailBean.getGoods_name()) ? "" : detailBean.getGoods_name());
            String str_product_order_no_value = getString(R.string.string_product_order_no_value, TextUtils.isEmpty(detailBean.getGoods_no()) ? "" : detailBean.getGoods_no());
            tvGoodsInfoNo.setText(str_product_order_no_value);

            if (!TextUtils.isEmpty(detailBean.getCreate_time())) {

                // Parsing and re-formatting with the same yyyy-MM-dd pattern keeps only the date
                // part. parse reads from the start of the string and ignores trailing text such as
                // a time. A ParseException leaves the label unchanged and only prints the stack
                // trace.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy" + "-" + "MM" + "-" + "dd");
                try {

                    Date date = formatter.parse(detailBean.getCreate_time());
                    String time = formatter.format(date);
                    tvGoodsInfoCreateTime.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tvGoodsInfoCreateTime.setVisibility(View.GONE);

            }


            //描述图片
            List<GoodsDetailPic> picItems = new ArrayList<>();
            // Starts as a copy of the server list, so the set calls below can overwrite positions
            // by sort index.
            picItems.addAll(detailBean.getGoods_detail_pics());

            for (int i = 0; i < detailBean.getGoods_detail_pics().size(); i++) {
                // Places each picture at the index given by its sort value. For example, entries
                // with sorts 1 and 0 end up swapped, giving sort order 0, 1. The sort values are
                // expected to be distinct and to lie between 0 and size minus 1.
                picItems.set(detailBean.getGoods_detail_pics().get(i).getSort(),
                        new GoodsDetailPic(detailBean.getGoods_detail_pics().get(i).getImage_url(),
                                detailBean.getGoods_detail_pics().get(i).getSort()));

            }

            // With no detail pictures the section title is hidden, but the adapter below is still
            // given the empty list.
            if (picItems.size() <= 0) {

                tvDetail.setVisibility(View.GONE);
            }

            // Hands the sorted pictures to the image adapter; the second argument is passed
            // unchanged to RImagePicAdapter.
            picAdapter.replaceItems(picItems, 1);


            //最小价:
            if (!TextUtils.isEmpty(detailBean.getMin_price())) {

                tvMinPrice.setText("" + detailBean.getMin_price());
            } else {

                tvMinPrice.setText("");
            }
            // All three modes currently set the same text; the branches keep the per-mode split
            // for the column header.
            if (1 == detailType) {
                tvTableColumn3.setText("" + detailBean.getUnit_name() + ")");
            } else if (2 == detailType) {
                tvTableColumn3.setText("" + detailBean.getUnit_name() + ")");
            } else {
                tvTableColumn3.setText("" + detailBean.getUnit_name() + ")");
            }

            if (TextUtils.isEmpty(detailBean.getUnit_name())) {
                tvQiDing.setText("");
            } else {

                tvQiDing.setText(detailBean.getUnit_name() + ")");
            }

            // The inquired-attribute list shares its Attr objects with MoreAttrAdapter below,
            // which overwrites each name when it is constructed.
            if (detailBean.getAttr_list() != null && detailBean.getAttr_list().size() > 0) {

                //商品录入的详情
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                InquiredAttrAdapter inquiredAttrAdapter = new InquiredAttrAdapter(detailBean.getAttr_list());
                rvInquiredAttrList.setLayoutManager(linearLayoutManager);
                rvInquiredAttrList.setAdapter(inquiredAttrAdapter);
            } else {

                rvInquiredAttrList.setVisibility(View.GONE);
            }

            //商品sku
            LinearLayoutManager modelLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvModelListView.setLayoutManager(modelLayoutManager);
            rvModelListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL)); //分割线
            // A null std_list is allowed; ModelAdapter reports zero rows for it, and the spec area
            // is then hidden.
            modelAdapter = new ModelAdapter(detailBean.getStd_list());
            rvModelListView.setAdapter(modelAdapter);

            // The arrow points down to match the area being shown, which agrees with
            // modelAreaExpanded set to true earlier.
            if (modelAdapter.getItemCount() > 0) {
                llClickModelArea.setVisibility(View.VISIBLE);
                llModelShowArea.setVisibility(View.VISIBLE);
                ivArrowModel.setImageResource(R.drawable.icon_angle_down);
            } else {
                llClickModelArea.setVisibility(View.GONE);
                llModelShowArea.setVisibility(View.GONE);

            }


            //更多属性
            LinearLayoutManager moreAttrLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvMoreAttrListView.setLayoutManager(moreAttrLayoutManager);
            rvMoreAttrListView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL)); //分割线
            // Its constructor derives a display name for every attribute; see MoreAttrAdapter.
            moreAttrAdapter = new MoreAttrAdapter(detailBean.getAttr_list());
            rvMoreAttrListView.setAdapter(moreAttrAdapter);

            // The list is shown at start while moreAttrExpanded is false, so the first tap on its
            // header takes the expand branch and the list stays visible.
            if (moreAttrAdapter.getItemCount() > 0) {
                llClickMoreAttrArea.setVisibility(View.VISIBLE);
                llMoreShowArea.setVisibility(View.VISIBLE);
                ivArrowMore.setImageResource(R.drawable.icon_angle_down);
            } else {
                llClickMoreAttrArea.setVisibility(View.GONE);
                llMoreShowArea.setVisibility(View.GONE);

            }


            // Passes the range from offset 5 to the end of the text to createStyledText with size
            // 13 and red; the offset is counted in characters of salesVolumeText.
            String salesVolumeText = "" + detailBean.getGoods_grand_info().getGrand_number() + AppUtil.nullToEmpty(detailBean.getUnit_name());
            SpannableString ssb = AppUtil.createStyledText(getActivity(), salesVolumeText, 5, salesVolumeText.length(), 13, R.color.red);
            tvSaleNum.setText(ssb);

            tvSource.setText("");
            tvSource.setVisibility(View.GONE);
            //描述
            tvGoodDetailDesc.setText(detailBean.getGoods_detail_desc());
            tvNaYang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks run in order: logged in (stored user id present), then certified
                    // (auth state "1"), then the server-side ownership check, and only then the
                    // order data is loaded.
                    if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID).equals("")) {
                        ToastUtils2.showLoginTip(getActivity());
                    } else {
                        if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.AUTH_STATE).equals("1")) {
                            Log.d("", "" + detailBean);
                            // The error message depends on orderType: 2 picks the payment-enquiry
                            // message, any other value picks the stock message.
                            OwnershipChecker.checkCompanyOwnership(detailBean.getSeller_info().getSeller_id(), null,
                                    String.valueOf(orderType).equals("2") ? R.string.enquiry_error_pay : R.string.enquiry_error_stock, new BooleanCallback() {
                                        @Override
                                        public void onResult(Boolean verified) {
                                            if (verified) {
                                                if (detailBean != null) {
                                                    // Order type "2" makes loadGoodsInfo apply the
                                                    // price-level discount and open the popup in sample
                                                    // mode (0).
                                                    loadGoodsInfo("2");
                                                }
                                            }
                                        }
                                    });
                        } else {
                            ToastUtils2.showCertifyTip(getActivity());
                        }
                    }
                }
            });
            // Both the description text and its title are hidden when the description is empty.
            if (TextUtils.isEmpty(detailBean.getGoods_detail_desc())) {
                tvGoodDetailDesc.setVisibility(View.GONE);
                tvDescTitle.setVisibility(View.GONE);
            }


            //商品图片
            LinearLayoutManager picLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvGoodPicListView.setLayoutManager(picLayoutManager);
            // Uses the same goods_pics_list as the banner, listed vertically as full images.
            GoodsPicAdapter goodsPicAdapter = new GoodsPicAdapter(detailBean.getGoods_pics_list());
            rvGoodPicListView.setAdapter(goodsPicAdapter);

            String stringGrandCount = getString(R.string.string_browser_value, "" + detailBean.getGoods_grand_info().getGrand_count());
            tvBrowserAmount.setText(stringGrandCount); //浏览量

            String stringFavoriteCount = getString(R.string.string_favorite_value, "0");
            tvFavoriteAmounts.setText(stringFavoriteCount);  //收藏量

            ImageLoader.getInstance().displayLogo(getContext(), ivCompanyLogo, detailBean.getSeller_info().getSmall_logo_url()); //店铺logo ,缩略图
            tvCompanyName.setText(detailBean.getSeller_info().getSeller_name());   //店铺名称

            String stringTotalGoodsNum = getString(R.string.string_total_goods_num, detailBean.getSeller_info().getTotal_goods_num());
            tvTotalGoodsNum.setText(stringTotalGoodsNum);

            String stringOrderCount = getString(R.string.string_order_count, detailBean.getSeller_info().getOrder_count());
            tvOrderGoodsNum.setText(stringOrderCount);

            // Unlike the sale count above, this label is filled only when grand_number is not
            // empty; the styled range starts at offset 4.
            if (!TextUtils.isEmpty(detailBean.getGoods_grand_info().getGrand_number())) {
                String salesVolumeTexts = "" + detailBean.getGoods_grand_info().getGrand_number() + detailBean.getUnit_name();
                SpannableString ssb2 = AppUtil.createStyledText(getActivity(), salesVolumeTexts, 4, salesVolumeTexts.length(), 11, R.color.colorPrimary);
                tvGrandNumber.setText(ssb2);
            } else {
                tvGrandNumber.setText("");
            }
            // Modes 1 and 2 show the follow button as an outlined button with a heart icon; the
            // icon shows whether the seller is already collected (has_collected 0 means not yet).
            if (1 == detailType || 2 == detailType) {

                if (detailBean.getSeller_info().getHas_collected() == 0) {

                    followDrawable = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
                } else {
                    followDrawable = getResources().getDrawable(R.drawable.icon_heart_purole);
                }

                tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
                tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followDrawable, null, null, null);
                tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            }

            // Sets the local followed flag from the server's has_collected, so the first tap in
            // click sends follow or unfollow accordingly.
            if (detailBean.getSeller_info().getHas_collected() == 0) {

                tvToFollowUp.setText("");
                followed = false;
            } else {
                  followed = true;
                tvToFollowUp.setText("");
                followed = true;
            }

        }
        rlSkip2Shop.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                // Opens the shop page only when seller info exists and is_shop_closed is exactly
                // "0"; a null or other value makes the tap do nothing.
                if (detailBean.getSeller_info() != null) {

                    if (!TextUtils.isEmpty(detailBean.getSeller_info().getIs_shop_closed())) {

                        // Starts from Core's top activity, not from getActivity(), so the tap
                        // works through whatever activity is currently in front.
                        if (detailBean.getSeller_info().getIs_shop_closed().equals("0")) {

                            Intent intent = new Intent(Core.getInstance().getTopActivity(), ShopHomePageSActivity.class);
                            intent.putExtra(ParamKeys.EXTRA_SELLER_ID,  detailBean.getSeller_info().getSeller_id());
                            Core.getInstance().getTopActivity().startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.llClickModelArea, R.id.llClickMoreAttrArea, R.id.tvToFollowUp})
    void click(View v) {
        // One ButterKnife handler covers the two collapsible headers and the follow button.
        switch (v.getId()) {
            case R.id.llClickMoreAttrArea: //商品属性


                // The toggle flag and the visibility are set together; an empty adapter keeps the
                // area hidden even when it is marked expanded.
                if (!moreAttrExpanded) {
                    moreAttrExpanded = true;

                    if (moreAttrAdapter != null && moreAttrAdapter.getItemCount() > 0) {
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
                //商品规格

            case R.id.llClickModelArea:

                // Same toggle as above for the spec table, guarded by modelAdapter existing and
                // having rows.
                if (!modelAreaExpanded) {

                    modelAreaExpanded = true;

                    if (modelAdapter != null && modelAdapter.getItemCount() > 0) {

                        llModelShowArea.setVisibility(View.VISIBLE);
                    } else {
                        llModelShowArea.setVisibility(View.GONE);

                    }

                    ivArrowModel.setImageResource(R.drawable.icon_angle_down);
                } else {
                    modelAreaExpanded = false;
                    llModelShowArea.setVisibility(View.GONE);
                    ivArrowModel.setImageResource(R.drawable.icon_angle_right);
                }
                break;


            case R.id.tvToFollowUp:

                // Checks run in order: logged in, not the user's own shop (seller id matches the
                // stored SELLER_ID), product not stopped (status 1), certified; only then is the
                // follow call sent.
                if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID).equals("")) {
                    ToastUtils2.showLoginTip(getActivity());
                } else {
                    // Following one's own shop is refused locally, before any request is made.
                    if (detailBean.getSeller_info().getSeller_id().equals(PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))) {   //自己
                        ToastUtils2.showToast(getString(R.string.attention_error));
                    } else {
                        if (detailBean.getStatus() == 1) {

                            ToastUtils2.showToast("该产品已停售");

                        } else {

                            // Auth state defaults to "-1" when not stored, which counts as not
                            // certified.
                            if (PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.AUTH_STATE, "-1").equals("1")) {

                                //followed 如果是false 就是 关注  否则就是取消关注
                                if (!followed) {
                                    // The flag is flipped before the request is sent;
                                    // updateFollowStatus only changes the button's look when the
                                    // server answers with return state 1.
                                    followed = true;
                                    updateFollowStatus("1");
                                } else {
                                    followed = false;
                                    updateFollowStatus("2");
                                }
                            } else {
                                ToastUtils2.showCertifyTip(getActivity());
                            }
                        }
                    }
                }
                break;
        }
    }

    private MoreAttrAdapter moreAttrAdapter;

    /**
     * 关注
     *
     * @param optype
     */
    private void updateFollowStatus(final String optype) {

        // "1" follows and "2" unfollows; both post the same seller id to the same URL, and only
        // the optype and the icon chosen on success differ.
        if (optype.equals("1")) {

            PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().followSellerUrl())
                    .params(ParamKeys.SELLER_ID, detailBean.getSeller_info().getSeller_id())
                    .params("optype", optype);
            postRequest.execute(new ResultCallback<BaseResponse>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse result, Call call, Response response) {

                    // Return state 1 means success; any other value shows a toast and leaves the
                    // button as it was.
                    if (result.getReturnState() == 1) {

                        // Modes 1 and 2 swap the heart icon and keep the outlined style; other
                        // modes only set white text.
                        if (1 == detailType || 2 == detailType) {

                            followDrawable = getResources().getDrawable(R.drawable.icon_heart_purole);

                            tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followDrawable, null, null, null);
                            tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
                            tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        } else {
                            tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                        }
                        tvToFollowUp.setText("");

                    } else {

                        ToastUtils2.showToast("");
                    }
                }

                @Override
                protected boolean showProgress() {
                    return false;
                }
            });

        } else {
            PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().followSellerUrl())
                    .params(ParamKeys.SELLER_ID, detailBean.getSeller_info().getSeller_id())
                    .params("optype", optype);

            postRequest.execute(new ResultCallback<BaseResponse>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse result, Call call, Response response) {
                    // Mirrors the follow branch with the plus-heart icon; a failure is only
                    // logged, with no toast.
                    if (result.getReturnState() == 1) {
                        if (1 == detailType || 2 == detailType) {

                            followDrawable = getResources().getDrawable(R.drawable.icon_heart_plus_purole);
                            tvToFollowUp.setCompoundDrawablesWithIntrinsicBounds(followDrawable, null, null, null);
                            tvToFollowUp.setBackground(getResources().getDrawable(R.drawable.shape_inquiry));
                            tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

                        } else {
                            tvToFollowUp.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        }
                        tvToFollowUp.setText("");
                    } else {

                        LogUtils.log("");
                    }
                }

                @Override
                protected boolean showProgress() {
                    return false;
                }
            });

        }
    }

    /**
     * 設置TextView的样式
     *
     * @param view
     */
    public void setTextViewDrawable(TextView view, int res) {
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // first. This differs from the WithIntrinsicBounds variant, which sets them itself.
        Drawable drawable = getResources().getDrawable(res);
        // Uses the drawable's minimum size as its bounds; a drawable with no size reports 0 and
        // then draws nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 显示规格下单弹窗
     */
    public void showModelPopup(String comfirmTex, final int type) {

        // Stores the mode first, because the confirm handler and the adapter setup below read
        // orderType: 0 is sample, 1 is stock purchase, 2 is batch custom.
        orderType = type;
        // Dims the activity window behind the popup; PopupDismissListener restores alpha 1 when
        // the popup closes.
        setWindowAlpha(0.5f);

        // These lookups run on the shared popupView on every call, so each call rebinds the same
        // views and replaces their listeners.
        popModelRecycler = (RecyclerView) popupView.findViewById(R.id.rvModelListView);

        TextView tvName = (TextView) popupView.findViewById(R.id.tv_name); //商品名称
        TextView tvGoodsNo = (TextView) popupView.findViewById(R.id.tv_goods_no);//货号
        totalPriceView = (TextView) popupView.findViewById(R.id.tv_total);

        final TextView tvNaYang = (TextView) popupView.findViewById(R.id.tv_nayang);
        final TextView tvComfirm = (TextView) popupView.findViewById(R.id.tv_comfirm);

        ImageView ivProduct = (ImageView) popupView.findViewById(R.id.iv_product);//图片

        // Kept in a field so the sample-toggle listener below can update its header text.
        inStockView = (TextView) popupView.findViewById(R.id.tv_jin_huo);
        TextView tvTableColumn3 = (TextView) popupView.findViewById(R.id.tvTableColumn3);
        // Builds the bracketed unit, e.g. unit "pcs" gives "(pcs)"; an empty unit name gives no
        // brackets.
        if (TextUtils.isEmpty(detailBean.getUnit_name())) {

            unitText = "";
        } else {

            unitText = "(" + detailBean.getUnit_name() + ")";

        }

        tvTableColumn3.setText("" + unitText);
        // Mode 1 orders from the stock data, so loadSampleInfo must have filled stockGoodsInfo
        // first; modes 0 and 2 use normalGoodsInfo, which loadGoodsInfo fills.
        if (1 == orderType) {

            currentGoodsInfo = stockGoodsInfo;
            tvNaYang.setVisibility(View.VISIBLE);

            inStockView.setText("" + unitText);

        } else if (2 == orderType) {
            tvNaYang.setVisibility(View.VISIBLE);
            currentGoodsInfo = normalGoodsInfo;
            inStockView.setText("" + unitText);

        } else {

            currentGoodsInfo = normalGoodsInfo;

            tvNaYang.setText("");
            inStockView.setText("" + unitText);

            tvNaYang.setVisibility(View.VISIBLE);
        }

        // Overrides the per-mode visibility set above: the sample button shows only when sampling
        // is supported and the fragment was opened with isSample.
        if ("1".equals(detailBean.getSupport_sampling()) && isSample) {
            tvNaYang.setVisibility(View.VISIBLE);
        } else {
            tvNaYang.setVisibility(View.GONE);
        }


        tvName.setText(TextUtils.isEmpty(detailBean.getGoods_name()) ? "" : detailBean.getGoods_name());
        tvGoodsNo.setText(TextUtils.isEmpty(detailBean.getGoods_no()) ? "" : detailBean.getGoods_no() + "");

        // currentGoodsInfo must be non-null here, which is why the popup is opened only from the
        // network success callbacks.
        ImageLoader.getInstance().displayImage(getActivity(), ivProduct, currentGoodsInfo.getGoods().getImage_url());

        tvComfirm.setText(comfirmTex);

        // Sample mode starts every spec at quantity "0", so values left from an earlier session
        // are not carried over.
        if (orderType == 0) {
            for (int i = 0; i < currentGoodsInfo.getGoods_std().size(); i++) {

                currentGoodsInfo.getGoods_std().get(i).setGoods_qty("0");
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        popModelRecycler.setLayoutManager(linearLayoutManager);
        popModelRecycler.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL)); //分割线
        // A new adapter is created on each opening, so its quantity cache starts empty.
        popModelAdapter = new NewModelAdapter(currentGoodsInfo.getGoods_std(), orderType);
        popModelRecycler.setAdapter(popModelAdapter);
        SpannableString ssb2 = AppUtil.createStyledText(getActivity(), "", 6, "".length(), 13, R.color.red);
        totalPriceView.setText(ssb2);

        // The window is built once around popupView; later calls reuse it with new content bound
        // into the same views.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Registered on every call; setOnDismissListener keeps only the latest listener, so alpha
        // is restored once per dismissal.
        popupWindow.setOnDismissListener(new PopupDismissListener());
        // Anchors to the fragment's own tvNaYang field through this., because the local tvNaYang
        // above shadows it; only the anchor's window token is used, as the gravity is BOTTOM.
        popupWindow.showAtLocation(this.tvNaYang, Gravity.BOTTOM, 0, 0);

        tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts from an empty selection and a cleared minimum-quantity flag on each tap,
                // so results from an earlier tap do not carry over.
                selectedModels.clear();

                qtyBelowMoq = false;
                // Taps within 500 ms of the previous one are ignored.
                if (!AppUtil.isRapidClick(500)) { //防止快速点击
                    for (int i = 0; i < currentGoodsInfo.getGoods_std().size(); i++) {

                        // A spec counts as selected when its quantity is neither empty nor "0".
                        // Outside sample mode, a quantity below the spec's minimum quantity flags
                        // the order, e.g. quantity "5" with moq "10". Both values are parsed as
                        // int, and a non-integer string throws NumberFormatException.
                        if (!TextUtils.isEmpty(currentGoodsInfo.getGoods_std().get(i).getGoods_qty()) && !"0".equals(currentGoodsInfo.getGoods_std().get(i).getGoods_qty())) { //选择了
                            selectedModels.add(currentGoodsInfo.getGoods_std().get(i));

                            //数量少于 moq
                            if (Integer.parseInt(currentGoodsInfo.getGoods_std().get(i).getGoods_qty())
                                    < Integer.parseInt(currentGoodsInfo.getGoods_std().get(i).getMoq()) && orderType != 0) {

                                qtyBelowMoq = true;

                            }
                        }
                    }



                    // A single spec under its minimum blocks the whole order and leaves the popup
                    // open.
                    if (qtyBelowMoq) {
                        ToastUtils2.showToast("进货数少于最小起批量了");
                    } else {


                        // With nothing selected, the handler returns before any order data is
                        // changed.
                        if (selectedModels.size() == 0) {
                            ToastUtils2.showToast("进货数量不能全部为0");
                            return;
                        } else {

                            // Shows the sold-out notice at the first spec with empty or "0" stock;
                            // the break only ends the scan, and the order still goes ahead.
                            for (int i = 0; i < currentGoodsInfo.getGoods_std().size(); i++) {

                                if (TextUtils.isEmpty(currentGoodsInfo.getGoods_std().get(i).getStock()) ||
                                        "0".equals(currentGoodsInfo.getGoods_std().get(i).getStock())) { //库存

                                    ToastUtils2.showToast("今日该规格的商品已售完，你可以预定明日的量哦");
                                    break;
                                }
                            }

                        }

                        // Trims the shared spec list in place to the selected specs, so
                        // buildCartJson and the order screen receive only rows with a quantity.
                        currentGoodsInfo.getGoods_std().clear();
                        currentGoodsInfo.getGoods_std().addAll(selectedModels);

                        //现货采购 订货
                        if (1 == orderType) {
                            // Stock purchase adds the serialized specs to the purchase list; the
                            // popup closes only when that request succeeds.
                            addToPurchaseList(buildCartJson());

                        } else {

                            // Other modes hand the detail, the mode and the trimmed GoodsResponse
                            // to the order-confirmation screen, then close the popup.
                            startActivity(new Intent(getActivity(), ComfirmOrderActivity.class)
                                    .putExtra("mDetailBean", detailBean)
                                    .putExtra("ordertype", orderType)
                                    .putExtra("resultGoodsInfo", currentGoodsInfo));

                            dismissPopup();
                        }
                    }

                }


            }
        });


        // Switches the open popup to sample ordering; each tap sends two order-info requests, and
        // the popup shows whichever response is applied last.
        tvNaYang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Set before the requests, so a response handled while the popup is showing
                // refreshes it in sample mode unless loadGoodsInfo("1") resets it to 2.
                orderType = 0;//样品


                loadGoodsInfo("2");

                // The current button text picks the follow-up request: one branch repeats
                // loadGoodsInfo("2"), the other calls loadGoodsInfo("1"), which switches the popup
                // to batch mode.
                if ("".equals(tvNaYang.getText().toString().trim())) {
                    tvNaYang.setText("");
                    inStockView.setText("" + unitText);

                    loadGoodsInfo("2");
                    tvComfirm.setText("");
                } else {
                    inStockView.setText("" + unitText);

                    tvNaYang.setText("");
                    loadGoodsInfo("1");
                    tvComfirm.setText("");

                }
            }
        });

    }


    /**
     * 设置屏幕透明度
     */
    public void setWindowAlpha(float alpha) {
        // Does nothing while the activity is finishing or has no window, so a dismissal during
        // teardown does not touch a dead window.
        if (getActivity().isFinishing()) {
            return;
        }
        if (getActivity().getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        // Exactly 1 removes the dim flag and any other value adds it; e.g. 0.5 when opening dims
        // the window, and 1.0 on dismiss undoes it.
        if (alpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Restores full window opacity whenever the popup closes, whether by outside tap, confirm or
     * dismissPopup.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1.0f);
        }
    }


    /**
     * Read-only spec table for the page, fed with detailBean's std_list.
     */
    private class ModelAdapter extends RecyclerView.Adapter {

        private List<GoodsDetail.GoodsSku> modelList;

        public ModelAdapter(List<GoodsDetail.GoodsSku> skuList) {
            this.modelList = skuList;
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, which initData uses to hide the spec area.
            return modelList != null ? modelList.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_product_model, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ViewHolder contentHolder = (ViewHolder) holder;
            // Price cells treat a missing price and the zero forms "0", "0.0" and "0.00" alike, so
            // no zero amount is shown; other zero spellings such as "0.000" are shown as written.
            contentHolder.skuView.setText(modelList.get(position).getArray_std_item());

            contentHolder.colorView.setText("");

            contentHolder.moqView.setText("" + modelList.get(position).getMoq());


            if (TextUtils.isEmpty(modelList.get(position).getPrice())) {
                contentHolder.priceView.setText("");
            } else if (modelList.get(position).getPrice().equals("0.00") ||
                    modelList.get(position).getPrice().equals("0.0") ||
                    modelList.get(position).getPrice().equals("0")) {
                contentHolder.priceView.setText("");
            } else {
                contentHolder.priceView.setText(modelList.get(position).getPrice());
            }

            contentHolder.stockView.setText("" + modelList.get(position).getStock());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public final View rootView;
            public final TextView skuView;
            public final TextView priceView;
            public final TextView stockView;
            public TextView colorView;
            public TextView moqView;

            public ViewHolder(View view) {
                super(view);
                rootView = view;
                skuView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                colorView = (TextView) view.findViewById(R.id.tv_sheetColor);
                moqView = (TextView) view.findViewById(R.id.tv_qipi);
                priceView = (TextView) view.findViewById(R.id.tv_sheetRow2);
                stockView = (TextView) view.findViewById(R.id.tv_sheetRow3);
            }
        }
    }

    /**
     * 更新总价
     */
    public void updateTotalPrice(List<GoodsResponse.GoodsStd> goodsStdList) {
        // Sums price times quantity over every spec with a non-empty quantity; prices and
        // quantities must parse as BigDecimal, or the constructor throws NumberFormatException.
        BigDecimal total = new BigDecimal(0);
        BigDecimal totalQty = new BigDecimal(0);
        for (int i = 0; i < goodsStdList.size(); i++) {
            if (!TextUtils.isEmpty(goodsStdList.get(i).getGoods_qty())) {
                totalQty = totalQty.add(new BigDecimal(goodsStdList.get(i).getGoods_qty()));
                // Rounds up to 2 places after each addition. For example, 2.50 × 3 gives 7.50;
                // adding 1.333 × 1 gives 8.833, which rounds up to 8.84.
                total = total.add(new BigDecimal(goodsStdList.get(i).getPrice())
                        .multiply(new BigDecimal(goodsStdList.get(i).getGoods_qty()))).setScale(2, BigDecimal.ROUND_UP);

            }
        }
        // The quantity and total are joined into one string, e.g. quantity 4 and total 8.84 give
        // "48.84".
        String priceText = "" + totalQty + "" + total;
        // The styled range starts right after the quantity digits; for quantity 4 the offset is 1,
        // so the red size-13 span covers the total.
        int i = ("" + totalQty + "").length();
        SpannableString ssb = AppUtil.createStyledText(getActivity(), priceText, i, priceText.length(), 13, R.color.red);
        // Published for the host before the label is updated.
        totalQuantity = totalQty;
        totalPriceView.setText(ssb);
    }

    /**
     * 关闭弹窗
     */
    public void dismissPopup() {

        // The window may not exist yet, or may already have been cleared by onDestroy.
        if (popupWindow != null) {

            popupWindow.dismiss();
        }
    }

    /**
     * 获取下单商品信息
     */
    public void loadGoodsInfo(final String type) {

        // Sends the buyer's company and user ids from preferences with the supplier, goods id and
        // order_type; "1" leads to batch mode, and any other value to sample mode with price-level
        // pricing.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().goodsOrderInfoUrl())
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SUPPLIER_ID, detailBean.getSeller_info().getSeller_id())
                .params("order_type", type)
                .params(ParamKeys.GOODS_ID, detailBean.getGoods_id());
        postRequest.execute(new JsonCallback<GoodsResponse>(getActivity()) {
            @Override
            protected void onSuccess(GoodsResponse result, Call call) {
                // Both fields point at the same response object, so the price changes below also
                // change normalGoodsInfo.
                normalGoodsInfo = result;
                currentGoodsInfo = result;

                // Type "1" switches an open popup to batch mode (2), or opens a new batch popup.
                if ("1".equals(type)) {

                    if (popupWindow != null && popupWindow.isShowing()) {

                        orderType = 2;
                    } else {
                        // A new popup builds its own adapter from currentGoodsInfo, so the shared
                        // refresh at the end is skipped.
                        showModelPopup("", 2);

                        return;
                    }

                } else {
                    // Scales each spec price by the goods' price_leve and rounds up to 2 places.
                    // For example, 10.00 × 0.85 gives 8.50, and 3.33 × 0.85 = 2.8305 gives 2.84.
                    // Both values must parse as BigDecimal.
                    for (int i = 0; i < currentGoodsInfo.getGoods_std().size(); i++) {

                        BigDecimal result_pice = new BigDecimal(currentGoodsInfo.getGoods_std().get(i).getPrice())
                                .multiply(new BigDecimal(normalGoodsInfo.getGoods().getPrice_leve()));

                        currentGoodsInfo.getGoods_std().get(i).setPrice(result_pice.setScale(2, BigDecimal.ROUND_UP) + "");
                    }


                    // An open popup is switched to sample mode in place; otherwise a new sample
                    // popup is opened, which resets all quantities to "0".
                    if (popupWindow != null && popupWindow.isShowing()) {

                        orderType = 0;
                    } else {
                        showModelPopup("", 0);

                        return;
                    }
                }


                // Empties the adapter's own list, then copies in the new specs and clears its
                // quantity cache, before the total is recomputed from the new data.
                popModelAdapter.clearItems();
                popModelAdapter.setItems(currentGoodsInfo.getGoods_std(), orderType);
                popModelAdapter.notifyDataSetChanged();

                updateTotalPrice(currentGoodsInfo.getGoods_std());
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
                //数据错误
                ToastUtils2.showToast("一键下单产品数量录入失败");
            }

            @Override
            protected void onError(int errorCode, String errorMsg, Call call) {

            }
        });
    }

    /**
     * 获取现货采购信息
     */
    public void loadSampleInfo() {

        // Same identity parameters as loadGoodsInfo, but to the stock endpoint and without
        // order_type.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().stockGoodsInfoUrl())
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SUPPLIER_ID, detailBean.getSeller_info().getSeller_id())
                .params(ParamKeys.GOODS_ID, detailBean.getGoods_id());
        postRequest.execute(new JsonCallback<GoodsResponse>(getActivity()) {
            @Override
            protected void onSuccess(GoodsResponse result, Call call) {
                // Stored so that showModelPopup in mode 1 and addToPurchaseList can read the stock
                // goods' seller and goods ids.
                stockGoodsInfo = result;

                currentGoodsInfo = result;
                // Opens the popup in stock-purchase mode, where confirming adds to the purchase
                // list.
                showModelPopup("", 1);
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
                ToastUtils2.showToast("");
            }

            @Override
            protected void onError(int errorCode, String errorMsg, Call call) {

            }
        });
    }


    private void addToPurchaseList(String goodsInfo) {

        // Seller and goods ids come from stockGoodsInfo, so this must run only after
        // loadSampleInfo has succeeded; goods_info carries the JSON from buildCartJson.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().addPurchaseListUrl())
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.SELLER_ID, stockGoodsInfo.getGoods().getSeller_id())
                .params(ParamKeys.GOODS_ID, stockGoodsInfo.getGoods().getGoods_id())
                .params("goods_info", goodsInfo);
        postRequest.execute(new ResultCallback<BaseResponse>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse result, Call call, Response response) {
                // On return state 1 the host activity, which is cast to CommodityDetailActivity,
                // refreshes its icon, and the popup closes; any other state leaves the popup open
                // with no message.
                if (1 == result.getReturnState()) {
                    ToastUtils2.showToast("加入进货单成功");

                    ((CommodityDetailActivity) getActivity()).getDefaultIconId();

                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * 创建进货单 json
     */
    public String buildCartJson() {
        Gson gson = new Gson();
        // Cleared first because the list is a field reused across confirmations.
        cartItems.clear();
        for (int i = 0; i < currentGoodsInfo.getGoods_std().size(); i++) {
            // Each spec's total is price × quantity rounded up to 2 places, e.g. 1.333 × 3 = 3.999
            // gives 4.00; this is stored on the spec itself.
            currentGoodsInfo.getGoods_std().get(i).setTotal(new BigDecimal(currentGoodsInfo.getGoods_std().get(i).getPrice())
                    .multiply(new BigDecimal(currentGoodsInfo.getGoods_std().get(i).getGoods_qty())).setScale(2, BigDecimal.ROUND_UP));

            // The cart entry takes the spec id, its price and the quantity parsed as int, so a
            // quantity such as "1.5" throws NumberFormatException.
            cartItems.add(new GoodsPriceItem(currentGoodsInfo.getGoods_std().get(i).getStd_goods_id(),
                    new BigDecimal(currentGoodsInfo.getGoods_std().get(i).getPrice()),
                    Integer.parseInt(currentGoodsInfo.getGoods_std().get(i).getGoods_qty())));
        }

        Log.d("", gson.toJson(cartItems));
        // Serializes the list again rather than reusing the logged string; the result is a JSON
        // array of GoodsPriceItem objects.
        return gson.toJson(cartItems);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the window makes dismissPopup a no-op and lets a later showModelPopup create a
        // new window.
        popupWindow = null;
    }

    public void bindEditText(final EditText editText, final String qty) {

    }


    /**
     * Vertical list of full product pictures, one image row per goods_pics_list entry.
     */
    private class GoodsPicAdapter extends RecyclerView.Adapter {

        private List<GoodsDetail.GoodsPic> picList;

        public GoodsPicAdapter(List<GoodsDetail.GoodsPic> picItems) {

            this.picList = picItems;
        }

        @Override
        public int getItemCount() {
            return picList != null ? picList.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_list_goods_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageLoader.getInstance().displayImage(getContext(), ((ViewHolder) holder).picView, picList.get(position).getImage_url());
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView picView;

            public ViewHolder(View view) {
                super(view);

                picView = (ImageView) view.findViewById(R.id.ivGoodsInfoPic);
            }
        }
    }


    /**
     * Read-only attribute table; the constructor derives each attribute's shown value once, up
     * front.
     */
    private class MoreAttrAdapter extends RecyclerView.Adapter {


        private List<GoodsDetail.Attr> attrList;

        /**
         * The list is the same one InquiredAttrAdapter shows, so the names set here change those
         * shared Attr objects; attributes with no item list keep their existing name.
         */
        public MoreAttrAdapter(List<GoodsDetail.Attr> attrList) {

            this.attrList = attrList;

            if (this.attrList != null) {
                for (int i = 0; i < this.attrList.size(); i++) {

                    List<GoodsDetail.Attr.AttrItem> attrItemList = attrList.get(i).getAttr_item_list();

                    if (attrItemList != null) {
                        String attrInputType = attrList.get(i).getAttr_input_type();
                        // Input type "1" uses the first item's name, "2" joins all item names with
                        // "/", e.g. Red and Blue give "Red/Blue", and "3" uses the first item's
                        // text value; other types are left untouched.
                        if (attrInputType.equals("1")) {

                            this.attrList.get(i).setName(attrItemList.get(0).getAttr_item_name());
                        } else if (attrInputType.equals("2")) {

                            StringBuilder sb = new StringBuilder();

                            for (int j = 0; j < attrItemList.size(); j++) {

                                if (j == 0) {
                                    sb.append(attrItemList.get(j).getAttr_item_name());
                                } else {
                                    sb.append("/").append(attrItemList.get(j).getAttr_item_name());
                                }
                            }
                            this.attrList.get(i).setName(sb.toString());
                        } else if (attrInputType.equals("3")) {
                            // Types "1" and "3" read item 0, so they need at least one item in the
                            // list.
                            this.attrList.get(i).setName(attrItemList.get(0).getAttr_item_text_value());

                        }

                    }
                }
            }


        }

        @Override
        public int getItemCount() {
            return attrList != null ? attrList.size() : 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_product_more_attr, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.attrNameView.setText(attrList.get(position).getAttr_name());
            // Shows the name derived in the constructor next to the attribute's own name.
            viewHolder.attrValueView.setText("" + attrList.get(position).getName());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView attrNameView;
            public TextView attrValueView;

            public final View rootView;

            public ViewHolder(View view) {
                super(view);
                rootView = view;
                attrNameView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                attrValueView = (TextView) view.findViewById(R.id.tv_sheetRow3);
            }
        }
    }

    /**
     * Editable spec list in the popup. Typed quantities are kept in qtyCache by adapter position
     * and written back into the GoodsStd objects, which are the same ones in currentGoodsInfo. A
     * single shared TextWatcher routes each edit to the row that last gained focus.
     */
    private class NewModelAdapter extends RecyclerView.Adapter {

        private List<GoodsResponse.GoodsStd> goodsStdList;

        private int adapterType;

        public NewModelAdapter(List<GoodsResponse.GoodsStd> goodsStdList, int orderType) {

            this.goodsStdList = goodsStdList;
            adapterType = orderType;

        }

        /**
         * Clears the list object the adapter was built with, which is the previous response's spec
         * list itself.
         */
        public void clearItems() {

            goodsStdList.clear();

        }

        /**
         * Appends into the adapter's existing list instead of replacing it, so clearItems must run
         * first; the cache is cleared because the old positions no longer match the new rows.
         */
        public void setItems(List<GoodsResponse.GoodsStd> goodsStdList, int orderType) {

            this.goodsStdList.addAll(goodsStdList);

            adapterType = orderType;
            qtyCache.clear();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_product_model, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            ViewHolder contentHolder = (ViewHolder) holder;

            contentHolder.skuNameView.setText(goodsStdList.get(position).getGoods_sku_name());


            if (TextUtils.isEmpty(goodsStdList.get(position).getPrice())) {
                contentHolder.priceView.setText("");
            } else if (goodsStdList.get(position).getPrice().equals("0.00") ||
                    goodsStdList.get(position).getPrice().equals("0.0") ||
                    goodsStdList.get(position).getPrice().equals("0")) {
                contentHolder.priceView.setText("");
            } else {
                contentHolder.priceView.setText("" + goodsStdList.get(position).getPrice());
            }

            // The cached text is restored before the watcher is attached a few lines below, so
            // this setText does not write back into the cache.
            contentHolder.qtyEdit.setText(qtyCache.get(position));

            contentHolder.stockView.setText("" + goodsStdList.get(position).getStock());
            GoodsResponse.GoodsStd std = goodsStdList.get(position);
            // Batch and stock modes show the spec's moq as a hint until a non-zero value is typed,
            // and copy a typed value into the model. Sample mode forces the model quantity to "0"
            // with hint "0". Any other mode copies the cached value, which may be null.
            if (2 == adapterType || 1 == adapterType) {
                //默认显示 moq 值
                if (TextUtils.isEmpty(qtyCache.get(position)) || "0".equals(qtyCache.get(position))) {

                    contentHolder.qtyEdit.setHint(std.getMoq() + "");

                } else {
                    goodsStdList.get(position).setGoods_qty(qtyCache.get(position));
                }

            } else if (adapterType == 0) {
                goodsStdList.get(position).setGoods_qty("0");
                contentHolder.qtyEdit.setHint("0");

            } else {
                goodsStdList.get(position).setGoods_qty(qtyCache.get(position));
            }

            // Attached on bind and again on attach, and removed on recycle and on detach.
            contentHolder.qtyEdit.addTextChangedListener(qtyWatcher);


            // Recording the focused position is what lets qtyWatcher know which spec an edit
            // belongs to.
            contentHolder.qtyEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (hasFocus) {

                        selectedPosition = position;
                        //记录获取焦点的位置
                        Log.e("tag", "" + selectedPosition);
                    }
                }
            });

        }

        /**
         * Detaching the watcher keeps a recycled row's EditText from writing into the spec it
         * showed before.
         */
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            ViewHolder viewHolder = ((ViewHolder) holder);
            //解除掉
            viewHolder.qtyEdit.removeTextChangedListener(qtyWatcher);
        }

        /**
         * Starts at -1, so a row must gain focus before any text change reaches qtyWatcher,
         * because get(-1) would be out of range.
         */
        int selectedPosition = -1;
        /**
         * Taken from the activity when the adapter is constructed, which happens while the
         * fragment is attached.
         */
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        /**
         * When the row that held focus scrolls back into view, it gets the focus back with the
         * cursor at the end of its text.
         */
        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            Log.e("tag", "" + holder.getAdapterPosition());
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.qtyEdit.addTextChangedListener(qtyWatcher);
            if (selectedPosition == holder.getAdapterPosition()) {
                //获取焦点
                viewHolder.qtyEdit.requestFocus();

                //光标保持
                viewHolder.qtyEdit.setSelection(viewHolder.qtyEdit.getText().length());
            }
        }

        /**
         * A row leaving the screen loses focus; if it was the edited row the keyboard is hidden,
         * so typing cannot go to an off-screen row.
         */
        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            Log.e("tag", "" + holder.getAdapterPosition());
            ViewHolder viewHolder = ((ViewHolder) holder);
            viewHolder.qtyEdit.removeTextChangedListener(qtyWatcher);
            viewHolder.qtyEdit.clearFocus();
            if (selectedPosition == holder.getAdapterPosition()) {

                inputMethodManager.hideSoftInputFromWindow(((ViewHolder) holder).qtyEdit.getWindowToken(), 0);

            }
        }

        /**
         * Shared by all rows; only afterTextChanged does any work.
         */
        TextWatcher qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                Log.e("tag", "index=" + selectedPosition + ",save=" + s.toString());
                // The raw text is cached so the row shows it again after rebinding, while the
                // model below receives "0" for empty text.
                qtyCache.put(selectedPosition, s.toString());

                GoodsResponse.GoodsStd std = goodsStdList.get(selectedPosition);
                Log.d("", "str" + s.toString());
                // Empty input counts as quantity "0", which the confirm handler treats as not
                // selected.
                std.setGoods_qty(s.toString().length() > 0 ? s.toString() : "0");

                // Recomputes the popup total over the whole list after every keystroke.
                updateTotalPrice(goodsStdList);
            }
        };

        @Override
        public int getItemCount() {
            return goodsStdList != null ? goodsStdList.size() : 0;
        }

        /**
         * 存储编辑框的 值
         */
        private SparseArray<String> qtyCache = new SparseArray<>();

        /**
         * Row views for one spec: name, price, stock and the editable quantity field.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public final View rootView;
            public final TextView skuNameView;
            public final TextView priceView;
            public final TextView stockView;
            public EditText qtyEdit; //订货

            public ViewHolder(View view) {
                super(view);
                rootView = view;
                skuNameView = (TextView) view.findViewById(R.id.tv_sheetRow1);
                priceView = (TextView) view.findViewById(R.id.tv_sheetRow2);
                stockView = (TextView) view.findViewById(R.id.tv_sheetRow3);

                qtyEdit = (EditText) view.findViewById(R.id.tv_sheetRow4);
            }
        }

    }
}
