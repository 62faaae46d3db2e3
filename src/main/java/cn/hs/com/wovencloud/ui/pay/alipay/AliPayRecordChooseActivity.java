/*
 * Lets the purchaser pick one offline payment record and return it to the calling screen. The
 * incoming "select_pos" marks which record shows as checked when the list loads. The "完成" title
 * button returns the adapter's selected record as the "record_remark_selected" extra with
 * RESULT_OK. The list is fetched whole with the stored purchaser and supplier ids, without paging
 * parameters.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.PayRecord2;
import cn.hs.com.wovencloud.ui.pay.alipay.adapter.AliPayBillsRecordAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;

import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 线下付款可选择的付款信息
 */

public class AliPayRecordChooseActivity extends BaseSwipeBackActivity {
    @BindView(R.id.xrAliPayRecordList)
    XRecyclerView xrAliPayRecordList;
    private AliPayBillsRecordAdapter adapter;
    /**
     * Position passed in by the caller, -1 when absent; position 0 is treated like no selection
     * when the list loads.
     */
    private int selectPos;

    @Override
    protected int initContentView() {
        return R.layout.activity_ali_pay_record_choose;
    }

    @Override
    protected void setToolBar(boolean isBack, String centerTxt, String rightTxt) {
        // Title and right text are fixed; the passed values are ignored.
        super.setToolBar(isBack, "选择支付宝付款记录", "完成");
    }

    @Override
    protected String isSHowRightTitle() {
        return "完成";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The default of -1 means no record starts checked, since no list index equals -1.
        selectPos = getIntent().getIntExtra("select_pos", -1);
        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightForbiddenClick() {
            }

            @Override
            public void onRightClick() {
                // With nothing selected, the button does nothing and the screen stays open.
                if (adapter.getSelectedPay() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("record_remark_selected", adapter.getSelectedPay());
                    setResult(RESULT_OK, intent);
                    // finish comes after setResult, so the caller receives RESULT_OK together with
                    // the intent.
                    finish();
                }
            }
        });
        // Sets up the record list and starts its first load.
        getDefaultIconId();
    }

    /**
     * Configures the XRecyclerView with full-width rows, 5dp item spacing and a load-more
     * threshold of two items, and makes refresh and load-more both call loadBills. It then
     * triggers a refresh and attaches the adapter.
     */
    private void getDefaultIconId() {
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrAliPayRecordList.setLayoutManager(manager);
        xrAliPayRecordList.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5), 0, 0));
        xrAliPayRecordList.setRefreshProgressStyle(22);
        xrAliPayRecordList.setLoadingMoreProgressStyle(7);
        xrAliPayRecordList.setArrowImageView(R.drawable.iconfont_downgrey);
        xrAliPayRecordList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrAliPayRecordList.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrAliPayRecordList.setLimitNumberToCallLoadMore(2);
        xrAliPayRecordList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadBills(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadBills(LoadType.LOAD_MORE);
            }
        });
        xrAliPayRecordList.refresh();
        adapter = new AliPayBillsRecordAdapter(this);
        xrAliPayRecordList.setAdapter(adapter);
    }

    /**
     * loadType is not used: refresh and load-more send the same request for the full list, and
     * both replace the adapter data.
     */
    private void loadBills(int loadType) {
        ApiRequests.<List<PayRecord2>>postRequest(ApiManager.getInstance().getAliPayRecordListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_user_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString("im_purchaser_seller_id"))
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_seller_id"))
                .params(ParamKeys.SUPPLIER_USER_ID, PreferenceHelper.getInstance(this).getString("im_supplier_user_id"))
                .execute(new JsonCallback<List<PayRecord2>>(this) {
                    @Override
                    protected void onResult(List<PayRecord2> bean, Call call) {
                        // Example: selectPos 2 with four records checks only the third. selectPos
                        // 0 or -1, or a position past the end, leaves every record unchecked.
                        if (selectPos == 0) {
                            for (int i = 0; i < bean.size(); i++) {
                                bean.get(i).setChecked(false);
                            }
                        } else {
                            for (int i = 0; i < bean.size(); i++) {
                                if (selectPos == i) {
                                    bean.get(i).setChecked(true);
                                } else {
                                    bean.get(i).setChecked(false);
                                }
                            }
                        }
                        adapter.setData(bean, selectPos);
                        xrAliPayRecordList.refreshComplete();

                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {
                        xrAliPayRecordList.refreshComplete();
                        // A failure stops the indicator and shows the server message as a short
                        // toast; an error only stops the indicator.
                        Toast.makeText(AliPayRecordChooseActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        xrAliPayRecordList.refreshComplete();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

}
