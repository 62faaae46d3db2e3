/*
 * Supplies rows to an XMarqueeViewNew marquee from AdvertBean items and routes taps on a row to a
 * detail screen. The marquee calls createView for a fresh row and updateView to fill it for a
 * position, reading the list held in the inherited data field. updateView fills the first slot's
 * content, tag and timeline, using the bean's product fields when the slot's own value is empty,
 * and attaches a NewsClickListener to the first slot's layout. The listener maps the tapped layout
 * id to a column and calls dispatchAdAction, which creates a PurchaseRequest and starts the
 * product, supply or demand detail activity.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.AdvertBean;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.widget.xmarqueeview.BaseMarqueeAdapter;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class NewsMarqueeAdapter extends BaseMarqueeAdapter<AdvertBean> {
    private Context context;
    /**
     * Given to each NewsClickListener in its position slot, where it decides the request code.
     */
    private int type;

    public NewsMarqueeAdapter(List<AdvertBean> data, Context context, int type) {
        super(data);
        this.context = context;
        this.type = type;
    }

    @Override
    public View createView(XMarqueeViewNew xMarqueeViewNew) {
        // Inflates with the marquee's own context and no parent view.
        View view = LayoutInflater.from(xMarqueeViewNew.getContext()).inflate(R.layout.marqueeview_news_item, null);
        return view;
    }

    @Override
    public void updateView(View convertView, View view, int position) {
        // Views are found on view, the row being filled for this position.
        LinearLayout llSkip2NewsOne = (LinearLayout) view.findViewById(R.id.llSkip2NewsOne);
        LinearLayout llSkip2NewsTwo = (LinearLayout) view.findViewById(R.id.llSkip2NewsTwo);
        TextView content1TextView = (TextView) view.findViewById(R.id.content1);
        TextView content2TextView = (TextView) view.findViewById(R.id.content2);
        TextView tag1TextView = (TextView) view.findViewById(R.id.tag1);
        TextView tag2TextView = (TextView) view.findViewById(R.id.tag2);
        TextView timelineTextView1 = (TextView) view.findViewById(R.id.timeline1);
        TextView timelineTextView2 = (TextView) view.findViewById(R.id.timeline2);
        // Each first-slot field falls back to the product when empty: content1 null or "" shows
        // product.getContent(). position must be a valid index into data, and getProduct must be
        // non-null whenever a first-slot field is empty.
        content1TextView.setText(TextUtils.isEmpty(data.get(position).getContent1()) ? data.get(position).getProduct().getContent() : data.get(position).getContent1());
        tag1TextView.setText(TextUtils.isEmpty(data.get(position).getTag1()) ? data.get(position).getProduct().getTag() : data.get(position).getTag1());
        tag1TextView.setBackgroundResource(R.drawable.bg_white_border);
        timelineTextView1.setText(TextUtils.isEmpty(data.get(position).getTimeline1()) ? data.get(position).getProduct().getTimeline() : data.get(position).getTimeline1());
        // Only the first slot's layout gets a listener; its id, llSkip2NewsOne, is what
        // onSafeClick switches on.
        llSkip2NewsOne.setOnClickListener(new NewsClickListener(type, data.get(position)));
    }

    private class NewsClickListener extends SafeClickListener {
        private AdvertBean item;
        private int position;

        public NewsClickListener(int position, AdvertBean item) {
            this.item = item;
            this.position = position;
        }

        @Override
        protected void onSafeClick(View v) {
            // The layout id picks the column: the first slot routes with tag1 and name, the second
            // with tag2 and code; any other id is ignored.
            switch (v.getId()) {
                case R.id.llSkip2NewsOne:
                    dispatchAdAction(1, position, item, item.getTag1(), item.getName());
                    break;
                case R.id.llSkip2NewsTwo:
                    dispatchAdAction(2, position, item, item.getTag2(), item.getCode());
                    break;
            }
        }
    }

    /**
     * Same routing as AdvertDualAdapter. An unmatched label does nothing, and a null jumpOption
     * is treated as empty and also does nothing. PurchaseRequest gets "5" only when position is
     * 1, otherwise "17". The context must start activities without FLAG_ACTIVITY_NEW_TASK.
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
                // Adds an isform extra on top of the extras AdvertDualAdapter sends; this is the
                // only place the two routings differ.
                context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtra("is_from_ad", true).putExtra("sellerId", newsId).putExtra("isform", "isform").putExtra("goodId", requestId));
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
                // Supply details take both ids as a Bundle under ParamKeys keys.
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
