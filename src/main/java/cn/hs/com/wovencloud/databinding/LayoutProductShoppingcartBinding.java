/*
 * Binds the layout_product_shoppingcart layout, whose root holds a cart image and a count text.
 * The constructor fills a 3-slot array through mapBindings, with the root in slot 0 and the two
 * id'd views in slots 1 and 2, and casts them into fields. The layout declares no variables, so
 * the rebind cycle only sets and clears one dirty flag, and the count text must be set by the
 * caller.
 */
package cn.hs.com.wovencloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

public class LayoutProductShoppingcartBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivShoppingCart;
    /**
     * Begins as -1, which is nonzero, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TextView tvShoppingCartNum;

    // View ids mapped to their index in the bindings array
    static {
        // The two slots, 1 and 2, must agree with the indexes read in the constructor.
        sViewsWithIds.put(R.id.iv_shopping_cart, 1);
        sViewsWithIds.put(R.id.tv_shopping_cart_num, 2);
    }

    public LayoutProductShoppingcartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the root slot plus the two id'd views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivShoppingCart = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the marker means bind will reject this root if it is passed in again.
        this.rootLayout.setTag(null);
        this.tvShoppingCartNum = (TextView) bindings[2];
        // Registers the binding on the root view before the rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1; hasPendingBindings tests only for nonzero.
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
        // With no variables declared, this returns false for every id.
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
            // Clears the flag under the same lock used by invalidateAll and hasPendingBindings.
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutProductShoppingcartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductShoppingcartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id; the cast holds because that
        // layout maps to this class.
        return (LayoutProductShoppingcartBinding) DataBindingUtil.inflate(inflater, R.layout.layout_product_shoppingcart, root, attachToRoot, bindingComponent);
    }

    public static LayoutProductShoppingcartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductShoppingcartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is built without a parent and is unattached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.layout_product_shoppingcart, null, false), bindingComponent);
    }

    public static LayoutProductShoppingcartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutProductShoppingcartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker ends in a RuntimeException.
        if ("layout/layout_product_shoppingcart_0".equals(view.getTag())) {
            return new LayoutProductShoppingcartBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
