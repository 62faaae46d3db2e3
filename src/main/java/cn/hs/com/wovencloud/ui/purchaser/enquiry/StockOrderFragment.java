/*
 * Shows the purchaser's stock order list, grouped by seller, in one XRecyclerView built from
 * vlayout sub-adapters, and lets the user go on to place an order. initData sets up the layout
 * manager and DelegateAdapter, then wires the order button and pull-to-refresh. onResume resets
 * the footer labels and calls loadOrders. Each successful load rebuilds headAdapters and the row
 * adapters from the server list and attaches click listeners that call refreshTotals.
 * refreshTotals stores the goods count that the order button checks before opening
 * StockOrderActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.StockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.StockOrderBody1Adapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.StockOrderBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.StockOrderHeadAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StockOrderFragment extends BaseFragment {

    @BindView(R.id.enquiryRV)
    XRecyclerView enquiryRV;
    @BindView(R.id.emptyCart)
    RelativeLayout emptyCart;
    @BindView(R.id.emptyCartTitleTV)
    TextView emptyCartTitleTV;
    @BindView(R.id.stockOrderSumTV)
    TextView stockOrderSumTV;
    @BindView(R.id.stockOrderCountTV)
    TextView stockOrderCountTV;
    @BindView(R.id.stockOrdersTV)
    TextView stockOrdersTV;

    private DelegateAdapter delegateAdapter;
    /**
     * One head adapter per seller, in server order. It is cleared and refilled on every successful
     * load and read by the order button and by refreshTotals.
     */
    private List<StockOrderHeadAdapter> headAdapters = new ArrayList<>();
    /**
     * Goods count from the last refreshTotals run; 0 blocks ordering and shows the empty panel.
     */
    private int cartItemCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stock_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        super.onPause2();
        // Creates a fresh layout manager and DelegateAdapter and attaches them; this must run
        // before loadOrders, which adds sub-adapters to delegateAdapter. Passing false for
        // consistent item types gives each sub-adapter its own view types, so view holders are not
        // shared between head, goods and spec rows.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        enquiryRV.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        enquiryRV.setAdapter(delegateAdapter);
    }

    @Override
    public void onShow() {
        super.onShow();
        stockOrdersTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showToast("下单");
                // Ordering is refused when no goods are counted or no sellers are loaded, and both
                // cases show the same toast.
                if (cartItemCount == 0) { //数量为0不能下单
                    ToastUtils2.show("没有可下单产品");
                } else if (headAdapters.size() == 0) {
                    ToastUtils2.show("没有可下单产品");
                } else {
                    // Only sellers whose head adapter is not fully checked are scanned, and within
                    // them only goods that are not finished. Any spec item whose price status is
                    // not 2 stops the scan with a toast, and the activity is not opened.
                    for (int i = 0; i < headAdapters.size(); i++) {
                        if (!headAdapters.get(i).isAllChecked()) {
                            //此商家未全选
                            for (int j = 0; j < headAdapters.get(i).getBodyAdapters().size(); j++) {
                                if (!headAdapters.get(i).getBodyAdapters().get(j).isFinished()) {
                                    //未完结的
                                    for (int k = 0; k < headAdapters.get(i).getBodyAdapters().get(j).getBody1Adapter().getItemList().size(); k++) {
                                        if (headAdapters.get(i).getBodyAdapters().get(j).getBody1Adapter().getItemList().get(k).getPrice_statu() != 2) {
                                            //有产品价格调整,不能下单
                                            ToastUtils2.show("产品价格已调整,请确认是否重新询价");
                                            return; // 直接返回
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //验证都已通过
                    startActivity(new Intent(getActivity(), StockOrderActivity.class));
                }

            }
        });
        // Only pull-to-refresh is used here: load-more is turned off and its callback does
        // nothing, and the request carries no paging parameters.
        enquiryRV.setLoadingMoreEnabled(false);
        enquiryRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadOrders();//加载数据
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the totals and hides the empty panel before the reload, so old figures are not
        // shown while the request runs.
        emptyCart.setVisibility(View.GONE);
        stockOrderSumTV.setText("0种");
        stockOrderCountTV.setText("0元");
        loadOrders();//加载数据
    }

    //加载订单
    private void loadOrders() {
        // Posts only the stored user token and receives the full seller list; onError leaves the
        // current view as it is.
        ApiRequests.postRequest(ApiManager.getInstance().getStockOrderListUrl())
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.USER_TOKEN)).execute(new JsonCallback<List<SellerCart>>(getActivity()) {
            @Override
            protected void onError(int code, String message, Call call) {
            }

            @Override
            protected void onSuccess(final List<SellerCart> sellerCartsModelList, Call call) {
                //清空
                headAdapters.clear();
                // Old sub-adapters are removed before rebuilding, otherwise each refresh would
                // append a second copy of every seller.
                delegateAdapter.clear();
                delegateAdapter.notifyDataSetChanged();
                enquiryRV.refreshComplete();
                // On an empty list refreshTotals resets the labels and the stored goods count.
                if (sellerCartsModelList.size() == 0) {
                    refreshTotals();
                    String emptyCartTitleString = Core.getInstance().getResources().getString(R.string.string_replace_hint_order, "采购清单");
                    emptyCartTitleTV.setText(emptyCartTitleString);//空的询价单提示
                    emptyCart.setVisibility(View.VISIBLE);//显示
                } else {
                    // Rows are added in display order: a seller's head, then, for each of its
                    // goods, a goods row followed by its spec rows. The head adapter also keeps
                    // its goods adapters, goods IDs and spec adapters, from which it reports
                    // counts, amounts and check state.
                    for (int i = 0; i < sellerCartsModelList.size(); i++) {
                        //创建订单商家
                        StockOrderHeadAdapter headAdapter = new StockOrderHeadAdapter(getContext(), new LinearLayoutHelper(), sellerCartsModelList.get(i), i);

                        //添加订单头部
                        delegateAdapter.addAdapter(headAdapter);
                        //订单中商品
                        List<SellerCart.SellerGoodsInfo> sellerGoodsInfoList = sellerCartsModelList.get(i).getGoods_info();
                        //创建订单中商品
                        for (int j = 0; j < sellerGoodsInfoList.size(); j++) {

                            //订单中商品adapter
                            StockOrderBodyAdapter bodyAdapter = new StockOrderBodyAdapter(new LinearLayoutHelper(), sellerGoodsInfoList.get(j), sellerCartsModelList.get(i));
                            //添加订单商品
                            delegateAdapter.addAdapter(bodyAdapter);
                            //添加订单中商品
                            headAdapter.addBodyAdapter(bodyAdapter);
                            //添加此商品id
                            headAdapter.addGoodsId(sellerGoodsInfoList.get(j).getGoods_id());

                            //订单sku规格
                            StockOrderBody1Adapter body1Adapter = new StockOrderBody1Adapter(new LinearLayoutHelper(), sellerGoodsInfoList.get(j).getGoods_std_info(), sellerGoodsInfoList.get(j), sellerCartsModelList.get(i), bodyAdapter);
                            //添加到头部中
                            headAdapter.addDetailAdapter(body1Adapter);
                            //设置此商品的规格
                            bodyAdapter.setBody1Adapter(body1Adapter);
                            delegateAdapter.addAdapter(body1Adapter);
                        }
                        headAdapters.add(headAdapter);
                    }

                    for (int i = 0; i < headAdapters.size(); i++) {
                        //商品adapters点击事件
                        for (int j = 0; j < headAdapters.get(i).getBodyAdapters().size(); j++) {
                            // A per-iteration copy of the seller index is captured by the
                            // listener. Clicking any goods row makes its seller's head adapter run
                            // checkAll, and then the totals are recomputed.
                            final int index = i;
                            headAdapters.get(i).getBodyAdapters().get(j).setListen(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    headAdapters.get(index).checkAll();
                                    refreshTotals();
                                }
                            });
                        }
                    }
                    //监听
                    bindHeadListeners();
                    // Totals are computed only after every seller is added, so the first figures
                    // shown cover the whole list.
                    refreshTotals();
                }
            }

            @Override
            protected void onFailure(Call call, Response response, Exception error) {
                enquiryRV.refreshComplete();
            }
        });
    }

    //监听
    private void bindHeadListeners() {
        // Each head row click only logs and recomputes the totals.
        for (int i = 0; i < headAdapters.size(); i++) {
            headAdapters.get(i).setOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(tag, "onClick: 头部监听");
                    refreshTotals();
                }
            });
        }
    }

    //统计
    private void refreshTotals() {
        // Sums goods counts and amounts over all sellers, and BigDecimal keeps the money sum
        // exact. For example, two sellers with 2 and 3 goods and amounts 10.5 and 4.25 show "5种"
        // and "14.75元", and cartItemCount becomes 5.
        final int[] cartItemCount = {0};
        BigDecimal sum = new BigDecimal("0");
        for (int i = 0; i < headAdapters.size(); i++) {
            cartItemCount[0] += headAdapters.get(i).getGoodsCount();
            sum = sum.add(headAdapters.get(i).getTotalAmount());
        }
        // The field must be updated here because the order button reads it rather than the labels.
        this.cartItemCount = cartItemCount[0];
        stockOrderSumTV.setText(cartItemCount[0] + "种");
        stockOrderCountTV.setText(sum + "元");

        // The panel is shown when the count is 0 and hidden otherwise.
        if (this.cartItemCount == 0) {
            String emptyCartTitleString = Core.getInstance().getResources().getString(R.string.string_replace_hint_order, "采购清单");
            emptyCartTitleTV.setText(emptyCartTitleString);//空的询价单提示
            emptyCart.setVisibility(View.VISIBLE);//显示
        } else {
            emptyCart.setVisibility(View.GONE);
        }
    }

}
