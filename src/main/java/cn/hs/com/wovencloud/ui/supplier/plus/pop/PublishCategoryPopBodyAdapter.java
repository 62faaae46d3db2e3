/*
 * Shows one category's child labels as grid cells inside the category popup. It lists nothing
 * while its hidden flag is set. Tapping a cell hands that label to the listener and then closes
 * the popup. The paired head adapter flips the hidden flag and asks this adapter to refresh.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.pop;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductCategoryData;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class PublishCategoryPopBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private List<ProductCategoryData.CateInfo.LabelInfo> childLabels;
    /**
     * Starts true, so every section opens collapsed with zero items until its head arrow is
     * tapped.
     */
    private Boolean hidden = true;
    private OnCategorySelectListener listener;
    private PublishCategoryPopWindow popWindow;

    public PublishCategoryPopBodyAdapter(LayoutHelper layoutHelper,
                                         List<ProductCategoryData.CateInfo.LabelInfo> childLabels,
                                         OnCategorySelectListener listener,
                                         PublishCategoryPopWindow popWindow) {
        this.layoutHelper = layoutHelper;
        this.childLabels = childLabels;
        this.listener = listener;
        this.popWindow = popWindow;
    }

    /**
     * Flips the flag only and does not refresh. The caller must call notifyDataSetChanged
     * afterwards for the grid to change.
     */
    public void toggleHidden() {
        hidden = !hidden;
    }

    public Boolean isHidden() {
        return hidden;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_category_pop_body_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click handler captures the bind-time position and reads the label at that index from
     * childLabels when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).labelTV.setText(childLabels.get(position).getLabel_name());
        ((ViewHolder) holder).labelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategorySelected(childLabels.get(position));
                // With a null popWindow the selection is still reported, but nothing is dismissed.
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is 0 while hidden or when the label list is null, so onBindViewHolder is never
        // asked to index the list. For example, an expanded section with 6 labels reports 6.
        if (!hidden && childLabels != null) {
            return childLabels.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelTV;

        public ViewHolder(View itemView) {
            super(itemView);
            labelTV = (TextView) itemView.findViewById(R.id.publishCategoryPopTV);
        }
    }
}
