/*
 * Lists the products of an order whose quantities and prices may have been adjusted, one row per
 * goods item. The constructor walks each item's std entries once, sums the adjusted and original
 * quantities and amounts, and stores the four totals as strings in parallel lists indexed by row.
 * getView reads those lists by position and shows each adjustment marker only where the adjusted
 * and original totals differ. Depending on the order status it also shows an accept-quotation
 * button that posts the row's goods id to the server, and it gives each row's nested list a std
 * adapter built from that row's std entries.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubItem;
import cn.hs.com.wovencloud.ui.purchaser.setting.OrderStatusText;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @describe:调整订单商品Adapter
 */

public class AdjustOrderDetailsProductAdapter extends BaseAdapter {
    /**
     * Order-level data, used for the status check and for the ids sent when a quotation is
     * accepted.
     */
    private AdjustOrderDetails orderDetails;
    /**
     * Rows of the list; the constructor replaces this initial empty list with the list it is
     * given, assigning it rather than copying it.
     */
    private List<AdjustOrderDetails.GoodsItem> productItems = new ArrayList<>();
    private AdjustPurchaseOrderDetailsStdAdapter stdAdapter;
    private List<EnquirySubItem> checkedItems = new ArrayList<>();
    /**
     * These four lists run in step with productItems: index i holds row i's totals as text,
     * adjusted and original. Counts are whole numbers and prices are unformatted doubles such as
     * "14.5". They are filled only in the constructor, so rows added to productItems later have no
     * entry here.
     */
    List<String> adjustedCounts = new ArrayList<>();
    List<String> adjustedPrices = new ArrayList<>();
    List<String> originalCounts = new ArrayList<>();
    List<String> originalPrices = new ArrayList<>();
    /**
     * Scratch text for the row being summed in the constructor; after construction these hold the
     * last row's values.
     */
    private String adjustedCountText;
    private String originalCountText;
    private String adjustedPriceText;
    private String originalPriceText;

