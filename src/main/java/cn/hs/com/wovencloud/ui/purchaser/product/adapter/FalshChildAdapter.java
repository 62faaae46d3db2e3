/*
 * Renders flash-sale items as rows with an image, a promotional price and a struck-through
 * original price. A progress bar and a percent text show how much of the stock is taken. The
 * percentage is computed from one of two quantities, depending on the item's state. A tap on a row
 * that has both a seller id and an activity id builds a PurchaseRequest and opens
 * FlashSaleActivity for that sale. The item list is kept by reference and must not be null, since
 * getItemCount reads its size directly.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.FlashSaleItem;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.FlashSaleActivity;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class FalshChildAdapter extends RecyclerView.Adapter<FalshChildAdapter.ViewHolder> {
    private Context context;
    private List<FlashSaleItem> items;

    public FalshChildAdapter(Context context, List<FlashSaleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flash_child_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private void bindItem(ViewHolder holder, final int position) {
        ImageLoader.getInstance().loadImage(context, holder.img_flash, items.get(position).getImage_url());
        // Sold or pre-ordered share of the stock, in percent
        int percent = 0;
        // State "1" uses the unavailable stock and the snapped-up label; any other state uses the
        // goods quantity and the pre-order label. Each division is guarded against null values and
        // against a stock whose int value is 0, which leaves percent at 0.
        if("1".equals(items.get(position).getState())){
            if(items.get(position).getNoavailable_stock() !=null && items.get(position).getStock()!=null && items.get(position).getStock().intValue()!=0) {
                // The ratio is rounded half-up to two decimals before it is scaled, so 7 of 30
                // gives 0.2333, then 0.23, then 23.
                percent =  items.get(position).getNoavailable_stock().divide(items.get(position).getStock(),2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
                holder.tv_flash.setText("已抢购");
            }

        }else{
            holder.tv_flash.setText("已预购");
            if(items.get(position).getGoods_qty() !=null && items.get(position).getStock()!=null && items.get(position).getStock().intValue() !=0) {
                percent = items.get(position).getGoods_qty().divide(items.get(position).getStock(),2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).intValue();
            }
        }
          holder.rlEnterpriseArea.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Without both ids the tap does nothing: no request is built and no screen opens.
                if (!TextUtils.isEmpty(items.get(position).getSeller_id()) && !TextUtils.isEmpty(items.get(position).getActivity_id())) {
                    // The row index is sent 1-based as a string, so the first row sends "1".
                    new PurchaseRequest(context, 1, "28",
                            "限时抛售", "限时抛售", String.valueOf(position + 1), items.get(position).getGoods_id(),
                            items.get(position).getCustomer_id(), "");
                    Intent intent = new Intent(context, FlashSaleActivity.class);
                    intent.putExtra("seller_id", items.get(position).getSeller_id());
                    intent.putExtra("activity_id", items.get(position).getActivity_id());
                    context.startActivity(intent);
                }

            }
        });
        holder.productPrice.setText(items.get(position).getPrice_prom());
        holder.oldprice.setText("¥" + items.get(position).getPrice_sale());
        // setFlags replaces the paint's existing flags with the strike-through flag alone.
        holder.oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The progress bar and the percent label both show the same rounded whole-number percent
        // computed above.
        holder.myProgressbar.setProgress(percent);
        Log.d("bao","percent"+percent);
        holder.tvPercent.setText(percent + "%");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_flash)
        ImageView img_flash;
        @BindView(R.id.product_price)
        TextView productPrice;
        @BindView(R.id.old_price)
        TextView oldprice;
        @BindView(R.id.tv_flash)
        TextView tv_flash;
        @BindView(R.id.myProgressbar)
        ProgressBar myProgressbar;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.rlEnterpriseArea)
        RelativeLayout rlEnterpriseArea;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
