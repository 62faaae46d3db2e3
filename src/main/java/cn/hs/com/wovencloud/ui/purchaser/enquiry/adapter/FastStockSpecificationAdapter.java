/*
 * Supplies one vlayout section that shows five rows of fast_stock_specification_item, placed by
 * the LayoutHelper given at construction and inflated from the stored context.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class FastStockSpecificationAdapter extends DelegateAdapter.Adapter<FastStockSpecificationAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;


    public FastStockSpecificationAdapter(LayoutHelper layoutHelper, Context context) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row later while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.fast_stock_specification_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void onBindViewHolder(FastStockSpecificationAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the DelegateAdapter always reserves five rows for this section.
        return 5;
    }


    /**
     * Keeps only the row view through the base class and looks up no child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
