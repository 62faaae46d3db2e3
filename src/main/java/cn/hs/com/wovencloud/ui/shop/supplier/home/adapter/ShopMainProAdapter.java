/*
 * Lists a shop's main categories, and each row shows the category name above a three-column grid
 * of its child labels. Binding a row creates a fresh GridLayoutManager and ChildTagAdapter from
 * that category's child label list, so a reused holder shows the current row's labels. Both
 * adapters report zero rows for a null or empty list.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.ShopDetail;

import java.util.ArrayList;
import java.util.List;

public class ShopMainProAdapter extends RecyclerView.Adapter<ShopMainProAdapter.MainViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied. The row count is read from it on each getItemCount call.
     */
    private final List<ShopDetail.CateLabel> cateList;

    public ShopMainProAdapter(Context context, List<ShopDetail.CateLabel> cateList) {
        this.context = context;
        this.cateList = cateList;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_shop_main_product_layout, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        holder.tvMainCateName.setText(cateList.get(position).getCate_name());
        bindChildList(holder, cateList.get(position));
    }

    /*主分类下所属二级分类标签*/
    private void bindChildList(MainViewHolder holder, ShopDetail.CateLabel cateLabel) {
        // A new three-column manager and child adapter are set on every bind because the holder
        // may last have shown another category.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.rvMainChildCateList.setLayoutManager(gridLayoutManager);
        ChildTagAdapter tagAdapter = new ChildTagAdapter(cateLabel.getChild_label_info());
        holder.rvMainChildCateList.setAdapter(tagAdapter);
    }

    @Override
    public int getItemCount() {
        return (cateList != null && cateList.size() > 0) ? cateList.size() : 0;
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvMainCateName)
        TextView tvMainCateName;
        @BindView(R.id.rvMainChildCateList)
        RecyclerView rvMainChildCateList;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /* 二级分类标签列表Adapter */
    public class ChildTagAdapter extends RecyclerView.Adapter<ChildTagAdapter.ViewHolder> {

        /**
         * The initial empty list is replaced by the constructor argument, which may be null.
         * getItemCount treats null as zero rows.
         */
        private List<ShopDetail.CateLabel.ChildLabel> childTags = new ArrayList<>();

        public ChildTagAdapter(List<ShopDetail.CateLabel.ChildLabel> childTags) {
            this.childTags = childTags;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).
                    inflate(R.layout.item_shop_main_child_cate_layout, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.cateNameView.setText(childTags.get(position).getCate_name());
        }

        @Override
        public int getItemCount() {
            return (childTags != null && childTags.size() > 0) ? childTags.size() : 0;
        }

        /**
         * Finds its single text view directly with findViewById rather than through ButterKnife.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView cateNameView;

            public ViewHolder(View itemView) {
                super(itemView);
                cateNameView = (TextView) itemView.findViewById(R.id.tvChildCateName);
            }
        }
    }
}
