/*
 * Binds RetrieveOneActivity's account icon, account field, verify button and next-step button to
 * views in the source layout. It fails while binding if an id is missing or has another widget
 * type. No listeners are set here, because the activity attaches its own. unbind lets the base
 * clear its state first, then nulls the four fields so the views can be released.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.counttime.CountDownTimerButton;

public class RetrieveOneActivity_ViewBinding<T extends RetrieveOneActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public RetrieveOneActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.ivAccountIcon = Utils.findRequiredViewAsType(source, R.id.ivAccountIcon, "field 'ivAccountIcon'", ImageView.class);
        target.etRetrieveAccount = Utils.findRequiredViewAsType(source, R.id.etRetrieveAccount, "field 'etRetrieveAccount'", EditText.class);
        // Typed as CountDownTimerButton, so the layout's btnVerify must be that widget for the
        // cast to succeed.
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", CountDownTimerButton.class);
        target.btnFindNextStep = Utils.findRequiredViewAsType(source, R.id.btnFindNextStep, "field 'btnFindNextStep'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind so the fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.ivAccountIcon = null;
        target.etRetrieveAccount = null;
        target.btnVerify = null;
        target.btnFindNextStep = null;
    }
}
