/*
 * Activity that only supplies the activity_supply layout to BaseActivity and adds no behaviour.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class SupplyActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply;
    }
}
