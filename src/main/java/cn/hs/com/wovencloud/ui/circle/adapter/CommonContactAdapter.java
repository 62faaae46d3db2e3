/*
 * Fills a RecyclerView with rows inflated from item_common_contacts_layout, without holding any
 * data. onBindViewHolder sets nothing and getItemCount returns a fixed 8, so the list shows eight
 * copies of the layout exactly as inflated.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;

/**
 * 常用联系人界面适配器
 */

public class CommonContactAdapter extends RecyclerView.Adapter<CommonContactAdapter.ContactViewHolder> {

    private Context context;

    public CommonContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View holderView = LayoutInflater.from(context).inflate(R.layout.item_common_contacts_layout, parent, false);
        return new ContactViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count depends on no data, so each notify call still yields eight rows.
        return 8;
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        public ContactViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
