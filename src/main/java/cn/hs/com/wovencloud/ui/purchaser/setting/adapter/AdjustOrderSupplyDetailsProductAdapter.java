/*
 * Fills a list with one row per ordered goods item, each row holding a nested list of its specs,
 * and keeps count and amount subtotals as those specs are adjusted. The constructor parses each
 * spec's amount and quantity into two per-item tables, qtyLists and amountLists, and saves the
 * starting subtotals as text. getView binds a row and gives its nested list a fresh spec adapter,
 * whose callback writes an edited spec back into the tables. The callback then recomputes the
 * row's sums and shows or hides the adjust area by comparing them with the saved originals. It
 * also records the edited spec in selectedGoodsInfos and passes the whole subtotal list to the
 * status listener. stdAdapter, goodsInfo and currentSubtotal are shared fields that each bind or
 * edit overwrites.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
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
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubItem;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubTotal;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AdjustOrderDetailsStdAdapter;

import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * @fileName: AdjustOrderSupplyDetailsProductAdapter
 * @fileBrief: 调整订单中的商品适配器
 */

public class AdjustOrderSupplyDetailsProductAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list; the adapter keeps that same list object rather than a
     * copy.
     */
    private List<AdjustOrderDetails.GoodsItem> goodsItems = new ArrayList<>();
    /**
     * Gains one entry on every spec edit, so an entry can repeat until removeDuplicates rewrites
     * the list.
     */
    private List<EnquirySubItem> selectedGoodsInfos = new ArrayList<>();
    /**
     * One subtotal per goods item, in goodsItems order; edits replace entries at the same index.
     */
    private List<EnquirySubTotal> subtotals = new ArrayList<>();
    /**
     * Outer index is the goods position, inner index is the spec index within getGoods_std_info;
     * amountLists has the same shape.
     */
    List<List<Integer>> qtyLists = new ArrayList<>();
    List<List<Double>> amountLists = new ArrayList<>();
    /**
     * Starting subtotals as text, e.g. "3" and "10.5"; later code parses them back with parseInt
     * and parseDouble.
     */
    private List<String> originalSubtotalCounts = new ArrayList<>();
    private List<String> originalSubtotalPrices = new ArrayList<>();
    private String subtotalCount;
    private String subtotalPrice;
    private AdjustOrderDetails orderDetail;
    private AdjustOrderDetailsStdAdapter stdAdapter;
    /**
     * Scratch object, replaced for each item in the constructor and again on each edit.
     */
    private EnquirySubTotal currentSubtotal;
    /**
     * The spec record last edited; the callback refers to it through the qualified this because
     * its own parameter has the same name.
     */
    private EnquirySubItem goodsInfo = new EnquirySubItem();
    /**
     * Keyed by goods position and spec index joined with an underscore, e.g. "2_0" for the first
     * spec of the third item.
     */
    private Map<String, EnquirySubItem> specGoodsInfos = new HashMap<>();
    private AdjustOrderSupplyDetailsProductAdapter.OnStatusChangeListener statusListener;
    private int lastChangedPosition = 0;

    /**
     * items must be non-null, and every item's spec list must be non-null, or this loop throws.
     */
    public AdjustOrderSupplyDetailsProductAdapter(AdjustOrderDetails orderDetails, List<AdjustOrderDetails.GoodsItem> items) {
        this.goodsItems = items;
        this.orderDetail = orderDetails;
        // Example: specs with amounts "10.50" and "0.00" and quantities "3" and "" give price list
        // [10.5, 0.0], quantity list [3, 0], count text "3" and price text "10.5".
        for (int i = 0; i < items.size(); i++) {
            List<Integer> qtyList = new ArrayList<>();
            List<Double> priceList = new ArrayList<>();
            currentSubtotal = new EnquirySubTotal();
            for (int j = 0; j < items.get(i).getGoods_std_info().size(); j++) {
                String goodsAmount = items.get(i).getGoods_std_info().get(j).getAmount();
                String goodsQty = items.get(i).getGoods_std_info().get(j).getGoods_qty();
                // Empty text and the exact text "0.00" count as 0 without parsing.
                double price = (TextUtils.isEmpty(goodsAmount) || goodsAmount.equals("0.00")) ? 0.00 : Double.parseDouble(goodsAmount);
                // Empty text and the exact text "0" count as 0; other non-integer text makes
                // Integer.parseInt throw.
                int count = (TextUtils.isEmpty(goodsQty) || goodsQty.equals("0")) ? 0 : Integer.parseInt(goodsQty);
                priceList.add(price);
                qtyList.add(count);
            }
            amountLists.add(priceList);
            qtyLists.add(qtyList);
            int countSum = 0;
            for (Integer count : qtyList) {
                countSum = countSum + count;
            }
            double priceSum = 0;
            for (Double price : priceList) {
                priceSum = priceSum + price;
            }
            subtotalCount = countSum + "";
            // Plain double-to-string, so 10.5 becomes "10.5" rather than "10.50"; later
            // comparisons format both sides with two decimals.
            subtotalPrice = priceSum + "";
            currentSubtotal.setSub_amount(subtotalPrice);
            currentSubtotal.setSub_goods_qty(subtotalCount);
            subtotals.add(currentSubtotal);
            originalSubtotalCounts.add(subtotalCount);
            originalSubtotalPrices.add(subtotalPrice);
        }
    }


    @Override
    public int getCount() {
        // A null list is treated as an empty one.
        return goodsItems == null ? 0 : goodsItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new spec adapter is built on every bind, even for a recycled row, and the field keeps
        // only the latest one.
        stdAdapter = new AdjustOrderDetailsStdAdapter(goodsItems.get(position).getGoods_std_info());
        // Inflates and tags a holder only for a new row; a recycled row reuses the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.adjust_order_details_product_supply_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With an empty unit name the text is left alone, so a recycled row keeps whatever it
        // showed before.
        if (!android.text.TextUtils.isEmpty(goodsItems.get(position).getUnit_name())) {
            String orderCount = String.format(Core.getInstance().getString(R.string.std_order), goodsItems.get(position).getUnit_name());
            holder.UnfinishedOrderCountTV.setText(orderCount);
        }
        holder.UnfinishedOrderStdLV.setAdapter(stdAdapter);
        ImageLoader.getInstance().displayImage(Core.getInstance().getCurrentContext(), holder.UnfinishedOrderIV, goodsItems.get(position).getGoods_pic_url());
        holder.UnfinishedOrderTitleLV.setText(goodsItems.get(position).getGoods_name());
        holder.UnfinishedOrderNumberLV.setText("货号：" + goodsItems.get(position).getGoods_no());
        // position is the row captured from this bind, and position1 is the index of the edited
        // spec within that row.
        stdAdapter.setOnComputerSubListener(new AdjustOrderDetailsStdAdapter.OnComputerSubListener() {
            @Override
            public void onSubChanged(int position1, double subAmount, Integer subGoodsQty, double amount, int std_goods_id, EnquirySubItem goodsInfo, String myselfPrice, String myselfCount) {
                // Writes the new spec value into the row's table and sums it again, so the
                // subtotal always reflects every spec, not just the edited one.
                qtyLists.get(position).set(position1, subGoodsQty);
                int countSum = 0;
                for (Integer count : qtyLists.get(position)) {
                    countSum = countSum + count;
                }
                amountLists.get(position).set(position1, subAmount);
                double priceSum = 0;
                for (Double price : amountLists.get(position)) {
                    priceSum = priceSum + price;
                }
                // Each goods position and spec index has its own object, updated in place on
                // every later edit of that spec.
                EnquirySubItem recorded = specGoodsInfos.get(position + "_" + position1);
                if (recorded != null) {
                    Log.e("pamduan: ", "same");
                    AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo = recorded;
                } else {
                    Log.e("pamduan: ", "new");
                    AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo = new EnquirySubItem();
                    specGoodsInfos.put(position + "_" + position1, AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo);
                    lastChangedPosition = position1;
                }
                // Copies the callback's spec values into the stored record; the goods id comes
                // from the row rather than from the callback.
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setAmount(goodsInfo.getAmount());
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setSub_id(goodsInfo.getSub_id());
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setStd_goods_id(goodsInfo.getStd_goods_id());
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setGoods_qty(goodsInfo.getGoods_qty());
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setPrice(goodsInfo.getPrice());
                AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo.setGoods_id(goodsItems.get(position).getGoods_id());
                selectedGoodsInfos.add(AdjustOrderSupplyDetailsProductAdapter.this.goodsInfo);
                // Calling removeDuplicates here also rewrites selectedGoodsInfos in place, because
                // it clears and refills the list it is given.
                Log.e("goodsInfoBean: ", AppContextHolder.toJson(removeDuplicates(selectedGoodsInfos)));
                Log.e("subtotal-->C: ", countSum + "   " + AppContextHolder.toJson(originalSubtotalCounts.get(position)) + "   " + position1 + "    " + AppContextHolder.toJson(qtyLists.get(position)));
                Log.e("subtotal-->P: ", String.format("%.2f", priceSum) + "   " + AppContextHolder.toJson(String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position)))) + "   " + position1 + "    " + AppContextHolder.toJson(amountLists.get(position)));
                // Fills the count and price display strings; the price is rounded to two decimals,
                // e.g. 10.5 becomes "10.50".
                String Count = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_count, countSum + "", goodsItems.get(position).getUnit_name());
                String price = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_price, String.format("%.2f", priceSum), "元");
                holder.orderSubtotalTV.setText(Count);
                holder.orderSubtotalPriceTV.setText(price);
                holder.tvOriginalSubtotalCount.setText(originalSubtotalCounts.get(position) + goodsItems.get(position).getUnit_name());
                holder.tvOriginalSubtotalPrice.setText(String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position))) + "元");
                // Count check: the area hides only when the price also matches; otherwise it shows
                // with the frame for whichever value differs.
                if (Integer.parseInt(originalSubtotalCounts.get(position)) == countSum) {
                    if (String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position))).equals(String.format("%.2f", priceSum))) {
                        holder.llAdjustItemArea.setVisibility(View.GONE);
                    } else {
                        holder.llAdjustItemArea.setVisibility(View.VISIBLE);
                        holder.frAdjustSubtotalPrice.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llAdjustItemArea.setVisibility(View.VISIBLE);
                    holder.frAdjustSubtotalCount.setVisibility(View.VISIBLE);
                }
                // Price check, repeated in the other order. With original "3"/"10.5" and new
                // 4/10.5, the prices match as "10.50", the counts differ, and the count frame is
                // shown. These checks only ever make the frames visible; the bind path below
                // resets them.
                if (String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position))).equals(String.format("%.2f", priceSum))) {
                    if (Integer.parseInt(originalSubtotalCounts.get(position)) == countSum) {
                        holder.llAdjustItemArea.setVisibility(View.GONE);
                    } else {
                        holder.frAdjustSubtotalCount.setVisibility(View.VISIBLE);
                        holder.llAdjustItemArea.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.llAdjustItemArea.setVisibility(View.VISIBLE);
                    holder.frAdjustSubtotalPrice.setVisibility(View.VISIBLE);
                }
                // A new subtotal object whose price is stored with two decimals, unlike the
                // constructor's plain form.
                currentSubtotal= new EnquirySubTotal();
                currentSubtotal.setSub_goods_qty(countSum+ "");
                currentSubtotal.setSub_amount( String.format("%.2f",priceSum) + "");
                subtotals.set(position,currentSubtotal);
                // The listener receives the adapter's own subtotal list, not a copy.
                if (statusListener != null)
                    statusListener.onStatusChanged(subtotals);
            }
        });
        // Each bind shows the current subtotals from the per-spec tables and the matching
        // adjust-area state.
        int boundCount = 0;
        for (Integer count : qtyLists.get(position)) {
            boundCount = boundCount + count;
        }
        double boundPrice = 0;
        for (Double specAmount : amountLists.get(position)) {
            boundPrice = boundPrice + specAmount;
        }
        // Count is compared as integers and price as two-decimal text, so 10.5 and 10.50 count as
        // unchanged.
        boolean countChanged = Integer.parseInt(originalSubtotalCounts.get(position)) != boundCount;
        boolean priceChanged = !String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position))).equals(String.format("%.2f", boundPrice));
        String Count = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_count, boundCount + "", goodsItems.get(position).getUnit_name());
        holder.orderSubtotalTV.setText(Count);
        String price = Core.getInstance().getAppContext().getString(R.string.string_value_adjust_order_price, String.format("%.2f", boundPrice) + "", "元");
        holder.orderSubtotalPriceTV.setText(price);
        holder.tvOriginalSubtotalCount.setText(originalSubtotalCounts.get(position) + goodsItems.get(position).getUnit_name());
        holder.tvOriginalSubtotalPrice.setText(String.format("%.2f", Double.parseDouble(originalSubtotalPrices.get(position))) + "元");
        // Every visibility is set explicitly, so a recycled row does not keep a frame left visible
        // for another item.
        holder.llAdjustItemArea.setVisibility(countChanged || priceChanged ? View.VISIBLE : View.GONE);
        holder.frAdjustSubtotalCount.setVisibility(countChanged ? View.VISIBLE : View.GONE);
        holder.frAdjustSubtotalPrice.setVisibility(priceChanged ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Order is lost: the HashSet keeps one element per EnquirySubItem equals/hashCode match, the
     * passed list is cleared and refilled, and that same list is returned.
     */
    public List<EnquirySubItem> removeDuplicates(List<EnquirySubItem> list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Its fields are filled by the binding class when the constructor calls ButterKnife.bind on
     * the inflated row.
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
        FrameLayout frAdjustSubtotalCount;
        @BindView(R.id.frAdjustSubtotalPrice)
        FrameLayout frAdjustSubtotalPrice;

        @BindView(R.id.orderSubtotalTV)
        TextView orderSubtotalTV;
        @BindView(R.id.orderSubtotalPriceTV)
        TextView orderSubtotalPriceTV;
        @BindView(R.id.llAdjustItemArea)
        LinearLayout llAdjustItemArea;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the live list, which keeps changing as specs are edited.
     */
    public List<EnquirySubItem> getSelectedGoodsInfos() {
        return selectedGoodsInfos;
    }

    public interface OnStatusChangeListener {
        /**
         * Called after each spec edit with all subtotals, one per goods position.
         */
        void onStatusChanged(List<EnquirySubTotal> subtotals);
    }

    public AdjustOrderSupplyDetailsProductAdapter.OnStatusChangeListener getStatusListener() {
        return statusListener;
    }

    /**
     * A null listener is allowed; edits then skip the notification.
     */
    public void setStatusListener(AdjustOrderSupplyDetailsProductAdapter.OnStatusChangeListener statusListener) {
        this.statusListener = statusListener;
    }
}
