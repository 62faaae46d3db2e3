/*
 * Binds PurchasingMineActivity's list, search field and two icons on top of the base swipe-back
 * binding. Clicks on either icon are routed to the activity's onViewClicked. The icon views are
 * also kept in this object, so unbind can remove their listeners after nulling the activity's view
 * fields.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class PurchasingMineActivity_ViewBinding<T extends PurchasingMineActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View seekView;
    private View scanView;

    @UiThread
    public PurchasingMineActivity_ViewBinding(final T target, View source) {
        // The base binding runs first, so its own bindings are in place before this class adds the
        // activity's views.
        super(target, source);

        target.buyRV = Utils.findRequiredViewAsType(source, R.id.buyRV, "field 'buyRV'", XRecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.seekIV, "field 'seekIV' and method 'onViewClicked'");
        target.seekIV = Utils.castView(view, R.id.seekIV, "field 'seekIV'", ImageView.class);
        seekView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, then
        // forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        // The same local variable is reused for the second icon after the first one has been
        // stored in seekView.
        view = Utils.findRequiredView(source, R.id.scanIV, "field 'scanIV' and method 'onViewClicked'");
        target.scanIV = Utils.castView(view, R.id.scanIV, "field 'scanIV'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, and the fields below are cleared
        // through that local.
        T target = this.target;
        super.unbind();
        target.buyRV = null;
        target.seekIV = null;
        target.seekEV = null;
        target.scanIV = null;

        // The anonymous listeners capture the activity, so removing them drops those references
        // along with the stored views.
        seekView.setOnClickListener(null);
        seekView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
