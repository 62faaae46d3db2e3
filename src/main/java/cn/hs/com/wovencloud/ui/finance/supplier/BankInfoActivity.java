/*
 * Shows bank information. After the two-argument setTitle fills the title bar, a tap on the bar's
 * right text view opens BankManageActivity.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class BankInfoActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_info;
    }

    @Override
    public void initListener() {
        setTitle("", "");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BankInfoActivity.this, BankManageActivity.class));
            }
        });
    }
}
