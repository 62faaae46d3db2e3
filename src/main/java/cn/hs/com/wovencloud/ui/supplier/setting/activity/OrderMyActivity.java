/*
 * Shows a supplier's orders under two tabs that swap fragments inside orderMyFL. initListener
 * creates both fragments once and shows OrderFragment with its header. onViewClicked then switches
 * between the two kept instances and recolors the tab labels, while the title bar's right action
 * opens SupplyNewOrderActivity.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.ui.supplier.enquiry.fragment.OrderFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.fragment.OrderMyFinishFragment;

import com.app.framework.widget.titleBarView.TitleBarPosition;

/**
 * @Description:供应商我的订单
 */
public class OrderMyActivity extends BaseActivity {
    @BindView(R.id.orderMyFL)
    FrameLayout orderMyFL;
    private OrderFragment orderFragment;
    private OrderMyFinishFragment orderMyFinishFragment;
    @BindView(R.id.orderLeftTV)
    TextView orderLeftTV;
    @BindView(R.id.orderRigthTV)
    TextView orderRigthTV;


    /**
     * Starts on the left tab, which matches the fragment that initListener shows first, so a tap
     * on the left tab right after launch is ignored.
     */
    private int selectedTabId = R.id.orderLeftTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_my;
    }


    @Override
    public void initListener() {
        super.initListener();
        setTitle("我的订单", "新订单");
        orderFragment = new OrderFragment();
        // 给我的订单添加头布局
        orderFragment.setShowHeader();
        orderMyFinishFragment = new OrderMyFinishFragment();
        // Both fragment instances are created here and reused by onViewClicked, so switching tabs
        // never builds a new fragment.
        replaceFragment(R.id.orderMyFL, orderFragment);

    }


    @Override
    public void onTitleBarClick(View view, TitleBarPosition clickLocation) {
        super.onTitleBarClick(view, clickLocation);
        // Only the right title bar position is handled here; every other position is left to the
        // superclass call above.
        if (clickLocation == TitleBarPosition.right) {
            // The application context only supplies the package for this explicit intent. The
            // activity's own startActivity is what launches it.
            Intent intent2 = new Intent(Core.getInstance().getApplicationContext(), SupplyNewOrderActivity.class);
            startActivity(intent2);

        }
    }

    @OnClick({R.id.orderLeftTV, R.id.orderRigthTV})
    public void onViewClicked(View view) {
        // A tap on the tab that is already selected returns here, so the same fragment is not
        // replaced again.
        if (selectedTabId == view.getId()) {
            return;
        }

        selectedTabId = view.getId();

        switch (view.getId()) {
            case R.id.orderLeftTV:
                replaceFragment(R.id.orderMyFL, orderFragment);
                // The selected tab gets colorPrimary and the other tab gets xx_black. The
                // right-tab case mirrors this.
                orderLeftTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                orderRigthTV.setTextColor(getResources().getColor(R.color.xx_black));
                break;
            case R.id.orderRigthTV:
                replaceFragment(R.id.orderMyFL, orderMyFinishFragment);
                orderLeftTV.setTextColor(getResources().getColor(R.color.xx_black));
                orderRigthTV.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }
}
