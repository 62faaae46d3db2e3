/*
 * Binds the row views of a QualityFactoryAdapter.ViewHolder by looking up each id in the inflated
 * row and writing the view into the matching holder field. unbind() later nulls those same fields
 * and drops the holder, so it can run only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

/**
 * Keeps the holder it filled so that unbind() can clear the same fields. unbind() sets it to null
 * once it has run.
 */
public class QualityFactoryAdapter$ViewHolder_ViewBinding<T extends QualityFactoryAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public QualityFactoryAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from the row or the view is not of the
        // stated class, ButterKnife throws and names the field in its message. The layout must
        // therefore contain all eleven ids.
        target.ivAvatarIcon = Utils.findRequiredViewAsType(source, R.id.ivAvatarIcon, "field 'ivAvatarIcon'", CircleView.class);
        target.tvSupplierPublishName = Utils.findRequiredViewAsType(source, R.id.tvSupplierPublishName, "field 'tvSupplierPublishName'", TextView.class);
        target.tvSupplierAliasName = Utils.findRequiredViewAsType(source, R.id.tvSupplierAliasName, "field 'tvSupplierAliasName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
        target.ivNoZhen = Utils.findRequiredViewAsType(source, R.id.ivNoZhen, "field 'ivNoZhen'", ImageView.class);
        target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", ImageView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
        target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany, "field 'ivCompany'", ImageView.class);
        target.rlEnterpriseArea = Utils.findRequiredViewAsType(source, R.id.rlEnterpriseArea, "field 'rlEnterpriseArea'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind() has already run. A second call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatarIcon = null;
        target.tvSupplierPublishName = null;
        target.tvSupplierAliasName = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.ivNoZhen = null;
        target.ivName = null;
        target.ivShop = null;
        target.ivWx = null;
        target.ivCompany = null;
        target.rlEnterpriseArea = null;

        // Clearing the target last lets the guard above reject any later call.
        this.target = null;
    }
}
