/*
 * Lists the goods of one quote request as a section of a vlayout DelegateAdapter page, placed by
 * the LayoutHelper passed in. Each row shows one goods item, while the view, follow and quote
 * counts at the foot come from the shared request object. Tapping a row opens the details screen
 * with that goods item and the offer and seller ids, and tapping contact starts a chat with the
 * request's owner. All state is set in the constructor and is not changed afterwards.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestPage;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 报价管理——内容Adapter
 */

public class OfferManageBodyAdapter extends DelegateAdapter.Adapter {

    /**
     * Goods of the request, one per row; a null list yields no rows.
     */
    private List<RequestPage.RequestItem.RequestGoods> items;
    private Context context;
    private LayoutHelper layoutHelper;
    private String offerId;
    private String sellerId;
    /**
     * Request whose counts and owner id are shown and used on every row, not per goods item.
     */
    private RequestPage.RequestItem offer;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBodyItem((ViewHolder) holder, position);
    }

    public OfferManageBodyAdapter(Context context, LayoutHelper layoutHelper,
                                  List<RequestPage.RequestItem.RequestGoods> items, String offerId, String
                                              sellerId, RequestPage.RequestItem offer) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.offerId = offerId;
        this.sellerId = sellerId;
        this.offer = offer;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and does not attach the view, leaving that to the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_manage_body_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindBodyItem(ViewHolder holder, final int position) {
        // Only the last row shows the footer block; with 3 goods, position 2 is VISIBLE and
        // positions 0 and 1 are GONE.
        holder.itemLayout.setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().displayImage(context, holder.logoImage, items.get(position).getGoods_pic_url());
        holder.timeText.setText("报价时间:" + items.get(position).getUpdate_time());
        holder.titleText.setText(items.get(position).getGoods_name());
        holder.numberText.setText("货号：" + items.get(position).getGoods_no());
        // The listener captures the final position, so a tap uses the goods item at the position
        // this row had when it was bound.
        holder.itemContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getContext(), OfferManageDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The goods item travels as a Serializable extra, and the cast throws
                // ClassCastException if its class does not implement Serializable.
                bundle.putSerializable(ParamKeys.GOODS_INFO, (Serializable) items.get(position));
                intent.putExtras(bundle);
                intent.putExtra(ParamKeys.OFFER_ID, offerId);
                intent.putExtra(ParamKeys.SELLER_ID, sellerId);
                Core.getInstance().getTopActivity().startActivity(intent);
            }
        });
        // The footer counts are set on every row even though only the last row shows them.
        holder.pageViewText.setText(offer.getBrowse_count());
        holder.collectionText.setText(offer.getFollow_count());
        // The quote count is shown after an up-arrow prefix.
        holder.quantityText.setText("↑" + offer.getQuotet_count());
        holder.contactText.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                InquiryParams inquiryParams = new InquiryParams();
                // The chat uses the seller id as the customer id and the request owner's user id
                // as the customer user id, with type "2".
                inquiryParams.setCustomer_id(sellerId);
                inquiryParams.setCustomer_user_id(offer.getUser_id());
                inquiryParams.setType("2");
                IMHelper.getInstance().initFromOrder(inquiryParams);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, and otherwise the count is one row per goods item.
        return null == items ? 0 : items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper from the constructor, so the caller decides how this section is laid
        // out on the page.
        return layoutHelper;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private TextView timeText;
        private TextView quantityText;
        private TextView numberText;
        private TextView titleText;
        private ImageView logoImage;
        private TextView pageViewText;
        private TextView collectionText;
        private TextView detailsText;
        private LinearLayout itemContainer;
        private TextView contactText;

        /**
         * Each view is looked up by id once per holder, and the later binds reuse these
         * references.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.offerManageBodyLL);
            timeText = (TextView) itemView.findViewById(R.id.offerManageBodyTimeTV);
            quantityText = (TextView) itemView.findViewById(R.id.offerManageBodyQuantityTV);
            numberText = (TextView) itemView.findViewById(R.id.offerManageBodyNumberTV);
            titleText = (TextView) itemView.findViewById(R.id.offerManageBodyTitleTV);
            logoImage = (ImageView) itemView.findViewById(R.id.offerManageBodyIV);
            pageViewText = (TextView) itemView.findViewById(R.id.offerManagePageViewTV);
            collectionText = (TextView) itemView.findViewById(R.id.needCollectionTV);
            detailsText = (TextView) itemView.findViewById(R.id.offerManageDetailsTV);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.item);
            contactText = (TextView) itemView.findViewById(R.id.offerManageContactTV);
        }
    }
}
