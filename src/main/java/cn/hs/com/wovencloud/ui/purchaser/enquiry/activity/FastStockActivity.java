/*
 * Entry screen with two routes into quick restocking. The wish-list route opens WishListActivity
 * and finishes this screen. The bought-goods route opens AlreadyBoughtActivity and keeps this
 * screen underneath. The back view opens MainActivity and finishes.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.WishListActivity;

import com.app.framework.listener.SafeClickListener;

/**
 * 快捷进货入口页
 */
public class FastStockActivity extends BaseActivity {
    @BindView(R.id.fastStockWishRL)
    RelativeLayout fastStockWishRL;
    @BindView(R.id.fastStockAlreadyRL)
    RelativeLayout fastStockAlreadyRL;
    @BindView(R.id.back)
    RelativeLayout layoutback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_stock;
    }

    @Override
    public void initListener() {
        // Among these activities, only this one calls super.initListener(), so base-class setup
        // runs before the title and listeners are set.
        super.initListener();
        setTitle("快捷进货");

        // Wish-list route: shows a toast, starts WishListActivity, then finishes, so back from the
        // wish list does not return here.
        fastStockWishRL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showLongToast("心愿单");
                startActivity(new Intent(getActivity(), WishListActivity.class));
                finish();
            }
        });
        // Does not call finish, so pressing back in AlreadyBoughtActivity returns to this screen.
        fastStockAlreadyRL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                showLongToast("已购");
                startActivity(new Intent(getActivity(), AlreadyBoughtActivity.class));
            }
        });
        // Back starts MainActivity explicitly and then finishes, rather than just popping this
        // screen.
        layoutback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                finish();
            }
        });

    }
}
