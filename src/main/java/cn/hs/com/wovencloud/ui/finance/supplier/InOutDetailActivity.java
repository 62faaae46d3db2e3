/*
 * Shows a static detail screen, supplying only the activity_cash_detail layout and the title, with
 * no data loading or listeners.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class InOutDetailActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void initListener() {
        setTitle("收支详情");
    }
}
