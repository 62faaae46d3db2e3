/*
 * Shows a list of text options as radio-style rows beneath a PublishHeadAdapter and writes the
 * chosen option into a PublishHeadItem shared with that head. bindItem marks the row whose text
 * equals selectedOption.content. A tap stores that row's text in the same object, hands it to the
 * head adapter and refreshes the head. setHeadAdapter must be called before the first bind, and
 * toggleExpanded hides or shows every row by changing the item count.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.plus.model.PublishHeadItem;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class PublishBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private String[] items;
    /**
     * The same object that was passed to setHeadAdapter. Each tap mutates it in place, so the
     * caller's reference sees the new content as well.
     */
    private PublishHeadItem selectedOption;
    /**
     * Starts as true, so the rows are visible until the first toggleExpanded call.
     */
    private boolean expanded = true;
    private PublishHeadAdapter headAdapter;

    public PublishBodyAdapter(LayoutHelper layoutHelper, String[] items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
    }

    public void setHeadAdapter(PublishHeadAdapter headAdapter, PublishHeadItem selectedOption) {
        this.headAdapter = headAdapter;
        this.selectedOption = selectedOption;
    }

    public PublishHeadItem getSelectedOption() {
        return selectedOption;
    }

    /**
     * Replaces the array without notifying, so the caller has to refresh the adapter.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_body_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    public void bindItem(final ViewHolder holder,final int position){
        holder.optionText.setText(items[position]);

        Drawable drawable;

        // Matching is by text, so if two options have the same string, both appear selected.
        if (selectedOption.content.equals(items[position])) {
            drawable = Core.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.icon_radio_orange_selected);

            holder.optionText.setTextColor(Color.parseColor("#FFC125"));
        } else {
            drawable = Core.getInstance().getCurrentActivity().getResources().getDrawable(R.drawable.icon_radio_default);

            holder.optionText.setTextColor(Color.parseColor("#A6A6A6"));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first set
        // to its minimum size. Without this, the bounds would be empty and no icon would appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //第0个是左，第一个是上，第二个是右，第三个是下
        holder.optionText.setCompoundDrawables(drawable, null, null, null);

        holder.optionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setHeadAdapter has supplied a head adapter.
                if (null != headAdapter) {
                    selectedOption.content = items[position];
                    headAdapter.setHeadItem(selectedOption);

                    // 刷新顶部面板
                    headAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void toggleExpanded() {
        expanded = !expanded;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when collapsed or when items is null. For example, three options give 3 rows
        // while expanded and 0 while collapsed.
        return expanded && items != null ? items.length : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView optionText;

        public ViewHolder(View view) {
            super(view);

            optionText = (TextView) view.findViewById(R.id.bodyTV);
        }
    }
}
