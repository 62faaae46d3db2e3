/*
 * Shows the activity_fast_stock_seek layout, with no fields, listeners or requests of its own.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class FastStockSeekActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_stock_seek;
    }
}
