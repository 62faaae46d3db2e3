/*
 * Binds RetrieveTwoActivity's two password fields, two eye checkboxes and confirm button to views
 * in the source layout. Clicks on both checkboxes are routed to the activity's click method. Each
 * required view is looked up by id and cast to its field's type, so a missing or mismatched view
 * fails while binding. unbind clears the base first, nulls the fields, then detaches both
 * listeners so no click reaches the activity after release.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class RetrieveTwoActivity_ViewBinding<T extends RetrieveTwoActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Both checkbox views are held only so unbind can detach their listeners.
     */
    private View cbEyePasswordView;
    private View cbEyeConfirmPasswordView;

    @UiThread
    public RetrieveTwoActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        View view;
        // The local view is reused for the second checkbox. Each view is saved to its own field
        // before reuse; otherwise unbind could not reach the first one.
        view = Utils.findRequiredView(source, R.id.cbEyePassword, "field 'cbEyePassword' and method 'click'");
        target.cbEyePassword = Utils.castView(view,  R.id.cbEyePassword, "field 'cbEyePassword'", CheckBox.class);
        cbEyePasswordView = view;
        // The debouncing listener ignores a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cbEyeConfirmPassword, "field 'cbEyeConfirmPassword' and method 'click'");
        target.cbEyeConfirmPassword = Utils.castView(
                view, R.id.cbEyeConfirmPassword, "field 'cbEyeConfirmPassword'", CheckBox.class);
        cbEyeConfirmPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.btnFindConfirmStep = Utils.findRequiredViewAsType(source, R.id.btnFindConfirmStep, "field 'btnFindConfirmStep'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind so the fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.etPassword = null;
        target.cbEyePassword = null;
        target.etConfirmPassword = null;
        target.cbEyeConfirmPassword = null;
        target.btnFindConfirmStep = null;

        // The fields are already null at this point, so detaching keeps a late click from running
        // click against them.
        cbEyePasswordView.setOnClickListener(null);
        cbEyePasswordView = null;
        cbEyeConfirmPasswordView.setOnClickListener(null);
        cbEyeConfirmPasswordView = null;
    }
}