    /**
     * Precomputes each row's totals so getView needs no arithmetic. Take a row with entries
     * (amount "10.50", qty "3", old amount "", old qty "0") and (amount "4.00", qty "2", old
     * amount "6.00", old qty "2"). The first entry's originals fall back to 10.50 and 3, so the
     * adjusted totals are 5 pieces for 14.5 and the original totals are 5 pieces for 16.5.
     */
    public AdjustOrderDetailsProductAdapter(AdjustOrderDetails orderDetails, List<AdjustOrderDetails.GoodsItem> adapterProductItem) {
        this.orderDetails = orderDetails;
        this.productItems = adapterProductItem;
        for (int a = 0; a < adapterProductItem.size(); a++) {
            List<Integer> qty = new ArrayList<Integer>();
            List<Double> total = new ArrayList<Double>();
            List<Integer> old_qty = new ArrayList<Integer>();
            List<Double> old_total = new ArrayList<Double>();
            int newQty;
            int oldQty;
            double newTotal;
            double oldTotal;
            // Each entry's four strings are parsed into one value apiece and appended to four
            // lists, one list per total.
            for (int b = 0; b < adapterProductItem.get(a).getGoods_std_info().size(); b++) {
                String priceTotal;
                String stdQty;
                String oldPrice;
                String oldStdQty;
                priceTotal = adapterProductItem.get(a).getGoods_std_info().get(b).getAmount();
                stdQty = adapterProductItem.get(a).getGoods_std_info().get(b).getGoods_qty();
                oldPrice = adapterProductItem.get(a).getGoods_std_info().get(b).getOld_amount();
                oldStdQty = adapterProductItem.get(a).getGoods_std_info().get(b).getOld_goods_qty();
                // Empty or "0.00" counts as zero without parsing; any other text must parse as a
                // double, or parseDouble throws NumberFormatException.
                if (TextUtils.isEmpty(priceTotal) || priceTotal.equals("0.00")) {
                    newTotal = 0;
                } else {
                    newTotal = Double.parseDouble(priceTotal);
                }
                // Quantities must be whole numbers: text such as "2.5" makes parseInt throw
                // NumberFormatException.
                if (TextUtils.isEmpty(stdQty) || stdQty.equals("0")) {
                    newQty = 0;
                } else {
                    newQty = Integer.parseInt(stdQty);
                }
                // An empty or "0.00" original amount falls back to the adjusted amount, so a row with no
                // recorded original counts as unchanged.
                if (TextUtils.isEmpty(oldPrice) || oldPrice.equals("0.00")) {
                    oldTotal = newTotal;
                } else {
                    oldTotal = Double.parseDouble(oldPrice);
                }
                // Likewise, an empty or "0" original quantity takes the adjusted quantity.
                if (TextUtils.isEmpty(oldStdQty) || oldStdQty.equals("0")) {
                    oldQty = newQty;
                } else {
                    oldQty = Integer.parseInt(oldStdQty);
                }
                total.add(newTotal);
                qty.add(newQty);
                old_total.add(oldTotal);
                old_qty.add(oldQty);
            }
            // Sums restart at zero for every row, so a row with no std entries gets totals of 0
            // and 0.0.
            int qtyTotal = 0;
            int old_qtyTotal = 0;
            double totalPrice = 0;
            double oldTotalPrice = 0;
            for (int i : qty) {
                qtyTotal = i + qtyTotal;//调整后总数量
            }
            for (int i : old_qty) {
                old_qtyTotal = i + old_qtyTotal;//调整前总数量
            }
            for (double d : total) {
                totalPrice = totalPrice + d;//调整后总价
            }
            for (double d : old_total) {
                oldTotalPrice = oldTotalPrice + d;//调整前总价
            }
            // Concatenation keeps Java's default double text, so 14.5 becomes "14.5"; getView
            // formats it to two decimals later.
            adjustedCountText = "" + qtyTotal;
            originalCountText = "" + old_qtyTotal;
            adjustedPriceText = "" + totalPrice;
            originalPriceText = "" + oldTotalPrice;
            adjustedCounts.add(adjustedCountText);
            adjustedPrices.add(adjustedPriceText);
            originalCounts.add(originalCountText);
            originalPrices.add(originalPriceText);
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return productItems == null ? 0 : productItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new std adapter is built on each call from this row's std entries and set on the
        // nested list below; the field keeps only the latest one.
        stdAdapter = new AdjustPurchaseOrderDetailsStdAdapter(productItems.get(position).getGoods_std_info());
        ViewHolder holder;
        // Rows are inflated only when no view is offered for reuse. A reused view carries its
        // holder in its tag, so the view lookups run once per inflated row.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adjust_order_details_product_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty unit name, this text is left as the view already had it.
        if (!TextUtils.isEmpty(productItems.get(position).getUnit_name())) {
            String stButtonText = String.format(Core.getInstance().getString(R.string.std_order), productItems.get(position).getUnit_name());
            holder.UnfinishedOrderCountTV.setText(stButtonText);
        }
        holder.UnfinishedOrderStdLV.setAdapter(stdAdapter);
        ImageLoader.getInstance().loadImage(parent.getContext(), holder.UnfinishedOrderIV, productItems.get(position).getGoods_pic_url());
        holder.UnfinishedOrderTitleLV.setText(productItems.get(position).getGoods_name());
        String text = "货号：" + productItems.get(position).getGoods_no();
        holder.UnfinishedOrderNumberLV.setText(text);
        //调整后总数量
        String cc = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_count, "" + adjustedCounts.get(position), productItems.get(position).getUnit_name());
        holder.orderSubtotalTV.setText(cc);
        //调整后总金额
        String cp = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_price, "" + String.format("%.2f", Double.parseDouble(adjustedPrices.get(position))), "元");
        holder.orderSubtotalPriceTV.setText(cp);
        //原订单总数量
        holder.tvOriginalSubtotalCount.setText(originalCounts.get(position) + productItems.get(position).getUnit_name());
        //原订单总金额
        holder.tvOriginalSubtotalPrice.setText(String.format("%.2f", Double.parseDouble(originalPrices.get(position))) + "元");
        // Both counts were built from ints, so comparing the strings is the same as comparing the
        // numbers; equal counts hide the count marker.
        if (originalCounts.get(position).equals(adjustedCounts.get(position))) {
            holder.frAdjustSubtotalCount.setVisibility(View.GONE);
        } else {
            holder.frAdjustSubtotalCount.setVisibility(View.VISIBLE);
        }
        // Prices are compared after formatting both to two decimals, so sums that differ only past
        // the second decimal count as equal; with 14.5 against 16.5 the marker shows.
        if (String.format("%.2f", Double.parseDouble(adjustedPrices.get(position))).equals(String.format("%.2f", Double.parseDouble(originalPrices.get(position))))) {
            holder.frAdjustSubtotalPrice.setVisibility(View.GONE);
        } else {
            holder.frAdjustSubtotalPrice.setVisibility(View.VISIBLE);
        }
        // The status code comes from the order status together with whether is_overdue is exactly
        // "1".
        int status = OrderStatusText.getStatusCode(orderDetails.getOstatus(), orderDetails.getIs_overdue().equals("1"));
        // Only codes 128 and 32 show the button, and any other code hides it. Code 128 shows it
        // grey and not clickable, while code 32 makes it send an acceptance.
        if (status == 128 || status == 32) {
            holder.tvReceiveQuotation.setVisibility(View.VISIBLE);
            if (status == 128) {
                holder.tvReceiveQuotation.setClickable(false);
                holder.tvReceiveQuotation.setBackgroundResource(R.drawable.activity_button_gray_border);
            } else {                //接受报价
                // The listener captures this row's position, so the request carries the goods id
                // of the row that was clicked, together with the order's seller, user, customer
                // and order ids.
                holder.tvReceiveQuotation.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        ApiRequests.postRequest(ApiManager.getInstance().getAcceptQuotationUrl()).params(ParamKeys.SELLER_ID, orderDetails.getSeller_id())
                                .params(ParamKeys.USER_ID, orderDetails.getUser_id())
                                .params(ParamKeys.CUSTOMER_ID, orderDetails.getCustomer_id())
                                .params(ParamKeys.GOODS_ID, productItems.get(position).getGoods_id())
                                .params(ParamKeys.ORDER_ID, orderDetails.getOrder_id())
                                .execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {

                                    @Override
                                    public void onSuccess(BaseResponse result, Call call, Response response) {
                                        // A return state of 1 counts as accepted, and anything
                                        // else logs the server's return data; in neither case is
                                        // the row redrawn.
                                        if (result.getReturnState() == 1) {
                                            LogUtils.show("成功接受报价");
                                        } else {
                                            LogUtils.show(result.getReturnData().toString());
                                        }
                                    }
                                });
                    }
                });
            }
        } else {
            holder.tvReceiveQuotation.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<EnquirySubItem> getPendingItems() {
        return checkedItems;
    }

    /**
     * 在这里获取了这个条目的TextView控件, 并把它的实例化存储在这个内部类里
     */
    class ViewHolder {
        @BindView(R.id.UnfinishedOrderCountTV)
        TextView UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderIV)
        ImageView UnfinishedOrderIV;
        @BindView(R.id.UnfinishedOrderTitleLV)
        TextView UnfinishedOrderTitleLV;
        @BindView(R.id.UnfinishedOrderNumberLV)
        TextView UnfinishedOrderNumberLV;
        @BindView(R.id.UnfinishedOrderStdLV)
        NoScrollListView UnfinishedOrderStdLV;
        @BindView(R.id.tvOriginalSubtotalCount)
        TextView tvOriginalSubtotalCount;
        @BindView(R.id.tvOriginalSubtotalPrice)
        TextView tvOriginalSubtotalPrice;
        @BindView(R.id.frAdjustSubtotalCount)
        FrameLayout frAdjustSubtotalCount;//调整数量小计标识
        @BindView(R.id.frAdjustSubtotalPrice)
        FrameLayout frAdjustSubtotalPrice;//调整价格小计标识
        @BindView(R.id.orderSubtotalTV)
        TextView orderSubtotalTV;//订单数量小计
        @BindView(R.id.orderSubtotalPriceTV)
        TextView orderSubtotalPriceTV;//订单总价小计
        @BindView(R.id.llAdjustItemArea)
        LinearLayout llAdjustItemArea;
        @BindView(R.id.tvReceiveQuotation)
        TextView tvReceiveQuotation;

        /**
         * ButterKnife fills the annotated fields above from the given row view through the
         * generated binding class, so a missing id fails at this point.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
