/*
 * Shows circle members in a RecyclerView, each row with an avatar, a name and a button that mutes
 * or unmutes the member on the server. Binding reads the mute state from forbidStates first and
 * from the member's is_forbidden field otherwise, then attaches a ForbidClickListener carrying
 * that state. A tap sends the toggle request through updateForbidState; on success the new state
 * goes into forbidStates and the same button is restyled in place, so the change survives row
 * recycling. Tapping the avatar opens the member's home page.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.CircleMemberList;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CircleManagerAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * setItems stores the caller's list itself, so later appendItems calls add into that same
     * list.
     */
    private List<CircleMemberList.CircleMember> items = new ArrayList<>();
    // Mute state accepted by the server since the member was loaded, used in place of is_forbidden.
    private Map<CircleMemberList.CircleMember, String> forbidStates = new IdentityHashMap<>();

    /**
     * The context must be an Activity: updateForbidState casts it for the request callback, and it
     * is also used to inflate rows and start activities.
     */
    public CircleManagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createManagerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindManagerViewHolder((ManagerViewHolder) holder, position);
    }

    public ManagerViewHolder createManagerViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_manager_layout, parent, false);
        return new ManagerViewHolder(view);
    }

    /**
     * Every bind attaches a fresh mute listener that captures this row's member and shown state,
     * so a recycled holder never keeps the previous row's mute action.
     */
    public void bindManagerViewHolder(final ManagerViewHolder holder, final int position) {
        ImageLoader.getInstance().display(context, holder.cvTopicJoiner, items.get(position).getLogo_url());
        holder.cvTopicJoiner.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", items.get(position).getUser_id()));
            }
        });
        holder.tvTopicJoinerName.setText(items.get(position).getUser_alias_name());
        // forbidStates is an IdentityHashMap, so only the same member object finds its entry; a
        // member loaded again as a new object through setItems shows its own is_forbidden.
        // Example: a member loaded with "0" and then muted successfully maps to "1" and still
        // shows as muted after scrolling away and back.
        String isForbidden = forbidStates.containsKey(items.get(position))
                ? forbidStates.get(items.get(position)) : items.get(position).getIs_forbidden();
        // "1" means muted: the button reads 已禁言 in red on white and its tap lifts the mute; any
        // other value shows the red 禁言 button whose tap mutes.
        if (isForbidden.equals("1")) {//禁言
            holder.tvTopicJoinerForbid.setText("已禁言");
            holder.tvTopicJoinerForbid.setTextColor(ContextCompat.getColor(context, R.color.red_7));
            holder.tvTopicJoinerForbid.setBackgroundResource(R.drawable.bg_white_solid_button);
            holder.tvTopicJoinerForbid.setOnClickListener(new ForbidClickListener(true, items.get(position), holder.tvTopicJoinerForbid));
        } else {
            holder.tvTopicJoinerForbid.setText("禁言");
            holder.tvTopicJoinerForbid.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvTopicJoinerForbid.setBackgroundResource(R.drawable.bg_red_solid_button);
            holder.tvTopicJoinerForbid.setOnClickListener(new ForbidClickListener(false, items.get(position), holder.tvTopicJoinerForbid));
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return items != null && items.size() > 0 ? items.size() : 0;
    }


    public void setItems(List<CircleMemberList.CircleMember> newItems) {
        items = newItems;
        notifyDataSetChanged();
    }

    public void appendItems(List<CircleMemberList.CircleMember> diffItems) {
        items.addAll(diffItems);
        notifyDataSetChanged();
    }

    /**
     * forbid is the state shown when the listener was made: true means the member currently
     * appears muted, so the tap asks to unmute.
     */
    private class ForbidClickListener implements View.OnClickListener {

        private boolean forbid;
        private CircleMemberList.CircleMember member;
        private TextView textView;

        public ForbidClickListener(boolean forbid, CircleMemberList.CircleMember member, TextView textView) {
            this.forbid = forbid;
            this.member = member;
            this.textView = textView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Only the mute button gets this listener, so other ids fall through without a
                // request.
                case R.id.tvTopicJoinerForbid:
                    updateForbidState(textView, forbid, member);
                    break;
            }
        }
    }

    /**
     * Sends optype "2" when the member appears muted and "1" otherwise, together with the token,
     * the current user id and the target's user id. Only a returnState of 1 changes any state.
     */
    private void updateForbidState(final TextView textView, final boolean forbid, final CircleMemberList.CircleMember member) {
        ApiRequests.<BaseResponse>postRequest(ApiManager.getInstance().getForbidUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CURRENT_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CURRENT_USER_ID))
                .params(ParamKeys.TARGET_USER_ID, member.getUser_id())
                .params("optype", forbid ? "2" : "1")
                .execute(new JsonCallback<BaseResponse>((Activity) context) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        if (baseResponse.getReturnState() == 1) {
                            // The stored value is the opposite of what was shown: forbid true
                            // (muted) becomes "0", false becomes "1", and bindManagerViewHolder
                            // reads it on the next bind.
                            forbidStates.put(member, forbid ? "0" : "1");
                            // The button is restyled directly rather than through a notify call,
                            // and its new listener carries the flipped flag so the next tap
                            // reverses this change.
                            if (forbid) {
                                textView.setText("禁言");
                                textView.setTextColor(ContextCompat.getColor(context, R.color.white));
                                textView.setBackgroundResource(R.drawable.bg_red_solid_button);
                                textView.setOnClickListener(new ForbidClickListener(false, member, textView));
                            } else {
                                textView.setText("已禁言");
                                textView.setTextColor(ContextCompat.getColor(context, R.color.red_7));
                                textView.setBackgroundResource(R.drawable.bg_white_solid_button);
                                textView.setOnClickListener(new ForbidClickListener(true, member, textView));
                            }
                        } else {
                            // On a rejected request the returned data is shown as a toast, and
                            // both forbidStates and the button stay as they were.
                            ToastUtils2.showToast(baseResponse.getReturnData().toString());
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    public class ManagerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvTopicJoiner)
        CircleView cvTopicJoiner;
        @BindView(R.id.tvTopicJoinerName)
        TextView tvTopicJoinerName;
        @BindView(R.id.tvTopicJoinerForbid)
        TextView tvTopicJoinerForbid;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView through the matching ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }

    }
}
