/*
 * Shows one row per EnquiryCartItem in a vlayout delegate section: the SKU name, the past order
 * count, the price with a fall or rise arrow, and either a tappable price text or an editable
 * quantity field. setData supplies the list and goods id and refreshes the rows. onBindViewHolder
 * fills each row and writes typed quantities back into the shared item objects. On rows whose
 * price changed, a tap opens a dialog whose confirm starts a chat about the goods. getItems
 * returns the same list, so a caller reads the quantities the user typed straight from it.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquiryCartItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishDialog;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class AlreadyBoughtHistoryAdapter extends DelegateAdapter.Adapter<AlreadyBoughtHistoryAdapter.ViewHolder> {
    /**
     * Set only by setData and sent as the goods id when the chat is opened from the price dialog.
     */
    private String goodsId;
    private LayoutHelper layoutHelper;
    private List<EnquiryCartItem> items;

    public AlreadyBoughtHistoryAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AlreadyBoughtHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlreadyBoughtHistoryAdapter.ViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.already_bought_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final AlreadyBoughtHistoryAdapter.ViewHolder holder, final int position) {
        // Only the first row shows the header block, and its label puts that first item's unit
        // name inside the parentheses of "本次采购(...)".
        holder.alreadyBoughtBodyAddStdLL.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        if (position == 0) {
            holder.alreadyBoughtBodyAddHeadConutTV.setText("本次采购(" + items.get(position).getUnit_name() + ")");
        }

        holder.alreadyBoughtBodyAddStdTV.setText(items.get(position).getGoods_sku_name());

        // A recycled holder still carries the watcher from its previous bind in the tag. Removing
        // it first stops the setText calls below from writing this row's text into the item the
        // view showed before. On a first bind the tag holds no watcher.
        holder.alreadyBoughtBodyAddStdCountEV.removeTextChangedListener((TextWatcher) holder.alreadyBoughtBodyAddStdCountEV.getTag());

        holder.alreadyBoughtBodyAddHistoryConutTV.setText(items.get(position).getOrder_number() + "");
        // A stored quantity of 0 is shown as an empty field, so a row with nothing entered stays
        // blank.
        if(items.get(position).getGoods_qty_new() != 0) {
            holder.alreadyBoughtBodyAddStdCountEV.setText(items.get(position).getGoods_qty_new() + "");
        } else {
            holder.alreadyBoughtBodyAddStdCountEV.setText("");
        }

        // The price text is shown and the field hidden by default. price_statu 1 appends "↓", 3
        // appends "↑", and any other value swaps to the editable field with no arrow. For example,
        // a price printing as 12.5 with status 3 shows "12.5↑".
        holder.alreadyBoughtBodyAddStdCountEV.setVisibility(View.GONE);
        holder.alreadyBoughtBodyAddStdCountTV.setVisibility(View.VISIBLE);

        String add_icon = "";
        if (items.get(position).getPrice_statu() == 1) {
            add_icon = "↓";
        } else if (items.get(position).getPrice_statu() == 3) {
            add_icon = "↑";
        } else {
            holder.alreadyBoughtBodyAddStdCountTV.setVisibility(View.GONE);
            holder.alreadyBoughtBodyAddStdCountEV.setVisibility(View.VISIBLE);
        }

        holder.alreadyBoughtBodyAddStdPriceTV.setText(items.get(position).getPrice() + add_icon);

        // The text view is visible only for status 1 or 3, so this dialog opens only on rows whose
        // price moved. It receives the old price, the new price and the update time.
        holder.alreadyBoughtBodyAddStdCountTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                WishDialog dlg = new WishDialog(items.get(position).getPrice() + "",
                        items.get(position).getPrice_new() + "",
                        items.get(position).getUpdate_price_time(), Core.getInstance().getCurrentActivity(),
                        new WishDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dlg, boolean confirm) {
                        // Confirm closes the dialog and opens a chat with type "0", role 0, the
                        // customer id taken from the current activity's intent extra, and goodsId
                        // from setData. Other answers do nothing here.
                        if (confirm) {
                            dlg.dismiss();
                            InquiryParams params = new InquiryParams();
                            params.setType("0");
                            params.setRole(0);
                            params.setCustomer_id(Core.getInstance().getCurrentActivity().getIntent().getStringExtra(ParamKeys.KEY_CUSTOMER_ID));
                            params.setGoods_id(goodsId);
                            IMHelper.getInstance().openChatFromOrder(params);
                        }
                    }
                });
                dlg.show();
            }
        });

        //给输入框添加输入监听事件
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field stores 0, which the next bind turns back into an empty field.
                // Any other text goes through Integer.parseInt, which throws NumberFormatException
                // for text that is not a plain int value. The index used is the position captured
                // at bind time.
                if (s.toString().length() == 0) {
                    items.get(position).setGoods_qty_new(0);
                } else {
                    items.get(position).setGoods_qty_new(Integer.parseInt(s.toString()));
                }
            }
        };
        // The watcher is kept in the tag so the next bind can remove it. It is attached only after
        // the setText calls above, so those calls do not trigger it.
        holder.alreadyBoughtBodyAddStdCountEV.setTag(textWatcher);
        holder.alreadyBoughtBodyAddStdCountEV.addTextChangedListener(textWatcher);
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, and the section has no rows.
        return items == null ? 0 : items.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.alreadyBoughtBodyAddStdCountTV)
        TextView alreadyBoughtBodyAddStdCountTV;
        @BindView(R.id.alreadyBoughtBodyAddStdTV)
        TextView alreadyBoughtBodyAddStdTV;
        @BindView(R.id.alreadyBoughtBodyAddStdPriceTV)
        TextView alreadyBoughtBodyAddStdPriceTV;
        @BindView(R.id.alreadyBoughtBodyAddStdCountEV)
        EditText alreadyBoughtBodyAddStdCountEV;

        @BindView(R.id.alreadyBoughtBodyAddStdLL)
        LinearLayout alreadyBoughtBodyAddStdLL;
        @BindView(R.id.alreadyBoughtBodyAddHeadConutTV)
        TextView alreadyBoughtBodyAddHeadConutTV;
        @BindView(R.id.alreadyBoughtBodyAddHistoryConutTV)
        TextView alreadyBoughtBodyAddHistoryConutTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The list is stored by reference, so quantity edits change these same objects and getItems
     * returns them.
     */
    public void setData(List<EnquiryCartItem> items, String goodsId) {
        this.items = items;
        this.goodsId = goodsId;
        notifyDataSetChanged();
    }

    public List<EnquiryCartItem> getItems() {
        return items;
    }
}
