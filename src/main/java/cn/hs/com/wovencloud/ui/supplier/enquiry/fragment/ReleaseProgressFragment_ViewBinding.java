/*
 * Wires a ReleaseProgressFragment to the views of its layout. The constructor looks up each
 * required id in source, casts it into the matching target field, and sends clicks on seekIV,
 * scanIV, leftStateTV and rightStateTV to the target's single onViewClicked. Those four clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * unbind must follow construction and run only once: it nulls every bound field on the target,
 * removes the listeners and clears target, so a second call throws IllegalStateException.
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

import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.titleBarView.TitleBar;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class ReleaseProgressFragment_ViewBinding<T extends ReleaseProgressFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses a null value here as its already-cleared
     * signal.
     */
    protected T target;

    /**
     * Held apart from target.seekIV so its listener can still be removed after unbind has nulled
     * the target field.
     */
    private View seekIVView;

    private View scanIVView;

    private View leftStateTVView;

    private View rightStateTVView;

    @UiThread
    public ReleaseProgressFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source lacks this id, using the description string in its
        // message, so any missing id aborts binding at that point.
        view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
        seekIVView = view;
        // The debouncing listener drops a click that arrives before the previous one's reset has
        // run, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four clickable views share this handler and pass themselves in, so the
                // target has to tell them apart by the view it receives.
                target.onViewClicked(view);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
        scanIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.supplyMyRV = Utils.findRequiredViewAsType(source, R.id.supplyMyRV, "field 'supplyMyRV'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.leftStateTV, "field 'leftStateTV' and method 'onViewClicked'");
        target.leftStateTV = Utils.castView(view, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
        leftStateTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rightStateTV, "field 'rightStateTV' and method 'onViewClicked'");
        target.rightStateTV = Utils.castView(view, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
        rightStateTVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The field titleBar is bound to the id topBar, not to an id of the same name.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'titleBar'", TitleBar.class);
        target.informLL = Utils.findRequiredViewAsType(source, R.id.informLL, "field 'informLL'", LinearLayout.class);
        target.informNumberTV = Utils.findRequiredViewAsType(source, R.id.informNumberTV, "field 'informNumberTV'", TextView.class);
        target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;
        target.supplyMyRV = null;
        target.leftStateTV = null;
        target.rightStateTV = null;
        target.titleBar = null;
        target.informLL = null;
        target.informNumberTV = null;
        target.advisory = null;

        // Uses the views saved in the constructor, because the matching target fields were already
        // nulled above.
        seekIVView.setOnClickListener(null);
        seekIVView = null;
        scanIVView.setOnClickListener(null);
        scanIVView = null;
        leftStateTVView.setOnClickListener(null);
        leftStateTVView = null;
        rightStateTVView.setOnClickListener(null);
        rightStateTVView = null;

        this.target = null;
    }
}
