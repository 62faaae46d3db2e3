/*
 * Callback receiving the whole list of selected Address labels.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import java.util.List;

import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;

public interface LabelsSelectListener {
    public void onSelectAll(List<Address> labels);
}
