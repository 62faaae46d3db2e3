/*
 * Shows a paged list of search results, either needs records or supply records, chosen from the
 * is_from_customer intent extra when the screen is set up. The user can narrow the list by
 * keyword, by a type filter popup and by a category picked on another screen. Submitting a
 * keyword, choosing a listed filter or returning with a category each calls loadData with a
 * refresh, which posts to the matching search URL and replaces the adapter contents. Scrolling to
 * the end calls loadData with load-more, which sends the minMsgId cursor from the last response
 * and appends. loadData reads the keyword, filter code, category and intent key fields at call
 * time, so they must be set before it runs.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FeedPage;
import cn.hs.com.wovencloud.data.model.MessageList;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;
import cn.hs.com.wovencloud.ui.supplier.SupplierHomeActivity;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.SearchNeedsListItemAdapter;
import cn.hs.com.wovencloud.ui.supplier.customer.adapter.SearchSupplyListItemAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OrderMyActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.popup.MenuItem;
import cn.hs.com.wovencloud.widget.popup.PopupMenu;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;
import cn.hs.com.wovencloud.widget.popup2.TypeMenuPopup;

import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.popwindow.base.BasePopup;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds both a needs adapter and a supply adapter, but only the one that matches isFromCustomer is
 * created. Any code that touches needsAdapter, needsResponse, supplyAdapter or supplyResponse must
 * sit on the matching branch of that flag.
 */
public class SearchNeedsSupplyResultActivity extends BaseSwipeCustomActivity {

    @BindView(R.id.allRightHorizonalOpt)
    LinearLayout allRightHorizonalOpt;
    @BindView(R.id.view_divider_search)
    View view_divider_search;
    @BindView(R.id.tvRightHorizonalTitle)
    TextView tvRightHorizonalTitle;
    @BindView(R.id.result_recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.ib_searchtext_delete)
    ImageView mSearchDelete;
    @BindView(R.id.et_searchtext_search)
    EditText mEtInputSearch;
    @BindView(R.id.ivRightHorizonalIcon)
    ImageView ivRightHorizonalIcon;
    //title筛选
    @BindView(R.id.ll_parent)
    LinearLayout titleParent;
    //就地筛选
    @BindView(R.id.tvClickAllSort)
    TextView tvClickAllSort;
    @BindView(R.id.tvClickCateSort)
    TextView tvClickCateSort;
    @BindView(R.id.tvSearchNoData)
    TextView tvSearchNoData;
    @BindView(R.id.tvSearchTypeKey)
    TextView tvSearchTypeKey;
    private ResultListener resultListener;

    /**
     * Sent as a string in the PAGE_SIZE parameter of both refresh and load-more requests.
     */
    private int pageSize = 10;
    /**
     * Paging cursor. It is copied from getMin_msg_id of each non-empty refresh response and each
     * non-null load-more response, and sent as MIN_MSG_ID only on load-more requests.
     */
    private String minMsgId = null;

    /**
     * Last refresh response for the supply list. Load-more reads it to decide whether the no-data
     * view should appear.
     */
    private MessageList supplyResponse;
    /**
     * Last refresh response for the needs list, used the same way by the needs branch of
     * load-more.
     */
    private FeedPage needsResponse;

    private LinearLayoutManager layoutManager;
    private SearchNeedsListItemAdapter needsAdapter;
    private SearchSupplyListItemAdapter supplyAdapter;

    /**
     * Keyword sent as KEYWORD. The text watcher updates it on every edit, so a pull-to-refresh or
     * load-more uses the current box text even if it was never submitted.
     */
    private String searchText = null;

    /**
     * Numeric filter code as a string ("1", "2", "4", "8" or "16"), or null for no filter.
     * loadData sends null instead when this is empty or "-1".
     */
    private String typeFilter;
    /**
     * Category value taken from the cate_2_level intent extra. It is sent as CATE_SERIAL_NO on
     * every request and cleared once a category is picked on the category screen.
     */
    private String cateLevel2;
    /**
     * The order of the labels here fixes the row indexes that applyIntentFilters passes to
     * setSelectedPosition. Index 0 is the no-filter label in both roles.
     */
    private List<String> sortOptions = new ArrayList<>();
    private TypeMenuPopup loadingDialog;

    private FilterPopup sortMenu;

