/*
 * Lets the seller edit price, minimum order quantity and stock for the SKUs of one product, then
 * submit them together. The SKU list comes in through the intent extra "bean" and is shown in a
 * RecyclerView by ProductAmendPriceAdapter. The right title-bar button opens AmendPricePopup,
 * whose values are pushed into the adapter in one go. The amendTV click runs registerHomeWatcher,
 * which checks every row of buildGoodsList(productKey), posts the list as JSON, and on success
 * returns the caller's position and the edited items with RESULT_OK. initListener must run first,
 * since it sets productKey, unit and amendAdapter, which the other handlers read.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductAmendPriceAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.AmendPricePopup;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.OnPriceSetListener;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Name:价格修改
 * <br/>Description:价格修改
 */

public class ProductAmendPriceActivity extends BaseActivity {

    @BindView(R.id.produceAmendPriceTV)
    TextView produceAmendPriceTV;

    @BindView(R.id.produceAmendPriceRV)
    RecyclerView produceAmendPriceRV;

    @BindView(R.id.amendTV)
    TextView amendTV;

    @BindView(R.id.tvMoq)
    TextView tvMoq;

    @BindView(R.id.tvStock)
    TextView tvStock;

    /**
     * Holds the edited SKU rows; created in initListener, so it is null before that runs.
     */
    private ProductAmendPriceAdapter amendAdapter;

    /**
     * Goods id from the intent, passed to buildGoodsList so each submitted row carries it.
     */
    private String productKey;

    /**
     * Unit label from the intent; shown in both column headers and handed to the popup.
     */
    private String unit = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_amend_price;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("", "");
        // Unchecked cast: the caller must put a Serializable List of StdSku under "bean".
        List<ProductListResponse.GoodsStdGroup.StdSku> items = (List<ProductListResponse.GoodsStdGroup.StdSku>) getIntent().getSerializableExtra("bean");
        Log.i(logTag, "onInitView: " + AppContextHolder.toJson(items));
        productKey = getIntent().getStringExtra(ParamKeys.GOODS_ID);
        unit = getIntent().getStringExtra("unit");
        // If the "unit" extra is absent, getStringExtra returns null and the string concatenation
        // shows "null)"; with "kg" the header reads "kg)".
        tvStock.setText("" + unit + ")");
        tvMoq.setText("" + unit + ")");
        produceAmendPriceRV.setLayoutManager(new LinearLayoutManager(getContext2()));
        amendAdapter = new ProductAmendPriceAdapter();
        amendAdapter.setItems(items);
        produceAmendPriceRV.setAdapter(amendAdapter);
        // Row change animations last 500 ms.
        produceAmendPriceRV.getItemAnimator().setChangeDuration(500);
        amendTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Submitting runs the validation and upload below.
                registerHomeWatcher();
            }
        });

    }


    @Override
    public void onTitleBarClick(View v, TitleBarPosition position) {
        super.onTitleBarClick(v, position);
        // Only the right title-bar button opens the bulk-edit popup; other positions get just the
        // base class handling.
        if (position == TitleBarPosition.right) {
            showLongToast("");
            AmendPricePopup popUp = new AmendPricePopup(unit);
            // Passes the platform constant for popups that need the soft keyboard, since the popup
            // takes typed values.
            popUp.setMode(PopupWindow.INPUT_METHOD_NEEDED);
            popUp.show();
            popUp.setOnPriceSetListener(new OnPriceSetListener() {
                @Override
                public void onPriceSet(String price, String minquantity, String stock) {
                    // An empty price discards the whole popup result, even if minimum quantity and
                    // stock were filled in; otherwise every row is redrawn after the values are
                    // applied.
                    if (!TextUtils.isEmpty(price)) {
                        amendAdapter.applyBulkValues(price, minquantity, stock);
                        amendAdapter.notifyDataSetChanged();
                    }
                }
            });
            popUp.showAsDropDown(v);
        }
    }

    /**
     * Stops at the first bad row with a toast and sends nothing; only when all rows pass does it
     * post the request.
     */
    private void registerHomeWatcher() {
        // An empty goods list ends here, with no request sent.
        if (amendAdapter.buildGoodsList(productKey).size() == 0) {
            ToastUtils2.show("没有可修改价格");
            return;
        }
        for (int i = 0; i < amendAdapter.buildGoodsList(productKey).size(); i++) {
            // The zero test matches the exact text "0.0": a price of "0.0" is rejected here, while
            // "0" or "0.00" go on to the numeric checks.
            if (TextUtils.isEmpty(amendAdapter.buildGoodsList(productKey).get(i).getPrice()) || "0.0".equals(amendAdapter.buildGoodsList(productKey).get(i).getPrice())) {
                ToastUtils2.show("价格不能设置成0");
                return;
            }
            // Minimum quantity must be non-empty and not the exact text "0".
            if (TextUtils.isEmpty(amendAdapter.buildGoodsList(productKey).get(i).getMoq()) || "0".equals(amendAdapter.buildGoodsList(productKey).get(i).getMoq())) {
                ToastUtils2.show("");
                return;
            }
            if (TextUtils.isEmpty(amendAdapter.buildGoodsList(productKey).get(i).getStock()) || "0".equals(amendAdapter.buildGoodsList(productKey).get(i).getStock())) {
                ToastUtils2.show("可供量不能少于起订量");
                return;
            }
            // Both values are parsed with Double.valueOf, which throws NumberFormatException on
            // non-numeric text. Example: stock "5" and moq "10" gives 5.0 < 10.0, so it is
            // rejected.
            if (Double.valueOf(amendAdapter.buildGoodsList(productKey).get(i).getStock()) < Double.valueOf(amendAdapter.buildGoodsList(productKey).get(i).getMoq())) {
                ToastUtils2.show("可供量不能少于起订量");
                return;
            }
            // Negative prices are rejected after parsing; a price like "-1" reaches this point
            // because only empty and "0.0" were screened above.
            if (Double.valueOf(amendAdapter.buildGoodsList(productKey).get(i).getPrice()) < 0) {
                ToastUtils2.show("价格不能设置成0");
                return;
            }
        }
        // Posts the user token from preferences, a fixed page of 1, and the goods list as JSON.
        ApiRequests.postRequest(ApiManager.getInstance().getAmendPriceUrl())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN))
                .params(ParamKeys.PAGE, 1)
                .params(ParamKeys.GOODS_LIST, AppContextHolder.toJson(amendAdapter.buildGoodsList(productKey)))
                .execute(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result, Call call, Response response) {
                        // A returnState of 1 counts as success; the caller gets back its own
                        // POSITION extra (0 if none was sent) and the adapter's full item list, so
                        // it can update that row.
                        if (result.getReturnState() == 1) {
                            LogUtils.d("");
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt(ParamKeys.POSITION, getIntent().getIntExtra(ParamKeys.POSITION, 0));
                            bundle.putSerializable(ParamKeys.ITEMS, (Serializable) amendAdapter.getItems());
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            LogUtils.d("" + result.getReturnData());
                        }
                    }
                });

        Log.i(logTag, "amendPrice: " + AppContextHolder.toJson(amendAdapter.buildGoodsList(productKey)));
    }


    @OnClick(R.id.produceAmendPriceTV)
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
