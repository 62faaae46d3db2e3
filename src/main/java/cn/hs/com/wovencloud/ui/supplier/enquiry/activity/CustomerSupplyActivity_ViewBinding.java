/*
 * Binds CustomerSupplyActivity's five view fields to views under the given root, and clears them
 * again on unbind after the parent binding has handled its own fields.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;

import com.app.framework.widget.tablayout.LazyViewPager;

public class CustomerSupplyActivity_ViewBinding<T extends CustomerSupplyActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public CustomerSupplyActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so the layout must contain all five ids.
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);

        target.mSupplierTabs = Utils.findRequiredViewAsType(source, R.id.supplierTabs,
                "field 'mSupplierTabs'", CommonTabLayout.class);
        target.vpStatePageView = Utils.findRequiredViewAsType(source, R.id.vpStatePageView,
                "field 'vpStatePageView'", LazyViewPager.class);

        target.mClickToCategory = Utils.findRequiredViewAsType(source, R.id.allClickToCategory, "field 'mClickToCategory'", RelativeLayout.class);

        target.rlTabFloatArea = Utils.findRequiredViewAsType(source, R.id.rlTabFloatArea, "field 'rlTabFloatArea'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so these fields can still be cleared once the
        // parent has run.
        T target = this.target;
        super.unbind();

        target.ivSwitchOption = null;
        target.mSupplierTabs = null;
        target.vpStatePageView = null;
        target.mClickToCategory = null;
        target.rlTabFloatArea = null;
    }
}
