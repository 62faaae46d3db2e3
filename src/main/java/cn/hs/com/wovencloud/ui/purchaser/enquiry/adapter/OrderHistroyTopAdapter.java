/*
 * Shows a single summary card for one seller: total order count, unfinished count, logo and name.
 * The contact button builds InquiryParams from the seller id and user id and hands them to
 * IMHelper.initFromOrder. The two role branches differ only in the type value, "1" for an exact
 * purchaser-role match and "2" otherwise. When the seller info is null, the adapter reports no
 * rows, so the card is not bound at all.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderHistoryModel;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

public class OrderHistroyTopAdapter extends DelegateAdapter.Adapter<OrderHistroyTopAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private String role;
    private OrderHistoryModel.SellerOrderInfo info;

    public OrderHistroyTopAdapter(Context context, LayoutHelper layoutHelper, OrderHistoryModel.SellerOrderInfo info, String role) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.role = role;
        this.info = info;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_histroy_top_item, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.numberText.setText("共计订单" + info.getOrder_count() + "单");
        // Unfinished is total minus finished; for example, 10 orders with 7 finished shows 3.
        holder.unfinishedText.setText("未完成订单:" + (info.getOrder_count() - info.getFinished_count()) + "单");
        ImageLoader.getInstance().loadLogo(context, holder.logoImage, info.getSeller_logo_url());
        holder.nameText.setText(info.getSeller_name());

        // The listener reads role and info when it is tapped, not when it is bound, so it always
        // uses the adapter's current fields.
        holder.contactText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Exact equality against the purchaser role decides the type; any other role
                // string, including one that merely contains it, sends "2".
                if (role.equals(ApiManager.getInstance().getPurchaserRole())) {
                    //采购商
                    InquiryParams params = new InquiryParams();
                    params.setCustomer_id(info.getSeller_id());
                    params.setCustomer_user_id(info.getUser_id());
                    params.setType("1");
                    IMHelper.getInstance().initFromOrder(params);
                } else {
                    //供应商
                    InquiryParams params = new InquiryParams();
                    params.setCustomer_id(info.getSeller_id());
                    params.setCustomer_user_id(info.getUser_id());
                    params.setType("2");
                    IMHelper.getInstance().initFromOrder(params);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null info yields zero rows, which keeps onBindViewHolder from dereferencing it.
        return info == null ? 0 : 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numberText;
        private TextView timeText;
        private TextView unfinishedText;
        private ImageView logoImage;
        private TextView nameText;
        private TextView contactText;

        public ViewHolder(View view) {
            super(view);
            numberText = (TextView) view.findViewById(R.id.orderHistoryNumberTV);
            timeText = (TextView) view.findViewById(R.id.orderHistoryTimeTV);
            unfinishedText = (TextView) view.findViewById(R.id.orderHistoryUnfinishedTV);
            logoImage = (ImageView) view.findViewById(R.id.orderLogoIV);
            nameText = (TextView) view.findViewById(R.id.orderHistoryNameTV);
            contactText = (TextView) view.findViewById(R.id.orderHistoryContactTV);
        }
    }
}
