/*
 * ListView adapter that lists the spec lines of a goods item, each showing SKU name, price and
 * offered quantity, with a header strip shown on the first row only. setItems and setVisible only
 * change state and do not notify, so the caller has to refresh the list afterwards. While visible
 * is false the adapter reports zero rows, which collapses the list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;

import java.util.List;

/**
 * 报价管理——报价详情——货品信息Adapter(ListView)
 */

public class OfferManageStdAdapter extends BaseAdapter {

    private List<RequestDetail.RequestGoodsInfo.GoodsStdInfo> items;
    /**
     * This flag is a boxed Boolean, so setVisible(null) makes getCount throw when the value is
     * unboxed.
     */
    private Boolean visible = true;

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }

    @Override
    public int getCount() {
        // For example, visible with 4 items gives 4 rows, while hidden or a null list gives 0.
        return visible && null != items ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view gets a holder stored in its tag, and a recycled view reuses the holder from
        // its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.offer_manage_std_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on every bind because a recycled view may still carry the previous
        // row's state.
        holder.offerManageStdHeadLL.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.offerManageStdNameTV.setText(items.get(position).getGoods_sku_name());
        holder.offerManageStdPriceTV.setText(items.get(position).getPrice());
        holder.offerManageStdCountTV.setText(items.get(position).getOffer_qty());
        return convertView;
    }

    public void setItems(List<RequestDetail.RequestGoodsInfo.GoodsStdInfo> items) {
        this.items = items;
    }

    class ViewHolder {
        @BindView(R.id.offerManageStdHeadLL)
        LinearLayout offerManageStdHeadLL;
        @BindView(R.id.offerManageStdNameTV)
        TextView offerManageStdNameTV;
        @BindView(R.id.offerManageStdPriceTV)
        TextView offerManageStdPriceTV;
        @BindView(R.id.offerManageStdCountTV)
        TextView offerManageStdCountTV;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
