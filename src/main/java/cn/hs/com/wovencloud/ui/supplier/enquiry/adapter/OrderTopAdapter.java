/*
 * Supplies one fixed row, inflated from order_top_item, to a vlayout DelegateAdapter; it holds no
 * data, and binding changes nothing in the view.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class OrderTopAdapter extends DelegateAdapter.Adapter {

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how this row is laid
     * out.
     */
    private LayoutHelper layoutHelper;

    public OrderTopAdapter(LayoutHelper layoutHelper){
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // Exactly one row, regardless of any data.
        return 1;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_top_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because the row's content comes entirely from the inflated layout.
     */
    public void bindViewHolder(ViewHolder holder, final int position){


    }

    /**
     * Exists only so the inflated view can be handed to RecyclerView; it caches no child views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{


        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
