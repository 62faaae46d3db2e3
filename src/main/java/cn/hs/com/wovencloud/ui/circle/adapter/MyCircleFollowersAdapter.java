/*
 * Shows a list of friends in a RecyclerView, each row with an avatar, name and introduction.
 * setFriends replaces the list and appendFriends adds to it; each records the page number and
 * refreshes. onBindViewHolder passes each row to bindItem. Both the avatar and the row container
 * open CircleHomePageNewActivity with the friend's uid.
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
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.ui.circle.model.friend.FriendList;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class MyCircleFollowersAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FriendList.FriendInfo> friends;
    /**
     * Last page number given to setFriends or appendFriends.
     */
    private int page;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a MyInfoViewHolder.
        bindItem((MyInfoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public MyCircleFollowersAdapter(Context context) {
        this.context = context;
    }

    public MyInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from Core rather than the parent's context; parent
        // supplies layout parameters without attaching the view.
        return new MyInfoViewHolder(LayoutInflater.from(Core.getInstance().getAppContext()).inflate(
                R.layout.adapter_circle_mine_info_item, parent, false));
    }

    public void bindItem(MyInfoViewHolder holder, final int position) {
        ImageLoader.getInstance().displayImage(context, holder.circleAvatarIV, friends.get(position).getFriend_logo_url());
        // This listener reads friends.get(position) at click time, so it uses whatever list is
        // current then. The row listener below instead keeps the FriendInfo captured at bind time.
        holder.circleAvatarIV.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_detail_comment_reply",
                        friends.get(position).getFriend_uid()));
            }
        });
        holder.circleFriendName.setText(friends.get(position).getFriend_name());
        // A null or empty introduction shows the placeholder text "暂无简介" instead.
        holder.circleFriendIntroduce.setText(TextUtils.isEmpty(friends.get(position).getIntroduction()) ? "暂无简介" : friends.get(position).getIntroduction());
        holder.rlSkip2RelativePerson.setOnClickListener(new FriendClickListener(friends.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (friends != null && friends.size() > 0) ? friends.size() : 0;
    }

    /**
     * Keeps the caller's list itself, so later appendFriends calls add into that same list.
     */
    public void setFriends(int page, List<FriendList.FriendInfo> friends) {
        this.page = page;
        this.friends = friends;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setFriends call with a non-null, modifiable list, since addAll runs on the
     * stored list. A full refresh follows rather than a range insert.
     */
    public void appendFriends(int page, List<FriendList.FriendInfo> friends) {
        this.page = page;
        this.friends.addAll(friends);
        notifyDataSetChanged();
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

        public MyInfoViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the FriendInfo for one row and opens that friend's home page only when the clicked
     * view is rlSkip2RelativePerson.
     */
    private class FriendClickListener extends SafeClickListener {

        private FriendList.FriendInfo friend;

        public FriendClickListener(FriendList.FriendInfo friend) {
            this.friend = friend;

        }

        @Override
        protected void onSafeClick(View v) {

            switch (v.getId()) {
                case R.id.rlSkip2RelativePerson:
                    context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_detail_comment_reply", friend.getFriend_uid()));
                    break;
            }
        }
    }
}
