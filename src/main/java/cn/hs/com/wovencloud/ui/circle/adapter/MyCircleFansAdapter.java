/*
 * Lists circle fans, each row showing avatar, alias and introduction, and opens the fan's profile
 * screen from the avatar or from the row container. The host fills the list with setFans and
 * extends it with addFans. Each row is inflated from one layout and filled by position from the
 * fans list, with click listeners that pass the fan's user id to the profile screen.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model2.FansListResponse;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyCircleFansAdapter extends RecyclerView.Adapter {
    private List<FansListResponse.FanItem> fans = new ArrayList<>();
    private Context context;
    private int fansType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createMyInfoViewHolder is the only source of holders.
        bindMyInfoViewHolder((MyInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMyInfoViewHolder(parent, viewType);
    }

    public MyCircleFansAdapter(Context context) {
        this.context = context;
    }

    public MyInfoViewHolder createMyInfoViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the application context from Core, not the adapter's context;
        // attachToRoot is false so RecyclerView adds the row itself.
        return new MyInfoViewHolder(LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.adapter_circle_mine_info_item, parent, false));
    }

    public void bindMyInfoViewHolder(MyInfoViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(context, holder.circleAvatarIV, fans.get(position).getLogo_url());
        holder.circleAvatarIV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Uses the same profile screen and extra key as the row container click, so both
                // taps lead to the same user.
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_detail_comment_reply",fans.get(position).getUser_id()));
            }
        });
        holder.circleFriendName.setText(fans.get(position).getUser_alias_name());
        // A null or empty introduction shows the placeholder 暂无简介.
        holder.circleFriendIntroduce.setText(TextUtils.isEmpty(fans.get(position).getIntroduction()) ? "暂无简介" : fans.get(position).getIntroduction());
        holder.rlSkip2RelativePerson.setOnClickListener(new FanClickListener(fans.get(position)));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so passing null to setFans shows no rows.
        return fans != null && fans.size() > 0 ? fans.size() : 0;
    }

    public void setFans(int fansType, List<FansListResponse.FanItem> fans) {
        this.fansType = fansType;
        // Stores the caller's list itself, not a copy; addFans later appends into that same list.
        this.fans = fans;
        notifyDataSetChanged();
    }

    public void addFans(int fansType, List<FansListResponse.FanItem> fans) {
        this.fansType = fansType;
        // The current list must be non-null and modifiable; fansType is overwritten on each call.
        this.fans.addAll(fans);
        notifyDataSetChanged();
    }

    /**
     * Holds the fan captured at bind time. The switch acts only for the rlSkip2RelativePerson id,
     * the one view this listener is set on here; any other view id does nothing.
     */
    private class FanClickListener extends SafeClickListener {
        private FansListResponse.FanItem fan;

        public FanClickListener(FansListResponse.FanItem fan) {
            this.fan = fan;
        }

        @Override
        protected void onSafeClick(View v) {
            final Intent intent = new Intent(context, CircleHomePageNewActivity.class);
            switch (v.getId()) {
                case R.id.rlSkip2RelativePerson:
                    context.startActivity(intent.putExtra("circle_business_detail_comment_reply",fan.getUser_id()));
                    break;
                default:
                    break;
            }
        }
    }

    public class MyInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlSkip2RelativePerson)
        LinearLayout rlSkip2RelativePerson;
        @BindView(R.id.circleAvatarIV)
        ImageView circleAvatarIV;
        @BindView(R.id.circleFriendName)
        TextView circleFriendName;
        @BindView(R.id.circleFriendIntroduce)
        TextView circleFriendIntroduce;

        public MyInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
