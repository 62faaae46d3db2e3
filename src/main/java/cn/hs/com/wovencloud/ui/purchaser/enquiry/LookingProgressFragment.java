/*
 * Shows a paged, pull-to-refresh list of purchase requests that can be narrowed by keyword, status
 * and product category. Every filter change, the refresh gesture and each onResume reset the
 * paging cursor lastRequestId to -1 and reload from the start. loadData sends only the filters
 * that are set; a successful response stores the new cursor and hands the items to the adapter
 * with the load type. The category filter comes back through onActivityResult from
 * CategoryActivity, and the status filter from a popup list.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.PurchaseBuyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestPage;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import cn.hs.com.wovencloud.util.KeyboardUtils;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LookingProgressFragment extends BaseFragment {

    @BindView(R.id.advisory)
    DragFloatActionButton advisory;
    @BindView(R.id.buyRV)
    XRecyclerView buyRV;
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
    private PurchaseBuyAdapter buyAdapter;
    private FilterPopup statusFilter;
    /**
     * Items requested per page; sent with every request.
     */
    private int pageSize = 10;
    /**
     * Paging cursor: -1 means start over and send no request id; after a response it holds that
     * response's min request id, and 0 makes load-more stop without a request.
     */
    private int lastRequestId = -1;
    /**
     * Null or empty means no keyword filter is sent.
     */
    private String keyword;
    /**
     * Status code sent to the server; null for the first popup entry, so no status filter is sent.
     */
    private String statusValue;
    /**
     * Null means no category filter is sent.
     */
    private ProductCategory categoryFilter;
    private int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.purchase_buy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onShow();
    }

    @Override
    public void onShow() {
        seekEV.setHint("请输入关键字或求购单号");
        buyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        buyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));
        buyRV.setRefreshProgressStyle(22);
        buyRV.setLoadingMoreProgressStyle(7);
        buyRV.setArrowImageView(R.drawable.iconfont_downgrey);
        buyRV.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        buyRV.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        buyRV.setLimitNumberToCallLoadMore(2);
        buyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes a refresh fetch the first page instead of continuing
                // from the last one.
                lastRequestId = -1;
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means nothing more to load, so the footer is closed without
                // another request.
                if (lastRequestId == 0) {
                    buyRV.loadMoreComplete();
                } else {
                    loadData(LoadType.LOAD_MORE);
                }
            }
        });
        buyRV.refresh();

        buyAdapter = new PurchaseBuyAdapter(getContext());
        buyRV.setAdapter(buyAdapter);

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lastRequestId = -1;
                    keyword = seekEV.getText().toString().trim();
                    loadData(LoadType.REFRESH);
                    KeyboardUtils.getInstance().hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });
        final List<String> statusNames = new ArrayList<>();
        statusNames.add("全部");
        statusNames.add("未发布");
        statusNames.add("已驳回");
        statusNames.add("审核中");
        statusNames.add("已发布");
        statusNames.add("已结束");
        statusFilter = new FilterPopup(getActivity(), statusNames);
        statusFilter.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String name) {
                // Popup positions map to the status codes sent to the server, e.g. position 4
                // (已发布) sends 4 and position 5 sends 8; position 0 clears the filter.
                if (position == 0) {
                    statusValue = null;
                } else if (position == 1) {
                    statusValue = "0";
                } else if (position == 2) {
                    statusValue = "1";
                } else if (position == 3) {
                    statusValue = "2";
                } else if (position == 4) {
                    statusValue = "4";
                } else if (position == 5) {
                    statusValue = "8";
                }
                leftStateTV.setText(statusNames.get(position));
                lastRequestId = -1;
                loadData(LoadType.REFRESH);
                statusFilter.dismiss();
            }
        });
        advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMHelper.getInstance().openSupplierGroupChat();
            }
        });
        seekIV.setOnClickListener(new ClickHandler());
        scanIV.setOnClickListener(new ClickHandler());
        leftStateTV.setOnClickListener(new ClickHandler());
        rightStateTV.setOnClickListener(new ClickHandler());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from other screens such
        // as the category picker.
        lastRequestId = -1;
        loadData(LoadType.REFRESH);
    }

    private void loadData(final int loadType) {
        // Each request is built fresh and carries only the filters that are set; e.g. keyword abc
        // with no status, no category and cursor -1 sends just the page size and the keyword.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getApiUrl());
        request.params(ParamKeys.pageSizeKey, pageSize);
        if (categoryFilter != null) {
            request.params(ParamKeys.serialNoKey, categoryFilter.getSerial_no());
        }
        if (lastRequestId != -1) {
            request.params(ParamKeys.requestIdKey, lastRequestId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            request.params(ParamKeys.keywordKey, keyword);
        }
        if (!TextUtils.isEmpty(statusValue)) {
            request.params(ParamKeys.statusKey, statusValue);
        }
        request.execute(new JsonCallback<RequestPage>(getActivity()) {

            @Override
            protected void onSuccess(RequestPage result, Call call) {
                // The response may arrive after the fragment is detached; isAdded keeps it from
                // touching views then.
                if (isAdded()) {
                    // Stored before the data check, so a response without items still moves the
                    // cursor.
                    lastRequestId = result.getMin_request_id();
                    if (result.getData() != null) {
                        // loadType is passed through so the adapter knows whether the page came
                        // from a refresh or a load-more.
                        buyAdapter.setData(result.getData(), loadType);
                    }
                    // Both indicators are closed because the same method serves refresh and
                    // load-more.
                    buyRV.refreshComplete();
                    buyRV.loadMoreComplete();
                }
            }

            @Override
            protected void onError(int retCode, String msg, Call call) {
                // Server error messages are shown as a toast; transport failures show a fixed
                // message instead.
                finishLoading(msg);
            }

            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {
                finishLoading("加载失败");
            }
        });
    }

    private void finishLoading(String msg) {
        // Same detached check as onSuccess, since error callbacks can also arrive late.
        if (!isAdded()) {
            return;
        }
        buyRV.refreshComplete();
        buyRV.loadMoreComplete();
        // An empty message closes the spinners without a toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code used when opening CategoryActivity from the category label.
        if (requestCode == 3001) {
            if (resultCode == getActivity().RESULT_OK) {
                categoryFilter = (ProductCategory) data.getExtras().getSerializable(ParamKeys.categoryKey);
                lastRequestId = -1;
                loadData(LoadType.REFRESH);
                // A null category returned by the picker clears the filter and restores the
                // all-categories label.
                if (categoryFilter != null) {
                    rightStateTV.setText(categoryFilter.getName());
                } else {
                    rightStateTV.setText("全部分类");
                }
            }
        }
    }

    /**
     * Shared click handler; each view gets its own instance, and the switch on view id picks the
     * action.
     */
    public class ClickHandler extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.seekIV:
                    // The search icon does the same as the keyboard search action.
                    lastRequestId = -1;
                    keyword = seekEV.getText().toString().trim();
                    loadData(LoadType.REFRESH);
                    break;
                case R.id.leftStateTV:
                    statusFilter.show(v);
                    break;
                case R.id.rightStateTV:
                    // The category picker is opened for result so onActivityResult can apply the
                    // chosen category.
                    startActivityForResult(new Intent(getActivity(), CategoryActivity.class)
                                    .putExtra(ParamKeys.categoryTypeKey, 1)
                                    .putExtra("skip_from_main", 4),
                            3001);
                    break;
            }
        }
    }

}
