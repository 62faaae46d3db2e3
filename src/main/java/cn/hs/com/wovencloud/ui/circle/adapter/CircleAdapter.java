/*
 * Binds a circle feed into a RecyclerView: position 0 is a header showing the circle's logo,
 * announcement, member avatars, counts and join button, and every later position shows
 * items[position - 1] as an article row. Header data comes from the inherited extra object and
 * rows come from the inherited items list, so getItemViewType, onBindViewHolder, bindArticle and
 * getItemCount all rely on the same one-row offset. Collect, follow, delete, like and join each
 * post a request through ApiRequests and, on success, update the row's model or views, often
 * followed by notifyDataSetChanged. The IS_CIRCLE_MEMBER preference is the state shared by the
 * header bind, both join calls and the row handlers that decide whether to offer joining.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.circle.model2.AttentionResponse;
import cn.hs.com.wovencloud.ui.circle.model2.CircleFeedItem;
import cn.hs.com.wovencloud.ui.circle.model2.CircleHeadInfo;
import cn.hs.com.wovencloud.ui.circle.model2.CircleVideo;
import cn.hs.com.wovencloud.ui.circle.model2.CollectionResponse;
import cn.hs.com.wovencloud.ui.circle.model2.DeleteResponse;
import cn.hs.com.wovencloud.ui.circle.model2.LikeResponse2;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleMessageListActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleMineActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleParticipantActivity;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;
import cn.hs.com.wovencloud.ui.circle.activity.ReportActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.viewholder.CircleViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.viewholder.ImageViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.viewholder.NoneViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.viewholder.URLViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.viewholder.VideoViewHolder;
import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.util.DateUtils;
import cn.hs.com.wovencloud.widget.MarqueeTextView;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;
import cn.hs.com.wovencloud.widget.friendcircle.pilelayout.FlowLayout;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.http.callback.HttpCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listener.ItemClickListener;
import com.lzy.okgo.model.HttpParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The items list, the extra object and getTag() are not declared here and are inherited from
 * BaseRecycleViewAdapter; getTag() supplies the reference time for relative timestamps and the
 * detail screen.
 */
public class CircleAdapter extends BaseRecycleViewAdapter {
    /**
     * These public constants share their values with the private TYPE_HEADER_LEGACY and
     * TYPE_ARTICLE_LEGACY; the view-type logic below uses only the private ones, TYPE_IMAGE and
     * the literals 3 and 5.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ARTICLE = 1;
    /**
     * 头部类型
     */
    private static final int TYPE_HEADER_LEGACY = 0;

    /**
     * 文章类型
     */
    private static final int TYPE_ARTICLE_LEGACY = 1;
    /**
     * 图片类型
     */
    private static final int TYPE_IMAGE = 2;
    private Context context;
    private int defaultViewType = 0;
    private CircleHeadInfo circleInfo;
    private String circleId;
    private boolean collectedFlag;
    private boolean attentionFlag;
    private boolean isOwnArticle;
    private DeleteArticleListener deleteArticleListener;
    private ShareArticleListener shareArticleListener;
    int selectedPosition = -1;
    /**
     * Cleared and rebuilt on every header bind, so repeated binds never accumulate duplicate
     * avatars.
     */
    private List<String> memberLogos = new ArrayList<>();
    private boolean joinedFlag = false;
    private boolean joinedCacheFlag;
    /**
     * Set to true only when joinCircle succeeds and never reset for the life of this adapter.
     */
    private boolean joinedThroughDialog = false;
    private boolean headerVisible = false;
    private CircleItemListener circleItemListener;
    /**
     * Null until the first header bind, which reloads it from CIRCLE_UNREAD_COUNT with an empty
     * default just before bindHeader runs.
     */
    private String unreadCount = null;
    private PayAttentionListener payAttentionListener;

