/*
 * Lists products in a vlayout section so the user can pick some of them. The selection is kept in
 * two forms that stay in step: each item's is_selected flag and the selectedPositions list of row
 * indexes. loadProducts fills the list; it can place a fixed initialProducts list first and drop
 * incoming items that share a goods id with it. Tapping a row's checkbox either toggles that row's
 * selection or, for items whose publish state is -1 or 2, opens ProductEditActivity for result.
 * selectPositions later marks rows as selected in bulk and redraws them, and callers read the
 * outcome through getSelectedCount and getSelectedProducts.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductEditActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishAddProductAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Rows actually shown. The constructor creates this list empty, and afterwards it is only
     * cleared or appended to, so it is never null.
     */
    private List<ProductListResponse.ProductItem> products;
    /**
     * May be null. When present, its items are shown first after a non-empty refresh, and incoming
     * items with the same goods id are skipped.
     */
    private List<ProductListResponse.ProductItem> initialProducts;
    private View.OnClickListener clickListener;
    /**
     * Row indexes of selected items. This is the same list object handed to loadProducts or
     * selectPositions, so edits made by bindItem and by the click handler also show up in the
     * caller's list.
     */
    private List<Integer> selectedPositions;
    /**
     * Row of the last checkbox tap. It is set before the branch on publish state, so it holds the
     * row even when the tap opened the editor.
     */
    private Integer clickedPosition;

    private boolean preselected = false; // 绑定时按选中位置恢复选中状态

    public PublishAddProductAdapter(
            Context context,
            LayoutHelper layoutHelper,
            List<ProductListResponse.ProductItem> initialProducts) {
        products = new ArrayList<>();

        this.context = context;
        this.layoutHelper = layoutHelper;

        this.initialProducts = initialProducts;
    }

    public Integer getClickedPosition() {
        return clickedPosition;
    }

    public void setClickedPosition(Integer position) {
        this.clickedPosition = position;
    }

    public void setOnClick(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 获取选择商品数量
     */
    public int getSelectedCount() {
        // Counts by the is_selected flag rather than by selectedPositions.size(). For example,
        // flags 1, 0, 1 give a count of 2.
        int count = 0;

        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getIs_selected() == 1) {
                count++;
            }
        }

        return count;
    }

    /**
     * 获取选择商品列表
     */
    public List<ProductListResponse.ProductItem> getSelectedProducts() {
        // Returns the adapter's own item objects in row order, so changing one of them also
        // changes the row it belongs to.
        List<ProductListResponse.ProductItem> list = new ArrayList<>();

        for (int i = 0; i < products.size(); i++) {
            if (products.get(i).getIs_selected() == 1) {
                list.add(products.get(i));
            }
        }

        return list;
    }

    /**
     * 加载商品
     */
    public void loadProducts(List<ProductListResponse.ProductItem> moreItems, int loadType, List<Integer> selectedList) {
        // On refresh the list is rebuilt, and initialProducts is put back first only when the new
        // page is non-empty. With initial [A], a refresh with [B, C] gives [A, B, C], while a
        // refresh with [] gives []. Any other loadType appends without clearing.
        if (loadType == LoadType.REFRESH) {
            products.clear();

            if (null != initialProducts) {
                if (moreItems.size() > 0)
                    products.addAll(initialProducts);
            }
        }

        if (null == initialProducts) {
            products.addAll(moreItems);
        } else {
            // 去掉初始列表中已有的商品
            for (int i = 0; i < initialProducts.size(); i++) {
                for (int j = 0; j < moreItems.size(); j++) {
                    if (initialProducts.get(i).getGoods_id().equals(moreItems.get(j).getGoods_id())) {
                        // This removes entries from the caller's moreItems list itself. With
                        // initial [A], a load with [A, D] leaves moreItems as [D], and only D is
                        // appended.
                        moreItems.remove(j);
                    }
                }
            }

            products.addAll(moreItems);
        }

        // Replaces the selection list by reference without touching any item flags. The flags only
        // catch up when bindItem runs with preselected set.
        this.selectedPositions = selectedList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_add_product_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    public void bindItem(final ViewHolder holder, final int position){
        // Items are read by position directly; getItemCount keeps position below products.size().
        ImageLoader.getInstance().loadImage(context, holder.productImage, products.get(position).getImage_url());

        holder.titleText.setText(products.get(position).getGoods_name());
        holder.numberText.setText("货号:" + products.get(position).getGoods_no());
        holder.timeText.setText(products.get(position).getCreate_time());

        // On each bind, every stored index is flagged again, not just this row's. Because of that,
        // every index in selectedPositions must be a valid row.
        if (preselected) {
            if (null != selectedPositions && selectedPositions.size() > 0) {
                for (int index : selectedPositions) {
                    // 设为已选择
                    products.get(index).setIs_selected(1);
                }
            }
        }

        // 是否已选择
        final Integer boxedPosition = position;

        // boxedPosition is an Integer so that remove deletes the value rather than the element at
        // that index. With [5, 2] and position 2, remove(Integer) gives [5], whereas remove(int 2)
        // would point past the end. The contains check keeps the same index from being added
        // twice.
        if (products.get(position).getIs_selected() == 1) {
            if (!selectedPositions.contains(boxedPosition))
                selectedPositions.add(boxedPosition);
        } else {
            selectedPositions.remove(boxedPosition);
        }

        // The icon is drawn from the flag, which the steps above have already matched against
        // selectedPositions.
        holder.selectIcon.setImageResource(
                products.get(position).getIs_selected() == 1
                        ? R.drawable.icon_checkbox_checked
                        : R.drawable.icon_checkbox_default);

        // 选择商品和编辑商品
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedPosition = boxedPosition;

                // The list is toggled before the publish-state check. On the editor branch, this
                // row's index is therefore added or dropped while its is_selected flag stays
                // unchanged, and the list sent to the editor already reflects that toggle.
                if (products.get(position).getIs_selected() == 1) {
                    selectedPositions.remove(boxedPosition);
                } else {
                    selectedPositions.add(boxedPosition);
                }

                // 发布状态为 -1 或 2 的商品进入编辑页面
                if (products.get(position).getIs_publish() == -1
                        || products.get(position).getIs_publish() == 2) {
                    // Starts the editor from Core's current activity with request code 1104, so
                    // the result goes to that activity's onActivityResult, not to this adapter.
                    Intent editIntent = new Intent(Core.getInstance().getCurrentActivity(), ProductEditActivity.class);
                    editIntent.putExtra(ParamKeys.GOODS_ID, products.get(position).getGoods_id());
                    // The position list is attached only when it is non-empty; the row position is
                    // sent in both cases.
                    if (null != selectedPositions && selectedPositions.size() > 0) {
                        Log.e("onBindViewHolder: ", AppContextHolder.toJson(selectedPositions));
                        editIntent.putExtra("position_list", (Serializable) selectedPositions);
                        editIntent.putExtra(ParamKeys.POSITION, position);
                    } else {
                        editIntent.putExtra(ParamKeys.POSITION, position);
                    }
                    editIntent.putExtras(new Bundle());
                    Core.getInstance().getCurrentActivity().startActivityForResult(editIntent, 1104);
                } else {
                    // 切换选择标识
                    products.get(position).setIs_selected(products.get(position).getIs_selected() == 1 ? 0 : 1);

                    // Only this holder's icon is redrawn; no notify call happens on this path.
                    holder.selectIcon.setImageResource(
                            products.get(position).getIs_selected() == 1
                                    ? R.drawable.icon_checkbox_checked
                                    : R.drawable.icon_checkbox_default);

                    // The listener receives the tapped checkbox view here, but selectPositions
                    // calls it with null, so it has to handle both.
                    if (null != clickListener)
                        clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * 设置选中位置
     *
     * @param selectedPositions 选中位置列表
     */
    public void selectPositions(List<Integer> selectedPositions) {
        // preselected is never reset, so from this point on every bind re-applies the whole
        // position list.
        this.preselected = true;

        // Clears the old list before replacing it, unless it is the list passed in, which the
        // caller also passed to loadProducts; clearing that would drop the positions to select.
        if (this.selectedPositions != selectedPositions)
            this.selectedPositions.clear();
        this.selectedPositions = selectedPositions;

        // Setting is_publish to 0 takes these rows out of the -1/2 editor branch, so later taps on
        // them toggle the selection directly. Each index must be below products.size().
        for (int index : selectedPositions) {
            // 发布状态设为 0
            products.get(index).setIs_publish(0);
            // 选中状态设为 1
            products.get(index).setIs_selected(1);
        }

        // Runs before the redraw and passes a null view, so the listener cannot rely on its
        // argument.
        if (null != clickListener)
            clickListener.onClick(null);

        // Rebinds all rows; with preselected set, this brings the flags, the position list and the
        // icons back into agreement.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView titleText;
        private TextView numberText;
        private TextView timeText;
        private ImageView selectIcon;
        private LinearLayout itemLayout;

        public ViewHolder(View view) {
            super(view);

            productImage = (ImageView) view.findViewById(R.id.addProductIV);
            titleText = (TextView) view.findViewById(R.id.addProductTitleTV);
            numberText = (TextView) view.findViewById(R.id.addProductNumberTV);
            timeText = (TextView) view.findViewById(R.id.addProductTimeTV);
            selectIcon = (ImageView) view.findViewById(R.id.addProductSelectIV);
            itemLayout = (LinearLayout) view.findViewById(R.id.itemLL);
        }
    }
}
