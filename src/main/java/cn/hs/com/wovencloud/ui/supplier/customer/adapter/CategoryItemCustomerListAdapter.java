/*
 * Shows a grid of category entries, each an icon over a title, and starts a different screen or
 * action when one is tapped. The constructor resolves four drawable ids by name. onBindViewHolder
 * pairs the icon and title at the same position and attaches a click listener that remembers that
 * position. On click, the listener first creates a PurchaseRequest with fixed arguments for that
 * entry, then opens the matching activity or shows a toast.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.app.Activity;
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
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.web.WebCommonActivity;
import cn.hs.com.wovencloud.ui.supplier.enquiry.activity.CustomerSupplyActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryItemCustomerListAdapter extends RecyclerView.Adapter<CategoryItemCustomerListAdapter.ViewHolder> {
    private List<String> titles;
    /**
     * Holds four ids indexed by adapter position, so titles is expected to have at most four
     * entries.
     */
    private ArrayList<Integer> iconIds = new ArrayList<>();
    private ArrayList<HashMap<String, Long>> dataList = new ArrayList<HashMap<String, Long>>();
    private Context context;

    public CategoryItemCustomerListAdapter(Context context, List<String> titles) {
        this.context = context;
        this.titles = titles;
        this.iconIds.clear();

        // i runs from 1 to 4, giving the names customer_1 through customer_4 in index order 0 to
        // 3.
        for (int i = 1; i < 5; i++) {
            this.iconIds.add(getResourceId("customer_" + i, R.drawable.class));
        }
    }

    @Override
    public int getItemCount() {
        // A null titles list yields an empty grid rather than an error.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.adapter_category_child_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mIvCategoryIcon.setBackground(context.getResources().getDrawable(iconIds.get(position)));
        holder.mTvCategoryName.setText(titles.get(position));

        // A new listener is set on every bind, so a recycled row always acts on the position it
        // was last bound to.
        setItemClickListener(holder, position);
    }

    private class CategoryItemClickListener extends SafeClickListener {
        private int position;

        public CategoryItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onSafeClick(View v) {
            // Positions above 3 match no case, so tapping them does nothing.
            switch (position) {
                case 0:
                    new PurchaseRequest(context, 1, "20", "供应信息", "供应信息", "1", "", "", "");

                    context.startActivity(new Intent(context, CustomerSupplyActivity.class));

                    break;
                case 1:
                    String userName = PreferenceHelper.getInstance(context).getString(ParamKeys.userName);
                    // The user name is read from preferences on each click and passed as both text
                    // arguments. The start below casts context to Activity, so this entry needs
                    // the adapter to be built with an Activity, and its result returns under
                    // request code 129.
                    new PurchaseRequest(context, 2, "18", userName, userName, "1", "", "", "");

                    ((Activity) context).startActivityForResult(new Intent(context, BusinessCircleActivity.class).putExtra("is_subscription_message", false), 129);
                    break;
                case 2:
                    new PurchaseRequest(context, 2, "19", "原料指数趋势", "原料指数趋势", "1", "", "", "");

                    context.startActivity(new Intent(context, WebCommonActivity.class).putExtra("webType", 1));
                    break;
                case 3:
                    new PurchaseRequest(context, 2, "31", "原料市场", "原料市场", "1", "", "", "");

                    ToastUtils2.showToast("原料市场,敬请期待");
                    break;
            }
        }
    }

    private void setItemClickListener(ViewHolder holder, int position) {
        holder.mCategoryItem.setOnClickListener(new CategoryItemClickListener(position));
    }

    private Integer getResourceId(String resName, Class cls) {
        // -1 is returned when no field has this name or reading it fails; the exception is only
        // printed.
        Integer temp = -1;

        try {
            Field field = cls.getDeclaredField(resName);
            // The field is static, so the object passed to getInt plays no part in reading it.
            temp = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout mCategoryItem;
        @BindView(R.id.iv_item)
        ImageView mIvCategoryIcon;
        @BindView(R.id.tv_item)
        TextView mTvCategoryName;

        public ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from view at the moment the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
