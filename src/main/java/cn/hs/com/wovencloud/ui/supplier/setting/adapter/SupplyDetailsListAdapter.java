/*
 * Supplies a ListView-style BaseAdapter with one row per supply goods item, showing its picture,
 * name, goods number and grand number. setItems swaps the list and triggers a redraw. getView
 * reuses rows through a ViewHolder stored as the view's tag, and ButterKnife fills that holder's
 * fields through its binding class.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyDetail;

import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class SupplyDetailsListAdapter extends BaseAdapter {
    private List<SupplyDetail.SupplyGoodsInfo> items;

    /**
     * Keeps the given list itself and notifies at once, so the list shows the new data without a
     * separate refresh call; a null list gives zero rows.
     */
    public void setItems(List<SupplyDetail.SupplyGoodsInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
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
        ViewHolder holder = null;
        // A fresh row is inflated and gets its holder as a tag; a recycled row returns its holder
        // from the tag, so view lookups happen once per row view.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.supply_details_list_item,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageLoader.getInstance().display(Core.getInstance().getCurrentActivity(),holder.supllyDetailsListIV,items.get(position).getGoods_pic_url());
        holder.supllyDetailsTitleTV.setText(items.get(position).getGoods_name());
        // Appending an empty string turns the value, whatever its type, into its string form, so
        // setText takes it as text and never as a possible resource id.
        holder.supllyDetailsItemNoTV.setText(items.get(position).getGoods_no() + "");
        holder.supllyDetailsNumberTV.setText(items.get(position).getGrand_number() + "");

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.supplyDetailsListIV)
        ImageView supllyDetailsListIV;
        @BindView(R.id.supplyDetailsTitleTV)
        TextView supllyDetailsTitleTV;
        @BindView(R.id.supllyDetailsItemNoTV)
        TextView supllyDetailsItemNoTV;
        @BindView(R.id.supllyDetailsNumberTV)
        TextView supllyDetailsNumberTV;
        @BindView(R.id.supllyDetailsAddWishTV)
        TextView supllyDetailsAddWishTV;

        ViewHolder(View view) {
            // Fills the annotated fields through SupplyDetailsListAdapter$ViewHolder_ViewBinding;
            // the add-wish view is bound, but getView sets no text on it.
            ButterKnife.bind(this, view);
        }
    }
}
