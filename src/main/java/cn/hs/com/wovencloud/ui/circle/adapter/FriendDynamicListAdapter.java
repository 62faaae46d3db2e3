/*
 * Feeds a RecyclerView with friend article entries. Each row shows the avatar, name and time, a
 * linkified description, an optional picture grid, and share, comment and like counters. Every row
 * uses one layout and one holder type, and each bind attaches fresh click listeners that carry
 * that row's item. A like tap posts through toggleLike; on success the new state goes into
 * likeStates, so later binds show it in place of the item's own is_like flag and count. Comment
 * and like taps are gated by a stored user id, a login flag and a joined flag; joining goes
 * through joinCircle, which sets that flag and rebinds all rows.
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
import cn.hs.com.wovencloud.ui.circle.model2.CircleDiscussFeed;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 联盟动态列表adapter
 */

public class FriendDynamicListAdapter extends RecyclerView.Adapter {
    /**
     * Cast to Activity by the request callbacks and by navigation to the detail screen, so the
     * adapter must be built with an Activity.
     */
    private Context context;
    /**
     * Kept as passed in. getItemCount reads its size directly, so a change to this list shows up
     * only after the adapter is notified.
     */
    private List<CircleDiscussFeed.FriendArticleItem> dynamics;
    private ShareListener shareListener;
    /**
     * One URL list per entry, built once in the constructor in the same order as dynamics.
     */
    private List<List<String>> picUrlGroups = new ArrayList<>();
    /**
     * Working list that the constructor replaces for each entry while it fills picUrlGroups.
     */
    private List<String> picUrls = new ArrayList<>();
    /**
     * Like state confirmed by the server after a tap in this adapter, keyed by the item object. A
     * missing key means the item's own is_like flag applies.
     */
    private Map<CircleDiscussFeed.FriendArticleItem, Boolean> likeStates = new HashMap<>();

    public FriendDynamicListAdapter(Context context, List<CircleDiscussFeed.FriendArticleItem> dynamics) {
        this.context = context;
        this.dynamics = dynamics;
        // Adds exactly one list per entry. A null entry, a missing resource or an empty picture
        // list still adds an empty list, so index i here matches index i in dynamics.
        for (int i = 0; i < this.dynamics.size(); i++) {
            picUrls = new ArrayList<>();
            if (this.dynamics.get(i) != null && this.dynamics.get(i).getResource() != null
                    && this.dynamics.get(i).getResource().getPicTypeList() != null && this.dynamics.get(i).getResource().getPicTypeList().size() > 0) {
                for (int j = 0; j < this.dynamics.get(i).getResource().getPicTypeList().size(); j++) {
                    picUrls.add(this.dynamics.get(i).getResource().getPicTypeList().get(j).getResource_url());
                }
            }
            picUrlGroups.add(picUrls);
        }
    }

