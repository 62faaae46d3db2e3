/*
 * Shows paged product search results as a one-column list or a two-column grid, under rows of
 * single-choice filter tabs. Intent extras set the shop id, search type, keyword and screening
 * data. loadCategories builds the category row and, on success, loadFilterOptions builds the other
 * rows for shop id "1" or "2". Each option change writes label, value and attribute fields that
 * loadProducts posts, and the collapsed app bar summarizes the same labels. A header icon fetches
 * the cart count before opening a navigation menu.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.data.model.SysCategory;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultBigAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultSmallAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.ItemFlyAnimation;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.share.RadioButtonStyler;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.popup.MenuItem;
import cn.hs.com.wovencloud.widget.popup.PopupMenu;

import com.app.framework.base.ApiResult;
import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索结果列表
 */
public class SearchResultSpecialActivity extends BaseSwipeCustomActivity {
    /**
     * Request codes compared in onActivityResult. A REQUEST_PRODUCT result replaces productId, and
     * a REQUEST_FILTER result replaces screeningData, productId and searchType. Either one is
     * followed by a first-page reload.
     */
    private static final int REQUEST_FILTER = 1001;
    private static final int REQUEST_PRODUCT = 1002;

    /**
     * Search box. SearchTextWatcher swaps the delete icon and the submit title as its text empties
     * or fills, and its keyboard search action calls submitSearch with the trimmed text.
     */
    @BindView(value = R.id.et_searchtext_search)
    EditText mEtInputSearch;
    @BindView(value = R.id.ib_searchtext_delete)
    ImageView mSearchDelete;

    /**
     * Result list. Its pull-to-refresh and load-more callbacks both call loadProducts with the
     * current viewType, and SwitchClickListener swaps its layout manager and adapter.
     */
    @BindView(value = R.id.result_recyclerView)
    XRecyclerView mRecyclerView;
    /**
     * Shown in place of the list whenever a successful response reports a record count of zero,
     * and hidden again on the next non-zero count.
     */
    @BindView(value = R.id.result_empty_view)
    LinearLayout mEmptyView;
    /**
     * Only one of these two icons is visible at a time. Tapping the list icon switches to the grid
     * layout and shows the grid icon, and tapping the grid icon does the reverse.
     */
    @BindView(value = R.id.ivSwitchList)
    ImageView ivSwitchList;
    @BindView(value = R.id.ivSwitchGrid)
    ImageView ivSwitchGrid;
    /**
     * Summary card made visible only while the app bar is fully collapsed. Tapping it expands the
     * app bar, and the offset listener then hides it again.
     */
    @BindView(value = R.id.tvInVisibleArea)
    CardView tvInVisibleArea;
    /**
     * Its window position is the end point of the add-to-cart fly animation.
     */
    @BindView(value = R.id.allRightHorizonalOpt)
    LinearLayout allRightHorizonalOpt;
    @BindView(value = R.id.tvRightHorizonalTitle)
    TextView tvRightHorizonalTitle;
    @BindView(value = R.id.ivRightHorizonalIcon)
    ImageView ivRightHorizonalIcon;
    /**
     * Source of the flying image. Its drawing cache is turned into a bitmap for a new ImageView,
     * and its on-screen position is the animation's start point.
     */
    @BindView(value = R.id.iv_add_cart_anim)
    ImageView ivAddCartAnim;
    @BindView(value = R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Receives the filter summary built by the app bar offset listener, without a leading
     * separator dot.
     */
    @BindView(value = R.id.tvSearchKey)
    TextView tvSearchKey;
    /**
     * Five tab rows, each given one RadioGroup. Rows 1, 2, 3 and 5 are filled by buildFilterTabs
     * and row 4 by the category load.
     */
    @BindView(value = R.id.ll_activity_tabbar_content1)
    LinearLayout ll_activity_tabbar_content1;

    @BindView(value = R.id.ll_activity_tabbar_content2)
    LinearLayout ll_activity_tabbar_content2;

    @BindView(value = R.id.ll_activity_tabbar_content3)
    LinearLayout ll_activity_tabbar_content3;

    @BindView(value = R.id.ll_activity_tabbar_content4)
    LinearLayout ll_activity_tabbar_content4;

    @BindView(value = R.id.ll_activity_tabbar_content5)
    LinearLayout ll_activity_tabbar_content5;

    /**
     * Scroll containers of the five rows. A check listener scrolls its row so the checked button
     * starts 140dp from the left edge, or 100dp for categories.
     */
    @BindView(value = R.id.hs_activity_tabbar1)
    HorizontalScrollView hs_activity_tabbar1;
    @BindView(value = R.id.hs_activity_tabbar2)
    HorizontalScrollView hs_activity_tabbar2;
    @BindView(value = R.id.hs_activity_tabbar3)
    HorizontalScrollView hs_activity_tabbar3;
    @BindView(value = R.id.hs_activity_tabbar4)
    HorizontalScrollView hs_activity_tabbar4;
    @BindView(value = R.id.hs_activity_tabbar5)
    HorizontalScrollView hs_activity_tabbar5;


    /**
     * Text of the checked button in each row, which the summary code compares against that row's
     * first "all" label. Each is assigned only by its row's check listener, so it stays null until
     * that row has been checked once. sortLabel is assigned only for shop id "2".
     */
    private String typeLabel, discountLabel, stockLabel, categoryLabel, areaLabel, sortLabel;
    /**
     * Per-row label arrays filled by loadFilterOptions. Index i of a label array matches index i
     * of the value array with the same prefix, and that value becomes the button tag.
     */
    private String[] typeLabels, discountLabels, stockLabels, areaLabels;
    /**
     * Tags of the checked buttons. The type, discount and stock values become attr_value of the
     * row's SearchAttr. sortValue is set by the sort listener itself and sent as SORT_TYPE only
     * when non-empty.
     */
    private String typeValue, discountValue, stockValue, areaValue, sortValue;
    private String[] typeValues, discountValues, stockValues, areaValues;


    /**
     * Channel row state, filled and read only for shop id "2", where the first row holds channels
     * instead of types.
     */
    private String channelLabel;
    private String[] channelLabels;
    private String channelValue;
    private String[] channelValues;


    /**
     * Tag of the checked category. It is empty for the leading "all" entry and otherwise holds the
     * category's alias id. It is sent as CATE_SYS_ALIAS_ID only when non-empty and, unlike the
     * other rows, never enters selectedAttrs.
     */
    private String categoryAliasId;

    /**
     * Row groups. For shop id "2" the names differ from the contents: typeGroup holds channels,
     * discountGroup holds types and stockGroup holds sort options.
     */
    private RadioGroup typeGroup, discountGroup, stockGroup, categoryGroup, areaGroup;

    /**
     * Left edge of the last checked button in each row, used only to compute that row's scroll
     * target.
     */
    private float typeScrollX, discountScrollX, stockScrollX, categoryScrollX, areaScrollX;

    /**
     * Overlay created by the most recent startAddCartAnimation call. The animation end listener
     * reads this field to remove the flying image.
     */
    private ViewGroup overlayLayout;
    /**
     * Paging state. pageSize is sent as-is. pageNumber is the next page to request: refresh resets
     * it to 1 and success sets it to the requested page plus one. recordCount is the total from
     * the last response and decides the empty view.
     */
    private int pageSize = 10;
    private int pageNumber = 1;
    private int recordCount = 0;
    /**
     * Not reassigned in this class, so it stays LoadType.REFRESH. SwitchClickListener hands
     * carried-over items to the new adapter with it, while loadProducts uses its own parameter of
     * the same name.
     */
    private int refreshMode = LoadType.REFRESH;
    /**
     * Current layout mode, LIST at start. SwitchClickListener changes it, and it is passed into
     * every loadProducts call.
     */
    private int viewType = LoadType.LIST;
    /**
     * Sent as KEYWORD. submitSearch sets it, and it is cleared to null by the delete button or
     * when screening extras are present.
     */
    private String searchKeyword = null;
    private String productId = null;//商品Id
    /**
     * A screening extra of "{}" is stored as null rather than as the literal text.
     */
    private String screeningData = null;//筛选条件

    /**
     * Raw "search_type_tag" string extra. When non-empty, parseIntentExtras parses it with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException. It also overwrites
     * searchType in initUiAndListener.
     */
    private String searchTypeTag;

    /**
     * Title text shown to the right of the search box while the box has text. Tapping that title
     * submits the untrimmed box text.
     */
    private String searchHint = "搜索";

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private SearchResultSmallAdapter smallAdapter;
    private SearchResultBigAdapter bigAdapter;

    private FilterCallback filterCallback;

    /**
     * Last successful response. A layout switch replaces its data with the outgoing adapter's
     * items and passes it to the new adapter.
     */
    private ProductListResponse productPage;
    /**
     * Sent as PRODUCT_STATUS. It is -1 at start and is set to -1 again for a search started from
     * the main screen.
     */
    private int productStatus = -1;
    /**
     * Sent as SEARCH_TYPE. parseIntentExtras derives it, and the raw type tag extra or a filter
     * result may then overwrite it.
     */
    private String searchType;
    private String searchKey;
    /**
     * Read from the "is_first_request" extra. A check listener loads only when firstLoad is false
     * or its row's changed flag is set, so while it is true the initial checks of "all" entries
     * load nothing. Choosing any other option sets it false, and nothing sets it back. With the
     * default of false, each initial check also triggers a refresh.
     */
    private boolean firstLoad;

    /**
     * Shop id taken from the "cate_shop_id" extra when non-empty. It picks the filter set ("1" or
     * "2"), is sent with the category and product requests, and is passed to the first list
     * adapter.
     */
    private String cateShopId = null;

    // 排序
    private final String[] sortLabels = {"综合排序", "时间", "销量", "热度"};
    private final String[] sortValues = {"", "11", "21", "31"};

    /**
     * Category list replaced by each successful category response. Entry i - 1 backs category
     * button i.
     */
    private List<SysCategory> categories = new ArrayList<>();

    /**
     * Attribute filters posted as ATTR_LIST JSON. Each row reuses one SearchAttr, so choosing
     * another option mutates the object already in the list and adds it again, while choosing
     * "all" removes one occurrence. loadProducts passes the list through dedupeAttrs, which
     * rewrites it in place and collapses entries that are equal under SearchAttr's equals.
     */
    private List<SearchAttr> selectedAttrs = new ArrayList<>();

    /**
     * One attribute object per row, with attr_id set per row and shop id. Shop id "1" uses type
     * "1", discount "2", stock "3" and area "4"; shop id "2" uses channel "6", type "5" and area
     * "7". Area rows use attr_type "2" with the label text as value, and the others use "1" with
     * the tag.
     */
    private SearchAttr typeAttr = new SearchAttr();
    private SearchAttr discountAttr = new SearchAttr();
    private SearchAttr stockAttr = new SearchAttr();
    private SearchAttr areaAttr = new SearchAttr();

    /**
     * Each flag is set true on the first non-"all" choice in its row and never reset here. For
     * shop id "2", stockChanged is set by the sort row. A set flag lets later checks in that row
     * load regardless of firstLoad.
     */
    private boolean typeChanged = false;
    private boolean discountChanged = false;
    private boolean stockChanged = false;
    private boolean categoryChanged = false;
    private boolean areaChanged = false;
    private boolean reservedFlag = false;

    /**
     * Per-option direction toggles for the sort row. Each flips every time its option becomes the
     * checked one, choosing between that option's two sort codes. comprehensiveToggled flips too,
     * but sortValue is null in both of its states.
     */
    private boolean comprehensiveToggled = false, timeToggled = false, salesToggled = false, heatToggled = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_result_special;
    }

