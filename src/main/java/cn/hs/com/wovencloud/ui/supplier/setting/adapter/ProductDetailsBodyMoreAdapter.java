/*
 * Lists a product's attribute groups as title/value rows that collapse under a header row. The
 * expanded flag starts false and changes only through toggleExpanded, which sends no notification
 * itself. ProductDetailsHeadAdapter calls toggleExpanded and then notifyDataSetChanged. While
 * collapsed the adapter reports zero rows.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class ProductDetailsBodyMoreAdapter extends DelegateAdapter.Adapter {

    private List<GoodsDetail.AttrItem> attrGroups;
    private LayoutHelper layoutHelper;
    /**
     * This is a boxed Boolean that toggling unboxes; the initial false keeps the section hidden
     * until the first toggle.
     */
    private Boolean expanded = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductDetailsBodyMoreAdapter(LayoutHelper helper, List<GoodsDetail.AttrItem> groups) {
        this.attrGroups = groups;
        this.layoutHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    public void toggleExpanded() {
        expanded = !expanded;
    }

    public Boolean isExpanded() {
        return expanded;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_body_more_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.titleView.setText(attrGroups.get(position).getAttr_name());
        final List<GoodsDetail.AttrItem.AttrOption> attrChildren = attrGroups.get(position).getAttr_item_list();
        // Input type 3 shows a single free-text value; any other type joins the option names.
        if (attrGroups.get(position).getAttr_input_type() == 3) {
            // With zero or several options for type 3, the content text is not set here, so the
            // view keeps whatever it last showed.
            if (attrChildren.size() == 1) {
                // Appending "" turns a null value into the text "null".
                holder.contentView.setText(attrChildren.get(0).getAttr_item_text_value() + "");
            }
        } else {
            // Names are joined with "-", so options Red and Large give "Red-Large"; an empty
            // option list gives an empty string.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < attrChildren.size(); i++) {
                if (i == 0) {
                    builder.append(attrChildren.get(i).getAttr_item_name());
                } else {
                    builder.append("-" + attrChildren.get(i).getAttr_item_name());
                }
            }
            holder.contentView.setText(builder.toString() + "");
        }
    }

    @Override
    public int getItemCount() {
        // A collapsed section or a null list both give zero rows.
        return expanded ? (attrGroups == null ? 0 : attrGroups.size()) : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.productDetailsBodyMoreTitleTV);
            contentView = (TextView) itemView.findViewById(R.id.productDetailsBodyMoreContentTV);
        }
    }
}
