/*
 * Screen that inflates activity_buyer and sets its title when listeners are initialised.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class BuyerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyer;
    }

    @Override
    public void initListener() {
        setTitle("关注买手");
    }
}
