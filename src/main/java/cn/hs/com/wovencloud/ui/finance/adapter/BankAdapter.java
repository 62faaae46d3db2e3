/*
 * Shows a list of bank names, one TextView per row. A tap reports the row's current adapter
 * position to an optional OnBankClickListener.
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

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null, because getItemCount calls size on it without a check.
     */
    private List<String> banks;
    private LayoutInflater inflater;
    private OnBankClickListener clickListener;

    public BankAdapter(Context context, List<String> banks) {
        this.context = context;
        this.banks = banks;
        // Created once from the adapter's context and reused for every row.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public BankAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.item_bank, parent, false);
        ViewHolder holder = new ViewHolder(item);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvBank.setText(banks.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null){
                    // The position is read at click time, so it reflects the row's current place
                    // in the list. It can be RecyclerView.NO_POSITION for a detached row.
                    clickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    /**
     * A static nested class, so it holds no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bank_name)
        TextView tvBank;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnItemClickListener(OnBankClickListener listener) {
        clickListener = listener;
    }

    public interface OnBankClickListener {
        void onItemClick(int position);
    }
}
