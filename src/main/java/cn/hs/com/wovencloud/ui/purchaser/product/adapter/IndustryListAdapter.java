/*
 * Presents exactly one item, a block holding two parts: a three-column grid of category cells fed
 * by a nested IndustryItemListAdapter, and a layoutAll row that opens the product search. The
 * category names come from a fixed comma-separated string, split into a list that the nested
 * adapter also uses. Tapping layoutAll creates a PurchaseRequest for the bound position's category
 * and starts SearchResultShowActivity with search_product_from_main set.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchResultShowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 功能:分类子item列表
 */
public class IndustryListAdapter extends RecyclerView.Adapter<IndustryListAdapter.ViewHolder> {
  private Context context;
  private String categoryText = "棉袜,丝袜,一体裤";
  /**
   * Arrays.asList over the split result gives a fixed-size list of three names. Their order also
   * picks each cell's icon in the nested adapter.
   */
  private List<String> categories = Arrays.asList(categoryText.split(","));

  /**
   * 构造分类Adapter
   *
   * @param context
   */
  public IndustryListAdapter(Context context) {
    this.context = context;
  }

  /**
   * 创建当前的ViewHolder
   *
   * @param parent
   * @param viewType
   * @return
   */
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.adapter_industry_grid_item, parent, false);
    ViewHolder viewHolder = new ViewHolder(view);
    return viewHolder;
  }

  /**
   * 绑定数据显示UI
   *
   * @param holder
   * @param position
   */
  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // A new layout manager and nested adapter are created on every bind, so the grid is rebuilt
    // each time the single item is rebound.
    GridLayoutManager grid = new GridLayoutManager(context, 3);
    holder.mCategoryRecyclerView.setLayoutManager(grid);


    IndustryItemListAdapter industryItemListAdapter = new IndustryItemListAdapter(context, categories);
    holder.mCategoryRecyclerView.setAdapter(industryItemListAdapter);
    holder.layoutAll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        new PurchaseRequest(context, 1, "4",
            categories.get(position), categories.get(position), "9",
            "", "", "");

        Intent intent = new Intent(context, SearchResultShowActivity.class).
            putExtra("search_product_from_main",true);
        context.startActivity(intent);

      }
    });

  }

  @Override
  public int getItemCount() {
    // There is always one item, so position is 0 and the layoutAll click uses the first name.
    return 1;
  }


  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rvCategoryRecommend) RecyclerView mCategoryRecyclerView;
    @BindView(R.id.layoutAll) LinearLayout layoutAll;
    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }


}
