/*
 * Fills the subscription screen's expandable list, title label and two text buttons into the
 * activity's fields, on top of whatever the swipe-back base binding sets up, and sends taps on
 * both text buttons to the activity's click method. The constructor looks up the views and
 * attaches debounced listeners. unbind reverses this after the base unbind, clearing the fields
 * and detaching the listeners so the views no longer reach the activity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CustomExpandableListView;

public class MessageSubscribeSActivity_ViewBinding<T extends MessageSubscribeSActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public MessageSubscribeSActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.elvSubscribeList = Utils.findRequiredViewAsType(source, R.id.elvSubscribeList, "field 'elvSubscribeList'", CustomExpandableListView.class);
        target.tvSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTitle, "field 'tvSubscribeTitle'", TextView.class);
        // The raw view is kept in a field because unbind needs it to detach the listener; it is
        // cast separately because the same view feeds both a field and a click method.
        viewTvTempNoSubscript = Utils.findRequiredView(source, R.id.tvTempNoSubscript, "field 'tvTempNoSubscript' and method 'click'");
        target.tvTempNoSubscript = Utils.castView(viewTvTempNoSubscript, R.id.tvTempNoSubscript, "field 'tvTempNoSubscript'", TextView.class);
        // The debouncing listener drops repeat taps that arrive before its reset runs, so a quick
        // double tap reaches click once.
        viewTvTempNoSubscript.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        viewTvNextSubscribe = Utils.findRequiredView(source, R.id.tvNextSubscribe, "field 'tvNextSubscribe' and method 'click'");
        target.tvNextSubscribe = Utils.castView(viewTvNextSubscribe, R.id.tvNextSubscribe, "field 'tvNextSubscribe'", TextView.class);
        viewTvNextSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so the fields below can still be cleared whatever the
        // base does with its own reference.
        T target = (T) this.target;

        super.unbind();

        target.elvSubscribeList = null;
        target.tvSubscribeTitle = null;
        target.tvTempNoSubscript = null;
        target.tvNextSubscribe = null;

        // Detaching the listeners drops the anonymous classes that hold the target.
        viewTvTempNoSubscript.setOnClickListener(null);
        viewTvTempNoSubscript = null;
        viewTvNextSubscribe.setOnClickListener(null);
        viewTvNextSubscribe = null;
    }

    private View viewTvTempNoSubscript;
    private View viewTvNextSubscribe;
}
