/*
 * Shows flash-sale goods in a RecyclerView and starts a pre-order or rush-buy request for a row.
 * onBindViewHolder picks one of two row layouts from the item's is_doing flag, greys out sold-out
 * rows and wires three click targets. The row itself opens FlashDetailActivity, tvbuy leads to
 * preOrder and tvbuyrush leads to rushBuy, and both buttons first pass the same login, auth and
 * own-company checks. rushBuy opens a FalshSaleDialog on the returned goods, and the dialog's
 * quantity callback notifies the add-cart listener. preOrder writes the returned is_delete value
 * into the item and reports it to the delete listener.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ActivityGoods;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ReturnResult;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.FalshSaleDialog;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.http.callback.BeanCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyRushBuyAdapter extends RecyclerView.Adapter<MyRushBuyAdapter.ViewHolder> {

    private Context context;

    /**
     * Backing list, never null. updateItems clears or appends to this same list instance.
     */
    private List<ActivityGoods> items = new ArrayList<>();
    /**
     * Replaced on each showSaleDialog call, so the quantity callback can dismiss the dialog
     * currently shown.
     */
    private FalshSaleDialog saleDialog;
    /**
     * This field is shared by all rows. Every bind overwrites it from the bound item; a row
     * click derives its value from the clicked item instead.
     */
    private int currentIndex = 0;//当前状态（0进行中1即将开始）

    public MyRushBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyRushBuyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the adapter's own context and are not attached, because
        // RecyclerView attaches them itself.
        return new MyRushBuyAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rush_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(MyRushBuyAdapter.ViewHolder holder, final int position) {
        holder.productTitle.setText(items.get(position).getGoods_name());
        ImageLoader.getInstance().displayImage(context, holder.productCoverSmall, items.get(position).getImage_url());
        // When is_doing is "0", the row shows the single tvbuy button with the available stock and
        // the follower count. Any other value, including null, shows layoutBuy with the sold and
        // remaining amounts, each followed by the unit name.
        if ("0".equals(items.get(position).getIs_doing())) {
            currentIndex = 1;
            holder.tvbuy.setVisibility(View.VISIBLE);
            holder.layoutBuy.setVisibility(View.GONE);
            holder.productMoq.setText("可供量 : " + items.get(position).getAvailable_stock() + items.get(position).getUnit_name());
            holder.tvFollow.setText(items.get(position).getFollow_count() + "人已关注");
        } else {
            currentIndex = 0;
            holder.tvbuy.setVisibility(View.GONE);
            holder.layoutBuy.setVisibility(View.VISIBLE);
            holder.productMoq.setText("已抢 : " + items.get(position).getNoavailable_stock() + items.get(position).getUnit_name());
            holder.tvFollow.setText("仅剩 : " + items.get(position).getAvailable_stock() + items.get(position).getUnit_name());
        }
        // Available stock must be a numeric string, because Integer.parseInt throws otherwise. At
        // "0" or below, for example "-2", the row gets the sold-out overlay, the grey buy
        // background and the white arrow. Above zero the overlay is hidden and the drawables
        // captured in the ViewHolder constructor are restored, which a recycled holder that last
        // showed a sold-out row needs.
        if (Integer.parseInt(items.get(position).getAvailable_stock()) <= 0) {
            holder.layoutEnd.setVisibility(View.VISIBLE);
            holder.ivEnd.setImageResource(R.drawable.sell_out);
            holder.layoutBuy.setBackground(context.getResources().getDrawable(R.drawable.shape_no_buy));
            holder.ivArrow.setImageResource(R.drawable.white_arrow);
        } else {
            holder.layoutEnd.setVisibility(View.GONE);
            holder.layoutBuy.setBackground(holder.defaultBuyBackground);
            holder.ivArrow.setImageDrawable(holder.defaultArrow);
        }
        // A null price leaves the text view untouched. A non-null promotional price is shown with
        // a yuan sign in front.
        if (items.get(position).getPrice_sale() != null)
            holder.oldPrice.setText(items.get(position).getPrice_sale() + "");
        if (items.get(position).getPrice_prom() != null)
            holder.productPrice.setText("¥" + items.get(position).getPrice_prom());
        // Sets the strike-through flag on the original price's paint on every bind.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FlashDetailActivity.class);
                // The cast requires ActivityGoods to be Serializable. The position used is the one
                // captured at bind time, and currentIndex is computed from this item: 1 when
                // is_doing is "0", and 0 otherwise.
                intent.putExtra("response", (Serializable) items.get(position));
                intent.putExtra("currentIndex", "0".equals(items.get(position).getIs_doing()) ? 1 : 0);
                context.startActivity(intent);
            }
        });
        // Checks run in this order: taps within 500 ms are ignored, then the tourist's user id, then
        // the auth state (it must be "1"), then goods of the user's own company (customer id equal
        // to the stored SELLER_ID) are refused. Only after all of these does preOrder run.
        holder.tvbuy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (!AppUtil.isRapidClick(500L)) {
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showLoginTip(context);
                    } else {
                        if (!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATE).equals("1")) {
                            ToastUtils2.showAuthTip(context);
                        } else if (items.size() > 0 && PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID).equals(items.get(position).getCustomer_id())) {
                            ToastUtils2.showToast("本公司产品不允许预购");
                        } else {
                            preOrder(items.get(position).getSeller_id(), items.get(position).getActivity_id(), items.get(position).getPeriod_id(), items.get(position).getCustomer_id(), items.get(position).getGoods_id(), position);
                        }
                    }
                }
            }
        });
        // Runs the same checks as tvbuy, shows the rush-buy message for own-company goods, and
        // ends in rushBuy instead of preOrder.
        holder.tvbuyrush.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (!AppUtil.isRapidClick(500L)) {
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                        ToastUtils2.showLoginTip(context);
                    } else {
                        if (!PreferenceHelper.getInstance(context).getString(ParamKeys.AUTH_STATE).equals("1")) {
                            ToastUtils2.showAuthTip(context);
                        } else if (items.size() > 0 && PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID).equals(items.get(position).getCustomer_id())) {
                            ToastUtils2.showToast("本公司产品不允许抢购");
                        } else {
                            rushBuy(items.get(position).getSeller_id(), items.get(position).getActivity_id(), items.get(position).getPeriod_id(), items.get(position).getCustomer_id(), items.get(position).getGoods_id(), position);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    /**
     * fromType 1 replaces the content, and any other value appends. For example, with 10 items
     * shown and 5 new ones, fromType 2 gives 15 rows and fromType 1 gives 5. A null list throws
     * from addAll.
     */
    public void updateItems(List<ActivityGoods> items, int fromType) {
        if (1 == fromType) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_title)
        TextView productTitle;
        @BindView(R.id.tvbuy)
        TextView tvbuy;
        @BindView(R.id.product_moq)
        TextView productMoq;
        @BindView(R.id.tv_follow)
        TextView tvFollow;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.old_price)
        TextView oldPrice;
        @BindView(R.id.product_cover_small)
        ImageView productCoverSmall;
        @BindView(R.id.layoutBuy)
        RelativeLayout layoutBuy;
        @BindView(R.id.tvbuyrush)
        TextView tvbuyrush;
        @BindView(R.id.layout_end)
        RelativeLayout layoutEnd;
        @BindView(R.id.ivEnd)
        ImageView ivEnd;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        /**
         * Both drawables are read in the constructor right after binding. onBindViewHolder uses
         * them to undo the sold-out styling.
         */
        Drawable defaultBuyBackground;
        Drawable defaultArrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultBuyBackground = layoutBuy.getBackground();
            defaultArrow = ivArrow.getDrawable();
        }
    }

    /**
     * Optional listener, called only from the sale dialog's quantity callback. If it is unset,
     * that notice is simply skipped.
     */
    private OnAddCartListener addCartListener;

    public interface OnAddCartListener {
        void onAddCart();
    }

    public void setOnAddCartListener(OnAddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    /**
     * type, response, customerId and activityGoods go straight to FalshSaleDialog.setData, with
     * null as the fourth argument. Any reported quantity notifies the add-cart listener, if one is
     * set, and then closes the dialog. Touching outside the dialog also closes it.
     */
    private void showSaleDialog(final String type, final GoodsResponse response, final String customerId, final ActivityGoods activityGoods) {
        saleDialog = new FalshSaleDialog(context);
        saleDialog.setData(type, response, customerId, null, activityGoods, new FalshSaleDialog.QuantityListener() {
            @Override
            public void onQuantityChanged(int quantity) {
                if (addCartListener != null) {
                    addCartListener.onAddCart();
                }
                saleDialog.dismiss();
            }
        });
        saleDialog.setCanceledOnTouchOutside(true);
        saleDialog.show();
    }
    //抢购
    private void rushBuy(String agent_seller_id, final String activity_id, final String period_id, final String customer_id, String goods_id, final int position) {
        ApiRequests.postRequest(ApiManager.getInstance().getRushGoodsUrl())
                .params(ParamKeys.CUSTOMER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params("agent_seller_id", agent_seller_id)
                .params("activity_id", activity_id)
                .params("period_id", period_id)
                .params("seller_id", customer_id)
                .params("goods_id", goods_id)
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {
                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse, Call call) {
                        // A null response shows nothing. Otherwise the returned goods get the
                        // request's customer, activity and period ids before the dialog opens with
                        // type "0" and the row's item.
                        if (goodsResponse != null) {
                            goodsResponse.getGoods().setCustomer_id(customer_id);
                            goodsResponse.getGoods().setActivity_id(activity_id);
                            goodsResponse.getGoods().setPeriod_id(period_id);
                            showSaleDialog("0", goodsResponse, customer_id, items.get(position));
                        }
                    }

                    // Neither a failure nor an error changes the row or opens the dialog.
                    @Override
                    protected void onFailure(Call call, Response response, Exception ex) {

                    }

                    @Override
                    protected void onError(int code, String errorMsg, Call errorCall) {

                    }
                });
    }
    //预购
    private void preOrder(String agent_seller_id, String activity_id, String period_id, String seller_id, String goods_id, final int position) {
        ApiRequests.postRequest(ApiManager.getInstance().getPreOrderUrl())
                .params(ParamKeys.CUSTOMER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params("agent_seller_id", agent_seller_id)
                .params("activity_id", activity_id)
                .params("period_id", period_id)
                .params("seller_id", seller_id)
                .params("goods_id", goods_id)
                .params("country_id", "1")
                .params("address_id", "")
                .params("address_part1", "")
                .params("goods_info", "")
                .execute(new BeanCallback<ReturnResult>(Core.getInstance().getCurrentActivity()) {
                    @Override
                    protected boolean isShowDialog() {
                        return false;
                    }

                    @Override
                    public void onSuccess(ReturnResult returnResult, Call call, Response response) {
                        // Only a return state of 1 counts as success. The item's is_delete gets
                        // the returned value as a string, so 3 becomes "3", and the same int goes
                        // to deleteListener, which must be set by then.
                        if (returnResult.getReturnState() == 1) {
                            items.get(position).setIs_delete("" + (returnResult.getReturnData().getIs_delete()));
                            deleteListener.onItemDeleted(returnResult.getReturnData().getIs_delete());
                        }
                    }
                });
    }

    /**
     * Receives the is_delete value of a successful pre-order. It is set through setDeleteListener.
     */
    private OnItemDeletedListener deleteListener;

    public interface OnItemDeletedListener {
        void onItemDeleted(int delete_time);
    }

    public OnItemDeletedListener getDeleteListener() {
        return deleteListener;
    }

    public void setDeleteListener(OnItemDeletedListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
