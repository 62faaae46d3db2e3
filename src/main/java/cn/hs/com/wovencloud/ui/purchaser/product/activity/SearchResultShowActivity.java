/*
 * Shows product search results for a purchaser in a pull-to-refresh list that can switch between a
 * one-column list and a two-column grid. The filter state lives in fields: keyword, recommended
 * search key, category, stock type, shop category, price range, price sort and screening data.
 * Intent extras seed it in initUiAndListener and initSortAndAppBar. The search box, the two
 * single-select popups, the price toggle and results from ProductSortActivity then change it, and
 * each change ends in loadData, which posts every field to the product search endpoint and feeds
 * the page to the adapter for the current view type.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultCommonBigAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultCommonSmallAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.db.sort.ProductSortActivity;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.popup.MenuItem;
import cn.hs.com.wovencloud.widget.popup.PopupMenu;
import cn.hs.com.wovencloud.widget.popup2.SingleSelectPopup;
import cn.hs.com.wovencloud.widget.popup2.TypeMenuPopup;
import cn.hs.com.wovencloud.widget.sidelayout.ui.RightSidesAttrLay;

import com.app.framework.base.AppContext;
import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.popwindow.base.BasePopup;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchResultShowActivity extends BaseSwipeCustomActivity {
    /**
     * Request code for the ProductSortActivity launched by the second accurate option; its result
     * replaces screening data, category, stock type and both prices.
     */
    private static final int REQUEST_SORT_PRODUCT = 1001;  //精确查找
    /**
     * Request code for the category pick launched by the third accurate option; only the category
     * id is read back from its result.
     */
    private static final int REQUEST_SORT_CATE = 1002;    //分类查找
    @BindView(R.id.ivSwitchList)
    ImageView ivSwitchList;          //切换列表图标
    @BindView(R.id.ivSwitchGrid)
    ImageView ivSwitchGrid;          //切换网图图标
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer_layout; //侧滑菜单
    //int
    private int PAGE_SIZE = 15;
    /**
     * 1-based page number of the next request: reset to 1 on refresh and incremented after each
     * successful reply, so after the first refresh succeeds a load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Total record count from the last successful reply; zero makes the list show the inflated
     * empty view.
     */
    private int recordCount = 0;
    /**
     * Only read when the view type is switched, where it is handed to the new adapter; nothing
     * here reassigns it, so that hand-off always passes TYPE_REFRESH.
     */
    private int loadType = LoadType.TYPE_REFRESH;
    /**
     * Current layout mode; loadData gets it as an argument and uses it to pick which adapter
     * receives the reply. It starts as TYPE_LIST to match the linear manager and small adapter
     * installed at startup.
     */
    private int viewType = LoadType.TYPE_LIST;
    //adapter
    private SearchResultCommonSmallAdapter smallAdapter;
    /**
     * Grid-mode adapter, created only when the user first switches to grid and recreated on every
     * later switch.
     */
    private SearchResultCommonBigAdapter bigAdapter;

    /**
     * Anchor view under which both single-select popups are shown.
     */
    @BindView(R.id.ll_parent)
    LinearLayout titleParent;
    /**
     * Raw "search_type_tag" string extra: when non-empty it is parsed as an int in
     * initSortAndAppBar and also copied straight into stockType when the screening block in
     * initUiAndListener runs.
     */
    private String searchTypeTag;
    @BindView(R.id.result_recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Both layout managers are built once and swapped by the view switch, so each keeps its own
     * scroll state between switches.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.tvClickAllSort)
    TextView tvClickAllSort;
    @BindView(R.id.tvClickPriceSort)
    LinearLayout tvClickPriceSort;
    @BindView(R.id.tvClickPriceText)
    TextView tvClickPriceText;
    @BindView(R.id.ivSortNormal)
    ImageView ivSortNormal;
    @BindView(R.id.ivSortDown)
    ImageView ivSortDown;
    @BindView(R.id.ivSortUp)
    ImageView ivSortUp;
    //搜索类型弹出框
    @BindView(R.id.tvSearchTypeKey)
    TextView tvSearchTypeKey;
    private TypeMenuPopup typePopup;

    @BindView(R.id.tvClickAccurateSort)
    TextView tvClickAccurateSort;
    private boolean showIm;
    /**
     * Recommended-keyword query taken from "search_key" and sent as the search key parameter;
     * initSortAndAppBar nulls it when it is empty or "0", so that the type tag decides the stock
     * filter instead.
     */
    private String searchKey;

    /**
     * Order matters: initSortAndAppBar selects these by index 0, 1 and 2, and sortSelectListener
     * matches the selected text literally.
     */
    private List<String> typeOptions = new ArrayList<>();
    /**
     * Texts of the accurate-search popup; sortSelectListener matches them literally, so each entry
     * must keep its exact text for its case to run.
     */
    private List<String> accurateOptions = new ArrayList<>();
    private SingleSelectPopup allTypePopup;
    private SingleSelectPopup accuratePopup;
    @BindView(R.id.line_divider)
    View mLine;
    /**
     * Last successful reply, kept so a view switch can move the already-loaded items into the new
     * adapter without a new request.
     */
    private ProductListResponse response;
    @BindView(R.id.allRightHorizonalOpt)
    LinearLayout allRightHorizonalOpt;
    @BindView(R.id.view_divider_search)
    View view_divider_search;
    @BindView(R.id.ivRightHorizonalIcon)
    ImageView ivRightHorizonalIcon;
    @BindView(R.id.tvRightHorizonalTitle)
    TextView tvRightHorizonalTitle;

    @Override
    protected int initContentView() {
        return R.layout.activity_search_result_show_new;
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
     * Reads the launch extras into the filter fields, sets up the popups, app bar, search box and
     * list, then issues exactly one first request, either through search or through a plain
     * refresh.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        view_divider_search.setVisibility(View.GONE);
        // A serialized category in the extras takes precedence; "search_product_id" is only used
        // below when this leaves categoryId empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ProductCategory category = (ProductCategory) bundle.getSerializable(ParamKeys.EXTRA_CATEGORY);
            if (category != null) {
                categoryId = category.getId();
            }
        }
        showIm = getIntent().getBooleanExtra("is_show_im", false);
        String extra_menu_screen = getIntent().getStringExtra("search_data_from_screening");
        searchTypeTag = getIntent().getStringExtra("search_type_tag");
        String extra_cate_shop_id = getIntent().getStringExtra("cate_shop_id");
        if (TextUtils.isEmpty(categoryId)) {
            categoryId = getIntent().getStringExtra("search_product_id");
        }

        String extra_min_price = getIntent().getStringExtra("search_data_from_minPrice");   //筛选
        String extra_max_price = getIntent().getStringExtra("search_data_from_maxPrice");   //筛选

        initTitleBar(3, true, false);
        // Must run before initSortAndAppBar, which calls selectIndex on allTypePopup and needs it
        // already built.
        initSortOptions();
        initSortAndAppBar();
        if (!TextUtils.isEmpty(extra_cate_shop_id)) {
            cateShopId = extra_cate_shop_id;
        }
        // If any screening, type tag or price extra is present, these four fields overwrite the
        // stock type chosen by initSortAndAppBar, and the keyword is cleared. For example, with
        // only a minimum price of "10", stockType becomes null and minPrice "10".
        if (!TextUtils.isEmpty(extra_menu_screen) || !TextUtils.isEmpty(searchTypeTag) || !TextUtils.isEmpty(extra_min_price) || !TextUtils.isEmpty(extra_max_price)) {
            // An empty JSON object "{}" is treated the same as no screening data.
            screeningData = "{}".equals(extra_menu_screen) ? null : extra_menu_screen;
            stockType = searchTypeTag;
            minPrice = extra_min_price;
            maxPrice = extra_max_price;
            searchKeyword = null;
        }

        initSearchViews();

        // Starting in list mode, only the list icon is shown; tapping it switches to grid.
        ivSwitchGrid.setVisibility(View.GONE);
        ivSwitchList.setVisibility(View.VISIBLE);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        smallAdapter = new SearchResultCommonSmallAdapter(this);
        mRecyclerView.setAdapter(smallAdapter);
        // Pull-down restarts from page 1; scrolling to the end asks for the page pageIndex was
        // left at by the last success.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(viewType, LoadType.TYPE_REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadData(viewType, LoadType.TYPE_LOAD_MORE);
            }
        });

        // A "search_str" extra fills the box, which also fires the text watcher, and searches with
        // it immediately; otherwise the first page loads with the filters read above.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_str"))) {
            mEtInputSearch.setText(getIntent().getStringExtra("search_str"));
            search(getIntent().getStringExtra("search_str"), mRecyclerView);
        } else {
            loadData(viewType, LoadType.TYPE_REFRESH);
        }
        bindListeners();
    }

    /**
     * Every control gets its own ViewClickHandler, which dispatches on the clicked view's id.
     */
    private void bindListeners() {
        tvSearchTypeKey.setOnClickListener(new ViewClickHandler());
        tvClickAllSort.setOnClickListener(new ViewClickHandler());
        tvClickPriceSort.setOnClickListener(new ViewClickHandler());
        ivRightHorizonalIcon.setOnClickListener(new ViewClickHandler());
        tvClickAccurateSort.setOnClickListener(new ViewClickHandler());
        ivSwitchList.setOnClickListener(new ViewClickHandler());
        ivSwitchGrid.setOnClickListener(new ViewClickHandler());
    }

    @BindView(R.id.et_searchtext_search)
    EditText mEtInputSearch;              //输入的搜索内容
    @BindView(R.id.ib_searchtext_delete)
    ImageView mSearchDelete; //搜索页面 输入框内容删除按钮


    /**
     * Wires the search box: typing toggles the right-hand controls, the IME search action or Enter
     * searches, the delete button clears the keyword, and the title text acts as a search button.
     */
    private void initSearchViews() {
        tvRightHorizonalTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tvRightHorizonalTitle.setGravity(Gravity.CENTER_VERTICAL);
        mEtInputSearch.addTextChangedListener(new SearchTextWatcher());
        mEtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME search action, or on an Enter key event, but only when there is
                // no event or it is the key-down. This keeps a hardware Enter from searching
                // twice, once on down and once on up.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Trimmed here, so an input of "  shoe " is sent as "shoe".
                    String keyword = mEtInputSearch.getText().toString().trim();
                    search(keyword, mEtInputSearch);
                    return true;
                }
                return false;
            }
        });
        mSearchDelete.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Clearing the text also makes the watcher hide this button and show the menu
                // icon. The reload then drops only the keyword and keeps every other filter.
                mEtInputSearch.setText("");
                searchKeyword = null;
                loadData(viewType, LoadType.TYPE_REFRESH);

            }
        });
        // While the box has text this view shows defaultTitle and works as the search button; its
        // text is sent without trimming.
        tvRightHorizonalTitle.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                String keyword = mEtInputSearch.getText().toString();
                search(keyword, tvRightHorizonalTitle);
            }
        });
    }

    /**
     * Hides the soft keyboard, stores the keyword (an empty string is kept as such) and reloads
     * from page 1 in the current view type.
     */
    private void search(String key, View view) {
        KeyboardUtils.hideSoftInput(this, view);
        searchKeyword = key;
        loadData(viewType, LoadType.TYPE_REFRESH);
    }

    /**
     * Swaps the right-hand area between the search text button and the menu icon depending on
     * whether the box is empty.
     */
    private class SearchTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Non-empty input shows the delete button and the search text and hides the menu icon.
            // Empty input does the reverse, and the container stays visible in both cases.
            if (s.length() > 0) {
                mSearchDelete.setVisibility(View.VISIBLE);
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                tvRightHorizonalTitle.setVisibility(View.VISIBLE);
                ivRightHorizonalIcon.setVisibility(View.GONE);
                tvRightHorizonalTitle.setText(defaultTitle);
            } else {
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                mSearchDelete.setVisibility(View.GONE);
                tvRightHorizonalTitle.setVisibility(View.GONE);
                ivRightHorizonalIcon.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Chooses the starting stock type, its label and the popup selection from the extras, then
     * installs the app bar listener that shows the divider once the bar is fully collapsed.
     */
    private void initSortAndAppBar() {
        if (getIntent() != null) {
            // Coming from the main screen resets all three: no search key, stock type "-1" and
            // unsorted price.
            if (getIntent().getBooleanExtra("search_product_from_main", false)) {
                searchKey = null;
                stockType = "-1";
                priceSortState = -1;
            } else {
                int defaultTypeTag = -1;
                // With no string tag, the tag is read as an int extra, and getIntExtra gives -1
                // when it is absent. A non-empty string tag must be numeric, since
                // Integer.parseInt throws on anything else.
                if (TextUtils.isEmpty(searchTypeTag)) {
                    searchKey = getIntent().getStringExtra("search_key");   //推荐关键字查询
                    LogUtils.debug("search key: " + searchKey);
                    defaultTypeTag = getIntent().getIntExtra("search_type_tag", -1);
                } else {
                    defaultTypeTag = Integer.parseInt(searchTypeTag);
                    searchKey = null;
                }
                // The tag only applies when there is no usable search key. Tag 1 gives stock type
                // "1" and popup index 1, tag 0 gives "0" and index 2, and anything else gives "-1"
                // and index 0. With a real search key the type stays "-1" and the label is left as
                // is.
                if (TextUtils.isEmpty(searchKey) || (searchKey != null && searchKey.equals("0"))) {
                    if (defaultTypeTag == 1) {
                        stockType = "1";
                        tvClickAllSort.setText("库存");
                        allTypePopup.selectIndex(1);
                    } else if (defaultTypeTag == 0) {
                        stockType = "0";
                        tvClickAllSort.setText("通货");
                        allTypePopup.selectIndex(2);
                    } else {
                        stockType = "-1";
                        tvClickAllSort.setText("全部");
                        allTypePopup.selectIndex(0);
                    }

                    tvClickAllSort.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    searchKey = null;
                } else {
                    stockType = "-1";
                }
            }
        }
        // Hidden at start; the listener below shows it only while the app bar is fully collapsed.
        mLine.setVisibility(View.GONE);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the absolute offset has reached the total scroll range.
                // For example, with a range of 200, an offset of -200 shows a 0.5dp line converted
                // to pixels, while -150 hides it.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    mLine.setVisibility(View.VISIBLE);
                    mLine.setBackgroundColor(ContextCompat.getColor(SearchResultShowActivity.this, R.color.color_F4F4F4));
                    AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dip2px(AppContext.getContext(), 0.5f));
                    mLine.setLayoutParams(params);
                } else {
                    mLine.setVisibility(View.GONE);
                }
            }
        });
    }

    //侧滑菜单
    @BindView(R.id.nav_view_screening)
    LinearLayout navigationView;
    private RightSidesAttrLay filterPanel;

    private void initDrawer() {
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        navigationView.addView(filterPanel);
        filterPanel.setCloseMenuCallBack(new RightSidesAttrLay.CloseCallback() {
            @Override
            public void onClose(RightSidesAttrLay.FilterData filterData) {
                closeDrawer();
            }
        });
    }

    private boolean hasFilter = false;
    /**
     * Null means no keyword filter; set by search and cleared by the delete button and by the
     * screening extras.
     */
    private String searchKeyword = null;        //关键词搜索
    /**
     * Three-way price sort state, cycled by the price control: -1 unsorted, 0 shown with the down
     * arrow, 1 shown with the up arrow.
     */
    private int priceSortState = -1;             //根据价格升降序
    /**
     * Category filter, filled from the extras or a sort-page result and cleared by the first
     * accurate option.
     */
    private String categoryId = null;
    private String screeningData = null;        //筛选的数据
    /**
     * Stock filter value: "1" or "0" from the type tag or popup, "-1" from initSortAndAppBar, or
     * null after the popup's first option.
     */
    private String stockType;            //最新推荐的库存通货之分
    private String minPrice = null;
    private String maxPrice = null;
    /**
     * Label shown on the right-hand search button whenever the box has text.
     */
    private String defaultTitle = "搜索";
    /**
     * Set only when the "cate_shop_id" extra is non-empty; nothing else here changes it.
     */
    private String cateShopId = null;

    /**
     * Fills both option lists and builds the popups. The two single-select popups share one
     * dismiss listener and one select listener, which tells them apart by which one is showing.
     * The sort icons start neutral to match priceSortState -1.
     */
    private void initSortOptions() {
        typeOptions.add("全部");
        typeOptions.add("库存");
        typeOptions.add("通货");

        accurateOptions.add("全部产品");
        accurateOptions.add("精确查找");
        accurateOptions.add("分类筛选");

        typePopup = new TypeMenuPopup(this);
        allTypePopup = new SingleSelectPopup(this, typeOptions);
        allTypePopup.setOnDismissListener(dismissListener);
        allTypePopup.setTextSelectListener(sortSelectListener);

        accuratePopup = new SingleSelectPopup(this, accurateOptions);
        accuratePopup.setOnDismissListener(dismissListener);
        accuratePopup.setTextSelectListener(sortSelectListener);

        ivSortNormal.setVisibility(View.VISIBLE);
        ivSortDown.setVisibility(View.GONE);
        ivSortUp.setVisibility(View.GONE);
    }

    private BasePopup.OnDismissListener dismissListener = new BasePopup.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
        }
    };

    /**
     * Shared by both popups: whichever one is showing is dismissed, its label takes the chosen
     * text in the primary colour, and the matching case updates the filters.
     */
    private SingleSelectPopup.TextSelectListener sortSelectListener = new SingleSelectPopup.TextSelectListener() {
        @Override
        public void onTextSelected(String option) {
            if (allTypePopup.isShowing()) {
                allTypePopup.dismiss();
                tvClickAllSort.setText(option);
                tvClickAllSort.setTextColor(ContextCompat.getColor(SearchResultShowActivity.this, R.color.colorPrimary));
                // Cases match the literal option texts, so the type options set stock type "1",
                // "0" or null and reload from page 1.
                switch (option) {
                    case "库存":
                        stockType = "1";
                        loadData(viewType, LoadType.TYPE_REFRESH);
                        break;
                    case "通货":
                        stockType = "0";
                        loadData(viewType, LoadType.TYPE_REFRESH);
                        break;
                    case "全部":
                        stockType = null;
                        loadData(viewType, LoadType.TYPE_REFRESH);
                        break;

                }
            }
            if (accuratePopup.isShowing()) {
                accuratePopup.dismiss();
                tvClickAccurateSort.setText(option);
                tvClickAccurateSort.setTextColor(ContextCompat.getColor(SearchResultShowActivity.this,
                        R.color.colorPrimary
                ));
                switch (option) {
                    // Clears screening data, both prices and the category, but keeps the keyword,
                    // search key, stock type and price sort.
                    case "全部产品":
                        screeningData = null;
                        minPrice = null;
                        maxPrice = null;
                        categoryId = null;
                        loadData(viewType, LoadType.TYPE_REFRESH);
                        break;
                    // Opens the sort page with the current category and sort type "1"; the new
                    // filters arrive in onActivityResult under REQUEST_SORT_PRODUCT.
                    case "精确查找":
                        startActivityForResult(new Intent(SearchResultShowActivity.this,
                                ProductSortActivity.class
                        ).putExtra("label_child_sys_id", categoryId).putExtra(ParamKeys.EXTRA_SORT_TYPE, "1"), REQUEST_SORT_PRODUCT);
                        break;
                    case "分类筛选":
                        // Opens the sort page in category mode with sort type "2"; only the chosen
                        // category id comes back.
                        startActivityForResult(new Intent(
                                SearchResultShowActivity.this,
                                ProductSortActivity.class
                        ).putExtra("skip_from_search_cate", true).putExtra(ParamKeys.EXTRA_SORT_TYPE, "2"), REQUEST_SORT_CATE);
                        break;
                }
            }
        }
    };

    /**
     * Posts every filter field with the user id, page size and page index. The callback uses the
     * viewType and lastLoadType passed in at call time to choose the adapter and the indicator to
     * stop.
     */
    private void loadData(int viewType, int lastLoadType) {
        // The reset happens before the params are built, so a refresh always asks for page 1 while
        // a load-more reuses the page left by the last success.
        if (lastLoadType == LoadType.TYPE_REFRESH) {
            pageIndex = 1;

        }
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getProductSearchUrl());
        request.params(ParamKeys.PARAM_USER_ID, ApiManager.getInstance().getUserId() + "")
                .params(ParamKeys.PARAM_PAGE_SIZE, PAGE_SIZE + "")
                .params(ParamKeys.PARAM_PAGE_INDEX, pageIndex + "")
                .params(ParamKeys.PARAM_KEYWORD, searchKeyword)     //关键词搜索
                .params(ParamKeys.PARAM_SEARCH_KEY, searchKey)
                .params(ParamKeys.PARAM_CATEGORY_ID, categoryId)
                .params(ParamKeys.PARAM_STOCK_TYPE, stockType)
                .params("cate_shop_id", cateShopId)
                .params(ParamKeys.PARAM_MIN_PRICE, minPrice)
                .params(ParamKeys.PARAM_MAX_PRICE, maxPrice)
                .params(ParamKeys.PARAM_PRICE_SORT, priceSortState)
                .params(ParamKeys.PARAM_SCREENING_DATA, screeningData == null ? null : screeningData)   //筛选的数据
                .execute(new JsonCallback<ProductListResponse>(this) {
                    @Override
                    protected void onSuccess(ProductListResponse s, Call call) {
                        response = s;
                        // Advanced only on success, so a failed load-more asks for the same page
                        // again next time.
                        pageIndex++;
                        recordCount = s.getRecordcount();
                        // A zero count inflates a fresh empty view for the list; the list itself
                        // is made visible in both branches.
                        if (recordCount == 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setEmptyView(LayoutInflater.from(SearchResultShowActivity.this)
                                    .inflate(R.layout.recycler_view_empty, null));
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // Goes by the view type captured when the request was made, and calls the
                        // adapter's loadData followed by notifyDataSetChanged.
                        if (viewType == LoadType.TYPE_LIST) {
                            smallAdapter.loadData(s, lastLoadType);
                            smallAdapter.notifyDataSetChanged();
                        } else {
                            bigAdapter.loadData(s, lastLoadType);
                            bigAdapter.notifyDataSetChanged();
                        }
                        // Stops whichever indicator this request started: the pull-down spinner
                        // for a refresh, the footer for a load-more.
                        if (lastLoadType == LoadType.TYPE_REFRESH) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String msg, Call call) {
                        // Clears the loading indicator before the base handling and leaves
                        // pageIndex unchanged.
                        finishLoading(lastLoadType);
                        super.onError(errorCode, msg, call);
                    }

                    @Override
                    protected boolean isCacheEnabled() {
                        return false;
                    }

                    @Override
                    protected void onFail(Call call, Response response, Exception e) {
                        // Same clean-up on failure, so the list does not stay stuck in its
                        // refreshing or loading state.
                        finishLoading(lastLoadType);
                        super.onFail(call, response, e);
                    }
                });
        // Logs the request parameters as JSON after the request has been sent.
        Log.i("initData", "initData: " + AppContextHolder.toJson(request.getParams()));
        setSortCallback(new SortCallback() {
            @Override
            public void onSelect(String sort) {
            }

            @Override
            public void onClear() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onSelectList(ArrayList<String> stringList) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private SortCallback sortCallback;

    private void setSortCallback(SortCallback callback) {
        this.sortCallback = callback;
    }

    /**
     * Only RESULT_OK is handled; a cancelled sort page leaves every filter as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SORT_CATE && resultCode == Activity.RESULT_OK) {
            // Replaces only the category and reloads page 1 with all other filters kept.
            categoryId = data.getStringExtra(ParamKeys.EXTRA_CATEGORY_ID);
            loadData(viewType, LoadType.TYPE_REFRESH);
        }

        if (requestCode == REQUEST_SORT_PRODUCT && resultCode == Activity.RESULT_OK) {
            LogUtils.debug("筛选" + data.getExtras().getString("search_data"));
            Bundle extras = data.getExtras();
            // All five fields are overwritten from the extras, and Bundle.getString gives null for
            // any key the sort page did not set. The keyword and the search key are kept.
            screeningData = extras.getString("search_data_from_screening");
            categoryId = extras.getString("search_product_id");
            stockType = extras.getString("search_type_tag");
            minPrice = extras.getString("search_data_from_minPrice");
            maxPrice = extras.getString("search_data_from_maxPrice");
            loadData(viewType, LoadType.TYPE_REFRESH);
        }
    }

    public interface SortCallback {
        void onSelect(String sort);

        void onClear();

        void onReset();

        void onSelectList(ArrayList<String> stringList);
    }


    public void closeDrawer() {
        drawer_layout.closeDrawer(Gravity.END);
    }

    public void openDrawer() {
        drawer_layout.openDrawer(Gravity.END);
    }


    /**
     * Routes clicks on the view switches, the sort and filter controls and the menu icon by view
     * id.
     */
    public class ViewClickHandler extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                // Switching to grid builds a new two-column adapter. If the last reply had data,
                // the items currently held by the list adapter are moved into it. There is no new
                // request, so load-more continues from the same pageIndex.
                case R.id.ivSwitchList:
                    ivSwitchList.setVisibility(View.GONE);
                    ivSwitchGrid.setVisibility(View.VISIBLE);
                    viewType = LoadType.TYPE_GRID;
                    mRecyclerView.setLayoutManager(gridLayoutManager);
                    bigAdapter = new SearchResultCommonBigAdapter(getActivity());
                    mRecyclerView.setAdapter(bigAdapter);
                    if (smallAdapter.getItems() != null && response != null && response.getData() != null && response.getData().size() > 0) {
                        response.setData(smallAdapter.getItems());
                        bigAdapter.loadData(response, loadType);
                    }

                    break;
                // Mirror of the grid switch: a new list adapter takes over the items held by the
                // grid adapter.
                case R.id.ivSwitchGrid:
                    ivSwitchGrid.setVisibility(View.GONE);
                    ivSwitchList.setVisibility(View.VISIBLE);
                    viewType = LoadType.TYPE_LIST;
                    mRecyclerView.setLayoutManager(linearLayoutManager);
                    smallAdapter = new SearchResultCommonSmallAdapter(getActivity());
                    mRecyclerView.setAdapter(smallAdapter);
                    if (bigAdapter.getItems() != null && response != null && response.getData() != null && response.getData().size() > 0) {
                        response.setData(bigAdapter.getItems());
                        smallAdapter.loadData(response, loadType);
                    }
                    break;
                case R.id.tvClickAllSort:
                    // Opens the stock type popup under the title area; the selection is handled by
                    // sortSelectListener.
                    allTypePopup.showAt(titleParent);
                    break;
                case R.id.tvClickPriceSort: //价格升降序号
                    // Cycles -1 → 0 → 1 → -1. For example, a state of 1 becomes -1, and a state of
                    // 0 becomes 1.
                    if (priceSortState >= 1) {
                        priceSortState = -1;
                    } else {
                        priceSortState++;
                    }
                    // Shows the up arrow for 1, the down arrow for 0 and the neutral icon for -1.
                    // The price text turns the primary colour in all three states.
                    if (priceSortState == 1) {
                        ivSortNormal.setVisibility(View.GONE);
                        ivSortDown.setVisibility(View.GONE);
                        ivSortUp.setVisibility(View.VISIBLE);
                        tvClickPriceText.setTextColor(ContextCompat.getColor(
                                getActivity(),
                                R.color.colorPrimary
                        ));
                    } else if (priceSortState == 0) {
                        ivSortNormal.setVisibility(View.GONE);
                        ivSortDown.setVisibility(View.VISIBLE);
                        ivSortUp.setVisibility(View.GONE);
                        tvClickPriceText.setTextColor(ContextCompat.getColor(
                                getActivity(),
                                R.color.colorPrimary
                        ));
                    } else if (priceSortState == -1) {
                        ivSortDown.setVisibility(View.GONE);
                        ivSortUp.setVisibility(View.GONE);
                        ivSortNormal.setVisibility(View.VISIBLE);
                        tvClickPriceText.setTextColor(ContextCompat.getColor(
                                getActivity(),
                                R.color.colorPrimary
                        ));
                    }
                    // Any change of price sort restarts from page 1.
                    reloadData();
                    break;
                case R.id.tvClickAccurateSort:
                    accuratePopup.showAt(titleParent);
                    break;
                case R.id.ivRightHorizonalIcon:
                    // The menu icon is only visible while the search box is empty.
                    showRightMenu(v);
                    break;
            }
        }
    }

    /**
     * Shows a five-item navigation menu whose indices 0 to 4 are matched in the switch below, so
     * the list order must stay aligned with the cases.
     */
    private void showRightMenu(View v) {
        final PopupMenu popup = new PopupMenu(this);
        List<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem(getResources().getDrawable(R.drawable.icon_search_pro), "挑产品"));
        list.add(new MenuItem(getResources().getDrawable(R.drawable.icon_talk_business), "谈价格"));
        list.add(new MenuItem(getResources().getDrawable(R.drawable.icon_follow_order), "进货单"));
        list.add(new MenuItem(getResources().getDrawable(R.drawable.icon_heart_grey), "心愿单"));
        list.add(new MenuItem(getResources().getDrawable(R.drawable.icon_profile), "我的"));
        popup.setItems(list);
        popup.setOnItemSelectListener(new PopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int which) {
                // A stored user id equal to this fixed value may only pick item 0; any other item
                // shows the tourist tip. Everyone else needs auth state "1" for items 1 to 4,
                // otherwise the unauthorized tip is shown.
                if (PreferenceHelper.getInstance(SearchResultShowActivity.this).getString(ParamKeys.PREF_USER_ID).equals("4294967298") && which != 0) {
                    ToastUtils2.showTouristTip(SearchResultShowActivity.this);
                } else if (PreferenceHelper.getInstance(SearchResultShowActivity.this).getString(ParamKeys.PREF_AUTH_STATE).equals("1") || which == 0) {

                    switch (which) {
                        case 0:  //挑产品
                            // Item 0 also tells the main screen whether the same fixed user id
                            // check holds.
                            startActivity(new Intent(SearchResultShowActivity.this,
                                    MainActivity.class
                            ).putExtra("display_current_page", 0).putExtra("is_switch_role", true).putExtra("is_tourist", PreferenceHelper.getInstance(SearchResultShowActivity.this).getString(ParamKeys.PREF_USER_ID).equals("4294967298")));
                            // Each menu choice opens its screen and finishes this one.
                            finish();
                            break;
                        case 1:
                            startActivity(new Intent(SearchResultShowActivity.this,
                                    MainActivity.class
                            ).putExtra("display_current_page", 1).putExtra("is_switch_role", true));
                            finish();
                            break;
                        case 2:
                            startActivity(new Intent(SearchResultShowActivity.this, CheckStockOrderActivity.class));
                            finish();
                            break;
                        case 3:
                            startActivity(new Intent(SearchResultShowActivity.this, WishListActivity.class));
                            finish();
                            break;
                        case 4:
                            startActivity(new Intent(SearchResultShowActivity.this,
                                    MainActivity.class
                            ).putExtra("display_current_page", 4).putExtra("is_switch_role", true));
                            finish();
                            break;
                    }
                } else {
                    ToastUtils2.showUnauthorizedTip(SearchResultShowActivity.this);
                }


            }
        });
        popup.show();
    }

    /**
     * Refreshes from page 1 in the current view type.
     */
    private void reloadData() {
        loadData(viewType, LoadType.TYPE_REFRESH);
    }

    /**
     * Shared by the error and failure paths; stops the same indicator the success path would stop.
     */
    private void finishLoading(int lastLoadType) {
        if (lastLoadType == LoadType.TYPE_REFRESH) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }
}
