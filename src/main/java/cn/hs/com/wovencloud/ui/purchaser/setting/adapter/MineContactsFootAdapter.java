/*
 * Supplies one section of a vlayout DelegateAdapter with one avatar per destination user of a
 * RequestDetail. The row count and each avatar URL come from requestDetail.getDest_user_info() at
 * bind time. Tapping any avatar opens DesignatedContactActivity with the whole destination user
 * list, not just the tapped entry.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.List;

public class MineContactsFootAdapter extends DelegateAdapter.Adapter<MineContactsFootAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private RequestDetail requestDetail;

    public MineContactsFootAdapter(Context context, LayoutHelper layoutHelper, RequestDetail requestDetail) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.requestDetail = requestDetail;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller chooses how this section is
        // laid out.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes straight into the destination user list, which getItemCount keeps
        // within bounds.
        ImageLoader.getInstance().loadAvatar(context, holder.avatar, requestDetail.getDest_user_info().get(position).getUser_logo_url());
        // A new listener is created on each bind. It holds the list reference, not a copy, so
        // later changes to that list show up on click.
        holder.itemView.setOnClickListener(new ContactClickListener(requestDetail.getDest_user_info()));
    }


    /**
     * A SafeClickListener subclass: the click work happens in onSafeClick, not onClick.
     */
    private class ContactClickListener extends SafeClickListener {

        private List<RequestDetail.DestUserInfo> destUserInfos;

        public ContactClickListener(List<RequestDetail.DestUserInfo> destUserInfo) {
            this.destUserInfos = destUserInfo;
        }

        @Override
        protected void onSafeClick(View v) {
            // The activity comes from Core's current activity, not from the stored context. The
            // cast requires the list's runtime class to be Serializable; otherwise the click
            // throws ClassCastException.
            Core.getInstance().getCurrentActivity().startActivity(new Intent(Core.getInstance().getCurrentActivity(), DesignatedContactActivity.class).putExtra("mUserListInfoBean", (Serializable) destUserInfos));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_details_contact_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so the section takes no space.
        return requestDetail.getDest_user_info() != null && requestDetail.getDest_user_info().size() > 0 ? requestDetail.getDest_user_info().size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleView avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up by hand with findViewById rather than through ButterKnife; the id must
            // exist in mine_details_contact_item.
            avatar = (CircleView) itemView.findViewById(R.id.cvContactAvatar);
        }
    }
}
