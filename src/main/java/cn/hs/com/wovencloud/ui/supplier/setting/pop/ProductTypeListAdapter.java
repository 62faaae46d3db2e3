/*
 * A list adapter that shows the cate_sys_name_alias of each LabelInfo as one text row. Rows are
 * reused through a ProductTypeHolder stored in the view tag.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.pop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.model.LabelInfo;

import java.util.List;

//产品分类Adapter
public class ProductTypeListAdapter extends BaseAdapter {

    private List<LabelInfo> types;

    public ProductTypeListAdapter(List<LabelInfo> types) {
        this.types = types;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than failing.
        return (types == null) ? 0 : types.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ProductTypeHolder holder = null;

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.product_type_item, null);
            holder = new ProductTypeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductTypeHolder) convertView.getTag();
        }

        // The leading "" makes a null alias show as the text "null" instead of throwing.
        holder.nameTV.setText("" + types.get(position).cate_sys_name_alias);

        return convertView;
    }

    /**
     * ViewHolder
     */
    public class ProductTypeHolder {
        private TextView nameTV;

        public ProductTypeHolder(View view) {
            nameTV = view.findViewById(R.id.item_tv);
        }
    }
}
