/*
 * "My orders" screen with two text tabs that swap an unfinished-orders fragment and a
 * finished-orders fragment in one container. initListener creates both fragments once and shows
 * the unfinished one. onViewClicked reuses those same instances and recolours the two tabs.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.UnfinishedOrderFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.FinishedOrderFragment;

/**
 * 采购 - 我的 - 我的询单Activity
 */
public class PurchaseMyOrderActivity extends BaseActivity {

    @BindView(R.id.purchaseMyOrderLeftTV)
    TextView purchaseMyOrderLeftTV;
    @BindView(R.id.purchaseMyOrderRightTV)
    TextView purchaseMyOrderRightTV;
    @BindView(R.id.purchaseMyFL)
    FrameLayout purchaseMyFL;

    /**
     * Starts on the left tab to match the fragment shown first by initListener.
     */
    private int selectedTabId = R.id.purchaseMyOrderLeftTV;

    private UnfinishedOrderFragment unfinishedFragment;
    private FinishedOrderFragment finishedFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.purchase_my_order;
    }

    @Override
    public void initListener() {
        setTitle("我的订单 ");
        // Both fragments are created once here, so switching tabs reuses these instances instead
        // of making new ones.
        unfinishedFragment = new UnfinishedOrderFragment();
        finishedFragment = new FinishedOrderFragment();
        replaceFragment(R.id.purchaseMyFL, unfinishedFragment);
    }

    @OnClick({R.id.purchaseMyOrderLeftTV, R.id.purchaseMyOrderRightTV})
    public void onViewClicked(View view) {
        // Clicking the tab that is already selected is ignored, so the current fragment is not
        // replaced by itself. For example, a left-tab click on first open changes nothing.
        if (view.getId() != selectedTabId) {
            // The selection is stored before the switch; only the two tab ids change the fragment.
            selectedTabId = view.getId();
            switch (view.getId()) {
                case R.id.purchaseMyOrderLeftTV:
                    replaceFragment(R.id.purchaseMyFL, unfinishedFragment);
                    // The selected tab takes colorPrimary and the other takes xx_black, so the
                    // colours always swap as a pair.
                    purchaseMyOrderLeftTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                    purchaseMyOrderRightTV.setTextColor(getResources().getColor(R.color.xx_black));

                    break;
                case R.id.purchaseMyOrderRightTV:
                    replaceFragment(R.id.purchaseMyFL, finishedFragment);
                    purchaseMyOrderLeftTV.setTextColor(getResources().getColor(R.color.xx_black));
                    purchaseMyOrderRightTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                    break;
            }
        }
    }
}
