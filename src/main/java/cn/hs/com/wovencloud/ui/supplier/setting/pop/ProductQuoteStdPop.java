/*
 * Shows a popup where a supplier enters a price and quantity for each spec of one goods item and
 * submits them. bindView creates the QuoteStdAdapter and calls loadQuotes, which fills the adapter
 * and only then shows the popup at anchorView. Both the adapter and this class read and write the
 * same QuoteSku list. The confirm button turns rows with a positive quantity and price into
 * QuoteSpec objects and posts them as JSON. On dismiss, confirmListener gets quoteSetTV if a
 * submit succeeded or any row already has a server quote id, and null otherwise.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteData;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteSku;
import cn.hs.com.wovencloud.ui.supplier.setting.model.QuoteSpec;

import com.app.framework.base.AppContext;
import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.ResponseCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.listView.NoScrollListView;
import com.app.framework.widget.popwindow.BasePopWindow;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品规格报价弹窗
 */
public class ProductQuoteStdPop extends BasePopWindow {
    private static final String LOG_TAG = "ProductQuoteStdPop";
    QuoteData.GoodsInfo goods;
    /**
     * Cleared and rebuilt by collectValidStds on every confirm tap, then serialized into the
     * submit request.
     */
    private List<QuoteSpec> selectedStds = new ArrayList();
    private String sellerId;
    private String typeId;
    private String goodsId;
    private QuoteStdAdapter quoteAdapter;
    private TextView unitTV;
    /**
     * Set to true only after the server accepts a submit, just before dismiss, so the dismiss
     * listener can tell a submit apart from a cancel.
     */
    private Boolean submitted = false;

    private View anchorView;

    private View.OnClickListener confirmListener;

    public ProductQuoteStdPop(QuoteData.GoodsInfo goods, String sellerId, String typeId, String goodsId, View anchorView, View.OnClickListener confirmListener) {
        super();
        this.goods = goods;
        this.sellerId = sellerId;
        this.typeId = typeId;
        this.goodsId = goodsId;
        this.anchorView = anchorView;
        this.confirmListener = confirmListener;

        initContentView();
        initWindow();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_product_quote_std;
    }

