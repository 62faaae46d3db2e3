/*
 * Binds the activity_shipping_depart layout, exposing label TextViews and EditTexts for name,
 * address and phone, a remark EditText, a count text and a confirm text. The constructor maps the
 * tree into a 10-slot array through the static id table and casts each slot into its field, with
 * the root typed as SoftInputRelativeLayout. The layout declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only manage one dirty flag, and input is read from the
 * EditText fields by the caller.
 */
package cn.hs.com.wovencloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import io.rong.imkit.SoftInputRelativeLayout;

public class ShippingDepartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etInputShipRemark;
    public final EditText etShippingAddress;
    public final EditText etShippingName;
    public final EditText etShippingPhone;
    /**
     * -1 leaves every bit set, so the binding reports pending work until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    /**
     * The cast in the constructor requires the layout root to be this class; callers reach it
     * through getRoot.
     */
    private final SoftInputRelativeLayout rootLayout;
    public final TextView tvConfirmShipping;
    public final TextView tvCountEdit;
    public final TextView tvShippingAddress;
    public final TextView tvShippingName;
    public final TextView tvShippingPhone;

    // View ids mapped to their index in the bindings array
    static {
        // Labels and inputs alternate in slots 1 to 6, then the remark, the count and the confirm
        // text take slots 7 to 9.
        sViewsWithIds.put(R.id.tvShippingName, 1);
        sViewsWithIds.put(R.id.etShippingName, 2);
        sViewsWithIds.put(R.id.tvShippingAddress, 3);
        sViewsWithIds.put(R.id.etShippingAddress, 4);
        sViewsWithIds.put(R.id.tvShippingPhone, 5);
        sViewsWithIds.put(R.id.etShippingPhone, 6);
        sViewsWithIds.put(R.id.etInputShipRemark, 7);
        sViewsWithIds.put(R.id.tvCountEdit, 8);
        sViewsWithIds.put(R.id.tvConfirmShipping, 9);
    }

    public ShippingDepartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots are the root plus nine ids. Swapping a view's class in the layout, such as an
        // EditText becoming a TextView, breaks the cast here.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etInputShipRemark = (EditText) bindings[7];
        this.etShippingAddress = (EditText) bindings[4];
        this.etShippingName = (EditText) bindings[2];
        this.etShippingPhone = (EditText) bindings[6];
        this.rootLayout = (SoftInputRelativeLayout) bindings[0];
        // Clears the layout marker after mapping, so bind won't accept this view a second time.
        this.rootLayout.setTag(null);
        this.tvConfirmShipping = (TextView) bindings[9];
        this.tvCountEdit = (TextView) bindings[8];
        this.tvShippingAddress = (TextView) bindings[3];
        this.tvShippingName = (TextView) bindings[1];
        this.tvShippingPhone = (TextView) bindings[5];
        // The binding must be stored on the root before invalidateAll schedules the rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding defines.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flag is copied and reset atomically; nothing is bound, so the copy is discarded.
            this.mDirtyFlags = 0;
        }
    }

    public static ShippingDepartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingDepartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource is activity_shipping_depart, and DataBindingUtil maps it to this
        // class.
        return (ShippingDepartBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shipping_depart, root, attachToRoot, bindingComponent);
    }

    public static ShippingDepartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingDepartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the view gets no LayoutParams from its XML root, and bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_shipping_depart, null, false), bindingComponent);
    }

    public static ShippingDepartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingDepartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must name activity_shipping_depart; any other value, including null, throws with
        // the found tag in the message.
        if ("layout/activity_shipping_depart_0".equals(view.getTag())) {
            return new ShippingDepartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
