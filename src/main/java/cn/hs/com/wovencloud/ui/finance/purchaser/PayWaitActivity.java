/*
 * Shows a list of orders grouped by month, with the layout set by the user's role. The user can
 * tick bills, see the ticked amounts totalled, and pass them to the online payment screen.
 * initListener reads the intent extras and the stored role and sets up the header. onResume resets
 * to page 1 and calls registerHomeWatcher. Its success handler merges the groups, flattens them
 * into orderItems, maps each order id to its goods and rebuilds the adapter. A selection lives
 * both in each SettleBill's choose flag and in selectedItems; onCheckChange and selectAllItems
 * update both, and updateTotalAmount then recomputes the total from the flags.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.FinanceListResponse;
import cn.hs.com.wovencloud.data.model.PayRecordPage;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.finance.adapter.PayWaitAdapter;
import cn.hs.com.wovencloud.ui.pay.alipay.online.AliPayOnlineActivity;
import cn.hs.com.wovencloud.util.DisplayUtils;
import com.app.framework.utils.log.LogUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 待付款订单页面
 */
public class PayWaitActivity extends BaseActivity implements PayWaitAdapter.OnCheckChangeListener, PayWaitAdapter.OnArrowClickListener {

    @BindView(R.id.layout_content)
    LinearLayout activityRootView;
    @BindView(R.id.tv_hexiao)
    TextView tvHexiao;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.layout_supply)
    LinearLayout layout_supply;
    @BindView(R.id.layout_purchaser)
    LinearLayout layout_purchaser;
    @BindView(R.id.accountIconIV)
    CircleView accountIconIV;
    @BindView(R.id.iv_purchaser)
    CircleView surrlyIV;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_purchaser_company)
    TextView tvpurchaserCompany;
    @BindView(R.id.tv_total_money)
    TextView tvTotalmoney;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitpay;
    @BindView(R.id.tv_wait_get)
    TextView tvWaitget;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.listView)
    ExpandableListView exListview;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;


    /**
     * Read from preferences in initListener with a default of -1. Only 0 selects the purchaser
     * layout and the pay-wait URL; every other value, including -1, gets the customer-order layout
     * and URL.
     */
    private int userRole = 0; // 用户角色
    private String customerUserId = ""; // 客户userId
    private String customerId = "";// 客户cusId
    private PayWaitAdapter payWaitAdapter;

    private List<PayRecordPage.PayMonthRecord> orderGroups = new ArrayList<>();
    private FinanceListResponse.FinanceRecord payableResponse;

    /**
     * Taken from the "payorder" extra. Only for role 0 does a value of 1 show the pay bar; it is
     * also handed to the adapter on every rebuild.
     */
    private int payOrder = 0; // 为1时显示付款栏
    /**
     * Bills currently ticked, sent as the payment payload. Each entry should have its choose flag
     * set, so it is only changed alongside setChoose.
     */
    private List<SettleBill> selectedItems = new ArrayList<>(); // 选择的item
    /**
     * True only while onCheckChange sets the select-all box itself. The box's listener then
     * returns at once, so that sync does not re-tick or clear every bill.
     */
    private boolean syncingCheckAll = false;
    /**
     * Every bill of every month group, in group order. The adapter is built on this list, and
     * onCheckChange resolves its index argument against it.
     */
    private List<SettleBill> orderItems = new ArrayList<>();
    /**
     * Order id to goods lines for the adapter. It is never cleared, so entries pile up across
     * loads, and a repeated order id overwrites the earlier entry.
     */
    private Map<String, List<SettleBill.SettleGoods>> orderInfoMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_wait;
    }

    @Override
    public void initListener() {
        // All four extras are read fresh each time initListener runs; the ids are sent as request
        // parameters on every load.
        payOrder = getIntent().getIntExtra("payorder", 0);
        customerUserId = getIntent().getStringExtra("customer_user_id");
        customerId = getIntent().getStringExtra("customer_id");
        payableResponse = (FinanceListResponse.FinanceRecord) getIntent().getSerializableExtra("payableResponse");
        userRole = PreferenceHelper.getInstance(Core.getInstance().getContext()).getInt(ParamKeys.USER_ROLE, -1);
        tvPrice.setVisibility(View.GONE);
        if (userRole == 0) { // 采购商看到的供应商页面
            tvHexiao.setVisibility(View.GONE);
            if (1 == payOrder) {
                setTitle(payableResponse.getSeller_name());
                layoutPay.setVisibility(View.VISIBLE);
            } else {
                setTitle("待付款订单");
                layoutPay.setVisibility(View.GONE);
                // With the pay bar hidden, the list's bottom margin is zeroed so it reaches the
                // bottom of the screen.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exListview.getLayoutParams();
                layoutParams.bottomMargin = 0;
                exListview.setLayoutParams(layoutParams);
            }
            layout_supply.setVisibility(View.GONE);
            layout_purchaser.setVisibility(View.VISIBLE);
        } else {//供应商角色看到的采购商页面
            setTitle("客户订单");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exListview.getLayoutParams();
            // In the supplier view the list keeps a 42dp bottom margin, converted to pixels for
            // this device.
            layoutParams.bottomMargin = DisplayUtils.dp2px(this, 42.0F);
            exListview.setLayoutParams(layoutParams);
            layoutPay.setVisibility(View.GONE);
            layout_supply.setVisibility(View.VISIBLE);
            layout_purchaser.setVisibility(View.GONE);
        }

        // Runs for every role, so the "payableResponse" extra must be present or this dereference
        // fails.
        ImageLoader.getInstance().loadImage(this, accountIconIV, payableResponse.getSeller_logo_url());
        tvCompany.setText(payableResponse.getSeller_name());


        // When onCheckChange calls setChecked, only the box's state follows and no bill changes.
        cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncingCheckAll) return;
                selectAllItems(isChecked, orderItems);
            }
        });

    }

    /**
     * The most recent page response, replaced on each successful load.
     */
    PayRecordPage orderPage = null;

    /**
     * Posts one page request to the URL chosen by role, sending retryCount as the page size and
     * defaultPage as the page number. All list state changes happen in onSuccess; the failure and
     * error callbacks leave the screen as it is.
     */
    public void registerHomeWatcher() {
        (userRole == 0 ? ApiRequests.postRequest(ApiManager.getInstance().getPayWaitOrderListUrl())
                : ApiRequests.postRequest(ApiManager.getInstance().getCustomerOrderListUrl()))
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_NO, defaultPage)
                .params(ParamKeys.CUSTOMER_ID, customerId)
                .params(ParamKeys.CUSTOMER_USER_ID, customerUserId)
                .execute(new JsonCallback<PayRecordPage>(this) {
            @Override
            protected void onFailure(int code, String msg, Call call) {

            }

            @Override
            protected void onSuccess(PayRecordPage response, Call call) {
                orderPage = response;
                int count = response.getData().size();
                // An empty first page changes nothing, so the previous list stays on screen. Any
                // non-empty page, or any page after the first, goes on to be merged.
                if (count != 0 || defaultPage != 1) {
                    // A short page after the first, e.g. 4 items when the page size is 10 on page
                    // 2, shows the end-of-list toast but is still appended. A non-empty page 1
                    // instead clears the groups and selections first, so a reload replaces the
                    // list rather than growing it.
                    if ((count < retryCount && defaultPage > 1) || response.getData() == null) {
                        Toast.makeText(getApplicationContext(), "我是有底线的", Toast.LENGTH_SHORT).show();
                    } else if ((count != 0 && defaultPage == 1)) {
                        orderGroups.clear();
                        selectedItems.clear();
                    }

                    // Only role 1 fills in the amount summary; role 0 leaves those fields
                    // untouched.
                    if (1 == userRole) {
                        tvTotalmoney.setText("¥" + response.getAmount_data().getAmount());
                        tvWaitpay.setText("¥" + response.getAmount_data().getExpense());
                        tvWaitget.setText("¥" + response.getAmount_data().getIncome());
                    }
                    orderGroups.addAll(response.getData());
                    // orderItems is rebuilt from all accumulated groups on every load, so its
                    // indices always follow the current orderGroups order.
                    orderItems.clear();
                    for (int t = 0; t < orderGroups.size(); t++) {
                        orderItems.addAll(orderGroups.get(t).getData());
                    }

                    for (int c = 0; c < orderItems.size(); c++) {
                        orderInfoMap.put(orderItems.get(c).getOrder_id(), orderItems.get(c).getOrder_info());
                    }

                    // A new adapter is built on each load, so every group starts collapsed again.
                    initListView();
                    updateTotalAmount();
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always reloads page 1, which by the rule in onSuccess replaces
        // the list rather than appending to it.
        defaultPage = 1;
        registerHomeWatcher();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckChange(int i, boolean chsecked) {
        if (orderItems == null || orderInfoMap == null) return;
        SettleBill item = orderItems.get(i);
        if (chsecked) {
            item.setChoose(true);
            selectedItems.add(item);
        } else {
            selectedItems.remove(item);
            item.setChoose(false);
        }

        // The guard must be set before setChecked. Without it the box's listener would call
        // selectAllItems and overwrite every bill's choice.
        syncingCheckAll = true;
        if (isAllChecked()) {
            cbCheck.setChecked(true);
        } else {
            cbCheck.setChecked(false);
        }
        syncingCheckAll = false;
        payWaitAdapter.resetMonths();
        updateTotalAmount();
    }

    /**
     * Returns false at the first unticked bill in any group. It returns true when all bills are
     * ticked, and also when there are no groups or the groups are empty.
     */
    private boolean isAllChecked() {
        boolean flag = false;
        for (int j = 0; j < orderGroups.size(); j++) {
            for (int k = 0; k < orderGroups.get(j).getData().size(); k++) {
                if (!orderGroups.get(j).getData().get(k).isChoose()) {
                    return flag;
                }
            }
        }
        flag = true;
        return flag;
    }

    /**
     * The sum of the ticked amounts. It is rebuilt from zero each time and also sent as the pay
     * amount.
     */
    BigDecimal totalAmount = new BigDecimal(0);

    private void updateTotalAmount() {
        totalAmount = new BigDecimal(0);
        // Sums from the choose flags, not from selectedItems, so the figure follows what each bill
        // reports.
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).isChoose()) {
                totalAmount = totalAmount.add(new BigDecimal(orderItems.get(i).getAmount()));
            }
        }
        String str = "已选: ¥" + totalAmount;
        // The span is applied from index 3 to the end of the string, which covers the space, the
        // currency sign and the amount.
        SpannableString ss = DisplayUtils.getSizeColorSpan(this, str, 3, str.length(), 15, R.color.bcx_red);
        tvTotal.setText(ss);
    }

    @Override
    public void onArrowClick(int i, boolean convert, String orderId) {
        if (convert) {
            exListview.expandGroup(i);
        } else {
            exListview.collapseGroup(i);
        }
    }

    // 初始化订单列表
    private void initListView() {
        // The list takes focus only if no child wants it, so focusable children in the rows, such
        // as checkboxes, get it first.
        exListview.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        payWaitAdapter = new PayWaitAdapter(orderItems, orderInfoMap, this, payOrder);
        payWaitAdapter.setArrowClickListener(this);
        payWaitAdapter.setCheckChangeListener(this);
        // The default group indicator is removed; expand and collapse go through the adapter's
        // arrow callback instead.
        exListview.setGroupIndicator(null);
        exListview.setAdapter(payWaitAdapter);
        for (int i = 0; i < payWaitAdapter.getGroupCount(); i++) {
            exListview.collapseGroup(i);
        }
        // The scroll listener only logs the first visible position and its top offset; it changes
        // no state.
        exListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisableItem, int visableItems, int totalItems) {
                int fistVisiablePosition = view.getFirstVisiblePosition();
                View firstView = view.getChildAt(firstVisableItem);
                LogUtils.debug("childCount=" + view.getChildCount());
                int top = -1;
                if (firstView != null) {
                    top = firstView.getTop();
                }
                LogUtils.debug("firstVisiableItem=" + firstVisableItem + ",fistVisiablePosition=" + fistVisiablePosition + ",firstView=" + firstView + ",top=" + top);

            }
        });
    }

    /**
     * Sets the flag on every given bill, then rebuilds their place in selectedItems. For example,
     * with 3 bills and 1 already selected, ticking all removes that one and then adds all 3,
     * leaving 3 entries rather than 4.
     */
    public void selectAllItems(boolean flag, List<SettleBill> items) {
        for (int z = 0; z < items.size(); z++) {
            items.get(z).setChoose(flag);
        }
        // 先移除再添加，避免重复，取消全选时不保留
        selectedItems.removeAll(items);
        if (flag) {
            selectedItems.addAll(items);
        }
        payWaitAdapter.resetMonths();
        updateTotalAmount();
    }


    @OnClick(R.id.tv_go_pay)
    public void onViewClicked() {
        if (selectedItems.size() > 1) {
            int is_guarantee = selectedItems.get(0).getIs_guarantee(); // 用来判断是否是同一类订单
            for (int j = 1; j < selectedItems.size(); j++) {
                if (is_guarantee != selectedItems.get(j).getIs_guarantee()) {
                    ToastUtils2.showToast("担保订单和非担保订单不能同时支付!");
                    return;
                }
            }
        }
        if (selectedItems.size() > 0) {
            startActivity(new Intent(this, AliPayOnlineActivity.class)
                    .putExtra("pay_amount", totalAmount + "")
                    .putExtra("payResponse", (Serializable) selectedItems)
            );
            finish();
        } else {
            ToastUtils2.showToast("选择一个订单进行付款");
        }
    }


}
