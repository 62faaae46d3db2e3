/*
 * Lists circle members with an avatar, nickname, admin badge and follow button. bindJoiner fills
 * each row and attaches an AttentionClickListener. Before any network call, that listener checks
 * the stored user id, identity state and membership flag from PreferenceHelper. A user who has not
 * joined is offered joinCircle, which stores the membership flag on success. Otherwise
 * requestAttention posts a follow or unfollow request and, on success, updates the matching items
 * and restyles the button. Both requests cast context to Activity, so the adapter must be built
 * with an Activity.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.AttentionResponse;
import cn.hs.com.wovencloud.ui.circle.model2.JoinerListData;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe 圈子加入者
 */
public class JoinersAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * Starts empty so addJoiners works before setJoiners.
   */
  private List<JoinerListData.JoinerItem> joiners = new ArrayList<>();

  @Override
  public int getItemCount() {
    if (joiners != null && joiners.size() > 0) {
      return joiners.size();
    }
    return 0;
  }

  public JoinersAdapter(Context context) {
    this.context = context;
  }

  @Override
  public JoinersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_joiners_list, parent, false);
    JoinersViewHolder viewHolder = new JoinersViewHolder(view);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindJoiner((JoinersViewHolder) holder, position);
  }

  public void bindJoiner(JoinersViewHolder holder, final int position) {
    ImageLoader.getInstance().loadAvatar(context, holder.cvTopicAvatar, joiners.get(position).getLogo_url());
    // Avatar click opens CircleHomePageNewActivity with the member's user id.
    holder.cvTopicAvatar.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
            .putExtra("circle_business_detail_comment_reply", joiners.get(position).getUser_id()));
      }
    });

    holder.tvJoinerNickName.setText(joiners.get(position).getUser_alias_name());

    // is_admin must be non-null; only "1" shows the manager badge.
    if (joiners.get(position).getIs_admin().equals("1")) {
      holder.tvJoinerIsManager.setVisibility(View.VISIBLE);
    } else {
      holder.tvJoinerIsManager.setVisibility(View.GONE);
    }

    // Any value other than "0" counts as followed, for example "1"; a null value throws.
    boolean isAttention;
    if (joiners.get(position).getIs_attention().equals("0")) {      // 0：未关注
      isAttention = false;
    } else {
      isAttention = true;
    }
    // The follow button is hidden on the signed-in user's own row, matched against USER_ID in
    // preferences.
    if (joiners.get(position).getUser_id().equals(PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))) {
      holder.tvPayAttentionJoiner.setVisibility(View.GONE);
    } else {
      holder.tvPayAttentionJoiner.setVisibility(View.VISIBLE);
    }
    // A new listener per bind carries this row's view, item and current state, so the state it
    // flips belongs to this bind.
    holder.tvPayAttentionJoiner.setOnClickListener(new AttentionClickListener(holder.tvPayAttentionJoiner, joiners
        .get(position), isAttention));

    // Followed rows show 已关注 in the primary colour on the white-border background; other rows show
    // 关注 in white on the blue-border one, the same looks requestAttention sets.
    if (isAttention) {
      holder.tvPayAttentionJoiner.setText("已关注");
      holder.tvPayAttentionJoiner.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
      holder.tvPayAttentionJoiner.setBackgroundResource(R.drawable.activity_button_white_border);
    } else {
      holder.tvPayAttentionJoiner.setText("关注");
      holder.tvPayAttentionJoiner.setTextColor(ContextCompat.getColor(context, R.color.white));
      holder.tvPayAttentionJoiner.setBackgroundResource(R.drawable.activity_button_blue_border);
    }

  }

  public class JoinersViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.llJoinItem)
    LinearLayout llJoinItem;
    @BindView(R.id.cvTopicAvatar)
    CircleView cvTopicAvatar;
    @BindView(R.id.tvJoinerNickName)
    TextView tvJoinerNickName;
    @BindView(R.id.tvJoinerUserName)
    TextView tvJoinerUserName;
    @BindView(R.id.tvJoinerIsManager)
    TextView tvJoinerIsManager;
    @BindView(R.id.tvPayAttentionJoiner)
    TextView tvPayAttentionJoiner;

    public JoinersViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Replaces the list reference and redraws all rows; addJoiners later appends into this same
   * list.
   */
  public void setJoiners(List<JoinerListData.JoinerItem> joiners) {
    this.joiners = joiners;
    notifyDataSetChanged();
  }

  public void addJoiners(List<JoinerListData.JoinerItem> joiners) {
    // Appends, then redraws every row.
    this.joiners.addAll(joiners);
    notifyDataSetChanged();
  }

  /**
   * Posts the token and the CIRCLE_ID preference as the channel id. Only a return state of 1
   * counts: it shows a toast, stores IS_JOINED_CIRCLE so the next follow click passes the
   * membership check, and redraws the rows. Other states change nothing here.
   */
  private void joinCircle() {
    com.lzy.okgo.request.PostRequest request = ApiRequests.post(ApiManager.getInstance().getJoinCircleUrl())
        .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
        .params(ParamKeys.CHANNEL_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID));

    request.execute(new JsonCallback<BaseResponse>((Activity) context) {
      @Override
      protected boolean isShowLoading() {
        return false;
      }

      @Override
      public void onSuccess(BaseResponse dto, Call call, Response response) {
        if (dto.getReturnState() == 1) {
          Toaster.showSeekBar(context, "加入成功");
          PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOINED_CIRCLE, true);      //  是否加入圈子
          notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * Click handler for the follow button; is_attention holds the follow state this listener takes
   * as current.
   */
  private class AttentionClickListener implements View.OnClickListener {
    private TextView attentionView;
    private JoinerListData.JoinerItem joiner;
    private boolean is_attention;

    public AttentionClickListener(TextView attentionView, JoinerListData.JoinerItem joiner, boolean is_attention) {
      this.attentionView = attentionView;
      this.joiner = joiner;
      this.is_attention = is_attention;
    }

    @Override
    public void onClick(View v) {
      // A stored USER_ID equal to this fixed value gets the user-type tip instead of any request.
      if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
        ToastUtils2.showUserTypeTip(context);
      } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.IDENTITY_STATE).equals("1")) {
        // Shown when IDENTITY_STATE is anything but "1"; no request is sent.
        ToastUtils2.showIdentityTip(context);
      } else if (!PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED_CIRCLE, false)) {     //  是否加入圈子
        // Confirm runs joinCircle and cancel does nothing; the follow request is not sent in
        // either case.
        ToastUtils2.showJoinCircleTip(context, new ToastUtils2.LoginCallback() {
          @Override
          public void onConfirm() {
            joinCircle();
          }

          @Override
          public void onCancel() {
          }
        });
      } else {
        // Only the follow button's id acts; this listener is attached to no other view here.
        switch (v.getId()) {
          case R.id.tvPayAttentionJoiner:   //关注
            // The flag flips when the request is sent, so the next click sends the opposite
            // operation. Example: is_attention true becomes false and requestAttention gets true,
            // which sends optype 2.
            if (is_attention) {
              is_attention = false;
              requestAttention(attentionView, joiner.getUser_id(), true);
            } else {
              is_attention = true;
              requestAttention(attentionView, joiner.getUser_id(), false);
            }
            break;
          default:
            break;
        }
      }
    }
  }

  /**
   * isAttention is the state before the request: true means the user currently follows, so optype
   * 2 (cancel) is sent; false sends optype 1.
   */
  private void requestAttention(final TextView attentionView, final String userId, final boolean isAttention) {
    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
    params.put(ParamKeys.ATTENTION_USER_ID, userId);    //关注人的user_id

    com.lzy.okgo.request.PostRequest request = ApiRequests.post(ApiManager.getInstance().getAttentionUrl())
        .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
        .params(ParamKeys.CHANNEL_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
        .params("optype", isAttention ? "2" : "1")    // optype 操作类型 1 - 关注， 2 - 取消
        .params(params);

    request.execute(new JsonCallback<AttentionResponse>((Activity) context) {
      @Override
      protected boolean isShowLoading() {
        return false;
      }

      @SuppressLint("SetTextI18n")
      @Override
      public void onSuccess(AttentionResponse dto, Call call, Response response) {
        // Every item with that user id is updated, so duplicates stay in step and later rebinds
        // show the new state: unfollowing stores "0" and following stores "1".
        for (JoinerListData.JoinerItem item : joiners) {
          if (userId.equals(item.getUser_id())) {
            item.setIs_attention(isAttention ? "0" : "1");
          }
        }
        // Restyles the button passed in rather than rebinding the row, using the same look
        // bindJoiner gives the new state.
        if (isAttention) {
          attentionView.setText("关注");
          attentionView.setTextColor(ContextCompat.getColor(context, R.color.white));
          attentionView.setBackgroundResource(R.drawable.activity_button_blue_border);
        } else {
          attentionView.setText("已关注");
          attentionView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
          attentionView.setBackgroundResource(R.drawable.activity_button_white_border);
        }
      }
    });
  }

}
