/*
 * Lists the spec rows of one goods item with an editable unit price and quantity, and reports each
 * edit as a recomputed row total. Each row has two text watchers. Each reads the typed value,
 * falls back to the original value when its field is empty, updates the shared adjustedSub, and
 * passes it with the totals to the registered OnComputerSubListener. Watchers are attached only
 * when a row is first inflated, so they find their row through the position held in each
 * EditText's tag, which getView refreshes on every bind. An adjust badge shows the original price
 * or quantity whenever the typed text differs from it.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubItem;

import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.app.framework.widget.watcher.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class AdjustOrderDetailsStdAdapter extends BaseAdapter {
    /**
     * Backing list from the caller; getCount treats null as empty, while getView indexes it
     * directly by position.
     */
    private List<AdjustOrderDetails.GoodsItem.GoodsStdInfo> items = new ArrayList<>();
    private OnComputerSubListener computerSubListener;
    /**
     * One instance is reused and mutated by both watchers, and the same reference is handed to the
     * listener, so a listener that keeps it sees later edits. Only the unchanged-count branch
     * swaps in a new object.
     */
    private EnquirySubItem adjustedSub;//调整后的子订单信息
    /**
     * Both flags start true, so no edit is reported until getView has bound a row, which clears
     * them.
     */
    private boolean countWatching = true;//为true时数量监听器忽略文本变化
    private boolean priceWatching = true;//为true时单价监听器忽略文本变化


    public AdjustOrderDetailsStdAdapter(List<AdjustOrderDetails.GoodsItem.GoodsStdInfo> items) {
        this.items = items;
        adjustedSub = new EnquirySubItem();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // No row object is exposed, so callers map a position to its data through their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the list's layout params are not applied at
            // inflation.
            convertView = View.inflate(parent.getContext(), R.layout.adjust_order_details_std_supply_item, null);
            holder = new ViewHolder(convertView);
            // First bind: the original price and quantity go in as hints, not text, so an empty
            // field means the value is unchanged.
            holder.UnfinishedOrderStdTV.setText(items.get(position).getGoods_sku_name());
            holder.UnfinishedOrderMoneyTV.setHint(items.get(position).getPrice());
            holder.UnfinishedOrderCountTV.setHint(items.get(position).getGoods_qty());
            // The tag carries the bound position. The watcher reads it back instead of the
            // captured parameter, which would go stale once the row is recycled for another
            // position.
            holder.UnfinishedOrderCountTV.setTag(position);
            holder.UnfinishedOrderCountTV.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (!countWatching) {
                        //根据调整后的单价，数量，（可能只有一个调整，可能全部调整）重新计算当前子订单的总价money
                        final int position = (Integer) holder.UnfinishedOrderCountTV.getTag();//当前绑定的位置
                        String money = holder.UnfinishedOrderMoneyTV.getText().toString();
                        String goods_qty = items.get(position).getGoods_qty();//原数量
                        String price = items.get(position).getPrice();//原价格
                        //调整数量后的单价
                        double adjustPrice;
                        try {
                            // The unit price is the typed price if there is one, else the
                            // original. For example, original "2.5", price field empty, count
                            // typed "4" against original "3": adjustPrice 2.5, amount 10.0, and
                            // the count badge is shown.
                            adjustPrice = TextUtils.isEmpty(money)?Double.parseDouble(price):Double.parseDouble(money);
                        } catch (NumberFormatException e) {
                            // A partial price such as "." is not a number yet.
                            return;
                        }
                        //原来单价
                        double oldPrice = Double.parseDouble(price);
                        int oldCount = Integer.parseInt(goods_qty);
                        //判断当前规格种的数量是不是被调整过
                        if(s.length() > 0) {
                            // Compared as strings, so "03" typed against "3" counts as a change.
                            if(!s.toString().equals(goods_qty)) {//被调整后不相等
                                holder.frAdjustCount.setVisibility(View.VISIBLE);
                                holder.tvOriginalCount.setText(items.get(position).getGoods_qty());
                                int count = Integer.parseInt(s.toString());//调整后的数量
                                adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                                adjustedSub.setGoods_qty(count);
                                adjustedSub.setAmount(count*adjustPrice);//调整数量的价格，调整数量和调整价格总价
                                adjustedSub.setPrice(adjustPrice);
                                adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());
                                if (computerSubListener != null) {
                                    // The price argument is the original price, not adjustPrice;
                                    // the new price travels only inside adjustedSub.
                                    computerSubListener.onSubChanged(position, count*adjustPrice, count, oldPrice,
                                            oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                                }
                            }else{//调整后的数量和原来没变
                                holder.frAdjustCount.setVisibility(View.INVISIBLE);
                                // A new object is created here, so objects already passed to the
                                // listener stop receiving updates from this adapter.
                                adjustedSub = new EnquirySubItem();
                                adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                                adjustedSub.setGoods_qty(Integer.parseInt(items.get(position).getGoods_qty()));
                                adjustedSub.setAmount(Integer.parseInt(items.get(position).getGoods_qty())*adjustPrice);//调整数量的价格，调整数量和调整价格总价
                                adjustedSub.setPrice(adjustPrice);
                                adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());
                                if (computerSubListener != null) {
                                    computerSubListener.onSubChanged(position, Integer.parseInt(items.get(position).getGoods_qty())*adjustPrice, Integer.parseInt(items.get(position).getGoods_qty()), oldPrice,
                                             oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                                }
                            }
                        }else{//数量为空时按原数量计算
                            // A cleared count falls back to the original quantity and hides the
                            // badge, reporting the same totals as an unchanged count.
                            holder.frAdjustCount.setVisibility(View.INVISIBLE);
                            adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                            adjustedSub.setGoods_qty(oldCount);
                            adjustedSub.setAmount(adjustPrice*oldCount);
                            adjustedSub.setPrice(adjustPrice);
                            adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());
                            if (computerSubListener != null) {
                                computerSubListener.onSubChanged(position, adjustPrice*oldCount, oldCount, oldPrice,
                                         oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                            }
                        }
                    }
                }
            });
            // Same position tag as the count field; getView rewrites both tags when a row is
            // recycled.
            holder.UnfinishedOrderMoneyTV.setTag(position);
            // The count is the typed text, or else the hint set in getView, which holds the
            // original quantity. For example, typed price 3.2 with an empty count and hint "10"
            // gives an amount of 32.0.
            holder.UnfinishedOrderMoneyTV.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    if (!priceWatching) {
                        //根据调整后的单价，数量，（可能只有一个调整，可能全部调整）重新计算当前子订单的总价money
                        final int position = (Integer) holder.UnfinishedOrderMoneyTV.getTag();//当前绑定的位置
                        String price = items.get(position).getPrice();//原价格
                        String adjustCount = holder.UnfinishedOrderCountTV.getText().toString();
                        String hintCount = holder.UnfinishedOrderCountTV.getHint().toString();
                        //调整数量后的数量
                        int count = TextUtils.isEmpty(adjustCount) ? Integer.parseInt(hintCount) : Integer.parseInt(adjustCount);
                        //原来单价
                        double oldPrice = Double.parseDouble(items.get(position).getPrice());
                        int oldCount = Integer.parseInt(items.get(position).getGoods_qty());
                        //判断当前规格种的单价是不是被调整过
                        if(s.length() > 0) {
                            // Text comparison against the original price string, so "2.50" typed
                            // against "2.5" counts as adjusted.
                            if(!s.toString().equals(price)) {//被调整后不相等,当前子订单的总价要重新计算
                                holder.frAdjustPrice.setVisibility(View.VISIBLE);
                                holder.tvOriginalPrice.setText(items.get(position).getPrice());
                                double adjustPrice;
                                try {
                                    // When partial input returns early here, the badge is already
                                    // visible and adjustedSub keeps its previous values.
                                    adjustPrice = Double.parseDouble(s.toString());
                                } catch (NumberFormatException e) {
                                    // Partial input such as "." is not a number yet.
                                    return;
                                }
                                adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                                adjustedSub.setGoods_qty(count);
                                adjustedSub.setPrice(adjustPrice);
                                adjustedSub.setAmount(adjustPrice * count);//重新计算当前子订单总价
                                adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());

                                if (computerSubListener != null) {
                                    computerSubListener.onSubChanged(position, adjustPrice * count, count, oldPrice,
                                            oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                                }
                            }else{//调整后的价格和原来一样
                                holder.frAdjustPrice.setVisibility(View.INVISIBLE);
                                adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                                adjustedSub.setGoods_qty(count);
                                // The typed price equals the original, so the original string is
                                // parsed and reported and the badge is hidden.
                                adjustedSub.setAmount(Double.parseDouble(price)*count);
                                //把原价填进去
                                adjustedSub.setPrice(Double.parseDouble(price));
                                adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());
                                if (computerSubListener != null) {
                                    computerSubListener.onSubChanged(position, Double.parseDouble(price)*count, count, oldPrice,
                                            oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                                }
                            }
                        }else{
                            // A cleared price uses the original price with the current count, the
                            // same result as an unchanged price.
                            holder.frAdjustPrice.setVisibility(View.INVISIBLE);
                            adjustedSub.setSub_id(items.get(position).getSub_id());//更新adjustedSub
                            adjustedSub.setGoods_qty(count);
                            adjustedSub.setPrice(oldPrice);
                            adjustedSub.setAmount(oldPrice * count);
                            adjustedSub.setStd_goods_id(items.get(position).getStd_goods_id());
                            if(computerSubListener != null) {
                                computerSubListener.onSubChanged(position, Double.parseDouble(price)*count, count, oldPrice,
                                        oldCount, adjustedSub, items.get(position).getStd_goods_id(),items.get(position).getSub_id());
                            }
                        }
                    }
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled row is rebound to this position.
            holder.UnfinishedOrderStdTV.setText(items.get(position).getGoods_sku_name());
            holder.UnfinishedOrderMoneyTV.setHint(items.get(position).getPrice());
            holder.UnfinishedOrderCountTV.setHint(items.get(position).getGoods_qty());
            holder.UnfinishedOrderCountTV.setTag(position);
            holder.UnfinishedOrderMoneyTV.setTag(position);
        }
        // The flags are raised only around the sum hint update and lowered before returning. Any
        // watcher callback raised while they are set is ignored, and edits made after getView are
        // reported.
        countWatching = true;
        priceWatching = true;
        // The sum field shows the stored row amount as a hint; the watchers in this class never
        // write to it.
        holder.UnfinishedOrderSumMoneyTV.setHint(items.get(position).getAmount());
        countWatching = false;
        priceWatching = false;
        return convertView;
    }

    /**
     * Holds one row's views; in the constructor, ButterKnife fills the fields through the
     * generated ViewHolder_ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.UnfinishedOrderStdTV)
        TextView UnfinishedOrderStdTV;
        @BindView(R.id.tvOriginalPrice)
        TextView tvOriginalPrice;//原价
        @BindView(R.id.tvOriginalCount)
        TextView tvOriginalCount;//原数量
        @BindView(R.id.frAdjustPrice)
        FrameLayout frAdjustPrice;//单价调整脚标
        @BindView(R.id.frAdjustCount)
        FrameLayout frAdjustCount;//数量调整脚标
        @BindView(R.id.UnfinishedOrderMoneyTV)
        EditText UnfinishedOrderMoneyTV;
        @BindView(R.id.UnfinishedOrderCountTV)
        EditText UnfinishedOrderCountTV;
        @BindView(R.id.UnfinishedOrderSumMoneyTV)
        TextView UnfinishedOrderSumMoneyTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener may be null or replaced at any time; each watcher checks it for null before
     * calling.
     */
    public void setOnComputerSubListener(OnComputerSubListener listener) {
        computerSubListener = listener;
    }

    /**
     * Receives each recomputed row: position, new total, new count, original price, original
     * count, the shared adjustedSub, and the row's std_goods_id and sub_id.
     */
    public interface OnComputerSubListener {
        void onSubChanged(int position, double amount, Integer goodsCount, double price, int oldCount,
                          EnquirySubItem adjustedSub, String std_goods_id, String subId);
    }
}
