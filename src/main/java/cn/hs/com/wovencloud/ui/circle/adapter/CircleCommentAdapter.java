/*
 * Shows a list of CircleComment discussions, each row with the author's avatar, name, text and
 * time, a like icon and count, and a nested list of replies. Constructors or setData hand in the
 * list, the two header objects, a listener and an input field, and onBindViewHolder fills each row
 * and attaches click listeners that capture the row's comment and position. Likes, joining the
 * circle and deleting go through network requests whose success callbacks repaint the tapped views
 * in place or remove the entry from the shared list and refresh. Before any like, reply list or
 * report action, the stored account state, audit state and circle membership are checked in that
 * order, and the action runs only when all three pass.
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
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.ResultCallback;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.ui.circle.activity.MoreReplyListActivity;
import cn.hs.com.wovencloud.ui.circle.activity.ReportActivity;
import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;
import cn.hs.com.wovencloud.ui.circle.model.CircleComment;
import cn.hs.com.wovencloud.ui.circle.model.CommentTarget;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticle;
import cn.hs.com.wovencloud.ui.circle.model2.CircleArticleSummary;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussionRef;
import cn.hs.com.wovencloud.util.KeyboardUtils;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.friendcircle.CommentListView;
import cn.hs.com.wovencloud.widget.friendcircle.dialog.CommentDialog;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listener.ItemClickListener;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The context is cast to Activity for network callbacks, menus and startActivityForResult, so it
 * must be an Activity whenever those paths run.
 */
