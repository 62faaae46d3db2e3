/*
 * Shows the activity_seller layout and sets its title to "关注卖家" when listeners are initialised.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class SellerActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller;
    }

    @Override
    public void initListener() {
        setTitle("关注卖家");
    }

}
