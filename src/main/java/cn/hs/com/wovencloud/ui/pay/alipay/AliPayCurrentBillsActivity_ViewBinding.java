/*
 * Binds AliPayCurrentBillsActivity's bill list, its warning panel and the warning text to their
 * views by resource id when the layout is attached. On unbind it sets all three back to null.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class AliPayCurrentBillsActivity_ViewBinding<T extends AliPayCurrentBillsActivity>
    extends BaseSwipeBackActivity_ViewBinding<T> {

    @UiThread
    public AliPayCurrentBillsActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup throws if its id is missing from the layout or the view has another type, so
        // after binding the activity uses these fields without null checks.
        target.xrvCurrentBillsList = Utils.findRequiredViewAsType(source, R.id.xrvCurrentBillsList, "field 'xrvCurrentBillsList'", XRecyclerView.class);
        target.rlUnInstalledAli = Utils.findRequiredViewAsType(source, R.id.rlUnInstalledAli, "field 'rlUnInstalledAli'", RelativeLayout.class);
        target.tvCheckResultHint = Utils.findRequiredViewAsType(source, R.id.tvCheckResultHint, "field 'tvCheckResultHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), and that local is used to clear
        // the fields afterwards.
        T target = this.target;

        super.unbind();

        // Clearing the fields drops the activity's references to its views.
        target.xrvCurrentBillsList = null;
        target.rlUnInstalledAli = null;
        target.tvCheckResultHint = null;
    }
}
