/*
 * Shows one row per product category in a RecyclerView. Each row gets the category name, a fixed
 * hint chosen by its cate_shop_id and a nested RecyclerView whose layout and adapter also depend
 * on that id. The ViewHolder's views are filled by ButterKnife when it is built. Add-to-cart
 * events from the nested adapter of id "1" are passed on to the listener given to
 * setOnAddCartListener. Tapping a row header opens SearchResultSpecialActivity for that category.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SearchResultSpecialActivity;
import com.app.framework.listener.SafeClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageGridAdapter extends RecyclerView.Adapter<StorageGridAdapter.ViewHolder> {
    private Context context;
    private List<CateGoodsGroup> categories;
    private List<SellerPage.SellerInfo> goodsItems;
    private OnAddCartListener onAddCartListener;

    private String iconNamesCsv = "icon_thumb_up_blue,icon_sparkly_pink";

    /**
     * Field initialisers run before the constructor body, so iconNames already holds the two split
     * names when the constructor loops over indexes 0 and 1.
     */
    private List<String> iconNames = Arrays.asList(iconNamesCsv.split(","));
    private List<Integer> iconResIds = new ArrayList<>();

    public StorageGridAdapter(Context context, List<CateGoodsGroup> recommendData, List<SellerPage.SellerInfo> goodsItems) {
        this.context = context;
        this.categories = recommendData;
        this.goodsItems = goodsItems;

        // Each drawable name is turned into its R.drawable id by reflection; a name with no such
        // field is stored as -1.
        iconResIds.clear();
        for (int i = 0; i < 2; i++) {
            iconResIds.add(lookupResourceId(iconNames.get(i), R.drawable.class));
        }
    }

    /**
     * Reads the static int constant named resourceName from clazz; for a static field getInt
     * ignores its argument. Any failure, such as no such field, is printed and -1 is returned
     * instead of thrown.
     */
    private Integer lookupResourceId(String resourceName, Class<?> clazz) {
        int result = -1;
        try {
            Field field = clazz.getDeclaredField(resourceName);
            result = field.getInt(field);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public StorageGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StorageGridAdapter.ViewHolder holder, final int position) {
        bindHolder(holder, position);

    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_storage_parent_item_grid, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Only categories with a non-empty name are bound; otherwise the recycled holder keeps what an
     * earlier row set. Ids "2", "1" and "8" each get their own hint, and "8" also hides the
     * more-activities link; any other id leaves the hint untouched. getCate_shop_id() must not be
     * null, since equals is called on it.
     */
    public void bindHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(categories.get(position).getCate_name())) {
            holder.tvCateTitle.setText(categories.get(position).getCate_name()); // 产品栏目
            if (categories.get(position).getCate_shop_id().equals("2")) {
                holder.tvColumnHint.setText("当季新品 火爆热销");
            } else if (categories.get(position).getCate_shop_id().equals("1")) {
                holder.tvColumnHint.setText("库存好货 值得拥有");
            } else if (categories.get(position).getCate_shop_id().equals("8")) {
                holder.tvColumnHint.setText("优质通货 大众首选");
                holder.tvMoreActivities.setVisibility(View.GONE);

            }
            bindGoodsList(holder, position);
        }
    }

    //动态绑定recycleView
    private void bindGoodsList(final ViewHolder holder, final int position) {
        // Needs at least one entry in cate_goods_info, since only the goods of entry 0 are read; a
        // null or empty goods list hides both the header and the nested list.
        if (categories.get(position).getCate_goods_info().get(0).getGoods_info() != null && categories.get(position).getCate_goods_info().get(0).getGoods_info().size() > 0) {
            // Id "8" hides the header and nested list even when it has goods.
            if (categories.get(position).getCate_shop_id().equals("8")) {//不显示
                holder.rlStorageHeader.setVisibility(View.GONE);
                holder.mStorageItemRecyclerView.setVisibility(View.GONE);
            } else {
                holder.rlStorageHeader.setVisibility(View.VISIBLE);
                holder.mStorageItemRecyclerView.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a click refers to the position and
                // category of the current row.
                holder.rlStorageHeader.setOnClickListener(new CateHeaderClickListener(position, categories.get(position)));


                if (categories.get(position).getCate_shop_id().equals("1")) {
                    // canScrollVertically returns false, so the two-column grid does not scroll on
                    // its own and the outer list does the scrolling.
                    GridLayoutManager manager = new GridLayoutManager(context, 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    holder.mStorageItemRecyclerView.setLayoutManager(manager);
                    Log.d("bao", "mRecommendListData.get(position).getCate_goods_info().get(0).getGoods_info()" + categories.get(position).getCate_goods_info().get(0).getGoods_info().size());
                    final StorageItemListAdapter storageItemListAdapter = new StorageItemListAdapter(context, categories.get(position), categories.get(position).getCate_goods_info().get(0).getGoods_info(), categories.get(position).getCate_shop_id());

                    holder.mStorageItemRecyclerView.setAdapter(storageItemListAdapter);

                    // onAddCartListener is read when the event fires, so a listener set after
                    // binding still gets it, and with none set the event is dropped.
                    storageItemListAdapter.setOnAddCartListener(new StorageItemListAdapter.OnAddCartListener() {
                        @Override
                        public void onAddCart() {
                            if (onAddCartListener != null) {
                                onAddCartListener.onAddCart();
                            }
                        }
                    });
                } else if (categories.get(position).getCate_shop_id().equals("2")) {//火爆热销
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                    holder.mStorageItemRecyclerView.setLayoutManager(manager);


                    BurstingAdapter burstingAdapter = new BurstingAdapter(context, categories.get(position), categories.get(position).getCate_goods_info().get(0).getGoods_info(), categories.get(position).getCate_shop_id());
                    holder.mStorageItemRecyclerView.setAdapter(burstingAdapter);
                }

            }
        } else {
            holder.rlStorageHeader.setVisibility(View.GONE);
            holder.mStorageItemRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One row per category, so categories must not be null.
        return categories.size();
    }

    public interface OnAddCartListener {
        void onAddCart();
    }

    public void setOnAddCartListener(OnAddCartListener addCartListener) {
        onAddCartListener = addCartListener;
    }

    private class CateHeaderClickListener extends SafeClickListener {
        private int position;
        private CateGoodsGroup category;

        public CateHeaderClickListener(int position, CateGoodsGroup category) {
            this.position = position;
            this.category = category;
        }

        @Override
        public void onSafeClick(View v) {
            // The name is read from the adapter's current list at the stored position, while the
            // activity is started with the category captured at bind time. A PurchaseRequest is
            // built only for the two named categories and is not kept; other names go straight to
            // starting the activity.
            if (categories.get(position).getCate_name().equals("精品爆款")) {
                new PurchaseRequest(context, 1, "8", "查看更多", "精品爆款-查看更多",
                        "5", "", "", "");
            } else if (categories.get(position).getCate_name().equals("库存推荐")) {
                new PurchaseRequest(context, 1, "9", "查看更多", "库存推荐-查看更多",
                        "5", "", "", "");
            }

            // is_first_request is always true for a launch from a row header.
            context.startActivity(new Intent(context, SearchResultSpecialActivity.class)
                    .putExtra("cate_shop_id", category.getCate_shop_id())
                    .putExtra("is_first_request", true));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlStorageHeader)
        RelativeLayout rlStorageHeader;
        @BindView(R.id.ivColumnIcon)
        ImageView ivColumnIcon;
        @BindView(R.id.tvMoreActivities)
        TextView tvMoreActivities;
        @BindView(R.id.tvCateTitle)
        TextView tvCateTitle;
        @BindView(R.id.tvColumnHint)
        TextView tvColumnHint;
        @BindView(R.id.rvStorageItemRecommend)
        RecyclerView mStorageItemRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // StorageGridAdapter$ViewHolder_ViewBinding; the Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
