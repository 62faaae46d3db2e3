/*
 * Shows the payment-password entry screen and picks its prompt from the "isPWD" extra sent by the
 * caller. The confirm tap clears the input to start a second entry, and the forgot link opens the
 * reset-method chooser.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.widget.PswInputView;

public class PayPwdSetActivity extends BaseActivity {
    @BindView(R.id.psw_input)
    PswInputView pswInput;
    @BindView(R.id.tv_pwd)
    TextView tvPwd;

    /**
     * Read from the "isPWD" extra. Only the value 2 changes the prompt; any other value, including
     * the default 0 when the extra is absent, leaves it untouched.
     */
    private int pwdMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pwd_set;
    }

    @Override
    public void initListener() {
        setTitle("设置支付密码");
        pwdMode = getIntent().getIntExtra("isPWD", 0);
        if (2 == pwdMode) tvPwd.setText("请输入原来的支付密码,完成身份验证");
    }

    @OnClick({R.id.tv_forget, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                startActivity(new Intent(this, SelectSetActivity.class));
                break;
            case R.id.tv_confirm:
                // Clearing before the prompt changes lets the same input view take the repeat
                // entry. Nothing here compares the two entries.
                pswInput.clearInput();
                tvPwd.setText("请再次输入以确认");
                break;
        }
    }
}
