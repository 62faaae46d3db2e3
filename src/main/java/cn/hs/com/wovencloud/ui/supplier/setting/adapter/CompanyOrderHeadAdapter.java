/*
 * Renders the single header row of a company order inside a vlayout DelegateAdapter list: buyer
 * logo, order number, creation time, buyer name, a rush marker and a delivery status label. The
 * order object and layout helper are fixed at construction and nothing here replaces them. The
 * status text comes from OrderStatusUtils, which takes the order status and an overdue flag
 * derived from is_overdue.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.model.order.CompanyOrder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class CompanyOrderHeadAdapter extends DelegateAdapter.Adapter<CompanyOrderHeadAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private CompanyOrder order;

    public CompanyOrderHeadAdapter(Context context, LayoutHelper layoutHelper, CompanyOrder order) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.order = order;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_order_head_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binds from the one order only; the position is ignored because the section always holds
        // one row.
        ImageLoader.getInstance().loadImage(context, holder.logoView, order.getUser_logo_url());
        holder.numberView.setText("订单编号:" + order.getOrder_no());
        holder.timeView.setText(order.getCreate_time());
        holder.usernameView.setText(order.getUser_name());

        // 状态文字，第二个参数表示是否逾期
        String statusText = OrderStatusUtils.deliveryStatusText(order.getOstatus(),
                !TextUtils.isEmpty(order.getIs_overdue()) && order.getIs_overdue().equals("1"));

        // Order type "2" marks a rush order and shows its icon; the else branch hides the icon
        // again, so a reused holder never keeps it.
        if ("2".equals(order.getOrder_type())) {
            holder.rushIcon.setVisibility(View.VISIBLE);
        } else {
            holder.rushIcon.setVisibility(View.GONE);
        }

        holder.stateView.setText(statusText + "(" + order.getIs_pay_text() + ")");
        // The overdue flag here is true only when is_overdue is non-empty and equals "1". This is
        // the same test used for statusText, written with negations.
        holder.stateView.setText(OrderStatusUtils.deliveryStatusText(order.getOstatus(),
                !(TextUtils.isEmpty(order.getIs_overdue()) || !order.getIs_overdue().equals("1"))));
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the order holds.
        return 1;
    }

    /**
     * Keeps the header's views, found once per inflated company_order_head_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView usernameView;
        private TextView stateView;
        private TextView numberView;
        private TextView timeView;
        private ImageView rushIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.companyOrderIV);
            usernameView = (TextView) itemView.findViewById(R.id.companyOrderUsernameTV);
            stateView = (TextView) itemView.findViewById(R.id.companyOrderStateTV);
            numberView = (TextView) itemView.findViewById(R.id.companyOrderNumberTV);
            timeView = (TextView) itemView.findViewById(R.id.companyOrderTimeTV);
            rushIcon = (ImageView) itemView.findViewById(R.id.ivRush);
        }
    }
}
