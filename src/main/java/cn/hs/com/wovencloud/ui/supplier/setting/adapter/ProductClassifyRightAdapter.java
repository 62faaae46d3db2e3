/*
 * Renders the leaf categories of one subcategory as icon-and-name tiles in a category picker, with
 * each icon loaded from an asset image named after the leaf's serial number. Tapping a tile packs
 * the leaf's name, serial number and label id into a ProductCategory. The adapter then returns it
 * as RESULT_OK through the current activity and finishes that activity, so the hosting screen is
 * expected to have been opened for a result.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.model.CategoryNode;
import cn.hs.com.wovencloud.util.ImageUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class ProductClassifyRightAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    /**
     * Held by reference, and getItemCount reads its size on every call, so changes to the caller's
     * list show up after a notify.
     */
    List<CategoryNode.SubCategory.LeafCategory> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ProductClassifyRightAdapter(LayoutHelper helper, List<CategoryNode.SubCategory.LeafCategory> items) {
        this.layoutHelper = helper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_right_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        // The asset file name is the serial number plus ".png"; for example, serial "0101" loads
        // "0101.png" from the app's assets.
        Bitmap bitmap = ImageUtils.loadAssetBitmap(Core.getInstance().getContext(), items.get(position).getSerial_no() + ".png");
        holder.iconView.setBackground(new BitmapDrawable(bitmap));
        holder.nameView.setText(items.get(position).getCate_sys_name_alias());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler re-reads items at the captured position, so it uses whatever
                // entry sits there when the tap happens.
                ProductCategory category = new ProductCategory();
                category.setName(items.get(position).getCate_sys_name_alias());
                category.setSerial_no(items.get(position).getSerial_no());
                // The category id is filled from the leaf's label_sys_id.
                category.setId(items.get(position).getLabel_sys_id());
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The caller reads the chosen category from the result Intent under
                // ParamKeys.PRODUCT_CATEGORY, and putSerializable requires ProductCategory to be
                // Serializable.
                b.putSerializable(ParamKeys.PRODUCT_CATEGORY, category);
                intent.putExtras(b);
                // setResult must run before finish so the result is delivered to the activity that
                // asked for it.
                Core.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                Core.getInstance().getCurrentActivity().finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.sortItemLL);
            iconView = (ImageView) itemView.findViewById(R.id.sortIV);
            nameView = (TextView) itemView.findViewById(R.id.sortTV);
        }
    }
}
