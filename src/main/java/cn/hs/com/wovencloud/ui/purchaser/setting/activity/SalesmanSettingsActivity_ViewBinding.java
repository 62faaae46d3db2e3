/*
 * Connects SalesmanSettingsActivity to its layout. The constructor finds each required view by id
 * and casts it into the activity's fields. The edit/complete text and the add button get
 * debouncing click listeners that forward to the activity's click method. The back icon is bound
 * only as a field; the activity attaches its listener in setToolBar. unbind lets the base binding
 * release first, then clears all four fields and detaches both listeners held in the private view
 * references.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.swipemenu.SwipeMenu2DeleteRecyclerView;

public class SalesmanSettingsActivity_ViewBinding<T extends SalesmanSettingsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    private View viewTvCompleteOption;
    private View viewBtnAddSalesman;

    @UiThread
    public SalesmanSettingsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The edit/complete view is both a field and a click source, so it is looked up once, cast
        // for the field and kept here for unbind.
        View tvCompleteOption = Utils.findRequiredView(source, R.id.tvCompleteOption, "field 'tvCompleteOption' and method 'click'");
        target.tvCompleteOption = Utils.castView(tvCompleteOption, R.id.tvCompleteOption, "field 'tvCompleteOption'", TextView.class);
        viewTvCompleteOption = tvCompleteOption;
        tvCompleteOption.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        target.smrvSalesmanAddListView = Utils.findRequiredViewAsType(source, R.id.smrvSalesmanAddListView, "field 'smrvSalesmanAddListView'", SwipeMenu2DeleteRecyclerView.class);

        View btnAddSalesman = Utils.findRequiredView(source, R.id.btnAddSalesman, "field 'btnAddSalesman' and method 'click'");
        target.btnAddSalesman = Utils.castView(btnAddSalesman, R.id.btnAddSalesman, "field 'btnAddSalesman'", TextView.class);
        viewBtnAddSalesman = btnAddSalesman;
        btnAddSalesman.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The layout id ivLeftHorizonalIcon is stored into the field ivNavBack.
        target.ivNavBack = Utils.findRequiredViewAsType(source, R.id.ivLeftHorizonalIcon, "field 'ivNavBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        SalesmanSettingsActivity target = (SalesmanSettingsActivity) this.target;
        super.unbind();
        target.tvCompleteOption = null;
        target.smrvSalesmanAddListView = null;
        target.btnAddSalesman = null;
        target.ivNavBack = null;
        viewTvCompleteOption.setOnClickListener(null);
        viewTvCompleteOption = null;
        viewBtnAddSalesman.setOnClickListener(null);
        viewBtnAddSalesman = null;
    }
}
