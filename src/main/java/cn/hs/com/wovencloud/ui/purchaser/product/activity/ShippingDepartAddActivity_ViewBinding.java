/*
 * Connects the views of ShippingDepartAddActivity to its fields and releases them. The constructor
 * runs the base binding and then looks up the three label and input pairs, the remark input, the
 * confirm button and the remark counter by id under source. unbind nulls exactly those fields
 * after the base cleanup.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

/**
 * 设置托运部门
 */

public class ShippingDepartAddActivity_ViewBinding<T extends ShippingDepartAddActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * source must contain every id used below. Each lookup throws if its view is missing or is not
     * of the requested class, and the error names the field.
     */
    @UiThread
    public ShippingDepartAddActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so inherited fields are set before this screen's fields.
        super(target, source);
        // The name, address and phone labels are bound next to their inputs. initTextWatchers
        // later reads the label text.
        target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tvShippingName, "field 'tvShippingName'", TextView.class);
        target.etShippingName = Utils.findRequiredViewAsType(source, R.id.etShippingName, "field 'etShippingName'", EditText.class);
        target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", TextView.class);
        target.etShippingAddress = Utils.findRequiredViewAsType(source, R.id.etShippingAddress, "field 'etShippingAddress'", EditText.class);

        target.tvShippingPhone = Utils.findRequiredViewAsType(source, R.id.tvShippingPhone, "field 'tvShippingPhone'", TextView.class);
        target.etShippingPhone = Utils.findRequiredViewAsType(source, R.id.etShippingPhone, "field 'etShippingPhone'", EditText.class);
        target.etInputShipRemark = Utils.findRequiredViewAsType(source, R.id.etInputShipRemark, "field 'etInputShipRemark'", EditText.class);
        target.tvConfirmShipping = Utils.findRequiredViewAsType(source, R.id.tvConfirmShipping, "field 'tvConfirmShipping'", TextView.class);

        // tvCountEdit is the label that CountLimitWatcher updates with the remark length.
        target.tvCountEdit=Utils.findRequiredViewAsType(source, R.id.tvCountEdit, "field 'tvCountEdit'", TextView.class);

    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind(), so the nulling below does not
        // depend on this.target after the base cleanup.
        ShippingDepartAddActivity target = (ShippingDepartAddActivity) this.target;
        super.unbind();

        target.tvShippingName = null;
        target.etShippingName = null;
        target.tvShippingAddress = null;
        target.etShippingAddress = null;

        target.tvShippingPhone = null;
        target.etShippingPhone = null;
        target.etInputShipRemark = null;
        target.tvConfirmShipping = null;

        target.tvCountEdit=null;
    }
}
