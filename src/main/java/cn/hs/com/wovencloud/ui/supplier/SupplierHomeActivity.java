package cn.hs.com.wovencloud.ui.supplier;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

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
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainNewCustomerFragment());
        fragments.add(new ConversationListFragment());
        fragments.add(new ReleaseProgressFragment());
        fragments.add(new SettingSupplyFragment());
        return fragments;
    }
}
