/*
 * Collects the identifier used to verify a payment-password reset: an ID number by default, or a
 * bank card number when started with "isID" set to 1. Next opens VerificationCodeActivity and
 * keeps this screen; change returns to the method chooser and closes this one.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class SelectIDsetActivity extends BaseActivity {
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.et_id)
    EditText etId;

    /**
     * Any value other than 1, including a missing extra, keeps the ID-card prompt from the layout.
     */
    private int idMode = 0;//0身份证 1银行卡

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cardid;
    }

    @Override
    public void initListener() {
        setTitle("重置支付密码");
        idMode = getIntent().getIntExtra("isID", 0);
        if (1 == idMode) {
            tvRemark.setText("请填写中国建设银行 储蓄卡(尾号1234)的卡号");
            etId.setHint("请输入银行卡号");
        }
    }
    @OnClick({R.id.tv_change, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                startActivity(new Intent(this, SelectSetActivity.class));
                finish();
                break;
            case R.id.tv_next:
                // Nothing typed in etId is read or passed on to the next screen.
                startActivity(new Intent(this, VerificationCodeActivity.class));
                break;
        }
    }
}
