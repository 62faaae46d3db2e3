/*
 * Shows one row per completed-order summary (logo, seller name and finished count) as a vlayout
 * DelegateAdapter section, laid out by the LayoutHelper the caller supplies. Rows are inflated in
 * createHolder and filled in bindHolder. Tapping a row writes that row's seller and user ids into
 * the Intent passed to the constructor and starts it from the current activity that Core tracks.
 * Every row shares that one Intent object, so each tap overwrites the extras left by the previous
 * tap before launching.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderMyFinishItem;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

/**
 * 类的介绍：我的完成第一级列表适配器
 */
public class OrderMyFinishAdapter extends DelegateAdapter.Adapter {

    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how this section is
     * arranged.
     */
    private LayoutHelper layoutHelper;
    private List<OrderMyFinishItem> orders;
    /**
     * The target of every row click; extras are put on this single instance, not on a per-row
     * copy.
     */
    private Intent intent;
    private Context context;

    public OrderMyFinishAdapter(Context context, LayoutHelper layoutHelper, List<OrderMyFinishItem> orders, Intent intent) {
        this.layoutHelper = layoutHelper;
        this.orders = orders;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((ViewHolder) viewHolder, i);
    }

    /**
     * The view type is ignored because every row uses the same layout; inflating with attachToRoot
     * false leaves attaching the view to RecyclerView.
     */
    public ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_finish_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * position is captured final so the click listener reads the row it was bound for; each rebind
     * replaces the listener with one for the new position.
     */
    public void bindHolder(ViewHolder holder, final int position) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra(ParamKeys.SELLER_ID, orders.get(position).getSeller_id())
                        .putExtra(ParamKeys.USER_ID, orders.get(position).getUser_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        // Prefers the seller logo and falls back to the user logo only when the seller URL is null
        // or empty.
        if (TextUtils.isEmpty(orders.get(position).getSeller_logo_url())) {
            ImageLoader.getInstance().loadLogo(context, holder.userIcon, orders.get(position).getUser_logo_url());
        } else {
            ImageLoader.getInstance().loadLogo(context, holder.userIcon, orders.get(position).getSeller_logo_url());
        }

        holder.finishedCount.setText(orders.get(position).getFinished_count());
        holder.username.setText(orders.get(position).getSeller_name());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return orders == null ? 0 : orders.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout itemLayout;
        private ImageView userIcon;
        private TextView username;
        private TextView finishedCount;

        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.orderMyFinishLL);
            userIcon = (ImageView) itemView.findViewById(R.id.orderMyFinishUserIconIV);
            username = (TextView) itemView.findViewById(R.id.orderMyFinishUsernameIV);
            finishedCount = (TextView) itemView.findViewById(R.id.orderMyFinishNumberIV);
        }

    }

}
