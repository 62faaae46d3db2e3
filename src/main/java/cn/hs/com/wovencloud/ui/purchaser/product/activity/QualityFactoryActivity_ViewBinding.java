/*
 * Binds two required views of QualityFactoryActivity into its fields, and unbind clears them along
 * with the stored target.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class QualityFactoryActivity_ViewBinding<T extends QualityFactoryActivity> implements Unbinder {
    protected T target;

    @UiThread
    public QualityFactoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing view with either id makes the lookup throw, naming the field in the message.
        target.rvQuality = Utils.findRequiredViewAsType(source, R.id.rvQuality, "field 'rvQuality'", XRecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the last step nulls this.target, a second unbind call throws
        // IllegalStateException instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvQuality = null;
        target.layoutNoData = null;

        this.target = null;
    }
}
