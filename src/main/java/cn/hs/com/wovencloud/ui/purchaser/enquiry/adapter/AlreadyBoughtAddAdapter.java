/*
 * Shows one row per EnquiryCartItem (one per SKU of a single goods item) as a section of a vlayout
 * DelegateAdapter, and lets the buyer type a purchase quantity per row. updateGoods supplies the
 * list and goods id together and redraws; until then the adapter has no rows. bindViewHolder shows
 * each price with a rise or fall arrow. For rows whose price changed, it swaps the quantity field
 * for a text view that opens a WishDialog and can lead into an IM chat. Typed quantities are
 * written straight into the list items, which the caller reads back through getGoods.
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

public class AlreadyBoughtAddAdapter extends DelegateAdapter.Adapter {

    /**
     * Shared with the caller by reference: the text watchers edit these items in place, so
     * getGoods returns the quantities as typed.
     */
    private List<EnquiryCartItem> goods;
    /**
     * Sent as the goods id of the chat request for every row; set only by updateGoods.
     */
    private String goodsId;
    private LayoutHelper layoutHelper;

    /**
     * The helper is returned unchanged from onCreateLayoutHelper, where the parent DelegateAdapter
     * uses it to lay out this section.
     */
    public AlreadyBoughtAddAdapter(LayoutHelper layoutHelper){
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.already_bought_add_item, parent, false));
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {

        // Only the first row shows the header block, and its label uses that row's unit name; a
        // unit "m" gives "本次采购(m)".
        holder.alreadyBoughtBodyAddStdLL.setVisibility(position==0?View.VISIBLE:View.GONE);
        if (position == 0){
            holder.alreadyBoughtBodyAddHeadConutTV.setText("本次采购(" + goods.get(position).getUnit_name() + ")");
        }

        holder.alreadyBoughtBodyAddStdTV.setText(goods.get(position).getGoods_sku_name());

        // A recycled holder still carries the watcher of the row it last showed, kept in its tag.
        // Removing it first stops the setText calls below from writing into the old row's item.
        holder.alreadyBoughtBodyAddStdCountEV.removeTextChangedListener((TextWatcher) holder.alreadyBoughtBodyAddStdCountEV.getTag());
        // Default state: editor hidden, price-change text shown; only the last branch below
        // reverses it.
        holder.alreadyBoughtBodyAddStdCountEV.setVisibility(View.GONE);
        holder.alreadyBoughtBodyAddStdCountTV.setVisibility(View.VISIBLE);

        /**
         * 1 降价，3涨价，其他正常，不做任何判断
         */
        String s = "";
        // Status 1 appends a down arrow and 3 an up arrow, so price 12.5 with status 3 reads
        // "12.5↑". Any other status leaves no suffix and makes the row editable.
        if (goods.get(position).getPrice_statu() == 1){
            s = "↓";
        }else if (goods.get(position).getPrice_statu() == 3){
            s = "↑";
        }else{
            holder.alreadyBoughtBodyAddStdCountTV.setVisibility(View.GONE);
            holder.alreadyBoughtBodyAddStdCountEV.setVisibility(View.VISIBLE);
        }

        holder.alreadyBoughtBodyAddStdPriceTV.setText(goods.get(position).getPrice() + s);

        // These setText calls run before this bind's watcher is attached, so they never write back
        // into the item. A quantity of 0 shows an empty field with hint "0".
        if (goods.get(position).getCart_qty()!=0) {
            holder.alreadyBoughtBodyAddStdCountEV.setText(goods.get(position).getCart_qty() + "");
        }else{
            holder.alreadyBoughtBodyAddStdCountEV.setText("");
            holder.alreadyBoughtBodyAddStdCountEV.setHint("0");
        }

        // Attached on every bind, but the view is visible only for statuses 1 and 3. The dialog
        // gets this row's old price, new price and update time.
        holder.alreadyBoughtBodyAddStdCountTV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                new WishDialog(goods.get(position).getPrice(),
                        goods.get(position).getPrice_new(),
                        goods.get(position).getUpdate_price_time(),
                        Core.getInstance().getCurrentActivity(), new WishDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirm opens the chat; cancelling does nothing here.
                        if(confirm){
                            dialog.dismiss();
                            InquiryParams inquiryParams = new InquiryParams();
                            inquiryParams.setType("0");
                            inquiryParams.setRole(0);
                            // The customer id comes from the SELLER_ID extra of whatever activity
                            // is current when the dialog is confirmed, not from the row.
                            inquiryParams.setCustomer_id(Core.getInstance().getCurrentActivity().getIntent().getStringExtra(ParamKeys.SELLER_ID));
                            inquiryParams.setGoods_id(goodsId);
                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                        }
                    }
                }).show();
            }
        });

        // Captures the bind-time position and writes into that index of goods on every edit.
        TextWatcher watcher = new TextWatcher(){

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets goods_qty and cart_qty to 0; any other text goes to cart_qty. parseInt throws
                // on text that is not an int, such as a value above 2147483647.
                if (s.toString().length()==0){
                    goods.get(position).setGoods_qty(0);
                    goods.get(position).setCart_qty(0);
                }else {
                    // Typing 7 sets cart_qty to 7 and leaves goods_qty as it was.
                    goods.get(position).setCart_qty(Integer.parseInt(s.toString()));
                }
            }

        };
        // Kept as the tag so the next bind of this holder can find and remove it.
        holder.alreadyBoughtBodyAddStdCountEV.setTag(watcher);
        holder.alreadyBoughtBodyAddStdCountEV.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        // No rows until updateGoods has supplied a list.
        return goods == null ? 0 : goods.size();
    }

    /**
     * Replaces the list (kept by reference) and the goods id together, then rebinds every row.
     */
    public void updateGoods(List<EnquiryCartItem> goods, String s) {
        this.goods = goods;
        this.goodsId = s;
        notifyDataSetChanged();
    }

    public List<EnquiryCartItem> getGoods(){
        return this.goods;
    }

    /**
     * Inner holder whose fields ButterKnife fills by view id when it is constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alreadyBoughtBodyAddStdTV) TextView alreadyBoughtBodyAddStdTV;
        @BindView(R.id.alreadyBoughtBodyAddStdCountTV) TextView alreadyBoughtBodyAddStdCountTV;
        @BindView(R.id.alreadyBoughtBodyAddStdCountEV) EditText alreadyBoughtBodyAddStdCountEV;
        @BindView(R.id.alreadyBoughtBodyAddStdPriceTV) TextView alreadyBoughtBodyAddStdPriceTV;
        @BindView(R.id.alreadyBoughtBodyAddStdLL) LinearLayout alreadyBoughtBodyAddStdLL;
        @BindView(R.id.alreadyBoughtBodyAddHeadConutTV) TextView alreadyBoughtBodyAddHeadConutTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