    /**
     * All rows share one layout, so viewType is not used here.
     */
    public DynamicViewHolder createDynamicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_mine_friend_dynamic, parent, false);
        DynamicViewHolder holder = new DynamicViewHolder(view);
        return holder;
    }

    /**
     * Sets every view of the row from the entry at position and replaces all listeners. A recycled
     * holder would otherwise keep the previous row's text, colours and listeners.
     */
    public void bindDynamicViewHolder(DynamicViewHolder holder, int position) {
        ImageLoader.getInstance().loadImage(context, holder.headIv, dynamics.get(position).getFriend_logo_url());
        holder.nameTv.setText(dynamics.get(position).getFriend_name());
        holder.timeTv.setText(dynamics.get(position).getCreate_time());
        holder.contentTv.setText(dynamics.get(position).getDescrption());

        String shareCount = dynamics.get(position).getShare_count();
        String discussCount = dynamics.get(position).getDiscuss_count();
        String likeCount = dynamics.get(position).getLike_count();


        // A share count that is null, empty or "0" shows the label 分享 instead of a number. A
        // discuss count of "0" likewise shows 评论.
        holder.tvCircleItemShareNum.setText((TextUtils.isEmpty(shareCount) || shareCount.equals("0")) ? "分享" : shareCount);
        holder.tvCircleItemDiscussNum.setText(discussCount.equals("0") ? "评论" : discussCount);

        boolean liked;

        // Starts from the server flag, where "1" means liked.
        liked = dynamics.get(position).getIs_like().equals("1");
        Boolean likedNow = likeStates.get(dynamics.get(position));
        // If a tap changed the state after the data arrived, the stored state wins and the count
        // moves by one. For example, is_like "0" with count "4" and stored true gives liked and
        // "5". is_like "1" with count "4" and stored false gives "3". A stored value equal to the
        // server flag leaves the count as received.
        if (likedNow != null && likedNow != liked) {
            liked = likedNow;
            likeCount = "" + (Integer.valueOf(likeCount) + (liked ? 1 : -1));
        }

        // A liked row always shows the number, even "0", in the like colour. An unliked row with
        // "0" shows the label 赞 in the lighter colour.
        if (liked) {
            holder.tvCircleItemDianZanNum.setText(likeCount);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        } else {
            holder.tvCircleItemDianZanNum.setText(likeCount.equals("0") ? "赞" : likeCount);
            holder.tvCircleItemDianZanNum.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }

        holder.ivDianZan.setImageResource(liked ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);

        // Replaces the plain description set earlier with the result of linkifyInContext. The view
        // is hidden with GONE when the description is null or empty.
        holder.contentTv.setText(UrlUtils.getInstance().linkifyInContext(context, dynamics.get(position).getDescrption()));
        holder.contentTv.setVisibility(TextUtils.isEmpty(dynamics.get(position).getDescrption()) ? View.GONE : View.VISIBLE);

        // The grid appears only when the entry has at least one picture. Otherwise it is removed
        // from layout with GONE, so a recycled row never shows old pictures.
        if (dynamics.get(position) != null && dynamics.get(position).getResource() != null
                && dynamics.get(position).getResource().getPicTypeList() != null && dynamics.get(position).getResource().getPicTypeList().size() > 0) {
            holder.nglImageView.setVisibility(View.VISIBLE);

            holder.nglImageView.setIsShowAll(false);

            holder.nglImageView.setUrlResourceList(dynamics.get(position).getResource().getPicTypeList());
        } else {
            holder.nglImageView.setVisibility(View.GONE);
        }

        // Share uses the two-argument listener, which carries no like state.
        holder.llShare2TopicDetail.setOnClickListener(new ActionClickListener(holder.tvCircleItemShareNum, dynamics.get(position)));
        // The detail areas, the content view and the comment button all share ItemClickListener,
        // which tells them apart by view id. Each one captures the position as it was at bind
        // time.
        holder.llCircleItem2Detail.setOnClickListener(new ItemClickListener(dynamics.get(position), position));
        holder.llSkip2ArticleDetail.setOnClickListener(new ItemClickListener(dynamics.get(position), position));
        holder.llComment2TopicDetail.setOnClickListener(new ItemClickListener(dynamics.get(position), position));
        holder.contentTv.setOnClickListener(new ItemClickListener(dynamics.get(position), position));

        // Passes the liked value computed above, so the listener starts from the state the row
        // displays.
        holder.llUp2TopicDetail.setOnClickListener(new ActionClickListener(holder.ivDianZan, holder.tvCircleItemDianZanNum, dynamics.get(position), liked));
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 5 when the entry has no resource, 2 when its picture list is non-null (even if
        // empty), and 0 otherwise. Only the detail screen receives this value; view creation
        // ignores it.
        CircleDiscussFeed.FriendArticleItem dynamic = dynamics.get(position);
        return dynamic.getResource() != null ? (dynamic.getResource().getPicTypeList() != null ? 2 : 0) : 5;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDynamicViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DynamicViewHolder.
        bindDynamicViewHolder(((DynamicViewHolder) holder), position);
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of failing.
        if (dynamics != null && dynamics.size() > 0) {
            return dynamics.size();
        } else {
            return 0;
        }
    }

    // 点击分享
    public interface ShareListener {
        /**
         * Receives the entry whose share area was tapped. If no listener is set, the tap does
         * nothing.
         */
        void onShareClicked(CircleDiscussFeed.FriendArticleItem dynamic);
    }

    /**
     * Replaces any earlier listener; passing null turns share taps into no-ops.
     */
    public void setShareCircleArticleListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    // 点赞
    private void toggleLike(final ImageView likeIcon, final TextView likeCountView, final CircleDiscussFeed.FriendArticleItem dynamic, final boolean liked) {

        // Sends optype "2" to unlike when liked is true, otherwise "1" to like, with the token,
        // both user ids and the article id. No loading indicator is shown, and the row changes
        // only in onSuccess.
        ApiRequests.postRequest(ApiManager.getInstance().getLikeArticleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.FRIEND_USER_ID, dynamic.getUser_id())
                .params(ParamKeys.ARTICLE_ID, dynamic.getArticle_id())
                .params("optype", liked ? "2" : "1")
                .execute(new JsonCallback<LikeResponse2>((Activity) context) {

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(LikeResponse2 likeResponse2, Call call, Response response) {
                        // Storing the opposite of the old state lets the next bind of this item
                        // show the new state, even after its holder has been recycled.
                        likeStates.put(dynamic, !liked);
                        // Texts come from the item's original is_like and like_count, not from
                        // what is on screen. Unliking a server-liked item with count "5" shows
                        // "4", and with count "1" shows 赞. Unliking an item liked only in this
                        // session shows the original count.
                        if (liked) {
                            // 取消点赞
                            if (dynamic.getIs_like().equals("1")) {
                                likeCountView.setText(dynamic.getLike_count().equals("1") ? "赞" : ("" + (Integer.valueOf(dynamic.getLike_count()) - 1)));
                            } else {
                                likeCountView.setText(dynamic.getLike_count().equals("0") ? "赞" : ("" + Integer.valueOf(dynamic.getLike_count())));
                            }

                            likeIcon.setImageResource(R.drawable.market_icon_dislike);
                            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                        } else {
                            // 点赞
                            if (dynamic.getIs_like().equals("0")) {
                                likeCountView.setText("" + (Integer.valueOf(dynamic.getLike_count()) + 1));
                            } else {
                                likeCountView.setText("" + Integer.valueOf(dynamic.getLike_count()));
                            }

                            likeIcon.setImageResource(R.drawable.market_icon_liked);
                            likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                        }
                    }
                });

    }

    //加入联盟
    private void joinCircle() {
        // Posts the join request with the token and the login user id. Only a return state of 1
        // counts as success.
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.LOGIN_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .execute(new JsonCallback<BaseResponse>((Activity) context) {
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResponse result, Call call, Response response) {
                        if (result.getReturnState() == 1) {
                            Toaster.showSeekBar(context, "加入成功");
                            // Storing the flag lets later taps skip the join dialog.
                            // notifyDataSetChanged rebinds every row, creating new listeners that
                            // read the updated flag.
                            PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_JOIN_CIRCLE, true);
                            notifyDataSetChanged();

                        }
                    }

                });
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they stay null until it
     * has run.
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


        public DynamicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // 评论等按钮点击事件
    private class ItemClickListener extends SafeClickListener {

        private int position;
        private CircleDiscussFeed.FriendArticleItem dynamic;
        /**
         * Read once, when the listener is created at bind time. A join made later affects this row
         * only after the row is rebound.
         */
        boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOIN_CIRCLE, false);

        public ItemClickListener(CircleDiscussFeed.FriendArticleItem dynamic, int position) {
            this.dynamic = dynamic;
            this.position = position;
        }

        /**
         * The content view and both detail areas open the detail screen with the item, its
         * position and its view type under request code 129. The comment button opens the same
         * screen only after the gates below.
         */
        @Override
        protected void onClick2(View v) {
            switch (v.getId()) {
                case R.id.contentTv:
                case R.id.llCircleItem2Detail:
                case R.id.llSkip2ArticleDetail:
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_mine_friend", dynamic)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
                case R.id.llComment2TopicDetail:
                    // A stored user id equal to this fixed value shows a user-state dialog instead
                    // of any comment action.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showUserStateDialog(context);
                    } else {
                        // Requires a login flag of "1" and then the joined flag. A user who has
                        // not joined is offered joinCircle; a user who is not logged in gets the
                        // login dialog.
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.IS_LOGIN).equals("1")) {//是否登录
                            //是否加入该联盟
                            if (joined) {
                                ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                                        .putExtra("circle_detail_mine_friend", dynamic)
                                        .putExtra("circle_item_position", position)
                                        .putExtra("view_item_type", getItemViewType(position)), 129);
                            } else {
                                ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                    @Override
                                    public void onConfirm() {
                                        joinCircle();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                        } else {
                            ToastUtils2.showLoginDialog(context);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    // 点赞和分享点击事件监听
    private class ActionClickListener implements View.OnClickListener {

        private CircleDiscussFeed.FriendArticleItem dynamic;

        /**
         * Like state as this listener knows it. It flips on each accepted tap before the request
         * result is known.
         */
        private boolean liked;
        private ImageView likeIcon;
        private TextView shareCountView;
        private TextView likeCountView;
        //获取已经点赞总数
        private int likeCount;


        /**
         * Share-only constructor. The like fields stay unset, and the share branch of onClick uses
         * none of them.
         */
        public ActionClickListener(TextView shareCountView, CircleDiscussFeed.FriendArticleItem dynamic) {
            this.dynamic = dynamic;
            this.shareCountView = shareCountView;
        }

        public ActionClickListener(ImageView likeIcon, TextView likeCountView, CircleDiscussFeed.FriendArticleItem dynamic, boolean liked) {
            this.likeIcon = likeIcon;
            this.dynamic = dynamic;
            this.liked = liked;
            this.likeCountView = likeCountView;
            // Parses the count at bind time, so a non-numeric like_count throws
            // NumberFormatException when the row is bound.
            this.likeCount = Integer.valueOf(dynamic.getLike_count());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.llShare2TopicDetail:
                    if (shareListener != null) {
                        shareListener.onShareClicked(dynamic);
                    }
                    break;
                case R.id.llUp2TopicDetail:
                    // Read fresh on each tap, unlike ItemClickListener, which reads the flag when
                    // it is created.
                    boolean joined = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_JOIN_CIRCLE, false);
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showUserStateDialog(context);
                    } else {
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.IS_LOGIN).equals("1")) {
                            //是否加入该联盟
                            if (joined) {
                                // Flips the local state at once, so a quick second tap sends the
                                // opposite request. toggleLike gets the old state, which decides
                                // optype and the texts set on success.
                                if (liked) {
                                    liked = false;
                                    toggleLike(likeIcon, likeCountView, dynamic, true);

                                } else {
                                    liked = true;
                                    toggleLike(likeIcon, likeCountView, dynamic, false);
                                }

                                // The animation plays on every accepted tap, whatever the request
                                // outcome.
                                likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                            } else {//加入该联盟
                                ToastUtils2.showJoinCircleDialog(context, new ToastUtils2.LoginCallback() {
                                    @Override
                                    public void onConfirm() {
                                        joinCircle();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                        } else {
                            ToastUtils2.showLoginDialog(context);
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }
}
