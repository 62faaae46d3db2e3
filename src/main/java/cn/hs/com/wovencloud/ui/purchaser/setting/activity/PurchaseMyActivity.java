/*
 * Purchaser's "my" screen with four menu rows, each opening a separate management screen.
 * initListener sets the title and gives each row its own ManageItemClickListener. The listener
 * picks the target by the clicked view's id, shows a long toast naming the section, then starts
 * that section's activity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyClientActivity;

import com.app.framework.listener.SafeClickListener;

/**
 * 采购 - 我的Activity
 */
public class PurchaseMyActivity extends BaseActivity {

    @BindView(R.id.askManageLL)
    LinearLayout askManageLL;
    @BindView(R.id.orderManageLL)
    LinearLayout orderManageLL;
    @BindView(R.id.clientManageLL)
    LinearLayout clientManageLL;
    @BindView(R.id.addressManageLL)
    LinearLayout addressManageLL;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_my;
    }

    @Override
    public void initListener() {
        setTitle("我的采购");
        // Each row gets a new listener instance, but all four run the same id-based dispatch, so
        // the rows differ only by id.
        askManageLL.setOnClickListener(new ManageItemClickListener());
        orderManageLL.setOnClickListener(new ManageItemClickListener());
        clientManageLL.setOnClickListener(new ManageItemClickListener());
        addressManageLL.setOnClickListener(new ManageItemClickListener());
    }

    /**
     * Subclass of the framework's SafeClickListener; click handling goes through
     * onManageItemClick.
     */
    public class ManageItemClickListener extends SafeClickListener {
        @Override
        protected void onManageItemClick(View v) {
            // A view id not in this switch does nothing.
            switch (v.getId()) {
                case R.id.askManageLL:
                    showLongToast("我的求购");
                    startActivity(new Intent(getActivity(), LookingProgressActiviy.class));
                    break;
                case R.id.orderManageLL:
                    showLongToast("查进货");
                    startActivity(new Intent(getActivity(), CheckStockOrderActivity.class));
                    break;
                case R.id.clientManageLL:
                    showLongToast("我的客户");
                    // The client screen is shared from the supplier module and receives
                    // CLIENT_TYPE_KEY set to 2 in its intent.
                    Intent it = new Intent(getActivity(), SupplyClientActivity.class);
                    it.putExtra(ParamKeys.CLIENT_TYPE_KEY, 2);
                    startActivity(it);
                    break;
                case R.id.addressManageLL:
                    showLongToast("我的地址");
                    startActivity(new Intent(getActivity(), MyAddressActivity.class));
                    break;
            }
        }
    }
}
