/*
 * Feeds a RecyclerView with one user's articles. getItemViewType maps type "2" to view type 2 and
 * every other type to 5. createHolder inflates one shared layout and wraps it in an image holder
 * for 2 or a link holder for 5. onBindViewHolder passes those holders to bindArticle, which sets
 * the shared name, time and text views and then fills the media area according to the holder's own
 * viewType field. Each article's expand state is kept on the article itself, so it survives holder
 * recycling.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model.CircleArticle;
import cn.hs.com.wovencloud.ui.circle.model.ImageInfo;
import cn.hs.com.wovencloud.ui.circle.activity.ImagePagerActivity;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.RecyclerCircleViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.RecyclerImageViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.RecyclerNoneViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.RecyclerURLViewHolder;
import cn.hs.com.wovencloud.ui.circle.adapter.listviewholder.RecyclerVideoViewHolder;
import cn.hs.com.wovencloud.widget.friendcircle.CircleVideoView;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.MultiImageView;
import cn.hs.com.wovencloud.widget.friendcircle.utils.UrlUtils;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one user's articles. Only holders of the image, none or link type get their content bound.
 */
public class CircleArticleDayAdapter extends BaseRecycleViewAdapter {
    /**
     * Used for inflation, text formatting, Glide loads and launching the image pager.
     */
    private Context context;
    private List<CircleArticle> articles;

    public CircleArticleDayAdapter(Context context, List<CircleArticle> articles) {
        this.context = context;
        this.articles = articles;
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so nothing is created or bound.
        if (articles != null && articles.size() > 0) {
            return articles.size();
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecyclerCircleViewHolder createHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 2 or 5; getItemViewType only produces those two.
        RecyclerCircleViewHolder holder = null;
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle_article_mine_day_layout, parent, false);
        if (viewType == 2) {
            holder = new RecyclerImageViewHolder(itemView);
        } else if (viewType == 5) {
            holder = new RecyclerURLViewHolder(itemView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only image, none and link holders are filled. Any other holder keeps its freshly inflated
        // layout.
        if (holder instanceof RecyclerImageViewHolder || holder instanceof RecyclerNoneViewHolder
                || holder instanceof RecyclerURLViewHolder) {
            bindArticle(holder, position);
        }
    }

    /**
     * "2".equals(...) puts the constant first, so a null article type falls through to view type 5
     * instead of throwing.
     */
    @Override
    public int getItemViewType(int position) {
        // type "2" uses the image holder, every other type the link holder
        return "2".equals(articles.get(position).getType()) ? 2 : 5;
    }

    private void bindArticle(RecyclerView.ViewHolder holder, final int position) {
        final RecyclerCircleViewHolder recyclerHolder = (RecyclerCircleViewHolder) holder;
        // position indexes articles directly, the same list that getItemCount measures.
        final CircleArticle article = articles.get(position);
        final String nickName = article.getUser().getName();
        final String contentStr = article.getContent();
        final String createTime = article.getCreateTime();


        recyclerHolder.nameTv.setText(nickName);


        recyclerHolder.timeTv.setText(createTime);

        // Expand state is applied only when there is text. The listener writes each toggle back
        // into the article, so rebinding this position after recycling restores it through
        // isExpand.
        if (!TextUtils.isEmpty(contentStr)) {
            recyclerHolder.contentTv.setExpand(article.isExpand());
            recyclerHolder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void onExpandStateChanged(boolean expanded) {
                    article.setExpand(expanded);
                }
            });
            CharSequence charSequence = UrlUtils.getInstance().linkifyInContext(context, contentStr);
            recyclerHolder.contentTv.setText(charSequence);
        }
        // Visibility is set on every bind, not only inside the branch above, so a recycled holder
        // that showed text for an earlier article is hidden when this one has none.
        recyclerHolder.contentTv.setVisibility(TextUtils.isEmpty(contentStr) ? View.GONE : View.VISIBLE);


        // The options view is hidden on every row of this list.
        recyclerHolder.optionView.setVisibility(View.GONE);

        //判断显示空间
        // 1: link, 2: images, 3: video
        switch (recyclerHolder.viewType) {
            // The switch reads the holder's viewType field, not the adapter view type. Each case
            // also checks the holder class before casting, so a mismatched pair binds nothing in
            // the media area.
            case 1:
                if (recyclerHolder instanceof RecyclerURLViewHolder) {
                    String linkImg = article.getLinkImg();
                    String linkTitle = article.getLinkTitle();
                    // Glide loads the link image URL into the holder's thumbnail, and the link
                    // title and body are shown alongside it.
                    Glide.with(context).load(linkImg).into(((RecyclerURLViewHolder) recyclerHolder).urlImageIv);
                    ((RecyclerURLViewHolder) recyclerHolder).urlContentTv.setText(linkTitle);
                    ((RecyclerURLViewHolder) recyclerHolder).urlBody.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (recyclerHolder instanceof RecyclerImageViewHolder) {
                    final List<ImageInfo> photos = article.getPhotos();
                    // A null or empty photo list hides the grid, so a recycled holder does not
                    // keep the previous article's pictures.
                    if (photos != null && photos.size() > 0) {
                        ((RecyclerImageViewHolder) recyclerHolder).multiImageView.setVisibility(View.VISIBLE);
                        ((RecyclerImageViewHolder) recyclerHolder).multiImageView.setList(photos);
                        ((RecyclerImageViewHolder) recyclerHolder).multiImageView.setOnItemClickListener(new MultiImageView.ItemClickListener() {
                            @Override
                            public void onItemClick(View v, int i) {
                                // The pager receives the clicked view's measured size, index i and
                                // every photo URL in list order. For example, tapping the second
                                // of three photos opens the pager at index 1 over all three URLs.
                                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                                List<String> urls = new ArrayList<>();
                                for (ImageInfo imageInfo : photos) {
                                    urls.add(imageInfo.url);
                                }
                                ImagePagerActivity.startImagePagerActivity(context, urls, i, imageSize);
                            }
                        });
                    } else {
                        ((RecyclerImageViewHolder) recyclerHolder).multiImageView.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                if (recyclerHolder instanceof RecyclerVideoViewHolder) {
                    // Hands the article's video URL, cover URL and adapter position to the player;
                    // the play-click callback does nothing.
                    CircleVideoView videoPlayer = ((RecyclerVideoViewHolder) recyclerHolder).videoView;
                    videoPlayer.setVideoUrl(article.getVideoUrl());
                    videoPlayer.setVideoImgUrl(article.getVideoImgUrl());
                    videoPlayer.setPostion(position);
                    videoPlayer.setOnPlayClickListener(new CircleVideoView.PlayClickListener() {
                        @Override
                        public void onPlayClick(int postion) {

                        }
                    });
                }
                break;

            default:
                break;
        }
    }


}
