/*
 * Lists the purchase records for one partner from the bought-goods endpoint and lets the buyer
 * re-order from them into the stock list. initListener builds a one-section vlayout list around an
 * AlreadyBoughtHistoryAdapter and calls registerHomeWatcher, which posts with optype 1 and passes
 * the records to adapter.setData. initData binds the submit view. On click it turns records with a
 * nonzero goods_qty_new and price status 2 into GoodsItem entries and posts them to the
 * add-to-stock-list endpoint, first showing a confirmation dialog when an edited record has a
 * changed price. The screen reuses the layout and view ids of AlreadyBoughtAddActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquiryCartItem;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AlreadyBoughtHistoryAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.GoodsItem;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.http.callback.BaseCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 采购记录页
 */
public class AlreadyBoughtHistoryActivity extends BaseActivity {
    /**
     * Bound by AlreadyBoughtHistoryActivity_ViewBinding under the ids that
     * AlreadyBoughtAddActivity also uses, and set back to null on unbind.
     */
    @BindView(R.id.alreadyBoughtAddRV)
    XRecyclerView alreadyBoughtAddRV;//规格列表
    @BindView(R.id.alreadyBoughtAddTV)
    TextView alreadyBoughtAddTV;//加入进货单
    /**
     * 虚拟列表模板适配器
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Created in initListener and filled by the records callback. The submit click reads its rows
     * through getItems.
     */
    private AlreadyBoughtHistoryAdapter adapter;

    /**
     * Returns the add screen's layout, so any change to those view ids affects both activities.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_bought_add;
    }

    /**
     * The adapter is registered before registerHomeWatcher starts the request, because the
     * callback calls adapter.setData directly.
     */
    @Override
    public void initListener() {
        setTitle("采购记录");
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        alreadyBoughtAddRV.setLayoutManager(virtualLayoutManager);
        adapter = new AlreadyBoughtHistoryAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
        alreadyBoughtAddRV.setAdapter(delegateAdapter);
        // Records arrive in one request, so load-more and pull-to-refresh are both disabled and
        // nothing reloads the list afterwards.
        alreadyBoughtAddRV.setLoadingMoreEnabled(false);
        alreadyBoughtAddRV.setPullRefreshEnabled(false);
        // Starts the records request, the only data load on this screen.
        registerHomeWatcher();
    }

    /**
     * Only wires the submit view. The records are loaded from initListener.
     */
    @Override
    public void initData() {
        alreadyBoughtAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add screen, this reads goods_qty_new rather than cart_qty, so the
                // quantity the user entered is expected in that field.
                List<EnquiryCartItem> items = adapter.getItems();
                List<GoodsItem> goodsItem = new ArrayList<>();
                // Turns true when a record with a nonzero goods_qty_new has a price status other
                // than 2. Such records are not sent; they only cause the dialog to be shown.
                Boolean falgprice = false;
                for (int i = 0; i < items.size(); i++) {
                    // Example: the records (qty_new 2, status 2) and (qty_new 4, status 1) produce
                    // one GoodsItem with quantity 2 and set falgprice. A record with qty_new 0 is
                    // skipped whatever its status.
                    if (items.get(i).getGoods_qty_new() != 0) {
                        if (items.get(i).getPrice_statu() == 2) {//最新正常的价格
                            GoodsItem goodsItem1 = new GoodsItem();
                            goodsItem1.setStd_goods_id(items.get(i).getStd_goods_id());
                            goodsItem1.setGoods_qty(items.get(i).getGoods_qty_new());
                            goodsItem1.setPrice(items.get(i).getPrice());
                            goodsItem.add(goodsItem1);
                        } else {//最新变化的价格
                            falgprice = true;
                        }
                    }
                }
                // Reached when no record has a nonzero quantity with status 2, including the case
                // where every edited record has a changed price.
                if (goodsItem.size() == 0) {
                    showToast("未编辑数量");
                } else {
                    if (falgprice) {
                        // On confirm, only the status-2 records already in goodsItem are posted.
                        // Cancelling sends nothing.
                        DialogManager.getInstance().showConfirmDialog(AlreadyBoughtHistoryActivity.this, "加入进货单", "价格已调整的规格不能加入进货单",
                                new ConfirmDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            // This is the same request as the branch below, so
                                            // keep both in step. The intent's SELLER_ID goes out
                                            // as the partner company.
                                            ApiRequests.postRequest(ApiManager.getInstance().getAddToStockListUrl())
                                                    .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                                                    .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                                                    .params(ParamKeys.SOURCE_TYPE, 0)
                                                    .params(ParamKeys.GOODS_LIST, com.app.framework.common.AppContextHolder.toJson(goodsItem))
                                                    .execute(new BaseCallback<BaseResponse>(getActivity()) {
                                                        @Override
                                                        public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                            // State 1 shows the success toast and finishes. Any
                                                            // other state shows the response's return data and
                                                            // keeps the screen open.
                                                            if (baseResponse.getReturnState() == 1) {
                                                                showLongToast("成功加入进货单");
                                                                finish();
                                                            } else {
                                                                showToast(baseResponse.getReturnData().toString());
                                                            }
                                                        }
                                                    });
                                        }
                                        // Dismisses after either button, without waiting for the
                                        // request to finish.
                                        dialog.dismiss();
                                    }
                                });
                    } else {
                        // Direct submit when no edited record has a changed price. The GOODS_ID
                        // extra is sent as SHOP_ID, and the source type is fixed at 0.
                        ApiRequests.postRequest(ApiManager.getInstance().getAddToStockListUrl())
                                .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                                .params(ParamKeys.SOURCE_TYPE, 0)
                                .params(ParamKeys.GOODS_LIST, com.app.framework.common.AppContextHolder.toJson(goodsItem))
                                .execute(new BaseCallback<BaseResponse>(getActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                        if (baseResponse.getReturnState() == 1) {
                                            showLongToast("成功加入进货单");
                                            finish();
                                        } else {
                                            showToast(baseResponse.getReturnData().toString());
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    /**
     * 加载采购记录
     */
    private void registerHomeWatcher() {
        // The preference stored under SELLER_ID goes out as COMPANY_ID, and the intent's SELLER_ID
        // extra goes out as PARTNER_COMPANY_ID.
        PreferenceHelper phOption = PreferenceHelper.getInstance(getContext2());
        ApiRequests.postRequest(ApiManager.getInstance().getBoughtGoodsUrl())
                .params(ParamKeys.COMPANY_ID, phOption.getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                .params("optype", 1)
                .execute(new JsonCallback<List<EnquiryCartItem>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<EnquiryCartItem> enquiryCartItems, Call call) {
                        // The intent's goods id is handed to the adapter together with the records.
                        adapter.setData(enquiryCartItems, getIntent().getStringExtra(ParamKeys.GOODS_ID));
                    }

                    // Failure and error callbacks are empty, so a failed load leaves the list
                    // unchanged and no message comes from this class.
                    @Override
                    protected void onFailure(int state, String message, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e1) {

                    }
                });
    }
}
