/*
 * Butter Knife binding for SupplyActivity. The constructor finds five required views by id in the
 * source view and assigns them to the activity's fields. unbind sets the same fields to null after
 * the base binding unbinds.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.tablayout.CommonTabLayout;

import com.app.framework.widget.tablayout.LazyViewPager;

public class SupplyActivity_ViewBinding<T extends SupplyActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public SupplyActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
        target.mSupplierTabs = Utils.findRequiredViewAsType(source, R.id.supplierTabs, "field 'mSupplierTabs'", CommonTabLayout.class);
        target.vpStatePageView = Utils.findRequiredViewAsType(source, R.id.vpStatePageView, "field 'vpStatePageView'", LazyViewPager.class);
        // The field name differs from the id here: allClickToCategory is bound to
        // mClickToCategory.
        target.mClickToCategory = Utils.findRequiredViewAsType(source, R.id.allClickToCategory, "field 'mClickToCategory'", RelativeLayout.class);
        target.rlTabFloatArea = Utils.findRequiredViewAsType(source, R.id.rlTabFloatArea, "field 'rlTabFloatArea'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind(), so the fields can still be reached after the base call
        // runs.
        T target = this.target;

        super.unbind();

        // Clearing the fields lets go of the views; after unbind, the activity finds these fields
        // null.
        target.ivSwitchOption = null;
        target.mSupplierTabs = null;
        target.vpStatePageView = null;
        target.mClickToCategory = null;
        target.rlTabFloatArea = null;
    }
}
