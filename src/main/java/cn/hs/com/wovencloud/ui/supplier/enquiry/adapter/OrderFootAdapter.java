/*
 * Supplies one vlayout row per goods item of an order, each showing the item's name, item number,
 * picture, amount and quantity. The order-wide subtotal is added only on the last row. Every row
 * also shows the order's status text, and tapping either the row or that text opens
 * SupplyOrderDetailAdjustActivity for the order. Status codes from OrderStatusUtils decide whether
 * the button area is hidden or the status text becomes a bordered, clickable button. guaranteeFlag
 * decides whether the guarantee area shows.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.NewOrderListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class OrderFootAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<NewOrderListResponse.OrderGroup.OrderInfo.GoodsItem> goodsList;
    private NewOrderListResponse.OrderGroup.OrderInfo orderInfo;
    /**
     * Only the exact value "1" shows the guarantee area in each row.
     */
    private String guaranteeFlag;

    public OrderFootAdapter(Context context, LayoutHelper layoutHelper, List<NewOrderListResponse.OrderGroup.OrderInfo.GoodsItem> goodsList,
       NewOrderListResponse.OrderGroup.OrderInfo orderInfo,String guaranteeFlag){
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
        this.orderInfo = orderInfo;
        this.guaranteeFlag = guaranteeFlag;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {

        return this.layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((OrderFootAdapter.ViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so bindViewHolder is never asked to read from it.
        return goodsList == null ? 0 : goodsList.size();
    }

    public OrderFootAdapter.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_foot_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, final int position){

        // The subtotal belongs to the whole order, so it shows once, under the last goods row.
        // With three items only position 2 shows it, and the else branch hides it on reused
        // holders.
        if (position == getItemCount() -1){

            holder.subtotalLayout.setVisibility(View.VISIBLE);
        }else {

            holder.subtotalLayout.setVisibility(View.GONE);
        }

        // The prefix 金额：¥ is four characters, so styling from index 4 covers just the amount. For
        // amount 12.5 the text has length 8 and characters 4 to 8 are styled.
        String text = "金额：¥" + goodsList.get(position).getAmount();
        SpannableString spannableString = AppUtil.createStyledText(context, text, 4, text.length(), 13, R.color.red);
        holder.moneyText.setText(spannableString);

        // Styling starts at the length of goods_count plus 14, which is the index of the ¥ sign.
        // With count "3" and amount "100" the text is 19 characters long, and from index 15 to the
        // end, "¥100", is styled. getGoods_count() must be a non-null string.
        String subtotalText = "共" + orderInfo.getGoods_count() + "款商品,总计(不含运费)：¥" + orderInfo.getAmount();
        SpannableString subtotalStr = AppUtil.createStyledText(context, subtotalText, orderInfo.getGoods_count().length() + 14, subtotalText.length(), 13, R.color.red);
        holder.buyText.setText("数量：" + goodsList.get(position).getGoods_qty() + goodsList.get(position).getUnit_name());
        holder.subtotalText.setText(subtotalStr);

        // Uses orderStatusText, and is_overdue() must be non-null because equals is called on it;
        // only "1" counts as overdue.
        holder.overdueText.setText(OrderStatusUtils.orderStatusText(orderInfo.getOstatus(),orderInfo.is_overdue().equals("1")));
        holder.titleText.setText(goodsList.get(position).getGoods_name());
        holder.numberText.setText("货号："+goodsList.get(position).getGoods_no());
        ImageLoader.getInstance().displayImage(context,holder.goodsImage,goodsList.get(position).getGoods_pic_url());

        // Only the flag "1" changes visibility; for other values the area keeps whatever
        // visibility it already has.
        if ("1".equals(guaranteeFlag)){

            holder.guaranteeLayout.setVisibility(View.VISIBLE);
        }

        // A row tap and a status-text tap build the same intent, carrying the seller id, user id
        // and order id, with is_from_adjust set to false. The current activity from Core is both
        // the intent's context and the one that starts it.
        holder.itemLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, orderInfo.getSeller_id())
                        .putExtra(ParamKeys.USER_ID, orderInfo.getUser_id()).putExtra("is_from_adjust", false)
                        .putExtra(ParamKeys.ORDER_ID,orderInfo.getOrder_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });


        holder.overdueText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, orderInfo.getSeller_id())
                        .putExtra(ParamKeys.USER_ID, orderInfo.getUser_id()).putExtra("is_from_adjust", false)
                        .putExtra(ParamKeys.ORDER_ID,orderInfo.getOrder_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);

            }
        });

        // The status is derived from the same ostatus and overdue flag as the text above. Codes 1
        // and 8 hide the button area, while 4 and 64 turn the status text into a blue-bordered
        // clickable button. Any other code leaves the holder as it is.
        int status = OrderStatusUtils.extractStatus(orderInfo.getOstatus(), orderInfo.is_overdue().equals("1"));

        if (status == 1){

            holder.buttonArea.setVisibility(View.GONE);
        }else if(status == 4){

            holder.overdueText.setClickable(true);
            holder.overdueText.setBackgroundResource(R.drawable.activity_button_blue_border);

        }else if (status == 8){

            holder.buttonArea.setVisibility(View.GONE);
        }else if (status == 64){

            holder.overdueText.setClickable(true);
            holder.overdueText.setBackgroundResource(R.drawable.activity_button_blue_border);
        }

    }

    /**
     * Holds the views of one order_foot_item, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout subtotalLayout;
        private TextView subtotalText;
        private TextView overdueText;
        private TextView moneyText;
        private TextView buyText;
        private TextView titleText;
        private TextView numberText;
        private ImageView goodsImage;
        private LinearLayout itemLayout;
        private RelativeLayout buttonArea;
        private RelativeLayout guaranteeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            subtotalLayout = (LinearLayout)itemView.findViewById(R.id.orderSubtotalLL);
            subtotalText = (TextView)itemView.findViewById(R.id.orderSubtotalTV);
            overdueText = (TextView) itemView.findViewById(R.id.orderOverTV);
            moneyText = (TextView) itemView.findViewById(R.id.orderMoneyTV);
            buyText = (TextView) itemView.findViewById(R.id.orderBuyTV);
            titleText = (TextView) itemView.findViewById(R.id.orderTitleIV);
            numberText = (TextView) itemView.findViewById(R.id.orderNumberIV);
            goodsImage = (ImageView)itemView.findViewById(R.id.orderIV);
            itemLayout = (LinearLayout)itemView.findViewById(R.id.orderItemLL);
            buttonArea = (RelativeLayout)itemView.findViewById(R.id.rlShowBtnArea);
            guaranteeLayout = (RelativeLayout)itemView.findViewById(R.id.layout_danbao);
        }
    }
}
