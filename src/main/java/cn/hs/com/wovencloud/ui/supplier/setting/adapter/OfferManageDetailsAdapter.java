/*
 * Binds a list of requested goods to rows that show a picture, a name, a number, an update time
 * and a nested non-scrolling list of std entries. Each row's nested OfferManageStdAdapter is
 * cached in the tag of its nested list view, so a recycled row reuses that adapter and only swaps
 * its items. Tapping the arrow icon flips the item's open flag, then refreshes both the nested and
 * the outer adapter. The outer refresh re-runs getView, which redraws the arrow and the nested
 * adapter's visibility from that flag.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;

import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.listView.NoScrollListView;

import java.util.List;

public class OfferManageDetailsAdapter extends BaseAdapter {

    private List<RequestDetail.RequestGoodsInfo> items;

    public OfferManageDetailsAdapter(List<RequestDetail.RequestGoodsInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // There are no item objects or ids here; callers index the constructor list by position
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DetailsHolder holder;
        // The holder is created once per inflated view and kept in its tag, so recycled views skip
        // the findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.offer_manage_details_item, null);
            holder = new DetailsHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (DetailsHolder) convertView.getTag();

        ImageLoader.getInstance().loadImage(parent.getContext(), holder.imageView, items.get(position).getGoods_pic_url());
        holder.titleTV.setText(items.get(position).getGoods_name());
        holder.numberTV.setText("货号:" + items.get(position).getGoods_no());
        holder.timeTV.setText(items.get(position).getUpdate_time());

        OfferManageStdAdapter adapter;
        // The tag holds the nested adapter for this row view. It is created only the first time
        // and then gets new items on every bind.
        adapter = (OfferManageStdAdapter) holder.stdListView.getTag();
        if (adapter == null) {
            adapter = new OfferManageStdAdapter();
            holder.stdListView.setTag(adapter);
        }
        // Visibility is read from the model's open flag, not from view state, so it stays correct
        // when the row is recycled for another item.
        adapter.setVisible(items.get(position).getOpen());
        adapter.setItems(items.get(position).getGoods_std_info());
        holder.stdListView.setAdapter(adapter);

        holder.openIcon.setImageResource(items.get(position).getOpen() ? R.drawable.arrow_up_prodcatelist : R.drawable.arrow_down_prodcatelist);
        final OfferManageStdAdapter stdAdapter = adapter;
        // A new listener is set on every bind and captures the current position. A recycled view
        // therefore toggles the item it is showing now.
        holder.openIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setOpen(!items.get(position).getOpen());
                stdAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class DetailsHolder {
        private ImageView imageView;
        private TextView titleTV, numberTV, timeTV;
        private NoScrollListView stdListView;
        private ImageView openIcon;

        public DetailsHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.offerManageDetailsBodyIV);
            titleTV = (TextView) view.findViewById(R.id.offerManageDetailsBodyTitleTV);
            numberTV = (TextView) view.findViewById(R.id.offerManageDetailsBodyNumberTV);
            timeTV = (TextView) view.findViewById(R.id.offerManageDetailsBodyTimeTV);
            stdListView = (NoScrollListView) view.findViewById(R.id.offerManageStdLV);
            openIcon = (ImageView) view.findViewById(R.id.offerManageOpenIV);
        }
    }
}
