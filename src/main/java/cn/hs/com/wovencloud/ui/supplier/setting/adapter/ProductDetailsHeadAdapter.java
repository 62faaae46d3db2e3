/*
 * Provides a one-row clickable section header whose arrow shows whether a linked body section is
 * expanded, and a tap toggles it. A body adapter is attached through setMoreAdapter or
 * setStdAdapter before the row is bound. A tap flips that adapter's expanded flag and tells it to
 * refresh, so its row count switches between zero and full. It then rebinds this header so the
 * arrow flips direction.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class ProductDetailsHeadAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private String title;
    /**
     * Either link may be null; a null link is skipped in both binding and clicks.
     */
    private ProductDetailsBodyMoreAdapter moreAdapter;
    private ProductDetailsBodySTDAdapter stdAdapter;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ProductDetailsHeadAdapter(LayoutHelper helper, String title) {
        this.layoutHelper = helper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    public void setMoreAdapter(ProductDetailsBodyMoreAdapter moreAdapter) {
        this.moreAdapter = moreAdapter;
    }

    public void setStdAdapter(ProductDetailsBodySTDAdapter stdAdapter) {
        this.stdAdapter = stdAdapter;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_head_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        holder.titleView.setText(this.title);
        // If both adapters are set, the std check runs second, so its state decides the arrow.
        if (moreAdapter != null) {
            holder.arrowView.setImageResource(moreAdapter.isExpanded() ? R.drawable.arrow_up_prodcatelist : R.drawable.arrow_down_prodcatelist);
        }
        // An up arrow means the body is expanded and a down arrow means it is collapsed.
        if (stdAdapter != null) {
            holder.arrowView.setImageResource(stdAdapter.isExpanded() ? R.drawable.arrow_up_prodcatelist : R.drawable.arrow_down_prodcatelist);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreAdapter != null) {
                    moreAdapter.toggleExpanded();
                    moreAdapter.notifyDataSetChanged();
                }
                if (stdAdapter != null) {
                    // The toggle must come before notifyDataSetChanged, so the body adapter
                    // reports its new row count when the list asks for it again.
                    stdAdapter.toggleExpanded();
                    stdAdapter.notifyDataSetChanged();
                    // After the full refresh, notifyItemChanged is also sent for every
                    // specification row, indices 0 to size-1.
                    for (int i = 0; i < stdAdapter.getStdItems().size(); i++) {
                        stdAdapter.notifyItemChanged(i);
                    }
                }
                // Rebinds this header so the arrow reads the new expanded state.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView arrowView;
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(R.id.productDetailsHeadTV);
            arrowView = (ImageView) itemView.findViewById(R.id.productDetailsHeadIV);
        }
    }
}
