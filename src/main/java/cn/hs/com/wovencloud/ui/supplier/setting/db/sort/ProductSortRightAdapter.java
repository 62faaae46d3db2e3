/*
 * Grid adapter for one section of the right pane. Each cell shows an image loaded from app assets
 * by the category's serial_no plus ".png", along with the category name. What a tap does depends
 * on actionType. "1" opens PreciseQueryActivity with the label_sys_id and request code 999. "2"
 * returns the label_sys_id as the current activity's result and finishes that activity. Any other
 * value sets no click handler.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.PreciseQueryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;
import cn.hs.com.wovencloud.util.ImageUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class ProductSortRightAdapter extends DelegateAdapter.Adapter {

    /**
     * 提供单个类型布局的对象
     */
    private LayoutHelper layoutHelper;


    /**
     * 数据源集合
     */
    List<LabelInfo> categories;
    private boolean fromSearch;
    /**
     * Sort type extra from the activity; it is compared with equals on every bind, so it must be
     * non-null.
     */
    private String actionType;


    public ProductSortRightAdapter(LayoutHelper layoutHelper, List<LabelInfo> categories,
                                   boolean fromSearch, String actionType) {
        this.layoutHelper = layoutHelper;
        this.categories = categories;
        this.fromSearch = fromSearch;
        this.actionType = actionType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    /**
     * 布局成员View
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView imageView;
        private LinearLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.sortItemLL);
            imageView = itemView.findViewById(R.id.sortIV);
            textView = itemView.findViewById(R.id.sortTV);
        }
    }

    public ViewHolder createItem(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_sort_right_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Example: a category with serial_no 16909056 loads the asset named 16909056.png.
        Bitmap btm = ImageUtils.loadAssetBitmap(Core.getInstance().getAppContext(),categories.get(position).getSerial_no() + ".png");
        Drawable d = new BitmapDrawable(btm);

        // The image is set as the view's background, not as its image content.
        holder.imageView.setBackground(d);
        holder.textView.setText(categories.get(position).cate_sys_name_alias);
        Log.i( "onBindViewHolder","onBindViewHolder: "+ actionType);
        // Only "1" and "2" get a tap handler; cells for any other action type are not clickable
        // through this code.
        if(actionType.equals("1")){
            holder.itemLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Intent i = new Intent(Core.getInstance().getCurrentActivity(), PreciseQueryActivity.class);
                    // Started from Core's current activity with code 999. When that activity is
                    // ProductSortActivity, its onActivityResult forwards the search extras and
                    // closes it.
                    Core.getInstance().getCurrentActivity().startActivityForResult( i.putExtra("label_child_sys_id",""+categories.get(position).getLabel_sys_id()), 999);
                }
            });
        }else if(actionType.equals("2")){
            holder.itemLayout.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Intent mIntent = new Intent();
                    // The id is sent as a decimal string; for example, 42 becomes "42".
                    mIntent.putExtra(ParamKeys.RESULT_LABEL_SYS_ID, ""+categories.get(position).getLabel_sys_id());
                    // 设置结果，并进行传送
                    Core.getInstance().getCurrentActivity().setResult(Core.getInstance().getCurrentActivity().RESULT_OK, mIntent);
                    // Finishing the current activity delivers the id to whoever started it for a
                    // result.
                    Core.getInstance().getCurrentActivity().finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItem(parent, viewType);
    }
}
