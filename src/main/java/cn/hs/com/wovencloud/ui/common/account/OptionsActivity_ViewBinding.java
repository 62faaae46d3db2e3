/*
 * Binds the three left-toolbar views of OptionsActivity onto its fields, on top of the base
 * web-page binding. The constructor calls the base binding first and then looks up each view, and
 * unbind() lets the base class unbind before clearing these fields.
 */
package cn.hs.com.wovencloud.ui.common.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.activity.BaseWebActivity_ViewBinding;

public class OptionsActivity_ViewBinding<T extends OptionsActivity> extends BaseWebActivity_ViewBinding<T> {
    @UiThread
    public OptionsActivity_ViewBinding(T activity, View view) {
        // The base binding runs before these lookups, so its own views are set first.
        super(activity, view);
        // Each lookup fails at bind time if the layout lacks the id or the view has a different
        // type.
        activity.llNavBackToPre = Utils.findRequiredViewAsType(view, R.id.llNavBackToPre,
                "field 'llNavBackToPre'", LinearLayout.class);
        activity.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(view, R.id.ivLeftHorizonalIcon,
                "field 'ivLeftHorizonalIcon'", ImageView.class);
        activity.tvLeftHorizonalTitle = Utils.findRequiredViewAsType(view, R.id.tvLeftHorizonalTitle,
                "field 'tvLeftHorizonalTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cast and kept in a local before super.unbind(), so it is still available
        // for the nulling below.
        OptionsActivity target = (OptionsActivity) this.target;
        super.unbind();
        // These fields are cleared so the activity keeps no references to the views.
        target.llNavBackToPre = null;
        target.ivLeftHorizonalIcon = null;
        target.tvLeftHorizonalTitle = null;
    }
}
