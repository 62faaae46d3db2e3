/*
 * Shows the goods already bought from one partner and lets the buyer enter quantities and add them
 * to the stock list. initListener builds a one-section vlayout list around an
 * AlreadyBoughtAddAdapter and then calls registerHomeWatcher. registerHomeWatcher posts to the
 * bought-goods endpoint with optype 2 and hands the rows to the adapter. initData binds the submit
 * view. On click it turns rows with a nonzero cart quantity and price status 2 into GoodsItem
 * entries and posts them to the add-to-stock-list endpoint, first asking for confirmation when an
 * edited row has any other price status. Both requests read the SELLER_ID and GOODS_ID extras of
 * the launching intent.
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
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AlreadyBoughtAddAdapter;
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
 * 已购商品加入进货单页
 */
public class AlreadyBoughtAddActivity extends BaseActivity {
    /**
     * Assigned by AlreadyBoughtAddActivity_ViewBinding when the view is bound, and set back to
     * null by its unbind.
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
     * Holds the rows the user edits. It is created in initListener and filled by the bought-goods
     * callback, and the submit click reads it back through getGoods.
     */
    private AlreadyBoughtAddAdapter adapter;

    /**
     * AlreadyBoughtHistoryActivity returns the same layout, so both screens depend on the
     * alreadyBoughtAddRV and alreadyBoughtAddTV ids in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_bought_add;
    }

    /**
     * The adapter has to be created and registered before registerHomeWatcher runs, because the
     * request's success callback writes straight into adapter.
     */
    @Override
    public void initListener() {
        setTitle("加入进货单");
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        alreadyBoughtAddRV.setLayoutManager(virtualLayoutManager);
        adapter = new AlreadyBoughtAddAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
        alreadyBoughtAddRV.setAdapter(delegateAdapter);
        // The whole list comes from one request, so paging and pull-to-refresh are turned off.
        // Nothing on this screen reloads it after the first load.
        alreadyBoughtAddRV.setLoadingMoreEnabled(false);
        alreadyBoughtAddRV.setPullRefreshEnabled(false);
        // Starts the only data load on this screen.
        registerHomeWatcher();
    }

    /**
     * Only attaches the submit handler. The list itself is loaded from initListener.
     */
    @Override
    public void initData() {
        alreadyBoughtAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantities are taken from whatever rows the adapter holds at the moment of the
                // click.
                List<EnquiryCartItem> items = adapter.getGoods();
                List<GoodsItem> goodsItem = new ArrayList<>();
                // Set when at least one row with a nonzero quantity has a price status other than
                // 2. Such rows are left out of goodsItem and only decide whether the confirmation
                // dialog appears.
                Boolean falgprice = false;
                for (int i = 0; i < items.size(); i++) {
                    // Rows with quantity 0 are neither sent nor counted toward falgprice. Example:
                    // the rows (qty 3, status 2), (qty 0, status 1) and (qty 5, status 1) give one
                    // GoodsItem from the first row, and the third row sets falgprice.
                    if (items.get(i).getCart_qty() != 0) {
                        if (items.get(i).getPrice_statu() == 2) {//最新正常的价格
                            GoodsItem goodsItem1 = new GoodsItem();
                            goodsItem1.setStd_goods_id(items.get(i).getStd_goods_id());
                            goodsItem1.setGoods_qty(items.get(i).getCart_qty());
                            goodsItem1.setPrice(items.get(i).getPrice());
                            goodsItem.add(goodsItem1);
                        } else {//最新变化的价格
                            falgprice = true;
                        }
                    }
                }
                // If every edited row has a changed price, goodsItem is empty, so the user gets
                // this toast instead of the dialog.
                if (goodsItem.size() == 0) {
                    showToast("未编辑数量");
                } else {
                    if (falgprice) {
                        // Confirming still submits the status-2 rows already collected in
                        // goodsItem. Cancelling only closes the dialog and submits nothing.
                        DialogManager.getInstance().showConfirmDialog(AlreadyBoughtAddActivity.this, "加入进货单", "价格已调整的规格不能加入进货单", new ConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // This is the same request as the no-dialog branch below, so
                                    // keep the two in step. The intent's SELLER_ID is sent as the
                                    // partner company.
                                    ApiRequests.postRequest(ApiManager.getInstance().getAddToStockListUrl())
                                            .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                                            .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                                            .params(ParamKeys.SOURCE_TYPE, 0)
                                            .params(ParamKeys.GOODS_LIST, com.app.framework.common.AppContextHolder.toJson(goodsItem))
                                            .execute(new BaseCallback<BaseResponse>(getActivity()) {
                                                @Override
                                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                                    // A return state of 1 counts as success and closes
                                                    // the screen. Any other state shows getReturnData as
                                                    // text and leaves the screen open so the user can
                                                    // submit again.
                                                    if (baseResponse.getReturnState() == 1) {
                                                        showLongToast("成功加入进货单");
                                                        finish();
                                                    } else {
                                                        showToast(baseResponse.getReturnData().toString());
                                                    }
                                                }
                                            });
                                }
                                // Runs for both buttons right after the request is started, so the
                                // dialog does not stay open while the response is pending.
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Path with no price-adjusted rows, which submits at once. The GOODS_ID
                        // extra is sent under SHOP_ID, and the source type is fixed at 0.
                        ApiRequests.postRequest(ApiManager.getInstance().getAddToStockListUrl())
                                .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                                .params(ParamKeys.SOURCE_TYPE, 0)
                                .params(ParamKeys.GOODS_LIST, com.app.framework.common.AppContextHolder.toJson(goodsItem))
                                .execute(new BaseCallback<BaseResponse>(getActivity()) {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                        // Same result handling as the confirm branch: state 1
                                        // closes the screen, anything else shows the returned
                                        // data.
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
     * 加载已购商品列表
     */
    private void registerHomeWatcher() {
        // The stored preference under the SELLER_ID key is sent as COMPANY_ID, while the intent's
        // SELLER_ID extra becomes PARTNER_COMPANY_ID.
        PreferenceHelper phOption = PreferenceHelper.getInstance(getContext2());
        ApiRequests.postRequest(ApiManager.getInstance().getBoughtGoodsUrl())
                .params(ParamKeys.COMPANY_ID, phOption.getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.PARTNER_COMPANY_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.SHOP_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                .params("optype", 2)
                .execute(new JsonCallback<List<EnquiryCartItem>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<EnquiryCartItem> enquiryCartItems, Call call) {
                        // The intent's goods id is passed to the adapter along with the rows.
                        adapter.updateGoods(enquiryCartItems, getIntent().getStringExtra(ParamKeys.GOODS_ID));
                    }

                    // Failure and error callbacks do nothing in this class, so the list keeps
                    // whatever it held before and no message comes from here.
                    @Override
                    protected void onFailure(int state, String message, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e1) {

                    }
                });
    }
}
