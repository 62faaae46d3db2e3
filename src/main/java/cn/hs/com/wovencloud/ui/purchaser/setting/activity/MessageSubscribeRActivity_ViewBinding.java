/*
 * Butter Knife binding for MessageSubscribeRActivity. The constructor looks up the list, the title
 * and both buttons by id, stores them in the activity's fields, and routes both buttons' clicks to
 * click(View) through debouncing listeners. unbind reverses all of this.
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

public class MessageSubscribeRActivity_ViewBinding<T extends MessageSubscribeRActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public MessageSubscribeRActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredView fails when the id is absent, so the layout must contain all four ids.
        target.elvSubscribeList = Utils.findRequiredViewAsType(source, R.id.elvSubscribeList, "field 'elvSubscribeList'", CustomExpandableListView.class);
        target.tvSubscribeTitle = Utils.findRequiredViewAsType(source, R.id.tvSubscribeTitle, "field 'tvSubscribeTitle'", TextView.class);
        View tvNextSubscribeView = Utils.findRequiredView(source, R.id.tvNextSubscribe, "field 'tvNextSubscribe' and method 'click'");
        target.tvNextSubscribe = Utils.castView(tvNextSubscribeView, R.id.tvNextSubscribe, "field 'tvNextSubscribe'", TextView.class);
        this.tvNextSubscribeView = tvNextSubscribeView;
        // The debouncing listener ignores taps that arrive before the previous one has been
        // handled, so one press leads to one click call.
        tvNextSubscribeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.click(source);
            }
        });
        View tvSkipToNextView = Utils.findRequiredView(source, R.id.tvSkipToNext, "field 'tvSkipToNext' and method 'click'");
        target.tvSkipToNext = Utils.castView(tvSkipToNextView, R.id.tvSkipToNext, "field 'tvSkipToNext'", TextView.class);
        this.tvSkipToNextView = tvSkipToNextView;
        tvSkipToNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.click(source);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind(), which may clear the stored reference.
        MessageSubscribeRActivity target = (MessageSubscribeRActivity) this.target;

        super.unbind();

        target.elvSubscribeList = null;
        target.tvSubscribeTitle = null;
        target.tvNextSubscribe = null;
        target.tvSkipToNext = null;

        // Listeners are removed so the buttons no longer hold on to the activity after unbinding.
        tvNextSubscribeView.setOnClickListener(null);
        tvNextSubscribeView = null;
        tvSkipToNextView.setOnClickListener(null);
        tvSkipToNextView = null;
    }

    /**
     * Kept so that unbind can detach the click listeners.
     */
    private View tvNextSubscribeView;
    private View tvSkipToNextView;
}
