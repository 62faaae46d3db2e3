/*
 * Lists filter attributes. Each row shows the attribute key and its values as checkboxes, three
 * per line. Checked values are kept per attribute in checkedMap, keyed by AttrSpec through its
 * equals and hashCode. getView builds a fresh view each time and restores every box from that
 * list, so selections survive scrolling. Each toggle updates the list, then gives one listener the
 * ids of all checked values with the attribute id, and the other a copy of the checked values.
 */
package cn.hs.com.wovencloud.widget.sidelayout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.hs.com.wovencloud.data.entity.AttrData;
import cn.hs.com.wovencloud.data.entity.AttrData.AttrSpec.Brand;

/**
 * 筛选属性列表：每行一个属性名和它的可选值（每行三个），勾选后回调该属性已选的值
 */
public class AttrAdapter extends BaseAdapter {

    private static final int COLUMNS = 3;

    private final Context context;
    /**
     * A private copy of the constructor's list. replaceItems clears and refills it in place.
     */
    private List<AttrData.AttrSpec> items = new ArrayList<>();
    /**
     * replaceItems does not clear this map, so selections are kept for specs that return as equal
     * keys.
     */
    private final Map<AttrData.AttrSpec, List<Brand>> checkedMap = new HashMap<>();
    private AttrSelectListener selectListener;
    private AttrCheckListener checkListener;

    public AttrAdapter(Context context, List<AttrData.AttrSpec> items) {
        this.context = context;
        if (items != null) {
            this.items = new ArrayList<>(items);
        }
    }

    public void replaceItems(List<AttrData.AttrSpec> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setSelectListener(AttrSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setCheckListener(AttrCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AttrData.AttrSpec getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call and convertView is ignored, so listeners from an old
        // row can never act on another row's data.
        final AttrData.AttrSpec spec = items.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (10 * density);
        root.setPadding(padding, padding, padding, 0);

        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.parseColor("#333333"));
        title.setText(spec.getKey());
        root.addView(title);

        // Null values become an empty list, which gives a row with only a title.
        final List<Brand> vals = spec.getVals() == null ? new ArrayList<Brand>() : spec.getVals();
        List<Brand> saved = checkedMap.get(spec);
        // A spec's first display creates and stores its empty checked list. The checkbox listeners
        // then change that same list directly.
        if (saved == null) {
            saved = new ArrayList<>();
            checkedMap.put(spec, saved);
        }
        final List<Brand> checked = saved;
        LinearLayout row = null;
        for (int i = 0; i < vals.size(); i++) {
            // A new horizontal line starts at every third value: values 0-2 go on line one, 3-5 on
            // line two.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                root.addView(row);
            }
            final Brand val = vals.get(i);
            CheckBox box = new CheckBox(context);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            box.setText(val.getV());
            // The box is restored before its listener is attached, so restoring does not report a
            // change.
            box.setChecked(checked.contains(val));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // contains and remove on this list go by Brand's equals.
                        checked.add(val);
                    } else {
                        checked.remove(val);
                    }
                    notifyChecked(spec, checked);
                }
            });
            // Zero width with weight 1 gives each box an equal third of the line.
            row.addView(box, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // 补齐最后一行的空位，保证每格等宽
        if (row != null) {
            // Adds blank weight-1 cells until the last line has three. For example, 7 values leave
            // 1 on the last line, so i runs 1 and 2 and adds two spacers. A full last line
            // (remainder 0) adds none.
            for (int i = vals.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
                row.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            }
        }
        return root;
    }

    private void notifyChecked(AttrData.AttrSpec spec, List<Brand> checked) {
        if (selectListener != null) {
            // Ids are collected in the order values were checked. After the last box is unchecked,
            // an empty list is reported.
            List<String> ids = new ArrayList<>();
            for (Brand brand : checked) {
                ids.add(brand.getId());
            }
            selectListener.onSelected(ids, spec.getId());
        }
        if (checkListener != null) {
            // A copy, so the listener can keep it without seeing later toggles.
            checkListener.onChecked(new ArrayList<>(checked));
        }
    }

    public interface AttrSelectListener {

        void onSelected(List<String> vals, String attrId);
    }

    public interface AttrCheckListener {

        void onChecked(List<Brand> vals);
    }
}