    //批量修改弹窗
    public void showEditDialog(final BatchPriceListener listener) {
        // The dialog is built on the current activity, not on the popup's context.
        AlertDialog.Builder editDialog = new AlertDialog.Builder(AppContext.getInstance().getCurrentActivity());

        View view = LayoutInflater.from(AppContext.getInstance().getCurrentActivity()).inflate(R.layout.product_edit_dialog1, null);
        final EditText oneET = (EditText) view.findViewById(R.id.eiitPopOneET);
        final EditText twoET = (EditText) view.findViewById(R.id.eiitPopTwoET);
        oneET.addTextChangedListener(new SimpleTextWatcher());
        twoET.addTextChangedListener(new SimpleTextWatcher());

        TextView ediPopTV = (TextView) view.findViewById(R.id.ediPopTV);

        editDialog.setView(view);
        final AlertDialog dialog = editDialog.show();

        ediPopTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are trimmed and may be empty, and applyBatch leaves a field unchanged
                // when its string is empty.
                listener.onConfirm(oneET.getText().toString().trim() + "", twoET.getText().toString().trim() + "");

                dialog.dismiss();
            }
        });
    }

    @Override
    public void bindView(View view) {
        NoScrollListView listView = view.findViewById(R.id.popProductQuoteStdLV);
        ImageView productIV = view.findViewById(R.id.popProductQuoteStdIV);
        TextView titleTV = view.findViewById(R.id.productQuoteStdTitleTV);
        TextView quoteSetTV = view.findViewById(R.id.quoteSetTV);
        TextView confirmTV = view.findViewById(R.id.quoteStdConfirm);
        unitTV = view.findViewById(R.id.stdTV);

        ImageLoader.getInstance().display(AppContext.getInstance().getCurrentActivity(), productIV, goods.getImage_url());
        titleTV.setText(goods.getGoods_name());
        // The adapter is attached and linked back to this popup before loadQuotes runs, so the
        // load callback can fill it and a server-side delete of the last row can close the popup.
        quoteAdapter = new QuoteStdAdapter();
        listView.setAdapter(quoteAdapter);
        quoteAdapter.setParentPop(this);
        loadQuotes();

        //批量修改
        quoteSetTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showEditDialog(new BatchPriceListener(){
                    @Override
                    public void onConfirm(String price, String num) {
                        quoteAdapter.applyBatch(price, num);
                    }
                });
            }
        });


        // Entering numbers counts as nothing here; only a successful submit or a row that already
        // exists on the server does. For example, rows with quotes ids "0" and "12" give
        // localStdCount 1, so quoteSetTV is passed; rows with only "0" ids pass null.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (submitted) {
                    ProductQuoteStdPop.this.confirmListener.onClick(quoteSetTV);
                } else {
                    int localStdCount = 0;
                    for (int i = 0; i < quoteAdapter.getQuotes().size(); i++) {
                        if (!quoteAdapter.getQuotes().get(i).getQuotes_id().equals("0")) {
                            ++localStdCount;
                        }
                    }
                    if (localStdCount > 0) {
                        ProductQuoteStdPop.this.confirmListener.onClick(quoteSetTV);
                    } else {
                        ProductQuoteStdPop.this.confirmListener.onClick(null);
                    }
                }

                // Restores full background opacity, since the popup dims the screen behind it.
                setBackgroundAlpha(1F);
                dismiss();
            }
        });

        /**
         * 提交报价
         */
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds selectedStds from the current adapter rows, which hold whatever the
                // edit texts last wrote.
                collectValidStds();

                // With nothing valid to send, the method only logs and the popup stays open.
                if (selectedStds.size() == 0) {
                    LogUtils.print("没有可提交规格");
                    return;
                }

                Log.i(LOG_TAG, "onClick: " + AppContextHolder.toJson(selectedStds));

                // The quote list goes as one JSON string parameter next to the seller, type and
                // goods ids.
                com.lzy.okgo.request.PostRequest request = ApiRequests
                        .postRequest(ApiManager.getInstance().getSubmitQuoteUrl())
                        .params(ParamKeys.SELLER_ID, sellerId)
                        .params(ParamKeys.TYPE_ID, typeId)
                        .params(ParamKeys.GOODS_ID, goodsId)
                        .params(ParamKeys.QUOTE_LIST, AppContextHolder.toJson(selectedStds));

                request.execute(new ResponseCallback<BaseResponse>(Core.getInstance().getTopActivity()) {

                    @Override
                    public void onSuccess(BaseResponse result, Call request, Response response) {
                        // A return state of 1 means success; submitted is set before dismiss so
                        // the dismiss listener reports the submit.
                        if (result.getReturnState() == 1) {
                            submitted = true;
                            ProductQuoteStdPop.this.dismiss();
                        } else {
                            // On any other state the server's return data is only logged and the
                            // popup stays open for another try.
                            LogUtils.print(result.getReturnData().toString());
                        }
                    }

                });

            }
        });
    }

    /**
     * 收集规格信息
     */
    private void collectValidStds() {
        // Works on the adapter's live list, so it sees edits from the text watchers and from
        // applyBatch.
        List<QuoteSku> quotes = quoteAdapter.getQuotes();
        selectedStds.clear();
        for (int i = 0; i < quotes.size(); i++) {

            QuoteSku sku = quotes.get(i);
            //不报价不提交
            if (sku.getOffer_qty() <= 0 || !(sku.getPrice() > 0)) {
                continue;
            }
            QuoteSpec spec = new QuoteSpec();

            // Numbers are turned into strings by concatenation, so a Double price of 10 is sent as
            // "10.0".
            spec.setOffer_qty(sku.getOffer_qty() + "");
            spec.setStd_goods_id(sku.getStd_goods_id());
            spec.setPrice(sku.getPrice() + "");
            spec.setUnit_id(sku.getUnit_id());
            spec.setUnit_name(sku.getUnit_name());
            spec.setGoods_id(sku.getGoods_id());

            selectedStds.add(spec);
        }
    }

    /**
     * 获取规格数据
     */
    private void loadQuotes() {

        // Requests the spec rows for this goods item, sending goods.getGoods_id() as the goods
        // info id next to the goodsId field.
        com.lzy.okgo.request.PostRequest request = ApiRequests
                .postRequest(ApiManager.getInstance().getQuoteStdListUrl())
                .params(ParamKeys.GOODS_ID, goodsId)
                .params(ParamKeys.SELLER_ID, sellerId)
                .params(ParamKeys.TYPE_ID, typeId)
                .params(ParamKeys.GOODS_INFO_ID, goods.getGoods_id());

        request.execute(new JsonCallback<List<QuoteSku>>(Core.getInstance().getTopActivity()) {

            @Override
            protected void onSuccess(List<QuoteSku> result, Call request) {
                // The result is stored as is, and may be null or empty; the adapter's getCount
                // returns 0 for null.
                quoteAdapter.setQuotes(result);

                // The unit label comes from the first row only, and is updated only when that row
                // has a non-empty unit name.
                if (result != null && result.size() > 0 && !TextUtils.isEmpty(result.get(0).getUnit_name())) {
                    unitTV.setText(String.format(Core.getInstance().getString(R.string.std_unit2), result.get(0).getUnit_name()));
                }

                // The popup is shown only after a successful load, so it never appears when onFail
                // or onError is called.
                ProductQuoteStdPop.this.show(anchorView, 0);
            }

            @Override
            protected void onFail(int errorCode, String msg, Call request) {
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
            }
        });
    }
}
