/*
 * Shows the purchaser's stock order with one supplier and lets the user submit it. loadCart
 * fetches up to 10 cart items and builds, under one DelegateAdapter, a header followed by a body
 * adapter and a SKU adapter per item. The lists stdAdapters, bodyAdapters and cartItems share
 * index i for the same item. Clicks inside those child adapters call updateSummary, which
 * recomputes the kind, piece and money totals from the SKU lists. The title-bar button toggles an
 * editing mode that blocks the buy button; otherwise submitCart validates every SKU, posts them as
 * order goods and opens IMBuyActivity when the server accepts.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;
import cn.hs.com.wovencloud.ui.im.adapter.IMOrderBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMOrderBodyStdAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMOrderHeadAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.OrderGoods;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResultCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMStockListActivity extends BaseActivity {


    @BindView(R.id.emptyCart)
    RelativeLayout emptyCart;
    @BindView(R.id.emptyCartTitleTV)
    TextView emptyCartTitleTV;
    @BindView(R.id.imStockRV)
    XRecyclerView imStockRV;
    @BindView(R.id.imStockCountTV)
    TextView imStockCountTV;
    @BindView(R.id.imStockMoneyTV)
    TextView imStockMoneyTV;
    @BindView(R.id.imStockBuyTV)
    TextView imStockBuyTV;

    private DelegateAdapter delegateAdapter;
    /**
     * loadCart fills these three lists together in the same order, and submitCart and
     * updateSummary index one list by another's size, so their lengths must stay equal.
     */
    private List<IMOrderBodyStdAdapter> stdAdapters = new ArrayList<>();
    private List<IMOrderBodyAdapter> bodyAdapters = new ArrayList<>();
    private List<CartResponse.CartItem> cartItems = new ArrayList<>();
    /**
     * Number of items with at least one SKU, as last counted by updateSummary; when it reaches
     * zero the whole list is cleared.
     */
    private int sellerCount;


    /**
     * editable is always the inverse of editing: both start opposite and onTitleBarClick flips
     * them together.
     */
    private boolean editable = true;
    private Boolean editing = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_stock;
    }

    @Override
    public void initListener() {
        setTitle("进货单", "编辑");


        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        imStockRV.setLayoutManager(virtualLayoutManager);
        imStockRV.setAdapter(delegateAdapter);
        loadCart(LoadType.REFRESH);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onTitleBarClick(View v, TitleBarPosition titleItem) {
        // Ignored while the list has no rows, so an empty cart cannot enter editing mode;
        // notifyDataSetChanged then rebinds every child adapter under the new mode.
        if (TitleBarPosition.right == titleItem && delegateAdapter.getItemCount() != 0) {
            editing = !editing;
            if (editing) {
                getTitleBar().setRightText("取消");
                editable = false;
            } else {
                getTitleBar().setRightText("编辑");
                editable = true;
            }
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

        imStockBuyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked in order: nothing loaded, then editing mode, and only then a submit.
                if (delegateAdapter.getItemCount() == 0) {
                    ToastUtils2.showShort("没有可以下单产品");
                } else if (!editable) {
                    ToastUtils2.showShort("产品处于编辑中无法加入进货单");
                } else {
                    submitCart();
                }
            }
        });

        imStockRV.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                loadCart(LoadType.REFRESH);

            }

            @Override
            public void onLoadMore() {
                // Only page 1 is ever requested, so load-more just switches itself off.
                imStockRV.setLoadingMoreEnabled(false);
            }
        });


    }

    /**
     * Turns every SKU of every cart item into an OrderGoods entry and posts them all in one
     * request; one invalid SKU cancels the whole submit with a toast and nothing is sent.
     */
    private void submitCart() {
        List<OrderGoods> goods = new ArrayList<>();
        // Overwritten for each SKU, so the request carries the uuid of the last item that has
        // SKUs; it stays empty only when there are no SKUs, and then no request is made.
        String cart_uuid = "";
        for (int i = 0; i < stdAdapters.size(); i++) {


            List<CartResponse.CartItem.CartItemSku> cartItemSkus = stdAdapters.get(i).getGoodsList();
            // The item is paired with its SKU adapter by index, which holds because loadCart adds
            // both in the same loop.
            CartResponse.CartItem cartItem = cartItems.get(i);
            for (int j = 0; j < cartItemSkus.size(); j++) {
                // Any SKU whose price_statu is not 2 stops the submit, even if earlier SKUs
                // passed.
                if (cartItemSkus.get(j).getPrice_statu() != 2) {
                    ToastUtils2.showShort("产品价格已调整,请确认是否重新询价");
                    return;
                }
                cart_uuid = cartItem.getCart_uuid();
                OrderGoods orderGoods = new OrderGoods();
                // A quantity of zero or less also stops everything before the request.
                if (cartItemSkus.get(j).getGoods_qty() <= 0) {
                    ToastUtils2.showShort("进货数量不能少于0");
                    return;
                }
                orderGoods.setPrice(cartItemSkus.get(j).getPrice());
                orderGoods.setSub_id(cartItemSkus.get(j).getSub_id());
                orderGoods.setGoods_id(cartItem.getGoods_id());
                orderGoods.setStd_goods_id(cartItemSkus.get(j).getStd_goods_id());
                orderGoods.setQty_per_case("1");
                orderGoods.setUnit_name(cartItem.getUnit_name());
                orderGoods.setUnit_id(cartItem.getUnit_id());

                // Amount is price times quantity truncated to two decimals, for example 3.335 × 3
                // = 10.005, stored as 10.00.
                orderGoods.setAmount(cartItemSkus.get(j).getPrice().multiply(new BigDecimal(cartItemSkus.get(j).getGoods_qty())).setScale(2, BigDecimal.ROUND_DOWN));
                orderGoods.setGoods_qty(cartItemSkus.get(j).getGoods_qty());
                goods.add(orderGoods);

            }

        }


        String s = AppContextHolder.toJson(goods);
        Log.i("cartModify", "cartModify: " + s);

        // Skipped when every SKU list is empty, leaving the user on this screen with no message.
        if (goods.size() != 0) {
            ApiRequests.postRequest(ApiManager.getInstance().getCartModifyUrl())
                    .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                    .params(ParamKeys.PEER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_seller_id"))
                    .params(ParamKeys.CART_UUID, cart_uuid)
                    .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                    .params(ParamKeys.GOODS_JSON, AppContextHolder.toJson(goods))
                    .execute(new ResultCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response, Call call, Response response1) {
                            // A return state of 1 moves on to IMBuyActivity; any other state shows
                            // the returned data as a toast.
                            if (response.getReturnState() == 1) {
                                startActivity(new Intent(getContext2(), IMBuyActivity.class));
                            } else {
                                showToast(response.getReturnData().toString());
                            }
                        }
                    });
        }
    }

    /**
     * Recomputes the footer from the current SKU lists. Example: one item with SKUs of quantity 2
     * at 5.00 and 1 at 3.50, plus an item with no SKUs, gives 1 kind, 3 pieces and 13.50; the
     * money sum is not rounded.
     */
    private void updateSummary() {
        BigDecimal totalMoney = new BigDecimal("0");
        int totalCount = 0;
        int Kind = 0;

        // Bounded by bodyAdapters but reads stdAdapters, which works because both lists have the
        // same length.
        for (int i = 0; i < bodyAdapters.size(); i++) {
            List<CartResponse.CartItem.CartItemSku> cartItemSkus = stdAdapters.get(i).getGoodsList();
            if (cartItemSkus.size() > 0) {
                Kind++;
                for (int j = 0; j < stdAdapters.get(i).getGoodsList().size(); j++) {
                    totalCount = totalCount + stdAdapters.get(i).getGoodsList().get(j).getGoods_qty();
                    totalMoney = totalMoney.add(new BigDecimal(stdAdapters.get(i).getGoodsList().get(j).getGoods_qty()).multiply(stdAdapters.get(i).getGoodsList().get(j).getPrice()));
                }
            }
        }
        sellerCount = Kind;
        imStockCountTV.setText("已选" + Kind + "种" + totalCount + "件");
        imStockMoneyTV.setText("共计" + totalMoney.toString() + "元");

        // With no item left the whole list is cleared, header included.
        if (sellerCount == 0) {
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Exposes the current editing flag to anything holding this activity.
     */
    public Boolean registerHomeWatcher() {
        return editing;
    }

    /**
     * Always requests page 1 with size 10 for the preference-stored user and seller ids; every
     * call in this class passes REFRESH.
     */
    public void loadCart(final int loadType) {
        ApiRequests.postRequest(ApiManager.getInstance().getCartListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                .params(ParamKeys.PEER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE_SIZE, 10)
                .params(ParamKeys.PAGE_NO, 1)
                .execute(new JsonCallback<CartResponse>(getActivity()) {
                    @Override
                    protected void onSuccess(CartResponse cartResponse, Call call) {
                        // The parallel lists are cleared with the adapter so that index i again
                        // starts at the first item of this response.
                        if (loadType == LoadType.REFRESH) {
                            delegateAdapter.clear();
                            stdAdapters.clear();
                            cartItems.clear();
                            bodyAdapters.clear();
                            // An empty cart disables and greys the buy button, swaps the list for
                            // the empty view, and returns before anything is added.
                            if (cartResponse.getData().size() == 0) {
                                imStockBuyTV.setBackgroundResource(R.color.xx_gray);
                                imStockBuyTV.setClickable(false);
                                String quantity = Core.getInstance().getAppResources().getString(R.string.string_replace_hint_order, "进货单");
                                emptyCartTitleTV.setText(quantity);
                                imStockRV.setVisibility(View.GONE);
                                emptyCart.setVisibility(View.VISIBLE);
                                return;
                            } else {
                                imStockBuyTV.setBackgroundResource(R.color.colorPrimary);
                                imStockBuyTV.setClickable(true);
                            }
                            // The header shows the stored purchaser seller name, or the response's
                            // customer name when that preference is empty.
                            IMOrderHeadAdapter headAdapter = new IMOrderHeadAdapter(new LinearLayoutHelper(),
                                    TextUtils.isEmpty(PreferenceHelper.getInstance(IMStockListActivity.this).getString("im_purchaser_seller_name")) ? cartResponse.getCustomer_name() :
                                            PreferenceHelper.getInstance(IMStockListActivity.this).getString("im_purchaser_seller_name"));
                            delegateAdapter.addAdapter(headAdapter);
                        }

                        List<CartResponse.CartItem> items = cartResponse.getData();

                        for (int i = 0; i < items.size(); i++) {

                            cartItems.add(items.get(i));

                            // Each item gets a SKU adapter built from its std_info and a body
                            // adapter that holds that SKU adapter and the whole response; the SKU
                            // adapter is then linked back to its body, and the body is added first
                            // so the SKU rows sit under it.
                            stdAdapters.add(new IMOrderBodyStdAdapter(new LinearLayoutHelper(),
                                    items.get(i).getStd_info(), (IMStockListActivity) IMStockListActivity.this.getActivity(), items.get(i)));


                            IMOrderBodyAdapter imOrderBodyAdapter = new IMOrderBodyAdapter(new LinearLayoutHelper(),
                                    items.get(i), stdAdapters.get(i), cartResponse, (IMStockListActivity) IMStockListActivity.this.getActivity());
                            bodyAdapters.add(imOrderBodyAdapter);


                            stdAdapters.get(i).setOrderBodyAdapter(imOrderBodyAdapter);


                            delegateAdapter.addAdapter(imOrderBodyAdapter);
                            delegateAdapter.addAdapter(stdAdapters.get(i));
                        }

                        // These totals come from the server's cart_info; after the first child
                        // click, updateSummary replaces them with locally computed ones.
                        imStockCountTV.setText("已选" + cartResponse.getCart_info().getGoods_num() + "种" + cartResponse.getCart_info().getGoods_std_num() + "件");
                        imStockMoneyTV.setText("共计" + cartResponse.getCart_info().getAmount() + "元");
                        imStockRV.refreshComplete();

                        // Listeners are attached once all adapters exist; clicks in both kinds of
                        // adapter refresh the totals.
                        for (int i = 0; i < stdAdapters.size(); i++) {
                            stdAdapters.get(i).setOnClickListen(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateSummary();
                                }
                            });
                            bodyAdapters.get(i).setOnClickListen(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateSummary();
                                }
                            });
                        }
                    }

                    // The server message is shown only when it is non-empty, while a transport
                    // error always shows a generic failure toast.
                    @Override
                    protected void onFail(int responseStates, String errorMsg, Call call) {
                        imStockRV.refreshComplete();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils2.showShort(errorMsg);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        imStockRV.refreshComplete();
                        ToastUtils2.showShort("加载失败");
                    }
                });
    }
}
