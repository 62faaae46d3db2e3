/*
 * Binds ten views of the identity-authentication screen into fields of the target activity and
 * clears them again on unbind. The constructor looks each view up by id under the given source
 * view, and ButterKnife's findRequiredViewAsType fails at once if a view is absent or of the wrong
 * type. The target reference doubles as the bound-or-cleared flag: unbind nulls every field and
 * then the reference, so a second unbind throws instead of silently doing nothing.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class IdentityAuthenticationActivity_ViewBinding<T extends IdentityAuthenticationActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Must run on the UI thread, with source being the root that holds every id below.
     */
    @UiThread
    public IdentityAuthenticationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Three text views for the rejection reasons: front side, reverse side and the overall
        // description.
        target.tvRejectedReasonPositive = Utils.findRequiredViewAsType(source, R.id.tvRejectedReasonPositive, "field 'tvRejectedReasonPositive'", TextView.class);
        target.tvRejectedReasonReverse = Utils.findRequiredViewAsType(source, R.id.tvRejectedReasonReverse, "field 'tvRejectedReasonReverse'", TextView.class);
        target.reason_desc = Utils.findRequiredViewAsType(source, R.id.reason_desc, "field 'reason_desc'", TextView.class);

        // Name and number inputs, plus the confirm view, which is typed here as a TextView.
        target.identityNameET = Utils.findRequiredViewAsType(source, R.id.identityNameET, "field 'identityNameET'", EditText.class);
        target.identityNumberET = Utils.findRequiredViewAsType(source, R.id.identityNumberET, "field 'identityNumberET'", EditText.class);
        target.identityConfirm = Utils.findRequiredViewAsType(source, R.id.identityConfirm, "field 'identityConfirm'", TextView.class);

        // Front and reverse document images, each paired with its own remove image.
        target.identityFrontPapersIV = Utils.findRequiredViewAsType(source, R.id.identityFrontPapersIV, "field 'identityFrontPapersIV'", ImageView.class);
        target.identityReversePapersIV = Utils.findRequiredViewAsType(source, R.id.identityReversePapersIV, "field 'identityReversePapersIV'", ImageView.class);
        target.identityFrontPapersRemoveIV = Utils.findRequiredViewAsType(source, R.id.identityFrontPapersRemoveIV, "field 'identityFrontPapersRemoveIV'", ImageView.class);
        target.identityReversePapersRemoveIV = Utils.findRequiredViewAsType(source, R.id.identityReversePapersRemoveIV, "field 'identityReversePapersRemoveIV'", ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because this.target is cleared at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRejectedReasonPositive = null;
        target.tvRejectedReasonReverse = null;
        target.reason_desc = null;

        target.identityNameET = null;
        target.identityNumberET = null;
        target.identityConfirm = null;

        target.identityFrontPapersIV = null;
        target.identityReversePapersIV = null;
        target.identityFrontPapersRemoveIV = null;
        target.identityReversePapersRemoveIV = null;


        // Cleared last, so any later unbind trips the check above.
        this.target = null;
    }
}