    /**
     * Reads the intent in a fixed order. searchTypeTag must be read before parseIntentExtras,
     * which branches on it, and the screening block runs afterwards so it can overwrite
     * searchType. The adapter is then built with cateShopId. Finally, either a search string
     * starts a keyword search, or categories and the first page are requested.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // productId comes from a serialized ProductCategory when present, with the
            // "search_product_id" string extra as the fallback when that yields nothing.
            ProductCategory proCate = (ProductCategory) bundle.getSerializable(ParamKeys.PRODUCT_CATEGORY);
            if (null != proCate) {
                productId = proCate.getId();
            }
        }

        firstLoad = getIntent().getBooleanExtra("is_first_request", false);
        String screening = getIntent().getStringExtra("search_data_from_screening");
        searchTypeTag = getIntent().getStringExtra("search_type_tag");
        String shopId = getIntent().getStringExtra("cate_shop_id");

        if (TextUtils.isEmpty(productId)) {
            productId = getIntent().getStringExtra("search_product_id");
        }
        // The price extras are only tested for presence here; their values are not posted.
        String minPrice = getIntent().getStringExtra("search_data_from_minPrice");
        String maxPrice = getIntent().getStringExtra("search_data_from_maxPrice");

        initTitleBar(3, true, false);
        parseIntentExtras();

        if (!TextUtils.isEmpty(shopId)) {
            this.cateShopId = shopId;
        }
        // Any screening, type tag or price extra switches to screening mode. searchType becomes
        // the raw tag (possibly null), the keyword is cleared, and "{}" becomes null. Example: tag
        // "2", which parseIntentExtras maps to "-1", is sent as "2".
        if (!TextUtils.isEmpty(screening) || !TextUtils.isEmpty(searchTypeTag)
                || !TextUtils.isEmpty(minPrice)
                || !TextUtils.isEmpty(maxPrice)) {
            this.screeningData = "{}".equals(screening) ? null : screening;
            this.searchType = searchTypeTag;
            this.searchKeyword = null;

        }
        initSearchBar();

        // The list layout is the start state, so the list icon, which switches to grid, is the one
        // shown.
        ivSwitchGrid.setVisibility(View.GONE);
        ivSwitchList.setVisibility(View.VISIBLE);


        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Both layout managers are created once and reused on every switch. Only the list adapter
        // built here receives cateShopId.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        smallAdapter = new SearchResultSmallAdapter(SearchResultSpecialActivity.this, cateShopId);
        mRecyclerView.setAdapter(smallAdapter);
        // Add-to-cart feedback. The drawing cache of ivAddCartAnim is wrapped in a bitmap for a
        // new ImageView before the cache is turned off, and that view starts flying from
        // ivAddCartAnim's on-screen position.
        smallAdapter.setOnAddCartListener(new SearchResultSmallAdapter.OnAddCartListener() {
            @Override
            public void onAddCart() {
                ImageView goods = new ImageView(getContext());
                ivAddCartAnim.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(ivAddCartAnim.getDrawingCache());

                goods.setImageBitmap(bitmap);

                ivAddCartAnim.setDrawingCacheEnabled(false);

                int[] loc = new int[2];
                ivAddCartAnim.getLocationOnScreen(loc);
                startAddCartAnimation(goods, loc);

            }
        });
        // Both gestures reuse loadProducts. LOAD_MORE keeps pageNumber so the next page is
        // requested, and REFRESH resets it to 1.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadProducts(viewType, LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadProducts(viewType, LoadType.LOAD_MORE);
            }
        });

        // With a "search_str" extra the keyword search runs directly and loadCategories is
        // skipped. On this path no category row, filter rows or app bar summary listener are set
        // up.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_str"))) {
            mEtInputSearch.setText(getIntent().getStringExtra("search_str"));
            submitSearch(getIntent().getStringExtra("search_str"), mRecyclerView);
        } else {
            loadCategories();
            loadProducts(viewType, LoadType.REFRESH);
        }
        bindSwitchButtons();

    }

    /**
     * Adds a new transparent full-window LinearLayout to the decor view on each call, so the
     * flying image can be placed by margins above all content. The caller keeps the only reference
     * to it.
     */
    private ViewGroup createOverlay() {
        ViewGroup parent = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout overLay = new LinearLayout(getActivity());

        LinearLayout.LayoutParams parma = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        overLay.setLayoutParams(parma);

        overLay.setBackgroundResource(android.R.color.transparent);
        parent.addView(overLay);
        return overLay;
    }


