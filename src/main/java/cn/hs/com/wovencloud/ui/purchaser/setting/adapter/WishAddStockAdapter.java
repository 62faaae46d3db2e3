/*
 * Shows one row per cart item of a quoted product in a RecyclerView and writes the quantity a user
 * types straight back into that item. The item's price status decides how a row looks. A changed
 * price gets an arrow after it, and its editable count is swapped for a read-only one. Tapping
 * that read-only count opens a dialog and, on confirm, a chat about the goods. The header strip
 * appears only above the first row. getItems returns the same list the text watchers update, so
 * the caller reads edited quantities from it.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.CartItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.QuoteGoods;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishDialog;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.common.AppContextHolder;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.List;

public class WishAddStockAdapter extends RecyclerView.Adapter<WishAddStockAdapter.ViewHolder> {

    private List<CartItem> items;

    private QuoteGoods product;

    private String customerId;

    private String goodsId;

    /**
     * customerId and goodsId are used only to fill the chat request when a changed-price row is
     * confirmed; product supplies the unit name for the count label.
     */
    public WishAddStockAdapter(QuoteGoods product, List<CartItem> items, String customerId, String goodsId) {
        this.product = product;
        this.items = items;
        this.customerId = customerId;
        this.goodsId = goodsId;
        Log.i("WishAddStockAdapter", "WishAddStockAdapter: "+ AppContextHolder.toJson(items));
    }

    public List<CartItem> getItems() {
        return items;
    }

    @Override
    public WishAddStockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wish_add_to_stock_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.wishAddToStockHeadLL.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Detaching the previous watcher before the setText calls below keeps a recycled row from
        // writing this item's initial quantity into the item it showed before; on a fresh view the
        // tag is still null.
        holder.wishAddToStockCountET.removeTextChangedListener((TextWatcher) holder.wishAddToStockCountET.getTag());
        holder.wishAddToStockColorTV.setText(items.get(position).getGoods_sku_name());
        // The label is 数量( plus the product's unit name and a closing bracket, so unit name kg
        // gives 数量(kg).
        holder.productEditCountET.setText("数量(" + product.getUnit_name()+")");
        // Status 1 appends ↓ and status 3 appends ↑; any other status leaves the price bare, so
        // price 12.5 with status 3 shows 12.5↑.
        String str = items.get(position).getPrice_statu() == 1 ? "↓" : "";
        str = items.get(position).getPrice_statu() == 3 ? "↑" : str;
        holder.wishAddToStockPriceTV.setText(items.get(position).getPrice() + str);
        // A quantity of zero or less shows as an empty field with the hint 0 rather than the
        // number.
        if (items.get(position).getCart_qty() > 0) {
            holder.wishAddToStockCountET.setText(items.get(position).getCart_qty()+"");
            holder.wishAddToStockCountTV.setText(items.get(position).getCart_qty()+"");
        } else {
            holder.wishAddToStockCountET.setText("");
            holder.wishAddToStockCountET.setHint("0");
            holder.wishAddToStockCountTV.setText("");
            holder.wishAddToStockCountTV.setHint("0");
        }
        // The watcher is created here but attached only after the text has been set, so the
        // initial fill does not call setCart_qty; afterwards typing 7 stores 7 and clearing the
        // field stores 0.
        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (s.toString().length() != 0) {
                    items.get(position).setCart_qty(Integer.parseInt(s.toString()));
                } else {
                    items.get(position).setCart_qty(0);
                }
            }
        };

        // Rows whose price went down or up get the read-only count, which is the one carrying the
        // dialog listener below; other rows get the editable field.
        if (items.get(position).getPrice_statu() == 1 || items.get(position).getPrice_statu() == 3) {
            holder.wishAddToStockCountET.setVisibility(View.GONE);
            holder.wishAddToStockCountTV.setVisibility(View.VISIBLE);
        } else {
            holder.wishAddToStockCountET.setVisibility(View.VISIBLE);
            holder.wishAddToStockCountTV.setVisibility(View.GONE);
        }

        // the watcher is kept in the tag so a recycled view can drop it before rebinding
        holder.wishAddToStockCountET.setTag(textWatcher);
        holder.wishAddToStockCountET.addTextChangedListener(textWatcher);

        holder.wishAddToStockCountTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                new WishDialog(items.get(position).getPrice() + "", items.get(position).getPrice_new() + "", items.get(position).getUpdate_price_time() + "", Core.getInstance().getCurrentActivity(), new WishDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean clicked) {
                        // Only a confirm dismisses the dialog and opens the chat with role 0, type
                        // 0 and this adapter's customer and goods ids; any other click does
                        // nothing here.
                        if (clicked) {
                            dialog.dismiss();
                            InquiryParams inquiryParams = new InquiryParams();
                            inquiryParams.setType("0");
                            inquiryParams.setRole(0);
                            inquiryParams.setCustomer_id(customerId);
                            inquiryParams.setGoods_id(goodsId);
                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wishAddToStockHeadLL)
        LinearLayout wishAddToStockHeadLL;
        @BindView(R.id.wishAddToStockColorTV)
        TextView wishAddToStockColorTV;
        @BindView(R.id.wishAddToStockPriceTV)
        TextView wishAddToStockPriceTV;
        @BindView(R.id.wishAddToStockCountET)
        EditText wishAddToStockCountET;
        @BindView(R.id.wishAddToStockCountTV)
        TextView wishAddToStockCountTV;
        @BindView(R.id.productEditCountET)
        TextView productEditCountET;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
