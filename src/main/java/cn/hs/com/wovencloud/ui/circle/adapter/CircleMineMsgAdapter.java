/*
 * Lists article reply messages in a RecyclerView. Each row shows the replier's avatar, name, time
 * and text, an optional thumbnail, the title being replied to and the article text. Tapping the
 * avatar opens that user's home page. Tapping the article area opens the article detail with the
 * item attached, and tapping the status text or the discuss area hands the item to the registered
 * OnDiscussClickListener. The list setters do not notify the RecyclerView, so callers refresh it
 * themselves.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleItem;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleMineMsgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ArticleItem> items = new ArrayList<>();
    private int avatarSize;

    /**
     * Single receiver for discuss taps; while it is null those taps do nothing.
     */
    private OnDiscussClickListener listener;

    public CircleMineMsgAdapter(Context context) {
        this.context = context;
        // COMPLEX_UNIT_PX returns the value unchanged, so avatarSize is 64 pixels on every screen
        // density.
        avatarSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 64, context.getResources().getDisplayMetrics()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createResponseViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindResponseViewHolder((ResponseViewHolder) holder, position);
    }

    public ResponseViewHolder createResponseViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_circle_response_layout, parent, false);
        return new ResponseViewHolder(view);
    }

    /**
     * Listeners read items.get(position) when tapped, using the position captured at bind time.
     */
    public void bindResponseViewHolder(final ResponseViewHolder holder, final int position) {
        ImageLoader.getInstance().display(context, holder.cvResponseAvatar, items.get(position).getLogo_url());
        holder.cvResponseAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", items.get(position).getUser_id()));
            }
        });
        holder.tvResponseName.setText(items.get(position).getUser_alias_name());
        // Time and description are shown as the item gives them, without formatting.
        holder.tvReponseTimeline.setText(items.get(position).getCreate_time());
        holder.tvResponseContent.setText(items.get(position).getDescrption());
        // The thumbnail shows only when the article resource exists and has at least one picture.
        // The first picture's URL is shown. GONE frees the space in rows without a picture.
        if (items.get(position) != null && items.get(position).getArticle_resource() != null && items.get(position).getArticle_resource().getPicTypeList().size() > 0) {//图文情景
            //有图像时，显示图像，并占用空间
            holder.ivResponseArticleImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayArticleImage(context, holder.ivResponseArticleImg, items.get(position).getArticle_resource().getPicTypeList().get(0).getResource_url());
        } else {
            holder.ivResponseArticleImg.setVisibility(View.GONE);
        }
        // max_type "1" hides the title line; any other value fills the string resource with the
        // discuss user's name as the first format argument and the discussed text as the second.
        if (items.get(position).getMax_type().equals("1")) {
            holder.tvResponseTopicTitle.setVisibility(View.GONE);
        } else {
            String reponseTarget = context.getString(R.string.string_value_article_reply_title,
                    items.get(position).getDiscuss_user_name(), items.get(position).getDiscuss_descrption());
            holder.tvResponseTopicTitle.setVisibility(View.VISIBLE);
            holder.tvResponseTopicTitle.setText(reponseTarget);
        }
        holder.tvResponseTopicContent.setText(items.get(position).getArticle_descrption());
        // The status text and the discuss area both pass this row's item to the same listener
        // callback.
        holder.tvResponseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDiscussClick(items.get(position));
                }
            }
        });
        holder.llSkip2Discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDiscussClick(items.get(position));
                }
            }
        });
        holder.llSkip2ArticleDetail.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Uses the same test as the thumbnail: 2 for an item with at least one picture, 5
                // otherwise, so an item without an article resource gets 5.
                int viewType = (items.get(position) != null && items.get(position).getArticle_resource() != null && items.get(position).getArticle_resource().getPicTypeList().size() > 0) ? 2 : 5;
                // The item goes in as a Serializable extra, so ArticleItem has to implement
                // Serializable or this cast throws.
                context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                        .putExtra("mine_message_bean", (Serializable) items.get(position))
                        .putExtra("view_item_type", viewType));
            }
        });
    }

    @Override
    public int getItemCount() {
        // 0 for a null or empty list, otherwise its size.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * Stores the caller's list itself; appendItems later adds into it.
     */
    public void setItems(List<ArticleItem> newItems) {
        items = newItems;
    }

    /**
     * Adds to the current list without notifying; the caller must call a notify method to show the
     * new rows.
     */
    public void appendItems(List<ArticleItem> diffItems) {
        items.addAll(diffItems);
    }

    public class ResponseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvResponseAvatar)
        CircleView cvResponseAvatar;
        @BindView(R.id.tvResponseName)
        TextView tvResponseName;
        @BindView(R.id.tvReponseTimeline)
        TextView tvReponseTimeline;
        @BindView(R.id.tvResponseContent)
        TextView tvResponseContent;
        @BindView(R.id.ivResponseArticleImg)
        ImageView ivResponseArticleImg;
        @BindView(R.id.tvResponseTopicTitle)
        TextView tvResponseTopicTitle;
        @BindView(R.id.tvResponseTopicContent)
        TextView tvResponseTopicContent;
        @BindView(R.id.cvSkip2Detail)
        CardView cvSkip2Detail;
        @BindView(R.id.llSkip2ArticleDetail)
        LinearLayout llSkip2ArticleDetail;
        @BindView(R.id.llSkip2Discuss)
        LinearLayout llSkip2Discuss;
        @BindView(R.id.tvResponseStatus)
        TextView tvResponseStatus;

        public ResponseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the ArticleItem of the row whose status text or discuss area was tapped.
     */
    public interface OnDiscussClickListener {
        void onDiscussClick(ArticleItem articleItem);
    }

    /**
     * Replaces any earlier listener; passing null turns discuss taps into no-ops.
     */
    public void setToastSoftInputListener(OnDiscussClickListener toastSoftInputListener){
        listener = toastSoftInputListener;
    }

}
