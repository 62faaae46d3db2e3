/*
 * Shows a list of replies, each with avatar, name, like count, time and text, and lets the user
 * open a profile, start a reply, or like and unlike a reply through a POST request. Rows are built
 * by position from the items list, and every holder is a MoreViewHolder. A like click first passes
 * account, verification and circle-membership checks read from PreferenceHelper, and may call
 * joinCircle. Otherwise it calls updateLikeState, whose success callback rewrites the row views
 * and mutates the shared DiscussItem, so rebinding shows the new state. Two listener interfaces
 * hand reply actions back to the host screen.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussListPage;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussionRef;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.friendcircle.span.ClickableUserSpan;
import cn.hs.com.wovencloud.widget.friendcircle.span.ReplyTextMovementMethod;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class MoreReplyListAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount and addItems work before any setItems call.
     */
    private List<DiscussListPage.DiscussItem> items = new ArrayList<>();
    private Context context;
    /**
     * Colour for clickable target names in reply-type rows, read once in the constructor and fixed
     * for the adapter's lifetime.
     */
    private int linkColor;
    private int praiseColorDefault;

    /**
     * Host callback for the reply button; while it is null the button does nothing.
     */
    private FocusInputListener focusInputListener;
    /**
     * Created once in the constructor and shared by the content view of every reply-type row.
     */
    private ReplyTextMovementMethod movementMethod;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a MoreViewHolder for every view type.
        bindMoreViewHolder((MoreViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMoreViewHolder(parent, viewType);
    }

    public MoreReplyListAdapter(Context context) {
        this.context = context;
        linkColor = context.getResources().getColor(R.color.comm_blue);
        praiseColorDefault = context.getResources().getColor(R.color.praise_item_selector_default);
        movementMethod = new ReplyTextMovementMethod(praiseColorDefault, praiseColorDefault);
    }

    public void setItems(List<DiscussListPage.DiscussItem> items) {
        // Keeps the caller's list object itself, not a copy, so later addItems calls append into
        // the caller's list.
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<DiscussListPage.DiscussItem> items) {
        // Appends into the current list, which must be non-null and modifiable.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public MoreViewHolder createMoreViewHolder(ViewGroup parent, int viewType) {
        // Passes parent for layout params but attachToRoot false, since RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_circle_more_reply, parent, false);

        return new MoreViewHolder(view);
    }

    public void bindMoreViewHolder(MoreViewHolder holder, final int position) {
        // position is captured at bind time and reused by every click listener set below.
        ImageLoader.getInstance().loadImage(context, holder.cvDiscussAvatar, items.get(position).getLogo_url());
        holder.cvDiscussAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_detail_comment_reply", items.get(position).getUser_id()));
            }
        });
        holder.tvDiscussName.setText(items.get(position).getUser_alias_name());
        // like_count and is_like must be non-null strings. A count of "0" shows the label 赞
        // instead of a number, so "0" shows 赞 and "7" shows 7.
        holder.tvCircleDetailLikeNum.setText(items.get(position).getLike_count().equals("0") ? "赞" : (items.get(position).getLike_count()));
        holder.ivDianZan.setImageResource(items.get(position).getIs_like().equals("1") ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);
        // A new listener on each bind takes its starting liked flag from is_like and holds the
        // same DiscussItem object as items, so changes made after a request persist when the row
        // is rebound.
        holder.llLike2TopicDetail.setOnClickListener(new LikeClickListener(holder.ivDianZan, holder.tvCircleDetailLikeNum, items.get(position), items.get(position).getIs_like().equals("1")));
        holder.tvCreateTime.setText(items.get(position).getCreate_time());
        // Only reply_type "2" gets the prefix and the clickable target name: with target "abc" the
        // view reads " 回复 abc: " followed by the description as returned by formatUrlString. An
        // empty or other type shows only that formatted description.
        if (!TextUtils.isEmpty(items.get(position).getReply_type()) && items.get(position).getReply_type().equals("2")) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(" 回复 ");
            builder.append(makeClickableName(items.get(position).getTuser_alias_name(), items.get(position).getTuser_id()));
            builder.append(": ");
            builder.append(UrlUtils.getInstance().formatUrlString(context, items.get(position).getDescrption()));
            holder.tvReplyDiscussContent.setText(builder);
            // A ClickableSpan only receives taps when the TextView has a movement method, so the
            // target name link depends on this line.
            holder.tvReplyDiscussContent.setMovementMethod(movementMethod);
            holder.tvReplyDiscussContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (movementMethod.shouldPassClick()) {
                        if (replyClickListener != null) {
                            replyClickListener.onReplyClick(position);
                        }
                    }
                }
            });
        } else {
            holder.tvReplyDiscussContent.setText(UrlUtils.getInstance().formatUrlString(context, items.get(position).getDescrption()));
        }

        holder.tvReplyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (focusInputListener != null) {
                    // The soft keyboard is toggled before the host receives the item, and only
                    // when a listener is set.
                    KeyboardUtils.toggleSoftInput2(context);
                    focusInputListener.onReplyRequested(items.get(position));
                }
            }
        });
    }

    @NonNull
    private SpannableString makeClickableName(String aliasName, final String userId) {
        // One span covers the whole alias; for a three-letter alias it spans 0 to 3.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after the name, such as ": ", out of
        // the link.
        final SpannableString spannableAliasName = new SpannableString(aliasName);
        ClickableUserSpan span = new ClickableUserSpan(linkColor) {
            @Override
            public void onClick(View widget) {
                // Opens the same profile screen as an avatar tap, passing the target user's id
                // under the same extra key.
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_detail_comment_reply", userId));

            }
        };
        spannableAliasName.setSpan(span, 0, spannableAliasName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableAliasName;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so a null passed to setItems shows no rows instead
        // of failing here.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvDiscussAvatar)
        CircleView cvDiscussAvatar;
        @BindView(R.id.tvDiscussName)
        TextView tvDiscussName;
        @BindView(R.id.llLike2TopicDetail)
        LinearLayout llLike2TopicDetail;
        @BindView(R.id.ivDianZan)
        ImageView ivDianZan;
        @BindView(R.id.tvCircleDetailLikeNum)
        TextView tvCircleDetailLikeNum;
        @BindView(R.id.tvCreateTime)
        TextView tvCreateTime;
        @BindView(R.id.tvReplyBtn)
        TextView tvReplyBtn;
        @BindView(R.id.tvReplyDiscussContent)
        TextView tvReplyDiscussContent;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Built on each bind. liked tracks this row's state across repeated clicks on the same bound
     * view, and it is flipped at click time, before the request completes.
     */
    private class LikeClickListener implements View.OnClickListener {
        private ImageView likeIcon;
        private TextView likeCountView;
        private DiscussListPage.DiscussItem replyItem;
        private boolean liked;

        public LikeClickListener(ImageView likeIcon, TextView likeCountView, DiscussListPage.DiscussItem replyItem, boolean liked) {
            this.likeIcon = likeIcon;
            this.likeCountView = likeCountView;
            this.replyItem = replyItem;
            this.liked = liked;
        }

        @Override
        public void onClick(View v) {
            // Compares stored preference strings, so getString must return non-null for USER_ID
            // and VERIFY_STATE.
            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showAccountTypeDialog(context);
            } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.VERIFY_STATE).equals("1")) {
                ToastUtils2.showVerifyDialog(context);
            } else if (!PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED_CIRCLE, false)) {
                ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirming only joins the circle and sends no like, so the user must tap
                        // again after joining.
                        joinCircle();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else if (liked) {
                liked = false;
                // The literal true tells updateLikeState the reply was liked before this click, so
                // it sends an unlike. like_count must parse as an int, or Integer.valueOf throws.
                updateLikeState(likeIcon, likeCountView, replyItem, Integer.valueOf(replyItem.getLike_count()), true);
            } else {
                liked = true;
                // false means the reply was not liked yet, so a like request is sent.
                updateLikeState(likeIcon, likeCountView, replyItem, Integer.valueOf(replyItem.getLike_count()), false);
            }
        }
    }

    /**
     * Posts the token and the stored user id. A return state of 1 shows a toast and sets
     * IS_JOINED_CIRCLE, so later like clicks skip the join dialog; any other state changes
     * nothing.
     */
    private void joinCircle() {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID));

        // context is cast to Activity, so the adapter must be built with an Activity context or
        // this line throws ClassCastException.
        request.execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse gen, okhttp3.Call call, Response response) {
                if (gen.getReturnState() == 1) {
                    Toaster.showSeekBar(context, "加入成功");
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOINED_CIRCLE, true);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * liked is the state before the click: true sends optype "2" and false sends optype "1". The
     * row views and replyItem change only inside onSuccess.
     */
    private void updateLikeState(final ImageView likeIcon, final TextView likeCountView,
                                 final DiscussListPage.DiscussItem replyItem, final int likeCount, final boolean liked) {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getReplyLikeUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.REPLY_USER_ID, replyItem.getUser_id())
                .params(ParamKeys.REPLY_ID, replyItem.getReply_id())
                .params("optype", liked ? "2" : "1");

        request.execute(new JsonCallback<DiscussionRef>((Activity) context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DiscussionRef discussionRef, okhttp3.Call call, Response response) {
                // The shown count is derived from replyItem, which is then updated to the new
                // state. With is_like "1" and count "5", unliking shows 4 and liking
                // again shows 5. With is_like "0" and count "3", liking shows 4 and unliking shows
                // 3.
                if (liked) {
                    if (replyItem.getIs_like().equals("1")) {
                        // Dropping from "1" to zero shows the label 赞 rather than 0.
                        likeCountView.setText(replyItem.getLike_count().equals("1") ? "赞" : "" + (Integer.valueOf(replyItem.getLike_count()) - 1));
                        replyItem.setLike_count("" + (Integer.valueOf(replyItem.getLike_count()) - 1));
                    } else {
                        // The item is already marked not liked, so the count is shown unchanged,
                        // again with 赞 for "0".
                        likeCountView.setText(replyItem.getLike_count().equals("0") ? "赞" : "" + Integer.valueOf(replyItem.getLike_count()));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                    replyItem.setIs_like("0");
                } else {
                    if (replyItem.getIs_like().equals("0")) {
                        // The count rises from at least 0 to at least 1, so the 赞 label is never
                        // needed here.
                        likeCountView.setText("" + (Integer.valueOf(replyItem.getLike_count()) + 1));
                        replyItem.setLike_count("" + (Integer.valueOf(replyItem.getLike_count()) + 1));
                    } else {
                        // The item is already marked liked, so the count is shown unchanged.
                        likeCountView.setText("" + Integer.valueOf(replyItem.getLike_count()));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                    replyItem.setIs_like("1");
                }

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Receives the row's DiscussItem when its reply button is tapped, after the keyboard toggle.
     */
    public interface FocusInputListener {
        void onReplyRequested(DiscussListPage.DiscussItem replyItem);
    }

    /**
     * Receives the position captured at bind time when the content text of a reply-type row is
     * tapped.
     */
    public interface ReplyClickListener {
        void onReplyClick(int position);
    }

    /**
     * Null-checked before each use, so while it is unset, content taps do nothing.
     */
    private ReplyClickListener replyClickListener;

    /**
     * Passing null turns the reply button into a no-op, including the keyboard toggle.
     */
    public void setFocusInputListener(FocusInputListener listener) {
        this.focusInputListener = listener;
    }
}
