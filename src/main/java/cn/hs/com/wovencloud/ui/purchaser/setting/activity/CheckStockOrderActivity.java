/*
 * Purchase-order screen that shows its layout under a titled bar with a right-hand shortcut
 * button. Its own title-bar listener opens FastStockActivity on the right button and closes the
 * screen on the left.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.FastStockActivity;

import com.app.framework.widget.titleBarView.TitleBarListener;
import com.app.framework.widget.titleBarView.TitleBarPosition;

public class CheckStockOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_stock_order;
    }

    @Override
    public void initListener() {
        setTitle("进货单","快捷进货");
        getTitleBar().setListener(new TitleBarListener() {

            @Override
            public void onClick(View v, TitleBarPosition type) {
                // Other title-bar positions are ignored by this listener.
                if(TitleBarPosition.right == type){
                    startActivity(new Intent(getActivity(),FastStockActivity.class));
                }
                if(TitleBarPosition.left == type){
                    finish();
                }
            }
        });
    }
}
