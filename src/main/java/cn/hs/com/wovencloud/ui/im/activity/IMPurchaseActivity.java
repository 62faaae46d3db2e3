/*
 * Shows the purchaser's request list in a paged, pull-to-refresh list and lets the user narrow it
 * by keyword, by state and by product category. Each filter change stores its value in a field,
 * sets the minRequestId cursor back to -1 and calls loadData with REFRESH. loadData rebuilds the
 * POST parameters from the current keyword, stateCode, category and cursor. Load-more uses the
 * same filters and sends the cursor that the last response returned, so these fields are state
 * shared between the listeners and loadData. The category picker returns its choice through
 * onActivityResult with request code 3001.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.adapter.IMPurchaseAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestPage;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class IMPurchaseActivity extends BaseActivity {
    @BindView(R.id.imPurchaseRV)
    XRecyclerView imPurchaseRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    private IMPurchaseAdapter purchaseAdapter;
    private FilterPopup stateFilter;
    /**
     * Paging cursor. -1 means no cursor is sent and the first page is requested. After a response
     * it holds the server's min_request_id, and 0 means there is nothing more to load.
     */
    private int minRequestId;
    /**
     * Category chosen in the category picker; null sends no category filter.
     */
    private ProductCategory category;
    /**
     * Trimmed search text; null or empty sends no keyword.
     */
    private String keyword;
    //待筛选条件
    private String stateCode = "1111";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_purchase;
    }

    @Override
    public void initListener() {
        super.initListener();
        // loadData sends the inherited retryCount field as PAGE_SIZE, so each page asks for 10
        // requests.
        retryCount = 10;
        setTitle("我的求购", "推送记录");
        seekEV.setHint("请输入关键字或求购单号");
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition which) {
        super.onTitleBarClick(v, which);
        //推送记录页面
        if (which == TitleBarPosition.right) {
            startActivity(new Intent(this, IMPurchasePushActivity.class));
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化上拉、下拉
        imPurchaseRV.setRefreshProgressStyle(22);
        imPurchaseRV.setLoadingMoreProgressStyle(7);
        //箭头
        imPurchaseRV.setArrowImageView(R.drawable.iconfont_downgrey);
        //刷新
        imPurchaseRV.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        imPurchaseRV.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        // 滑动距离底部2个item时加载更多
        imPurchaseRV.setLimitNumberToCallLoadMore(2);
        //刷新加载更多
        imPurchaseRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull-to-refresh drops the cursor, so the first page of the current filters is
            // fetched with REFRESH.
            @Override
            public void onRefresh() {
                //最后一条数据的ID
                minRequestId = -1;
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 comes from the last response and marks the end, so the footer is
                // closed without a request. A cursor of -1 still loads, with no cursor parameter.
                if (minRequestId == 0) {
                    imPurchaseRV.loadMoreComplete();
                } else {
                    loadData(LoadType.LOAD_MORE);
                }
            }
        });
        imPurchaseRV.refresh();

        //输入框监听
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false leaves every
                // other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    minRequestId = -1;
                    keyword = seekEV.getText().toString().trim();
                    loadData(LoadType.REFRESH);
                    KeyboardUtils.getInstance().hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });


        //菜单筛选
        final List<String> names = new ArrayList<>();
        // The popup reports positions in this order, and the same position picks both the label
        // shown and the stateCode below, so this list and the if-chain must stay aligned.
        names.add("全部");
        names.add("未发布");
        names.add("已驳回");
        names.add("审核中");
        names.add("已发布");

        //状态筛选
        stateFilter = new FilterPopup(getActivity(), names);
        stateFilter.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String text) {
                // Maps positions 0 to 4 onto the codes "1111" to "1115". For example, choosing 已驳回
                // (position 2) sets "1113".
                if (position == 0) {
                    stateCode = "1111";
                } else if (position == 1) {
                    stateCode = "1112";
                } else if (position == 2) {
                    stateCode = "1113";
                } else if (position == 3) {
                    stateCode = "1114";
                } else if (position == 4) {
                    stateCode = "1115";
                }
                leftStateTV.setText(names.get(position));
                // Resetting the cursor first makes the new state start from its first page instead
                // of going on from the old list's cursor.
                minRequestId = -1;
                loadData(LoadType.REFRESH);
                stateFilter.dismissPopup();
            }
        });

        //采购商求购列表
        VirtualLayoutManager vlm = new VirtualLayoutManager(this);
        // A single LinearLayoutHelper adapter sits inside a DelegateAdapter on a
        // VirtualLayoutManager. purchaseAdapter is kept as a field because loadData hands its
        // results to it.
        DelegateAdapter delegateAdapter = new DelegateAdapter(vlm, false);
        purchaseAdapter = new IMPurchaseAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(purchaseAdapter);
        imPurchaseRV.setLayoutManager(vlm);
        imPurchaseRV.setAdapter(delegateAdapter);

        //点击事件注册
        seekIV.setOnClickListener(new ActionClickListener());
        scanIV.setOnClickListener(new ActionClickListener());
        leftStateTV.setOnClickListener(new ActionClickListener());
        rightStateTV.setOnClickListener(new ActionClickListener());

        //采购商求购列表
        loadData(LoadType.REFRESH);
    }

    /**
     * 网络请求求购信息
     *
     * @param loadType
     */
    private void loadData(final int loadType) {
        // Reads the filter fields at call time, so callers set keyword, stateCode, category or
        // minRequestId first and then call this.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getImPurchaseListUrl());
        // The seller id comes from preferences under "im_purchaser_seller_id".
        postRequest.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(IMPurchaseActivity.this).getString("im_purchaser_seller_id"));
        postRequest.params(ParamKeys.PAGE_SIZE, retryCount);
        if (category != null) {
            postRequest.params(ParamKeys.CATEGORY_SERIAL_NO, category.getSerial_no());
        }
        // A cursor of -1 leaves MIN_REQUEST_ID out so the first page comes back; any other value,
        // such as one saved from the previous page, is sent as is.
        if (minRequestId != -1) {
            postRequest.params(ParamKeys.MIN_REQUEST_ID, minRequestId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            postRequest.params(ParamKeys.KEYWORD, keyword);
        }
        // stateCode is always sent; its default "1111" belongs to the 全部 entry.
        postRequest.params(ParamKeys.REQUEST_STATE, stateCode);
        postRequest.execute(new JsonCallback<RequestPage>(getActivity()) {

            @Override
            protected void onSuccess(RequestPage requestPage, Call call) {

                // On a refresh whose list is null or has zero items, the empty view with its
                // message is shown in place of the list.
                if (loadType == LoadType.REFRESH && (requestPage.getData() == null || requestPage.getData().size() == 0)) {
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    imPurchaseRV.setVisibility(View.GONE);
                    tvEmptyView.setText("暂无相关数据，请稍候再试");
                }
                // Runs for any non-null list. It shows the list, hides the empty view, stores the
                // returned cursor and passes the items to the adapter together with the load type.
                if (requestPage.getData() != null && requestPage.getData().size() >= 0) {
                    llEmptyLayout.setVisibility(View.GONE);
                    imPurchaseRV.setVisibility(View.VISIBLE);
                    // The returned min_request_id becomes the next load-more cursor; 0 marks the
                    // last page.
                    minRequestId = requestPage.getMin_request_id();
                    purchaseAdapter.loadItems(requestPage.getData(), loadType);
                    imPurchaseRV.refreshComplete();
                    // With cursor 0 the footer is closed at once, and the next scroll to the
                    // bottom takes the no-request path in onLoadMore.
                    if (minRequestId == 0) {
                        imPurchaseRV.loadMoreComplete();
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String reasoin, Call call) {
                // Errors close both the header and footer indicators so neither keeps spinning;
                // the cursor and the items stay as they were.
                imPurchaseRV.refreshComplete();
                imPurchaseRV.loadMoreComplete();
            }

            @Override
            protected boolean isCacheEnabled() {
                return false;
            }

            @Override
            protected void onException(Call call, okhttp3.Response response, Exception e) {
                // Exceptions are handled the same way as errors.
                imPurchaseRV.refreshComplete();
                imPurchaseRV.loadMoreComplete();
            }
        });
    }

    /**
     * Handles taps on the search icon, the state label and the category label by view id; an id
     * with no case does nothing.
     */
    public class ActionClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.seekIV: // 搜索
                    // Does the same as the keyboard search action, but leaves the keyboard open.
                    minRequestId = -1;
                    keyword = seekEV.getText().toString().trim();
                    loadData(LoadType.REFRESH);
                    break;
                case R.id.leftStateTV: // 选择状态
                    stateFilter.showPopup(v);
                    break;
                case R.id.rightStateTV: // 选择筛选
                    // Opens the category picker with request code 3001, the code onActivityResult
                    // checks for, and passes CATEGORY_TYPE 1 and skip_from_main 4 as extras.
                    startActivityForResult(
                            new Intent(getActivity(), CategoryActivity.class)
                                    .putExtra(ParamKeys.CATEGORY_TYPE, 1)
                                    .putExtra("skip_from_main", 4),
                            3001);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from request 3001 is handled; a cancelled picker keeps the current
        // category.
        if (requestCode == 3001 && getActivity().RESULT_OK == resultCode) {
            // A null category clears the category filter, and the label below goes back to 全部分类.
            category = (ProductCategory) data.getExtras().getSerializable(ParamKeys.EXTRA_DATA);
            // The cursor is reset so the new category loads from its first page.
            minRequestId = -1;
            loadData(LoadType.REFRESH);
            if (category != null) {
                rightStateTV.setText(category.getName());
            } else {
                rightStateTV.setText("全部分类");
            }
        }
    }
}
