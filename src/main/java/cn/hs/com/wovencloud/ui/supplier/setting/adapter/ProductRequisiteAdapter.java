/*
 * Lists attribute groups as rows with a title. For input type "3", a row also has an editable
 * field whose text is written back into the first option's text value. The EditText keeps its
 * current TextWatcher in its tag. When a recycled row is rebound, the old watcher is removed
 * before the text is reset and a new one is attached for the current position. Callers read what
 * was typed through getItems, which returns the same list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsInfo;

import java.util.List;

public class ProductRequisiteAdapter extends BaseAdapter {

    List<GoodsInfo.AttrGroup> items;

    public void setItems(List<GoodsInfo.AttrGroup> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public List<GoodsInfo.AttrGroup> getItems() {
        return items;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AttrHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.product_requisite_item, null);
            holder = new AttrHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (AttrHolder) convertView.getTag();

        // Hidden by default so that a non-type-3 row recycled from a type-3 row does not show the
        // field.
        holder.inputET.setVisibility(View.GONE);

        holder.titleTV.setText(items.get(position).getAttr_name());
        // The input type is compared as the string "3". Calling equals on it means it must not be
        // null.
        if (items.get(position).getAttr_input_type().equals("3")) {
            holder.inputET.setVisibility(View.VISIBLE);
            // Removing the previous watcher must come before setText(""). Otherwise the old
            // watcher would write the cleared text into the item the view showed before.
            holder.inputET.removeTextChangedListener((TextWatcher) holder.inputET.getTag());
            holder.inputET.setText("");
            holder.inputET.setHint("");
            // Needs at least two options: index 1 supplies the hint and index 0 holds the stored
            // text. With fewer options, the field is shown empty and without a hint.
            if (items.get(position).getAttr_item_list().size() > 1) {
                holder.inputET.setHint(items.get(position).getAttr_item_list().get(1).getAttr_item_name());
                if (!TextUtils.isEmpty(items.get(position).getAttr_item_list().get(0).getAttr_item_text_value()))
                    holder.inputET.setText(items.get(position).getAttr_item_list().get(0).getAttr_item_text_value());
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit overwrites option 0's text value for the item at this row's
                    // position.
                    items.get(position).getAttr_item_list().get(0).setAttr_item_text_value(s.toString());
                }
            };
            holder.inputET.addTextChangedListener(watcher);
            // Keeps this watcher so the next bind of this view can remove it.
            holder.inputET.setTag(watcher);
        }

        return convertView;
    }

    public class AttrHolder {
        private View rootView;
        private TextView titleTV;
        private EditText inputET;

        public AttrHolder(View view) {
            rootView = view;
            titleTV = (TextView) view.findViewById(R.id.productRequisiteTV);
            inputET = (EditText) view.findViewById(R.id.productRequisiteET);
        }
    }
}
