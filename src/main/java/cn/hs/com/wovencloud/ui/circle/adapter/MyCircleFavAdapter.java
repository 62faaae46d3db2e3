/*
 * Shows a list of favourited circle articles in a RecyclerView and handles taps on each row.
 * onCreateViewHolder inflates a row, and MyFavViewHolder binds its widgets. onBindViewHolder fills
 * them from items at that position and attaches fresh click listeners. Taps on the row body,
 * content, article area or comment area open BusinessCircleDetailActivity for a result, and
 * comments first pass account checks. The share area hands the item to a ShareListener, and the
 * like area posts a like or unlike request. items is shared by binding, view-type lookup and the
 * listeners. setItems and appendItems replace or extend it and redraw every row, while joinCircle
 * and updateLike change state from network callbacks.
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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.FriendArticleListResponse.FriendArticleItem;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCircleFavAdapter extends RecyclerView.Adapter {

    /**
     * Used to load images, read preferences and start activities. The click handlers and network
     * callbacks cast it to Activity, so the adapter must be built with an Activity context.
     */
    private Context context;
    /**
     * Optional; share taps do nothing while it is null.
     */
    private ShareListener shareListener;
    private int page;
    /**
     * Starts as an empty list, so getItemCount and appendItems work before setItems is ever
     * called.
     */
    private List<FriendArticleItem> items = new ArrayList<>();

    public MyCircleFavAdapter(Context context) {
        this.context = context;
    }

    /**
     * viewType is ignored: every row uses the same layout, whatever getItemViewType returns.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyFavViewHolder instances.
        bindItem((MyFavViewHolder) holder, position);
    }

    /**
     * An inner class, so the adapter's state is in scope. Its annotated fields are filled by the
     * generated MyCircleFavAdapter$MyFavViewHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyFavViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        ImageView headIv;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.timeTv)
        TextView timeTv;
        @BindView(R.id.contentTv)
        ExpandTextView contentTv;
        @BindView(R.id.nglImageView)
        NineGridJZYLayout nglImageView;
        @BindView(R.id.llCircleItem2Detail)
        LinearLayout llCircleItem2Detail;
        @BindView(R.id.llSkip2ArticleDetail)
        LinearLayout llSkip2ArticleDetail;
        @BindView(R.id.tvCircleItemShareNum)
        TextView tvCircleItemShareNum;
        @BindView(R.id.tvCircleItemDiscussNum)
        TextView tvCircleItemDiscussNum;
        @BindView(R.id.ivDianZan)
        ImageView ivDianZan;
        @BindView(R.id.tvCircleItemDianZanNum)
        TextView tvCircleItemDianZanNum;
        @BindView(R.id.llShare2TopicDetail)
        LinearLayout llShare2TopicDetail;
        @BindView(R.id.llComment2TopicDetail)
        LinearLayout llComment2TopicDetail;
        @BindView(R.id.llUp2TopicDetail)
        LinearLayout llUp2TopicDetail;

        public MyFavViewHolder(View view) {
            super(view);
            // Fails if any of the bound ids is missing from the inflated layout, since every
            // binding is required.
            ButterKnife.bind(this, view);
        }
    }

    //creates viewHolder
    public MyFavViewHolder createFavViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context from Core rather than the parent's context.
        // attachToRoot is false: parent supplies the layout params, and the RecyclerView adds the
        // view itself.
        MyFavViewHolder viewHolder = new MyFavViewHolder(LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.adapter_circle_mine_fav_item, parent, false));
        return viewHolder;
    }

    //bind viewHolder with items from list
    public void bindItem(final MyFavViewHolder viewHolder, final int position) {

        // Each bind reloads the avatar and creates every listener anew, because a recycled holder
        // still carries listeners for its previous row.
        ImageLoader.getInstance().displayImage(context, viewHolder.headIv, items.get(position).getLogo_url());
        viewHolder.headIv.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // position is captured at bind time, so the tap reads whichever item is at that
                // index in items when it fires.
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).
                        putExtra("circle_business_detail_comment_reply", items.get(position).getAuser_id()));
            }
        });
            /*---------------------------------数据绑定--------------------------------------------*/
        viewHolder.nameTv.setText(items.get(position).getUser_alias_name());
        viewHolder.timeTv.setText(items.get(position).getCreate_time());
        // This plain text is replaced further down by the linkified version of the same
        // description.
        viewHolder.contentTv.setText(items.get(position).getDescrption());

        String shareNum = items.get(position).getShare_count();
        String discussNum = items.get(position).getDiscuss_count();
        String firstNum = items.get(position).getLike_count();
        // The share count falls back to the label 分享 when it is empty or "0". The discuss count
        // shows 评论 only when it is exactly "0".
        viewHolder.tvCircleItemShareNum.setText(TextUtils.isEmpty(shareNum) || shareNum.equals("0") ? "分享" : shareNum);
        viewHolder.tvCircleItemDiscussNum.setText(discussNum.equals("0") ? "评论" : discussNum);

        //赞 图标显示
        boolean isLiked = items.get(position).getIs_like().equals("1");
        // is_like "1" means liked. A liked row always shows the number in the highlight colour. An
        // unliked row shows 赞 for a count of "0" and the number otherwise, in the lighter colour.
        if (isLiked) {
            viewHolder.tvCircleItemDianZanNum.setText(firstNum);
            viewHolder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        } else {
            viewHolder.tvCircleItemDianZanNum.setText(firstNum.equals("0") ? "赞" : firstNum);
            viewHolder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }
        viewHolder.ivDianZan.setImageResource(isLiked ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);

            /*--------------------------------点击事件---------------------------------------------*/
        viewHolder.contentTv.setText(UrlUtils.getInstance().linkifyInContext(context, items.get(position).getDescrption()));
        // The content view is hidden when the description is empty, so no blank line remains in
        // the row.
        viewHolder.contentTv.setVisibility(TextUtils.isEmpty(items.get(position).getDescrption()) ? View.GONE : View.VISIBLE);

        // Photos show only when the item, its resource and a non-empty picture list all exist. Any
        // missing link hides the grid, so a recycled holder never shows another row's pictures.
        boolean canSetPhoto = true;
        if (items == null || items.get(position) == null) {
            canSetPhoto = false;
        } else if (items.get(position).getResource() == null) {
            canSetPhoto = false;
        } else if (items.get(position).getResource().getPicTypeList() == null || items.get(position).getResource().getPicTypeList().size() <= 0) {
            canSetPhoto = false;
        }
        if (canSetPhoto) {
            viewHolder.nglImageView.setVisibility(View.VISIBLE);
            viewHolder.nglImageView.setIsShowAll(false);
            viewHolder.nglImageView.setUrlResourceList(items.get(position).getResource().getPicTypeList());
        } else {
            viewHolder.nglImageView.setVisibility(View.GONE);
        }
        //分享点击事件

        viewHolder.llShare2TopicDetail.setOnClickListener(new ShareLikeClickListener(viewHolder.tvCircleItemShareNum, items.get(position)));
        //circleItem点击事件
        viewHolder.llCircleItem2Detail.setOnClickListener(new CircleItemClickListener(items.get(position), position));
        //跳转到文章详情
        viewHolder.llSkip2ArticleDetail.setOnClickListener(new CircleItemClickListener(items.get(position), position));
        //评论事件
        viewHolder.llComment2TopicDetail.setOnClickListener(new CircleItemClickListener(items.get(position), position));
        //正文点击事件
        viewHolder.contentTv.setOnClickListener(new CircleItemClickListener(items.get(position), position));
        //赞
        viewHolder.llUp2TopicDetail.setOnClickListener(new ShareLikeClickListener(viewHolder.ivDianZan, viewHolder.tvCircleItemDianZanNum,
                items.get(position), isLiked));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as for an empty one.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * Keeps the passed list itself rather than a copy. Later appendItems calls add into it, so the
     * caller's list grows as well.
     */
    public void setItems(int page, List<FriendArticleItem> items) {
        this.page = page;
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list and redraws every row, not just the appended range.
     */
    public void appendItems(int page, List<FriendArticleItem> toAppend) {
        this.page = page;
        this.items.addAll(toAppend);
        notifyDataSetChanged();
    }

    /**
     * 根据资源和图片列表区分 viewType
     *
     * @param position Position of item
     * @return viewType : 0  2  5
     */
    @Override
    public int getItemViewType(int position) {
        // Example: a resource with a picture list, even an empty one, gives 2; a resource without
        // a list gives 0; no resource gives 5. The detail screen receives this value as
        // view_item_type.
        FriendArticleItem item = items.get(position);
        if (item.getResource() != null) {
            if (item.getResource().getPicTypeList() != null) {
                return 2;
            }
            return 0;
        }
        return 5;
    }

    //点击文章详情
    private class CircleItemClickListener extends SafeClickListener {

        /**
         * Read once, when the listener is built during binding. After a join, comment taps
         * therefore see the new flag only once rows are rebound, which joinCircle triggers through
         * notifyDataSetChanged.
         */
        boolean loggedIn = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOIN_CIRCLE, false);
        private FriendArticleItem item;
        private int position;


        public CircleItemClickListener(FriendArticleItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View view) {
            // Dispatches on the id of the tapped view, because one listener class serves the
            // content, row, article and comment views. Any other id does nothing.
            switch (view.getId()) {
                //circle item lines
                case R.id.contentTv:
                // Content and row taps open the detail screen with request code 129. They pass the
                // item, its position and the value getItemViewType gives for that position.
                case R.id.llCircleItem2Detail: {
                    ((Activity) context).startActivityForResult(new Intent(context,
                            BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine_fav", item)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
                }
                // The same launch as above, for the article-detail area.
                case R.id.llSkip2ArticleDetail: {
                    ((Activity) context).startActivityForResult(new Intent(context,
                            BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine_fav", item)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
                }

                // Comments pass three checks in order. A stored user id equal to the fixed value
                // shows the user-type dialog, an AUTH_STATUS other than "1" shows the auth dialog,
                // and a user not yet in the circle is offered joinCircle. Only after all three
                // does the detail screen open.
                case R.id.llComment2TopicDetail: {
                    //用户类型受限时提示
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showUserTypeLimitDialog(context);
                    } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                        ToastUtils2.showAuthRequiredDialog(context);
                    } else {
                        if (!loggedIn) {
                            // Confirming only joins the circle and does not open the detail
                            // screen, so a further tap is needed.
                            ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                @Override
                                public void onConfirm() {
                                    joinCircle();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else {
                            ((Activity) context).startActivityForResult(new Intent(context,
                                    BusinessCircleDetailActivity.class)
                                    .putExtra("circle_detail_mine_fav", item)
                                    .putExtra("circle_item_position", position)
                                    .putExtra("view_item_type", getItemViewType(position)), 129);
                        }
                    }
                    break;
                }

            }
        }
    }

    /**
     * Implemented by the host to carry out the share; the adapter only forwards the tapped item.
     */
    public interface ShareListener {
        void share(FriendArticleItem item);
    }

    /**
     * 分享监听
     */
    public void setShareCircleArticleListener(ShareListener listener) {
        // Replaces any earlier listener; passing null turns share taps off.
        shareListener = listener;
    }

    /**
     * One class serves two roles, chosen by the constructor. The share form keeps the item and the
     * share count view; the like form keeps the icon, the count view and the liked state. A new
     * instance is made on every bind, so liked follows taps on that row until it is rebound.
     */
    private class ShareLikeClickListener implements View.OnClickListener {

        private FriendArticleItem item;
        /**
         * Flipped on every accepted like tap, so consecutive taps alternate between unlike and
         * like requests.
         */
        private boolean liked;
        private ImageView likeIcon;
        private TextView likeCountView;
        private TextView shareCountView;
        private int likeNumber;

        public ShareLikeClickListener(ImageView likeIcon, TextView likeCountView, FriendArticleItem item, boolean liked) {
            this.likeIcon = likeIcon;
            this.item = item;
            this.liked = liked;
            this.likeCountView = likeCountView;

            // Integer.valueOf throws NumberFormatException when like_count is not a whole number,
            // so binding such a row fails here.
            this.likeNumber = Integer.valueOf(item.getLike_count());
        }

        /**
         * In the share form the like fields stay null, so this instance must only be attached to
         * the share area.
         */
        public ShareLikeClickListener(TextView shareCountView, FriendArticleItem item) {
            this.item = item;
            this.shareCountView = shareCountView;
        }

        @Override
        public void onClick(View v) {
            // The share case needs only item, while the like case relies on the fields set by the
            // like-form constructor.
            switch (v.getId()) {
                case R.id.llShare2TopicDetail:
                    if (shareListener != null) {
                        shareListener.share(item);
                    }
                    break;

                case R.id.llUp2TopicDetail:
                    // Read at tap time, unlike in CircleItemClickListener, so a join takes effect
                    // here without a rebind.
                    boolean loggedIn = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOIN_CIRCLE, false);
                    //用户类型受限时提示
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showUserTypeLimitDialog(context);
                    } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                        ToastUtils2.showAuthRequiredDialog(context);
                    } else {
                        // The same three checks as for comments apply. Confirming the join dialog
                        // only joins the circle and does not send a like.
                        if (!loggedIn) {
                            ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                @Override
                                public void onConfirm() {
                                    joinCircle();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        } else {
                            // liked is flipped first and its previous value is passed on. true
                            // sends optype "2" (unlike) and false sends optype "1" (like); the
                            // view itself changes only in onSuccess.
                            if (liked) {
                                liked = false;
                                updateLike(likeIcon, likeCountView, item, true);
                            } else {
                                liked = true;
                                updateLike(likeIcon, likeCountView, item, false);
                            }
                            // The animation starts at once, before the server has answered.
                            likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Posts the join request with the client id and user token. On returnState 1 it stores
     * IS_JOIN_CIRCLE as true and rebinds every row, so listeners built with the old flag are
     * replaced. Other return states change nothing.
     */
    private void joinCircle() {
        final com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.CLIENT_ID, ApiManager.getInstance().getClientId())
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_TOKEN));

        request.execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse result, Call call, Response response) {
                if (result.getReturnState() == 1) {
                    Toaster.showSeekBar(context, "加入成功");
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOIN_CIRCLE, true);
                    notifyDataSetChanged();
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

    /**
     * Sends the like toggle for one article. On success it updates the icon, count text and
     * colour, and writes the new is_like and like_count back into item, so a later rebind shows
     * the same state.
     */
    private void updateLike(final ImageView likeIcon, final TextView likeCountView, final FriendArticleItem item, final boolean liked) {
        final com.lzy.okgo.request.PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getArticleLikeUrl())
                .params(ParamKeys.CLIENT_ID, ApiManager.getInstance().getClientId())
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_TOKEN))
                .params(ParamKeys.AUSER_ID, item.getAuser_id())
                .params(ParamKeys.ARTICLE_ID, item.getArticle_id())
                .params("optype", liked ? "2" : "1");

        request.execute(new JsonCallback<LikeResponse2>((Activity) context) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(LikeResponse2 result, Call call, Response response) {
                // liked here means the article was liked before the tap, so optype "2" is sent.
                // The text is computed from the item's is_like and like_count, which are then
                // updated to the new state. Example: liked at 5, unliking shows 4 and liking
                // again shows 5. Not liked at 3, liking shows 4 and unliking shows 3. A liked
                // count of "1" becomes the label 赞, not 0.
                if (liked) {
                    if (item.getIs_like().equals("1")) {
                        likeCountView.setText(item.getLike_count().equals("1") ? "赞" : (Integer.valueOf(item.getLike_count()) - 1) + "");
                        item.setLike_count((Integer.valueOf(item.getLike_count()) - 1) + "");
                    } else {
                        // If the item is already marked unliked, the count is left unchanged and
                        // only relabelled.
                        likeCountView.setText(item.getLike_count().equals("0") ? "赞" : Integer.valueOf(item.getLike_count()) + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                    // Written after the checks above, so they see the state from before this
                    // response.
                    item.setIs_like("0");
                } else {
                    if (item.getIs_like().equals("0")) {
                        likeCountView.setText((Integer.valueOf(item.getLike_count()) + 1) + "");
                        item.setLike_count((Integer.valueOf(item.getLike_count()) + 1) + "");
                    } else {
                        // Likewise, an item already marked liked keeps its count unchanged.
                        likeCountView.setText(Integer.valueOf(item.getLike_count()) + "");
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                    item.setIs_like("1");
                }
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }

}
