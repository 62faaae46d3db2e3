/*
 * Shows the SKU rows of one cart goods as a collapsible block inside a vlayout DelegateAdapter,
 * and lets the user edit each row's quantity and price straight into the shared CartGoodsSku list.
 * A visibility flag gates the row count, so the block takes no space until it is toggled on. Each
 * bind rewires the row's text watchers, a price-status arrow that opens a price dialog, a batch
 * popup that writes to every row, and a remove icon. The remove icon deletes the row and hides the
 * parent body adapter once the list is empty. The list passed in is the one returned by getItems,
 * so whoever holds it sees the edits.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartListResponse;
import cn.hs.com.wovencloud.ui.im.dialog.PriceDialog;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPriceListener;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPricePopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.List;

/**
 * 规格适配器
 */

public class IMEnquiryBodyStdAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    /**
     * Boxed Boolean that starts false, so no rows are laid out until toggleVisible is called.
     */
    private Boolean visible = false;
    private List<CartListResponse.CartGoods.CartGoodsSku> items;
    /**
     * Parent body adapter, set through setBodyAdapter and used only to hide it when the last row
     * is removed; it must be set before a row can be removed.
     */
    private IMEnquiryBodyAdapter bodyAdapter;

    public IMEnquiryBodyStdAdapter(LayoutHelper layoutHelper, List<CartListResponse.CartGoods.CartGoodsSku> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    /**
     * Only flips the flag and does not call notify, so the caller must refresh the adapter for
     * rows to appear or vanish.
     */
    public void toggleVisible() {
        this.visible = !this.visible;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void hide() {
        this.visible = false;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public int getItemCount() {
        // No rows while hidden or when the list is null; for example, visible with 3 SKUs gives 3
        // rows.
        return visible && items != null ? items.size() : 0;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    //    region viewHolder

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_enquiry_body_std_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindHolder(final ViewHolder holder, final int position) {

        // The header shows only on the first row and the footer only on the last; with a single
        // row, both show.
        holder.headLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.footLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);

        holder.skuText.setText(items.get(position).getGoods_sku_name());

        //在设置输入框值之前先移除监听器

        holder.countText.removeTextChangedListener((TextWatcher) holder.countText.getTag());

        // A recycled holder still carries the watchers of the row it showed before, so they are
        // removed before the setText calls below; otherwise those calls would write this row's
        // values into the old row.
        holder.priceText.removeTextChangedListener((TextWatcher) holder.priceText.getTag());

        // A quantity of zero or less shows an empty field with hint "0" instead of the text "0".
        if (items.get(position).getGoods_qty() > 0) {
            holder.countText.setText(items.get(position).getGoods_qty() + "");
        } else {
            holder.countText.setText("");
            holder.countText.setHint("0");
        }
        // The price is shown through double-to-string concatenation, so 12 appears as "12.0" and
        // 12.5 as "12.5"; zero or negative shows an empty field with hint "0".
        if (items.get(position).getPrice() > 0) {
            holder.priceText.setText(items.get(position).getPrice() + "");
        } else {
            holder.priceText.setText("");
            holder.priceText.setHint("0");
            holder.priceText.clearComposingText();
        }

        // Writes the typed count back to the row this holder was bound for: empty text stores 0,
        // otherwise the text is parsed as an int.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 0) {
                    items.get(position).setGoods_qty((0));
                } else
                    items.get(position).setGoods_qty(Integer.parseInt(editable.toString()));
            }
        };
        // Kept in the tag so the next bind of this holder can find and remove this watcher.
        holder.countText.setTag(tw);
        holder.countText.addTextChangedListener(tw);

        // Empty text stores a price of 0.0; text that does not parse as a double leaves the stored
        // price unchanged.
        SimpleTextWatcher stw = new SimpleTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (editable.toString().length() == 0)
                    items.get(position).setPrice(0d);
                else {
                    try {
                        items.get(position).setPrice(Double.valueOf(editable.toString()));
                    } catch (NumberFormatException e) {
                        // Partial input such as "." keeps the previous price until it parses.
                    }
                }
            }
        };
        holder.priceText.addTextChangedListener(stw);
        holder.priceText.setTag(stw);
        // Price status 1 shows a down arrow and 3 an up arrow; any other value shows nothing.
        String status = "";
        if (items.get(position).getPrice_statu() == 1) {
            status = "↓";
        }
        if (items.get(position).getPrice_statu() == 3) {
            status = "↑";
        }
        holder.stateText.setText(status);

        holder.stateText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Rows with price status 2 do nothing on click; all others open PriceDialog on the
                // top activity with this row's SKU.
                if (items.get(position).getPrice_statu() != 2) {
                    PriceDialog priceDialog = new PriceDialog(Core.getInstance().getTopActivity(), null, items.get(position));
                    priceDialog.show();
                }
            }
        });

        holder.settingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On confirm, the popup's values are applied to every row, and an empty field is
                // skipped. For example, price "9.9" with an empty qty sets each price to 9.9 and
                // keeps the quantities, then notifyDataSetChanged rebinds so the rows show it.
                BatchPricePopup mSelectDatePopup = new BatchPricePopup();
                mSelectDatePopup.init();
                mSelectDatePopup.showAt(view);

                mSelectDatePopup.setListener(new BatchPriceListener() {
                    @Override
                    public void onConfirm(String price, String qty) {
                        for (int i = 0; i < items.size(); i++) {


                            if (!TextUtils.isEmpty(qty))
                                items.get(i).setGoods_qty(Integer.parseInt(qty));


                            if (!TextUtils.isEmpty(price))
                                items.get(i).setPrice(Double.valueOf(price));
                        }

                        notifyDataSetChanged();
                    }
                });
            }
        });

        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the row at the position captured at bind time; when that empties the
                // list, the body adapter is hidden as well.
                items.remove(position);
                if (items.size() == 0) {
                    bodyAdapter.hide();
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Caches the views of one SKU row so bindHolder does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView stateText;
        private LinearLayout footLayout;
        private TextView settingText;
        private TextView skuText;
        private TextView priceText;
        private TextView countText;
        private ImageView removeIcon;
        private LinearLayout headLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            stateText = itemView.findViewById(R.id.stdStateTV);
            footLayout = itemView.findViewById(R.id.imEnquiryBodyStdFootLL);
            settingText = itemView.findViewById(R.id.imEnquirySettingTV);
            skuText = itemView.findViewById(R.id.imEnquiryStdTV);
            priceText = itemView.findViewById(R.id.imEnquiryPriceET);
            countText = itemView.findViewById(R.id.imEnquiryCountEV);
            removeIcon = itemView.findViewById(R.id.imWishRemoveStdIV);
            headLayout = itemView.findViewById(R.id.imEnquiryStdHeadLL);

        }
    }

    //    endregion

    public List<CartListResponse.CartGoods.CartGoodsSku> getItems() {
        // Returns the same list instance the adapter edits, so it reflects typed quantities and
        // prices.
        return items;
    }

    public void setBodyAdapter(IMEnquiryBodyAdapter bodyAdapter) {
        this.bodyAdapter = bodyAdapter;
    }
}
