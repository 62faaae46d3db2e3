/*
 * Acts as the settlement hub. Each of six tappable rows maps by view id to a screen:
 * TiCashActivity, TiCashRecordActivity, SelectMineBankActivity, InandOutRecordActivity or
 * PayPwdSetActivity. The question row starts nothing.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class SettlementActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_settle_center;
    }

    @Override
    public void initListener() {
        setTitle("结算中心");
    }

    @OnClick({R.id.layout_cash, R.id.layout_cash_record, R.id.layout_my_bankcard, R.id.layout_shouzi_record, R.id.layout_pay_set, R.id.layout_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_cash:
                startActivity(new Intent(this, TiCashActivity.class));
                break;
            case R.id.layout_cash_record:
                startActivity(new Intent(this, TiCashRecordActivity.class));
                break;
            case R.id.layout_my_bankcard:
                // Started without the "ticash" extra, so the card list opens in its default mode,
                // where a tap shows card details.
                startActivity(new Intent(this, SelectMineBankActivity.class));
                break;
            case R.id.layout_shouzi_record:
                startActivity(new Intent(this, InandOutRecordActivity.class));
                break;
            case R.id.layout_pay_set:
                // PayPwdSetActivity changes its prompt only for isPWD 2, so with 1 it keeps its
                // default prompt.
                startActivity(new Intent(this, PayPwdSetActivity.class).putExtra("isPWD", 1));
                break;
            case R.id.layout_question:
                break;
        }
    }
}
