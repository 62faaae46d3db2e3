/*
 * Looks up SupplyClientEditActivity's three input views and confirm button by id in the given
 * root, assigns them to the activity's fields, and later clears them. Construction has to finish
 * before the activity uses those fields.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SupplyClientEditActivity_ViewBinding<T extends SupplyClientEditActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SupplyClientEditActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different class.
        target.editNameTV = Utils.findRequiredViewAsType(source, R.id.editNameTV, "field 'editNameTV'", EditText.class);
        target.editMobieET = Utils.findRequiredViewAsType(source, R.id.editMobieET, "field 'editMobieET'", EditText.class);
        target.editDescribeET = Utils.findRequiredViewAsType(source, R.id.editDescribeET, "field 'editDescribeET'", EditText.class);
        target.editConfirmTV = Utils.findRequiredViewAsType(source, R.id.editConfirmTV, "field 'editConfirmTV'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.editNameTV = null;
        target.editMobieET = null;
        target.editDescribeET = null;
        target.editConfirmTV = null;

        this.target = null;
    }
}
