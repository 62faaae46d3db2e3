/*
 * Shows a row of category shortcuts, each with an icon and a name, and turns taps into navigation.
 * The constructor resolves four drawable ids by reflection. bindItem pairs the icon at a position
 * with the name at the same position. CategoryClickListener uses that position to build a
 * PurchaseRequest and then open the supply, business circle, sales index or quality factory
 * screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.QualityFactoryActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.SupplyActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryItemListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> names;
    /**
     * Holds one drawable id per position and is filled once in the constructor; -1 marks a name
     * that could not be resolved.
     */
    private ArrayList<Integer> iconIds = new ArrayList<Integer>();
    private ArrayList<HashMap<String, Long>> extras = new ArrayList<HashMap<String, Long>>();

    public CategoryItemListAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
        iconIds.clear();
        // The loop from 9 to 12 loads exactly four ids, icon_category_9 through icon_category_12,
        // so position 0 shows icon_category_9.
        for (int i = 9; i < 13; i++) {
            iconIds.add(getIconId("icon_category_" + i, R.drawable.class));
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_category_child_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    public void bindItem(ViewHolder holder, int position) {
        // The icon is looked up with the same position as the name, so names must hold no more
        // than four entries; a fifth row would read past the end of iconIds.
        holder.mIvCategoryIcon.setBackground(context.getResources().getDrawable(iconIds.get
                (position)));
        holder.mTvCategoryName.setText(names.get(position));
        bindClick(holder, position);
    }

    /**
     * 设置监听
     * 供应信息(0)、商机(1)、销售指数(2)、优质工厂(3)
     *
     * @param holder
     * @param position
     */
    private void bindClick(ViewHolder holder, int position) {
        holder.mCategoryItem.setOnClickListener(new CategoryClickListener(position));
    }

    /**
     * 通过图片名称获取图片资源ID
     *
     * @param key      名称
     * @param resource 路径
     * @return
     */
    private Integer getIconId(String key, Class<?> resource) {
        // Stays -1 if the field is missing or unreadable; the exception is only printed.
        Integer id = -1;
        try {
            Field field = resource.getDeclaredField(key);
            // The fields of R.drawable are static, so the object passed to getInt is ignored and
            // the result is the resource id.
            id = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    @Override
    public int getItemCount() {
        // A null names list yields zero rows.
        return names == null ? 0 : names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(((CategoryItemListAdapter.ViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout mCategoryItem;
        @BindView(R.id.iv_item)
        ImageView mIvCategoryIcon;
        @BindView(R.id.tv_item)
        TextView mTvCategoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private class CategoryClickListener extends SafeClickListener {

        /**
         * The row index captured at bind time; it selects the branch in onSafeClick.
         */
        private int position;

        public CategoryClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onSafeClick(View v) {
            // Positions above 3 fall through to default and do nothing.
            switch (position) {
                case 0:// 供应信息
                    new PurchaseRequest(context, 1, "10", "供应信息", "供应信息", "1", "", "", "");
                    context.startActivity(new Intent(context, SupplyActivity.class));
                    break;
                case 1:// 商机
                    // The stored circle name is used as both the name and the title of the
                    // request.
                    String circleName = PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_NAME);
                    new PurchaseRequest(context, 1, "6", circleName, circleName, "2", "", "", "");
                    // The circle screen opens only when a circle id is stored. It is started for a
                    // result with request code 129, which requires the context to be an Activity.
                    if (!TextUtils.isEmpty(PreferenceHelper.getInstance(context).getString(ParamKeys.CIRCLE_ID))) {
                        // 跳转到行业圈
                        ((Activity) context).startActivityForResult(
                                new Intent(context, BusinessCircleActivity.class)
                                        .putExtra("is_subscription_message", false), 129);
                    } else {
                        ToastUtils2.showToast("暂无可用的圈子");
                    }
                    break;
                case 2:// 销售指数
                    new PurchaseRequest(context, 1, "7", "销售指数TOP10", "销售指数TOP10", "3", "", "", "");
                    context.startActivity(new Intent(context, WebCommonActivity.class).putExtra(
                            "webType", 0));
                    break;
                case 3:// 优质工厂
                    new PurchaseRequest(context, 1, "24", "优质工厂", "优质工厂", "4", "", "", "");
                    context.startActivity(new Intent(context, QualityFactoryActivity.class));
                    break;
                default:
                    break;
            }
        }
    }
}
