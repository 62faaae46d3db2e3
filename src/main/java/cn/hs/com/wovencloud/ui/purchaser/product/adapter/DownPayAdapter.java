/*
 * Shows a list of strings as RecyclerView rows, each prefixed with an opening-bank label, and
 * reports row taps to an optional listener. The list given to the constructor is kept by reference
 * and must not be null, since getItemCount reads its size directly. Changes to that list appear
 * only after the caller notifies the adapter. The listener can be set at any time, because each
 * click reads the field when it happens rather than when the row was bound.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

import java.util.List;

public class DownPayAdapter extends RecyclerView.Adapter<DownPayAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<String> items;

    private OnItemClickListener itemClickListener;

    public DownPayAdapter(Context context, List<String> datas) {
        this.context = context;
        this.items = datas;

        // The inflater is built once here and reused for every row that onCreateViewHolder
        // creates.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DownPayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_downline_pay, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final DownPayAdapter.ViewHolder holder, int position) {
        holder.tvBank.setText("开户行: " + items.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing. The position is read at click time, so
                // it follows later moves. It can be RecyclerView.NO_POSITION (-1) while a layout
                // is pending, and it is passed on unchecked.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bank_name)
        TextView tvBank;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}
