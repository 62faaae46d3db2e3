/*
 * Shows the employees or contacts the user picked on the previous screen and lets them be swiped
 * away before confirming. The lists come from the intent extras "staff_selected_list" or
 * "contact_selected_list". Whichever list is present sets the mode, with the staff list winning
 * when both are set. The mode picks the title, the visible recycler view, the adapter and the
 * wording of the red-highlighted count. In staff mode a swipe-delete asks the server to cancel
 * that employee's sales role, and the row goes only after success; in contact mode a delete just
 * updates the count. Confirm sends every remaining staff entry to the add-sales endpoint and, on
 * success, closes this screen and ColleagueMineActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerContact;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SwipeMenuContactDeleteAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SwipeMenuSalesmanDeleteAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SalesmanRequest;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuDeleteCustomerRecyclerView;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuDeleteRecyclerView;

import com.app.framework.base.ActivityStack;
import com.app.framework.base.ApiResult;
import com.app.framework.common.AppContextHolder;
import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 买手设置 -- 设置销售 -- 选择新增销售信息展示
 */

public class SalesmanAddActivity extends BaseSwipeBackActivity {
    private static final String TAG = "SalesmanAddActivity";
    /**
     * Created only in staff mode, so it stays null when the screen shows contacts.
     */
    private SwipeMenuSalesmanDeleteAdapter salesmanAdapter;
    /**
     * Created only in contact mode; null in staff mode.
     */
    private SwipeMenuContactDeleteAdapter contactAdapter;
    @BindView(R.id.smrvSalesmanListView)
    SwipeMenuDeleteRecyclerView smrvSalesmanListView;
    @BindView(R.id.smrvContactListView)
    SwipeMenuDeleteCustomerRecyclerView smrvContactListView;
    @BindView(R.id.tvSelectedStaffCount)
    TextView tvSelectedStaffCount;
    /**
     * Non-null only when the caller put "staff_selected_list" in the extras; the staff adapter is
     * built over this same list object, and click() reads it to build the request.
     */
    private List<ColleagueInfo> salesmanList;
    /**
     * Non-null only when "contact_selected_list" was supplied; it is used only when salesmanList
     * is null.
     */
    private List<SellerContact> contactList;


