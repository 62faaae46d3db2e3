/*
 * Shows a confirm-order screen for stock-cart goods grouped by seller, and submits the chosen
 * sellers as one order request. initListener sets up the VirtualLayoutManager and DelegateAdapter,
 * then fetches delivery addresses. The first address, or null, is passed to buildOrderAdapters,
 * which fetches the seller carts and adds sections for each seller: a head adapter, a body and
 * body1 adapter pair for each goods item, and a foot adapter. onActivityResult replaces a seller's
 * foot address, and the submit button reads the heads and feet to build the request.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderRequestItem;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.DownStockOrderBody1Adapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.DownStockOrderBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.DownStockOrderFootAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.DownStockOrderHeadAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderMyOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.PreferenceHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StockOrderActivity extends BaseActivity {

    @BindView(R.id.stockOrderRV)
    RecyclerView stockOrderRV;
    @BindView(R.id.stockOrderLeftTV)
    TextView stockOrderLeftTV;
    @BindView(R.id.stockOrderRightTV)
    TextView stockOrderRightTV;

    /**
     * delegateAdapter must exist before buildOrderAdapters runs, which is why initListener creates
     * both before calling registerHomeWatcher.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * Sum of all sellers' amounts shown in stockOrderLeftTV; it is set back to zero on each cart
     * load and reduced when a seller header is clicked.
     */
    private BigDecimal total = new BigDecimal("0");

    /**
     * Head and foot lists hold one entry per seller in server order, so index j matches across
     * them; body and body1 lists hold one entry per goods item, flattened across sellers in the
     * same order.
     */
    private List<DownStockOrderHeadAdapter> headAdapters = new ArrayList<>();
    private List<DownStockOrderBodyAdapter> bodyAdapters = new ArrayList<>();
    private List<DownStockOrderBody1Adapter> body1Adapters = new ArrayList<>();
    private List<DownStockOrderFootAdapter> footAdapters = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_order;
    }

    @Override
    public void initListener() {
        setTitle("确认下单");
        layoutManager = new VirtualLayoutManager(getContext2());
        stockOrderRV.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        // Both bottom views share one listener class, but it only acts on stockOrderRightTV, so a
        // click on the total label falls through to the default branch.
        stockOrderLeftTV.setOnClickListener(new SubmitOrderClickListener());
        stockOrderRightTV.setOnClickListener(new SubmitOrderClickListener());
        // Starts the address fetch, which in turn starts the cart fetch, so the list stays empty
        // until both requests return.
        registerHomeWatcher();
    }

    /**
     * Loads the current user's stock cart and lays it out as sections, giving address to every
     * foot adapter as its starting delivery address; if the cart request fails or errors, no
     * adapter is ever set on the RecyclerView.
     */
    private void buildOrderAdapters(final DeliveryAddress address)
    {
        ApiRequests.postRequest(ApiManager.getInstance().getStockCartListUrl()).params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID)).execute(new JsonCallback<List<SellerCart>>(getActivity()) {
            @Override
            protected void onFail(int i, String s, Call call) {

            }

            @Override
            protected void onSuccess(final List<SellerCart> list, Call call) {
                // Reset so that a repeated load does not add onto a previous total.
                total = new BigDecimal("0");
                for (int i = 0;i < list.size();i++)
                {
                    DownStockOrderHeadAdapter headAdapter = new DownStockOrderHeadAdapter(StockOrderActivity.this,new LinearLayoutHelper(),list.get(i),i);
                    delegateAdapter.addAdapter(headAdapter);
                    headAdapters.add(headAdapter);

                    // 1 该店家的商品列表
                    List<SellerCart.SellerGoodsInfo> sellerGoodsInfos = list.get(i).getGoods_info();

                    // 2 遍历该店家里面的商品
                    for (int j = 0;j < sellerGoodsInfos.size();j++)
                    {
                        // Each goods item gets a body adapter and a body1 adapter built from its
                        // SKU list (getGoods_std_info), and both receive the seller's headAdapter;
                        // they are added in pairs, so body and body1 indexes stay equal.
                        DownStockOrderBodyAdapter bodyAdapter = new DownStockOrderBodyAdapter(StockOrderActivity.this,new LinearLayoutHelper(),headAdapter,list.get(i).getGoods_info().get(j));
                        DownStockOrderBody1Adapter body1Adapter = new DownStockOrderBody1Adapter(new LinearLayoutHelper(),headAdapter,headAdapter,list.get(i).getGoods_info().get(j).getGoods_std_info());
                        delegateAdapter.addAdapter(bodyAdapter);
                        bodyAdapters.add(bodyAdapter);
                        delegateAdapter.addAdapter(body1Adapter);
                        body1Adapters.add(body1Adapter);
                    }

                    // 3 计算该店家的总金额
                    BigDecimal price = new BigDecimal("0");
                    // The seller amount is the sum of getAmount over every SKU of every goods
                    // item, e.g. one item with SKUs of 10 and 5 plus another with a SKU of 20
                    // gives 35.
                    for (int j = 0;j < sellerGoodsInfos.size();j++)
                    {
                        for (int k = 0;k < sellerGoodsInfos.get(j).getGoods_std_info().size();k++)
                        {
                            SellerCart.SellerGoodsInfo.GoodsSkuInfo goodsSkuInfo = sellerGoodsInfos.get(j).getGoods_std_info().get(k);
                            price = price.add(goodsSkuInfo.getAmount());
                        }
                    }

                    // 4 设置 headAdapter 中的总金额
                    total = total.add(price);
                    // The header keeps its amount so that a later click on it can take that amount
                    // back out of total.
                    headAdapter.setAmount(price);

                    // 5 创建 脚
                    DownStockOrderFootAdapter footAdapter = new DownStockOrderFootAdapter(new LinearLayoutHelper(),address,headAdapter,i,sellerGoodsInfos.size(),price);
                    // The foot gets the seller index i, the goods count and the seller amount;
                    // onActivityResult uses the same seller index to find this foot in
                    // footAdapters.
                    delegateAdapter.addAdapter(footAdapter);
                    footAdapters.add(footAdapter);
                }

                // 6 设置总金额
                stockOrderLeftTV.setText("总计:" + String.valueOf(total) + "元");

                // 7 将 StockOrderActivity 的适配器传递给 RecyclerView
                stockOrderRV.setAdapter(delegateAdapter);

                // 8 给 各个 店家 切换的按钮 绑定 事件
                for (int i = 0;i < headAdapters.size();i++)
                {
                    // Copies the loop index into a final local so the click listener can capture
                    // it.
                    final int k = i;
                    headAdapters.get(i).setOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The seller's first body index is the number of goods items of all
                            // earlier sellers; e.g. if sellers 0 and 1 have 2 and 3 items, seller
                            // 2 starts at index 5 and runs for its own item count.
                            int start = 0;
                            for (int m = 0; m < k; m++) {
                                start += list.get(m).getGoods_info().size();
                            }
                            for (int m = start; m < start + list.get(k).getGoods_info().size(); m++) {
                                bodyAdapters.get(m).notifyDataSetChanged();
                                body1Adapters.get(m).notifyDataSetChanged();
                            }
                            footAdapters.get(k).notifyDataSetChanged();
                            headAdapters.get(k).notifyDataSetChanged();
                            // Takes this seller's stored amount off the running total and shows
                            // the new figure; each click subtracts it again, as nothing here
                            // checks for an earlier click.
                            total = total.subtract(headAdapters.get(k).getAmount());
                            stockOrderLeftTV.setText("总计:" + String.valueOf(total) + "元");
                            // Refreshes the whole list after the per-section refreshes above.
                            delegateAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });
    }

    /**
     * 加载收货地址，以第一个地址（没有则为空）构建订单列表
     */
    public void registerHomeWatcher() {
        // Requests addresses with ADDRESS_QUERY_TYPE 1; a success or an error both go on to build
        // the order list, while onFail leaves the screen without sections.
        ApiRequests.postRequest(ApiManager.getInstance().getDeliveryAddressListUrl()).params(ParamKeys.ADDRESS_QUERY_TYPE,1).execute(new JsonCallback<List<DeliveryAddress>>(getActivity()) {

            @Override
            protected void onFail(int i, String s, Call call) {

            }

            @Override
            protected void onSuccess(List<DeliveryAddress> deliveryAddresses, Call call) {
                // An empty list, like an error, builds the order with no starting address, so a
                // later submit stops at the address check.
                if (deliveryAddresses.size() > 0)
                {
                    buildOrderAdapters(deliveryAddresses.get(0));
                } else {
                    buildOrderAdapters(null);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                buildOrderAdapters(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2000 with RESULT_OK carries a new address; it goes to the seller at
        // POSITION, and a missing index (-1) or a null address leaves every foot as it was.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // 获取 店家选择 选择的收货地址
            DeliveryAddress address = (DeliveryAddress) data.getExtras().getSerializable(ParamKeys.ADDRESS);
            int index = data.getIntExtra(ParamKeys.POSITION,-1);
            if (index != -1 && address != null) {
                footAdapters.get(index).setAddress(address);
                delegateAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Collects one OrderRequestItem for each seller header not marked deleted, holding the seller
     * id, the foot's delivery address id and the foot's memo, and posts the list as JSON with
     * ORDER_TYPE 1.
     */
    public class SubmitOrderClickListener extends SafeClickListener {
        @Override
        protected void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.stockOrderRightTV:
                    // getItemCount adds up the rows of all sections, so it is zero before any cart
                    // has loaded or when the cart yields no rows.
                    if (delegateAdapter.getItemCount() == 0) {
                        ToastUtils2.show("没有可以提交订单");
                        return;
                    }
                    List<OrderRequestItem> orderRequestItems = new ArrayList<>();
                    for (int j = 0; j < headAdapters.size(); j++) {
                        if (!headAdapters.get(j).isDeleted()) {
                            OrderRequestItem orderRequestItem = new OrderRequestItem();
                            SellerCart order = headAdapters.get(j).getOrder();
                            DeliveryAddress address = footAdapters.get(j).getAddress();
                            // A single seller without an address stops the whole submit, so no
                            // partial order is sent.
                            if (address == null) {
                                showToast("地址为空");
                                return;
                            }
                            orderRequestItem.setCustomer_id(order.getSeller_id());
                            orderRequestItem.setDeliver_id(address.getDeliver_addr_id());
                            orderRequestItem.setMemo(footAdapters.get(j).getMemo());
                            orderRequestItems.add(orderRequestItem);
                        }
                    }
                    Log.i(logTag, "onViewClicked: " + AppContextHolder.toJson(orderRequestItems));
                    // If every seller is marked deleted, nothing is posted and no message is
                    // shown.
                    if (orderRequestItems.size() != 0) {
                        ApiRequests.postRequest(ApiManager.getInstance().getSubmitStockOrderUrl()).params(ParamKeys.ORDER_TYPE,1).params(ParamKeys.ORDER_LIST, AppContextHolder.toJson(orderRequestItems)).execute(new ResponseCallback<BaseResponse>(getActivity()){
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // A return state of 1 means success; any other value shows
                                // getReturnData as the message.
                                if (baseResponse.getReturnState() == 1) {

                                        DialogManager.getInstance().showPromptDialog("下单成功", "该订单已经下单成功,我们已经为你通知供应商。待供应商确认后，订单生效", new ConfirmDialog.OnConfirmClickListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                // Only a confirm opens the my-orders screen with the
                                                // stock extra, closes this screen and removes
                                                // CheckStockOrderActivity from the stack; otherwise
                                                // the user stays here.
                                                if (confirm) {
                                                    showToast("下单成功");
                                                    startActivity(new Intent(getActivity(), PurchaseOrderMyOrderActivity.class).putExtra("stock", "stock"));
                                                    finish();
                                                    ActivityStack.getInstance().finishActivity(CheckStockOrderActivity.class);
                                                }
                                            }
                                        });


                                } else {
                                    showToast(baseResponse.getReturnData().toString());
                                }
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
