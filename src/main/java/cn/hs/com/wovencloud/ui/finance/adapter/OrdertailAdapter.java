/*
 * Shows a list of strings as RecyclerView rows, one item_guige layout per string, with each string
 * written into the row's tvGuige text view. The holder binds its view through ButterKnife when it
 * is created. onBindViewHolder only sets text, so a recycled row always shows the string of its
 * new position.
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

public class OrdertailAdapter extends RecyclerView.Adapter<OrdertailAdapter.ViewHolder> {
    private List<String> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * The list is kept by reference, so changes to it appear only after the caller notifies the
     * adapter.
     */
    public OrdertailAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }


    @Override
    public OrdertailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // while leaving the adding of the row to the RecyclerView.
        return new ViewHolder(inflater.inflate(R.layout.item_guige, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvGuige.setText(items.get(position));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_guige)
        TextView tvGuige;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position,View view);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