    @Override
    protected int initContentView() {
        return R.layout.activity_salesman_add;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void setToolBar(boolean isBack, String titleStr) {
        // Reads the same two extras as initUiAndListener, so the title follows the same
        // precedence; getExtras() must return a bundle or this throws. If neither list is present,
        // super.setToolBar is not called here at all.
        salesmanList = (List<ColleagueInfo>) getIntent().getExtras().getSerializable("staff_selected_list");
        contactList = (List<SellerContact>) getIntent().getExtras().getSerializable("contact_selected_list");
        if (salesmanList != null) {
            super.setToolBar(isBack, "已选员工");
        } else if (contactList != null) {
            super.setToolBar(isBack, "已选联系人");
        }
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        salesmanList = (List<ColleagueInfo>) getIntent().getExtras().getSerializable("staff_selected_list");
        contactList = (List<SellerContact>) getIntent().getExtras().getSerializable("contact_selected_list");
        if (salesmanList != null) {

            smrvSalesmanListView.setVisibility(View.VISIBLE);
            smrvContactListView.setVisibility(View.GONE);

            CustomLinearLayoutManager mLayoutManager1 = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            smrvSalesmanListView.setLayoutManager(mLayoutManager1);
            salesmanAdapter = new SwipeMenuSalesmanDeleteAdapter(this, salesmanList);
            smrvSalesmanListView.setAdapter(salesmanAdapter);

            // The count text comes from a format resource filled with the noun and the size. The
            // span colours from index 4 up to the last "位", so the formatted string must contain
            // "位" after index 4, or setSpan rejects the range.
            String text = this.getString(R.string.string_selected_staff_value, "员工", salesmanList.size() + "");
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7)), 4, text.lastIndexOf("位"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectedStaffCount.setText(style);

            // Deleting in staff mode goes through the server: the swiped employee's
            // employee_user_id is posted to the cancel-sales endpoint together with the stored
            // user and seller ids.
            salesmanAdapter.setOnItemDeleteListener(new SwipeMenuSalesmanDeleteAdapter.OnItemDeleteListener() {
                @Override
                public void onItemDelete(View view, final int position, ColleagueInfo colleagueInfo) {

                    // The count is rebuilt from salesmanList.size() at the moment the callback
                    // fires, before the request is sent and before removeItem runs.
                    String text = SalesmanAddActivity.this.getString(R.string.string_selected_staff_value, "员工", salesmanList.size() + "");
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SalesmanAddActivity.this, R.color.red_7)), 4, text.lastIndexOf("位"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSelectedStaffCount.setText(style);

                    //根据删除的postion 删除对应的数据
                    //接口请求数据之后再刷新adapter
                    ApiRequests.postRequest(ApiManager.getInstance().getCancelSalesUrl())
                            .params("user_id", PreferenceHelper.getInstance(SalesmanAddActivity.this).getString(ParamKeys.USER_ID))
                            .params("seller_id", PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.SELLER_ID))
                            .params("employee_user_id", colleagueInfo.getEmployee_user_id())
                            .execute(new JsonCallback<List<ApiResult>>(SalesmanAddActivity.this) {
                                @Override
                                protected void onFailed(int errno, String message, Call call) {

                                }

                                @Override
                                protected void onResult(List<ApiResult> applyBuyerInfo, Call call) {
                                    Toaster.showError(SalesmanAddActivity.this, "取消销售权限成功");
                                    salesmanAdapter.removeItem(position);
                                }

                                @Override
                                protected void onRequestError(Call call, Response response, Exception e) {

                                }
                            });

                }
            });
        } else if (contactList != null) {
            smrvSalesmanListView.setVisibility(View.GONE);
            smrvContactListView.setVisibility(View.VISIBLE);

            CustomLinearLayoutManager mLayoutManager1 = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            smrvContactListView.setLayoutManager(mLayoutManager1);
            contactAdapter = new SwipeMenuContactDeleteAdapter(this, contactList);
            smrvContactListView.setAdapter(contactAdapter);

            String text = this.getString(R.string.string_selected_staff_value, "联系人", contactList.size() + "");
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_7)), 4, text.lastIndexOf("位"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectedStaffCount.setText(style);


            // In contact mode no request is made; the adapter reports the remaining size and only
            // the count label changes.
            contactAdapter.setOnItemDeleteListener(new SwipeMenuContactDeleteAdapter.OnItemDeleteListener() {
                @Override
                public void onItemDelete(View view, final int position, SellerContact sellerContact, int size) {
                    String text = SalesmanAddActivity.this.getString(R.string.string_selected_staff_value, "联系人", size + "");
                    SpannableStringBuilder style = new SpannableStringBuilder(text);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SalesmanAddActivity.this, R.color.red_7)), 4, text.lastIndexOf("位"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSelectedStaffCount.setText(style);
                }
            });
        }
    }


    /**
     * Confirm is acted on only in staff mode with at least one entry. In contact mode salesmanList
     * is null, so the user gets the "请选择员工" toast instead.
     */
    @OnClick({R.id.tvConfirmAddSales})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tvConfirmAddSales:
                if (salesmanList != null && salesmanList.size() > 0) {

                    // Each remaining employee becomes a SalesmanRequest carrying only its
                    // employee_user_id as user_id; for two employees, two requests are built in
                    // list order and serialized together by AppContextHolder.toJson.
                    List<SalesmanRequest> salesmanRequests = new ArrayList<>();
                    for (int i = 0; i < salesmanList.size(); i++) {
                        SalesmanRequest salesmanRequest = new SalesmanRequest();
                        salesmanRequest.setUser_id(salesmanList.get(i).getEmployee_user_id());
                        salesmanRequests.add(salesmanRequest);
                    }

                    String applyBuyerInfo = AppContextHolder.toJson(salesmanRequests);

                    Log.i(TAG, "click: " + applyBuyerInfo);

                    ApiRequests.postRequest(ApiManager.getInstance().getAddSalesUrl())
                            .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                            .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                            .params("employee_info", (salesmanRequests == null || salesmanRequests.size() <= 0) ? null : applyBuyerInfo)
                            .execute(new JsonCallback<List<ApiResult>>(this) {
                                @Override
                                protected void onFailed(int errno, String message, Call call) {

                                }

                                @Override
                                protected void onResult(List<ApiResult> applyBuyerInfo, Call call) {
                                    Toaster.showSeekBar(SalesmanAddActivity.this, "新增销售成功");
                                    ActivityStack.getInstance().finishActivity(ColleagueMineActivity.class);
                                    finish();
                                }

                                @Override
                                protected void onRequestError(Call call, Response response, Exception e) {

                                }
                            });
                } else {
                    ToastUtils2.showToast("请选择员工");
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The staff list is cleared after the base class has run its teardown; the contact list is
        // left untouched.
        if (salesmanList != null) {
            salesmanList.clear();
        }
    }


}
