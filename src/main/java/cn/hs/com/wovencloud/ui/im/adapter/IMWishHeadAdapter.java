/*
 * Shows a single header row with a title in a vlayout DelegateAdapter; setText stores the title
 * and asks for a rebind, and each bind copies it into the row's TextView.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class IMWishHeadAdapter extends DelegateAdapter.Adapter<IMWishHeadAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private String text;

    public IMWishHeadAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_wish_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(text);
    }

    /**
     * The row always exists, with an empty title until setText is first called.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * notifyDataSetChanged rebinds the one row, so the new title reaches the view on its next
     * bind.
     */
    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.imWishHeadNmaeTV);
        }
    }
}
