/*
 * Adapter with the same create and bind hooks as the other swipe-menu adapters here, but its item
 * count is always zero, so RecyclerView has no row to create or bind, and the null-returning
 * newViewHolder and empty bindItem are not reached through it.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class SwipeMenuSalesmanAddAdapter extends RecyclerView.Adapter<SwipeMenuSalesmanAddAdapter.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    public void bindItem(final ViewHolder holder, final int position) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
