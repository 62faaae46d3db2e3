/*
 * Feeds an ad looper with two-slot ad rows built from AdvertBean items and turns taps into a
 * logged request plus a jump to a detail screen. The looper reads data through getCount and
 * getItemAt, gets a fresh row from getItemView, then fills it with bindItemView. bindView fills
 * the first slot's tag, content and timeline, using the bean's product fields when the slot's own
 * value is empty, and attaches an AdClickListener to the first content view. On a tap the listener
 * maps the view id to a column and calls dispatchAdAction, which picks an id field by column and
 * label, creates a PurchaseRequest and starts the matching activity through the stored context.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.AdvertBean;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.adlooper.AdLooperAdapter;

import java.util.List;

public class AdvertDualAdapter implements AdLooperAdapter {

    private Context context;
    private List<AdvertBean> ads;
    /**
     * Passed to every click listener in its position slot, so it is an adapter-wide setting rather
     * than a row index.
     */
    private int type;

    public AdvertDualAdapter(Context context, int type, List<AdvertBean> ads) {
        this.context = context;
        this.ads = ads;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the looper sees zero rows instead of failing.
        return ads == null ? 0 : ads.size();
    }

    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    public AdvertBean getItem(int pos) {
        // Assumes a non-null list and an index below getCount; otherwise List.get throws.
        return ads.get(pos);
    }

    @Override
    public View getItemView() {
        // Inflates through the application context held by Core rather than the constructor's
        // context, and with no parent view.
        View view = LayoutInflater.from(Core.getInstance().getAppContext()).inflate(R.layout.advert_jzy_b, null);
        return view;
    }

    @Override
    public void bindItemView(View view, Object data) {
        // Every item handed back from getItemAt must be an AdvertBean, or this cast throws
        // ClassCastException.
        bindView(view, (AdvertBean) data);
    }

    public void bindView(View view, final AdvertBean ad) {
        TextView tag1TextView = (TextView) view.findViewById(R.id.tag1);
        TextView content1TextView = (TextView) view.findViewById(R.id.content1);
        TextView timelineTextView1 = (TextView) view.findViewById(R.id.timeline1);
        TextView tag2TextView = (TextView) view.findViewById(R.id.tag2);
        TextView content2TextView = (TextView) view.findViewById(R.id.content2);
        TextView timelineTextView2 = (TextView) view.findViewById(R.id.timeline2);
        // Each first-slot field falls back to the product's value when empty: tag1 null or ""
        // shows product.getTag(). getProduct must be non-null whenever a first-slot field is
        // empty.
        tag1TextView.setText(TextUtils.isEmpty(ad.getTag1()) ? ad.getProduct().getTag() : ad.getTag1());
        tag1TextView.setBackgroundResource(R.drawable.bg_white_border);
        content1TextView.setText(TextUtils.isEmpty(ad.getContent1()) ? ad.getProduct().getContent() : ad.getContent1());
        timelineTextView1.setText(TextUtils.isEmpty(ad.getTimeline1()) ? ad.getProduct().getTimeline() : ad.getTimeline1());
        // Only the first content view gets a listener here, and it receives type rather than the
        // row index as its position.
        content1TextView.setOnClickListener(new AdClickListener(type, ad));
    }

    private class AdClickListener extends SafeClickListener {
        private AdvertBean ad;
        /**
         * Holds the adapter type from bindView; it only decides the request code sent in
         * dispatchAdAction.
         */
        private int position;

        public AdClickListener(int position, AdvertBean ad) {
            this.ad = ad;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            // The tapped view's id picks the column: content1 routes with tag1 as the label and
            // name as the seller id, content2 with tag2 and code. Any other id does nothing.
            switch (v.getId()) {
                case R.id.content1:
                    dispatchAdAction(1, position, ad, ad.getTag1(), ad.getName());
                    break;
                case R.id.content2:
                    dispatchAdAction(2, position, ad, ad.getTag2(), ad.getCode());
                    break;
            }
        }
    }

    /**
     * Routes on jumpOption. A label matching none of the three cases does nothing, and a null one
     * is treated as empty and also does nothing. column picks which bean field carries the
     * target id, and newsId is passed on as the seller id. PurchaseRequest gets "5" when position
     * is 1, otherwise "17"; for example, type 2 sends "17".
     */
    private void dispatchAdAction(int column, int position, AdvertBean ad, String jumpOption, String newsId) {

        switch (jumpOption == null ? "" : jumpOption) {
            case "产品":
                String requestId = "";
                if (column == 1) {
                    // Goods id comes from extra for column 1 and from remark for column 2.
                    requestId = ad.getExtra();
                } else {
                    requestId = ad.getRemark();
                }
                new PurchaseRequest(context, position, position == 1 ? "5" : "17", "今日头条", "今日头条", "1", requestId, newsId, "");
                // Started after the PurchaseRequest is constructed; seller id and goods id travel
                // as extras, with is_from_ad set to true.
                context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtra("is_from_ad", true).putExtra("sellerId", newsId).putExtra("goodId", requestId));
                break;
            case "供给":
                String offerId = "";
                if (column == 1) {
                    // Supply id comes from type for column 1 and from desc for column 2.
                    offerId = ad.getType();
                } else {
                    offerId = ad.getDesc();
                }
                new PurchaseRequest(context, position, position == 1 ? "5" : "17", "今日头条", "今日头条", "1", offerId, newsId, "");
                // Supply details read both ids from a Bundle under ParamKeys constants, not under
                // plain string keys.
                Bundle params = new Bundle();
                params.putString(ParamKeys.SUPPLY_SELLER_ID, newsId);
                params.putString(ParamKeys.SUPPLY_ID, offerId);
                context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtra("is_from_ad", true).putExtras(params));
                break;
            case "需求":
                String requestIdNew = "";
                if (column == 1) {
                    // Demand id comes from image for column 1 and from url for column 2.
                    requestIdNew = ad.getImage();
                } else {
                    requestIdNew = ad.getUrl();
                }
                new PurchaseRequest(context, position, position == 1 ? "5" : "17", "今日头条", "今日头条", "1", requestIdNew, newsId, "");
                context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtra("is_from_ad", true).putExtra(ParamKeys.DEMAND_SELLER_ID, newsId).putExtra(ParamKeys.DEMAND_ID, requestIdNew));
                break;
        }
    }
}
