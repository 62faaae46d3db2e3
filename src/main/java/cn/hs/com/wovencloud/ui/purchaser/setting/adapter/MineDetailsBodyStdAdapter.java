/*
 * Shows one seller's quoted specifications for one goods item as a vlayout DelegateAdapter
 * section, one row per offer with SKU name, price and quantity. The section starts collapsed and
 * reports no rows until a caller flips it with toggleCollapsed. The header strip is visible only
 * on the first row and the action bar only on the last. The action bar's Add button opens
 * PurchasingAddOrderActivity, and its Accept button posts the request. Both send the seller id,
 * goods id and quote id taken from the adapter's seller and quote, not from the row's offer.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingAddOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.http.callback.HttpCallback;
import cn.hs.com.wovencloud.util.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineDetailsBodyStdAdapter extends DelegateAdapter.Adapter<MineDetailsBodyStdAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Row data; a null list is treated as empty by getItemCount.
     */
    private List<RequestDetail.SellerInfo.SellerGoods.GoodsStdInfo> offers;
    /**
     * Source of the goods and quote ids sent by both action buttons.
     */
    private RequestDetail.SellerInfo.SellerGoods quote;
    /**
     * Source of the seller id sent by both action buttons.
     */
    private RequestDetail.SellerInfo seller;
    // While collapsed the adapter shows no rows
    private Boolean collapsed = true;

    public MineDetailsBodyStdAdapter(Context context, LayoutHelper layoutHelper, List<RequestDetail.SellerInfo.SellerGoods.GoodsStdInfo> offers, RequestDetail.SellerInfo.SellerGoods quote, RequestDetail.SellerInfo seller) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.offers = offers;
        this.quote = quote;
        this.seller = seller;
    }

    public Boolean getCollapsed() {
        return collapsed;
    }

    /**
     * Only flips the flag; the caller must notify the adapter so the row count is re-read and rows
     * appear or disappear.
     */
    public void toggleCollapsed() {
        collapsed = !collapsed;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_details_std_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // With three offers, position 0 shows the header only, position 1 shows neither, and
        // position 2 shows the action bar only. With a single offer, row 0 shows both.
        viewHolder.mineDetailsBodyLL.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        viewHolder.mineDetailsBodyBottomLL.setVisibility(i == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        // The index is always below offers.size() because getItemCount bounds the positions
        // RecyclerView asks for.
        viewHolder.mineDetailsBodyStdTV.setText(offers.get(i).getGoods_sku_name());
        viewHolder.mineDetailsBodyMoneyTV.setText(offers.get(i).getPrice());
        viewHolder.mineDetailsBodyCountTV.setText(offers.get(i).getOffer_qty());
        // A new listener is set on every bind, replacing the one left on a recycled view.
        viewHolder.mineDetailsBodyAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the current foreground activity held by Core, not from
                // the context field.
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), PurchasingAddOrderActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, seller.getSeller_id());
                intent.putExtra(ParamKeys.GOODS_ID, quote.getGoods_id());
                intent.putExtra(ParamKeys.QUOTES_ID, quote.getQuotes_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        viewHolder.mineDetailsBodyAcceptTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiRequests.postRequest(ApiManager.getInstance().getRequestUrl())
                        .params(ParamKeys.SELLER_ID, seller.getSeller_id())
                        .params(ParamKeys.GOODS_ID, quote.getGoods_id())
                        .params(ParamKeys.QUOTES_ID, quote.getQuotes_id())
                        .execute(new HttpCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                // A return state of 1 counts as accepted; anything else shows the
                                // server's returnData as the toast text.
                                if (baseResponse.getReturnState() == 1) {
                                    ToastUtils.show("成功接受报价");
                                } else {
                                    ToastUtils.show(baseResponse.getReturnData().toString());
                                }
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Collapsed gives 0; expanded with five offers gives 5; expanded with a null list gives 0.
        return collapsed ? 0 : (offers == null ? 0 : offers.size());
    }

    /**
     * Its fields are filled through the ButterKnife binding class when the constructor calls bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mineDetailsBodyLL)
        LinearLayout mineDetailsBodyLL;
        @BindView(R.id.mineDetailsBodyStdTV)
        TextView mineDetailsBodyStdTV;
        @BindView(R.id.mineDetailsBodyMoneyTV)
        TextView mineDetailsBodyMoneyTV;
        @BindView(R.id.mineDetailsBodyCountTV)
        TextView mineDetailsBodyCountTV;
        @BindView(R.id.mineDetailsBodyBottomLL)
        RelativeLayout mineDetailsBodyBottomLL;
        @BindView(R.id.mineDetailsBodyAddTV)
        TextView mineDetailsBodyAddTV;
        @BindView(R.id.mineDetailsBodyAcceptTV)
        TextView mineDetailsBodyAcceptTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
