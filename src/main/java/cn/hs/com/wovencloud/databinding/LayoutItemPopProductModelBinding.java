/*
 * Binds the layout_item_pop_product_model row, whose root holds three TextViews and one EditText
 * as the four sheet cells. The constructor maps the tree into a 5-slot array through the static id
 * table, casts slots 1 to 4 into fields and clears the root's marker tag. With no variables
 * declared, the dirty-flag methods only record and clear a pending rebind. Cell text must be set
 * directly on the fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

public class LayoutItemPopProductModelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding pending from creation; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tvSheetRow1;
    public final TextView tvSheetRow2;
    public final TextView tvSheetRow3;
    /**
     * Typed as EditText although its name matches the TextView cells, so the fourth cell takes
     * user input, and the layout must declare an EditText there or the cast fails.
     */
    public final EditText tvSheetRow4;

    // View ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.tv_sheetRow1, 1);
        sViewsWithIds.put(R.id.tv_sheetRow2, 2);
        sViewsWithIds.put(R.id.tv_sheetRow3, 3);
        sViewsWithIds.put(R.id.tv_sheetRow4, 4);
    }

    public LayoutItemPopProductModelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are slot 0 for the root and slots 1 to 4 for the cells listed above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker so that bind, which requires it, rejects this view from now
        // on.
        this.rootLayout.setTag(null);
        this.tvSheetRow1 = (TextView) bindings[1];
        this.tvSheetRow2 = (TextView) bindings[2];
        this.tvSheetRow3 = (TextView) bindings[3];
        this.tvSheetRow4 = (EditText) bindings[4];
        // Attaching the binding to the root comes before invalidateAll, so the scheduled rebind
        // can locate it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit; the value itself matters only as nonzero.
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
        // No variables exist for this layout, so nothing is accepted.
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
            // The flag is reset while holding the lock; the copied value has no further use since
            // nothing is bound.
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutItemPopProductModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemPopProductModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation and binding lookup to DataBindingUtil and casts the binding it
        // returns.
        return (LayoutItemPopProductModelBinding) DataBindingUtil.inflate(inflater, R.layout.layout_item_pop_product_model, root, attachToRoot, bindingComponent);
    }

    public static LayoutItemPopProductModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemPopProductModelBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent skips LayoutParams from the XML root; bind verifies the tag
        // before constructing.
        return bind(inflater.inflate(R.layout.layout_item_pop_product_model, null, false), bindingComponent);
    }

    public static LayoutItemPopProductModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemPopProductModelBinding bind(View view, DataBindingComponent bindingComponent) {
        // Passing a view inflated from a different layout throws RuntimeException, with the tag
        // that was found in the message.
        if ("layout/layout_item_pop_product_model_0".equals(view.getTag())) {
            return new LayoutItemPopProductModelBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
