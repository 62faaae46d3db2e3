/*
 * Shows a list of ArticleDetail replies in a RecyclerView, one inflated row per item, and sends
 * taps on a row to other screens or to a registered listener. onBindViewHolder fills each row from
 * the item at its position: avatar, name, time, reply text, an optional first picture, an optional
 * quoted-discussion title and the article text. A tap on the avatar opens
 * CircleHomePageNewActivity. A tap on the article area opens BusinessCircleDetailActivity with the
 * whole item. Taps on the status label or the discuss area go to OnStatusClickListener. Data comes
 * in through setResponses (replace) or addResponses (append), and both redraw every row.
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
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.ui.circle.model2.ArticleDetail;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 园圈回复界面，Adapter
 */

public class CircleResponseAdapter extends RecyclerView.Adapter<CircleResponseAdapter.ResponseViewHolder> {

    /**
     * Starts as an empty list that is not null, so addResponses works before any setResponses
     * call. After setResponses this is the caller's own list, and addResponses appends into it.
     */
    private List<ArticleDetail> responses = new ArrayList<>();
    private Context context;
    private int avatarSize;
    /**
     * Stays null until setToastSoftInputListener is called; status and discuss taps do nothing
     * while it is null.
     */
    private OnStatusClickListener listener;

    public CircleResponseAdapter(Context context) {
        this.context = context;
        avatarSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 64, context.getResources().getDisplayMetrics()));
    }

    @Override
    public ResponseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent only
        // supplies layout params.
        View holderView = LayoutInflater.from(context).inflate(R.layout.item_circle_response_layout, parent, false);
        return new ResponseViewHolder(holderView);
    }

    /**
     * The click listeners capture position and look up responses.get(position) when the tap
     * happens, so they read whatever list is current at that moment.
     */
    @Override
    public void onBindViewHolder(final ResponseViewHolder holder, final int position) {
        ImageLoader.getInstance().loadAvatar(context, holder.cvResponseAvatar, responses.get(position).getLogo_url());
        holder.cvResponseAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The extra carries the reply author's user id to the homepage screen.
                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply",responses.get(position).getUser_id()));
            }
        });
        holder.tvResponseName.setText(responses.get(position).getUser_alias_name());
        holder.tvReponseTimeline.setText(responses.get(position).getCreate_time());
        holder.tvResponseContent.setText(responses.get(position).getDescrption());
        // The picture is shown only if the item and its article resource exist and the picture
        // list has at least one entry; only entry 0 is loaded. Otherwise the view is set to GONE,
        // so a recycled row does not keep the previous item's image.
        if (responses.get(position) != null && responses.get(position).getArticle_resource() != null && responses.get(position).getArticle_resource().getPicTypeList().size() > 0) {
            holder.ivResponseArticleImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, holder.ivResponseArticleImg, responses.get(position).getArticle_resource().getPicTypeList().get(0).getResource_url());
        }else {
            holder.ivResponseArticleImg.setVisibility(View.GONE);
        }

        // A max type of "1" hides the quoted title. Any other value shows the formatted title
        // built from the discussed user's name and text. Both branches set visibility because rows
        // are reused.
        if (responses.get(position).getMax_type().equals("1")) {
            holder.tvResponseTopicTitle.setVisibility(View.GONE);
        } else {
            String string = context.getString(R.string.string_value_article_reply_title, responses.get(position).getDiscuss_user_name(), responses.get(position).getDiscuss_descrption());
            holder.tvResponseTopicTitle.setVisibility(View.VISIBLE);
            holder.tvResponseTopicTitle.setText(string);
        }
        holder.tvResponseTopicContent.setText(responses.get(position).getArticle_descrption());

        // The status label and the discuss area hand the same item to the listener, so one
        // callback serves both.
        holder.tvResponseStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStatusClick(responses.get(position));
                }
            }
        });
        holder.llSkip2Discuss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStatusClick(responses.get(position));
                }
            }
        });

        holder.llSkip2ArticleDetail.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // The view type is 2 when the item's article has at least one picture and 5
                // otherwise. For example, an article with three pictures gives 2, and an item
                // without an article resource gives 5.
                int circle_item_type = 5;
                if(responses.get(position) != null && responses.get(position).getArticle_resource() != null && responses.get(position).getArticle_resource().getPicTypeList().size() > 0){
                    circle_item_type = 2;
                }else {
                    circle_item_type = 5;
                }
                context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                        .putExtra("mine_reply_bean", responses.get(position)).putExtra("view_item_type",circle_item_type));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the size in all other cases.
        return (responses != null && responses.size() > 0) ? responses.size() : 0;
    }

    public void setResponses(List<ArticleDetail> responses) {
        // The adapter keeps the reference it is given, not a copy.
        this.responses = responses;
        notifyDataSetChanged();
    }

    /**
     * 追加数据并刷新
     */
    public void addResponses(List<ArticleDetail> responses) {
        // Appends to the current list in place and redraws every row, not just the new ones.
        this.responses.addAll(responses);
        notifyDataSetChanged();
    }

    /**
     * 状态点击键盘监听
     */
    public void setToastSoftInputListener(OnStatusClickListener listener) {
        this.listener = listener;
    }

    public interface OnStatusClickListener {
        /**
         * Receives the ArticleDetail of the row that was tapped.
         */
        void onStatusClick(ArticleDetail reponse);
    }

    /**
     * 回复界面ViewHolder
     */
    public class ResponseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvResponseAvatar)
        CircleView cvResponseAvatar;
        @BindView(R.id.tvResponseName)
        TextView tvResponseName;
        @BindView(R.id.tvReponseTimeline)
        TextView tvReponseTimeline;
        @BindView(R.id.tvResponseStatus)
        TextView tvResponseStatus;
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
        @BindView(R.id.llSkip2Discuss)
        LinearLayout llSkip2Discuss;
        @BindView(R.id.llSkip2ArticleDetail)
        LinearLayout llSkip2ArticleDetail;

        public ResponseViewHolder(View itemView) {
            super(itemView);
            // Must run before onBindViewHolder reads any field, so it sits in the constructor.
            ButterKnife.bind(this, itemView);
        }
    }
}
