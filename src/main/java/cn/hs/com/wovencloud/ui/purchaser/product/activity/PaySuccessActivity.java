/*
 * Shows a payment-success screen that counts down for three seconds and then closes itself. Two
 * independent three-second paths close it: a CountDownTimer that also updates the label each
 * second, and a delayed Runnable on the main-thread Handler. Both are started in initListener.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    Handler handler = new Handler(Looper.getMainLooper());
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining seconds come from integer division, which drops the remainder. For
            // example, 2,999 ms left shows as "2s" and 1,500 ms shows as "1s".
            String string = "支付成功" + millisUntilFinished / 1000 + "s后将自动返回";
            tv_1.setText(string);
        }

        @Override
        public void onFinish() {
            PaySuccessActivity.this.finish();
            handler.removeCallbacksAndMessages(null);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initListener() {
        setTitle("支付成功");
        countDownTimer.start();
        // This posted Runnable finishes the activity after 3000 ms independently of the timer,
        // then clears any messages still queued on the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PaySuccessActivity.this.finish();
                handler.removeCallbacksAndMessages(null);
            }
        }, 3000);
    }
}
