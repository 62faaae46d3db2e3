/*
 * Shows the cash-out detail layout with a fixed title; it binds no views and handles no clicks.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class TicashDetailActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_detail;
    }

    @Override
    public void initListener() {
        setTitle("提现详情");
    }
}
