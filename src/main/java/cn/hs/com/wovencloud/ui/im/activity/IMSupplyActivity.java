/*
 * Shows the supply items for the seller id stored in preferences as a paged, pull-to-refresh list
 * that can be narrowed by keyword, publish state and product category. Each filter change resets
 * the minSupplyId cursor to -1 and reloads through loadList. loadList posts the page size, seller
 * id, cursor, keyword, state and category serial number. On success the server's min_supply_id
 * becomes the cursor for the next page, and a value of 0 stops further load-more requests.
 * initData builds the list and then calls onLoadData, whose listeners and state popup replace the
 * ones set just before it, while category picks come back through onActivityResult.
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
import cn.hs.com.wovencloud.ui.im.adapter.IMSupplyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMSupplyActivity extends BaseActivity {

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
    @BindView(R.id.imSupplyRV)
    XRecyclerView imSupplyRV;
    @BindView(R.id.llEmptyLayout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;

    /**
     * Receives each page from loadList together with the load type of the request that fetched it.
     */
    private IMSupplyAdapter adapter;

    /**
     * Sent as PAGE_SIZE on every list request and never changed here.
     */
    private int pageSize = 10;
    /**
     * Paging cursor: -1 starts from the first page and leaves MIN_SUPPLY_ID out of the request, 0
     * from the server means there is no further page, and any other value is sent to fetch the
     * next page.
     */
    private int minSupplyId = -1;

    /**
     * This matches the first entry ("全部") of the state popup that onLoadData sets, and it is
     * sent as SUPPLY_STATE on every request.
     */
    private String stateCode = null;
    /**
     * Trimmed text of seekEV taken at search time; a null or empty value leaves KEYWORD out of the
     * request.
     */
    private String searchKeyword;
    /**
     * Set from CategoryActivity's result; null means no CATEGORY_SERIAL_NO filter is sent.
     */
    private ProductCategory category;
    /**
     * Built in initData and rebuilt in onLoadData, and the leftStateTV click opens whichever
     * instance the field holds at that moment.
     */
    private FilterPopup statePopup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_supply;
    }

    @Override
    public void initListener() {
        super.initListener();
        // The second title is the right-hand button that onTitleBarClick handles.
        setTitle("我的供应", "推送记录");
    }

    @Override
    public void initData() {
        super.initData();
        imSupplyRV.setLoadingMoreProgressStyle(22);
        imSupplyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes the next request start from the first page.
                minSupplyId = -1;
                loadList(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means the server reported no more rows, so the spinner is stopped
                // without sending a request.
                if (minSupplyId == 0) {
                    imSupplyRV.loadMoreComplete();
                } else {
                    loadList(LoadType.LOAD_MORE);
                }
            }
        });
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    minSupplyId = -1;
                    searchKeyword = seekEV.getText().toString().trim();
                    loadList(LoadType.REFRESH);
                    KeyboardUtils.getInstance().hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        // This popup, the loading listener and the search listener are all replaced when
        // onLoadData runs at the end of this method, and onLoadData maps the positions to
        // different state values.
        final List<String> names = new ArrayList<>();
        names.add("全部");
        names.add("未发布");
        names.add("已驳回");
        names.add("审核中");
        names.add("已发布");
        statePopup = new FilterPopup(getActivity(), names);
        statePopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String item) {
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
                minSupplyId = -1;
                loadList(LoadType.REFRESH);
                statePopup.dismiss();
            }
        });
        // The DelegateAdapter wraps the single IMSupplyAdapter, which LinearLayoutHelper lays out
        // as a plain vertical list.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);

        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

        imSupplyRV.setLayoutManager(virtualLayoutManager);

        adapter = new IMSupplyAdapter(this, new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
        imSupplyRV.setAdapter(delegateAdapter);
        // onLoadData runs before the first load so its listeners, popup and click handlers are in
        // place; the first request then carries no cursor, keyword or category, and stateCode is
        // still null.
        onLoadData();
        loadList(LoadType.REFRESH);
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition where) {
        super.onTitleBarClick(view, where);
        // Only the right title button is handled here, and it opens the push record list.
        if (where == TitleBarPosition.right) {
            startActivity(new Intent(this, IMSupplyPushActivity.class));
        }
    }

    /**
     * 获取供货列表信息
     */
    private void loadList(int loadType) {
        // Optional parameters are added only when their filter is set, so clearing the keyword and
        // searching again drops KEYWORD from the request.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getImSupplyListUrl());
        request.params(ParamKeys.PAGE_SIZE, pageSize);
        // The seller id is read from preferences again on every request.
        request.params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"));
        if (minSupplyId != -1) {
            request.params(ParamKeys.MIN_SUPPLY_ID, minSupplyId);
        }
        if (!TextUtils.isEmpty(searchKeyword)) {
            request.params(ParamKeys.KEYWORD, searchKeyword);
        }
        // Sent on every request, including when stateCode is null for the all-states entry.
        request.params(ParamKeys.SUPPLY_STATE, stateCode);
        if (category != null) {
            request.params(ParamKeys.CATEGORY_SERIAL_NO, category.getSerial_no());
        }
        // No loading dialog is shown. Failures and errors end both spinners and keep the rows shown.
        request.execute(new JsonCallback<SupplyList>(getActivity()) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onFailure(int code, String message, Call call) {
                imSupplyRV.refreshComplete();
                imSupplyRV.loadMoreComplete();
            }

            @Override
            protected void onSuccess(SupplyList response, Call call) {
                if (loadType == LoadType.REFRESH && (response.getData() == null || response.getData().size() == 0)) {
                    llEmptyLayout.setVisibility(View.VISIBLE);
                    imSupplyRV.setVisibility(View.GONE);
                    tvEmptyView.setText("暂无相关数据，请稍候再试");
                }
                if (response.getData() != null && response.getData().size() >= 0) {
                    llEmptyLayout.setVisibility(View.GONE);
                    imSupplyRV.setVisibility(View.VISIBLE);
                    // The reply's min_supply_id becomes the next cursor: if it is 57, the next
                    // load-more sends MIN_SUPPLY_ID 57; if it is 0, onLoadMore stops without a
                    // request.
                    minSupplyId = response.getMin_supply_id();
                    adapter.addSupplyItems(response.getData(), loadType);
                    imSupplyRV.refreshComplete();
                    imSupplyRV.loadMoreComplete();
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                imSupplyRV.refreshComplete();
                imSupplyRV.loadMoreComplete();
            }
        });
    }

    /**
     * stateValues[i] is the SUPPLY_STATE value sent for the name at stateNames[i]; index 0 maps to
     * null.
     */
    private List<String> stateNames;
    private String[] stateValues;

    @Override
    public void onLoadData() {
        super.onLoadData();
        imSupplyRV.setLoadingMoreProgressStyle(22);
        // Replaces the loading listener set in initData with one that does the same resets but
        // passes numeric load types.
        imSupplyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                minSupplyId = -1;
                loadList(0);
            }

            @Override
            public void onLoadMore() {
                if (minSupplyId == 0) {
                    imSupplyRV.loadMoreComplete();
                } else {
                    loadList(1);
                }
            }
        });
        stateNames = new ArrayList<>();
        if (stateNames.size() == 0) {
            stateNames.add("全部");
            stateNames.add("未发布");
            stateNames.add("已驳回");
            stateNames.add("审核中");
            stateNames.add("已发布");

            stateValues = new String[]{null, "0", "1", "2", "4"};
        }
        statePopup = new FilterPopup(this, stateNames);
        statePopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String item) {
                // Example: picking position 2 (已驳回) sets stateCode to "1", shows that name on
                // leftStateTV and reloads from the first page.
                stateCode = stateValues[position];
                leftStateTV.setText(stateNames.get(position));
                minSupplyId = -1;
                loadList(LoadType.REFRESH);
                statePopup.dismiss();
            }
        });
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    minSupplyId = -1;
                    searchKeyword = seekEV.getText().toString().trim();
                    loadList(LoadType.REFRESH);
                    registerBus();
                    return true;
                }
                return false;
            }
        });
        // The search icon runs the same search as the keyboard's search action: new keyword,
        // cursor reset, refresh.
        seekIV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                minSupplyId = -1;
                searchKeyword = seekEV.getText().toString().trim();
                loadList(LoadType.REFRESH);
            }
        });
        // Reads statePopup only when clicked, so it opens the popup built in this method.
        leftStateTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                statePopup.showPopup(view);
            }
        });
        rightStateTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Request code 3001 is the one onActivityResult matches to apply the chosen
                // category.
                startActivityForResult(
                        new Intent(getActivity(), CategoryActivity.class)
                                .putExtra(ParamKeys.CATEGORY_MODE, 1)
                                .putExtra("skip_from_main", 1),
                        3001);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择分类
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            // A null category means all categories; either way the list reloads from the first
            // page and the label shows the category name or 全部分类.
            category = (ProductCategory) data.getExtras().get(ParamKeys.CATEGORY);
            minSupplyId = -1;
            loadList(0);
            if (category != null) {
                rightStateTV.setText(category.getName());
            } else {
                rightStateTV.setText("全部分类");
            }
        }
    }
}
