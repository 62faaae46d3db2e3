/*
 * Renders a single header row for an order group: a logo, the seller name, a contact control and a
 * history control. Tapping contact only writes a log entry. Tapping history serializes the whole
 * order group into a Bundle under ORDER_INFO and opens OrderHistoryActivity from the current
 * activity tracked by Core. The row count is fixed at 1, so the group passed to the constructor
 * must be non-null when bound.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.OrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

/**
 * 类的介绍：未完成页面头部适配器
 */
public class OrderMyUnfinishedHeadAdapter extends DelegateAdapter.Adapter {

    private Context context;
    private OrderListResponse.OrderGroup order;
    private LayoutHelper layoutHelper;

    public OrderMyUnfinishedHeadAdapter(Context context, LayoutHelper layoutHelper, OrderListResponse.OrderGroup order) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.order = order;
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

    public ViewHolder createHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_unfinished_head_item, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 显示信息
     */
    public void bindHolder(ViewHolder holder, int i) {
        // The logo comes from the user's logo URL, while the name shown is the seller's.
        ImageLoader.getInstance().loadLogo(context, holder.userIcon, order.getUser_logo_url());
        holder.username.setText(order.getSeller_name());
        holder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.log("联系对方");
            }
        });
        holder.historyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built with the Context that Core.getInstance() returns, but it is
                // started from the current activity.
                Intent intent = new Intent(Core.getInstance(), OrderHistoryActivity.class);
                Bundle bundle = new Bundle();
                // The group and everything it holds travel as one serialized extra, read back
                // under the same ORDER_INFO key.
                bundle.putSerializable(ParamKeys.ORDER_INFO, order);
                intent.putExtras(bundle);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView userIcon;
        private TextView username;
        private TextView contactLayout;
        private TextView historyText;

        public ViewHolder(View itemView) {
            super(itemView);

            userIcon = (ImageView) itemView.findViewById(R.id.orderMyUnfinishedUserIconIV);
            username = (TextView) itemView.findViewById(R.id.orderMyUnfinishedUsernameTV);
            contactLayout = (TextView) itemView.findViewById(R.id.orderMyUnfinishedHistoryContactLL);
            historyText = (TextView) itemView.findViewById(R.id.orderMyUnfinishedHistoryTV);
        }

    }

}
