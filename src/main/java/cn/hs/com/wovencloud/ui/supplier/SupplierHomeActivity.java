/*
 * Reuses the main screen's bottom-bar host for the supplier role. It relabels three tab texts and
 * supplies its own pages in place of the defaults.
 */
package cn.hs.com.wovencloud.ui.supplier;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.supplier.customer.MainNewCustomerFragment;
import cn.hs.com.wovencloud.ui.supplier.enquiry.fragment.ReleaseProgressFragment;
import cn.hs.com.wovencloud.ui.supplier.setting.SettingSupplyFragment;
import io.rong.imkit.fragment.ConversationListFragment;

/**
 * 供应商主页：找客户、谈生意、中间的“+”菜单、发布进展、我的
 */
public class SupplierHomeActivity extends MainActivity {

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The base setup runs first, so these labels are written after it and replace whatever
        // text it set on those tabs.
        super.initUiAndListener(savedInstanceState);
        ((TextView) findViewById(R.id.bbiChooseProductClick)).setText("找客户");
        ((TextView) findViewById(R.id.bbiChatPriceClick)).setText("谈生意");
        ((TextView) findViewById(R.id.bbiPurchaseProgressClick)).setText("发布进展");
    }

    @Override
    protected List<Fragment> createFragments() {
        // Four pages in this order: customers, conversation list, release progress, settings. The
        // centre "+" has no page here.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainNewCustomerFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new ReleaseProgressFragment());
        fragments.add(new SettingSupplyFragment());
        return fragments;
    }
}
