/*
 * Shows one quoted goods item with its image, name, item number and spec rows, then adds the rows
 * the user gave a quantity to a stock order. initListener prepares the list and starts
 * loadQuoteDetail. That request's success callback fills both the quote and adapter fields, and
 * the add button needs both. A tap before that response arrives, or after the request fails,
 * therefore does nothing. The seller, quote and goods ids are read from the launching intent's
 * extras, and a successful add closes the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.WishAddStockAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.GoodsItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.QuoteGoods;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PurchasingAddOrderActivity extends BaseActivity {

    @BindView(R.id.purchasingAddOrderIV)
    ImageView purchasingAddOrderIV;
    @BindView(R.id.purchasingAddOrderTitleTV)
    TextView purchasingAddOrderTitleTV;
    @BindView(R.id.purchasingAddOrderNumberTV)
    TextView purchasingAddOrderNumberTV;
    @BindView(R.id.wishListStockMoneyTV)
    TextView wishListStockMoneyTV;
    @BindView(R.id.purchasingAddOrderRV)
    RecyclerView purchasingAddOrderRV;
    @BindView(R.id.purchasingAddOrderRegainLL)
    LinearLayout purchasingAddOrderRegainLL;
    @BindView(R.id.purchasingAddOrderAddTV)
    TextView purchasingAddOrderAddTV;
    /**
     * Stays null until the detail request succeeds; afterwards it supplies the seller, quote and
     * goods ids that the add request sends back.
     */
    private QuoteGoods quote;
    /**
     * Created only in the detail success callback, from the quote's spec list; its items hold the
     * per-spec quantities the user entered.
     */
    private WishAddStockAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.purchasing_add_order;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("报价详情");
        // The money total view in this layout is hidden on this screen.
        wishListStockMoneyTV.setVisibility(View.GONE);
        // The layout manager is set before the request starts, so the list can lay out as soon as
        // the callback attaches the adapter.
        purchasingAddOrderRV.setLayoutManager(new CustomLinearLayoutManager(getContext2()));

        loadQuoteDetail();

        purchasingAddOrderAddTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Both fields are set only by the detail callback, so this blocks taps made before
                // that response, or after a failed request whose callbacks do nothing.
                if (adapter == null || quote == null) {
                    return;
                }
                List<CartItem> cartItems = adapter.getItems();
                List<GoodsItem> modelList = new ArrayList<>();
                // Each spec row with a nonzero cart quantity becomes one GoodsItem carrying the
                // quote's goods id. For example, quantities 0, 3 and 0 give a list with one item
                // of quantity 3.
                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).getCart_qty() != 0) {
                        GoodsItem bean = new GoodsItem();
                        bean.setStd_goods_id(cartItems.get(i).getStd_goods_id());
                        bean.setGoods_qty(cartItems.get(i).getCart_qty());
                        bean.setGoods_id(quote.getGoods_id());
                        modelList.add(bean);
                    }
                }

                // With no nonzero quantities the user gets a toast and no request is sent.
                if (modelList.size() == 0) {
                    ToastUtils2.show("没有可加入规格");
                } else {
                    Log.i(logTag, "onViewClicked: " + AppContextHolder.toJson(modelList));
                    // The selected specs go as one JSON string in GOODS_LIST, next to the same
                    // three ids the detail was loaded with.
                    ApiRequests.create(ApiManager.getInstance().addToStockOrderUrl())
                            .params(ParamKeys.SELLER_ID, quote.getSeller_id())
                            .params(ParamKeys.QUOTES_ID, quote.getQuotes_id())
                            .params(ParamKeys.GOODS_ID, quote.getGoods_id())
                            .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(modelList))
                            .execute(new ResponseCallback<BaseResponse>(getActivity()) {

                                @Override
                                public void onSuccess(BaseResponse response, Call call, Response response2) {
                                    // A return state of 1 counts as success and closes the screen;
                                    // any other state shows the returned data as text and keeps
                                    // the user here.
                                    if (response.getReturnState() == 1) {
                                        showLongToast("成功加入进货单");
                                        finish();
                                    } else {
                                        showToast(response.getReturnData().toString());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Posts the seller, quote and goods ids from the intent extras. The failure and error
     * callbacks are empty, so a failed load leaves the views blank and quote null.
     */
    private void loadQuoteDetail() {
        ApiRequests.create(ApiManager.getInstance().quoteGoodsDetailUrl())
                .params(ParamKeys.SELLER_ID, getIntent().getStringExtra(ParamKeys.SELLER_ID))
                .params(ParamKeys.QUOTES_ID, getIntent().getStringExtra(ParamKeys.QUOTES_ID))
                .params(ParamKeys.GOODS_ID, getIntent().getStringExtra(ParamKeys.GOODS_ID))
                .execute(new JsonCallback<QuoteGoods>(getActivity()) {
                    @Override
                    protected void onSuccess(QuoteGoods quote, Call call) {
                        // Stored on the activity so the add button's handler can read the ids
                        // later.
                        PurchasingAddOrderActivity.this.quote = quote;
                        ImageLoader.getInstance().loadImage(PurchasingAddOrderActivity.this, purchasingAddOrderIV, quote.getGoods_pic_url());
                        purchasingAddOrderTitleTV.setText(quote.getGoods_name());
                        purchasingAddOrderNumberTV.setText("货号：" + quote.getGoods_no());
                        // The adapter gets the whole quote as well as its spec list and ids; the
                        // rows it builds are what the add button later reads back through
                        // getItems.
                        adapter = new WishAddStockAdapter(quote, quote.getStd_goods_info(), quote.getSeller_id(), quote.getGoods_id());
                        purchasingAddOrderRV.setAdapter(adapter);
                    }

                    @Override
                    protected void onFailure(int i, String msg, Call call) {

                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }
                });
    }
}
