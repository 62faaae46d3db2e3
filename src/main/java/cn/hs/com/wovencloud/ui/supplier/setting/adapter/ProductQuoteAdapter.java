/*
 * Shows order goods as RecyclerView rows and drives quoting them. addQuoteItems fills the list,
 * with page 0 replacing it, and reorders it so goods with is_check "0" come before those with "1".
 * bindItem draws each row and dims quoted rows; tapping an unquoted row opens ProductQuoteStdPop,
 * whose callback flips is_selected. A second flow builds a quote dialog that loads spec SKUs from
 * the server and applies batch counts and prices. It submits the specs that have both a positive
 * quantity and a positive price, and on dismissal reports whether the goods count as selected.
 * setGoodsParams supplies the order, SKU and category ids that the popup and both requests send.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPriceListener;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.MyDialog;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductQuoteStdPop;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.QuoteStdAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.AppContext;
import com.app.framework.http.callback.BeanCallback;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductQuoteAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private static final String TAG = "ProductQuoteAdapter";
    private List<QuoteData.GoodsInfo> quoteItems = new ArrayList<>();
    private String orderId;
    private String skuId;
    /**
     * Dialog and content view of the quote dialog currently shown. Both are replaced on each
     * showQuoteDialog call and read later by the close click and the dismiss listener.
     */
    private MyDialog dialog;
    private View dialogView;
    private QuoteStdAdapter specAdapter;
    private String categoryId;
    /**
     * Set by setupQuoteDialog before loadSpecs runs, because that request sends this item's goods
     * id.
     */
    private QuoteData.GoodsInfo currentItem;
    private TextView standardTextView;
    /**
     * Rebuilt on every save tap by collectSelectedSpecs; its JSON form is the submitted payload.
     */
    private List<QuoteSpec> selectedSpecs = new ArrayList<>();
    private View.OnClickListener confirmListener;
    /**
     * Set true only after a submit returns state 1. The dismiss listener then reports the goods as
     * selected without counting quotes.
     */
    private Boolean quoteConfirmed = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_quote_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(Core.getInstance().getAppContext(), holder.productQuoteDetailsBodyIV, quoteItems.get(position).getImage_url());
        holder.productQuoteDetailsBodyTitleTV.setText(quoteItems.get(position).getGoods_name());
        holder.productQuoteDetailsBodyNumberTV.setText("货号:" + quoteItems.get(position).getGoods_no());
        holder.productQuoteDetailsBodyTimeTV.setText(quoteItems.get(position).getCreate_time());
        // is_selected "0" shows the empty checkbox; any other value shows the checked one.
        holder.productQuoteCheckboxIV.setImageResource(quoteItems.get(position).getIs_selected().equals("0") ?
                R.drawable.icon_checkbox_default : R.drawable.icon_checkbox_checked);
        holder.productQuoteSwitchLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_check "1" marks goods already quoted. Tapping them only shows a toast saying
                // they cannot be chosen again.
                if (quoteItems.get(position).getIs_check().equals("1")) {
                    ToastUtils2.show("该商品已提交报价不能重复选择");
                } else {
                    new ProductQuoteStdPop(quoteItems.get(position), skuId, orderId, categoryId, v, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup reports its outcome through the view it passes back. A
                            // non-null view marks the goods selected and null clears that mark;
                            // notifyDataSetChanged then redraws the checkbox.
                            if (view != null) {
                                quoteItems.get(position).setIs_selected("1");
                            } else {
                                quoteItems.get(position).setIs_selected("0");
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // Quoted goods are drawn at 30% opacity, and every other row at full opacity.
        holder.itemView.setAlpha(quoteItems.get(position).getIs_check().equals("1") ? 0.3f : 1.0f);
    }

    //报价
    private void showQuoteDialog(QuoteData.GoodsInfo item, View.OnClickListener listener) {
        // Kept in a field because the dismiss listener, built later in setupQuoteDialog, calls it
        // when the dialog closes.
        confirmListener = listener;
        dialog = new MyDialog(Core.getInstance().getCurrentActivity());
        dialog.setPosition(100);
        dialog.setWidth(100);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView = LayoutInflater.from(Core.getInstance().getCurrentActivity()).inflate(R.layout.layout_by_shop, null);
        // This must run after the dialog is created, because setupQuoteDialog attaches its dismiss
        // listener to this.dialog.
        setupQuoteDialog(dialogView, item);
        dialog.setContentView(dialogView);
        ImageView closeIV = (ImageView) dialogView.findViewById(R.id.iv_close);
        closeIV.setOnClickListener(this);
        dialog.show();
    }

    private void setupQuoteDialog(View view, final QuoteData.GoodsInfo item) {
        // Stored before loadSpecs, which reads the goods id from this field.
        currentItem = item;

        final NoScrollListView specLV = (NoScrollListView) view.findViewById(R.id.popProductQuoteStdLV);
        ImageView picIV = (ImageView) view.findViewById(R.id.popProductQuoteStdIV);
        TextView titleTV = (TextView) view.findViewById(R.id.productQuoteStdTitleTV);
        final TextView saveTV = (TextView) view.findViewById(R.id.quoteStdConfirm);
        final TextView quoteSetTV = (TextView) view.findViewById(R.id.quoteSetTV);
        standardTextView = (TextView) view.findViewById(R.id.stdTV);

        ImageLoader.getInstance().loadImage(view.getContext(), picIV, item.getImage_url());
        titleTV.setText(item.getGoods_name());

        // The adapter exists before the asynchronous load starts, so the success callback always
        // has something to fill.
        specAdapter = new QuoteStdAdapter();
        specLV.setAdapter(specAdapter);

        loadSpecs();

        quoteSetTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The batch count and price typed into the edit dialog are passed to every spec
                // row through applyBatch as raw strings, which may be empty.
                showEditSpecDialog(new BatchPriceListener() {
                    @Override
                    public void onPriceSet(String count, String money) {
                        specAdapter.applyBatch(count, money);
                    }
                });
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // 已提交或已有报价的规格时视为选中
                if (quoteConfirmed) {
                    confirmListener.onClick(quoteSetTV);
                } else {
                    // Counts specs that already carry a quote id. For example, ids "0", "15" and
                    // "0" give a count of 1, so the goods are reported selected via quoteSetTV. If
                    // every id is "0", null is passed and the goods are deselected.
                    int count = 0;
                    for (int i = 0; i < specAdapter.getQuotes().size(); i++) {
                        if (!specAdapter.getQuotes().get(i).getQuotes_id().equals("0")) {
                            count++;
                        }
                    }
                    if (count > 0) {
                        confirmListener.onClick(quoteSetTV);
                    } else {
                        confirmListener.onClick(null);
                    }
                }
                // Restores the window to full opacity.
                setWindowAlpha(1.0f);
                ProductQuoteAdapter.this.dialog.dismiss();
            }
        });

        saveTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//订单报价提交
                // Rebuilding from the adapter's current rows means any edits made since the last
                // tap are included.
                collectSelectedSpecs();
                if (selectedSpecs.size() == 0) {
                    ToastUtils2.show("没有可提交规格");
                } else {
                    Log.i(TAG, "onClick: " + AppContextHolder.toJson(selectedSpecs));
                    // The order, SKU and category ids are sent with the specs as a JSON array, the
                    // same JSON that is logged just above.
                    ApiRequests.post(ApiManager.getInstance().getSubmitQuoteUrl())
                            .params(ParamKeys.ORDER_ID, orderId)
                            .params(ParamKeys.SKU_ID, skuId)
                            .params(ParamKeys.CATEGORY_ID, categoryId)
                            .params(ParamKeys.QUOTE_SPECS, AppContextHolder.toJson(selectedSpecs))
                            .execute(new BeanCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    // Return state 1 means success. The flag is set before dismiss
                                    // so the dismiss listener sees it. Any other state shows the
                                    // returned data in a toast and keeps the dialog open.
                                    if (baseResponse.getReturnState() == 1) {
                                        quoteConfirmed = true;
                                        ProductQuoteAdapter.this.dialog.dismiss();
                                    } else {
                                        ToastUtils2.show(baseResponse.getReturnData().toString());
                                    }
                                }
                            });
                }
            }
        });
    }

    /**
     * Keeps only rows whose quantity and price are both above zero. A row with quantity 5 and
     * price 0 is skipped; quantity 5 and price 12 is kept, with both numbers turned into strings
     * by concatenation. Each kept row also carries the spec goods id, unit and goods id.
     */
    private void collectSelectedSpecs() {
        List<QuoteSku> quotes = specAdapter.getQuotes();
        selectedSpecs.clear();
        for (int i = 0; i < quotes.size(); i++) {
            QuoteSku item = quotes.get(i);
            if (item.getOffer_qty() > 0 && item.getPrice() > 0) {
                QuoteSpec quoteSpec = new QuoteSpec();
                quoteSpec.setOffer_qty(item.getOffer_qty() + "");
                quoteSpec.setStd_goods_id(item.getStd_goods_id());
                quoteSpec.setPrice(item.getPrice() + "");
                quoteSpec.setUnit_id(item.getUnit_id());
                quoteSpec.setUnit_name(item.getUnit_name());
                quoteSpec.setGoods_id(item.getGoods_id());
                selectedSpecs.add(quoteSpec);
            }
        }
    }

    // 设置添加屏幕的背景透明度
    public void setWindowAlpha(Float bgAlpha) {
        // Changes the alpha of the current activity's window through its layout params and adds
        // FLAG_DIM_BEHIND before applying them.
        WindowManager.LayoutParams lp = AppContext.getInstance().currentActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        AppContext.getInstance().currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        AppContext.getInstance().currentActivity().getWindow().setAttributes(lp);
    }

    /**
     * builder.show() returns the dialog so the confirm handler can close it. On confirm, the
     * trimmed text of both fields is passed to the listener, as empty strings if nothing was
     * typed, and then the dialog is dismissed.
     */
    public void showEditSpecDialog(final BatchPriceListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.getInstance().currentActivity());
        final View view = LayoutInflater.from(AppContext.getInstance().currentActivity()).inflate(R.layout.product_edit_dialog1, null);
        final EditText numET = (EditText) view.findViewById(R.id.eiitPopOneET);
        final EditText priceET = (EditText) view.findViewById(R.id.eiitPopTwoET);
        numET.addTextChangedListener(new SimpleTextWatcher());
        priceET.addTextChangedListener(new SimpleTextWatcher());
        TextView confirmTV = (TextView) view.findViewById(R.id.ediPopTV);
        builder.setView(view);
        final AlertDialog editDialog = builder.show();

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = numET.getText().toString().trim();
                String money = priceET.getText().toString().trim();
                listener.onPriceSet(count + "", money + "");
                editDialog.dismiss();
            }
        });
    }

    private void loadSpecs() {
        // Sends category, order, SKU and goods id, so setGoodsParams and currentItem must be set
        // first.
        ApiRequests.post(ApiManager.getInstance().getQuoteStdListUrl())
                .params(ParamKeys.CATEGORY_ID, categoryId)
                .params(ParamKeys.ORDER_ID, orderId)
                .params(ParamKeys.SKU_ID, skuId)
                .params(ParamKeys.GOODS_ID, currentItem.getGoods_id())
                .execute(new JsonCallback<List<QuoteSku>>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(List<QuoteSku> baseResponse, Call call) {
                        // The list is handed to the spec adapter even when null or empty.
                        specAdapter.setQuotes(baseResponse);
                        // The unit label is formatted from the first row's unit name, and only
                        // when at least one row came back.
                        if (baseResponse != null && baseResponse.size() > 0) {
                            standardTextView.setText(String.format(Core.getInstance().getString(R.string.std_unit2), baseResponse.get(0).getUnit_name()));
                        }
                    }

                    // Both error callbacks do nothing, so a failed load leaves the spec list as it
                    // was and shows no message.
                    @Override
                    protected void onReturnError(int status, String message, Call call) {
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding, which requires each of
     * these ids in product_quote_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productQuoteDetailsBodyIV)
        ImageView productQuoteDetailsBodyIV;
        @BindView(R.id.productQuoteSwitchLL)
        LinearLayout productQuoteSwitchLL;
        @BindView(R.id.productQuoteDetailsBodyTitleTV)
        TextView productQuoteDetailsBodyTitleTV;
        @BindView(R.id.productQuoteDetailsBodyNumberTV)
        TextView productQuoteDetailsBodyNumberTV;
        @BindView(R.id.productQuoteDetailsBodyTimeTV)
        TextView productQuoteDetailsBodyTimeTV;
        @BindView(R.id.productQuoteCheckboxIV)
        ImageView productQuoteCheckboxIV;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 根据是否报价重新排序
     */
    private void moveCheckedToEnd() {
        // Two passes keep the original order within each group. For example, is_check values 1, 0,
        // 1, 0 for A, B, C, D become B, D, A, C.
        List<QuoteData.GoodsInfo> tmp = new ArrayList<>();
        for (int i = 0; i < quoteItems.size(); i++) {
            if (quoteItems.get(i).getIs_check().equals("0")) {
                tmp.add(quoteItems.get(i));
            }
        }
        for (int i = 0; i < quoteItems.size(); i++) {
            if (quoteItems.get(i).getIs_check().equals("1")) {
                tmp.add(quoteItems.get(i));
            }
        }
        quoteItems.clear();
        quoteItems.addAll(tmp);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return quoteItems == null ? 0 : quoteItems.size();
    }

    /**
     * Page 0 clears the list and later pages append. The whole list is then reordered, so quoted
     * goods from earlier pages also move behind newly added unquoted ones: page 0 [A(0), B(1)]
     * followed by page 1 [C(0)] gives A, C, B.
     */
    public void addQuoteItems(List<QuoteData.GoodsInfo> newDatas, int pageIndex) {
        if (pageIndex == 0) {
            quoteItems.clear();
        }
        quoteItems.addAll(newDatas);
        moveCheckedToEnd();
    }

    /**
     * These ids are shared by the row popup, the spec load and the quote submission.
     */
    public void setGoodsParams(String orderId, String skuId, String categoryId) {
        this.orderId = orderId;
        this.skuId = skuId;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled. Dismissing here fires the dismiss listener, which
        // reports the selection.
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
        }
    }
}
