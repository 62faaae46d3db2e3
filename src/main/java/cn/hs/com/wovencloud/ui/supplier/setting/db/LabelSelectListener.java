/*
 * Callback receiving one selected Address label.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db;

import cn.hs.com.wovencloud.ui.supplier.setting.db.label.Address;

public interface LabelSelectListener {
    void onSelect(Address labels);
}
