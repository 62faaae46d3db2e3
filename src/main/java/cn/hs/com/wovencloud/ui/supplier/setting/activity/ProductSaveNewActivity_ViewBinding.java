/*
 * Binds ProductSaveNewActivity's view fields to views found under the given root view and routes
 * clicks on four views to the activity's onViewClicked. unbind undoes all of this. Every lookup is
 * required: a missing id or a view of the wrong type throws, quoting the field or method
 * description. Clicks go through DebouncingOnClickListener. The four clickable views are kept in
 * fields only so that unbind can detach their listeners.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;

public class ProductSaveNewActivity_ViewBinding<T extends ProductSaveNewActivity> implements Unbinder {
    protected T target;
    private View productTypeView;
    private View productStandardView;
    private View productMoreView;
    private View publishHeadView;

    @UiThread
    public ProductSaveNewActivity_ViewBinding(final T target, View publishHeadIV) {
        this.target = target;

        target.productNameET = Utils.findRequiredViewAsType(publishHeadIV, R.id.productNameET, "field 'productNameET'", EditText.class);
        target.productGoodsNumberET = Utils.findRequiredViewAsType(publishHeadIV, R.id.productGoodsNumberET, "field 'productGoodsNumberET'", EditText.class);
        // Found and then cast in two steps, because the same view is used both as the field and as
        // the click source. The description names both the field and the method, so a failure
        // reports both uses.
        View productTypeLL = Utils.findRequiredView(publishHeadIV, R.id.productTypeLL, "field 'productTypeLL' and method 'onViewClicked'");
        target.productTypeLL = Utils.castView(productTypeLL, R.id.productTypeLL, "field 'productTypeLL'", LinearLayout.class);
        productTypeView = productTypeLL;
        productTypeLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View productStandardLL = Utils.findRequiredView(publishHeadIV, R.id.productStandardLL, "field 'productStandardLL' and method 'onViewClicked'");
        target.productStandardLL = Utils.castView(productStandardLL, R.id.productStandardLL, "field 'productStandardLL'", LinearLayout.class);
        productStandardView = productStandardLL;
        productStandardLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View productMoreLL = Utils.findRequiredView(publishHeadIV, R.id.productMoreLL, "field 'productMoreLL' and method 'onViewClicked'");
        target.productMoreLL = Utils.castView(productMoreLL, R.id.productMoreLL, "field 'productMoreLL'", LinearLayout.class);
        productMoreView = productMoreLL;
        productMoreLL.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.productDescriptionET = Utils.findRequiredViewAsType(publishHeadIV, R.id.productDescriptionET, "field 'productDescriptionET'", EditText.class);
        target.productTypeTV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productTypeTV, "field 'productTypeTV'", TextView.class);
        target.productStandardTV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productStandardTV, "field 'productStandardTV'", TextView.class);
        target.productRequisiteLV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productRequisiteLV, "field 'productRequisiteLV'", NoScrollListView.class);
        target.productSiziTV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productSiziTV, "field 'productSiziTV'", TextView.class);
        target.productMoreTV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productMoreTV, "field 'productMoreTV'", TextView.class);
        target.productEditGV = Utils.findRequiredViewAsType(publishHeadIV, R.id.productEditGV, "field 'productEditGV'", NoScrollGridView.class);
        // This view has no field in the activity. Only its click listener is bound, and it is kept
        // in publishHeadView so that unbind can remove the listener.
        View view = Utils.findRequiredView(publishHeadIV, R.id.publishHeadIV, "method 'onViewClicked'");
        publishHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");


        target.productNameET = null;
        target.productGoodsNumberET = null;
        target.productTypeLL = null;
        target.productStandardLL = null;
        target.productMoreLL = null;
        target.productDescriptionET = null;
        target.productTypeTV = null;
        target.productStandardTV = null;
        target.productRequisiteLV = null;
        target.productSiziTV = null;
        target.productMoreTV = null;
        target.productEditGV = null;

        productTypeView.setOnClickListener(null);
        productTypeView = null;
        productStandardView.setOnClickListener(null);
        productStandardView = null;
        productMoreView.setOnClickListener(null);
        productMoreView = null;
        publishHeadView.setOnClickListener(null);
        publishHeadView = null;

        // Setting target to null is what makes a repeated unbind call fail with
        // IllegalStateException.
        this.target = null;
    }
}
