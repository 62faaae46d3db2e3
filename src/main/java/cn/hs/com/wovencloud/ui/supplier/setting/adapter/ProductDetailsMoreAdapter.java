/*
 * Renders attribute rows whose title is the attribute name and whose content comes from that
 * attribute's option list. For input type 3, the content is the text value of its single option.
 * For other types, the option names are joined with dashes. Items arrive through setItems, and
 * getItems hands back the same list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;

import java.util.List;

public class ProductDetailsMoreAdapter extends BaseAdapter {

    List<GoodsDetail.AttrItem> items;

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setItems(List<GoodsDetail.AttrItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public List<GoodsDetail.AttrItem> getItems() {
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
        DetailsMoreHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.product_details_body_more_item, null);
            holder = new DetailsMoreHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (DetailsMoreHolder) convertView.getTag();

        holder.titleTV.setText(items.get(position).getAttr_name());

        List<GoodsDetail.AttrItem.AttrOption> attrOptions = items.get(position).getAttr_item_list();
        // Type 3 sets the content only when there is exactly one option. With zero or several
        // options, this branch does not set contentTV.
        if (items.get(position).getAttr_input_type() == 3) {
            if (attrOptions.size() == 1)
                holder.contentTV.setText("" + attrOptions.get(0).getAttr_item_text_value());
        } else {
            // Joins the option names with "-" between them. For example, "Red" and "L" give
            // "Red-L", one option gives its bare name, and an empty list gives "".
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attrOptions.size(); i++) {
                if (i == 0)
                    builder.append(attrOptions.get(i).getAttr_item_name());
                else
                    builder.append("-" + attrOptions.get(i).getAttr_item_name());
            }
            holder.contentTV.setText("" + builder.toString());
        }
        return convertView;
    }

    public class DetailsMoreHolder {
        private TextView titleTV, contentTV;

        public DetailsMoreHolder(View view) {
            titleTV = (TextView) view.findViewById(R.id.productDetailsBodyMoreTitleTV);
            contentTV = (TextView) view.findViewById(R.id.productDetailsBodyMoreContentTV);
        }
    }
}
