/*
 * Binds OrderFragment's view fields and click handling to a given root view, and undoes that
 * again. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target; four of them also get a debouncing click listener that forwards to
 * target.onViewClicked. Those four views are kept so unbind can detach their listeners; unbind
 * then nulls every bound field and its own target reference, which makes a second unbind throw.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.titleBarView.TitleBar;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a repeated call.
     */
    protected T target;

    /**
     * These four are held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewLeftIcon;
    private View viewOrderInform;
    private View viewSeek;
    private View viewScan;

    @UiThread
    public OrderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the layout lacks the id, so every
        // bound id must exist in the inflated layout.
        target.orderHeadRL = Utils.findRequiredViewAsType(source, R.id.orderHeadRL, "field 'orderHeadRL'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.left_icon, "field 'leftIcon' and method 'onViewClicked'");
        target.leftIcon = Utils.castView(view, R.id.left_icon, "field 'leftIcon'", TextView.class);
        viewLeftIcon = view;
        // DebouncingOnClickListener drops a click arriving right after another, then hands the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.orderInformLL, "field 'orderInformLL' and method 'onViewClicked'");
        target.orderInformLL = Utils.castView(view, R.id.orderInformLL, "field 'orderInformLL'", LinearLayout.class);
        viewOrderInform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderInformNumberTV = Utils.findRequiredViewAsType(source, R.id.orderInformNumberTV, "field 'orderInformNumberTV'", TextView.class);
        target.orderRV = Utils.findRequiredViewAsType(source, R.id.orderRV, "field 'orderRV'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
        viewSeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.orderHeadRL = null;
        target.leftIcon = null;
        target.orderInformLL = null;
        target.orderInformNumberTV = null;
        target.orderRV = null;
        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;

        // Listeners are removed before the references are dropped so these views no longer call
        // into the fragment after unbind.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;
        viewOrderInform.setOnClickListener(null);
        viewOrderInform = null;
        viewSeek.setOnClickListener(null);
        viewSeek = null;
        viewScan.setOnClickListener(null);
        viewScan = null;

        this.target = null;
    }
}
