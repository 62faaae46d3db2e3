/*
 * Lets the user choose how to reset the payment password. The bank row opens
 * SelectBankSetActivity, and the ID row opens SelectIDsetActivity with no extra, so that screen
 * starts in its default ID-card mode.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class SelectSetActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_set;
    }

    @Override
    public void initListener() {
        setTitle("选择重置方式");
    }

    @OnClick({R.id.layout_ID, R.id.layout_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bank:
                startActivity(new Intent(this, SelectBankSetActivity.class));
                break;
            case R.id.layout_ID:
                startActivity(new Intent(this, SelectIDsetActivity.class));
                break;
        }
    }
}
