/*
 * Connects SalesmanAddActivity to its inflated layout. The constructor looks up the two recycler
 * views and the count label by id and stores them into the activity's fields. It routes taps on
 * the confirm button to the activity's click method through a debouncing listener. unbind reverses
 * this: the base binding releases its part first, then the fields are cleared and the click
 * listener detached.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuDeleteCustomerRecyclerView;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenuDeleteRecyclerView;

public class SalesmanAddActivity_ViewBinding<T extends SalesmanAddActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * The confirm button has no field in the activity, so its view is kept here only so unbind can
     * remove its listener.
     */
    private View viewTvConfirmAddSales;

    @UiThread
    public SalesmanAddActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each required lookup fails if the layout lacks the id or the view has a different type,
        // so the layout and these field types must stay in step.
        target.smrvSalesmanListView = Utils.findRequiredViewAsType(source, R.id.smrvSalesmanListView, "field 'smrvSalesmanListView'", SwipeMenuDeleteRecyclerView.class);
        target.smrvContactListView = Utils.findRequiredViewAsType(source, R.id.smrvContactListView, "field 'smrvContactListView'", SwipeMenuDeleteCustomerRecyclerView.class);
        target.tvSelectedStaffCount = Utils.findRequiredViewAsType(source, R.id.tvSelectedStaffCount, "field 'tvSelectedStaffCount'", TextView.class);

        View tvConfirmAddSales = Utils.findRequiredView(source, R.id.tvConfirmAddSales, "method 'click'");
        viewTvConfirmAddSales = tvConfirmAddSales;
        tvConfirmAddSales.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SalesmanAddActivity target = (SalesmanAddActivity) this.target;
        super.unbind();
        target.smrvSalesmanListView = null;
        target.smrvContactListView = null;
        target.tvSelectedStaffCount = null;
        viewTvConfirmAddSales.setOnClickListener(null);
        viewTvConfirmAddSales = null;
    }
}
