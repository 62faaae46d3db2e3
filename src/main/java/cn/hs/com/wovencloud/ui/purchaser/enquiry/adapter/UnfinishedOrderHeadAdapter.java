/*
 * Supplies the one-row header section of the unfinished-order list, showing a seller's logo and
 * name from the EnquiryOrder given at construction. Binding also wires two click targets: the
 * history area opens OrderHistoryActivity for the current user and this seller, and the contact
 * area starts a messaging session about the seller through IMHelper. The seller object is held for
 * the adapter's lifetime and is read at bind time and again inside each click, so it must not be
 * null.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.OrderListResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.OrderHistoryActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

/**
 * 未完成订单头部适配器
 */
public class UnfinishedOrderHeadAdapter extends DelegateAdapter.Adapter {

    private Context context;
    /**
     * Read by every bind and click; there is no setter, so showing another seller needs a new
     * adapter.
     */
    private OrderListResponse.EnquiryOrder sellerInfo;
    private LayoutHelper layoutHelper;

    public UnfinishedOrderHeadAdapter(Context context, LayoutHelper layoutHelper, OrderListResponse.EnquiryOrder sellerInfo) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.sellerInfo = sellerInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    /**
     * Always one row, regardless of the seller data.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unfinished_order_head_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind, so the two listeners are replaced rather than stacked when the row is
     * rebound; position is ignored because there is only one row.
     */
    public void bindItem(ViewHolder holder, int position) {

        // Uses the context given to the constructor for image loading, while the click handlers
        // below use Core's context and current activity instead.
        ImageLoader.getInstance().display(context, holder.logoView, sellerInfo.getSeller_logo_url());

        holder.nameText.setText(sellerInfo.getSeller_name());

        holder.historyLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The intent carries the logged-in user's id and this seller's id under ParamKeys
                // keys, and is started from Core's current activity rather than from the adapter's
                // context.
                Intent historyIntent = new Intent(Core.getInstance().getContext(), OrderHistoryActivity.class);
                historyIntent.putExtra(ParamKeys.USER_ID, ApiManager.getCurrentUserId());
                historyIntent.putExtra(ParamKeys.SELLER_ID, sellerInfo.getSeller_id());
                Core.getInstance().getCurrentActivity().startActivity(historyIntent);
            }
        });

        holder.contactLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The seller id goes in as the customer id, with the customer user id left null;
                // role and type are the fixed values set here.
                InquiryParams params = new InquiryParams();
                params.setRole(0);
                params.setCustomer_id(sellerInfo.getSeller_id());
                params.setCustomer_user_id(null);
                params.setType("1");
                IMHelper.getInstance().initFromOrder(params);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout contactLayout;
        private LinearLayout historyLayout;
        private ImageView logoView;
        private TextView nameText;
        private TextView contactText;
        private TextView historyText;

        public ViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.unfinishedOrderNameTV);
            contactText = itemView.findViewById(R.id.unfinishedOrderContactTV);
            historyText = itemView.findViewById(R.id.unfinishedOrderHistoryTV);
            historyLayout = itemView.findViewById(R.id.unfinishedOrderHistoryLL);
            contactLayout = itemView.findViewById(R.id.unfinishedOrderContactLL);
            logoView = itemView.findViewById(R.id.orderLogoIV);
        }
    }
}
