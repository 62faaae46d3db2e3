/*
 * Shows the third add-bank screen; its next button opens AddBankFourActivity, moving on to the
 * next step.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class AddBankThressActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_thress;
    }

    @Override
    public void initListener() {
        setTitle("");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                startActivity(new Intent(this, AddBankFourActivity.class));

                break;
        }
    }
}
