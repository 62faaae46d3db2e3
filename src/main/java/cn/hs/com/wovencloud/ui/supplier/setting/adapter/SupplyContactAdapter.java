/*
 * Shows contact avatars in a RecyclerView from a list of DestUserInfo items, one circular icon per
 * entry. Binding loads each user's logo into the row's CircleView and sets a click that opens
 * DesignatedContactActivity with the entire contact list, not only the tapped entry.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.DesignatedContactActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class SupplyContactAdapter extends RecyclerView.Adapter<SupplyContactAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, not copied; a null list gives zero rows instead of
     * failing.
     */
    private List<RequestDetail.DestUserInfo> contacts;

    public SupplyContactAdapter(List<RequestDetail.DestUserInfo> contacts) {
        this.contacts = contacts;
    }

    @Override
    public SupplyContactAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupplyContactAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.supply_contact_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final SupplyContactAdapter.ViewHolder holder, int position) {
        // The logo is loaded through the current activity from Core, so binding depends on that
        // activity being available when the row is drawn.
        ImageLoader.getInstance().display(Core.getInstance().getCurrentActivity(), holder.iconView, contacts.get(position).getUser_logo_url());
        holder.iconView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The list is cast to Serializable for the extra, so the list passed in must be a
                // serializable implementation or the cast fails at click time; every row sends the
                // same whole list.
                Core.getInstance().getCurrentActivity()
                        .startActivity(new Intent(Core.getInstance().getCurrentActivity(), DesignatedContactActivity.class)
                                .putExtra("mUserListInfoBean", (Serializable) contacts));
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts == null ? 0 : contacts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CircleView iconView;

        public ViewHolder(View view) {
            super(view);
            iconView = (CircleView) view.findViewById(R.id.iconCV);
        }
    }
}
