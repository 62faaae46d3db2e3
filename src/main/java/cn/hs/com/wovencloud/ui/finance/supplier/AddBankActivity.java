/*
 * Shows the first add-bank screen. The binder passes taps on the select row and the next button to
 * onViewClicked, which dispatches them by id, and the select row opens SelectBankActivity.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class AddBankActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    public void initListener() {
        setTitle("");
    }

    @OnClick({R.id.layouot_select, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layouot_select:
                startActivity(new Intent(this, SelectBankActivity.class));
                break;
            case R.id.tv_next:

                break;
        }
    }
}
