/*
 * Lists the SKUs of one cart item, one row each, inside a vlayout DelegateAdapter, and writes
 * quantity edits straight back into the SKU objects of the list it was given. Each bind chooses
 * between an editable count field and a read-only count from stockActivity.registerHomeWatcher()
 * and the SKU's price_statu, and marks status 1 with a down arrow and status 3 with an up arrow.
 * In the registerHomeWatcher() mode a remove icon asks for confirmation and posts a removal
 * request. On success it drops the row, tells the parent IMOrderBodyAdapter when the list becomes
 * empty, and calls the listener from setOnClickListen. Tapping a read-only count whose status is
 * not 2 opens a WishDialog, and confirming it starts a chat about the cart's goods.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.activity.IMStockListActivity;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.dialog.WishDialog;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMOrderBodyStdAdapter extends DelegateAdapter.Adapter
{

    private LayoutHelper                 layoutHelper;
    /**
     * Holds the caller's list object itself, so quantity edits, removals and clearGoods all change
     * the caller's data too.
     */
    private List<CartResponse.CartItem.CartItemSku> goodsList;
    private IMStockListActivity         stockActivity;
    private Boolean                     enabled = true;
    private View.OnClickListener         removeListener;
    /**
     * Parent cart item shared by every row: it supplies the unit name in each row, the cart uuid
     * for removal and the goods id for the chat inquiry.
     */
    private CartResponse.CartItem       cart;
    /**
     * Told through markRemoved when a removal empties goodsList; set only through
     * setOrderBodyAdapter.
     */
    private IMOrderBodyAdapter          orderBodyAdapter;

    public IMOrderBodyStdAdapter( LinearLayoutHelper layoutHelper, List<CartResponse.CartItem.CartItemSku> goodsList,
                                  IMStockListActivity stockActivity, CartResponse.CartItem cart )
    {
        this.layoutHelper = layoutHelper;
        this.goodsList = goodsList;
        this.stockActivity = stockActivity;
        this.cart = cart;
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        bindItemView( (ViewHolder) holder, position );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        return createItemViewHolder( parent, viewType );
    }

    public List<CartResponse.CartItem.CartItemSku> getGoodsList() {
        return goodsList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    public ViewHolder createItemViewHolder( ViewGroup parent, int viewType ) {
        return new ViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.im_order_body_std_item, parent, false ) );
    }

    public void bindItemView( ViewHolder holder, final int position ) {
        // The unit name is joined to an empty string before formatting, so a null unit shows as
        // the text "null" rather than failing.
        holder.stdText.setText( String.format( Core.getInstance().getString( R.string.std_unit3 ),
                cart.getUnit_name() + "" ) );
        // Only the first row shows the shared header; notifyDataSetChanged after a removal
        // rebinds, so the header moves to the new first row.
        holder.headLayout.setVisibility( position == 0 ? View.VISIBLE : View.GONE );
        // The watcher of a recycled view is kept in its tag so it can be detached before rebinding
        holder.countEdit.removeTextChangedListener( (TextWatcher) holder.countEdit.getTag() );
        // Kept final so the click listeners below read the status the row had when it was bound.
        final int price_statu = goodsList.get( position ).getPrice_statu();
        // Editing is possible only outside this mode and only for status 2. In this mode every row
        // shows the read-only count and the remove icon.
        if ( stockActivity.registerHomeWatcher() ) {
            holder.removeIcon.setVisibility( View.VISIBLE );
            holder.countEdit.setVisibility( View.GONE );
            holder.countText.setVisibility( View.VISIBLE );
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up the same way in
            // both modes.
            holder.removeIcon.setVisibility( View.INVISIBLE );
            if ( price_statu != 2 ) {
                holder.countEdit.setVisibility( View.GONE );
                holder.countText.setVisibility( View.VISIBLE );
            } else {
                holder.countEdit.setVisibility( View.VISIBLE );
                holder.countText.setVisibility( View.GONE );
            }
        }

        // These setText calls run while no watcher is attached. Otherwise the watcher left from
        // the row's previous binding, which captured another position, would copy this value into
        // that other SKU.
        if ( goodsList.get( position ).getGoods_qty() > 0 ) {
            holder.countEdit.setText( goodsList.get( position ).getGoods_qty() + "" );
        } else {
            holder.countEdit.setText( "" );
            holder.countEdit.setHint( 0 + "" );
        }
        holder.countText.setText( goodsList.get( position ).getGoods_qty() + "" );
        holder.stdNameText.setText( goodsList.get( position ).getGoods_sku_name() );
        holder.priceText.setText( goodsList.get( position ).getPrice() + "" );

        // A new watcher is made for each bind so that it captures this bind's position; it writes
        // only in afterTextChanged.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {

            }

            @Override
            public void afterTextChanged( Editable s ) {
                // An empty field stores 0, and so does text that is not a valid int, such as
                // 99999999999, which submitCart then refuses.
                if ( s.toString().length() != 0 ) {
                    try {
                        goodsList.get( position ).setGoods_qty( Integer.parseInt( s.toString() ) );
                    } catch ( NumberFormatException e ) {
                        goodsList.get( position ).setGoods_qty( 0 );
                    }
                } else {
                    goodsList.get( position ).setGoods_qty( 0 );
                }

            }
        };

        // Attached only after the field is filled, so binding never triggers a write-back. The tag
        // keeps it for removal on the next bind.
        holder.countEdit.addTextChangedListener( textWatcher );
        holder.countEdit.setTag( textWatcher );

        // Replaced on every bind. The icon is only visible in the registerHomeWatcher() mode, and
        // the click re-checks that mode before showing the confirm dialog.
        holder.removeIcon.setOnClickListener( new SafeClickListener() {
            @Override
            public void onSafeClick( final View v ) {
                if ( stockActivity.registerHomeWatcher() ) {
                    DialogManager.getInstance().showConfirmDialog( Core.getInstance().getCurrentActivity(), "删除规格",
                            "是否删除" + (goodsList.get( position ).getGoods_sku_name()), new ConfirmDialog.OnConfirmClickListener() {
                                @Override
                                public void onClick( final Dialog dialog, boolean isConfirm ) {
                                    if ( isConfirm ) {
                                        // Posts to the common API URL with the purchaser and
                                        // supplier seller ids read from preferences, the cart
                                        // uuid, the SKU's std_goods_id and optype "1".
                                        ApiRequests
                                                .postRequest( ApiManager.getInstance().getApiUrl() )
                                                .params( ParamKeys.SELLER_ID, PreferenceHelper.getInstance( Core.getInstance().getCurrentActivity() ).getString(
                                                        "im_purchaser_seller_id" ) )
                                                .params( ParamKeys.CART_UUID, cart.getCart_uuid() )
                                                .params( ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance( Core.getInstance().getCurrentActivity() )
                                                        .getString( "im_supplier_seller_id" ) )
                                                .params( ParamKeys.STD_GOODS_ID, goodsList.get( position ).getStd_goods_id() )
                                                .params( "optype", "1" )
                                                .execute( new JsonCallback<BaseResponse>( Core.getInstance().getCurrentActivity() ) {
                                                    @Override
                                                    public void onSuccess( BaseResponse o, Call call, Response response ) {
                                                        // A return state of 1 counts as success; any other
                                                        // state only logs the returned data, and the row
                                                        // stays.
                                                        if ( o.getReturnState() == 1 ) {
                                                            // Removes by the position captured at bind time;
                                                            // notifyDataSetChanged below rebinds every row, so
                                                            // the remaining listeners capture their new
                                                            // positions.
                                                            goodsList.remove( position );
                                                            if ( goodsList == null || goodsList.size() == 0 ) {
                                                                // Needs setOrderBodyAdapter to have been called,
                                                                // since emptying the list always reaches this call.
                                                                orderBodyAdapter.markRemoved();
                                                            }
                                                            notifyDataSetChanged();
                                                            // Gets the tapped remove icon as its view, so the
                                                            // owner can refresh its own totals or layout after a
                                                            // removal.
                                                            if ( removeListener != null ) {
                                                                removeListener.onClick( v );
                                                            }
                                                        } else {
                                                            LogUtils.log( o.getReturnData().toString() );
                                                        }
                                                    }
                                                } );
                                        // Dismisses as soon as the request is sent, without
                                        // waiting for its response; a failure only shows up in the
                                        // log.
                                        dialog.dismiss();
                                    }
                                }
                            } );
                }
            }
        } );


        // Status 1 shows "↓" and status 3 shows "↑"; every other status, 2 included, leaves the
        // state text empty.
        String flage = "";

        if ( price_statu == 1 ) {
            flage = "↓";
        } else if ( price_statu == 3 ) {
            flage = "↑";
        }
        // This runs after the mode-based block above and agrees with it: a status-2 row shows the
        // read-only count only in the registerHomeWatcher() mode.
        if ( price_statu != 2 ) {
            holder.countEdit.setVisibility( View.GONE );
        } else {
            holder.countText.setVisibility( stockActivity.registerHomeWatcher() ? View.VISIBLE : View.GONE );
        }
        holder.stateText.setText( flage );

        // Status 2 rows ignore the tap. For any other status the dialog shows the old price, the
        // new price and the time of the price update, each converted to text.
        holder.countText.setOnClickListener( new SafeClickListener() {
            @Override
            protected void onSafeClick( View v ) {

                if ( price_statu != 2 ) {
                    new WishDialog( (goodsList.get( position ).getPrice() + ""), (goodsList.get( position ).getPrice_new()
                            + ""), (goodsList.get( position ).getUpdate_price_time() + ""), Core.getInstance().getCurrentActivity(),
                            new WishDialog.OnDialogClickListener() {
                                @Override
                                public void onClick( Dialog dialog, boolean isConfirm ) {
                                    if ( isConfirm ) {
                                        dialog.dismiss();
                                        // A confirmed dialog opens a chat inquiry: type "0", role
                                        // 0, the supplier seller id from preferences as customer,
                                        // and the cart's goods id.
                                        InquiryParams inquiryParams = new InquiryParams();
                                        inquiryParams.setType( "0" );
                                        inquiryParams.setRole( 0 );
                                        inquiryParams.setCustomer_id( PreferenceHelper.getInstance( Core.getInstance().getCurrentActivity() )
                                                .getString( "im_supplier_seller_id" ) );
                                        inquiryParams.setGoods_id( cart.getGoods_id() );
                                        IMHelper.getInstance().openChatFromOrder( inquiryParams );
                                    }
                                }
                            } ).show();


                }
            }
        } );
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return goodsList == null ? 0 : goodsList.size();
    }

    /**
     * Empties the list object the caller passed in as well, then redraws so no stale rows remain.
     */
    public void clearGoods() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * Must be set before the last SKU can be removed, because removing the final row calls
     * markRemoved on this adapter.
     */
    public void setOrderBodyAdapter( IMOrderBodyAdapter orderBodyAdapter ) {
        this.orderBodyAdapter = orderBodyAdapter;
    }

    /**
     * Looks up all eight views once per inflated item, so binding only sets their text, visibility
     * and listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout headLayout;

        private TextView stdNameText;

        private TextView priceText;

        private TextView countText;

        private EditText countEdit;

        private ImageView removeIcon;

        private TextView  stateText;

        private TextView  stdText;

        public ViewHolder( View itemView ) {
            super( itemView );
            headLayout = (LinearLayout) itemView.findViewById( R.id.imWishBodyStdHeadLL );
            stdNameText = (TextView) itemView.findViewById( R.id.imWishBodyStdTV );

            priceText = (TextView) itemView.findViewById( R.id.imWishBodyPriceTV );

            countText = (TextView) itemView.findViewById( R.id.imWishBodyCountTV );

            countEdit = (EditText) itemView.findViewById( R.id.imWishBodyCountEV );

            removeIcon = (ImageView) itemView.findViewById( R.id.imWishRemoveStdIV );

            stateText = (TextView) itemView.findViewById( R.id.stateTV );

            stdText = (TextView) itemView.findViewById( R.id.stdTV );
        }
    }

    /**
     * Stores the callback run after a successful removal; passing null turns it off, since the
     * call is guarded.
     */
    public void setOnClickListen( View.OnClickListener listener ) {
        this.removeListener = listener;
    }

}
