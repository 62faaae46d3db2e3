/*
 * Shows a circle's articles as one card each, with day and month, linkified text, a picture grid
 * and share, comment and like counters. updateCircle replaces the list and addArticles appends to
 * it. Each bind rebuilds a card from the article plus likedStates (like results the server
 * confirmed) and attaches new click listeners. Detail clicks open BusinessCircleDetailActivity for
 * result with request code 129. Comment and like clicks first check account preferences and the
 * joined flag, and offer joinCircle when the user has not joined. A like tap posts a toggle
 * through toggleLike, which records the new state and redraws the counter on success.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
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
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.model2.ArticlePage;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 圈子的时间戳文章
 */
public class CircleArticleAdapter extends RecyclerView.Adapter {
    /**
     * Has to be an Activity: the click handlers and request callbacks cast it to Activity.
     */
    private Context context;
    /**
     * Starts empty. updateCircle swaps in the caller's list, and addArticles then appends to that
     * list.
     */
    private List<ArticlePage.Article> articles = new ArrayList<>();
    /** 点赞请求成功后记录的点赞状态 */
    private final Map<ArticlePage.Article, Boolean> likedStates = new IdentityHashMap<>();
    private String circleName;

    public CircleArticleAdapter(Context context) {
        this.context = context;
    }

    /**
    * <p>文章Item满图类型</p>
    */
    private static final int TYPE_ITEM_ARTICLE_WITH_FULL_IMG = 2;
    /**
    * <p>文章Item缺省图类型</p>
    */
    private static final int TYPE_ITEM_ARTICLE_WITH_AWAY_IMG = 0;


