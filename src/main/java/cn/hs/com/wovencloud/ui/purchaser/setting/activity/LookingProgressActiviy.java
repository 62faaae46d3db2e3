/*
 * Shows the looking-progress layout and sets the screen title to "我的求购" once listeners are
 * initialised.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class LookingProgressActiviy extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_looking_progress;
    }

    @Override
    public void initListener() {
        setTitle("我的求购");
    }
}
