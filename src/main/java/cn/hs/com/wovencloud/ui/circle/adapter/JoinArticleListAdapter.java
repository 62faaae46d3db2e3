/*
 * Shows article discussion items in a RecyclerView, with every row using one layout and one holder
 * type. onCreateViewHolder inflates the row and onBindViewHolder hands it to bindArticle.
 * bindArticle fills the picture, title, time and alias-prefixed discussion text, then sets two
 * click handlers. The list passed to the constructor is kept by reference and is never replaced
 * here. getItemViewType does not choose a layout; its code is only forwarded to the detail screen.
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
import cn.hs.com.wovencloud.ui.circle.model2.CircleDiscussFeed;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.List;

public class JoinArticleListAdapter extends RecyclerView.Adapter {

  private Context context;
  private List<CircleDiscussFeed.ArticleDiscussItem> articles;

  /**
   * Returns 2 when the item has a resource with a non-null picture list, 5 when it has no
   * resource, and 0 when the resource exists but its picture list is null; an empty picture list
   * still gives 2.
   */
  @Override
  public int getItemViewType(int position) {
    CircleDiscussFeed.ArticleDiscussItem circleItem = articles.get(position);
    if (circleItem.getArticle_resource() != null) {
      if ((circleItem.getArticle_resource().getPicTypeList() != null)) {
        return 2;
      }
    } else {
      return 5;
    }
    return 0;
  }

  public JoinArticleListAdapter(Context context, List<CircleDiscussFeed.ArticleDiscussItem> articles) {
    this.context = context;
    this.articles = articles;
  }

  @Override
  public DynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The viewType is ignored, so all rows inflate the same layout.
    View view = LayoutInflater.from(context).inflate(R.layout.item_circle_mine_discuss_article, parent, false);
    DynamicViewHolder dynamicViewHolder = new DynamicViewHolder(view);
    return dynamicViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only creates DynamicViewHolder.
    bindArticle((DynamicViewHolder) holder, position);
  }

  /**
   * position is final so the click listeners can capture it; they look the item up again when
   * clicked, not when bound.
   */
  public void bindArticle(DynamicViewHolder holder, final int position) {
    //<editor-fold desc="ImageView">
    if (articles.get(position) == null || articles.get(position).getArticle_resource() == null ||
        articles.get(position).getArticle_resource().getPicTypeList() == null ||
        articles.get(position).getArticle_resource().getPicTypeList().size() <= 0) {
      // GONE hides the picture and frees its space when the item is null or its picture list is
      // missing or empty.
      holder.ivCircleLogo.setVisibility(View.GONE);
    } else {
      holder.ivCircleLogo.setVisibility(View.VISIBLE);
      // Only the first picture's URL is loaded.
      ImageLoader.getInstance().loadImage(context, holder.ivCircleLogo, articles.get(position).getArticle_resource().getPicTypeList()
          .get(0).getResource_url());

    }

    // Listeners are set on every bind so a recycled holder does not keep the previous row's
    // handler.
    holder.ivCircleLogo.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
            .putExtra("circle_business_detail_comment_reply", articles.get(position).getUser_id()));
      }
    });


    //</editor-fold>

    holder.tvDiscussTitle.setText(articles.get(position).getArticle_descrption());
    holder.tvDiscussTime.setText(articles.get(position).getDiscuss_time());
    // The alias comes from preferences, so every row shows the same name before the full-width
    // colon.
    String alisName = PreferenceHelper.getInstance(context).getString(ParamKeys.ALIAS_NAME);
    holder.tvArticleDesc.setText(alisName + "：" + articles.get(position).getDiscuss_descrption());

    // 【其他-Item】跳转-->详情
    holder.llCircleItem2Detail.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        // The item must be Serializable for the cast; the detail screen also gets the row position
        // and the getItemViewType code.
        context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
            .putExtra("circle_detail_mine_join_one", (Serializable) articles.get(position))
            .putExtra("circle_item_position", position)
            .putExtra("view_item_type", getItemViewType(position)));
      }
    });

  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    if (articles != null && articles.size() > 0) {
      return articles.size();
    }

    return 0;
  }

  public class DynamicViewHolder extends RecyclerView.ViewHolder {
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
      // Fills the annotated fields through the matching _ViewBinding class; the fields are not
      // private so that class can assign them.
      ButterKnife.bind(this, view);
    }
  }


}
