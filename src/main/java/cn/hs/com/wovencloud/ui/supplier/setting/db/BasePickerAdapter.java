/*
 * Base for picker adapters over a typed list, where subclasses supply getLabel. getItem,
 * getItemText and findPosition all go through getLabel, so each item's label is the value the
 * picker shows and matches against. The list and the selected index are shared state, and both
 * setItems and findPosition can move the selection.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.widget.picker.adapter.PickerAdapter;

public abstract class BasePickerAdapter<T> implements PickerAdapter {
    public List<T> items = new ArrayList<>();
    private int selectedIndex;

    @Override
    public Object getItem(int index){
        return getItemText(index);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }


    public void setItems(List<T> list) {
        if (list == null) {
            items = null;
        } else {
            // A one-item list forces the selection to 0 so its only entry is selected; longer
            // lists keep the previous index.
            if (list.size() == 1) {
                selectedIndex = 0;
            }
            items = list;
        }
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here.
        return items == null ? 0 : items.size();
    }


    public String getItemText(int index) {
        return getLabel(index);
    }

    public abstract String getLabel(int index);


    /**
     * @param obj 找到obj所对应的label所在的item序号
     * @return label对应的item序号，未找到返回0
     */
    @Override
    public int findPosition(Object obj) {
        for (int i = 0; i < items.size(); ++i) {
            if (getLabel(i).equals(obj.toString())) {
                setSelectedIndex(i);
                return i;
            }
        }
        // No match returns 0, the same as a match on the first item, and leaves the selection
        // unchanged.
        return 0;
    }


}
