/*
 * Shows the goods lines of one past order as rows in a vlayout list, and shows them only while the
 * section is expanded. Every row fills its own goods data, but the order summary and the status
 * button are visible only on the last row. The button's colour, visibility and label depend on the
 * order's highest status bit and on Core.payTabIndex. Tapping a row opens the purchaser or
 * supplier order detail screen, chosen by the user role stored in preferences.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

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

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.cart.OrderHistoryResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchaseOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.OrderStatusUtils;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class IMOrderHistoryBodyAdapter extends DelegateAdapter.Adapter
{
    private LayoutHelper layoutHelper;
    private List<OrderHistoryResponse.OrderHistoryItem.OrderGoodsItem> historyList;
    private OrderHistoryResponse.OrderHistoryItem                      order;
    /**
     * Starts collapsed, so the adapter reports no rows until toggleExpanded is called.
     */
    private Boolean                                                    expanded      = false;
    /**
     * The subtotal format is read once, when the adapter is built, from the application context
     * rather than from an activity.
     */
    private String                                                     subtotalFormat = Core.getInstance().getAppContext().getString( R
            .string.string_subtotal );

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        bindItemView( (ViewHolder) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createItemViewHolder( parent, viewType );
    }

    public IMOrderHistoryBodyAdapter( int role, LayoutHelper layoutHelper, List<OrderHistoryResponse.OrderHistoryItem.OrderGoodsItem> historyList, OrderHistoryResponse.OrderHistoryItem order ) {
        this.layoutHelper = layoutHelper;
        this.historyList = historyList;
        this.order = order;
    }

    public Boolean isExpanded() {
        return expanded;
    }

    /**
     * Flips between zero rows and one row per goods line, then redraws.
     */
    public void toggleExpanded() {
        expanded = !expanded;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public ViewHolder createItemViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.im_order_history_body_item, parent, false ) );
    }

    public void bindItemView( ViewHolder holder, final int position ) {
        ImageLoader.getInstance().display( Core.getInstance().getCurrentActivity(), holder.imOrderHistoryIV, historyList.get( position )
                .getGoods_pic_url() );
        // Only the last row shows the order footer. With three goods lines expanded, the item
        // count is 3 and only position 2 shows it.
        holder.imOrderHistroyLL.setVisibility( getItemCount() - 1 == position ? View.VISIBLE : View.GONE );
        holder.imOrderHistoryTitleTV.setText( historyList.get( position ).getGoods_name() );
        holder.imOrderHistoryNumberTV.setText( "货号：" + historyList.get( position ).getGoods_no() );
        holder.imOrderHistoryConutTV.setText( "数量：" + historyList.get( position ).getGoods_qty() );
        holder.imOrderHistoryMoneyTV.setText( "金额：" + historyList.get( position ).getAmount() );
        // Fills the subtotal format with the order's kinds and its total quantity as text; these
        // are order totals, so they are the same on every row.
        holder.imOrderHistoryGoodsCountTV.setText( String.format( subtotalFormat, order.getKinds(), order.getTotal_goods_qty() + "" ) );
        holder.imOrderHistoryAmountTV.setText( "金额：" + order.getTotal_amount() + "元" );
        // Only the highest bit of the order status chooses the button style below.
        int highestStatusBit = OrderStatusText.getHighestStatusBit( order.getOstatus() );
        // Tab 0: bits 1 and 8 get the blue border. Other bits get the gray border, and bits 2 and
        // 16 also hide the button. The label comes from OrderStatusText.
        if ( Core.payTabIndex == 0 ) {
            if ( highestStatusBit == 1 || highestStatusBit == 8 ) {
                holder.imOrderHistroyConfirmTV.setBackgroundResource( R.drawable.activity_button_blue_border );
            } else {
                if ( highestStatusBit == 2 || highestStatusBit == 16 ) {
                    holder.imOrderHistroyConfirmTV.setVisibility( View.GONE );
                }
                holder.imOrderHistroyConfirmTV.setBackgroundResource( R.drawable.activity_button_gray_border );
            }
            holder.imOrderHistroyConfirmTV.setText( OrderStatusText.getOrderStatusLabel( order.getOstatus() ) );
        }
        // Tab 1: bits 1 and 4 get the blue border, and bits 8 and 16 get the gray border and are
        // hidden. Other bits leave the background as it is. The label comes from OrderStatusUtils.
        // A tab index other than 0 or 1 changes neither the style nor the label.
        if ( Core.payTabIndex == 1 ) {
            if ( highestStatusBit == 1 || highestStatusBit == 4 ) {
                holder.imOrderHistroyConfirmTV.setBackgroundResource( R.drawable.activity_button_blue_border );
            } else if ( highestStatusBit == 8 || highestStatusBit == 16 ) {
                holder.imOrderHistroyConfirmTV.setBackgroundResource( R.drawable.activity_button_gray_border );
                holder.imOrderHistroyConfirmTV.setVisibility( View.GONE );
            }
            holder.imOrderHistroyConfirmTV.setText( OrderStatusUtils.orderStatusText( order.getOstatus() ) );
        }


        holder.itemClickLL.setOnClickListener( new SafeClickListener() {
            @Override
            public void onSafeClick( View v ) {
                Intent intent = null;
                // The stored role defaults to 1 when none is saved. Role 0 opens the purchase
                // detail screen, and role 1 opens the supply detail screen with the user id added.
                int role = PreferenceHelper.getInstance( Core.getInstance().getCurrentActivity() ).getInt( ParamKeys.USER_ROLE, 1 );
                if ( role == 0 ) {
                    intent = new Intent( Core.getInstance().getCurrentActivity(), PurchaseOrderDetailAdjustActivity.class );
                    intent.putExtra( ParamKeys.SELLER_ID, order.getSeller_id() );
                    intent.putExtra( ParamKeys.ORDER_ID, order.getOrder_id() );
                    // The USER_ROLE extra carries the current pay tab index, not the stored role
                    // read above.
                    intent.putExtra( ParamKeys.USER_ROLE, Core.payTabIndex );
                }

                if ( role == 1 ) {
                    intent = new Intent( Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class );
                    intent.putExtra( ParamKeys.SELLER_ID, order.getSeller_id() );
                    intent.putExtra( ParamKeys.USER_ID, order.getUser_id() );
                    intent.putExtra( ParamKeys.ORDER_ID, order.getOrder_id() );
                    intent.putExtra( ParamKeys.USER_ROLE, Core.payTabIndex );
                    intent.putExtra( "is_from_adjust", false );
                }
                Core.getInstance().getCurrentActivity().startActivity( intent );
            }
        } );
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows even when the section is expanded.
        return (expanded && historyList != null) ? historyList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imOrderHistoryIV)
        ImageView  imOrderHistoryIV;
        @BindView(R.id.imOrderHistoryTitleTV)
        TextView   imOrderHistoryTitleTV;
        @BindView(R.id.imOrderHistoryNumberTV)
        TextView   imOrderHistoryNumberTV;
        @BindView(R.id.imOrderHistoryConutTV)
        TextView   imOrderHistoryConutTV;
        @BindView(R.id.imOrderHistoryMoneyTV)
        TextView   imOrderHistoryMoneyTV;
        @BindView(R.id.imOrderHistoryGoodsCountTV)
        TextView   imOrderHistoryGoodsCountTV;
        @BindView(R.id.imOrderHistoryAmountTV)
        TextView   imOrderHistoryAmountTV;
        @BindView(R.id.imOrderHistroyConfirmTV)
        TextView   imOrderHistroyConfirmTV;
        @BindView(R.id.imOrderHistroyLL)
        LinearLayout imOrderHistroyLL;
        @BindView(R.id.itemClickLL)
        LinearLayout itemClickLL;

        public ViewHolder( View itemView ) {
            super( itemView );
            ButterKnife.bind( this, itemView );
        }
    }
}
