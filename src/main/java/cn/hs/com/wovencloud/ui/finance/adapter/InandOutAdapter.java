/*
 * Shows a list of plain strings, one per row inflated from item_inand_out, and reports row taps to
 * an optional OnItemClickListener set through setOnItemClickListener. The framework's create and
 * bind callbacks forward to createHolder and bindItem, and getItemCount treats a null list as
 * empty.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import java.util.List;

/**
 * 出入账流水列表适配器
 */
public class InandOutAdapter extends RecyclerView.Adapter<InandOutAdapter.ViewHolder> {

    private Context context;
    private List<String> items;
    private Intent intent;

    /* 点击item接口 */
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void onItemClick(int position);
    }

    public InandOutAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView productName;

        public ViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.layout_ll);
            productName = (TextView) view.findViewById(R.id.tv_product_name);
        }
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inand_out, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.productName.setText(items.get(position));

        // The whole row view is the tap target, and its listener is reattached on every bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set, so setOnItemClickListener may be
                // called before or after the list is shown.
                if (onItemClickListener != null) {
                    // The position is read from the holder at tap time rather than taken from the
                    // bind, so the reported index follows later insertions and removals. It is
                    // RecyclerView.NO_POSITION (-1) while the row's position is pending or after
                    // the row has been removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private OnItemClickListener onItemClickListener;

}
