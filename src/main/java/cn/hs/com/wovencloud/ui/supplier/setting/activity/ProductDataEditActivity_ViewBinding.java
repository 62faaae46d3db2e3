/*
 * Connects the edit activity's view fields to views found in an inflated layout, and clears those
 * fields on unbind. The constructor looks up each view by its id, checks its type, and assigns it
 * to the matching field. unbind sets every field back to null and then drops its own reference, so
 * the binding can be cleared only once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;

public class ProductDataEditActivity_ViewBinding<T extends ProductDataEditActivity> implements Unbinder
{
    /**
     * Holds the activity whose fields are filled; it is null after unbind.
     */
    protected T target;

    /**
     * Each lookup throws if the id is missing or the view has a different type, and the message
     * names the field.
     */
    @UiThread
    public ProductDataEditActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.productNameET = Utils.findRequiredViewAsType(source, R.id.productNameET, "field 'productNameET'", EditText.class);
        target.productGoodsNumberET = Utils.findRequiredViewAsType(source, R.id.productGoodsNumberET, "field 'productGoodsNumberET'", EditText.class);
        target.productTypeLL = Utils.findRequiredViewAsType(source, R.id.productTypeLL, "field 'productTypeLL'", LinearLayout.class);
        target.productStandardLL = Utils.findRequiredViewAsType(source, R.id.productStandardLL, "field 'productStandardLL'", LinearLayout.class);
        target.productMoreLL = Utils.findRequiredViewAsType(source, R.id.productMoreLL, "field 'productMoreLL'", LinearLayout.class);
        target.productDescriptionET = Utils.findRequiredViewAsType(source, R.id.productDescriptionET, "field 'productDescriptionET'", EditText.class);
        target.productTypeTV = Utils.findRequiredViewAsType(source, R.id.productTypeTV, "field 'productTypeTV'", TextView.class);
        target.productStandardTV = Utils.findRequiredViewAsType(source, R.id.productStandardTV, "field 'productStandardTV'", TextView.class);
        target.productRequisiteLV = Utils.findRequiredViewAsType(source, R.id.productRequisiteLV, "field 'productRequisiteLV'", NoScrollListView.class);
        target.productSiziTV = Utils.findRequiredViewAsType(source, R.id.productSiziTV, "field 'productSiziTV'", TextView.class);
        target.productMoreTV = Utils.findRequiredViewAsType(source, R.id.productMoreTV, "field 'productMoreTV'", TextView.class);
        // The field productEditRV is filled from the view with id productEditGV.
        target.productEditRV = Utils.findRequiredViewAsType(source, R.id.productEditGV, "field 'productEditRV'", NoScrollGridView.class);
        target.publishHeadIV = Utils.findRequiredViewAsType(source,R.id.publishHeadIV,"field 'publishHeadIV'", ImageView.class);
    }

    /**
     * Must run on the same instance once; a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
        target.productEditRV = null;
        target.publishHeadIV = null;
        this.target = null;
    }
}
