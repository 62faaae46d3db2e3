package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.CompanyOrderBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.CompanyOrderHeadAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.CompanyOrderResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.EmployeeResponse;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 公司订单
 */
public class CompanyOrderActivity extends BaseActivity {

    //搜索
    @BindView(R.id.seekIV)
    ImageView seekIV;
    //搜索
    @BindView(R.id.seekEV)
    EditText seekEV;

    @BindView(R.id.scanIV)
    ImageView scanIV;

    @BindView(R.id.companyOrderRV)
    XRecyclerView companyOrderRV;

    //切换员工
    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    //切换状态
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;

    // 员工
    private EmployeeResponse employeeData;
    /**
     * null means all salespeople; loadOrders sends an employee id only when this is set.
     */
    private EmployeeResponse.Employee selectedEmployee;
    private List<String> employeeNames;
    //适配器
    private DelegateAdapter delegateAdapter;
    private String keyword;


    // 状态
    private FilterPopup stateMenu;
    /**
     * stateLabels and stateCodes are parallel arrays: the popup position indexes both, so they
     * must keep the same length and order.
     */
    private final String[] stateLabels = new String[]{"全部", "未处理", "待确认", "待发货", "待收货", "已完成", "已取消", "已过期"};
    private final int[] stateCodes = new int[]{0, 1, 2, 3, 4, 5, 6, 7};
    /**
     * 0 means all orders; loadOrders leaves the status parameter out when it is 0, so code 0 must
     * stay first and mean no filter.
     */
    private int stateCode;
    // 销售员
    private FilterPopup employeeMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_order;
    }

    @Override
    public void initListener() {
        setTitle("公司订单");

        leftStateTV.setText("全部销售员");
        rightStateTV.setText("全部订单");

        //创建VirtualLayoutManager对象
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        //创建DelegateAdapter对象
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        companyOrderRV.setLayoutManager(layoutManager);
        companyOrderRV.setAdapter(delegateAdapter);

        // The first page is requested before the filter popups exist; later filter selections
        // reset paging and refresh again.
        loadOrders(LoadType.REFRESH);

        initStateMenu();

        seekIV.setOnClickListener(new OrderClickListener());
        scanIV.setOnClickListener(new OrderClickListener());

        leftStateTV.setOnClickListener(new OrderClickListener());
        rightStateTV.setOnClickListener(new OrderClickListener());
    }


    /**
     * 初始化销售员和订单状态筛选
     */
    private void initStateMenu() {
        //销售员
        employeeNames = new ArrayList<>();
        // Fills employeeNames asynchronously; until the response arrives employeeMenu stays null
        // and tapping the salesperson label opens no menu.
        this.registerHomeWatcher();

        //状态
        List<String> states = new ArrayList<>();
        for (int i = 0; i < stateLabels.length; i++) {
            states.add(stateLabels[i]);
        }
        stateMenu = new FilterPopup(getActivity(), states);
        stateMenu.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String item) {
                // position comes from the popup built from stateLabels, so it is a valid index
                // into stateCodes as long as the two arrays stay parallel.
                stateCode = stateCodes[position];
                rightStateTV.setText(stateLabels[position]);

                // Any filter change restarts at page 1 with a zero loaded count, otherwise the
                // next load would append pages of the old filter.
                defaultPage = 1;
                pageState = 0;
                loadOrders(LoadType.REFRESH);
                stateMenu.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        companyOrderRV.setLoadingMoreProgressStyle(22);

        companyOrderRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                defaultPage = 1;
                pageState = 0;
                // Pull-to-refresh drops the search keyword, while the status and salesperson
                // filters stay as they are.
                keyword = null;
                loadOrders(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {

                // pageState counts orders loaded so far and titleTextColor holds the total record
                // count from the last response; with 20 loaded of 20 total no further request is
                // made.
                if (pageState >= titleTextColor) {
                    companyOrderRV.loadMoreComplete();
                } else {
                    loadOrders(LoadType.LOAD_MORE);
                }
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    defaultPage = 1;
                    pageState = 0;
                    // Empty input leaves keyword as an empty string, which loadOrders treats the
                    // same as no keyword.
                    keyword = seekEV.getText().toString().trim() + "";
                    loadOrders(LoadType.REFRESH);

                    registerBus();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Requests one page of company orders with the current filters. defaultPage advances only on
     * success, so after an error the next load asks for the same page again. REFRESH resets the
     * adapter list before the new page is added.
     */
    private void loadOrders(final int loadType) {

        HttpParams params = new HttpParams();
        params.put(ParamKeys.SELLER_ID, PreferenceHelper.with(getActivity()).getString(ParamKeys.SELLER_ID));
        params.put(ParamKeys.PAGE_INDEX, defaultPage);
        // retryCount is sent as the page size.
        params.put(ParamKeys.PAGE_SIZE, retryCount);
        if (stateCode != 0) {
            params.put(ParamKeys.ORDER_STATUS, stateCode);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.SEARCH_KEY, keyword);
        }
        if (selectedEmployee != null) {
            params.put(ParamKeys.EMPLOYEE_USER_ID, selectedEmployee.getEmployee_user_id());
        }

        ApiRequests.postRequest(ApiManager.getInstance().getCompanyOrdersUrl())
                .params(params)
                .execute(new JsonCallback<CompanyOrderResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(CompanyOrderResponse result, Call call) {

                        // Advanced first so the next LOAD_MORE asks for the following page.
                        defaultPage++;
                        if (loadType == LoadType.REFRESH) {
                            delegateAdapter.clear();
                            delegateAdapter.notifyDataSetChanged();
                        }
                        // The total is re-read on every page, so onLoadMore compares against the
                        // latest count.
                        titleTextColor = result.getRecordcount();
                        // Each order adds two adapters, a head and then a body; an empty data list
                        // adds nothing.
                        pageState += result.getData().size();
                        for (int i = 0; i < result.getData().size(); i++) {
                            //添加Adapter
                            delegateAdapter.addAdapter(
                                    new CompanyOrderHeadAdapter(CompanyOrderActivity.this, new LinearLayoutHelper(), result.getData().get(i)));
                            delegateAdapter.addAdapter(
                                    new CompanyOrderBodyAdapter(CompanyOrderActivity.this, new LinearLayoutHelper(), result.getData().get(i).getGoods_info(), result.getData().get(i), result.getData().get(i).getIs_guarantee()));
                        }
                        companyOrderRV.loadMoreComplete();
                        companyOrderRV.refreshComplete();
                    }

                    // Errors and failures leave page number, loaded count and list unchanged; the
                    // message is shown and both indicators are ended.
                    @Override
                    protected void onError(int code, String message, Call call) {
                        super.onError(code, message, call);
                        companyOrderRV.loadMoreComplete();
                        companyOrderRV.refreshComplete();
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                        super.onFailure(call, response, e);
                        companyOrderRV.loadMoreComplete();
                        companyOrderRV.refreshComplete();
                    }
                });
    }

    // 获取销售员列表并初始化销售员筛选
    public void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getEmployeesUrl())
                .params(ParamKeys.EMPLOYEE_QUERY_TYPE, 1)
                .params(ParamKeys.SELLER_ID, PreferenceHelper.with(getContext2()).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<EmployeeResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(EmployeeResponse result, Call call) {
                        employeeData = result;
                        // The "all" entry must stay at index 0; the selection handler relies on
                        // this one-position offset.
                        employeeNames.add("全部销售员");
                        for (int i = 0; i < result.getEmployee_info().size(); i++) {
                            employeeNames.add(result.getEmployee_info().get(i).getUser_name());
                        }
                        employeeMenu = new FilterPopup(getActivity(), employeeNames);
                        employeeMenu.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
                            @Override
                            public void onFilterSelected(int position, String item) {
                                if (employeeData != null) {
                                    if (position == 0) {
                                        selectedEmployee = null;
                                        leftStateTV.setText("全部销售员");
                                    } else {
                                        // Position n maps to employee n-1 because position 0 is
                                        // the "all" entry.
                                        selectedEmployee = employeeData.getEmployee_info().get(position - 1);
                                        leftStateTV.setText(selectedEmployee.getUser_name());
                                    }
                                    defaultPage = 1;
                                    pageState = 0;
                                    loadOrders(LoadType.REFRESH);
                                    employeeMenu.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    protected void onError(int code, String message, Call call) {
                    }

                    @Override
                    protected boolean shouldShowLoading() {
                        return false;
                    }

                    @Override
                    protected void onFailure(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * 监听点击
     */
    public class OrderClickListener extends SafeClickListener {

        @Override
        protected void onViewClick(View view) {
            switch (view.getId()) {
                case R.id.seekIV:
                    showLongToast("搜索");

                    defaultPage = 1;
                    pageState = 0;
                    keyword = seekEV.getText().toString().trim() + "";
                    loadOrders(LoadType.REFRESH);
                    break;
                case R.id.scanIV:
                    showLongToast("扫描");
                    break;
                case R.id.leftStateTV:
                    showLongToast("销售员");
                    if (employeeMenu != null) {
                        employeeMenu.show(view);
                    }
                    // This toast also appears before the employee request completes, since the
                    // list is empty until then.
                    if (employeeNames.size() == 0) {
                        showToast("暂无销售员");
                    }
                    break;
                case R.id.rightStateTV:
                    showLongToast("订单状态");
                    stateMenu.show(view);
                    break;
            }
        }
    }

}
