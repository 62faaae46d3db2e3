/*
 * Draws the single header row of the quote management page as a vlayout section. The row shows the
 * owner's logo and name, the check time, a status label, the category, the title and the
 * description, all taken from one request object. Tapping the header opens the details screen with
 * the offer and seller ids and an is_from_my_quote flag set to true, but, unlike the body rows, no
 * goods item. The row count is fixed at one, so the header is present whatever the data.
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
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestPage;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

/**
 * 报价管理——头部Adapter
 */

public class OfferManageHeadAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = OfferManageHeadAdapter.class.getSimpleName();
    private Context context;
    private LayoutHelper layoutHelper;
    private String offerId;
    private String sellerId;
    /**
     * Request that fills every header field; it must be non-null when the row binds.
     */
    private RequestPage.RequestItem offer;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeadItem((ViewHolder) holder, position);
    }

    public OfferManageHeadAdapter(Context context, LayoutHelper layoutHelper, String offerId,
                                  String sellerId, RequestPage.RequestItem offer) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.offer = offer;
        this.offerId = offerId;
        this.sellerId = sellerId;
    }

    public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_manage_head_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindHeadItem(ViewHolder holder, int position) {
        ImageLoader.getInstance().displayLogo(context, holder.logoImage, offer.getUser_logo_url());
        holder.nameText.setText(offer.getUser_name());
        holder.timeText.setText(offer.getCheck_time());
        // A checked status of 8 or more shows 已完成 and a lower value shows 进行中; for example, 8
        // gives 已完成 and 5 gives 进行中.
        holder.underwayText.setText(offer.getChecked_status() >= 8 ? "已完成" : "进行中");
        holder.typeText.setText(offer.getCate_sys_alias_name());
        holder.typeTitleText.setText(offer.getRequest_title());
        holder.describeText.setText(offer.getDescrption());
        // The deal label is hidden when getIs_old returns 0 and shown for any other value.
        holder.dealText.setVisibility(offer.getIs_old() == 0 ? View.GONE : View.VISIBLE);
        holder.itemContainer.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getContext(), OfferManageDetailsActivity.class);
                // The bundle is empty, so the extras added after it carry all the data.
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                intent.putExtra(ParamKeys.OFFER_ID, offerId);
                intent.putExtra(ParamKeys.SELLER_ID, sellerId);
                // This extra uses a literal key rather than a ParamKeys constant, so the receiving
                // screen has to read the same string.
                intent.putExtra("is_from_my_quote", true);
                Core.getInstance().getTopActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, the header.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView recommendImage;
        private ImageView logoImage;
        private TextView nameText;
        private TextView timeText;
        private TextView dealText;
        private TextView underwayText;
        private TextView typeText;
        private TextView typeTitleText;
        private TextView describeText;
        private LinearLayout itemContainer;

        /**
         * Each view is looked up once per holder by id and reused on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            recommendImage = (ImageView) itemView.findViewById(R.id.offerManageRecommendIV);
            logoImage = (ImageView) itemView.findViewById(R.id.offerManageLogoIV);
            nameText = (TextView) itemView.findViewById(R.id.offerManageNameTV);
            timeText = (TextView) itemView.findViewById(R.id.offerManageTimeTV);
            dealText = (TextView) itemView.findViewById(R.id.offerManageDealTV);
            underwayText = (TextView) itemView.findViewById(R.id.offerManageIsUnderwayTV);
            typeText = (TextView) itemView.findViewById(R.id.offerManageTypeTV);
            typeTitleText = (TextView) itemView.findViewById(R.id.offerManageTypeTitleTV);
            describeText = (TextView) itemView.findViewById(R.id.offerManageDescribeTV);
            itemContainer = (LinearLayout) itemView.findViewById(R.id.itemLL);
        }
    }
}
