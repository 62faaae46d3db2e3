/*
 * Lists the goods lines of one push record beneath its header, with a column header shown above
 * the first line only. The list is hidden by default, and while collapsed the adapter reports zero
 * rows. toggleCollapsed flips the state without notifying, while collapse sets it and refreshes.
 * Callers that toggle must trigger the redraw themselves.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.PushRecordResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class IMPushRecordBodyAdapter extends DelegateAdapter.Adapter<IMPushRecordBodyAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * Starts true, so no goods rows appear until the state is flipped; it is never set to null, so
     * unboxing it in getItemCount cannot fail.
     */
    private Boolean collapsed = true;
    private List<PushRecordResponse.PushRecordItem.GoodsItem> items;

    public IMPushRecordBodyAdapter(LayoutHelper layoutHelper,List<PushRecordResponse.PushRecordItem.GoodsItem> items) {
        this.layoutHelper = layoutHelper;
        this.items = items;
    }


    public void toggleCollapsed() {
        this.collapsed = !this.collapsed;
    }

    public Boolean isCollapsed() {
        return collapsed;
    }

    @Override
    public LayoutHelper  onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public IMPushRecordBodyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IMPushRecordBodyAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_push_record_body_item, parent, false));
    }

    @Override
    public void onBindViewHolder(IMPushRecordBodyAdapter.ViewHolder holder, final int position) {
        // Only row 0 shows the header bar; because the unit name is written on every row, the
        // visible header shows row 0's unit.
        holder.headLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.stdText.setText(items.get(position).getGoods_sku_name());
        holder.priceText.setText(items.get(position).getPrice() + "");
        holder.headCountText.setText("可供数(" + items.get(position).getUnit_name() + ")");
        holder.countText.setText(items.get(position).getGoods_count() + "");
    }

    @Override
    public int getItemCount() {
        // The collapsed state takes precedence: a collapsed adapter reports 0 rows even with
        // goods, and a null list also gives 0.
        return collapsed ? 0 : items == null ? 0 :items.size();
    }

    public void collapse() {
        collapsed = true;
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView headCountText,stdText,priceText,countText;
        private LinearLayout headLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            headCountText = (TextView)itemView.findViewById(R.id.imPushRecordHeadCountTV);
            headLayout = (LinearLayout)itemView.findViewById(R.id.imPushRecordStdHeadLL);
            stdText = (TextView)itemView.findViewById(R.id.imPushRecordStdTV);
            priceText = (TextView)itemView.findViewById(R.id.imPushRecordPriceTV);
            countText = (TextView)itemView.findViewById(R.id.imPushRecordCountTV);

        }
    }

}