    /**
     * Both join flags start from the persisted IS_CIRCLE_MEMBER value, defaulting to false. After
     * this, joinedFlag changes only inside joinCircleWithTag, so it can differ from the preference
     * once other code rewrites it.
     */
    public CircleAdapter(Context context) {
        this.context = context;
        joinedCacheFlag = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_CIRCLE_MEMBER, false);
        joinedFlag = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_CIRCLE_MEMBER, false);
    }

    public void setCircleListener(CircleItemListener circleItemListener) {
        this.circleItemListener = circleItemListener;
    }

    /**
     * Position 0 is always the header. Any other position reads items[position - 1]: a row whose
     * resource has a non-null picture list is TYPE_IMAGE (2), and a row with no resource or a null
     * list is 5. For example, with three items, position 2 inspects items[1]. Only 0, 2 and 5 are
     * ever returned, so defaultViewType is always overwritten.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = defaultViewType;
        if (position == 0) {
            viewType = TYPE_HEADER_LEGACY;
        } else {
            CircleFeedItem circleFeedItem = (CircleFeedItem) items.get(position - 1);
            if (circleFeedItem.getResource() != null) {
                viewType = circleFeedItem.getResource().getPicTypeList() != null ? TYPE_IMAGE : 5;
            } else {
                viewType = 5;
            }
        }
        return viewType;
    }

    /**
     * The header inflates head_circle; both article types inflate the same adapter_circle_item_new
     * layout and differ only in holder class, ImageViewHolder for 2 and NoneViewHolder for 5.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER_LEGACY) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.head_circle, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_circle_item_new, parent, false);
            if (viewType == TYPE_IMAGE) {
                holder = new ImageViewHolder(view);
            }else if(viewType==5){
                /*空数据*/

                holder = new NoneViewHolder(view);
            }
        }
        return holder;
    }

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Reading the unread count here, before bindHeader, makes each header bind show the latest
        // stored value. Article rows are bound only when the holder is one of the two classes
        // onCreateViewHolder creates for rows.
        if (getItemViewType(position) == TYPE_HEADER_LEGACY) {
            unreadCount = PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_UNREAD_COUNT, "");
            bindHeader(holder);
        } else {
            if (holder instanceof ImageViewHolder||holder instanceof NoneViewHolder) {
                bindArticle(holder, position);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindHeader(final RecyclerView.ViewHolder holder) {
        // extra must be a CircleHeadInfo or null. When null, the whole content block is skipped,
        // but the click listeners and unread badge below are still set up.
        final HeaderViewHolder holder2 = (HeaderViewHolder) holder;
        circleInfo = (CircleHeadInfo) extra;
        // circleId holds the value stored under USER_LOGO_URL; joinCircleWithTag passes it to
        // avatarList.setOneUrls after a successful join.
        circleId = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_LOGO_URL);
        memberLogos.clear();
        if (circleInfo != null) {
            if (circleInfo.getMember_logos() != null && circleInfo.getMember_logos().size() > 0) {
                for (int i = 0; i < circleInfo.getMember_logos().size(); i++) {
                    // Empty logo entries are replaced with a fixed default image URL, so the
                    // avatar row keeps one slot per listed member.
                    if (TextUtils.isEmpty(circleInfo.getMember_logos().get(i))) {
                        memberLogos.add("https://cdn.example/z_images/60a7eaefe8257f272156ed625b77f4b5");
                    } else {
                        memberLogos.add(circleInfo.getMember_logos().get(i));
                    }
                }
            }
            ImageLoader.getInstance().displayImage(context, holder2.logoImage, circleInfo.getCircle_logo_url());
            holder2.themeText.setText(circleInfo.getCircle_name());
            if (!TextUtils.isEmpty(circleInfo.getPlacard())) {
                holder2.circleLayout.setVisibility(View.VISIBLE);
                holder2.dynamicMarquee.setText(circleInfo.getPlacard()); //最新动态
                // placard_time must contain a space; the text keeps everything from the last space
                // on, so "x 12:30" shows as " 12:30" with its leading space. With no space,
                // lastIndexOf gives -1 and substring throws StringIndexOutOfBoundsException.
                holder2.announcementText.setText(circleInfo.getPlacard_time()
                        .substring(circleInfo.getPlacard_time().lastIndexOf(" "))); // 公告
            } else {
                holder2.circleLayout.setVisibility(View.GONE);
            }
            //设置非社员都未 +加入  用户是社员
            holder2.addGroupTagText.setVisibility(View.VISIBLE);
            // A user counts as special when USER_STATUS exactly equals a fixed value, and as
            // unverified when AUTH_STATUS is anything other than "1". The same two checks are
            // repeated in every click handler that gates an action.
            boolean isSpecialUser = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298");
            boolean isSmallFactory = !PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1");
            // Every header bind rewrites the cached membership from join_status, or true after a
            // join through the dialog. The menu, like and comment handlers read this cache to
            // decide whether to offer joining.
            PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_CIRCLE_MEMBER,
                    !circleInfo.getJoin_status().equals("0") || joinedThroughDialog);
            // Either account check forces the join label even for a member: join_status "1" with
            // AUTH_STATUS "0" still shows " + 加入". Only a verified, non-special member with a
            // join_status other than "0" sees "@我的".
            if (circleInfo.getJoin_status().equals("0") || isSpecialUser || isSmallFactory) {
                holder2.addGroupTagText.setText(" + 加入");
            } else {
                holder2.addGroupTagText.setText("@我的");
            }
            //设置内容
            String headerPreview = context.getString(R.string.string_value_circle_header_preview,
                    circleInfo.getEnter_count(),
                    circleInfo.getArticle_count(),
                    circleInfo.getDiscuss_count());
            holder2.previewText.setText(headerPreview);
            holder2.joinersCountText.setVisibility(View.VISIBLE);
            // The null test can never pass because memberLogos is created at construction. An
            // empty list hides the avatars with INVISIBLE, which keeps their layout space, and
            // swaps the count for a joining prompt.
            if (memberLogos == null || memberLogos.size() == 0) {
                holder2.avatarList.setVisibility(View.INVISIBLE);
                holder2.joinersCountText.setText("人脉就是机遇  快来加入我们");
            } else {
                holder2.avatarList.setUrls(memberLogos, context);
                holder2.joinersCountText.setText(circleInfo.getMember_count() + "人");
            }
        }
        // Every activity this adapter starts for a result uses request code 129, so the host
        // activity's onActivityResult cannot tell them apart by code alone.
        holder2.joinersLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                ((Activity) context).startActivityForResult(new Intent(context, CircleParticipantActivity.class), 129);
            }
        });
        holder2.msgListLayout.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                ((Activity) context).startActivityForResult(new Intent(context, CircleMessageListActivity.class).putExtra("is_from_circle_home", true),
                        129);
            }
        });
        // The message strip shows only for a non-empty count other than "0"; an absent value and
        // "0" both hide it.
        if (TextUtils.isEmpty(unreadCount)) {
            holder2.msgListLayout.setVisibility(View.GONE);
        } else {
            String unread = context.getString(R.string.string_value_circle_unread_count, unreadCount);
            if (unreadCount.equals("0")) {
                holder2.msgListLayout.setVisibility(View.GONE);
            } else {
                holder2.msgListLayout.setVisibility(View.VISIBLE);
                holder2.newMessageText.setText(unread);
            }
        }
        holder2.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isSpecialUser = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298");
                boolean isSmallFactory = !PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1");
                // Checks run at click time in a fixed order: a special account gets a status tip,
                // an unverified one a verification tip, a non-member per joinedFlag a join
                // request, and only a member opens CircleMineActivity.
                if (isSpecialUser) {
                    ToastUtils2.showAccountStatusTip(context);
                } else if (isSmallFactory) {
                    ToastUtils2.showVerifyTip(context);
                } else if (!joinedFlag) {
                    joinCircleWithTag(holder2.addGroupTagText, holder2.avatarList);
                } else {
                    context.startActivity(new Intent(context, CircleMineActivity.class));
                }
            }
        });
    }

    private void bindArticle(final RecyclerView.ViewHolder holder, final int position) {
        CircleViewHolder circleHolder = (CircleViewHolder) holder;
        // The adapter position includes the header, so the article index is one less; position 1
        // is items[0].
        final CircleFeedItem article = (CircleFeedItem) items.get(position - 1);
        String authorName = article.getUser_name();
        String authorAvatar = article.getUser_logo_url();
        final String content = article.getDescrption();
        String time = article.getCreate_time();
        String timeUnit = article.getBefore_minute();
        String shareCount = article.getShare_count();
        String replyCount = article.getDiscuss_count();
        String likeNum = article.getLike_count();
        ImageLoader.getInstance().displayImage(context, circleHolder.avatarImage, authorAvatar);
        circleHolder.avatarImage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class).putExtra("circle_business_page", article));
            }
        });
        // These flags are fixed when the row binds and are captured by the menu listener. After
        // collect or follow succeeds, notifyDataSetChanged rebinds the row, so the next menu opens
        // with the new state.
        final boolean collected = article.getIs_collection().equals("1");
        final boolean attention = article.getIs_attention().equals("1");
        // Ownership also covers circle admins, whose flag is read from the application context;
        // admins are therefore offered delete rather than report on any article.
        final boolean owner = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals(article.getUser_id())
                || PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getBoolean(ParamKeys.IS_CIRCLE_ADMIN, false);
        circleHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleArticleAction(article, view, position, collected, attention, owner, items);
            }
        });
        circleHolder.userNameText.setText(authorName);
        // Relative time is measured against the time in getTag() when set, otherwise against now.
        // getBefore_minute() must be a numeric string, or Integer.parseInt throws
        // NumberFormatException during binding.
        if (!TextUtils.isEmpty(getTag())) {
            circleHolder.timeText.setText(DateUtils.formatRelativeAt(DateUtils.parseDateTime(time),
                    DateUtils.parseDateTime(getTag()), Integer.parseInt(timeUnit)));
        } else {
            circleHolder.timeText.setText(DateUtils.formatRelativeAt(DateUtils.parseDateTime(time), new Date(), Integer.parseInt(timeUnit)));
        }
        // A zero count shows the action's label instead of a number, so "0" shares read as "分享"
        // and "0" replies as "评论".
        circleHolder.shareCountText.setText(shareCount.equals("0") ? "分享" : shareCount);
        circleHolder.commentCountText.setText(replyCount.equals("0") ? "评论" : replyCount);
        boolean isLike = article.getIs_like().equals("1");
        // A liked article always shows its number in the like color, even "0"; an unliked one with
        // zero likes shows the label "赞" in the lighter color.
        if (isLike) {
            circleHolder.likeCountText.setText(likeNum);
            circleHolder.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
        } else {
            circleHolder.likeCountText.setText(likeNum.equals("0") ? "赞" : likeNum);
            circleHolder.likeCountText.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
        }
        circleHolder.likeIcon.setImageResource(isLike ? R.drawable.market_icon_liked : R.drawable.market_icon_dislike);
        circleHolder.contentText.setText(UrlUtils.getInstance().linkifyInContext(context, content));
        circleHolder.urlLayout.setVisibility(View.GONE);
        //分享
        circleHolder.shareLayout.setOnClickListener(new LikeShareClickListener(circleHolder.shareCountText, article));
        // Four separate listener instances cover the detail, comment, whole-item and content
        // views; onSafeClick chooses its behaviour from the view id, so only the comment view is
        // gated on membership.
        circleHolder.skipDetailLayout.setOnClickListener(new ArticleClickListener(article, position));
        circleHolder.commentLayout.setOnClickListener(new ArticleClickListener(article, position));
        circleHolder.itemLayout.setOnClickListener(new ArticleClickListener(article, position));
        circleHolder.contentText.setOnClickListener(new ArticleClickListener(article, position));
        circleHolder.likeLayout.setOnClickListener(new LikeShareClickListener(circleHolder.likeIcon, circleHolder.likeCountText, article, isLike));

        // Dispatch uses the holder's own viewType field rather than getItemViewType; only the
        // image branch does any work, and the other cases leave the holder as it is.
        switch (circleHolder.viewType) {
            case TYPE_ARTICLE_LEGACY:
                if (circleHolder instanceof URLViewHolder) {
                }
                break;
            case TYPE_IMAGE:// 图片
                if (circleHolder instanceof ImageViewHolder) {
                    final List<CircleVideo> picTypeList = article.getResource().getPicTypeList();
                    // A null or empty picture list hides the grid, so a recycled holder never
                    // shows the previous row's images.
                    if (picTypeList != null && picTypeList.size() > 0) {
                        ((ImageViewHolder) circleHolder).multiImageView.setVisibility(View.VISIBLE);
                        ((ImageViewHolder) circleHolder).multiImageView.setPhotoList(picTypeList);
                        ((ImageViewHolder) circleHolder).multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int index) {
                                // The pager gets every picture URL of the article in list order
                                // plus the tapped index, sized from the tapped view's measured
                                // dimensions.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                List<String> imageUrls = new ArrayList<>();
                                for (CircleVideo img : picTypeList) {
                                    imageUrls.add(img.getResource_url());
                                }
                                ImagePagerActivity.startImagePagerActivity(context, imageUrls, index, imageSize);
                            }
                        });
                    } else {
                        ((ImageViewHolder) circleHolder).multiImageView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (circleHolder instanceof VideoViewHolder) {
                }
                break;
            default:
                break;
        }
    }

    private void handleArticleAction(final CircleFeedItem article, View anchor,
                                     final int position, final boolean collected, final boolean attention,
                                     final boolean owner, final List<CircleFeedItem> items) {
        // Copied into fields so the menu callback reads collectedFlag and attentionFlag at tap
        // time; each open of a menu overwrites them.
        collectedFlag = collected;
        attentionFlag = attention;
        isOwnArticle = owner;
        // The menu receives the activity through a WeakReference; context must be an Activity or
        // this cast throws ClassCastException.
        WeakReference<Activity> ref = new WeakReference<>((Activity) context);
        ToastUtils2.showArticleMenu(ref, position, collectedFlag, attentionFlag, isOwnArticle, article, new ItemClickListener() {
            @Override
            public void onItemClick(Object data, int adapterPosition) {
                // Membership and account state are re-read when a menu item is tapped, not when
                // the menu opens, so a join that finished in the meantime takes effect.
                boolean isMember = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_CIRCLE_MEMBER, false);
                boolean isSpecialUser = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298");
                boolean isSmallFactory = !PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1");
                if (isSpecialUser) {
                    ToastUtils2.showAccountStatusTip(context);
                } else if (isSmallFactory) {
                    ToastUtils2.showVerifyTip(context);
                } else if (!isMember) {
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
                    boolean ownerSelf = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals(article.getUser_id())
                            || PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getBoolean(ParamKeys.IS_CIRCLE_ADMIN, false);
                    // Menu indexes map to 0 collect or uncollect, 1 follow or unfollow, 2 report
                    // or delete; any other index does nothing.
                    switch (adapterPosition) {
                        case 0:
                            collectArticle(article, collectedFlag);
                            break;
                        case 1:
                            // Only the user-id match blocks following; an admin may still follow
                            // another author.
                            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals(article.getUser_id())) {
                                ToastUtils2.showToast("自己不可以关注自己哦！");
                                return;
                            }
                            followUser(article, attentionFlag);
                            break;
                        case 2:
                            // owner comes from the bind-time check, so owners and admins delete
                            // while everyone else opens ReportActivity with the article.
                            if (!owner) {
                                context.startActivity(new Intent(context, ReportActivity.class)
                                        .putExtra("article_circle", article));
                            } else {
                                deleteArticle(adapterPosition, article, items);
                            }
                            break;
                    }
                }
            }
        });
    }

    private void deleteArticle(int position, final CircleFeedItem article, final List<CircleFeedItem> items) {
        // Sends the circle id, the author's user id and the article id. On success the item is not
        // removed from items; the DeleteArticleListener must reload or trim the list.
        ApiRequests.postRequest(ApiManager.getInstance().getDeleteArticleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, article.getUser_id())
                .params(ParamKeys.ARTICLE_ID, article.getArticle_id())
                .execute(new JsonCallback<DeleteResponse>((Activity) context) {

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(DeleteResponse responseData, Call call) {
                        Toaster.showSeekBar(context, "删除成功");
                        if (deleteArticleListener != null) {
                            deleteArticleListener.onArticleDeleted();
                        }
                    }

                    // Failures and errors show nothing and leave the row unchanged, and no
                    // progress dialog is shown either way.
                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    public void setDeleteCircleArticleListener(DeleteArticleListener listener) {
        this.deleteArticleListener = listener;
    }

    /**
     * optype is "2" when the article is already collected and "1" otherwise, so one menu entry
     * toggles collection.
     */
    private void collectArticle(final CircleFeedItem article, final boolean collected) {
        //类型：1 收藏 2 取消收藏
        ApiRequests.postRequest(ApiManager
                .getInstance().getCollectArticleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, article.getUser_id())
                .params(ParamKeys.ARTICLE_ID, article.getArticle_id())
                .params("optype", collected ? "2" : "1")
                .execute(new JsonCallback<CollectionResponse>((Activity) context) {


                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    protected void onSuccess(CollectionResponse responseData, Call call) {
                        // The local model is flipped only after the server accepts the request, so
                        // a failed call leaves is_collection and the menu state untouched.
                        if (collected) {
                            article.setIs_collection("0");
                            Toaster.showSeekBar(context, "取消收藏");
                        } else {
                            article.setIs_collection("1");
                            Toaster.showSeekBar(context, "收藏成功");
                        }
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(int code, String msg, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }

    /**
     * 关注 /取消关注
     */
    private void followUser(final CircleFeedItem article, final boolean attention) {
        // The followed user's id goes in through a separate HttpParams object merged into the
        // request; optype follows the same "1" follow, "2" unfollow rule as collecting.
        HttpParams httpParams = new HttpParams();
        httpParams.put(ParamKeys.FOLLOW_USER_ID, article.getUser_id());
        ApiRequests.postRequest(ApiManager.getInstance().getFollowUserUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .params("optype", attention ? "2" : "1")
                .params(httpParams)
                .execute(new HttpCallback<AttentionResponse>((Activity) context) {


                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(AttentionResponse attentionResponse, Call call, Response response) {
                        // Flips is_attention on the shared model, so every row by the same article
                        // object shows the new state after the full rebind.
                        if (attention) {
                            article.setIs_attention("0");
                            Toaster.showSeekBar(context, "取消成功");
                        } else {
                            article.setIs_attention("1");
                            Toaster.showSeekBar(context, "关注成功");
                        }
                        notifyDataSetChanged();

                    }

                });
    }

    private void joinCircleWithTag(final TextView addGroupTagText, final FlowLayout avatarList) {

        // Joins from the header button. Unlike joinCircle, it edits the header views passed in
        // directly and does not rebind the list.
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .execute(new HttpCallback<BaseResponse>((Activity) context) {

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                        // Return state 1 persists membership, sets the label, marks joinedFlag,
                        // appends circleId to the avatar row and reports true to any
                        // PayAttentionListener.
                        if (baseResponse.getReturnState() == 1) {
                            PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_CIRCLE_MEMBER, true);
                            addGroupTagText.setText("@我的");
                            addGroupTagText.setClickable(false);
                            joinedFlag = true;
                            avatarList.setOneUrls(circleId);
                            if (payAttentionListener != null) {
                                payAttentionListener.onPayAttentionChanged(true);
                            }
                        } else if (baseResponse.getReturnState() == -6002) {
                            addGroupTagText.setText("@我的");
                            addGroupTagText.setClickable(false);
                            joinedFlag = true;
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty feed still shows the header alone.
        return items.size() + 1;
    }


    /**
     * Holds the header's views, looked up once per inflated header so bindHeader can reuse them on
     * every rebind.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        FlowLayout avatarList;
        LinearLayout joinersLayout;
        LinearLayout addLayout;
        TextView previewText;
        TextView addGroupTagText;
        TextView joinersCountText;
        MarqueeTextView dynamicMarquee;
        RelativeLayout msgListLayout;
        LinearLayout circleLayout;
        TextView announcementText;
        TextView newMessageText;
        ImageView logoImage;
        TextView themeText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            avatarList = (FlowLayout) itemView.findViewById(R.id.flAvatarList);
            joinersLayout = (LinearLayout) itemView.findViewById(R.id.llSkip2Joiners);
            addLayout = (LinearLayout) itemView.findViewById(R.id.addLayout);
            previewText = (TextView) itemView.findViewById(R.id.tvCirclePreviewInfo);
            addGroupTagText = (TextView) itemView.findViewById(R.id.tvAddGroupTag);
            joinersCountText = (TextView) itemView.findViewById(R.id.tvJoinersCount);
            dynamicMarquee = (MarqueeTextView) itemView.findViewById(R.id.tvNewDynamic);
            msgListLayout = (RelativeLayout) itemView.findViewById(R.id.rlSkipMsgList);
            announcementText = (TextView) itemView.findViewById(R.id.timelineAnn);
            circleLayout = (LinearLayout) itemView.findViewById(R.id.llSkip2Circle);
            newMessageText = (TextView) itemView.findViewById(R.id.tvDisplayNewMessage);
            logoImage = (ImageView) itemView.findViewById(R.id.ivCircleLogo);
            themeText = (TextView) itemView.findViewById(R.id.tvCircleTheme);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        super.onViewAttachedToWindow(holder);
    }

    /**
     * Stores the flag and rebinds every row; the flag is not read by getItemViewType or
     * getItemCount.
     */
    public void setHeaderVisible(boolean visible) {
        headerVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Joins from the confirmation dialog shown by the menu, like and comment handlers. Only return
     * state 1 has an effect; any other state and any failure leave membership unchanged without a
     * message.
     */
    private void joinCircle() {
        ApiRequests.postRequest(ApiManager.getInstance().getJoinCircleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .execute(new HttpCallback<BaseResponse>((Activity) context) {

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                        if (baseResponse.getReturnState() == 1) {
                            Toaster.showSeekBar(context, "加入成功");
                            PreferenceHelper.getInstance(context).putBoolean(ParamKeys.IS_CIRCLE_MEMBER, true);
                            joinedThroughDialog = true;
                            // Rebinds every row. The header bind then keeps IS_CIRCLE_MEMBER
                            // true.
                            notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * optype "2" removes a like and "1" adds one. The displayed count is derived from the
     * article's bound is_like and like_count, which this method never changes.
     */
    private void likeArticle(final ImageView likeIcon, final TextView likeCount, final CircleFeedItem article, final boolean liked) {
        ApiRequests.postRequest(ApiManager
                .getInstance().getLikeArticleUrl())
                .params(ParamKeys.TOKEN, ApiManager.getInstance().getToken())
                .params(ParamKeys.CIRCLE_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))
                .params(ParamKeys.ARTICLE_USER_ID, article.getUser_id())
                .params(ParamKeys.ARTICLE_ID, article.getArticle_id())
                .params("optype", liked ? "2" : "1")
                .execute(new HttpCallback<LikeResponse2>((Activity) context) {

                    @Override
                    protected boolean isShowProgress() {
                        return false;
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(LikeResponse2 likeResponse, Call call, Response response) {
                        // Removing a like: bound values is_like "1" and count "5" show "4", count
                        // "1" shows "赞". If the bound state was already unliked, the original
                        // count is restored, so repeated toggles on one bound row land back on the
                        // server values.
                        if (liked) {
                            if (article.getIs_like().equals("1")) {
                                likeCount.setText(article.getLike_count().equals("1") ? "赞" : (Integer.valueOf(article.getLike_count()) - 1) + "");
                            } else {
                                likeCount.setText(article.getLike_count().equals("0") ? "赞" : Integer.valueOf(article.getLike_count()) + "");
                            }
                            likeIcon.setImageResource(R.drawable.market_icon_dislike);
                            likeCount.setTextColor(ContextCompat.getColor(context, R.color.text_lighter_color));
                        } else {
                            // Adding a like: bound values is_like "0" and count "5" show "6"; if
                            // the row was bound as liked, "5" is shown again. like_count must be
                            // numeric or Integer.valueOf throws.
                            if (article.getIs_like().equals("0")) {
                                likeCount.setText((Integer.valueOf(article.getLike_count()) + 1) + "");
                            } else {
                                likeCount.setText(Integer.valueOf(article.getLike_count()) + "");
                            }
                            likeIcon.setImageResource(R.drawable.market_icon_liked);
                            likeCount.setTextColor(ContextCompat.getColor(context, R.color.text_circle_like));
                        }
                    }

                });
    }

    /**
     * Only onArticleDeleted is called by this adapter, after a successful delete;
     * onDeleteCancelled is never invoked here.
     */
    public interface DeleteArticleListener {
        void onArticleDeleted();

        void onDeleteCancelled();
    }

    /**
     * One class serves two buttons: the four-argument constructor sets up the like button and the
     * two-argument one the share button, and onClick relies on the view id to use the matching
     * fields.
     */
    private class LikeShareClickListener implements View.OnClickListener {
        private ImageView likeIcon;
        private CircleFeedItem article;
        private boolean liked;
        private TextView likeCount;
        private TextView shareCount;
        private int like;

        public LikeShareClickListener(ImageView likeIcon, TextView likeCount, CircleFeedItem article, boolean liked) {
            this.likeIcon = likeIcon;
            this.article = article;
            this.liked = liked;
            this.likeCount = likeCount;
            this.like = Integer.valueOf(article.getLike_count());
        }

        /**
         * likeIcon and likeCount stay null here, so this instance must only be attached to the
         * share view.
         */
        public LikeShareClickListener(TextView like, CircleFeedItem article) {
            this.article = article;
            this.shareCount = like;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.llUp2TopicDetail:
                    boolean isMember = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_CIRCLE_MEMBER, false);
                    boolean isSpecialUser = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298");
                    boolean isSmallFactory = !PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1");
                    if (isSpecialUser) {
                        ToastUtils2.showAccountStatusTip(context);
                    } else if (isSmallFactory) {
                        ToastUtils2.showVerifyTip(context);
                    } else if (!isMember) {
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
                        //判断是否点过赞
                        if (liked) {
                            // liked flips before the request is sent, so the next tap sends the
                            // opposite optype even if this request fails.
                            liked = false;
                            likeArticle(likeIcon, likeCount, article, true);
                        } else {
                            liked = true;
                            likeArticle(likeIcon, likeCount, article, false);
                        }
                        // The animation starts as soon as the request is sent, without waiting for
                        // the response.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dianzan_anim);
                        likeIcon.startAnimation(animation);
                    }
                    break;
                case R.id.llShare2TopicDetail:
                    //分享
                    if (shareArticleListener != null) {
                        shareArticleListener.onShareArticle(article);
                    }
                    break;
            }
        }
    }

    public void setShareCircleArticleListener(ShareArticleListener listener) {
        this.shareArticleListener = listener;
    }

    public interface ShareArticleListener {
        void onShareArticle(CircleFeedItem article);
    }

    public PayAttentionListener getPayAttentionListener() {
        return payAttentionListener;
    }

    public void setPayAttentionListener(PayAttentionListener payAttentionListener) {
        this.payAttentionListener = payAttentionListener;
    }

    /**
     * Called only from joinCircleWithTag, with true, after a join that returns state 1.
     */
    public interface PayAttentionListener {
        void onPayAttentionChanged(boolean payAttention);
    }

    private class ArticleClickListener extends SafeClickListener {
        /**
         * Read once when the listener is created during binding, so a join only reaches these
         * listeners after a rebind such as the one joinCircle triggers.
         */
        boolean isMember = PreferenceHelper.getInstance(context).getBoolean(ParamKeys.IS_CIRCLE_MEMBER, false);
        private CircleFeedItem article;
        private int position;

        public ArticleClickListener(CircleFeedItem article, int position) {
            this.article = article;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View view) {
            boolean isSpecialUser = PreferenceHelper.getInstance(context).getString(ParamKeys.USER_STATUS).equals("4294967298");
            boolean isSmallFactory = !PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATUS).equals("1");
            // The detail, item and content views open BusinessCircleDetailActivity directly; only
            // the comment view first runs the account and membership checks.
            switch (view.getId()) {
                case R.id.llSkip2ArticleDetail:
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail", article)
                            .putExtra("circle_detail_time", getTag())
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
                // Same gate order as the like button: special account, unverified account, then
                // non-member, who is asked to join instead of opening the detail screen.
                case R.id.llComment2TopicDetail:
                    if (isSpecialUser) {
                        ToastUtils2.showAccountStatusTip(context);
                    } else if (isSmallFactory) {
                        ToastUtils2.showVerifyTip(context);
                    } else if (!isMember) {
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
                        ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                                .putExtra("circle_detail", article)
                                .putExtra("circle_detail_time", getTag())
                                .putExtra("circle_item_position", position)
                                .putExtra("view_item_type", getItemViewType(position)), 129);
                    }
                    break;
                case R.id.llCircleItem2Detail:
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail", article)
                            .putExtra("circle_detail_time", getTag())
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
                case R.id.contentTv:
                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail", article)
                            .putExtra("circle_detail_time", getTag())
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position)), 129);
                    break;
            }
        }
    }
}
