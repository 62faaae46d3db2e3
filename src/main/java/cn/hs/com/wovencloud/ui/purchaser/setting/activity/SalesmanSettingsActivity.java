/*
 * Lists the seller's current sales staff and lets a user with sales-management permission remove
 * them or go pick new ones. The list is fetched from the employee-list endpoint with is_seller=1
 * on every onResume, and each response rebuilds the layout manager and adapter. The "编辑"/"完成"
 * toggle switches the adapter's menu state, and a swipe-delete posts a cancel-sales request. Both
 * the toolbar back icon and the hardware back key finish any ColleagueMineActivity in the activity
 * stack, start a fresh one, then close this screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.SwipeMenu2SalesmanDeleteAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.ColleagueInfo;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerEmployeeInfo;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenu2DeleteRecyclerView;

import com.app.framework.base.ActivityStack;
import com.app.framework.base.ApiResult;
import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 买手设置 -- 设置销售列表
 */

public class SalesmanSettingsActivity extends BaseSwipeBackActivity {

    /**
     * Null until the first list response arrives, which is why the edit toggle checks it.
     */
    private SwipeMenu2SalesmanDeleteAdapter salesmanAdapter;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    @BindView(R.id.smrvSalesmanAddListView)
    SwipeMenu2DeleteRecyclerView smrvSalesmanAddListView;
    @BindView(R.id.btnAddSalesman)
    TextView btnAddSalesman;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivNavBack;
    /**
     * True means not editing: the next tap on tvCompleteOption enters edit mode.
     */
    private boolean editMode = true;
    /**
     * Replaced by each employee-list response; stays null until the first one arrives.
     */
    private List<ColleagueInfo> salesmanList;

    @Override
    protected int initContentView() {
        return R.layout.activity_salesman_settings;
    }

    @Override
    protected void setToolBar(boolean isBack, String titleStr) {
        super.setToolBar(isBack, "设置销售");
        // Back from the toolbar icon follows the same steps as the back key in onKeyDown.
        ivNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ActivityStack.getInstance().finishActivity(ColleagueMineActivity.class);
                SalesmanSettingsActivity.this.startActivity(new Intent(SalesmanSettingsActivity.this,ColleagueMineActivity.class));
                SalesmanSettingsActivity.this.finish();
            }
        });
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
    protected void initUiAndListener(Bundle savedInstanceState) {


        // A missing permission reads as 0, so the edit and add buttons are hidden unless the
        // stored value is exactly 1. With permission, only the edit label is set; the add button
        // keeps the layout's visibility.
        if (PreferenceHelper.getInstance(this).getInt(ParamKeys.CAN_MANAGE_SALES, 0) != 1) {
            tvCompleteOption.setVisibility(View.GONE);
            btnAddSalesman.setVisibility(View.GONE);
        } else {
            tvCompleteOption.setVisibility(View.VISIBLE);
            tvCompleteOption.setText("编辑");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initUiAndListener means the list is reloaded every
        // time the screen returns to the foreground.
        getDefaultIconId();
    }

    private void getDefaultIconId() {

        ApiRequests.postRequest(ApiManager.getInstance().getEmployeeListUrl())
                .params("user_id", PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params("seller_id", PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params("is_seller", "1")
                .execute(new JsonCallback<SellerEmployeeInfo>(this) {
                    @Override
                    protected void onFailed(int errno, String message, Call call) {

                    }

                    @Override
                    protected void onResult(SellerEmployeeInfo sellerEmployeeInfo, Call call) {
                        // The response's employee list replaces the field and the whole adapter is
                        // rebuilt; onFailed and onRequestError leave whatever was shown before.
                        salesmanList = sellerEmployeeInfo.getEmployee_info();
                        initSalesmanList();
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }


    private void initSalesmanList() {

        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        smrvSalesmanAddListView.setLayoutManager(mLayoutManager);
        salesmanAdapter = new SwipeMenu2SalesmanDeleteAdapter(this, salesmanList);
        smrvSalesmanAddListView.setAdapter(salesmanAdapter);
        // A swipe-delete only posts the cancel request and toasts on success. This listener does
        // not remove the row itself; the list is fetched again on the next onResume.
        salesmanAdapter.setOnItemDeleteListener(new SwipeMenu2SalesmanDeleteAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(View view, final int position, ColleagueInfo colleagueInfo) {


                ApiRequests.postRequest(ApiManager.getInstance().getCancelSalesUrl())
                        .params("user_id", PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.USER_ID))
                        .params("seller_id", PreferenceHelper.getInstance(AppContext.getContext()).getString(ParamKeys.SELLER_ID))
                        .params("employee_user_id", colleagueInfo.getEmployee_user_id())
                        .execute(new JsonCallback<List<ApiResult>>(SalesmanSettingsActivity.this) {
                            @Override
                            protected void onFailed(int errno, String message, Call call) {

                            }

                            @Override
                            protected void onResult(List<ApiResult> applyBuyerInfo, Call call) {
                                Toaster.showSeekBar(SalesmanSettingsActivity.this, "取消销售权限成功");
                            }

                            @Override
                            protected void onRequestError(Call call, Response response, Exception e) {

                            }
                        });
            }
        });

    }


    @OnClick({R.id.tvCompleteOption, R.id.btnAddSalesman})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tvCompleteOption:
                // Entering edit mode needs a loaded list. If salesmanList is still null, the tap
                // falls to the else branch and stays in view mode with "编辑".
                if (editMode && salesmanList != null) {
                    editMode = false;
                    tvCompleteOption.setText("完成");
                    // Menu state 1 is set on entering edit mode and 2 on leaving it.
                    salesmanAdapter.setMenuState(1);
                } else {
                    editMode = true;
                    tvCompleteOption.setText("编辑");
                    // the list may not be loaded yet
                    if (salesmanAdapter != null) {
                        salesmanAdapter.setMenuState(2);
                    }
                }
                break;
            case R.id.btnAddSalesman:
                // Any existing ColleagueMineActivity is finished first, then a new one is started
                // with add_sales_tag 1; this screen is not finished.
                ActivityStack.getInstance().finishActivity(ColleagueMineActivity.class);
                startActivity(new Intent(SalesmanSettingsActivity.this, ColleagueMineActivity.class).putExtra("add_sales_tag", 1));
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the default back handling does not also
        // run after the custom navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ActivityStack.getInstance().finishActivity(ColleagueMineActivity.class);
            startActivity(new Intent(SalesmanSettingsActivity.this,ColleagueMineActivity.class));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
