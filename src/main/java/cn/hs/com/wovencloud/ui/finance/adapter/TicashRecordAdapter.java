/*
 * Shows each string of the list as the state text of one RecyclerView row and reports row clicks
 * by adapter position to an optional listener. The RecyclerView callbacks delegate to the public
 * inflateViewHolder and bindItem. Each holder gets its tvState view through ButterKnife, which
 * uses TicashRecordAdapter$ViewHolder_ViewBinding.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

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

public class TicashRecordAdapter extends RecyclerView.Adapter<TicashRecordAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    private OnItemClickListener listener;

    public TicashRecordAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params but
        // leaves adding the view to RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_ticash_record, parent, false));
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.tvState.setText(items.get(position));
        // A fresh click listener is set on every bind. It reads getAdapterPosition at click time,
        // so the reported position follows later moves rather than the bind-time value. Clicks do
        // nothing while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
