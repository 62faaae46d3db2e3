/*
 * Shows a supplier's product quote list in a pull-to-refresh list and lets the supplier open the
 * selected quotes or submit a quote. The product id, supplier id and quote id come from the
 * launching intent and are handed to the adapter and to both follow-up actions. Pages are fetched
 * by loadPage with a cursor, minGoodsId, that the server returns; page 0 restarts from the top and
 * page 1 continues from the cursor. onResume resets the cursor and reloads, so the list is fetched
 * again each time the screen comes back to the front.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteData;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductQuoteAdapter;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class ProductQuoteListActivity extends BaseActivity {
    @BindView(R.id.productQuoteRV)
    XRecyclerView productQuoteRV;
    @BindView(R.id.productQuoteIV)
    ImageView productQuoteIV;
    @BindView(R.id.productQuoteNoCheckTV)
    TextView productQuoteNoCheckTV;
    @BindView(R.id.productLeftRL)
    RelativeLayout productLeftRL;
    @BindView(R.id.productRightLL)
    LinearLayout productRightLL;

    private String productId;
    private String supplierId;
    /**
     * Filled from the intent extra stored under ParamKeys.USER_ID, and sent on as
     * ParamKeys.QUOTE_ID.
     */
    private String quoteId;
    /**
     * Paging cursor taken from each response's min_goods_id; 0 means no further page.
     */
    private int minGoodsId;
    /**
     * Number of items asked for in each request.
     */
    private int pageSize = 6;
    private ProductQuoteAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_quote_list;
    }

    @Override
    public void initListener() {
        setTitle("我的产品", R.drawable.icon_plus_white);

        // A missing extra leaves these fields null; they are still put into the adapter, the
        // requests and the next intent.
        productId = getIntent().getStringExtra(ParamKeys.REQUEST_ID);
        supplierId = getIntent().getStringExtra(ParamKeys.SELLER_ID);
        quoteId = getIntent().getStringExtra(ParamKeys.USER_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        productQuoteRV.setLayoutManager(layoutManager);
        adapter = new ProductQuoteAdapter();
        adapter.setGoodsParams(productId,supplierId,quoteId);
        productQuoteRV.setAdapter(adapter);
        // onLoadData only attaches the click listeners here; the first fetch happens in onResume.
        onLoadData();
    }


    @Override
    public void onLoadData() {
        super.onLoadData();
        // A separate listener instance is created for each of the two areas, and each one
        // dispatches on the clicked view's id.
        productLeftRL.setOnClickListener(new ViewClickListener());
        productRightLL.setOnClickListener(new ViewClickListener());
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition viewState) {
        super.onTitleBarClick(view, viewState);
        // Only the right-hand title icon, the plus drawable set above, opens the product save
        // screen.
        if (viewState == TitleBarPosition.right) {
            Intent intent = new Intent(ProductQuoteListActivity.this, ProductSaveActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean isTouchToHideKeyboard() {
        return false;
    }

    @Override
    public void initData() {
        productQuoteRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor first means a refresh never asks for items past an old
                // position.
                minGoodsId = 0;
                loadPage(0);
            }

            @Override
            public void onLoadMore() {
                // a min goods id of 0 means there is nothing more to load
                if (minGoodsId == 0){
                    productQuoteRV.setLoadingMoreEnabled( false);
                }else {
                    loadPage(1);
                }
            }
        });
    }

    /**
     * page is a flag rather than a page number: 0 fetches the first page and 1 fetches the page
     * after minGoodsId.
     */
    private void loadPage(final int page){
        HttpParams params = new HttpParams();
        params.put(ParamKeys.PRODUCT_ID,productId);
        params.put(ParamKeys.SUPPLIER_ID,supplierId);
        params.put(ParamKeys.PAGE_SIZE,pageSize);
        // Example: after a first page that returned min_goods_id 42, a load-more request sends
        // MIN_GOODS_ID=42 together with PAGE_SIZE=6.
        if (page!=0){
            params.put(ParamKeys.MIN_GOODS_ID,minGoodsId);
        }
        ApiRequests.postRequest(ApiManager.getInstance().getProductQuoteListUrl())
                .params(params)
                .execute(new JsonCallback<QuoteData>(getActivity()) {

                    @Override
                    protected void onResult(QuoteData responseData, Call call) {
                        // The cursor is updated before the adapter is told, so the next onLoadMore
                        // uses this response's value.
                        minGoodsId = responseData.getMin_goods_id();
                        // The page flag goes to the adapter together with the items.
                        adapter.addQuoteItems(responseData.getData(),page);
                        adapter.notifyDataSetChanged();
                        if (page == 0){
                            productQuoteRV.refreshComplete();
                            // Re-enables load-more in case an earlier empty cursor had turned it
                            // off.
                            productQuoteRV.setLoadingMoreEnabled( true);
                        }else {
                            productQuoteRV.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Call call, okhttp3.Response response, Exception exception) {
                        // Each error path stops the matching refresh or load-more indicator before
                        // the base class handles the error, so the list is not left in its loading
                        // state.
                        if (page == 0){
                            productQuoteRV.refreshComplete();
                        }else {
                            productQuoteRV.loadMoreComplete();
                        }
                        super.onFailure(call, response, exception);

                    }

                    @Override
                    protected void onServerError(int statusCode, String errorMessage, Call call) {
                        if (page == 0){
                            productQuoteRV.refreshComplete();
                        }else {
                            productQuoteRV.loadMoreComplete();
                        }
                        super.onServerError(statusCode, errorMessage, call);

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        minGoodsId = 0;
        loadPage(0);
    }

    public class ViewClickListener  extends SafeClickListener{

        @Override
        protected void onSingleClick(View v) {
            switch (v.getId()){
                case R.id.productLeftRL:
                    showLongToast("已选");
                    Intent intent = new Intent(getActivity(),QuoteSelectedActivity.class);
                    intent.putExtra(ParamKeys.PRODUCT_ID,productId);
                    intent.putExtra(ParamKeys.SUPPLIER_ID,supplierId);
                    intent.putExtra(ParamKeys.QUOTE_ID,quoteId);
                    startActivity(intent);
                    break;
                case R.id.productRightLL:
                    showLongToast("去报价");
                    // Submits a quote for the current product and supplier; no list cursor is
                    // involved.
                    ApiRequests.postRequest(ApiManager.getInstance().getSubmitQuoteUrl())
                            .params(ParamKeys.PRODUCT_ID,productId)
                            .params(ParamKeys.SUPPLIER_ID,supplierId)
                            .execute(new com.app.framework.http.callback.JsonCallback<BaseResponse>(getActivity()) {

                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    // A return state of 1 counts as success and closes this
                                    // screen; any other value shows the returned data as text.
                                    if (baseResponse.getReturnState() == 1 ){
                                        Toaster.showSeekBar(ProductQuoteListActivity.this,"报价成功");
                                        finish();
                                    }else {
                                        showToast(baseResponse.getReturnData().toString());
                                    }
                                }
                            });
                    break;
            }
        }
    }
}
