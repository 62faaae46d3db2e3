/*
 * Shows the single footer row of one seller's order block: the delivery address, the item count
 * with the total price, a tap target that opens the address picker, and a memo field. setAddress
 * replaces the address and refreshes the row. setAddressId changes the index the picker receives,
 * and the memo is updated as the user types and read back through getMemo. The row disappears once
 * the linked head adapter is marked deleted.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.SelectAddressActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.filter.EmojiInputFilter;

import java.math.BigDecimal;

public class DownStockOrderFootAdapter extends DelegateAdapter.Adapter<DownStockOrderFootAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private int addressId;
    private DownStockOrderHeadAdapter headAdapter;
    private int goodsCount;
    private DeliveryAddress address;
    private BigDecimal totalPrice;
    /**
     * Starts empty and is only ever replaced by the field's text, so getMemo never returns null.
     */
    private String memo = "";

    /**
     * id is the seller index handed to the address picker, which sends it back. The total is shown through
     * BigDecimal's string form; for example, 12.50 shows as "12.50元".
     */
    public DownStockOrderFootAdapter(LayoutHelper layoutHelper, DeliveryAddress address, DownStockOrderHeadAdapter headAdapter, int id, int goodsCount, BigDecimal bigDecimal) {
        this.layoutHelper = layoutHelper;
        this.address = address;
        this.headAdapter = headAdapter;
        this.addressId = id;
        this.goodsCount = goodsCount;
        this.totalPrice = bigDecimal;
    }

    /**
     * No refresh is needed, because the click listener reads this field when the tap happens, not
     * when the row is bound.
     */
    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public DownStockOrderFootAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownStockOrderFootAdapter.ViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.down_stock_order_foot_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DownStockOrderFootAdapter.ViewHolder holder, int position) {
        // With no address, the three address views keep their previous text.
        if (address != null) {
            holder.deliverName.setText(address.getDeliver_name());
            holder.phone.setText(address.getContact_mobile());
            holder.addressText.setText(address.getAddress_part1() + " " + address.getAddress_part2());
        }

        // For example, 2 goods and a total of 8.00 give "共 2 款商品,共计：8.00元". A null total prints as
        // "null".
        holder.detailedText.setText("共 " + goodsCount + " 款商品,共计：" + totalPrice + "元");
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is started with the seller index. Its result goes to the
                // current activity under request code 2000.
                Intent intent = new Intent(Core.getInstance(), SelectAddressActivity.class);
                intent.putExtra(ParamKeys.KEY_ADDRESS_ID, addressId);
                Core.getInstance().getCurrentActivity().startActivityForResult(intent, 2000);
            }
        });

        // The watcher from the previous bind is taken from the tag and removed, so only one
        // watcher writes memo. On a first bind the tag holds no watcher.
        holder.memoEdit.removeTextChangedListener((TextWatcher) holder.memoEdit.getTag());
        TextWatcher textWatcher = new LimitTextWatcher(100) {
            @Override
            public void afterTextChanged(Editable s) {
                // The base watcher's own handling runs before the text is copied into memo.
                super.afterTextChanged(s);
                memo = s.toString();
            }
        };
        holder.memoEdit.addTextChangedListener(textWatcher);
        // The tag keeps this watcher so the next bind can remove it.
        holder.memoEdit.setTag(textWatcher );
    }

    @Override
    public int getItemCount() {
        // The footer has one row until the head adapter's deleted flag is set, and none after
        // that.
        if (headAdapter.getDeleted()) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setAddress(DeliveryAddress address) {
        this.address = address;
        // The refresh re-runs the bind, which fills the address views from the new value.
        notifyDataSetChanged();
    }

    public DeliveryAddress getAddress() {
        return address;
    }

    public String getMemo() {
        return memo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView deliverName;
        private TextView phone;
        private TextView addressText;
        private RelativeLayout addressLayout;
        private TextView detailedText;
        private EditText memoEdit;

        public ViewHolder(View itemView) {
            super(itemView);
            deliverName = itemView.findViewById(R.id.dowunAddressUserNmaeTV);
            phone = itemView.findViewById(R.id.dowunAddressPhoneTV);
            addressText = itemView.findViewById(R.id.dowunAddressTV);
            addressLayout = itemView.findViewById(R.id.downStockOrderAddressRL);
            detailedText = itemView.findViewById(R.id.downStockOrderDetailedTV);
            memoEdit = itemView.findViewById(R.id.memoET);
            // setFilters replaces any filters set in the layout, leaving only the emoji filter on
            // this field.
            memoEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
        }
    }
}
