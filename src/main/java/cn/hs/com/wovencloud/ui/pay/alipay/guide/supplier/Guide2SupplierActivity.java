/*
 * Shows a three-step guide for suppliers, driven by taps. The click area reveals image two, image
 * two reveals image three, and image three closes the activity. Each step sets the visibility of
 * the images explicitly, so only one image is shown after any tap. The back key is consumed, so
 * the last image is the intended exit.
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

import com.app.framework.listener.SafeClickListener;

/**
 * 引导页
 */
public class Guide2SupplierActivity extends Activity {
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
    /**
     * 图片3
     */
    private ImageView picGuide3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // In this branch the layout is never inflated and no listener is attached.
            finish();
        } else {
        /* 设置为无标题栏 */
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        /* 设置其布局文件 */
            setContentView(R.layout.activity_guide2_supplier);
            // The three images and the click area must all be present in activity_guide2_supplier,
            // because every one of them gets a listener or a visibility change below.
            clickArea = (RelativeLayout) findViewById(R.id.rlClick2RegComp);
            picGuide1 = (ImageView) findViewById(R.id.pic_guide_reg_comp_001);
            picGuide2 = (ImageView) findViewById(R.id.pic_guide_reg_comp_002);;
            picGuide3= (ImageView) findViewById(R.id.pic_guide_reg_comp_003);;
            clickArea.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // Hiding picGuide3 here as well means that a tap on the click area always
                    // resets to step two, even if step three had been reached.
                    picGuide1.setVisibility(View.GONE);
                    picGuide2.setVisibility(View.VISIBLE);
                    picGuide3.setVisibility(View.GONE);
                }
            });
            picGuide2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is step two to step three. Both earlier images are hidden so that only
                    // picGuide3, whose listener ends the guide, stays visible.
                    picGuide1.setVisibility(View.GONE);
                    picGuide2.setVisibility(View.GONE);
                    picGuide3.setVisibility(View.VISIBLE);
                }
            });
            picGuide3.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    // This is the only path in this file that finishes the activity after setup.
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
        // The back key's down event is consumed. Other keys and actions reach super.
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