public class CircleCommentAdapter extends RecyclerView.Adapter<CircleCommentAdapter.CircleCommentViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, so appendData and removeDiscuss change the caller's list as
     * well; it stays null after the one-argument constructor.
     */
    private List<CircleComment> discussList;
    private CircleItemListener replyListener;
    /**
     * Passed on unchanged to each row's CommentListView and to MoreReplyListActivity as an extra.
     */
    private CircleFeedItem headerBack;
    private CircleArticleSummary header;
    /**
     * Stays 0 unless given by the longer constructor or setData; it is copied into
     * CommentTarget.circlePosition and into each CommentDialog.
     */
    private int topicPosition;
    /**
     * Used only so the soft keyboard can be hidden from it before the discussion menu opens.
     */
    private EditText inputEditText;
    private List<CircleArticle>headerComments;

    /**
     * With this constructor discussList is null, so getItemCount returns 0 until setData or
     * setDiscussList supplies a list.
     */
    public CircleCommentAdapter(Context context){
        this.context = context;
    }

    public CircleCommentAdapter(Context context, CircleArticleSummary header, CircleFeedItem headerBack, List<CircleComment> discussList, CircleItemListener replyListener, EditText inputEditText){
        this.context = context;
        this.header = header;
        this.headerBack = headerBack;
        this.discussList = discussList;
        this.replyListener = replyListener;
        this.inputEditText = inputEditText;
    }

    public CircleCommentAdapter(Context context, CircleArticleSummary header, CircleFeedItem headerBack, List<CircleComment> discussList, CircleItemListener replyListener,int topicPosition, EditText inputEditText){
        this.context = context;
        this.header = header;
        this.headerBack = headerBack;
        this.discussList = discussList;
        this.replyListener = replyListener;
        this.inputEditText = inputEditText;
        this.topicPosition = topicPosition;
    }


    /**
     * The fields are filled by the generated binding when the constructor calls ButterKnife.bind,
     * so they are ready before any bind call.
     */
    public class CircleCommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llDiscussReplyArea)
        LinearLayout llDiscussReplyArea;

        @BindView(R.id.llReply2Creator)
        LinearLayout llReply2Creator;

        @BindView(R.id.ivCircleDetailDisAvatar)
        CircleView ivCircleDetailDisAvatar;

        @BindView(R.id.tvCommentPublisher)
        TextView tvCommentPublisher;

        @BindView(R.id.tvCommentPublishDiscuss)
        TextView tvCommentPublishDiscuss;

        @BindView(R.id.commentList)
        CommentListView commentList;

        @BindView(R.id.llUp2TopicDetail)
        LinearLayout llUp2TopicDetail;

        @BindView(R.id.llComment2TopicDetail)
        LinearLayout llComment2TopicDetail;

        @BindView(R.id.ivDianZan)
        ImageView ivDianZan;

        @BindView(R.id.tvDianZanCount)
        TextView tvDianZanCount;

        @BindView(R.id.tvReplyTimeLine)
        TextView tvReplyTimeLine;

        public CircleCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public CircleCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while RecyclerView
        // itself attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_comment_layout,parent,false);
        return new CircleCommentViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(CircleCommentViewHolder holder, final int position) {
        // The discussion's author is read from getToReplyUser for the avatar, the name and, later,
        // the like and delete requests.
        ImageLoader.getInstance().displayImage(context,holder.ivCircleDetailDisAvatar,discussList.get(position).getToReplyUser().getHeadUrl());
        holder.ivCircleDetailDisAvatar.setOnClickListener(new AvatarClickListener(discussList.get(position)));
        holder.tvCommentPublisher.setText(discussList.get(position).getToReplyUser().getName());
        holder.tvCommentPublishDiscuss.setText(discussList.get(position).getContent());
        holder.tvReplyTimeLine.setText(discussList.get(position).getCreate_time());
        // The like state is read once here; ReplyClickListener keeps this snapshot while
        // LikeClickListener reads the comment itself.
        final boolean like = discussList.get(position).isLike();
        holder.llReply2Creator.setOnClickListener(new ReplyClickListener(holder.ivDianZan,holder.tvDianZanCount,discussList.get(position),position,like));
        holder.ivDianZan.setImageResource(like? R.drawable.market_icon_liked: R.drawable.market_icon_dislike);
        if(like){
            holder.tvDianZanCount.setText(discussList.get(position).getLike_count() + "");
            holder.tvDianZanCount.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        }else {
            // When not liked, a zero count shows the label 赞 instead of a number; for example
            // count 0 shows 赞 and count 3 shows 3, while a liked row always shows the number.
            holder.tvDianZanCount.setText(discussList.get(position).getLike_count() == 0? "赞": discussList.get(position).getLike_count() + "");
            holder.tvDianZanCount.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }
        holder.llUp2TopicDetail.setOnClickListener(new LikeClickListener(holder.ivDianZan,holder.tvDianZanCount,discussList.get(position),position));
        // Tapping a nested reply that the stored user wrote opens CommentDialog; any other reply
        // builds a REPLY target and hands it to replyListener, and nothing happens if that
        // listener is null.
        holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener(){
            @Override
            public void onItemClick(int commentPosition) {
                // The nested reply is looked up from the bound discussion by the position
                // CommentListView reports.
                CircleComment comment = discussList.get(position).getCommentItems().get(commentPosition);
                if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals(comment.getUser().getId())){
                    new CommentDialog(context, replyListener, comment, topicPosition).show();
                }else {
                    if (replyListener != null) {
                        CommentTarget target = new CommentTarget();
                        target.circlePosition = topicPosition;
                        target.commentPosition = commentPosition;
                        target.commentType = CommentTarget.CommentType.REPLY;
                        // The target's content field carries the discussion id rather than text.
                        target.content = comment.getDiscuss_id();
                        target.replyUser = comment.getUser();
                        target.commentUser = comment.getToReplyUser();
                        replyListener.onReply(target);
                    }
                }
            }
        });

        // A long press opens CommentDialog for any nested reply, whoever wrote it.
        holder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int commentPosition) {
                CircleComment comment = discussList.get(position).getCommentItems().get(commentPosition);
                new CommentDialog(context, replyListener, comment, topicPosition).show();
            }
        });

        // The reply area and list are shown only when the bound discussion has at least one nested
        // reply; otherwise both are hidden so an empty block takes no space.
        if (discussList != null && discussList.size() > 0 && discussList.get(position) != null && discussList.get(position).getCommentItems() != null && discussList.get(position).getCommentItems().size() > 0 ) {
            holder.commentList.setData(context, discussList.get(position), discussList.get(position).getCommentItems(),header,this.headerBack);
            holder.llDiscussReplyArea.setVisibility(View.VISIBLE);
            holder.commentList.setVisibility(View.VISIBLE);
        } else {
            holder.llDiscussReplyArea.setVisibility(View.GONE);//在这里更改评论回复区域的样式
            holder.commentList.setVisibility(View.GONE);
        }

        //跳转到讨论回复列表
        holder.llComment2TopicDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gate order: the stored account state is first compared with a fixed value, then
                // the audit state must be "1", then the user must have joined the circle; only
                // when all pass does MoreReplyListActivity start for result with request code 129,
                // carrying the reply count, both headers, the text and the discussion.
                if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")){
                    ToastUtils2.showAccountStateTip(context);
                }else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATE).equals("1")){
                    ToastUtils2.showAuditStateTip(context);
                }else if (!PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED_CIRCLE,false)){
                    // Confirming only runs joinCircle; the blocked action is not retried, so the
                    // user has to tap again after joining.
                    ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                        @Override
                        public void onConfirm() {
                            joinCircle();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }else {
                    ((Activity)context).startActivityForResult(new Intent(context,MoreReplyListActivity.class)
                            .putExtra("more_size",discussList.get(position).getReplyCount())//讨论的回复总条数
                            .putExtra("more_discuss_header",header)
                            .putExtra("more_discuss_header_back",headerBack)
                            .putExtra("discuss_content",discussList.get(position).getContent())
                            .putExtra("more_discuss_list", discussList.get(position)),129);
                }
            }
        });
    }

    /**
     * Sends a like or unlike for the comment and, on success, repaints the icon and count in
     * place and writes the new state and count back to the comment. It does not call notify.
     */
    private void updateLikeState(final ImageView likeIcon, final TextView likeCountView, final CircleComment comment, final int position, final boolean liked){
        // The optype sent is "2" when the comment was liked before the tap and "1" otherwise,
        // along with the author's id and the discussion id.
        ApiRequests.postRequest(ApiManager.getInstance().getLikeDiscussUrl())
                .params(ParamKeys.APP_KEY, ApiManager.getInstance().getAppKey())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.REPLY_USER_ID, comment.getToReplyUser().getId())
                .params(ParamKeys.DISCUSS_ID, comment.getDiscuss_id())
                .params("optype", liked? "2": "1").execute(new JsonCallback<DiscussionRef>((Activity) context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DiscussionRef discussionRef, Call call, Response response) {
                // liked is the state before this tap, and comment.isLike() is the comment's last
                // known state, which is then updated to the new one, so a rebind shows it.
                // Example: bound as liked with 5, an unlike shows 4 and a re-like shows 5 again.
                if (liked){
                    if (comment.isLike()){
                        // With a stored count of 1 the view shows 赞 and the stored count drops to
                        // 0, because the new count would be zero.
                        likeCountView.setText(comment.getLike_count() == 1 ? "赞" : (comment.getLike_count() - 1) + "");
                        comment.setLike_count(comment.getLike_count() - 1);
                    }else {
                        // The comment is already unliked here, so the count is shown as stored
                        // without being lowered again.
                        likeCountView.setText(comment.getLike_count() == 0? "赞": comment.getLike_count() + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                    comment.setLike(false);
                }else {
                    if (!comment.isLike()) {
                        // The count is raised only when the comment is not yet liked, so two quick
                        // likes cannot add 2.
                        likeCountView.setText((comment.getLike_count() + 1) + "");
                        comment.setLike_count(comment.getLike_count() + 1);
                    }else {
                        likeCountView.setText((comment.getLike_count()) + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                    comment.setLike(true);
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

    /**
     * Sends the same request and repaints the same way as updateLikeState; it serves the like
     * entry of the discussion menu opened by ReplyClickListener.
     */
    private void updateReplyLikeState(final ImageView likeIcon, final TextView likeCountView, final CircleComment comment, final int position, final boolean liked){
        ApiRequests.postRequest(ApiManager.getInstance().getLikeDiscussUrl())
                .params(ParamKeys.APP_KEY, ApiManager.getInstance().getAppKey())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.REPLY_USER_ID, comment.getToReplyUser().getId())
                .params(ParamKeys.DISCUSS_ID, comment.getDiscuss_id())
                .params("optype", liked? "2": "1").execute(new JsonCallback<DiscussionRef>((Activity) context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(DiscussionRef discussionRef, Call call, Response response) {
                // liked is ReplyClickListener's state before its toggle, so true means this
                // request was an unlike.
                if (liked){
                    if (comment.isLike()){
                        likeCountView.setText(comment.getLike_count() == 1 ? "赞" : (comment.getLike_count() - 1) + "");
                        comment.setLike_count(comment.getLike_count() - 1);
                    }else {
                        likeCountView.setText(comment.getLike_count() == 0? "赞": comment.getLike_count() + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                    comment.setLike(false);
                }else {
                    if (!comment.isLike()) {
                        likeCountView.setText((comment.getLike_count() + 1) + "");
                        comment.setLike_count(comment.getLike_count() + 1);
                    }else {
                        likeCountView.setText((comment.getLike_count()) + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                    comment.setLike(true);
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return discussList != null && discussList.size() > 0? discussList.size() : 0;
    }

    /**
     * Replaces the list and every piece of row context at once, then redraws all rows, so rows
     * bound earlier lose their old topicPosition and listener.
     */
    public void setData(List<CircleComment>discussList, CircleArticleSummary header, CircleFeedItem headerBack, int topicPosition, CircleItemListener replyListener, EditText inputEditText){
        this.discussList = discussList;
        this.header = header;
        this.headerBack = headerBack;
        this.topicPosition = topicPosition;
        this.replyListener = replyListener;
        this.inputEditText = inputEditText;
        notifyDataSetChanged();
    }

    /**
     * Adds to the list already held, so it throws NullPointerException if no list was set; since
     * that list is the caller's own object, the caller's list grows too.
     */
    public void appendData(List<CircleComment>discussList){
        this.discussList.addAll(discussList);
        notifyDataSetChanged();
    }

    /**
     * Replaces only the list; headers, topicPosition and listeners stay as they were.
     */
    public void setDiscussList(List<CircleComment> discussList){
        this.discussList = discussList;
        notifyDataSetChanged();
    }

    public void setHeaderComments(List<CircleArticle>headerComments){
        this.headerComments = headerComments;
    }

    /**
     * On a return state of 1 it shows a toast and stores IS_JOINED_CIRCLE as true, which later
     * membership checks read; any other return state leaves the flag unchanged and shows nothing.
     */
    private void joinCircle() {
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.APP_KEY, ApiManager.getInstance().getAppKey())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN)).execute(new JsonCallback<BaseResponse>((Activity)context) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse.getReturnState() == 1){
                    Toaster.showSeekBar(context,"加入成功");
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOINED_CIRCLE,true);
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

    /**
     * Opens CircleHomePageNewActivity with the whole comment as an extra, which needs
     * CircleComment to be Serializable or Parcelable for this putExtra call to compile.
     */
    private class AvatarClickListener extends SafeClickListener{

        private CircleComment discuss;

        public AvatarClickListener(CircleComment discuss){
            this.discuss = discuss;
        }


        @Override
        protected void onSafeClick(View view) {
            context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                            .putExtra("circle_business_detail_comment",discuss)
            );
        }
    }

    /**
     * A new instance is made on every bind, so its liked flag starts again from the comment's like
     * state each time the row is rebound.
     */
    private class LikeClickListener implements View.OnClickListener{

        /**
         * Tracks taps on this listener only. It starts at the bound like state.
         */
        public boolean liked;
        private CircleComment discuss;
        private ImageView likeIcon;
        private TextView likeCountView;
        private int position;
        private int likeCount;

        public LikeClickListener(ImageView likeIcon, TextView likeCountView, CircleComment discuss, int position){
            this.likeIcon = likeIcon;
            this.likeCountView = likeCountView;
            this.position = position;
            this.discuss = discuss;
            // The initial state comes from the comment, which updateLikeState later changes on
            // success, so a rebind after a confirmed tap starts from the new state.
            liked = discuss.isLike();
            likeCount = discuss.getLike_count();
        }

        @Override
        public void onClick(View v) {
            // The same three checks as the reply-list button: account state, then audit state "1",
            // then circle membership.
            if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")){
                ToastUtils2.showAccountStateTip(context);
            }else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATE).equals("1")){
                ToastUtils2.showAuditStateTip(context);
            }else if (!PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED_CIRCLE,false)){
                ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                    @Override
                    public void onConfirm() {
                        joinCircle();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }else {
                // Only llUp2TopicDetail is handled, which is the view this listener is set on in
                // onBindViewHolder.
                switch (v.getId()) {
                    case R.id.llUp2TopicDetail:
                        // liked flips at once, before the request returns, and the state from
                        // before the tap is passed on; for example a row bound as liked sets liked
                        // to false and sends optype "2".
                        if (liked) {
                            liked = false;
                            updateLikeState(likeIcon, likeCountView, discuss, likeCount,true);
                        } else {
                            liked = true;
                            updateLikeState(likeIcon, likeCountView, discuss, likeCount,false);
                        }
                        // The animation starts on every tap that passes the checks, whatever the
                        // request later returns.
                        likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                        break;

                }
            }
        }
    }

    /**
     * Opens the discussion menu; its item 0 opens the reply list, item 1 toggles the like, and
     * item 2 reports another user's discussion or deletes the user's own.
     */
    private class ReplyClickListener implements View.OnClickListener{

        private CircleComment discuss;
        /**
         * Starts from the like state read at bind time and is flipped by menu item 1 before its
         * request returns.
         */
        private boolean liked;
        private int position;
        private ImageView likeIcon;
        private TextView likeCountView;

        public ReplyClickListener(ImageView likeIcon, TextView likeCountView, CircleComment discuss, int position, boolean liked){
            this.discuss = discuss;
            this.position = position;
            this.liked = liked;
            this.likeIcon = likeIcon;
            this.likeCountView = likeCountView;
        }

        @Override
        public void onClick(View v) {
            // Membership is read once, when the menu opens, so joining from one of its items does
            // not clear the check for that open menu.
            final boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED_CIRCLE,false);
            switch (v.getId()){
                case R.id.llReply2Creator:
                    KeyboardUtils.hideSoftInput(context, inputEditText);
                    // Decides between report and delete in item 2 by comparing the stored user id
                    // with the discussion author's id.
                    final boolean isOwnReply = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals(discuss.getToReplyUser().getId());
                    // The menu is given the current like state and the discussion, and receives
                    // the activity through a WeakReference.
                    ToastUtils2.showDiscussMenu(new WeakReference<Activity>((Activity) context), liked, discuss, new ItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            switch (position) {
                                // Each item runs the same checks as the row buttons, using the
                                // joined value read when the menu opened.
                                case 0:
                                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")){
                                        ToastUtils2.showAccountStateTip(context);
                                    }else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATE).equals("1")){
                                        ToastUtils2.showAuditStateTip(context);
                                    }else if (!joined){
                                        ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                            @Override
                                            public void onConfirm() {
                                                joinCircle();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else {
                                        ((Activity)context).startActivityForResult(new Intent(context,MoreReplyListActivity.class)
                                                        .putExtra("more_size",discussList.get(ReplyClickListener.this.position).getReplyCount())//讨论的回复总条数
                                                        .putExtra("more_discuss_header",header)
                                                        .putExtra("more_discuss_header_back",headerBack)
                                                        .putExtra("discuss_content",discussList.get(ReplyClickListener.this.position).getContent())
                                                        .putExtra("more_discuss_list", discussList.get(ReplyClickListener.this.position)),129);
                                    }
                                    break;
                                case 1:
                                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")){
                                        ToastUtils2.showAccountStateTip(context);
                                    }else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATE).equals("1")){
                                        ToastUtils2.showAuditStateTip(context);
                                    }else if (!joined){
                                        ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                            @Override
                                            public void onConfirm() {
                                                joinCircle();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else {
                                        // The pre-toggle state is passed on, so true sends an
                                        // unlike; the count argument goes into the unused position
                                        // parameter.
                                        if (liked) {
                                            liked = false;
                                            updateReplyLikeState(likeIcon, likeCountView, discuss, discuss.getLike_count(), true);
                                        } else {
                                            liked = true;
                                            updateReplyLikeState(likeIcon, likeCountView, discuss, discuss.getLike_count(), false);
                                        }
                                    }
                                    break;
                                case 2:
                                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")){
                                        ToastUtils2.showAccountStateTip(context);
                                    }else if(!PreferenceHelper.getInstance(context).getString(ParamKeys.AUDIT_STATE).equals("1")){
                                        ToastUtils2.showAuditStateTip(context);
                                    }else if (!joined){
                                        ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                            @Override
                                            public void onConfirm() {
                                                joinCircle();
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    }else {
                                        // Another user's discussion opens ReportActivity with it
                                        // as an extra; the user's own is deleted through
                                        // removeDiscuss.
                                        if (!isOwnReply) {
                                            context.startActivity(new Intent(context, ReportActivity.class)
                                                    .putExtra("discuss_item", discuss));
                                        } else {
                                            removeDiscuss(ReplyClickListener.this.position, discuss);
                                        }
                                    }
                                    break;
                            }
                        }
                    });
                    break;

            }
        }
    }

    /**
     * Deletes the discussion on the server and, on success, takes the entry with the id the server
     * returns out of discussList and redraws all rows; on failure or error the row stays and
     * nothing is shown.
     */
    private void removeDiscuss(final int position, CircleComment discuss){
        ApiRequests.postRequest(ApiManager.getInstance().getDeleteDiscussUrl())
                .params(ParamKeys.APP_KEY, ApiManager.getInstance().getAppKey())
                .params(ParamKeys.TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.TOKEN))
                .params(ParamKeys.REPLY_USER_ID, discuss.getToReplyUser().getId())
                .params(ParamKeys.DISCUSS_ID, discuss.getDiscuss_id()).execute(new ResultCallback<DiscussionRef>((Activity) context) {
            @Override
            protected void onSuccess(DiscussionRef discussionRef, Call call) {
                for (int i = 0; i < discussList.size(); i ++){
                    // The match uses the id from the server response, not the discuss passed in,
                    // and compares ids rather than objects.
                    if (discussionRef.getDiscuss_id().equals(discussList.get(i).getDiscuss_id())){
                        discussList.remove(discussList.get(i));
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFailure(int statusCode, String errorMessage, Call call) {

            }

            @Override
            protected void onError(Call call, Response response, Exception msg) {

            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

    private CommentActionListener listener;

    public void setCommentActionListener(CommentActionListener listener){
        this.listener = listener;
    }

    public interface CommentActionListener{
        void onItemClick(int position, CircleComment comment);
        void onItemLongClick(int position, CircleComment comment);
    }
}
