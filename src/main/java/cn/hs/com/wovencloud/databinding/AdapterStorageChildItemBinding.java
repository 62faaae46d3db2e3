/*
 * Wraps the adapter_storage_child_item layout so callers get its eleven id'd child views as typed
 * final fields instead of looking each one up. The static table gives each view id a slot, and the
 * constructor has mapBindings walk the inflated tree into a 12-slot array, with slot 0 as the
 * root, then casts each slot into its field. The layout declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear a dirty flag and never write to the
 * views. Instances come from the inflate overloads, or from bind on a view that still carries this
 * layout's tag.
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

public class AdapterStorageChildItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View flStorageMask;
    public final ImageView ivBigProductCover;
    public final ImageView ivColumnOption;
    public final ImageView ivEnquiryPrice;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before invalidateAll
     * runs, and 0 means nothing is left to bind. Every read and write happens under
     * synchronized(this) because invalidateAll, hasPendingBindings and executeBindings all touch
     * it.
     */
    private long mDirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final RelativeLayout rlSkip2Dialog;
    public final TextView tvBigProductPrice;
    public final TextView tvBigProductStorage;
    public final TextView tvBigProductTitle;
    public final TextView tvOption;
    public final TextView tvSkipToEnquiry;
    public final TextView tvStockRecPrice;

    // View ids mapped to their index in the bindings array
    static {
        // Slot numbers must be unique and below the array size given to mapBindings, 12 here. A
        // view whose id is missing from this table gets no field.
        sViewsWithIds.put(R.id.ivBigProductCover, 1);
        sViewsWithIds.put(R.id.tvBigProductTitle, 2);
        sViewsWithIds.put(R.id.tvBigProductStorage, 3);
        sViewsWithIds.put(R.id.tvBigProductPrice, 4);
        sViewsWithIds.put(R.id.tvStockRecPrice, 5);
        sViewsWithIds.put(R.id.ivEnquiryPrice, 6);
        sViewsWithIds.put(R.id.rlSkip2Dialog, 7);
        sViewsWithIds.put(R.id.tv_option, 8);
        sViewsWithIds.put(R.id.ivColumnOption, 9);
        sViewsWithIds.put(R.id.flStorageMask, 10);
        sViewsWithIds.put(R.id.tvSkipToEnquiry, 11);
    }

    public AdapterStorageChildItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 is one more than the highest slot, 11. Each cast below must match the view's
        // real class in the layout, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Typed as plain View, so any widget class placed in the layout under that id passes this
        // cast.
        this.flStorageMask = (View) bindings[10];
        this.ivBigProductCover = (ImageView) bindings[1];
        this.ivColumnOption = (ImageView) bindings[9];
        this.ivEnquiryPrice = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag after mapping. bind reads that tag before this constructor
        // runs, so a view that has already been bound can't be passed to bind again.
        this.rootLayout.setTag(null);
        this.rlSkip2Dialog = (RelativeLayout) bindings[7];
        this.tvBigProductPrice = (TextView) bindings[4];
        this.tvBigProductStorage = (TextView) bindings[3];
        this.tvBigProductTitle = (TextView) bindings[2];
        this.tvOption = (TextView) bindings[8];
        this.tvSkipToEnquiry = (TextView) bindings[11];
        this.tvStockRecPrice = (TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind. With no variables, that rebind only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this binding uses; any nonzero value reads as pending.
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
        // Returns false for every id because the layout declares no variables, so a caller setting
        // one gets false rather than an exception.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Copies and zeroes the flag under the lock, so an invalidateAll that arrives
            // afterwards sets it again rather than being lost. The copy goes unused because
            // nothing is bound.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static AdapterStorageChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterStorageChildItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it made, cast to this class.
        return (AdapterStorageChildItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_storage_child_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterStorageChildItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterStorageChildItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout_ attributes produce no LayoutParams,
        // then validates and wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_storage_child_item, null, false), bindingComponent);
    }

    public static AdapterStorageChildItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterStorageChildItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view freshly inflated from this layout carries this tag. Any other tag, including
        // null, reaches the exception, whose message prints the tag that was found.
        if ("layout/adapter_storage_child_item_0".equals(view.getTag())) {
            return new AdapterStorageChildItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
