/*
 * Links the five view fields of RVOrderPayAdapter.ParkSpaceViewHolder to a row view and clears
 * them again. The constructor fills the fields by id from the row, and unbind nulls them and drops
 * the target.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.ACheckBox;

public class RVOrderPayAdapter$ParkSpaceViewHolder_ViewBinding<T extends RVOrderPayAdapter.ParkSpaceViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public RVOrderPayAdapter$ParkSpaceViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if item_pay_order_layout lacks the id or the
        // view has a different type.
        target.ivPayIcon = Utils.findRequiredViewAsType(source, R.id.ivPayIcon, "field 'ivPayIcon'", ImageView.class);
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tvPayName, "field 'tvPayName'", TextView.class);
        target.tvPaySubName = Utils.findRequiredViewAsType(source, R.id.tvPaySubName, "field 'tvPaySubName'", TextView.class);
        target.acbCheckWay = Utils.findRequiredViewAsType(source, R.id.acbCheckWay, "field 'acbCheckWay'", ACheckBox.class);
        target.rlCheckPayWay = Utils.findRequiredViewAsType(source, R.id.rlCheckPayWay, "field 'rlCheckPayWay'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of unbind, a second call lands here and throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivPayIcon = null;
        target.tvPayName = null;
        target.tvPaySubName = null;
        target.acbCheckWay = null;
        target.rlCheckPayWay = null;

        // Clearing the reference marks these bindings as spent for the check above.
        this.target = null;
    }
}
