/*
 * Shows the verification-code screen with a fixed title; the next button is routed to
 * onViewClicked, where the tv_next case takes no action.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class VerificationCodeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initListener() {
        setTitle("重置支付密码");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
            break;
        }
    }
}
