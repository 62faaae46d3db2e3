/*
 * Wires a MoveAdapter view holder's three view fields to their views by id when constructed,
 * failing if a required view is missing or has the wrong type. unbind releases those fields again.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MoveAdapter$ViewHolder_ViewBinding<T extends MoveAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MoveAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.bodyIV = Utils.findRequiredViewAsType(source, R.id.bodyIV, "field 'bodyIV'", ImageView.class);
        target.bodyRemoveIV = Utils.findRequiredViewAsType(source, R.id.bodyRemoveIV, "field 'bodyRemoveIV'", ImageView.class);
        target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bodyIV = null;
        target.bodyRemoveIV = null;
        target.ll_item = null;

        // Dropping the target lets the holder be released and arms the guard above for any later
        // call.
        this.target = null;
    }
}