    /**
     * 点击分享时的回调
     */
    public interface ShareListener {
        void onShare(ArticlePage.Article article);
    }
    /**
     * May stay null, in which case a share tap does nothing.
     */
    private ShareListener shareListener;
    public void setShareCircleArticleListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }


    public interface PermissionListener {
        void onPermissionResult(Context context, String msg);
    }
    private PermissionListener permissionListener;
    public void setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
    }


    /**
     * All view types get the same layout and holder. The type from getItemViewType is used only as
     * an extra in the detail Intent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createArticleViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createArticleViewHolder, so the cast always holds.
        bindArticleViewHolder((ArticleViewHolder) holder, position);
    }


    /**
     * Fields are package-visible so the matching _ViewBinding class can assign them during
     * ButterKnife.bind in the constructor.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCircleDay)
        TextView tvCircleDay;
        @BindView(R.id.tvCircleMonth)
        TextView tvCircleMonth;
        @BindView(R.id.rvDayCircleArticleList)
        RecyclerView rvDayCircleArticleList;
        @BindView(R.id.tvCircleName)
        TextView tvCircleName;
        @BindView(R.id.contentTv)
        ExpandTextView contentTv;
        @BindView(R.id.nglImageView)
        NineGridJZYLayout nglImageView;   //九宫格图片加载视图

        @BindView(R.id.llCircleItem2Detail)
        LinearLayout llCircleItem2Detail;   //圈子Item
        @BindView(R.id.llSkip2ArticleDetail)
        LinearLayout llSkip2ArticleDetail; //文章详情

        @BindView(R.id.tvCircleItemShareNum)
        TextView tvCircleItemShareNum;  //分享数
        @BindView(R.id.tvCircleItemDiscussNum)
        TextView tvCircleItemDiscussNum;  //评论数
        @BindView(R.id.ivDianZan)
        ImageView ivDianZan;  //点赞图标
        @BindView(R.id.llShare2TopicDetail)
        LinearLayout llShare2TopicDetail;
        @BindView(R.id.llComment2TopicDetail)
        LinearLayout llComment2TopicDetail;
        @BindView(R.id.llUp2TopicDetail)
        LinearLayout llUp2TopicDetail;
        @BindView(R.id.tvCircleItemDianZanNum)
        TextView tvCircleItemDianZanNum;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 创建文章ViewHolder
     * @param viewGroup 父ViewGroup
     * @param type  view的类型
     * @return 文章ViewHolder
     */
    public ArticleViewHolder createArticleViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false so that RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_circle_article_mine_layout, viewGroup, false);
        return new ArticleViewHolder(itemView);
    }


    public void bindArticleViewHolder(ArticleViewHolder holder, int pos) {
        fillItem(holder, pos);
    }

    /**
     * 填充Item
     */
    @SuppressLint("SetTextI18n")
    private void fillItem(ArticleViewHolder holder, int position) {

        // Listeners are rebuilt on every bind. So per-click state, such as the like toggle and the
        // joined flag, resets from the article, the recorded like results and the preferences each time.
        holder.tvCircleDay.setText(articles.get(position).getNow_day());  //当前日
        holder.tvCircleMonth.setText(articles.get(position).getNow_month() + "月"); //当前月

        String shareNum = articles.get(position).getShare_count();
        String commentNum = articles.get(position).getDiscuss_count();
        String likeNum = articles.get(position).getLike_count();

        // An empty or zero share count shows the label 分享 instead of a number. The comment count
        // is only compared with "0", so discuss_count must be non-null.
        holder.tvCircleItemShareNum.setText(!TextUtils.isEmpty(shareNum) && !shareNum.equals("0") ? shareNum : "分享");
        holder.tvCircleItemDiscussNum.setText(commentNum.equals("0") ? "评论" : commentNum);

        // 实际已经点赞过
        boolean loadedLiked = articles.get(position).getIs_like().equals("1");
        // A like result that the server confirmed in this session takes precedence over the loaded
        // is_like flag.
        boolean hasLiked = likedStates.containsKey(articles.get(position)) ? likedStates.get(articles.get(position)) : loadedLiked;
        // The loaded like_count already counts the user's like when is_like is "1", so the number
        // moves only when the states differ. For example, is_like "0" with count 4 and a recorded
        // like shows 5; is_like "1" with count 5 and a recorded unlike shows 4.
        if (hasLiked != loadedLiked) {
            likeNum = String.valueOf(Integer.valueOf(likeNum) + (hasLiked ? 1 : -1));
        }
        // Liked shows the number even when it is 0, in the highlight color. Unliked replaces 0
        // with 赞 in the lighter color.
        if (hasLiked) {
            holder.tvCircleItemDianZanNum.setText(likeNum);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        } else {
            holder.tvCircleItemDianZanNum.setText(likeNum.equals("0") ? "赞" : likeNum);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }

        holder.ivDianZan.setImageResource(hasLiked ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);

        holder.contentTv.setText(UrlUtils.getInstance().linkifyInContext(context,
                articles.get(position).getDescrption()));
        // Hidden when the description is empty, so no blank text row is left.
        holder.contentTv.setVisibility(TextUtils.isEmpty(articles.get(position).getDescrption()) ? View.GONE : View.VISIBLE);
        holder.tvCircleName.setText(articles.get(position).getCircle_name());

        // The grid is shown only when the resource has at least one picture; otherwise it is
        // hidden.
        if (null != articles && null != articles.get(position).getResource() &&
                null != articles.get(position).getResource().getPicTypeList() &&
                articles.get(position).getResource().getPicTypeList().size() > 0) {
            holder.nglImageView.setVisibility(View.VISIBLE);

            holder.nglImageView.setIsShowAll(false);
            holder.nglImageView.setUrlResourceList(articles.get(position).getResource().getPicTypeList());

        } else {//无图
            holder.nglImageView.setVisibility(View.GONE);
        }

        //分享点击事件
        holder.llShare2TopicDetail.setOnClickListener(new ActionClickListener(holder.tvCircleItemShareNum, articles.get(position)));
        //圈子Item点击事件
        holder.llCircleItem2Detail.setOnClickListener(new DetailClickListener(articles.get(position), position));
        //文章点击事件
        holder.llSkip2ArticleDetail.setOnClickListener(new DetailClickListener(articles.get(position), position));
        //评论点击事件
        holder.llComment2TopicDetail.setOnClickListener(new DetailClickListener(articles.get(position), position));
        //文章内容点击事件
        holder.contentTv.setOnClickListener(new DetailClickListener(articles.get(position), position));
        //点赞
        holder.llUp2TopicDetail.setOnClickListener(new ActionClickListener(holder.ivDianZan, holder.tvCircleItemDianZanNum,
                articles.get(position), hasLiked));


    }

    @Override
    public int getItemViewType(int position) {
        // Returns 2 when the resource has pictures, 0 when it has none, and 5 when the resource is
        // null.
        final ArticlePage.Article article = articles.get(position);
        if (null != article.getResource()) {
            if (null != article.getResource().getPicTypeList() && article.getResource().getPicTypeList().size() > 0)
                return TYPE_ITEM_ARTICLE_WITH_FULL_IMG;
            else
                return TYPE_ITEM_ARTICLE_WITH_AWAY_IMG;
        }else {
            return 5;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return null != articles &&
                articles.size() > 0 ? articles.size() : 0;
    }

    public void updateCircle(String circleName, List<ArticlePage.Article> articles) {
        // Keeps the caller's list reference. likedStates is not cleared here.
        this.articles = articles;
        this.circleName = circleName;
        // A full refresh, because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void addArticles(List<ArticlePage.Article> articles) {
        // Appends to whatever list updateCircle last supplied, then redraws every row.
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    //点击进入详情  Item项和具体的文章内容可点击
    private class DetailClickListener extends SafeClickListener {
        private ArticlePage.Article article; //文章Item的数据
        private int position;
        /**
         * Read when the listener is built, which happens during bind, so it holds the flag from
         * the last bind. The notifyDataSetChanged in joinCircle rebinds the rows and refreshes it.
         */
        boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.HAS_JOINED_CIRCLE, false);

        public DetailClickListener(ArticlePage.Article article, int position) {
            this.article = article;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()){
                // The detail Intent carries the article, its adapter position and its view type.
                // Request code 129 lets the hosting Activity recognise the result in
                // onActivityResult.
                case R.id.llCircleItem2Detail:  //圈子Item项
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine", article)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;

                case R.id.llSkip2ArticleDetail:  //文章详情
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine", article)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;

                case R.id.llComment2TopicDetail:
                    // Checks run in order: the account state, then the account flag must equal
                    // "1", then the joined flag. The detail screen opens only when all three pass.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                        ToastUtils2.showAccountStateTip(context);
                    } else {
                        if (!PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_FLAG).equals("1")) {
                            ToastUtils2.showAccountFlagTip(context);
                        } else {
                            if (!joined) {
                                // Confirming starts joinCircle. Cancelling does nothing, and the
                                // detail screen does not open.
                                ToastUtils2.showJoinCirclePrompt(context, new ToastUtils2.LoginCallback() {
                                    @Override
                                    public void onConfirm() {
                                        joinCircle();
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                                                .putExtra("circle_detail_mine", article)
                                                .putExtra("circle_item_position", position)
                                                .putExtra("view_item_type", getItemViewType(position)),
                                        129);
                            }
                        }
                    }
                    break;

                case R.id.contentTv:  //文字点击相关
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine", article)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;

                default:
                    break;
            }
        }
    }


    //分享和点赞的点击事件
    private class ActionClickListener implements View.OnClickListener {
        /**
         * Both constructors set this. The share constructor leaves the like fields null, and those
         * fields are read only in the like branch.
         */
        private ArticlePage.Article article; //文章Item的数据
        private TextView shareCountView;
        private int likeCount;
        /**
         * Mirrors the state on screen and flips at once on each tap, before the request result
         * arrives.
         */
        private boolean liked;
        private ImageView likeIcon;
        private TextView likeCountView;

        public ActionClickListener(TextView shareCountView, ArticlePage.Article article) {
            this.article = article;
            this.shareCountView = shareCountView;
        }

        /**
         * liked is the state currently shown; it is the bind-time hasLiked.
         */
        public ActionClickListener(ImageView likeIcon, TextView likeCountView, ArticlePage.Article article, boolean liked) {
            this.likeIcon = likeIcon;
            this.article = article;
            this.liked = liked;
            this.likeCountView = likeCountView;
            // Integer.valueOf throws NumberFormatException if like_count is not a decimal integer.
            this.likeCount = Integer.valueOf(article.getLike_count());

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llShare2TopicDetail:   //分享
                    //触发分享动作
                    if (null != shareListener)
                        shareListener.onShare(article);

                    break;

                case R.id.llUp2TopicDetail:  //点赞相关
                    // Unlike DetailClickListener, this branch reads the joined flag at click time,
                    // so a join made after the last bind counts here.
                    boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.HAS_JOINED_CIRCLE, false);
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_STATE).equals("4294967298")) {
                        ToastUtils2.showAccountStateTip(context);
                    } else {
                        if (!PreferenceHelper.getInstance(context).getString(ParamKeys.ACCOUNT_FLAG).equals("1")) {
                            ToastUtils2.showAccountFlagTip(context);
                        } else {
                            if (!joined) {
                                ToastUtils2.showJoinCirclePrompt(context, new ToastUtils2.LoginCallback() {
                                    @Override
                                    public void onConfirm() {
                                        joinCircle();
                                    }
                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                // toggleLike gets the state before the tap: true asks the server
                                // to remove the like (optype 2), false asks it to add one (optype
                                // 1).
                                if (liked) {//已经点过赞
                                    liked = false;
                                    toggleLike(likeIcon, likeCountView, article, true);
                                } else {
                                    liked = true;
                                    toggleLike(likeIcon, likeCountView, article, false);
                                }
                                // The animation plays as soon as the tap is accepted and does not
                                // wait for the request to finish.
                                likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                            }
                        }
                    }


                default:
                    break;
            }
        }
    }

    //请求点赞相关接口
    private void toggleLike(ImageView likeIcon, final TextView likeCountView, final ArticlePage.Article article, final boolean liked) {
        // Posts without a progress dialog. The icon and counter change only in onSuccess, so until
        // then they show the previous state.
        ApiRequests.postRequest(ApiManager.getInstance().getArticleLikeUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.CURRENT_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CURRENT_USER_ID))
                .params(ParamKeys.ARTICLE_USER_ID, article.getUser_id())
                .params(ParamKeys.ARTICLE_ID, article.getArticle_id())
                .params("optype", liked ? "2" : "1")
                .execute(new JsonCallback<LikeResponse2>((Activity) context) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LikeResponse2 resp, Call call, Response response) {

                // Stores the new state, the opposite of what was sent, so later binds keep it even
                // though the Article object is unchanged.
                likedStates.put(article, !liked);
                if (liked) {//点赞过

                    // The count is derived from the unchanged loaded like_count. Unliking when
                    // is_like was "1" and the count was 3 shows 2, and a count of 1 shows 赞.
                    // Unliking a like added in this session shows the loaded count, with 0 shown
                    // as 赞.
                    if (article.getIs_like().equals("1")) {//本身外部接口判定已经有点赞了
                        likeCountView.setText(
                                article.getLike_count().equals("1") ? "赞" :
                                        (Integer.valueOf(article.getLike_count()) - 1) + "");
                    } else {
                        likeCountView.setText(
                                article.getLike_count().equals("0") ? "赞" :
                                        "" + Integer.valueOf(article.getLike_count()));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));

                } else {//没有点赞过

                    // Liking when is_like was "0" and the count was 4 shows 5. Liking again when
                    // is_like was "1" shows the loaded count, which already includes the like.
                    if (article.getIs_like().equals("0")) {//本身外部接口判定并没有点赞
                        likeCountView.setText(Integer.valueOf(article.getLike_count()) + 1 + "");
                    } else {
                        likeCountView.setText("" + Integer.valueOf(article.getLike_count()));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                }
            }
        });
    }


    /**
     * Posts a join request for the current user. Only returnState 1 counts as success.
     */
    private void joinCircle() {
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.COMMON_PARAM, ApiManager.getInstance().getCommonParam())
                .params(ParamKeys.CURRENT_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CURRENT_USER_ID))
                .execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            public void onSuccess(BaseResponse resp, Call call, Response response) {
                if (resp.getReturnState() == 1) {
                    Toaster.showSeekBar(context, "加入成功");
                    /** 已经加入过 */
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.HAS_JOINED_CIRCLE, true);
                    // Rebinds every row so that new DetailClickListeners read the updated joined
                    // flag.
                    notifyDataSetChanged();
                }

            }
        });
    }

}
