/*
 * Lists completed orders as a vlayout DelegateAdapter section, one row each with order number,
 * order time, completion time, goods count and amount. Data arrives after construction through
 * setOrderData, which stores the list, the Intent to launch and the seller info; until then
 * getItemCount reports zero. A tap fills that shared Intent with the row's order and user ids and
 * a seller id, then starts it from the current activity. The seller id comes either from stored
 * preferences or from the seller info, depending on whether the current activity carries a
 * SELLER_FLAG extra.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model.FinishOrderResult;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;

import java.util.List;

/**
 * 类的介绍：我的完成详情列表适配器
 */
public class OrderMyFinishDetailsAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private List<FinishOrderResult.Order> orderList;
    private Intent intent;
    /**
     * Read only in the click handler, for the seller id used when the current activity carries a
     * SELLER_FLAG extra.
     */
    private FinishOrderResult sellerInfo;

    public OrderMyFinishDetailsAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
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
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_my_finish_details_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        // Concatenating with "" makes this a String, so setText shows the value as text.
        holder.orderNumber.setText(orderList.get(position).getOrder_no() + "");
        holder.orderTime.setText("下单时间 : " + orderList.get(position).getCreate_time());
        holder.finishTime.setText("完成时间 : " + orderList.get(position).getComplete_time());
        holder.finishCount.setText(orderList.get(position).getGoods_number());
        holder.finishSum.setText(orderList.get(position).getAmount());

        holder.itemClickLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                intent.putExtra(ParamKeys.ORDER_ID, orderList.get(position).getOrder_id());
                intent.putExtra(ParamKeys.USER_ID, orderList.get(position).getUser_id());
                // Read on every tap, so sellerInfo and its seller info must be set by the time a
                // row is clicked.
                String sellerIndentityId = sellerInfo.getSeller_info().getSeller_id();
                String sellerId = Core.getInstance().getCurrentActivity().getIntent().getStringExtra(ParamKeys.SELLER_FLAG);
                // With no SELLER_FLAG extra (null or empty), the id comes from preferences under
                // SELLER_ID. Otherwise the flag's own value is discarded and the id from
                // sellerInfo is used. Example: flag "1" sends sellerInfo's seller id, and a
                // missing flag sends the stored id.
                if (TextUtils.isEmpty(sellerId)) {
                    sellerId = PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.SELLER_ID);
                } else {
                    sellerId = sellerIndentityId;
                }
                // The same Intent serves every row, so each tap overwrites the order, user and
                // seller extras of the previous one.
                intent.putExtra(ParamKeys.SELLER_ID, sellerId);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, which covers the time before setOrderData is called.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * 设置显示数据
     *
     * @param orderList  总列表
     * @param sellerInfo 卖家信息
     */
    public void setOrderData(List<FinishOrderResult.Order> orderList, Intent intent, FinishOrderResult sellerInfo) {
        // Nothing here notifies the adapter, so callers refresh the list after setting data. The
        // intent given here is the one every row click fills and starts.
        this.orderList = orderList;
        this.intent = intent;
        this.sellerInfo = sellerInfo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderNumber;
        private TextView orderTime;
        private TextView finishTime;
        private TextView finishCount;
        private TextView finishSum;
        private LinearLayout itemClickLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            orderNumber = (TextView) itemView.findViewById(R.id.finishOrderNumberTV);
            orderTime = (TextView) itemView.findViewById(R.id.finishOrderTimeTV);
            finishTime = (TextView) itemView.findViewById(R.id.finishTimeTV);
            finishCount = (TextView) itemView.findViewById(R.id.finishCountTV);
            finishSum = (TextView) itemView.findViewById(R.id.finishSumTV);
            itemClickLayout = (LinearLayout) itemView.findViewById(R.id.itemClickLL);
        }

    }

}