    /**
     * Places the image at the start point inside a fresh overlay, takes the end point from
     * allRightHorizonalOpt's window position, and runs ItemFlyAnimation between the two. The end
     * listener hides the image and removes it from whichever overlay overlayLayout holds at that
     * moment.
     */
    private void startAddCartAnimation(final View view, int[] startLocation) {
        overlayLayout = createOverlay();
        overlayLayout.addView(view);
        View animView = placeViewAt(view, startLocation);
        int[] endLocation = new int[2];
        allRightHorizonalOpt.getLocationInWindow(endLocation);
        ItemFlyAnimation anim = new ItemFlyAnimation(startLocation, endLocation);
        animView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                overlayLayout.removeView(view);

            }
        });
    }

    /**
     * Positions the view by using the coordinates as left and top margins inside the overlay,
     * which starts at the window's top-left corner. Example: location {120, 800} gives leftMargin
     * 120 and topMargin 800. Returns the same view.
     */
    private View placeViewAt(View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }


    /**
     * Fills the label and value arrays for one shop id and builds the rows. Its only caller passes
     * cateShopId, so testing type for "1" and cateShopId for "2" select the same mode. Any other
     * id leaves the arrays null and builds no rows. Index 0 of each set is the "all" entry with an
     * empty value.
     */
    private void loadFilterOptions(String type) {
        if (type.equals("1")) {
            typeLabels = new String[]{"全部类型", "裸货", "品牌"};
            typeValues = new String[]{"", "1", "2"};
            discountLabels = new String[]{"全部折扣", "5折以下", "5折以上"};
            discountValues = new String[]{"", "3", "4"};
            stockLabels = new String[]{"可供货量", "1万以内", "1万~5万", " 5万~10万", "10万以上"};
            stockValues = new String[]{"", "5", "6", "7", "8"};
            areaLabels = new String[]{"全部区域", "义乌", "诸暨", "东阳", "辽源", "广东", "河北", "其他"};
            areaValues = new String[]{"", "9", "10", "11", "12", "13", "14", "15"};
            buildFilterTabs(type);
        }

        if (cateShopId.equals("2")) {
            typeLabels = new String[]{"全部类型", "裸货", "品牌"};
            typeValues = new String[]{"", "16", "17"};
            channelLabels = new String[]{"全部渠道", "电商爆款", "微商爆款", "线下爆款"};
            channelValues = new String[]{"", "18", "19", "20"};
            areaLabels = new String[]{"全部区域", "义乌", "诸暨", "东阳", "辽源", "广东", "其他"};
            areaValues = new String[]{"", "21", "22", "23", "24", "25", "26"};

            buildFilterTabs(type);
        }


    }


    /**
     * Posts the seller id as both the account id and the company id, together with the shop id.
     * Failures and errors are ignored and not retried, so the filter rows appear only after a
     * successful response.
     */
    private void loadCategories() {

        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getSysCategoryListUrl());
        postRequest.params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params("cate_shop_id", cateShopId)
                .execute(new JsonCallback<List<SysCategory>>(this) {
                    @Override
                    protected void onFailed(int status, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(List<SysCategory> response, Call call) {
                        categories = response;

                        // Each success adds a new group to row 4.
                        categoryGroup = new RadioGroup(SearchResultSpecialActivity.this);
                        categoryGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        categoryGroup.setOrientation(LinearLayout.HORIZONTAL);
                        ll_activity_tabbar_content4.addView(categoryGroup);

                        // Builds categories.size() + 1 buttons. Index 0 is the pre-checked "all"
                        // entry with an empty tag, and index i uses category i - 1's name and
                        // alias id. An empty response still yields the single "all" button.
                        for (int i = 0; i < categories.size() + 1; i++) {
                            String label;
                            if (i == 0) {
                                label = "全部品类";
                            } else {
                                label = categories.get(i - 1).getCate_sys_name();
                            }
                            RadioButton radioButton = new RadioButton(SearchResultSpecialActivity.this);
                            radioButton.setButtonDrawable(android.R.color.transparent);
                            radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                            radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                            // Same styling as the filter rows: transparent radio drawable,
                            // selector background, 24dp height, 12dp side padding and 11sp text,
                            // laid out horizontally in the group.
                            radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 24), 17.0F));
                            radioButton.setPadding(ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 12), 0, ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 12), 0);
                            radioButton.setTextSize(11);
                            radioButton.setGravity(Gravity.CENTER);
                            radioButton.setText(label);
                            if (i == 0) {
                                radioButton.setChecked(true);
                                radioButton.setTag("");
                            } else {
                                radioButton.setTag(categories.get(i - 1).getCate_sys_alias_id());
                            }
                            categoryGroup.addView(radioButton);
                        }
                        categoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // Reads the group's checked id and finds that button among the
                                // activity's views to take its tag and label. It then scrolls the
                                // row so the button starts 100dp from the left, and smoothScrollTo
                                // clamps negative targets to 0. Example: a left edge of 500px at
                                // 3x density gives 500 - 300 = 200.
                                checkedId = group.getCheckedRadioButtonId();
                                RadioButton button = (RadioButton) findViewById(checkedId);
                                categoryAliasId = (String) button.getTag();
                                categoryLabel = button.getText().toString();
                                categoryScrollX = button.getLeft();
                                int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 100);
                                hs_activity_tabbar4.smoothScrollTo((int) categoryScrollX - horizontalOffset, 0);
                                // Only a real category clears firstLoad. Choosing "all" afterwards
                                // still loads, because categoryChanged stays true.
                                if (!TextUtils.isEmpty(categoryAliasId)) {
                                    firstLoad = false;
                                    categoryChanged = true;

                                }
                                if (!firstLoad || categoryChanged) {
                                    loadProducts(viewType, LoadType.REFRESH);
                                }


                            }
                        });
                        // Entry 0 always exists, so the initial check always runs. Checking it
                        // runs the listener below with the empty tag.
                        if (categoryGroup.getChildCount() > 0) {
                            categoryGroup.check(categoryGroup.getChildAt(0).getId());
                        }
                        // The other rows are built only after the category row, inside this
                        // success callback.
                        loadFilterOptions(cateShopId);
                        //拖动事件
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Shows the summary card once the app bar has scrolled its full
                                // range. If every label in the shop's summary set still shows its
                                // "all" text, the summary is "综合排序"; otherwise appendFilterSummary
                                // lists the changed labels. The row listeners must already have
                                // set those labels.
                                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                                    tvInVisibleArea.setVisibility(View.VISIBLE);
                                    StringBuilder stringBuilder = new StringBuilder();
                                    if (cateShopId.equals("2")) {
                                        if (channelLabel.equals("全部渠道") && typeLabel.equals("全部类型") && sortLabel.equals("综合排序") && categoryLabel.equals("全部品类") && areaLabel.equals("全部区域")) {
                                            stringBuilder.append("综合排序");
                                        } else {
                                            appendFilterSummary(cateShopId, stringBuilder);
                                        }
                                    } else {
                                        if (typeLabel.equals("全部类型") && discountLabel.equals("全部折扣") && stockLabel.equals("可供货量") && categoryLabel.equals("全部品类") && areaLabel.equals("全部区域")) {
                                            stringBuilder.append("综合排序");
                                        } else {
                                            appendFilterSummary(cateShopId, stringBuilder);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(stringBuilder)) {
                                        // appendFilterSummary prefixes every part with "·", so the
                                        // first character is dropped. Example: type "品牌" and area
                                        // "义乌" give "·品牌·义乌", shown as "品牌·义乌".
                                        if (stringBuilder.toString().substring(0, 1).equals("·")) {
                                            tvSearchKey.setText(stringBuilder.substring(1));
                                        } else {
                                            tvSearchKey.setText(stringBuilder);
                                        }

                                    } else {
                                        tvSearchKey.setText(stringBuilder);
                                    }


                                } else {
                                    tvInVisibleArea.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean shouldRetry() {
                        return false;
                    }
                });


    }

    /**
     * Appends each label that differs from its row's "all" text, in a fixed order, each preceded
     * by "·". Shop id "2" covers channel, type, sort, category and area; any other id covers type,
     * discount, stock, category and area.
     */
    private void appendFilterSummary(String cateShopId, StringBuilder stringBuilder) {
        if (cateShopId.equals("2")) {
            if (!channelLabel.equals("全部渠道"))
                stringBuilder.append("·").append(channelLabel);
            if (!typeLabel.equals("全部类型"))
                stringBuilder.append("·").append(typeLabel);
            if (!sortLabel.equals("综合排序"))
                stringBuilder.append("·").append(sortLabel);
            if (!categoryLabel.equals("全部品类"))
                stringBuilder.append("·").append(categoryLabel);
            if (!areaLabel.equals("全部区域"))
                stringBuilder.append("·").append(areaLabel);
        } else {
            if (!typeLabel.equals("全部类型"))
                stringBuilder.append("·").append(typeLabel);
            if (!discountLabel.equals("全部折扣"))
                stringBuilder.append("·").append(discountLabel);
            if (!stockLabel.equals("可供货量"))
                stringBuilder.append("·").append(stockLabel);
            if (!categoryLabel.equals("全部品类"))
                stringBuilder.append("·").append(categoryLabel);
            if (!areaLabel.equals("全部区域"))
                stringBuilder.append("·").append(areaLabel);
        }
    }

    /**
     * Builds four rows into rows 1, 2, 3 and 5: type, discount, stock and area for shop id "1", or
     * channel, type, sort and area for shop id "2". For each row it adds a group, one button per
     * label tagged with its value, and a check listener, then checks the first entry.
     */
    private void buildFilterTabs(String type) {
        if (type.equals("1")) {
            typeGroup = new RadioGroup(this);
            typeGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            typeGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content1.addView(typeGroup);
            for (int i = 0; i < typeLabels.length; i++) {
                String label = typeLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(typeValues[i]);
                typeGroup.addView(radioButton);
            }
            // Type row listener for shop id "1". It stores the tag, label and scroll position. A
            // non-"all" choice clears firstLoad and writes typeAttr (id "1", type "1", value =
            // tag) into selectedAttrs, while "all" removes it. Example: "品牌" gives attr_value "2".
            typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    typeValue = (String) button.getTag();
                    typeLabel = button.getText().toString();
                    typeScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar1.smoothScrollTo((int) typeScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部类型")) {
                        firstLoad = false;
                        typeChanged = true;
                        typeAttr.setAttr_id("1");
                        typeAttr.setAttr_type("1");
                        typeAttr.setAttr_value(typeValue);
                        selectedAttrs.add(typeAttr);


                    } else {
                        selectedAttrs.remove(typeAttr);
                    }
                    if (!firstLoad || typeChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            // Checking the first entry runs the listener, which sets typeLabel and typeValue for
            // the summary code.
            if (typeLabels.length > 0)
                typeGroup.check(typeGroup.getChildAt(0).getId());

            //折扣
            discountGroup = new RadioGroup(this);
            discountGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            discountGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content2.addView(discountGroup);
            for (int i = 0; i < discountLabels.length; i++) {
                String label = discountLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(discountValues[i]);
                discountGroup.addView(radioButton);
            }
            // Discount row. A non-"all" choice writes discountAttr with id "2" and the tag as its
            // value; for example, "5折以下" gives "3".
            discountGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    discountValue = (String) button.getTag();
                    discountLabel = button.getText().toString();
                    discountScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar2.smoothScrollTo((int) discountScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部折扣")) {
                        firstLoad = false;
                        discountChanged = true;
                        discountAttr.setAttr_id("2");
                        discountAttr.setAttr_type("1");
                        discountAttr.setAttr_value(discountValue);
                        selectedAttrs.add(discountAttr);


                    } else {
                        selectedAttrs.remove(discountAttr);
                    }
                    if (!firstLoad || discountChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (discountLabels.length > 0)
                discountGroup.check(discountGroup.getChildAt(0).getId());

            //可供货量
            stockGroup = new RadioGroup(this);
            stockGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stockGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content3.addView(stockGroup);
            for (int i = 0; i < stockLabels.length; i++) {
                String label = stockLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(stockValues[i]);
                stockGroup.addView(radioButton);
            }
            // Stock row. Its "all" entry is "可供货量" rather than a "全部" label, and other choices
            // write stockAttr with id "3". Example: "1万~5万" gives value "6".
            stockGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    stockValue = (String) button.getTag();
                    stockLabel = button.getText().toString();
                    stockScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar3.smoothScrollTo((int) stockScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("可供货量")) {
                        firstLoad = false;
                        stockChanged = true;
                        stockAttr.setAttr_id("3");
                        stockAttr.setAttr_type("1");
                        stockAttr.setAttr_value(stockValue);
                        selectedAttrs.add(stockAttr);


                    } else {
                        selectedAttrs.remove(stockAttr);
                    }
                    if (!firstLoad || stockChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (stockLabels.length > 0)
                stockGroup.check(stockGroup.getChildAt(0).getId());

            //区域
            areaGroup = new RadioGroup(this);
            areaGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            areaGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content5.addView(areaGroup);
            for (int i = 0; i < areaLabels.length; i++) {
                String label = areaLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(areaValues[i]);
                areaGroup.addView(radioButton);
            }
            // Area row. The attribute carries attr_type "2" and the label text as attr_value, so
            // the tag ends up only in areaValue. Example: "义乌" gives id "4" and value "义乌".
            areaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    areaValue = (String) button.getTag();
                    areaLabel = button.getText().toString();
                    areaScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar5.smoothScrollTo((int) areaScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部区域")) {
                        firstLoad = false;
                        areaChanged = true;
                        areaAttr.setAttr_id("4");
                        areaAttr.setAttr_type("2");
                        areaAttr.setAttr_value(button.getText().toString());
                        selectedAttrs.add(areaAttr);


                    } else {
                        selectedAttrs.remove(areaAttr);
                    }
                    if (!firstLoad || areaChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (areaLabels.length > 0)
                areaGroup.check(areaGroup.getChildAt(0).getId());
        }
        if (type.equals("2")) {
            //渠道
            typeGroup = new RadioGroup(this);
            typeGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            typeGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content1.addView(typeGroup);
            for (int i = 0; i < channelLabels.length; i++) {
                String label = channelLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(channelValues[i]);
                typeGroup.addView(radioButton);
            }
            // Channel row for shop id "2". It sits in typeGroup and reuses typeAttr, typeChanged
            // and typeScrollX, writing attr_id "6" with the channel tag. Example: "微商爆款" gives
            // value "19".
            typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    channelValue = (String) button.getTag();
                    channelLabel = button.getText().toString();
                    typeScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar1.smoothScrollTo((int) typeScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部渠道")) {
                        firstLoad = false;
                        typeChanged = true;
                        typeAttr.setAttr_id("6");
                        typeAttr.setAttr_type("1");
                        typeAttr.setAttr_value(channelValue);
                        selectedAttrs.add(typeAttr);


                    } else {
                        selectedAttrs.remove(typeAttr);
                    }
                    if (!firstLoad || typeChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (channelLabels.length > 0)
                typeGroup.check(typeGroup.getChildAt(0).getId());

            //类型
            discountGroup = new RadioGroup(this);
            discountGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            discountGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content2.addView(discountGroup);
            for (int i = 0; i < typeLabels.length; i++) {
                String label = typeLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(typeValues[i]);
                discountGroup.addView(radioButton);
            }
            // Type row for shop id "2". It sits in discountGroup but writes typeValue and
            // typeLabel, and stores attr_id "5" in discountAttr. Example: "裸货" gives value "16".
            discountGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    typeValue = (String) button.getTag();
                    typeLabel = button.getText().toString();
                    discountScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar2.smoothScrollTo((int) discountScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部类型")) {
                        firstLoad = false;
                        discountChanged = true;
                        discountAttr.setAttr_id("5");
                        discountAttr.setAttr_type("1");
                        discountAttr.setAttr_value(typeValue);
                        selectedAttrs.add(discountAttr);


                    } else {
                        selectedAttrs.remove(discountAttr);
                    }
                    if (!firstLoad || discountChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (typeLabels.length > 0)
                discountGroup.check(discountGroup.getChildAt(0).getId());

            //排序
            stockGroup = new RadioGroup(this);
            stockGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stockGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content3.addView(stockGroup);
            for (int i = 0; i < sortLabels.length; i++) {
                String label = sortLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(sortValues[i]);
                stockGroup.addView(radioButton);
            }
            // Sort row, where the label picks the branch. Any option other than "综合排序" clears
            // firstLoad, sets stockChanged and so always loads. Each option alternates between its
            // two codes every time it becomes checked. Example: choosing 时间, then 销量, then 时间
            // again sends "11", then "21", then "12".
            stockGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    int checkedButtonId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedButtonId);

                    if (button.getText().toString().equals("综合排序")) {

                        // Both toggle states clear sortValue, so no SORT_TYPE is posted. This
                        // branch loads only when firstLoad is false or stockChanged is set, which
                        // keeps the initial check quiet while firstLoad is true.
                        if (comprehensiveToggled) {
                            comprehensiveToggled = false;
                            sortValue = null;
                        } else {
                            comprehensiveToggled = true;
                            sortValue = null;
                        }
                        sortLabel = "综合排序";
                        if (!firstLoad || stockChanged) {
                            loadProducts(viewType, LoadType.REFRESH);
                        }

                    } else if (button.getText().toString().equals("时间")) {
                        firstLoad = false;
                        stockChanged = true;

                        // 再次选中时在两种排序值之间切换
                        if (timeToggled) {
                            timeToggled = false;
                            sortValue = "12";
                        } else {
                            timeToggled = true;
                            sortValue = "11";
                        }
                        sortLabel = "时间";
                        if (!firstLoad || stockChanged) {
                            loadProducts(viewType, LoadType.REFRESH);
                        }
                    } else if (button.getText().toString().equals("销量")) {
                        firstLoad = false;
                        stockChanged = true;
                        // "销量"被选中
                        if (salesToggled) {
                            salesToggled = false;
                            sortValue = "22";

                        } else {
                            salesToggled = true;
                            sortValue = "21";

                        }
                        sortLabel = "销量";
                        if (!firstLoad || stockChanged) {
                            loadProducts(viewType, LoadType.REFRESH);
                        }
                    } else if (button.getText().toString().equals("热度")) {
                        firstLoad = false;
                        stockChanged = true;

                        if (heatToggled) {
                            heatToggled = false;
                            sortValue = "32";
                        } else {
                            heatToggled = true;
                            sortValue = "31";
                        }
                        sortLabel = "热度";
                        if (!firstLoad || stockChanged) {
                            loadProducts(viewType, LoadType.REFRESH);
                        }
                    }
                    // Unlike the other listeners, this one keeps the callback's checkedId. After
                    // the load has started, it passes that id, the group and the listener itself
                    // to RadioButtonStyler.
                    RadioButtonStyler.highlightRadioButton(checkedId, group, this, SearchResultSpecialActivity.this);
                    stockScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar3.smoothScrollTo((int) stockScrollX - horizontalOffset, 0);


                }
            });
            if (sortLabels.length > 0)
                stockGroup.check(stockGroup.getChildAt(0).getId());

            //区域
            areaGroup = new RadioGroup(this);
            areaGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            areaGroup.setOrientation(LinearLayout.HORIZONTAL);
            ll_activity_tabbar_content5.addView(areaGroup);
            for (int i = 0; i < areaLabels.length; i++) {
                String label = areaLabels[i];

                RadioButton radioButton = new RadioButton(this);
                radioButton.setButtonDrawable(android.R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.radiobtn_selector);
                radioButton.setTextColor(getResources().getColorStateList(R.color.radiobtn_text_color));
                radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(this, 24), 17.0F));
                radioButton.setPadding(ScreenUtils2.dp2px(this, 12), 0, ScreenUtils2.dp2px(this, 12), 0);

                radioButton.setTextSize(11);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setText(label);
                radioButton.setTag(areaValues[i]);
                areaGroup.addView(radioButton);
            }
            // Area row for shop id "2". It works like the shop "1" area row but uses attr_id "7";
            // for example, "广东" gives value "广东".
            areaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    checkedId = group.getCheckedRadioButtonId();
                    RadioButton button = (RadioButton) findViewById(checkedId);
                    areaValue = (String) button.getTag();
                    areaLabel = button.getText().toString();
                    areaScrollX = button.getLeft();
                    int horizontalOffset = ScreenUtils2.dp2px(SearchResultSpecialActivity.this, 140);
                    hs_activity_tabbar5.smoothScrollTo((int) areaScrollX - horizontalOffset, 0);
                    if (!button.getText().toString().equals("全部区域")) {
                        firstLoad = false;
                        areaChanged = true;
                        areaAttr.setAttr_id("7");
                        areaAttr.setAttr_type("2");
                        areaAttr.setAttr_value(button.getText().toString());
                        selectedAttrs.add(areaAttr);

                    } else {
                        selectedAttrs.remove(areaAttr);
                    }
                    if (!firstLoad || areaChanged) {
                        loadProducts(viewType, LoadType.REFRESH);
                    }
                }
            });
            if (areaLabels.length > 0)
                areaGroup.check(areaGroup.getChildAt(0).getId());
        }
    }


    /**
     * Gives each of the four clickable header views its own SwitchClickListener, which dispatches
     * on the view id.
     */
    private void bindSwitchButtons() {

        ivSwitchList.setOnClickListener(new SwitchClickListener());
        ivSwitchGrid.setOnClickListener(new SwitchClickListener());
        tvInVisibleArea.setOnClickListener(new SwitchClickListener());
        ivRightHorizonalIcon.setOnClickListener(new SwitchClickListener());
    }


    /**
     * Sets up the search bar. Text changes swap the right-hand controls, the keyboard's search
     * action or Enter submits, the delete button clears and reloads, and the right title submits.
     */
    private void initSearchBar() {
        tvRightHorizonalTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvRightHorizonalTitle.setGravity(Gravity.CENTER_VERTICAL);
        // 监听搜索栏EditText文本的变化
        mEtInputSearch.addTextChangedListener(new SearchTextWatcher());

        // 监听EditText的"确定搜索"事件
        mEtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int arg1, KeyEvent event) {

                // Accepts the IME search action or the Enter key. When a key event is present only
                // its ACTION_DOWN passes, so a hardware Enter press, which delivers both a down
                // and an up event, submits once.
                if (((arg1 == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)))
                        && ((event == null) || (event.getAction() == KeyEvent.ACTION_DOWN))) {

                    String keywork = mEtInputSearch.getText().toString().trim();
                    submitSearch(keywork, mEtInputSearch);
                    return true;

                }

                return false;
            }
        });

        // 添加"清除搜索文本"的事件
        mSearchDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Clearing the text also makes SearchTextWatcher hide the delete button. The
                // keyword is dropped before the first page is reloaded.
                mEtInputSearch.setText("");
                searchKeyword = null;
                loadProducts(viewType, LoadType.REFRESH);
            }
        });

        tvRightHorizonalTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Submits the raw box text, which is not trimmed as it is for the editor action.
                String key = mEtInputSearch.getText().toString();
                submitSearch(key, tvRightHorizonalTitle);
            }
        });

    }

    // 执行搜索动作
    private void submitSearch(String keywork, View view) {
        KeyboardUtils.hideSoftInput(this, view);
        searchKeyword = keywork;
        loadProducts(viewType, LoadType.REFRESH);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * 解析传递过来的参数
     */
    private void parseIntentExtras() {
        if (null != getIntent()) {
            boolean searchAll = getIntent().getBooleanExtra("search_product_from_main", false);

            if (searchAll) {
                searchKey = null;
                searchType = "-1";
                productStatus = -1;
            } else {
                int tag = 0;
                if (TextUtils.isEmpty(searchTypeTag)) {
                    searchKey = getIntent().getStringExtra("search_key");
                    LogUtils.debug("search key: " + searchKey);
                    tag = getIntent().getIntExtra("search_type_tag", -1);
                } else {
                    tag = Integer.parseInt(searchTypeTag);
                    searchKey = null;
                }


                if (TextUtils.isEmpty(searchKey) || (searchKey != null && searchKey.equals("0"))) {
                    if (tag == 1) {
                        searchType = "1";
                    } else if (tag == 0) {
                        searchType = "0";
                    } else {
                        searchType = "-1";
                    }
                    searchKey = null;
                } else {
                    searchType = "-1";
                }
            }
        }
    }

    /**
     * Builds and posts one page request. Optional parts are gathered into separate HttpParams that
     * stay null when there is nothing to send. Attributes are added only when selectedAttrs is
     * non-empty, SORT_TYPE only for a non-empty sortValue, and the category id only when it is
     * non-empty.
     */
    private void loadProducts(final int viewType, final int refreshMode) {
        if (refreshMode == LoadType.REFRESH) {
            pageNumber = 1;
        }
        // The requested page is captured so the success callback advances from it. A refresh asks
        // for page 1 and leaves pageNumber at 2; the next load-more asks for 2 and leaves 3. A
        // failed request leaves pageNumber unchanged, so the next load-more asks for the same
        // page.
        final int requestedPage = pageNumber;

        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getProductListUrl());

        HttpParams params = null;
        HttpParams params_sort = null;
        HttpParams params_attr = new HttpParams();
        HttpParams params_id = new HttpParams();


        if (selectedAttrs != null && selectedAttrs.size() > 0) {

            // dedupeAttrs rewrites selectedAttrs in place, so the second call sees an
            // already-collapsed list. Afterwards the attribute order follows HashSet iteration
            // order.
            Log.e("获取列表数据: ", AppContextHolder.toJson(dedupeAttrs(selectedAttrs)));
            params_attr.put(ParamKeys.ATTR_LIST, AppContextHolder.toJson(dedupeAttrs(selectedAttrs)));
        } else {
            params_attr = null;
        }

        if (!TextUtils.isEmpty(sortValue)) {
            params_sort = new HttpParams();
            params_sort.put(ParamKeys.SORT_TYPE, sortValue);
        } else {
            params_sort = null;
        }


        if (!TextUtils.isEmpty(categoryAliasId)) {
            params_id.put(ParamKeys.CATE_SYS_ALIAS_ID, categoryAliasId);

            params = params_id;
        }

        postRequest.params(ParamKeys.QUERY_SOURCE, ApiManager.getInstance().getQuerySource() + "")
                .params(ParamKeys.PAGE_SIZE, pageSize + "")
                .params(ParamKeys.PAGE_NUM, pageNumber + "")
                .params(ParamKeys.SEARCH_TYPE, searchType)
                .params("cate_shop_id", cateShopId)
                .params(ParamKeys.PRODUCT_STATUS, productStatus)
                .params(params_sort)
                .params(ParamKeys.KEYWORD, searchKeyword)
                .params(params)
                .params(ParamKeys.SCREENING_DATA, screeningData)
                .params(params_attr)
                .execute(new JsonCallback<ProductListResponse>(this) {
                    @Override
                    protected void onFailed(int status, String msg, Call call) {
                        // The failure and error paths both end the spinner that matches the
                        // request mode before deferring to JsonCallback.
                        if (refreshMode == LoadType.REFRESH) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }
                        super.onFailed(status, msg, call);
                    }

                    @Override
                    protected void onSuccess(ProductListResponse response, Call call) {
                        productPage = response;
                        pageNumber = requestedPage + 1;

                        // The record count alone decides between the list and the empty view.
                        recordCount = response.getRecordcount();
                        if (recordCount == 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mEmptyView.setVisibility(View.GONE);
                        }
                        // Picks the adapter by the viewType passed at call time, not the field.
                        // LIST goes to smallAdapter and anything else to bigAdapter, which is only
                        // assigned when switching to grid.
                        if (viewType == LoadType.LIST) {
                            smallAdapter.updateListWithMode(response, refreshMode, cateShopId);
                            smallAdapter.notifyDataSetChanged();
                        } else {
                            bigAdapter.setDataWithOptionType(response, refreshMode, cateShopId);
                            bigAdapter.notifyDataSetChanged();
                        }
                        if (refreshMode == LoadType.REFRESH) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        if (refreshMode == LoadType.REFRESH) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }
                        super.onError(call, response, e);
                    }

                    @Override
                    protected boolean shouldRetry() {
                        return false;
                    }
                });
        Log.i("initData", "initData: " + AppContextHolder.toJson(postRequest.getParams()));

        FilterCallback filterCallback1 = new FilterCallback() {
            @Override
            public void onHistoryLoaded(ArrayList<String> messages) {
            }

            @Override
            public void onKeywordSelected(String keyword) {
            }

            @Override
            public void onRetry() {
            }

            @Override
            public void onClear() {
            }
        };
        setFilterCallback(filterCallback1);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Only RESULT_OK results act, and both paths reload page 1 with the current viewType. The
     * filter result reads three extras, and any of them becomes null when its extra is absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRODUCT && resultCode == RESULT_OK) {
            productId = data.getStringExtra(ParamKeys.PRODUCT_ID);
            loadProducts(viewType, LoadType.REFRESH);
        }
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {

            LogUtils.debug("筛选" + data.getExtras().getString("search_data"));

            screeningData = data.getExtras().getString("search_data_from_screening");
            productId = data.getExtras().getString("search_product_id");
            searchType = data.getExtras().getString("search_type_tag");
            loadProducts(viewType, LoadType.REFRESH);
        }


    }


    /**
     * Keeps the right-hand controls in step with the text. Non-empty text shows the delete button
     * and the "搜索" title and hides the menu icon; empty text does the reverse. The container stays
     * visible in both cases.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().equals("")) {
                mSearchDelete.setVisibility(View.VISIBLE);
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                tvRightHorizonalTitle.setVisibility(View.VISIBLE);
                ivRightHorizonalIcon.setVisibility(View.GONE);
                tvRightHorizonalTitle.setText(searchHint);
            } else {
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                mSearchDelete.setVisibility(View.GONE);
                tvRightHorizonalTitle.setVisibility(View.GONE);
                ivRightHorizonalIcon.setVisibility(View.VISIBLE);


            }
        }

    }

    /**
     * Handles the header clicks. A layout switch swaps the visible icon, viewType, layout manager
     * and a newly built adapter. It carries the shown items over when productPage has data, and
     * reattaches the add-to-cart animation to the new adapter.
     */
    public class SwitchClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.ivSwitchList:
                    ivSwitchList.setVisibility(View.GONE);
                    ivSwitchGrid.setVisibility(View.VISIBLE);

                    viewType = LoadType.GRID;
                    //设置布局管理器
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    bigAdapter = new SearchResultBigAdapter(getActivity());
                    //设置adapter
                    mRecyclerView.setAdapter(bigAdapter);
                    // Items are taken from the outgoing adapter and written into productPage
                    // before the new adapter receives it, together with the refreshMode field,
                    // which is LoadType.REFRESH.
                    if (smallAdapter.getItems() != null && productPage != null && productPage.getData() != null && productPage.getData().size() > 0) {
                        productPage.setData(smallAdapter.getItems());
                        bigAdapter.setDataWithOptionType(productPage, refreshMode, cateShopId);
                    }
                    bigAdapter.setOnAddCartListener(new SearchResultBigAdapter.OnAddCartListener() {
                        @Override
                        public void onAddToCart() {
                            ImageView goods = new ImageView(getContext());
                            ivAddCartAnim.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(ivAddCartAnim.getDrawingCache());

                            goods.setImageBitmap(bitmap);

                            ivAddCartAnim.setDrawingCacheEnabled(false);

                            int[] loc = new int[2];
                            ivAddCartAnim.getLocationOnScreen(loc);
                            startAddCartAnimation(goods, loc);

                        }
                    });
                    break;
                case R.id.ivSwitchGrid:
                    ivSwitchGrid.setVisibility(View.GONE);
                    ivSwitchList.setVisibility(View.VISIBLE);

                    viewType = LoadType.LIST;
                    //设置布局管理器
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    // The list adapter built here gets no cateShopId, unlike the one created in
                    // initUiAndListener.
                    smallAdapter = new SearchResultSmallAdapter(getActivity());
                    //设置adapter
                    mRecyclerView.setAdapter(smallAdapter);
                    if (bigAdapter.getGoodsList() != null && productPage != null && productPage.getData() != null && productPage.getData().size() > 0) {
                        productPage.setData(bigAdapter.getGoodsList());
                        smallAdapter.updateListWithMode(productPage, refreshMode, cateShopId);
                    }
                    smallAdapter.setOnAddCartListener(new SearchResultSmallAdapter.OnAddCartListener() {
                        @Override
                        public void onAddCart() {
                            ImageView goods = new ImageView(getContext());
                            ivAddCartAnim.setDrawingCacheEnabled(true);
                            Bitmap bitmap = Bitmap.createBitmap(ivAddCartAnim.getDrawingCache());

                            goods.setImageBitmap(bitmap);

                            ivAddCartAnim.setDrawingCacheEnabled(false);

                            int[] loc = new int[2];
                            ivAddCartAnim.getLocationOnScreen(loc);
                            startAddCartAnimation(goods, loc);

                        }
                    });
                    break;
                // Tapping the summary card expands the app bar.
                case R.id.tvInVisibleArea:
                    appBarLayout.setExpanded(true);
                    break;
                // The menu icon first fetches the cart count, and the menu opens only after a
                // successful response.
                case R.id.ivRightHorizonalIcon:
                    openRoleMenu();
                    break;
                default:
                    break;
            }
        }
    }


    private void openRoleMenu() {
        // 获取购物车商品总数
        fetchCartInfo();
    }


    /**
     * Posts the seller id as both the account id and the company id. Failures and errors are
     * silent and not retried, so no menu opens in those cases.
     */
    private void fetchCartInfo() {
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl());
        postRequest.params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<CartResponse>(getActivity()) {
                    @Override
                    protected void onFailed(int status, String msg, Call call) {
                    }

                    @Override
                    protected void onSuccess(CartResponse response, Call call) {
                        showRoleMenu(response);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                    @Override
                    protected boolean shouldRetry() {
                        return false;
                    }
                });

    }

    /**
     * Builds the five-entry menu, where the selected index picks the target. Entries 0, 1 and 3
     * open MainActivity on pages 0, 1 and 4 and finish this screen. Entries 2 and 4 open their
     * screens on top without finishing.
     */
    private void showRoleMenu(CartResponse response) {

        PopupMenu roleMenu = new PopupMenu(this);

        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(getResources().getDrawable(R.drawable.icon_search_pro), "挑产品"));
        items.add(new MenuItem(getResources().getDrawable(R.drawable.icon_talk_business), "谈价格"));
        items.add(new MenuItem(getResources().getDrawable(R.drawable.icon_follow_order), "进货单"));
        items.add(new MenuItem(getResources().getDrawable(R.drawable.icon_profile), "我的"));
        items.add(new MenuItem(getResources().getDrawable(R.drawable.icon_heart_grey), "心愿单"));

        roleMenu.setItems(items);
        roleMenu.setOnItemSelectListener(new PopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {

                // The USER_ID comparison with the fixed id runs before the audit check, so a
                // matching id gets the tourist tip for every entry but 0 even when unaudited.
                // Otherwise an AUDIT_STATUS other than "1" blocks every entry but 0 with the audit
                // tip.
                if (PreferenceHelper.getInstance(SearchResultSpecialActivity.this).getString(ParamKeys.USER_ID).equals("4294967298") && index != 0) {
                    ToastUtils2.showTouristTip(SearchResultSpecialActivity.this);
                } else {
                    if (!PreferenceHelper.getInstance(SearchResultSpecialActivity.this).getString(ParamKeys.AUDIT_STATUS).equals("1") && index != 0) {
                        ToastUtils2.showAuditTip(SearchResultSpecialActivity.this);
                    } else {
                        switch (index) {
                            case 0: {


                                // Only entry 0 passes is_tourist, computed with the same USER_ID
                                // comparison used by the gate.
                                startActivity(new Intent(SearchResultSpecialActivity.this, MainActivity.class)
                                        .putExtra("display_current_page", 0)
                                        .putExtra("is_switch_role", true)
                                        .putExtra("is_tourist", PreferenceHelper.getInstance(SearchResultSpecialActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")));
                                finish();

                                break;
                            }
                            case 1: {


                                startActivity(new Intent(SearchResultSpecialActivity.this, MainActivity.class)
                                        .putExtra("display_current_page", 1)
                                        .putExtra("is_switch_role", true));
                                finish();


                                break;
                            }
                            case 2: {

                                startActivity(new Intent(SearchResultSpecialActivity.this, CheckStockOrderActivity.class));

                                break;
                            }
                            case 3: {

                                // 我的
                                // 启动我的界面并切换角色
                                startActivity(new Intent(SearchResultSpecialActivity.this, MainActivity.class)
                                        .putExtra("display_current_page", 4)
                                        .putExtra("is_switch_role", true));
                                finish();


                            }
                            break;
                            case 4: {
                                // 心愿单
                                startActivity(new Intent(SearchResultSpecialActivity.this, WishListActivity.class));
                                break;
                            }
                            default:
                                break;
                        }

                    }
                }
            }
        });
        // The badge shows the cart goods count from the response that triggered this menu.
        roleMenu.setBadgeText(response.getCart_goods_count());
        roleMenu.show();
    }


    /**
     * 重新加载第一页的数据
     */
    private void reloadFirstPage() {
        loadProducts(viewType, LoadType.REFRESH);
    }


    public interface FilterCallback {
        void onKeywordSelected(String keyword);

        void onClear();

        void onRetry();

        void onHistoryLoaded(ArrayList<String> messages);
    }

    private void setFilterCallback(FilterCallback filterCallback) {
        this.filterCallback = filterCallback;
    }

    /**
     * Collapses entries that are equal under SearchAttr's equals and hashCode by copying them
     * through a HashSet, then clears and refills the same list. The caller's list is therefore
     * changed and returned. Afterwards the order is HashSet order, and an empty list stays empty.
     */
    public List<SearchAttr> dedupeAttrs(List<SearchAttr> list) {
        HashSet<SearchAttr> h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Non-static inner class holding the three strings of one attribute filter. Instances are
     * created with this activity as the enclosing instance and serialized into ATTR_LIST.
     */
    public class SearchAttr extends ApiResult {
        private String attr_type;

        public String getAttr_type() {
            return attr_type;
        }

        public void setAttr_type(String attr_type) {
            this.attr_type = attr_type;
        }

        public String getAttr_id() {
            return attr_id;
        }

        public void setAttr_id(String attr_id) {
            this.attr_id = attr_id;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }

        private String attr_id;
        private String attr_value;
    }

}
