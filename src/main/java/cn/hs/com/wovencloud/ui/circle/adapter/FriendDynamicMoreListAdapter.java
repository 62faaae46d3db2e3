/*
 * Shows a list of friends' articles, one row per item, with avatar, name, time, linkified text, an
 * image grid and share, comment and like counters. Each bind sets new click listeners that hold
 * the item and its bind-time position. Those listeners open the friend's page or the article
 * detail screen, send a like or unlike request, or pass shares to an outside listener. Like state
 * is kept on the item itself (`is_like` and `like_count`), which `toggleLike` updates after a
 * successful request. Joining the circle also goes through preferences, and `joinCircle` rebinds
 * all rows so that new listeners read the updated flag. The context is cast to Activity for
 * requests and for starting the detail screen, so it has to be one.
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
import cn.hs.com.wovencloud.ui.circle.model2.ArticleListResponse;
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
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FriendDynamicMoreListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for the rows. `setItems` replaces the reference and `addItems` appends to
     * whichever list is current.
     */
    private List<ArticleListResponse.ArticleListItem> items = new ArrayList<>();
    /**
     * Per-position lists of image URLs, read by position in bindItem only when the outer list is
     * non-empty.
     */
    private List<List<String>> imageUrls = new ArrayList<>();
    private Context context;
    /**
     * Optional receiver for share taps. When it is null, share taps do nothing.
     */
    private ShareOptionsListener shareListener;

    public FriendDynamicMoreListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDynamicViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((DynamicViewHolder)holder,position);

    }

    public DynamicViewHolder createDynamicViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while `parent`
        // still supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_mine_friend_dynamic, parent, false);
        DynamicViewHolder holder = new DynamicViewHolder(view);
        return holder;
    }


    /**
     * Fills one row from items[position] and replaces every click listener on it. The listeners
     * capture this position and item, so they stay correct only until the row is bound again.
     */
    public void bindItem(DynamicViewHolder holder, int position) {
        ImageLoader.getInstance().load(context, holder.headIv, items.get(position).getFriend_logo_url());
        holder.headIv.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The friend's uid is passed under this extra key to the friend's home page.
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", items.get(position).getFriend_uid()));

            }
        });
        holder.nameTv.setText(items.get(position).getFriend_name());
        holder.timeTv.setText(items.get(position).getCreate_time());
        holder.contentTv.setText(items.get(position).getDescrption());

        String share_count = items.get(position).getShare_count();
        String discuss_count = items.get(position).getDiscuss_count();
        String like_count = items.get(position).getLike_count();

        // An empty or "0" share count shows the share label instead of a number; for example "0"
        // gives the label and "3" gives "3".
        holder.tvCircleItemShareNum.setText(TextUtils.isEmpty(share_count) || share_count.equals("0") ? "分享" : share_count);
        // Only "0" is swapped for the comment label; any other value is shown as is.
        holder.tvCircleItemDiscussNum.setText(discuss_count.equals("0") ? "评论" : discuss_count);

        // An `is_like` of "1" means the current user has liked the item; any other value counts as
        // not liked.
        boolean isLiked = items.get(position).getIs_like().equals("1");

        // A liked item always shows the number in the like colour. An unliked item shows the label
        // for "0" and uses the lighter colour.
        if (isLiked) {
            holder.tvCircleItemDianZanNum.setText(like_count);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        } else {
            holder.tvCircleItemDianZanNum.setText(like_count.equals("0") ? "赞" : like_count);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }

        holder.ivDianZan.setImageResource(isLiked ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);
        // Replaces the plain text set above with a version whose links are made clickable.
        holder.contentTv.setText(UrlUtils.getInstance().linkifyInContext(context, items.get(position).getDescrption()));
        holder.contentTv.setVisibility(TextUtils.isEmpty(items.get(position).getDescrption()) ? View.GONE : View.VISIBLE);

        if (imageUrls != null && imageUrls.size() > 0 && imageUrls.get(position) != null && imageUrls.get(position).size() > 0) {
            holder.nglImageView.setVisibility(View.VISIBLE);
            holder.nglImageView.setIsShowAll(false);
            holder.nglImageView.setUrlList(imageUrls.get(position));
        } else {
            holder.nglImageView.setVisibility(View.GONE);
        }
        // This check runs after the URL-list one, so it decides the grid's final state. With no
        // resource pictures, the grid is hidden even if the URL list filled it.
        if (items.get(position) != null && items.get(position).getResource() != null && items.get(position).getResource().getPicTypeList() != null && items.get(position).getResource().getPicTypeList().size() > 0) {
            holder.nglImageView.setVisibility(View.VISIBLE);
            holder.nglImageView.setIsShowAll(false);
            holder.nglImageView.setUrlResourceList(items.get(position).getResource().getPicTypeList());
        } else {
            holder.nglImageView.setVisibility(View.GONE);
        }

        // The share constructor leaves the like fields null; only the share branch of onClick uses
        // this instance.
        holder.llShare2TopicDetail.setOnClickListener(new FriendDynamicMoreListAdapter.ActionClickListener(holder.tvCircleItemShareNum, items.get(position)));
        // Four views share the detail listener type, and it picks its action by the clicked view's
        // id.
        holder.llCircleItem2Detail.setOnClickListener(new DetailClickListener(items.get(position), position));
        holder.llSkip2ArticleDetail.setOnClickListener(new DetailClickListener(items.get(position), position));
        holder.llComment2TopicDetail.setOnClickListener(new DetailClickListener(items.get(position), position));
        holder.contentTv.setOnClickListener(new DetailClickListener(items.get(position), position));
        // The like listener starts from the bind-time like state and then tracks its own toggles.
        holder.llUp2TopicDetail.setOnClickListener(new FriendDynamicMoreListAdapter.ActionClickListener(holder.ivDianZan, holder.tvCircleItemDianZanNum, items.get(position), isLiked));

    }

    // optype "2" removes an existing like, "1" adds one
    private void toggleLike(ImageView likeIcon, TextView likeCountView, ArticleListResponse.ArticleListItem item, boolean liked) {
        // The like request carries the token, the stored user id, the friend's uid and the article
        // id, plus the optype from the comment above.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getLikeUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.FRIEND_UID, item.getFriend_uid())
                .params(ParamKeys.ARTICLE_ID, item.getArticle_id())
                .params("optype", liked ? "2" : "1");

        // The view is only updated in onSuccess, so a failed request leaves the icon and count
        // unchanged.
        postRequest.execute(new JsonCallback<LikeResponse2>((Activity) context) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(LikeResponse2 likeResponse2, Call call, Response response) {
                // The new count is worked out from the item's is_like and like_count, which are
                // then updated to the new state. Example with like_count "5": if the item was
                // bound as liked, unliking shows 4. If it was bound as not liked, liking shows 6
                // and unliking again shows 5. Unliking the only like shows the label instead of 0.
                if (liked) {
                    // Only an item still marked liked has its stored count lowered; otherwise the
                    // stored count is shown as is.
                    if (item.getIs_like().equals("1")) {
                        likeCountView.setText(item.getLike_count().equals("1") ? "赞" : "" + (Integer.valueOf(item.getLike_count()) - 1));
                        item.setLike_count("" + (Integer.valueOf(item.getLike_count()) - 1));
                    } else {
                        likeCountView.setText(item.getLike_count().equals("0") ? "赞" : "" + (Integer.valueOf(item.getLike_count())));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                    item.setIs_like("0");
                } else {
                    // Only an item still marked not liked has its count raised, which keeps
                    // repeated success callbacks from counting twice.
                    if (item.getIs_like().equals("0")) {
                        likeCountView.setText("" + (Integer.valueOf(item.getLike_count()) + 1));
                        item.setLike_count("" + (Integer.valueOf(item.getLike_count()) + 1));
                    } else {
                        likeCountView.setText("" + (Integer.valueOf(item.getLike_count())));
                    }
                    likeIcon.setImageResource(R.drawable.market_icon_liked);
                    likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                    item.setIs_like("1");
                }
            }

            @Override
            protected boolean isShowLoading() {
                // Returning false keeps the callback from showing a loading indicator during the
                // request.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * The given list is stored without copying, so later `addItems` calls append into the caller's
     * list. A null list shows 0 rows, but `addItems` would then throw.
     */
    public void setItems(List<ArticleListResponse.ArticleListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<ArticleListResponse.ArticleListItem> items) {
        this.items.addAll(items);
        // Rebinds every row, which also recreates all click listeners.
        notifyDataSetChanged();
    }

    /**
     * One listener type serves both the like and share areas. The constructor used decides which
     * fields are set, and onClick branches on the clicked view's id.
     */
    private class ActionClickListener implements View.OnClickListener {
        private TextView likeCountView;
        private boolean liked;
        private ArticleListResponse.ArticleListItem item;
        private TextView shareCountView;
        private ImageView likeIcon;
        private int likeCount;

        public ActionClickListener(ImageView likeIcon, TextView likeCountView, ArticleListResponse.ArticleListItem item, boolean liked) {
            this.likeIcon = likeIcon;
            this.item = item;
            this.liked = liked;
            this.likeCountView = likeCountView;
            // `like_count` has to parse as an integer here, or the bind throws
            // NumberFormatException.
            this.likeCount = Integer.valueOf(item.getLike_count());
        }

        public ActionClickListener(TextView shareCountView, ArticleListResponse.ArticleListItem item) {
            this.item = item;
            this.shareCountView = shareCountView;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llUp2TopicDetail:
                    // The joined flag is read from preferences on each click, so it reflects a
                    // join made after binding.
                    boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED, false);
                    // A user id equal to this fixed value only gets the no-permission message.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showNoPermission(context);
                        return;
                    } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.IS_VERIFIED).equals("1")) {
                        ToastUtils2.showNotVerified(context);
                        return;
                    } else {
                        // A user who has not joined gets a join prompt. Confirming it calls
                        // joinCircle, and the like is not sent in either case.
                        if (!joined) {
                            ToastUtils2.showJoinCircle(context, new ToastUtils2.LoginCallback() {
                                @Override
                                public void onConfirm() {
                                    joinCircle();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            return;
                        }
                        // `liked` flips before the request and toggleLike gets the state before
                        // the click. A row bound as liked sends optype "2" on its first tap and
                        // "1" on the second, even if a request fails.
                        if (liked) {
                            liked = false;
                            toggleLike(likeIcon, likeCountView, item, true);
                        } else {
                            liked = true;
                            toggleLike(likeIcon, likeCountView, item, false);

                        }
                        // The animation starts right away and does not wait for the request
                        // result.
                        likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                    }
                    break;
                case R.id.llShare2TopicDetail:
                    if (shareListener != null) {
                        // With no share listener set, the tap does nothing.
                        shareListener.onShare(item);
                    }
                    break;
            }
        }
    }

    /**
     * Forwards the item to the share listener when one is set.
     */
    private void dispatchShare(ArticleListResponse.ArticleListItem item) {
        if (shareListener != null) {
            shareListener.onShare(item);
        }
    }

    private void joinCircle() {
        // The join request sends only the token and the stored user id.
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID));

        request.execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                // Only a return state of 1 counts as success. Then the joined flag is saved and
                // all rows are rebound so new detail listeners read it.
                if (baseResponse.getReturnState() == 1) {
                    Toaster.showSeekBar(context, "加入成功");
                    PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOINED, true);
                    notifyDataSetChanged();
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });

    }


    /**
     * Handles taps that lead to the article detail screen.
     */
    private class DetailClickListener extends SafeClickListener {
        private ArticleListResponse.ArticleListItem item;
        private int position;
        /**
         * Read once when the listener is created at bind time, unlike the like listener, which
         * reads the flag on each click. It therefore changes only after a rebind, such as the one
         * joinCircle triggers.
         */
        boolean isJoined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOINED, false);

        public DetailClickListener(ArticleListResponse.ArticleListItem item, int position) {
            this.item = item;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            // The body, text and skip areas open the detail screen directly, while the comment
            // area first goes through the same user-id, verified and joined checks as liking.
            // Detail is started for result with request code 129, passing the item, its position
            // and the view type, which stays 0 because getItemViewType is not overridden.
            switch (v.getId()) {
                case R.id.llCircleItem2Detail:
                case R.id.llSkip2ArticleDetail:
                case R.id.contentTv:
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                                    .putExtra("circle_detail_mine_friend_more", item)
                                    .putExtra("circle_item_position", position)
                                    .putExtra("view_item_type", getItemViewType(position))
                            , 129);
                    break;
                case R.id.llComment2TopicDetail:
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showNoPermission(context);
                        return;
                    } else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.IS_VERIFIED).equals("1")) {
                        ToastUtils2.showNotVerified(context);
                        return;
                    } else {
                        // Not joined: the user is offered the join prompt instead, and the detail
                        // screen is not opened.
                        if (!isJoined) {
                            ToastUtils2.showJoinCircle(context, new ToastUtils2.LoginCallback() {
                                @Override
                                public void onConfirm() {
                                    joinCircle();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            return;
                        }
                        ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                                        .putExtra("circle_detail_mine_friend_more", item)
                                        .putExtra("circle_item_position", position)
                                        .putExtra("view_item_type", getItemViewType(position))
                                , 129);
                    }

                    break;
            }
        }
    }


    /**
     * Row views for one article. Its fields are filled by the generated ViewBinding class when
     * ButterKnife.bind runs in the constructor.
     */
    public class DynamicViewHolder extends RecyclerView.ViewHolder {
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
        public DynamicViewHolder(View view) {
            super(view);
            // Fills every annotated field from this row's view; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the tapped row's item when its share area is pressed.
     */
    public interface ShareOptionsListener {
        void onShare(ArticleListResponse.ArticleListItem item);
    }

    /**
     * Passing null stops share taps from being forwarded.
     */
    public void setShareOptionsListener(ShareOptionsListener shareListener) {
        this.shareListener = shareListener;
    }

}
