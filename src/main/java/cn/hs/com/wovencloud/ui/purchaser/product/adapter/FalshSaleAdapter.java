/*
 * Shows flash-sale goods in a RecyclerView in one of two modes chosen by saleType: 1 uses the
 * item_flash_sale row with a pre-order button, and 0 uses the item_rush_buy row with sold-out and
 * ended states. setData supplies the goods, the mode and the FalshSaleBean whose base data feeds
 * both network requests; until it is called the list is empty and no row binds. Tapping a row
 * opens FlashDetailActivity. Tapping the buy button either sends an order request through
 * toggleReserve, or fetches goods through reserveGoods and shows FalshSaleDialog. Results return
 * to the host through OnChangeListener and OnAddCartListener.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import cn.hs.com.wovencloud.data.model.FalshSaleBean;
import cn.hs.com.wovencloud.data.model.GoodsResponse;
import cn.hs.com.wovencloud.data.model.ReturnResult;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.dialog.FalshSaleDialog;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FalshSaleAdapter extends RecyclerView.Adapter<FalshSaleAdapter.ViewHolder> {
    /**
     * Must be an Activity, because it is cast to Activity when a row loads its image and when
     * reserveGoods builds its callback.
     */
    private Context context;
    /**
     * The adapter's own list, never replaced: setData clears and refills it, so the caller's list
     * is copied in rather than shared.
     */
    private List<FalshSaleBean.GoodsItem> items;

    private boolean selectable;
    private OnAddCartListener addCartListener;
    private FalshSaleDialog saleDialog;
    /**
     * 1 selects the pre-order layout and labels, and 0 enables the sold-out and ended states. It
     * is read both when rows are created and when they are bound.
     */
    private int saleType;
    private OnChangeListener changeListener;
    /**
     * Supplies the seller, activity and period ids sent with both requests, and is also passed to
     * the detail screen and the dialog.
     */
    private FalshSaleBean falshSaleBean;


    public FalshSaleAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        this.selectable = false;
    }

    @Override
    public FalshSaleAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent,
                                                          int viewType) {
        // The layout follows the current saleType rather than viewType, so every row created after
        // a setData call uses the same layout.
        if (1 == saleType) {
            return new ViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.item_flash_sale, parent, false));
        } else {
            return new ViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.item_rush_buy, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final FalshSaleAdapter.ViewHolder holder, final int position) {
        holder.productTitle.setText(items.get(position).getGoods_name());
        // Skips the image load once the hosting Activity is finishing.
        if (!((Activity) context).isFinishing()) {
            ImageLoader.getInstance().loadImage(context, holder.productCoverSmall, items.get(position).getImage_url());
        }

        if (1 == saleType) {
            holder.productMoq.setText("可供量" + " : " + items.get(position).getStock() + items.get(position).getUnit_name());
            holder.tvFollow.setText(items.get(position).getOrder_adv_count() + "已关注");
        } else {
            holder.productMoq.setText("已抢" + " : " + items.get(position).getHas_sale_count() + items.get(position).getUnit_name());
            holder.tvFollow.setText("仅剩" + " : " + items.get(position).getRemain_count() + items.get(position).getUnit_name());
        }
        holder.oldPrice.setText("¥" + items.get(position).getPrice_sale());
        // setFlags replaces the paint's flags with the strike-through flag alone.
        holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.productPrice.setText("¥" + items.get(position).getPrice_prom());
        // The listener keeps the position captured at bind time. The detail screen receives the
        // whole bean, this row's item and the mode.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FlashDetailActivity.class);
                intent.putExtra("falshSaleBean", falshSaleBean);
                intent.putExtra("falshSaleDataBean", (Serializable) items.get(position));
                intent.putExtra("currentIndex", saleType);
                context.startActivity(intent);
            }
        });


        // Sold out is tested before ended, so an item with remain count "0" and status 1 shows the
        // sold-out image and still reaches the label and click setup below. Both states apply only
        // when saleType is 0.
        if ("0".equals(items.get(position).getRemain_count()) && saleType == 0) {
            holder.layoutEnd.setVisibility(View.VISIBLE);
            holder.ivEnd.setImageResource(R.drawable.sell_out);
            holder.layoutBuy.setBackground(context.getResources().getDrawable(R.drawable.shape_no_buy));
            holder.ivArrow.setImageResource(R.drawable.white_arrow);
        } else if (1 == items.get(position).getStatus() && saleType == 0) {
            holder.layoutBuy.setBackground(context.getResources().getDrawable(R.drawable.shape_no_buy));
            holder.layoutEnd.setVisibility(View.VISIBLE);
            holder.ivEnd.setImageResource(R.drawable.img_end);
            holder.ivArrow.setImageResource(R.drawable.white_arrow);
            // The return skips the label setup below, so tvbuy keeps the text this holder had
            // from its previous binding; its click listener is cleared.
            holder.tvbuy.setOnClickListener(null);
            return;
        } else {
            holder.layoutEnd.setVisibility(View.GONE);
            holder.layoutBuy.setBackground(context.getResources().getDrawable(R.drawable.shape_to_buy));
            holder.ivArrow.setImageResource(R.drawable.iright);
            holder.layoutEnd.setVisibility(View.GONE);
            holder.layoutBuy.setBackground(context.getResources().getDrawable(R.drawable.shape_to_buy));
            holder.ivArrow.setImageResource(R.drawable.iright);
        }

        // 0 抢购 1预购
        if ("1".equals(items.get(position).getIs_delete()) && 1 == saleType) {
            // Neither this branch nor the one below runs for other is_delete values or when
            // saleType is not 1; in those cases the button keeps the text and colours it already
            // had.
            holder.tvbuy.setText("预 购");
            holder.tvbuy.setTextColor(context.getResources().getColor(R.color.white));
            holder.tvbuy.setBackground(context.getResources().getDrawable(R.drawable.shape_flash));

        } else if ("0".equals(items.get(position).getIs_delete()) && 1 == saleType) {

            holder.tvbuy.setText("取消预购");
            holder.tvbuy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvbuy.setBackground(context.getResources().getDrawable(R.drawable.shape_flash_sale));

        }
        // The guards run in order: a 500 ms repeat-tap check, the sold-out and ended states of
        // mode 0, the stored account state, the auth state (which must be "1"), and whether the
        // item's customer id equals the user's own seller id. A request is sent only after all of
        // them pass.
        holder.tvbuy.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                if (AppUtil.isFastClick(500)) {
                    return;
                }
                if ((1 == items.get(position).getStatus() && saleType == 0) || ("0".equals(items.get(position).getRemain_count()) && saleType == 0)) {
                } else {

                    // An account state equal to this fixed string shows the account tip and stops
                    // there.
                    if (PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_ACCOUNT_STATE).equals("4294967298")){
                        ToastUtils2.showAccountTip(context);
                    }else if (!PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_AUTH_STATE).equals("1")) {
                        ToastUtils2.showAuthTip(context);
                    }else if(items.size()>0 && PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID).equals(items.get(position).getCustomer_id())
                            ){
                       ToastUtils2.show("本公司产品不允许预购");
                    }else {

                        // An is_delete of "0" in pre-order mode is the case that shows the second
                        // label, so the tap goes to toggleReserve with empty goods_info. Every
                        // other case fetches the goods and opens the dialog.
                        if ("0".equals(items.get(position).getIs_delete()) && 1 == saleType) {
                            toggleReserve("", items.get(position).getCustomer_id(), items.get(position).getGoods_id(), position);
                        } else {

                            reserveGoods(falshSaleBean.getBase_data().getSeller_id(), falshSaleBean.getBase_data().getActivity_id(),
                                    falshSaleBean.getBase_data().getPeriod_id(), items.get(position).getCustomer_id(),
                                    items.get(position).getGoods_id());
                        }

                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is empty.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }
    }

    /**
     * Sets the mode and the bean before refilling the list, so the rebind triggered by
     * notifyDataSetChanged reads the new values.
     */
    public void setData(List<FalshSaleBean.GoodsItem> items, int i, int type, FalshSaleBean falshSaleBean) {
        this.saleType = type;
        this.falshSaleBean = falshSaleBean;
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }


    /**
     * Stores the flag and rebinds every row.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }


    public void setOnAddCartListener(OnAddCartListener addCartListener) {
        this.addCartListener = addCartListener;
    }


    /**
     * Builds a new dialog on every call and keeps it in saleDialog, which both listeners dismiss.
     * A result is passed to changeListener with the dialog's position. A quantity change notifies
     * addCartListener only when one is set.
     */
    private void showReserveDialog(String saleType, GoodsResponse goodsResponse, String comanyName, FalshSaleBean falshSaleBean) {
        saleDialog = new FalshSaleDialog(context);
        saleDialog.setResultListener(new FalshSaleDialog.ResultListener() {
            @Override
            public void onResult(int position1) {
                changeListener.onChanged(position1);
                saleDialog.dismiss();
            }
        });


        saleDialog.setData(saleType, goodsResponse, comanyName, falshSaleBean, null, new FalshSaleDialog.QuantityListener() {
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

    /**
     * Posts the reserve request with the stored user id and token plus the given ids. customerId
     * is sent as seller_id.
     */
    private void reserveGoods(String agentSellerId, final String activityId, final String periodId, final String customerId, final String goodsId) {
        ApiRequests.postRequest(ApiManager.getInstance().getReserveUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_TOKEN))
                .params("agent_seller_id", agentSellerId)
                .params("activity_id", activityId)
                .params("period_id", periodId)
                .params("seller_id", customerId)
                .params("goods_id", goodsId)
                .execute(new JsonCallback<GoodsResponse>((Activity) context) {

                    @Override
                    protected void onFailed(int errorCode, String errorMsg, Call call) {

                    }

                    @Override
                    protected void onSuccess(GoodsResponse goodsResponse,
                                     Call call) {
                        // The ids sent in the request are copied onto the returned goods before
                        // the dialog sees them. saleType is passed as its decimal string, for
                        // example "1", and customerId fills the dialog's company-name argument.
                        if (goodsResponse != null) {

                            goodsResponse.getGoods().setCustomer_id(customerId);
                            goodsResponse.getGoods().setActivity_id(activityId);
                            goodsResponse.getGoods().setPeriod_id(periodId);

                            showReserveDialog(saleType + "", goodsResponse, customerId, falshSaleBean);

                        }
                    }

                    @Override
                    protected void onError(Call call, Response response,
                                     Exception e) {

                    }
                });
    }

    public OnChangeListener getChangeListener() {
        return changeListener;
    }

    public void setChangeListener(OnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Posts to the order URL with the bean's seller, activity and period ids, a country_id of "1"
     * and empty address fields. The loading indicator is turned off for this call.
     */
    private void toggleReserve(String goods_info, String customerId, String goodsId, final int position1) {
        ApiRequests.postRequest(ApiManager.getInstance().getOrderUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(context).getString(ParamKeys.KEY_TOKEN))
                .params("agent_seller_id", falshSaleBean.getBase_data().getSeller_id())
                .params("activity_id", falshSaleBean.getBase_data().getActivity_id())
                .params("period_id", falshSaleBean.getBase_data().getPeriod_id())
                .params("seller_id", customerId)
                .params("goods_id", goodsId)
                .params("country_id", "1")
                .params("address_id", "")
                .params("address_part1", "")
                .params("goods_info", goods_info)
                .execute(new com.app.framework.http.callback.ResultCallback<ReturnResult>(Core.getInstance().getCurrentActivity()) {

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void onResponseSuccess(ReturnResult result, Call call,
                                  Response response) {
                        // Only a return state of 1 counts. The item's is_delete then takes the
                        // returned value as a string, which switches the button label on the next
                        // bind, and changeListener receives 1. The adapter sends no change notice
                        // itself here, so redrawing is left to the listener.
                        if (result.getReturnState() == 1) {
                            items.get(position1).setIs_delete(result.getReturnData().getIs_delete() + "");
                            changeListener.onChanged(1);

                        }
                    }
                });
    }


    /**
     * Receives 1 after toggleReserve succeeds, or the result position reported by the dialog.
     */
    public interface OnChangeListener {
        void onChanged(int isReserve);
    }

    public interface OnAddCartListener {
        void onAddCart();
    }

    /**
     * Its fields are filled by the generated binding that ButterKnife.bind finds for this class.
     */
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
        @BindView(R.id.layoutBuy)
        RelativeLayout layoutBuy;
        @BindView(R.id.layout_end)
        RelativeLayout layoutEnd;
        @BindView(R.id.ivEnd)
        ImageView ivEnd;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;
        @BindView(R.id.product_cover_small)
        ImageView productCoverSmall;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
