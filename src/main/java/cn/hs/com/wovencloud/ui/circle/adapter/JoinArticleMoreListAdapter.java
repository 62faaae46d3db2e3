/*
 * Shows discussion items for a list that can grow, filling each row with a picture, article title,
 * time and alias-prefixed discussion text. The list starts empty; setArticles replaces it and
 * addArticles appends to it, and each then redraws every row with notifyDataSetChanged.
 * onBindViewHolder passes each row to bindArticle. A row click opens the detail screen with the
 * item, its position and its type code.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.circle.model2.DiscussListResponse;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JoinArticleMoreListAdapter extends RecyclerView.Adapter {

  private Context context;
  /**
   * Starts as an empty list so getItemCount and addArticles work before setArticles is called.
   */
  private List<DiscussListResponse.DiscussListItem> articles = new ArrayList<>();


  /**
   * Returns 2 when the resource has a non-null picture list, even an empty one, 5 when the item
   * has no resource, and 0 when the resource has a null picture list.
   */
  @Override
  public int getItemViewType(int position) {
    DiscussListResponse.DiscussListItem circleItem = articles.get(position);
    if (circleItem.getArticle_resource() != null) {
      if ((circleItem.getArticle_resource().getPicTypeList() != null)) {
        return 2;
      }
    } else {
      return 5;
    }
    return 0;
  }

  public JoinArticleMoreListAdapter(Context context) {
    this.context = context;
  }

  @Override
  public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type gets this one layout.
    View view = LayoutInflater.from(context).inflate(R.layout.item_circle_mine_discuss_article, parent, false);
    DynamicViewHolder dynamicViewHolder = new DynamicViewHolder(view);
    return dynamicViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindArticle((DynamicViewHolder) holder, position);
  }

  /**
   * Sets only the row click handler; the picture view gets no handler here.
   */
  public void bindArticle(DynamicViewHolder holder, final int position) {
    //<editor-fold desc="ImageView">
    if (articles.get(position) == null || articles.get(position).getArticle_resource() == null ||
        articles.get(position).getArticle_resource().getPicTypeList() == null ||
        articles.get(position).getArticle_resource().getPicTypeList().size() <= 0) {
      // Hidden when the item, its resource or its picture list is missing or the list is empty;
      // otherwise only the first picture is loaded.
      holder.ivCircleLogo.setVisibility(View.GONE);
    } else {
      holder.ivCircleLogo.setVisibility(View.VISIBLE);
      ImageLoader.getInstance().loadImage(context, holder.ivCircleLogo, articles.get(position).getArticle_resource().getPicTypeList()
          .get(0).getResource_url());
    }
    //</editor-fold>

    holder.tvDiscussTitle.setText(articles.get(position).getArticle_descrption());
    holder.tvDiscussTime.setText(articles.get(position).getDiscuss_time());
    // The alias is read from preferences on every bind, so each row shows the same name.
    String alisName = PreferenceHelper.getInstance(context).getString(ParamKeys.ALIAS_NAME);
    holder.tvArticleDesc.setText(alisName + "：" + articles.get(position).getDiscuss_descrption());

    // 【其他-Item】跳转-->详情
    holder.llCircleItem2Detail.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        // Reads the item when clicked and sends it under key circle_detail_mine_join; the item
        // must be Serializable for the cast.
        context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
            .putExtra("circle_detail_mine_join", (Serializable) articles.get(position))
            .putExtra("circle_item_position", position)
            .putExtra("view_item_type", getItemViewType(position)));
      }
    });

  }

  @Override
  public int getItemCount() {
    // A null list stored by setArticles counts as empty.
    if (articles != null && articles.size() > 0) {
      return articles.size();
    }

    return 0;
  }

  public void setArticles(List<DiscussListResponse.DiscussListItem> articles) {
    // Keeps the caller's list by reference, so later addArticles calls append into that same list.
    this.articles = articles;
    this.notifyDataSetChanged();
  }

  public void addArticles(List<DiscussListResponse.DiscussListItem> articles) {
    this.articles.addAll(articles);
    // Full refresh; all rows rebind, not just the appended range.
    this.notifyDataSetChanged();
  }

  /**
   * Package-private; the binding class in the same package still assigns its fields.
   */
  class DynamicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.llCircleItem2Detail)
    LinearLayout llCircleItem2Detail;
    @BindView(R.id.ivCircleLogo)
    ImageView ivCircleLogo;
    @BindView(R.id.tvDiscussTitle)
    TextView tvDiscussTitle;
    @BindView(R.id.tvDiscussTime)
    TextView tvDiscussTime;
    @BindView(R.id.tvArticleDesc)
    TextView tvArticleDesc;

    public DynamicViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }


}
