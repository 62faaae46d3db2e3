/*
 * Shows whether a payment succeeded, based on the int extra "success": 0 means failure and any
 * other value means success. Afterwards the activity closes itself after a three-second countdown.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_result)
    TextView tvResult;
    private int resultState =1;
    /**
     * Counts down 3000 ms in 1000 ms steps and writes the whole seconds left into tvResult. It
     * finishes the activity when the countdown ends.
     */
    private CountDownTimer returnTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvResult.setText(millisUntilFinished / 1000 + "秒后将自动返回");
        }

        @Override
        public void onFinish() {
            PayResultActivity.this.finish();
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initListener() {
        // A missing extra defaults to 0, so it is shown as a failure. The success branch keeps the
        // layout's own image.
        resultState=getIntent().getIntExtra("success",0);
        if(resultState==0){
            iv_1.setImageResource(R.drawable.shibai);
            setTitle("支付失败");
        }else{
            setTitle("支付成功");
        }
        returnTimer.start();
    }
}
