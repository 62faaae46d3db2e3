/*
 * Lists a customer's orders page by page, lets the user tick orders, and assigns part of a payment
 * to the ticked ones. initListener reads the customer and payment ids from the intent, prepares a
 * reusable confirm dialog and starts a refresh. loadPage and requestOrders fill orders, whose
 * positions must match the rows onItemCheck reports. The go-pay button sums the ticked orders into
 * totalAmount and opens the dialog; confirming posts that amount with orderIds and then refreshes
 * the list.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.OrderIdItem;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.finance.adapter.AccountOrderAdapter;
import cn.hs.com.wovencloud.util.DisplayUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.common.AppContextHolder;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.dou361.dialogui.DialogUIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountOrderActivity extends BaseActivity implements AccountOrderAdapter.OnItemCheckListener {


    @BindView(R.id.xrvMyOrderListView)
    XRecyclerView xrvMyOrderListView;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private AccountOrderAdapter adapter;

    /**
     * One-based page number. loadPage moves it before each request, and completeFailedLoad moves
     * it back after a failed load-more.
     */
    private int page = 1;
    private int pageSize = 10;

    private String customerUserId = "";
    private String customerId = "";
    /**
     * Ids of ticked orders in the order they were ticked, sent as JSON under order_id.
     */
    private List<OrderIdItem> orderIds = new ArrayList<>();
    /**
     * All loaded orders in row order, so a row position indexes straight into this list.
     */
    private List<SettleBill> orders = new ArrayList<>();
    private String payId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_order;
    }

    @Override
    public void initListener() {
        setTitle("");
        // These three extras identify the customer whose orders are listed and the payment being
        // assigned; they are sent unchanged in the requests.
        customerUserId = getIntent().getStringExtra("customer_user_id");
        customerId = getIntent().getStringExtra("customer_id");
        payId = getIntent().getStringExtra("pay_id");
        // The dialog content is inflated once here, so etMoney and both buttons exist before the
        // first go-pay click.
        dialogView = View.inflate(this, R.layout.custom_dialog_hexiao, null);
        etMoney = (TextView) dialogView.findViewById(R.id.etMoney);
        tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts the assignment using the amount updateTotal last computed, then closes the
                // dialog while the request runs asynchronously.
                registerHomeWatcher();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Overridden so rows default to the full list width and wrap their own height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext2()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvMyOrderListView.setLayoutManager(layoutManager);
        xrvMyOrderListView.setRefreshProgressStyle(22);
        xrvMyOrderListView.setLoadingMoreProgressStyle(7);
        xrvMyOrderListView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvMyOrderListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvMyOrderListView.setLimitNumberToCallLoadMore(3);
        xrvMyOrderListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadPage(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadPage(LoadType.LOAD_MORE);
            }
        });
        adapter = new AccountOrderAdapter(getContext2());
        xrvMyOrderListView.setAdapter(adapter);
        // refresh() triggers onRefresh, so the first page loads through loadPage with REFRESH.
        xrvMyOrderListView.refresh();
        // Until this runs, the adapter has no listener to report ticks to.
        adapter.setCheckListener(this);
    }

    /**
     * Example: with pages 1 and 2 loaded, a load-more sets page to 3, and a refresh resets it to 1
     * whatever it was.
     */
    private void loadPage(int loadType) {
        if (loadType == LoadType.REFRESH) {
            page = 1;
        } else {
            page++;
        }
        requestOrders(loadType);
    }

    private void requestOrders(final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getCustomerOrderListUrl())
                .params("customer_user_id", customerUserId)
                .params("customer_id", customerId)
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(ParamKeys.PAGE_NUM, page)
                .execute(new JsonCallback<List<SettleBill>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<SettleBill> payBills, Call call) {
                        AccountOrderActivity.this.titleTextColor = payBills.size();
                        // A refresh clears orders and orderIds before appending, so earlier rows
                        // and selections are dropped and positions restart at 0.
                        if (loadType == LoadType.REFRESH) {
                            orders.clear();
                            orderIds.clear();
                        }
                        orders.addAll(payBills);
                        // The adapter receives only the new page plus loadType, and orders grows
                        // by the same rows, so both keep one order.
                        adapter.updateOrders(payBills, loadType);
                        if (loadType == LoadType.REFRESH) {
                            xrvMyOrderListView.refreshComplete();

                        }
                        // Also runs after a refresh, so the list leaves its loading state in
                        // either case.
                        xrvMyOrderListView.loadMoreComplete();

                    }

                    @Override
                    protected void onFail(int state, String msg, Call call) {
                        completeFailedLoad(loadType);
                        // The list state is reset before the base callback does its own failure
                        // handling.
                        super.onFail(state, msg, call);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        completeFailedLoad(loadType);
                        super.onError(call, response, e);
                    }

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }
                });

    }

    // A failed load ends the refresh or load-more, and a failed load-more takes back its page.
    private void completeFailedLoad(int loadType) {
        if (loadType == LoadType.REFRESH) {
            xrvMyOrderListView.refreshComplete();
        } else {
            page--;
        }
        xrvMyOrderListView.loadMoreComplete();
    }

    @Override
    public void onItemCheck(int position, boolean isChecked) {

        SettleBill item = orders.get(position);
        if (isChecked) {
            item.setChoose(true);

            orderIds.add(new OrderIdItem(orders.get(position).getOrder_id()));
        } else {
            item.setChoose(false);
            // rebuild the selected ids so that only the unchecked order's id is dropped
            orderIds.clear();
            for (SettleBill order : orders) {
                if (order.isChoose()) {
                    orderIds.add(new OrderIdItem(order.getOrder_id()));
                }
            }
        }

        if (isAllChecked()) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds getHex_amount of every ticked order with BigDecimal, so decimal amounts add exactly;
     * ticked orders of 10.50 and 2.25 give 12.75. If a ticked order has no amount, it shows a
     * toast, resets totalAmount to zero and returns before the labels change, so onViewClicked
     * will not open the dialog.
     */
    private void updateTotal() {
        totalAmount = new BigDecimal(0);
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).isChoose()) {
                if (TextUtils.isEmpty(orders.get(i).getHex_amount())) {
                    ToastUtils2.showToast("本次核销金额不能为空");
                    totalAmount = new BigDecimal(0);
                    return;
                }
                totalAmount = totalAmount.add(new BigDecimal(orders.get(i).getHex_amount()));
            }
        }
        String strAmount = "核销金额：" + totalAmount;
        // The dialog's etMoney shows the same total that registerHomeWatcher will send.
        etMoney.setText(totalAmount + "");
        // The span starts at 5, the length of the prefix 核销金额：, so only the amount is styled, with
        // size 15 and bcx_red.
        SpannableString spannableString = DisplayUtils.getColorSizeSpan(this, strAmount, 5, strAmount.length(), 15, R.color.bcx_red);
        tvTotal.setText(spannableString);
    }

    /**
     * Also returns true for an empty list, since no order is unticked.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < orders.size(); i++) {
            if (!orders.get(i).isChoose()) {
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.tv_go_pay)
    public void onViewClicked() {
        updateTotal();
        if (!totalAmount.equals(new BigDecimal(0)) && orderIds.size() > 0) {
            // The dialog is built on the first click and reused; later clicks only show it again.
            if (dialog == null) {
                dialog = DialogUIUtils.showCustomAlert(this, dialogView, Gravity.CENTER, true, true).show();
            }
            dialog.show();
        }
    }

    Dialog dialog;
    View dialogView;
    TextView etMoney;
    TextView tv_confirm;
    TextView tv_cancel;

    /**
     * Posts the payment assignment with payId, totalAmount as text, orderIds as JSON and a memo.
     * When the return state is 1, it refreshes the list, which reloads page 1 and clears orders
     * and orderIds.
     */
    public void registerHomeWatcher() {

        ApiRequests.postRequest(ApiManager.getInstance().getPayAssignUrl())
                .params("pay_id", payId)
                .params("assign_amount", totalAmount + "")
                .params("order_id", AppContextHolder.toJson(orderIds))
                .params("memo", "")
                .execute(new JsonCallback<BaseResponse>(this) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse, Call call) {
                        if (1 == baseResponse.getReturnState()) {
                            ToastUtils2.showToast("");
                            xrvMyOrderListView.refresh();
                        } else {
                            ToastUtils2.showToast("");
                        }
                    }

                    @Override
                    protected void onFail(int state, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Written by updateTotal and read by onViewClicked and registerHomeWatcher, so the posted
     * amount is the one computed at the last go-pay click.
     */
    BigDecimal totalAmount = new BigDecimal(0);
}
