/*
 * Runs a three-step tap-through guide, then opens CompanySwitchActivity with the boolean extra
 * isFromGuide set to true. Each tap changes which of three guide images is visible. A tap on the
 * click layout shows the second image, a tap on the second image shows the third, and a tap on the
 * third starts the next screen and finishes this one. The Back key is swallowed, so it cannot
 * close the guide.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanySwitchActivity;

import com.app.framework.listener.SafeClickListener;

public class Guide2RegCompActivity extends Activity {

    private RelativeLayout clickLayout;
    private ImageView guidePic1;
    private ImageView guidePic2;
    private ImageView guidePic3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once and no view or listener is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // requestWindowFeature has to run before setContentView, because Android throws if a
            // window feature is requested after the content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_guide2_reg_comp);
            clickLayout = (RelativeLayout) findViewById(R.id.rlClick2RegComp);
            guidePic1 = (ImageView) findViewById(R.id.pic_guide_reg_comp_001);
            guidePic2 = (ImageView) findViewById(R.id.pic_guide_reg_comp_002);
            guidePic3 = (ImageView) findViewById(R.id.pic_guide_reg_comp_003);


            // The layout tap always hides the first and third images and shows the second, so
            // repeated taps leave the guide on step two.
            clickLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    guidePic1.setVisibility(View.GONE);
                    guidePic2.setVisibility(View.VISIBLE);
                    guidePic3.setVisibility(View.GONE);
                }
            });

            guidePic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    guidePic1.setVisibility(View.GONE);
                    guidePic2.setVisibility(View.GONE);
                    guidePic3.setVisibility(View.VISIBLE);
                }
            });

            // The third image ends the guide. It starts the next screen and then finishes, so the
            // guide is not left behind it in the back stack.
            guidePic3.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    Guide2RegCompActivity.this.startActivity(
                            new Intent(Guide2RegCompActivity.this, CompanySwitchActivity.class)
                            .putExtra("isFromGuide", true));
                    Guide2RegCompActivity.this.finish();
                }
            });
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the down event of Back. Its up event and every other key still go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
