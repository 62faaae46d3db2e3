/*
 * Shows the user's collected sellers and supplies as two fragments stacked in one container and
 * switched by two tab labels. initListener adds both fragments once, then shows the one picked by
 * the COLLECT_TYPE extra, 1 for sellers and anything else for supplies, and hides the other. Later
 * taps switch by hide and show rather than by replacing, so each fragment stays in the container
 * while hidden. currentViewId remembers the last handled view, so a repeated tap on the same one
 * does nothing.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SellerFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SupplyFragment;

/**
 * <p>描述：收藏的卖家和供应</p>
 */
public class CollectSupllyActivity extends BaseActivity {
    @BindView(R.id.collectBackIV)
    ImageView collectBackIV;
    @BindView(R.id.collectSellerTV)
    TextView collectSellerTV;
    @BindView(R.id.collectSellerLineTV)
    TextView collectSellerLineTV;
    @BindView(R.id.collectSupplyLineTV)
    TextView collectSupplyLineTV;
    @BindView(R.id.collectSupplyTV)
    TextView collectSupllyTV;
    @BindView(R.id.collectSupplyFL)
    FrameLayout collectSupllyFL;
    /**
     * Both fragments are created in initListener and stay attached for the life of the activity.
     */
    private SupplyFragment supplyFragment;
    private SellerFragment sellerFragment;


    /**
     * Starts at 0, so the first tap on any view is handled; the tab opened from the intent is not
     * stored here, so tapping it first still runs its branch.
     */
    private int currentViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_suplly;
    }


    @Override
    public void initListener() {


        supplyFragment = new SupplyFragment();
        sellerFragment = new SellerFragment();
        // Both fragments join the same container in one transaction; switchFragment then decides
        // which of them is visible.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.collectSupplyFL, supplyFragment);
        beginTransaction.add(R.id.collectSupplyFL, sellerFragment);
        beginTransaction.commit();

        // Type 1 makes sellers the active tab: white text and a visible underline on the seller
        // label, black text on the supply label.
        if (getIntent().getIntExtra(ParamKeys.COLLECT_TYPE, 0) == 1) {
            collectSellerTV.setTextColor(getResources().getColor(R.color.white));
            collectSupllyTV.setTextColor(Color.BLACK);
            collectSupplyLineTV.setVisibility(View.GONE);
            collectSellerLineTV.setVisibility(View.VISIBLE);
            switchFragment(sellerFragment, supplyFragment);
        } else {
            collectSellerTV.setTextColor(Color.BLACK);
            collectSupllyTV.setTextColor(getResources().getColor(R.color.white));
            collectSellerLineTV.setVisibility(View.GONE);
            collectSupplyLineTV.setVisibility(View.VISIBLE);
            switchFragment(supplyFragment, sellerFragment);
        }


    }

    /**
     * Fragment的切换
     */
    private void switchFragment(Fragment fragment, Fragment fragment2) {

        // Hides the second argument and shows the first in one transaction, so the order of the
        // arguments decides which tab is visible.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.hide(fragment2);
        beginTransaction.show(fragment);
        beginTransaction.commit();


    }

    @OnClick({R.id.collectBackIV, R.id.collectSellerTV, R.id.collectSupplyTV})
    public void onViewClicked(View view) {
        // Tapping the same view twice in a row does nothing the second time, so tapping supply
        // twice switches only once.
        if (currentViewId != view.getId()) {
            currentViewId = view.getId();
            switch (view.getId()) {
                case R.id.collectBackIV:
                    finish();
                    break;
                case R.id.collectSupplyTV:
                    // Toast names the tab just chosen before the fragments switch.
                    showLongToast("供应");
                    collectSellerTV.setTextColor(Color.BLACK);
                    collectSupllyTV.setTextColor(getResources().getColor(R.color.white));
                    collectSellerLineTV.setVisibility(View.GONE);
                    collectSupplyLineTV.setVisibility(View.VISIBLE);
                    switchFragment(supplyFragment, sellerFragment);
                    break;
                case R.id.collectSellerTV:
                    showLongToast("卖家");
                    collectSellerTV.setTextColor(getResources().getColor(R.color.white));
                    collectSupllyTV.setTextColor(Color.BLACK);
                    collectSupplyLineTV.setVisibility(View.GONE);
                    collectSellerLineTV.setVisibility(View.VISIBLE);
                    switchFragment(sellerFragment, supplyFragment);
                    break;
            }
        }




    }
}
