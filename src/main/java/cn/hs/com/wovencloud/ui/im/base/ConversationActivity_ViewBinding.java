/*
 * Wires ConversationActivity's views and click handler: the constructor looks up each required
 * view in the source view and stores it in the activity's fields. It routes the back and contact
 * buttons to click through debouncing listeners. It keeps its own references to those two buttons
 * so unbind can detach their listeners after clearing the activity's fields.
 */
package cn.hs.com.wovencloud.ui.im.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseConversationSwipeBackActivity_ViewBinding;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> extends BaseConversationSwipeBackActivity_ViewBinding<T> {


    @UiThread
    public ConversationActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup is required: a missing id throws, and the quoted string names the field or
        // method in the error.
        target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
        target.ivLeftHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivLeftHorizonalIcon'", ImageView.class);
        // The contact view is fetched once as a plain View, cast for the field, and kept in
        // skipContactView for unbind.
        View view = Utils.findRequiredView(source, R.id.llSkipContact, "field 'llSkipContact' and method 'click'");
        target.llSkipContact = Utils.castView(view, R.id.llSkipContact, "field 'llSkipContact'", LinearLayout.class);
        skipContactView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.rlUnInstalledAli = Utils.findRequiredViewAsType(source, R.id.rlUnInstalledAli, "field 'rlUnInstalledAli'", RelativeLayout.class);
        target.tvCheckResultHint = Utils.findRequiredViewAsType(source, R.id.tvCheckResultHint, "field 'tvCheckResultHint'", TextView.class);
        // llNavBack is bound only as a click source, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.llNavBack, "method 'click'");
        navBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.atvToolBarMainTitle = null;
        target.ivLeftHorizonalIcon = null;
        target.llSkipContact = null;
        target.rlUnInstalledAli = null;
        target.tvCheckResultHint = null;

        // Removing the listeners drops the references to the activity held by the anonymous
        // listeners.
        skipContactView.setOnClickListener(null);
        skipContactView = null;
        navBackView.setOnClickListener(null);
        navBackView = null;
    }

    private View skipContactView;
    private View navBackView;
}
