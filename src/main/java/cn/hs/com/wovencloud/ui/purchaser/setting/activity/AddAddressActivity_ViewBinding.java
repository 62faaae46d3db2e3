/*
 * Binding class that connects the six views of AddAddressActivity. The constructor looks up each
 * view by id under the source view and assigns it to the matching field of the target. unbind
 * clears those fields and the target reference, so calling unbind a second time throws
 * IllegalStateException.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddAddressActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view with the id is missing from the layout or has
        // a different type, so a layout change that drops one of these views fails here.
        target.addAddressManET = Utils.findRequiredViewAsType(source, R.id.addAddressManET, "field 'addAddressManET'", EditText.class);
        target.addAddressPhoneET = Utils.findRequiredViewAsType(source, R.id.addAddressPhoneET, "field 'addAddressPhoneET'", EditText.class);
        target.addAddressTV = Utils.findRequiredViewAsType(source, R.id.addAddressTV, "field 'addAddressTV'", TextView.class);
        target.addAddressRL = Utils.findRequiredViewAsType(source, R.id.addAddressRL, "field 'addAddressRL'", RelativeLayout.class);
        target.addAddressDetailedET = Utils.findRequiredViewAsType(source, R.id.addAddressDetailedET, "field 'addAddressDetailedET'", EditText.class);
        target.addAddressMobileET = Utils.findRequiredViewAsType(source, R.id.addAddressMobileET, "field 'addAddressMobileET'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.addAddressManET = null;
        target.addAddressPhoneET = null;
        target.addAddressTV = null;
        target.addAddressRL = null;
        target.addAddressDetailedET = null;
        target.addAddressMobileET = null;

        // Clearing the target is what makes a later unbind fail the null check above.
        this.target = null;
    }
}
