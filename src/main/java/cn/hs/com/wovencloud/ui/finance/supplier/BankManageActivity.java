/*
 * Shows the bank management screen by supplying its layout and setting the title.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class BankManageActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_manage;
    }

    @Override
    public void initListener() {
        setTitle("");
    }
}
