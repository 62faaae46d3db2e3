/*
 * Shows a two-step guide for suppliers that leads into the payment-code screen. A tap on the click
 * area swaps the first image for the second. A tap on the second image opens
 * AliPayCommonCodeActivity and closes this guide. The back key is consumed, so the guide can only
 * be left through those taps.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.guide.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.pay.alipay.AliPayCommonCodeActivity;

import com.app.framework.listener.SafeClickListener;

/**
 * 引导页
 */
public class Guide2PayCodeSupplierActivity extends Activity {
    /**
     * 点击区域
     */
    private RelativeLayout clickArea;
    /**
     * 图片1
     */
    private ImageView picGuide1;
    /**
     * 图片2
     */
    private ImageView picGuide2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Nothing below runs in this branch, so the view fields stay null and no listener is
            // set.
            finish();
        } else {
        /* 设置为无标题栏 */
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* 设置其布局文件 */
            setContentView(R.layout.activity_guide2_pay_code_supplier);
            // These ids must exist in activity_guide2_pay_code_supplier. A missing id would leave
            // a null field, and the setOnClickListener calls below would then fail.
            clickArea = (RelativeLayout) findViewById(R.id.rlClick2RegComp);
            picGuide1 = (ImageView) findViewById(R.id.pic_guide_reg_comp_001);
            picGuide2 = (ImageView) findViewById(R.id.pic_guide_reg_comp_002);
            clickArea.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    picGuide1.setVisibility(View.GONE);
                    picGuide2.setVisibility(View.VISIBLE);
                }
            });
            picGuide2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next screen is started before finish(). The guide therefore hands over
                    // to the payment-code activity and drops out of the back stack, so returning
                    // from that screen does not show the guide again.
                    Intent intent = new Intent(Guide2PayCodeSupplierActivity.this, AliPayCommonCodeActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key's down event so it never triggers the default finish. All other
        // keys go to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
