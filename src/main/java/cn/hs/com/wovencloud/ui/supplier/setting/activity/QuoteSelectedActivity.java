/*
 * Shows the products a seller has selected for a quote and lets the user publish them. Setup reads
 * the seller, product and quote ids from the launching intent, starts an asynchronous request for
 * the selected list, and then wires the publish button. Both requests send the same seller and
 * product ids. When the list arrives it fills the count label and a new adapter, and a successful
 * publish closes the screen.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsQuote;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.QuoteSelectedAdapter;

import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QuoteSelectedActivity extends BaseActivity {

    @BindView(R.id.quoteSelectedRV)
    RecyclerView quoteSelectedRV;
    @BindView(R.id.quoteSelectedCountTV)
    TextView quoteSelectedCountTV;
    @BindView(R.id.quoteSelectedTV)
    TextView quoteSelectedTV;


    private String sellerId;
    private String productId;
    private String userId;
    private QuoteSelectedAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quote_selected;
    }

    @Override
    public void initListener() {
        setTitle("已选产品");
        quoteSelectedRV.setLayoutManager(new LinearLayoutManager(getContext2()));
        // The ids must be read before either request below, because both send them as parameters;
        // a missing extra leaves the field null.
        sellerId = getIntent().getStringExtra(ParamKeys.SUPPLIER_ID);
        productId = getIntent().getStringExtra(ParamKeys.PRODUCT_ID);
        // userId is taken from the QUOTE_ID extra and is used only to build the adapter.
        userId = getIntent().getStringExtra(ParamKeys.QUOTE_ID);

        // The list loads asynchronously, so the publish button is live before the list and count
        // are shown.
        loadSelectedProducts();
        onLoadData();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        quoteSelectedTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClickView(View v) {
                showLongToast("发布");

                ApiRequests.postRequest(ApiManager.getInstance().getPublishQuoteUrl())
                        .params(ParamKeys.SELLER_ID, sellerId)
                        .params(ParamKeys.PRODUCT_ID, productId).execute(new ResponseCallback<BaseResponse>(getActivity()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // Only a return state of 1 counts as published and closes the activity;
                        // any other state shows the returned data as a toast and keeps the screen
                        // open.
                        if (baseResponse.getReturnState() == 1) {
                            finish();
                        } else {
                            showToast(baseResponse.getReturnData().toString());
                        }
                    }
                });

            }
        });
    }

    /**
     * Recomputes the count label from the adapter, so it may only be called after
     * loadSelectedProducts has succeeded and set adapter.
     */
    public void registerHomeWatcher() {
        quoteSelectedCountTV.setText("已经选: " + adapter.getItemCount() + "种");
    }

    /**
     * 加载已选产品
     */
    private void loadSelectedProducts() {
        ApiRequests.postRequest(ApiManager.getInstance().getSelectedQuoteUrl())
                .params(ParamKeys.SELLER_ID, sellerId)
                .params(ParamKeys.PRODUCT_ID, productId).execute(new JsonCallback<List<GoodsQuote>>(getActivity()) {
            @Override
            protected void onReturnFail(int code, String message, Call call) {
            }

            @Override
            protected void onReturnSuccess(List<GoodsQuote> goods, Call call) {
                // For a list of 3 goods the label reads "已经选: 3种"; each successful load builds a
                // fresh adapter.
                quoteSelectedCountTV.setText("已经选: " + goods.size() + "种");
                adapter = new QuoteSelectedAdapter(QuoteSelectedActivity.this, goods, sellerId, productId, userId);
                quoteSelectedRV.setAdapter(adapter);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }
}
