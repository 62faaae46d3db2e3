/*
 * Shows circle articles in a ListView, one row per element of the list given to the constructor.
 * getView inflates one layout for every row and wraps it in an image or link holder according to
 * getItemViewType. bindArticle then fills the shared header, text and click wiring, plus a section
 * picked by the holder's own viewType field. The expand state of each article's text is kept on
 * its CircleArticle, so a recycled row shows the right state again. Two inner listeners handle the
 * like icon toggle and opening the article detail screen.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.CircleArticleViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.ImageArticleViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.LinkArticleViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.VideoArticleViewHolder;
import cn.hs.com.wovencloud.ui.circle.mvp.presenter.CircleItemListener;
import cn.hs.com.wovencloud.ui.circle.model.CircleArticle;
import cn.hs.com.wovencloud.ui.circle.model.ImageInfo;
import cn.hs.com.wovencloud.widget.friendcircle.CircleVideoView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CircleArticleAdapter2 extends BaseAdapter {
    /**
     * 各条目类型
     */
    private static final int TYPE_NONE = 0, TYPE_ONE = 1, TYPE_TWO = 2;
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    private CircleItemListener circleItemListener;
    private int currentPosition = 0;
    private Context context;
    private List<CircleArticle> articles = new ArrayList<>();
    /**
     * Stays -1 until a video view's play callback stores the position it reports.
     */
    int playingPosition = -1;

    public CircleArticleAdapter2(Context context, List<CircleArticle> articles2) {
        this.context = context;
        // Keeps the caller's list reference, so changes made to that list appear after
        // notifyDataSetChanged.
        this.articles = articles2;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (articles != null && articles.size() > 0) ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the type string "2" maps to 2 (image rows). Every other type, null included, maps
        // to 5 (link rows), because "2".equals(null) is false.
        return "2".equals(articles.get(position).getType()) ? TYPE_TWO : TYPE_ONE + 4;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest value returned by getItemViewType (TYPE_ONE + 4).
        return TYPE_ONE + 5;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CircleArticleViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_circle_article_mine_day_layout, parent, false);
            // The holder class depends on the view type, and ListView only hands back a
            // convertView of the same view type. That is what lets the tag cast in the else branch
            // get the matching holder class.
            if (getItemViewType(position) == TYPE_TWO) {
                holder = new ImageArticleViewHolder(convertView);
            } else if (getItemViewType(position) == TYPE_ONE + 4) {
                holder = new LinkArticleViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (CircleArticleViewHolder) convertView.getTag();
        }

        bindArticle(holder, position);
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindArticle(CircleArticleViewHolder holder, final int position) {
        final CircleArticle article = articles.get(position);
        article.getId();
        // getUser() is dereferenced three times here and again below, so every article needs a
        // non-null user.
        String author = article.getUser().getName();
        String nickName = article.getUser().getNickname();
        String headImage = article.getUser().getHeadUrl();
        final String content = article.getContent();
        String time = article.getCreateTime();

        //头像
        ImageLoader.getInstance().displayImage(context, holder.headIv, headImage);

        //昵称
        holder.nameTv.setText(author);
        // The nickname is wrapped in spaces and parentheses, e.g. "Lee" becomes " (Lee) ".
        holder.nickNameTv.setText(" ("+nickName+") ");

        holder.timeTv.setText(time);

        //文字内容 展开/收起
        if (!TextUtils.isEmpty(content)) {//有文字内容才显示
            // Restoring the stored expand state before setting the text makes a recycled row show
            // this article's state rather than the previous article's.
            holder.contentTv.setExpand(article.isExpand());
            holder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {//监听状态切换
                @Override
                public void onExpandStateChanged(boolean isExpand) {
                    // Writes the toggle back to the model, which is what setExpand reads on the
                    // next bind.
                    article.setExpand(isExpand);
                }
            });
            holder.contentTv.setText(UrlUtils.getInstance().linkifyInContext(context, content));
        }
        // Empty or null content hides the text view; otherwise it is shown with linkified text.
        holder.contentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        //删除按钮(仅当是自己时显示)
        if (cn.hs.com.wovencloud.ui.circle.cache.CircleUserCache.currentUser.getId().equals(article.getUser().getId())){
            holder.deleteBtn.setVisibility(View.VISIBLE);
        } else {
            holder.deleteBtn.setVisibility(View.GONE);
        }
        holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //点赞
        holder.likeView.setOnClickListener(new LikeClickListener(null));

        //评论
        holder.commentView.setOnClickListener(new CommentClickListener(article, position));

        // The like button's listener gets the icon view that it swaps and animates.
        holder.likeBtnView.setOnClickListener(new LikeClickListener(holder.likeIconIv));

        // The extra section is hidden on every bind, which also resets it on recycled rows.
        holder.extraLayout.setVisibility(View.GONE);


        // Branches on the holder's viewType field, not on getItemViewType. Each instanceof check
        // keeps a case from casting the wrong holder class, so a mismatch just skips that section.
        switch (holder.viewType) {
            case 1:    //链接
                if (holder instanceof LinkArticleViewHolder) {
                    String videoImgUrl = article.getLinkImg();
                    String videoTitle = article.getLinkTitle();
                    // Link rows load the link image with Glide and show the link title.
                    Glide.with(context)
                            .load(videoImgUrl)
                            .into(((LinkArticleViewHolder)holder).linkImageIv);
                    ((LinkArticleViewHolder)holder).linkTitleTv.setText(videoTitle);
                    ((LinkArticleViewHolder)holder).linkLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:    //图文
                if (holder instanceof ImageArticleViewHolder) {
                    final List<ImageInfo> photos = article.getPhotos();
                    // With no photos the grid is hidden, so a recycled row does not keep old
                    // pictures.
                    if (photos != null && photos.size() > 0) {
                        ((ImageArticleViewHolder) holder).multiImageView.setVisibility(View.VISIBLE);
                        ((ImageArticleViewHolder) holder).multiImageView.setList(photos);
                        ((ImageArticleViewHolder) holder).multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Here position is the tapped image's index in the grid, shadowing
                                // the row position. The pager gets the tapped view's measured size
                                // and every photo URL in order, and opens at that index; e.g.
                                // tapping the second of three photos opens index 1.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                                List<String> photoUrls = new ArrayList<String>();
                                for (ImageInfo photo : photos) {
                                    photoUrls.add(photo.url);
                                }
                                ImagePagerActivity.startImagePagerActivity(context, photoUrls, position, imageSize);
                            }
                        });
                    } else {
                        ((ImageArticleViewHolder) holder).multiImageView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:    //视频
                if (holder instanceof VideoArticleViewHolder) {
                    // Video rows pass the URL, cover image and row position to the video view,
                    // whose play callback writes that position into playingPosition.
                    String videoUrl = article.getVideoUrl();
                    String videoImgUrl = article.getVideoImgUrl();
                    ((VideoArticleViewHolder)holder).videoView.setVideoUrl(videoUrl);
                    ((VideoArticleViewHolder)holder).videoView.setVideoImgUrl(videoImgUrl);
                    ((VideoArticleViewHolder)holder).videoView.setPostion(position);
                    ((VideoArticleViewHolder)holder).videoView.setOnPlayClickListener(new CircleVideoView.PlayClickListener() {
                        @Override
                        public void onPlayClick(int position) {
                            playingPosition = position;
                        }
                    });
                }

                break;
        }
    }

    /**
     * The like state lives in this listener instance. bindArticle creates a new instance on every
     * bind, so the state starts unliked each time a row is bound.
     */
    private class LikeClickListener implements View.OnClickListener {

        private ImageView likeIcon;
        private boolean liked = false;

        public LikeClickListener(ImageView likeIcon) {
            this.likeIcon = likeIcon;
        }

        @Override
        public void onClick(View v) {
            // Acts only on clicks from llUp2TopicDetail. Each click flips liked, swaps the icon
            // and plays the like animation; e.g. the first click shows the liked icon and the
            // second returns to the dislike icon.
            switch (v.getId()){
                case R.id.llUp2TopicDetail:
                    if (liked){
                        liked = false;
                        likeIcon.setImageResource(R.drawable.market_icon_dislike);
                    } else {
                        liked = true;
                        likeIcon.setImageResource(R.drawable.market_icon_liked);
                    }
                    likeIcon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                    break;
            }
        }
    }

    /**
     * Opens BusinessCircleDetailActivity when the view with id llComment2TopicDetail is clicked;
     * clicks from other ids do nothing.
     */
    private class CommentClickListener extends SafeClickListener {
        private CircleArticle article;
        private int position;

        public CommentClickListener(CircleArticle article, int position) {
            this.article = article;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()){
                case R.id.llComment2TopicDetail:
                    // The extras carry the article, its row position and its view type, which is
                    // either 2 or 5.
                    context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail", article)
                            .putExtra("circle_item_position", position)
                            .putExtra("view_item_type", getItemViewType(position))
                    );
                    break;
            }
        }
    }
}