    /**
     * Category returned from CategoryActivity. When it is set, its serial number takes priority
     * over searchKey in loadData.
     */
    private ProductCategory selectedCategory;
    private String pendingSearch = null;
    /**
     * Chooses needs (true) or supply (false) for the adapter, the URL, the filter labels, the
     * category screen extra and the more menu.
     */
    private boolean isFromCustomer = false;
    private String searchLabel = "搜索";
    /**
     * Category key from the search_key intent extra. An empty value or "0" both mean no key, and
     * then search_type_tag decides the initial filter.
     */
    private String searchKey;


    @Override
    protected int initContentView() {
        return R.layout.activity_needs_supply_result_show;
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
     * Setup order matters: isFromCustomer must be read before initSortMenu builds the role's
     * labels, and sortMenu must exist before applyIntentFilters selects a row in it. The initial
     * load comes last, after the adapter and the loading listener are set.
     */
    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        view_divider_search.setVisibility(View.GONE);
        isFromCustomer = getIntent().getBooleanExtra("is_from_customer", false);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the right title is 13sp.
        tvRightHorizonalTitle.setTextSize(2, 13f);
        tvRightHorizonalTitle.setGravity(Gravity.CENTER_VERTICAL);
        initTitleBar(3, true, false);
        initSortMenu();
        applyIntentFilters();
        setupListeners();
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(25);
        //设置释放刷新时显示的箭头样式
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is fixed here for the life of the screen. The success callbacks in loadData
        // call methods on whichever adapter matches the same flag.
        if (isFromCustomer) {
            needsAdapter = new SearchNeedsListItemAdapter(this);
            mRecyclerView.setAdapter(needsAdapter);
        } else {
            supplyAdapter = new SearchSupplyListItemAdapter(this);
            mRecyclerView.setAdapter(supplyAdapter);
        }
        // Pull-to-refresh reloads the first page. Reaching the end asks for the next page using
        // the stored cursor.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadData(LoadType.LOAD_MORE);
            }
        });

        // Read before the first loadData so that the initial request already carries this
        // category.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("cate_2_level"))) {
            cateLevel2 = getIntent().getStringExtra("cate_2_level");
        }
        // Putting the text into the box also fires SearchTextWatcher, which shows the search
        // button and sets searchText. search then sets the same value again and refreshes. With no
        // initial text, the list loads with only the intent filters.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("search_str"))) {
            mEtInputSearch.setText(getIntent().getStringExtra("search_str"));
            search(getIntent().getStringExtra("search_str"));
        } else {
            loadData(LoadType.REFRESH);
        }
    }

    private void setupListeners() {
        mEtInputSearch.addTextChangedListener(new SearchTextWatcher());
        // Runs a search for the IME search action or for the Enter key. The event == null ||
        // ACTION_DOWN check stops a hardware Enter from searching twice, because its key-down and
        // key-up each reach this listener and only the down passes. The keyword is trimmed here.
        mEtInputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String s = mEtInputSearch.getText().toString().trim();
                    search(s);
                    return true;
                }
                return false;
            }
        });
        // Clearing the box already makes the watcher set searchText to null. It is set to null
        // again here before the refresh so the reload runs with no keyword.
        mSearchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtInputSearch.setText("");
                searchText = null;
                loadData(LoadType.REFRESH);
            }
        });
        // The right title acts as the search button while text is present. Unlike the editor
        // action, it passes the text without trimming.
        tvRightHorizonalTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mEtInputSearch.getText().toString();
                search(s);
            }
        });
    }

    /**
     * Stores the keyword, then reloads from the first page, so the new keyword replaces the old
     * results instead of being appended.
     */
    private void search(String keyword) {
        this.searchText = keyword;
        loadData(LoadType.REFRESH);
    }

    /**
     * Sets the initial filter from the search_type_tag extra, but only when search_key is empty or
     * "0". A real search_key clears the filter instead. The tag values are used directly as the
     * filter code, and the label and popup row follow the role's sortOptions order. For example,
     * in supply mode with tag 4, typeFilter becomes "4", the button shows the third listed label
     * and popup row 3 is selected. An unknown tag, including the default -1, selects row 0 with no
     * filter.
     */
    private void applyIntentFilters() {
        if (getIntent() != null) {
            searchKey = getIntent().getStringExtra("search_key");
            int searchTypeTag = getIntent().getIntExtra("search_type_tag", -1);
            LogUtils.debug("search key: " + searchKey);
            if (!isFromCustomer) {
                if (TextUtils.isEmpty(searchKey) || (null != searchKey && searchKey.equals("0"))) {
                    //条件筛选分类
                    if (searchTypeTag == 1) {
                        typeFilter = "1";
                        tvClickAllSort.setText("现货");
                        sortMenu.setSelectedPosition(1);
                    } else if (searchTypeTag == 2) {
                        typeFilter = "2";
                        tvClickAllSort.setText("新品");
                        sortMenu.setSelectedPosition(2);
                    } else if (searchTypeTag == 4) {
                        typeFilter = "4";
                        tvClickAllSort.setText("清仓");
                        sortMenu.setSelectedPosition(3);
                    } else if (searchTypeTag == 8) {
                        typeFilter = "8";
                        tvClickAllSort.setText("促销");
                        sortMenu.setSelectedPosition(4);
                    } else if (searchTypeTag == 16) {
                        typeFilter = "16";
                        tvClickAllSort.setText("急售");
                        sortMenu.setSelectedPosition(6);
                    } else {
                        typeFilter = null;
                        tvClickAllSort.setText("全部");
                        sortMenu.setSelectedPosition(0);
                    }
                    tvClickAllSort.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                } else {
                    typeFilter = null;
                }
            } else {
                // Needs mode uses the same tag codes, but with the needs labels from initSortMenu.
                // For example, tag 2 shows "现货" at row 2, while in supply mode "现货" is tag 1 at
                // row 1.
                if (TextUtils.isEmpty(searchKey) || (null != searchKey && searchKey.equals("0"))) {
                    //条件筛选分类
                    if (searchTypeTag == 1) {
                        typeFilter = "1";
                        tvClickAllSort.setText("订做");
                        sortMenu.setSelectedPosition(1);
                    } else if (searchTypeTag == 2) {
                        typeFilter = "2";
                        tvClickAllSort.setText("现货");
                        sortMenu.setSelectedPosition(2);
                    } else if (searchTypeTag == 4) {
                        typeFilter = "4";
                        tvClickAllSort.setText("加工");
                        sortMenu.setSelectedPosition(3);
                    } else if (searchTypeTag == 8) {
                        typeFilter = "8";
                        tvClickAllSort.setText("库存");
                        sortMenu.setSelectedPosition(4);
                    } else {
                        typeFilter = null;
                        tvClickAllSort.setText("全部");
                        sortMenu.setSelectedPosition(0);
                    }
                    tvClickAllSort.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                } else {
                    typeFilter = null;
                }
            }
        }

    }

    /**
     * Builds the role's filter labels and the popup that shows them. Supply mode attaches
     * cateSortListener and needs mode attaches allSortListener, so each listener's switch must use
     * the same labels as the list built here.
     */
    private void initSortMenu() {
        if (!isFromCustomer) {
            sortOptions.add("全部");
            sortOptions.add("现货");
            sortOptions.add("新品");
            sortOptions.add("清仓");
            sortOptions.add("促销");
            sortOptions.add("急售");
        } else {
            sortOptions.add("全部");
            sortOptions.add("订做");
            sortOptions.add("现货");
            sortOptions.add("加工");
            sortOptions.add("库存");
        }

        loadingDialog = new TypeMenuPopup(this);
        sortMenu = new FilterPopup(this, sortOptions);
        sortMenu.setOnDismissListener(popupDismissListener);
        if (!isFromCustomer) {
            sortMenu.setOnSortSelectListener(cateSortListener);
        } else {
            sortMenu.setOnSortSelectListener(allSortListener);
        }
    }

    /**
     * Keeps the default before-dismiss result and does nothing once the popup closes.
     */
    private BasePopup.OnDismissListener popupDismissListener = new BasePopup.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {
        }
    };

    /**
     * Builds one request from the current fields and sends it to the needs or supply URL. A
     * refresh replaces the adapter contents and a load-more appends to them. The shared params get
     * CATE_SERIAL_NO from selectedCategory when one is set. Otherwise, and only when there is no
     * keyword, they get searchKey, or null when searchKey is empty or "0". These params are added
     * after the direct CATE_SERIAL_NO from cateLevel2.
     */
    private void loadData(int loadType) {

        HttpParams params = new HttpParams();
        if (selectedCategory != null) {
            params.put(ParamKeys.CATE_SERIAL_NO, selectedCategory.getSerial_no());
        } else if (TextUtils.isEmpty(searchText)) {
            params.put(ParamKeys.CATE_SERIAL_NO, TextUtils.isEmpty(searchKey) || (null != searchKey && searchKey.equals("0")) ? null : searchKey);
        }
        String url;
        if (isFromCustomer) {
            url = ApiManager.getInstance().searchNeedsUrl();
        } else {
            url = ApiManager.getInstance().searchSupplyUrl();
        }
        // Refresh requests send no MIN_MSG_ID, so the server is asked for the first page.
        if (loadType == LoadType.REFRESH) {
            if (isFromCustomer) {
                //需求搜索
                ApiRequests.postRequest(url)
                        .params(ParamKeys.PAGE_SIZE, "" + pageSize)
                        .params(ParamKeys.KEYWORD, searchText)
                        .params(ParamKeys.CATE_SERIAL_NO, cateLevel2)
                        .params(ParamKeys.FILTER_TYPE, TextUtils.isEmpty(typeFilter) || typeFilter.equals("-1") ? null : typeFilter)
                        .params(params)
                        .execute(new JsonCallback<FeedPage>(this) {
                            @Override
                            protected void onSuccess(FeedPage data, Call call) {
                                needsResponse = data;
                                // A null response, a null list or an empty list all show the
                                // no-data text and hide the list. In that case the cursor and the
                                // adapter keep their previous values.
                                if (data == null || data.getData() == null || data.getData().size() == 0) {
                                    tvSearchNoData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    // The cursor is saved before the adapter is handed the whole
                                    // response, so the next load-more continues after this page.
                                    minMsgId = data.getMin_msg_id();
                                    tvSearchNoData.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    needsAdapter.setResponse(needsResponse);
                                    mRecyclerView.refreshComplete();
                                }
                            }

                            @Override
                            protected void onFail(int status, String msg, Call call) {
                                // Stops the refresh spinner first, then leaves the error handling
                                // to JsonCallback's default.
                                mRecyclerView.refreshComplete();
                                super.onFail(status, msg, call);
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                                mRecyclerView.refreshComplete();
                                super.onRequestError(call, response, e);
                            }
                        });
            } else {
                //供应搜索
                ApiRequests.postRequest(url)
                        .params(ParamKeys.PAGE_SIZE, "" + pageSize)
                        .params(ParamKeys.KEYWORD, searchText)
                        .params(ParamKeys.CATE_SERIAL_NO, cateLevel2)
                        .params(ParamKeys.FILTER_TYPE, TextUtils.isEmpty(typeFilter) || typeFilter.equals("-1") ? null : typeFilter)
                        .params(params)
                        .execute(new JsonCallback<MessageList>(this) {
                            @Override
                            protected void onSuccess(MessageList data, Call call) {
                                // Same handling as the needs refresh above, but on the supply
                                // adapter and with setData.
                                supplyResponse = data;
                                if (data == null || data.getData() == null || data.getData().size() == 0) {
                                    tvSearchNoData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    minMsgId = data.getMin_msg_id();
                                    tvSearchNoData.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    supplyAdapter.setData(supplyResponse);
                                    mRecyclerView.refreshComplete();
                                }
                            }

                            @Override
                            protected void onFail(int status, String msg, Call call) {
                                mRecyclerView.refreshComplete();
                                super.onFail(status, msg, call);
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                                mRecyclerView.refreshComplete();
                                super.onRequestError(call, response, e);
                            }
                        });
            }
        } else {
            if (isFromCustomer) {
                //需求搜索
                ApiRequests.postRequest(url)
                        .params(ParamKeys.PAGE_SIZE, "" + pageSize)
                        .params(ParamKeys.MIN_MSG_ID, minMsgId)
                        .params(ParamKeys.KEYWORD, searchText)
                        .params(ParamKeys.CATE_SERIAL_NO, cateLevel2)
                        .params(ParamKeys.FILTER_TYPE, TextUtils.isEmpty(typeFilter) || typeFilter.equals("-1") ? null : typeFilter)
                        .params(params)
                        .execute(new JsonCallback<FeedPage>(this) {
                            @Override
                            protected void onSuccess(FeedPage data, Call call) {
                                if (data == null) {
                                    mRecyclerView.loadMoreComplete();
                                    return;
                                }
                                // The cursor moves forward even when this page is empty, so the
                                // next load-more starts from the server's latest value.
                                minMsgId = data.getMin_msg_id();
                                // A missing response or list counts as empty. The no-data view only
                                // appears when the earlier refresh and this page both came back
                                // without rows.
                                boolean refreshEmpty = needsResponse == null || needsResponse.getData() == null
                                        || needsResponse.getData().size() == 0;
                                boolean pageEmpty = data.getData() == null || data.getData().size() == 0;
                                if (refreshEmpty && pageEmpty) {
                                    tvSearchNoData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    tvSearchNoData.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // Example: the refresh returned 10 rows and this page returns
                                    // none, so refreshEmpty is false and the list stays visible.
                                    // appendPage is called with the empty page and the new cursor.
                                    needsAdapter.appendPage(data, minMsgId);
                                    mRecyclerView.loadMoreComplete();
                                }
                            }

                            @Override
                            protected void onFail(int status, String msg, Call call) {
                                // On failure only the load-more footer is stopped. JsonCallback's
                                // default error handling is not called here.
                                mRecyclerView.loadMoreComplete();
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                                mRecyclerView.loadMoreComplete();
                            }
                        });
            } else {
                //供应搜索
                ApiRequests.postRequest(url)
                        .params(ParamKeys.PAGE_SIZE, "" + pageSize)
                        .params(ParamKeys.MIN_MSG_ID, minMsgId)
                        .params(ParamKeys.KEYWORD, searchText)
                        .params(ParamKeys.CATE_SERIAL_NO, cateLevel2)
                        .params(ParamKeys.FILTER_TYPE, TextUtils.isEmpty(typeFilter) || typeFilter.equals("-1") ? null : typeFilter)
                        .params(params)
                        .execute(new JsonCallback<MessageList>(this) {
                            @Override
                            protected void onSuccess(MessageList data, Call call) {
                                if (data == null) {
                                    mRecyclerView.loadMoreComplete();
                                    return;
                                }
                                // The supply cursor advances the same way as in the needs branch.
                                minMsgId = data.getMin_msg_id();
                                // Same rule as the needs branch: a missing response or list counts
                                // as empty, and both must be empty.
                                boolean refreshEmpty = supplyResponse == null || supplyResponse.getData() == null
                                        || supplyResponse.getData().size() == 0;
                                boolean pageEmpty = data.getData() == null || data.getData().size() == 0;
                                if (refreshEmpty && pageEmpty) {
                                    tvSearchNoData.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    tvSearchNoData.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    // appendData receives the new cursor together with the page,
                                    // just as appendPage does on the needs side.
                                    supplyAdapter.appendData(data, minMsgId);
                                    mRecyclerView.loadMoreComplete();
                                }
                            }

                            @Override
                            protected void onFail(int status, String msg, Call call) {
                                // As in the needs branch, a failed load-more only stops the
                                // footer.
                                mRecyclerView.loadMoreComplete();
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {
                                mRecyclerView.loadMoreComplete();
                            }
                        });
            }

        }
        // Replaces resultListener with a new instance on each load. None of its callbacks do
        // anything.
        setResultListener(new ResultListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }

            @Override
            public void onKeywordSubmitted(String keyword) {

            }

            @Override
            public void onResultsReady(ArrayList<String> results) {

            }

        });


    }

    /**
     * The more icon opens the navigation menu, and the filter label opens the filter popup
     * anchored to the title row. The category label opens CategoryActivity with request code 3001,
     * which onActivityResult matches. Its skip_from_search_cate extra is 1 in needs mode and 2 in
     * supply mode.
     */
    @OnClick({R.id.ivRightHorizonalIcon, R.id.tvClickAllSort, R.id.tvClickCateSort})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ivRightHorizonalIcon:
                showMoreMenu(view);
                break;
            case R.id.tvClickAllSort:
                sortMenu.showPopup(titleParent);
                break;
            case R.id.tvClickCateSort:
                if (isFromCustomer) {
                    this.startActivityForResult(new Intent(this, CategoryActivity.class).putExtra("skip_from_search_cate", 1), 3001);
                } else {
                    this.startActivityForResult(new Intent(this, CategoryActivity.class).putExtra("skip_from_search_cate", 2), 3001);
                }
                break;

            default:
                break;

        }
    }

    /**
     * Attached only in needs mode. It acts only while the popup is showing: it closes the popup,
     * shows the picked label, maps it to the filter code used by applyIntentFilters, and reloads
     * from the first page. A label not listed in the switch leaves the filter as it was and does
     * not reload.
     */
    private FilterPopup.OnSortSelectListener allSortListener = new FilterPopup.OnSortSelectListener() {
        @Override
        public void onSortSelected(String sortBy) {
            if (sortMenu.isPopupShowing()) {
                sortMenu.dismissPopup();
                tvClickAllSort.setText(sortBy);
                tvClickAllSort.setTextColor(ContextCompat.getColor(SearchNeedsSupplyResultActivity.this, R.color.colorPrimary));
                switch (sortBy) {
                    case "全部":
                        typeFilter = null;
                        loadData(LoadType.REFRESH);
                        break;
                    case "订做":
                        typeFilter = "1";
                        loadData(LoadType.REFRESH);
                        break;
                    case "现货":
                        typeFilter = "2";
                        loadData(LoadType.REFRESH);
                        break;
                    case "加工":
                        typeFilter = "4";
                        loadData(LoadType.REFRESH);
                        break;
                    case "库存":
                        typeFilter = "8";
                        loadData(LoadType.REFRESH);
                        break;
                }
            }
        }
    };

    /**
     * Attached only in supply mode. It maps the supply labels to codes in the order of
     * sortOptions, for example "清仓" to "4" and "急售" to "16", then reloads from the first page.
     */
    private FilterPopup.OnSortSelectListener cateSortListener = new FilterPopup.OnSortSelectListener() {
        @Override
        public void onSortSelected(String sortBy) {
            if (sortMenu.isPopupShowing()) {
                sortMenu.dismissPopup();
                tvClickAllSort.setText(sortBy);
                tvClickAllSort.setTextColor(ContextCompat.getColor(SearchNeedsSupplyResultActivity.this, R.color.colorPrimary));
                switch (sortBy) {
                    case "全部":
                        typeFilter = null;
                        loadData(LoadType.REFRESH);
                        break;
                    case "现货":
                        typeFilter = "1";
                        loadData(LoadType.REFRESH);
                        break;
                    case "新品":
                        typeFilter = "2";
                        loadData(LoadType.REFRESH);
                        break;
                    case "清仓":
                        typeFilter = "4";
                        loadData(LoadType.REFRESH);
                        break;
                    case "促销":
                        typeFilter = "8";
                        loadData(LoadType.REFRESH);
                        break;
                    case "急售":
                        typeFilter = "16";
                        loadData(LoadType.REFRESH);
                        break;
                }
            }
        }
    };

    /**
     * On a successful return from the category screen (3001), the picked category replaces the
     * keyword, filter, searchKey and cateLevel2, which are all cleared so the next request filters
     * by the chosen category alone. The label shows the category name, or "全部分类" when none came
     * back. isFromCustomer is read again from the same intent, so the mode does not change.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3001:
                if (resultCode == getActivity().RESULT_OK) {
                    selectedCategory = (ProductCategory) data.getExtras()
                            .getSerializable(ParamKeys.SELECTED_CATEGORY);
                    searchText = null;
                    typeFilter = null;
                    searchKey = null;
                    cateLevel2 = null;
                    isFromCustomer = getIntent().getBooleanExtra("is_from_customer", false);
                    loadData(LoadType.REFRESH);
                    if (selectedCategory != null) {
                        tvClickCateSort.setText(selectedCategory.getName());
                    } else {
                        tvClickCateSort.setText("全部分类");
                    }
                    tvClickCateSort.setTextColor(ContextCompat.getColor(SearchNeedsSupplyResultActivity.this, R.color.colorPrimary));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Keeps searchText equal to the box contents on every edit and switches the right side of the
     * title bar. With text, it shows the clear button and the searchLabel button and hides the
     * more icon. When empty, it shows the more icon again and sets searchText to null.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mSearchDelete.setVisibility(View.VISIBLE);
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                tvRightHorizonalTitle.setVisibility(View.VISIBLE);
                ivRightHorizonalIcon.setVisibility(View.GONE);
                tvRightHorizonalTitle.setText(searchLabel);
                searchText = s.toString();
            } else {
                allRightHorizonalOpt.setVisibility(View.VISIBLE);
                mSearchDelete.setVisibility(View.GONE);
                tvRightHorizonalTitle.setVisibility(View.GONE);
                ivRightHorizonalIcon.setVisibility(View.VISIBLE);
                searchText = null;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

    /**
     * Builds five role-specific menu items. Position 0 always navigates. For positions 1 to 4, the
     * stored USER_ID is checked first against a fixed id, which shows the tourist tip on a match.
     * Next a VERIFY_STATUS other than "1" shows the unverified tip. Only then does the menu
     * navigate.
     */
    private void showMoreMenu(final View view) {
        PopupMenu popupMenu = new PopupMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        if (!isFromCustomer) {
            menuItems.clear();
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_search_pro), "挑产品"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_talk_business), "谈价格"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_follow_order), "求购进展"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_profile), "我的"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_heart_grey), "心愿单"));
        } else {
            menuItems.clear();
            menuItems.add(new MenuItem(getResources().getDrawable(R.mipmap.icon_search_customer), "找客户"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_talk_business), "谈生意"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_follow_order), "求购进展"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_profile), "我的"));
            menuItems.add(new MenuItem(getResources().getDrawable(R.drawable.icon_heart_grey), "我的订单"));
        }


        popupMenu.setItems(menuItems);
        popupMenu.setOnItemSelectListener(new PopupMenu.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                if (PreferenceHelper.getInstance(SearchNeedsSupplyResultActivity.this).getString(ParamKeys.USER_ID).equals("4294967298") && position != 0) {
                    ToastUtils2.showTouristTip(SearchNeedsSupplyResultActivity.this);
                } else if (!PreferenceHelper.getInstance(SearchNeedsSupplyResultActivity.this).getString(ParamKeys.VERIFY_STATUS).equals("1") && position != 0) {
                    ToastUtils2.showUnverifiedTip(SearchNeedsSupplyResultActivity.this);
                } else {
                    // Positions 0 to 3 open the role's home screen with display_current_page 0, 1,
                    // 3 and 4 in that order; position 2 maps to page 3. Supply mode opens
                    // MainActivity with is_switch_role, and needs mode opens SupplierHomeActivity.
                    // Every branch finishes this screen after starting the next one.
                    switch (position) {
                        case 0:
                            if (!isFromCustomer) {
                                // The is_tourist extra comes from the same fixed USER_ID
                                // comparison used by the guard above.
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, MainActivity.class).putExtra("display_current_page", 0).putExtra("is_switch_role", true).putExtra("is_tourist", PreferenceHelper.getInstance(SearchNeedsSupplyResultActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")));
                            } else {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 0));
                            }
                            finish();
                            break;
                        case 1:
                            if (!isFromCustomer) {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, MainActivity.class).putExtra("display_current_page", 1).putExtra("is_switch_role", true));
                            } else {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 1));
                            }
                            finish();
                            break;
                        case 2:
                            if (!isFromCustomer) {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, MainActivity.class).putExtra("display_current_page", 3).putExtra("is_switch_role", true));
                            } else {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 3));
                            }
                            finish();
                            break;
                        case 3:
                            if (!isFromCustomer) {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, MainActivity.class).putExtra("display_current_page", 4).putExtra("is_switch_role", true));
                            } else {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, SupplierHomeActivity.class).putExtra("display_current_page", 4));
                            }
                            finish();
                            break;
                        // The last item opens WishListActivity in supply mode or OrderMyActivity
                        // in needs mode, instead of a home page.
                        case 4:
                            //心愿单
                            if (!isFromCustomer) {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, WishListActivity.class));
                            } else {
                                SearchNeedsSupplyResultActivity.this.startActivity(new Intent(SearchNeedsSupplyResultActivity.this, OrderMyActivity.class));
                            }
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        popupMenu.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void setResultListener(ResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The callback type held in resultListener, with hooks for refresh, load-more, a submitted
     * keyword and a list of result strings.
     */
    public interface ResultListener {
        void onRefresh();

        void onLoadMore();

        void onKeywordSubmitted(String keyword);

        void onResultsReady(ArrayList<String> results);

    }
}
