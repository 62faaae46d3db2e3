/*
 * Connects EditAddressActivity's four view fields to views found in the layout and sends taps on
 * the area row and the confirm button to the activity's click(View). unbind reverses this: it
 * clears the fields and detaches the two listeners. The two clickable views are kept in fields so
 * that unbind can reach them after the activity's own references are cleared.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity>
        extends BaseSwipeBackActivity_ViewBinding<T> {
    private View llSelectedAddressView;
    private View tvCompleteOptionView;

    @UiThread
    public EditAddressActivity_ViewBinding(final T t, View source) {
        super(t, source);
        View view;

        // The view is looked up once and then cast, so that the same instance also gets the click
        // listener and is stored for unbind.
        view = Utils.findRequiredView(source, R.id.llSelectedAddress, "field 'llSelectedAddress' and method 'click'");
        t.llSelectedAddress = Utils.castView(view, R.id.llSelectedAddress, "field 'llSelectedAddress'", LinearLayout.class);
        llSelectedAddressView = view;
        // Butter Knife's debouncing listener ignores a second tap that arrives while the first is
        // still being handled. This stops a double tap from opening two popups or finishing the
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.click(p0);
            }
        });
        t.etInputAddressDetail = Utils.findRequiredViewAsType(source, R.id.etInputAddressDetail, "field 'etInputAddressDetail'", EditText.class);
        t.tvShowSelectedResult = Utils.findRequiredViewAsType(source, R.id.tvShowSelectedResult, "field 'tvShowSelectedResult'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
        t.tvCompleteOption = Utils.castView(view, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        tvCompleteOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind() runs, so that the field clearing below still
        // has the activity instance.
        T t = target;

        super.unbind();

        t.llSelectedAddress = null;
        t.etInputAddressDetail = null;
        t.tvShowSelectedResult = null;
        t.tvCompleteOption = null;

        // Listeners are detached so the views no longer call click on the unbound activity.
        llSelectedAddressView.setOnClickListener(null);
        llSelectedAddressView = null;
        tvCompleteOptionView.setOnClickListener(null);
        tvCompleteOptionView = null;
    }
}
