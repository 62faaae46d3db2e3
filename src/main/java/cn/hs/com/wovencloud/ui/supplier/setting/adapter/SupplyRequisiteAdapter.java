/*
 * Shows label attribute rows that come from the local supplier-setting database. Each row shows a
 * name. Input type 1 makes the row clickable: the click looks up the label item aliases for the
 * row's label_sys_id, resolves each alias to its label name and builds a PopupMenu from those
 * names. Input type 3 shows an EditText bound to the item's value. The watcher is swapped through
 * the field's tag so a recycled row never writes into its previous item. Callers read edited
 * values back through getItems.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.db.SupplierSettingDbUtil;
import cn.hs.com.wovencloud.ui.supplier.setting.db.label.LabelItemAliasAttr;

import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.popwindow.PopupMenu;
import com.app.framework.widget.popwindow.SelectAdapter;

import java.util.List;

public class SupplyRequisiteAdapter extends BaseAdapter {

    List<LabelItemAliasAttr> items;

    public void setItems(List<LabelItemAliasAttr> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public List<LabelItemAliasAttr> getItems() {
        return items;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        DbItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.product_requisite_item, null);
            holder = new DbItemHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (DbItemHolder) convertView.getTag();

        // Hidden by default so that only type-3 rows show the field after recycling.
        holder.inputET.setVisibility(View.GONE);

        holder.titleTV.setText(items.get(position).name);

        if (items.get(position).input_type == 1) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database is queried at click time, with the row's label_sys_id passed as
                    // a string.
                    List<LabelItemAliasAttr> attrs = SupplierSettingDbUtil.getInstance().getLabelItemAliases("" + items.get(position).label_sys_id);
                    // Holds one name per alias, in alias order: the label name for that alias's
                    // label_item_id.
                    String[] array = new String[attrs.size()];

                    for (int i = 0; i < attrs.size(); i++)
                        array[i] = SupplierSettingDbUtil.getInstance().getLabelName("" + attrs.get(i).label_item_id);
                    new PopupMenu(array, new SelectAdapter.OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // 选择后不做处理
                        }
                    });
                }
            });
        }

        if (items.get(position).input_type == 3) {
            holder.inputET.setVisibility(View.VISIBLE);
            // Removal must come before setText. Otherwise the old watcher would copy this row's
            // text into the item the view showed before.
            holder.inputET.removeTextChangedListener((TextWatcher) holder.inputET.getTag()); //移除
            holder.inputET.setHint(items.get(position).hint);
            // An empty or null value clears the field, so text left from a recycled row does not
            // carry over.
            if (!TextUtils.isEmpty(items.get(position).value))
                holder.inputET.setText("" + items.get(position).value);
            else
                holder.inputET.setText("");

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit is stored straight into the item's value field, where getItems
                    // exposes it.
                    items.get(position).value = s.toString();
                }
            };
            holder.inputET.addTextChangedListener(watcher);
            holder.inputET.setTag(watcher);
        }

        return convertView;
    }

    public class DbItemHolder {
        private View rootView;
        private TextView titleTV;
        private EditText inputET;

        public DbItemHolder(View view) {
            this.rootView = view;
            titleTV = (TextView) view.findViewById(R.id.productRequisiteTV);
            inputET = (EditText) view.findViewById(R.id.productRequisiteET);
            // Added once per inflated view with a limit of 30. It stays attached across rebinds
            // because only the watcher kept in the tag is removed.
            inputET.addTextChangedListener(new LimitTextWatcher(30));
        }
    }
}
