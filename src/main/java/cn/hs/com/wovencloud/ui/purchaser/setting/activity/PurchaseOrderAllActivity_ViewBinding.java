/*
 * Butter Knife view binding for the full-order screen. It fills the list and search box fields
 * from the inflated layout and routes clicks on the search and scan icons to onViewClicked; unbind
 * undoes all of this.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class PurchaseOrderAllActivity_ViewBinding<T extends PurchaseOrderAllActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Kept so that unbind can detach the click listeners it set on these views.
     */
    private View seekIVView;
    private View scanIVView;

    @UiThread
    public PurchaseOrderAllActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.xrvMyOrderListView = Utils.findRequiredViewAsType(source, R.id.xrvMyOrderListView, "field 'xrvMyOrderListView'", XRecyclerView.class);
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.seekIV, "method 'onViewClicked'");
        seekIVView = view;
        // Debouncing wrappers pass each click on to onViewClicked with the clicked view, and
        // onViewClicked then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.scanIV, "method 'onViewClicked'");
        scanIVView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, and its fields and the stored
        // views' listeners are cleared through that local afterward.
        PurchaseOrderAllActivity target = (PurchaseOrderAllActivity) this.target;

        super.unbind();

        target.xrvMyOrderListView = null;
        target.seekEV = null;

        seekIVView.setOnClickListener(null);
        seekIVView = null;
        scanIVView.setOnClickListener(null);
        scanIVView = null;
    }
}
