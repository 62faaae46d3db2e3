/*
 * Fills HomeHeader's three bound view fields by id and type from a source view, and unbind sets
 * them back to null. This is the binder ButterKnife.bind pairs with HomeHeader.
 */
package cn.hs.com.wovencloud.widget.springview.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class HomeHeader_ViewBinding<T extends HomeHeader> implements Unbinder {
    protected T target;

    @UiThread
    public HomeHeader_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent or has another view type, so the layout
        // must hold all three.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", HomeHeaderLooperBgView.class);
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.ivFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'ivFont'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBg = null;
        target.ivCar = null;
        target.ivFont = null;
        this.target = null;
    }
}
