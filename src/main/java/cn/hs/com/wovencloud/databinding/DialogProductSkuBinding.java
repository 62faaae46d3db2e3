/*
 * Exposes the sixteen id'd views of the dialog_product_sku layout as typed final fields: the close
 * button, the name and number texts, delivery and address rows, the three-column header, a
 * RecyclerView, an image view, the total and the submit button. The constructor maps the inflated
 * tree into a 17-slot array through the static id table and casts each slot into its field. The
 * layout declares no variables, so the rebind cycle only clears a flag. All content, including the
 * list adapter, must be set on the fields by the caller.
 */
package cn.hs.com.wovencloud.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class DialogProductSkuBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen entries, slots 1 to 16; slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmit;
    public final ImageButton ibSkuClose;
    public final SimpleDraweeView ivSkuLogo;
    public final RelativeLayout layoutAddress;
    public final LinearLayout layoutDeliver;
    public final LinearLayout llModelShowArea;
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings zeroes it.
     */
    private long mDirtyFlags = -1;
    /**
     * Kept private because callers reach the root through getRoot.
     */
    private final LinearLayout rootLayout;
    public final RecyclerView rvModelListView;
    public final TextView tvAddress;
    public final TextView tvGoodsNo;
    public final TextView tvJinHuo;
    public final TextView tvName;
    public final TextView tvNayang;
    public final TextView tvTableColumn1;
    public final TextView tvTableColumn2;
    public final TextView tvTableColumn3;
    public final TextView tvTotal;

    // View ids mapped to their index in the bindings array
    static {
        // Slots here must match the indexes read in the constructor; for example, btn_submit goes
        // to slot 16, and btnSubmit reads bindings[16].
        sViewsWithIds.put(R.id.ib_sku_close, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_goods_no, 3);
        sViewsWithIds.put(R.id.tv_nayang, 4);
        sViewsWithIds.put(R.id.layout_deliver, 5);
        sViewsWithIds.put(R.id.layout_address, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.llModelShowArea, 8);
        sViewsWithIds.put(R.id.tvTableColumn1, 9);
        sViewsWithIds.put(R.id.tvTableColumn2, 10);
        sViewsWithIds.put(R.id.tvTableColumn3, 11);
        sViewsWithIds.put(R.id.tv_jin_huo, 12);
        sViewsWithIds.put(R.id.rvModelListView, 13);
        sViewsWithIds.put(R.id.iv_sku_logo, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }

    public DialogProductSkuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots hold the root plus the sixteen ids. A view whose class differs from its cast,
        // such as a non-RecyclerView under rvModelListView, makes this constructor throw
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[16];
        this.ibSkuClose = (ImageButton) bindings[1];
        // The cast requires the layout to place a SimpleDraweeView under iv_sku_logo; this binding
        // sets no image on it.
        this.ivSkuLogo = (SimpleDraweeView) bindings[14];
        this.layoutAddress = (RelativeLayout) bindings[6];
        this.layoutDeliver = (LinearLayout) bindings[5];
        this.llModelShowArea = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag read by bind, leaving the root's tag for other use.
        this.rootLayout.setTag(null);
        // Only the view is captured here. The adapter and layout manager must be attached by the
        // caller before any rows show.
        this.rvModelListView = (RecyclerView) bindings[13];
        this.tvAddress = (TextView) bindings[7];
        this.tvGoodsNo = (TextView) bindings[3];
        this.tvJinHuo = (TextView) bindings[12];
        this.tvName = (TextView) bindings[2];
        this.tvNayang = (TextView) bindings[4];
        this.tvTableColumn1 = (TextView) bindings[9];
        this.tvTableColumn2 = (TextView) bindings[10];
        this.tvTableColumn3 = (TextView) bindings[11];
        this.tvTotal = (TextView) bindings[15];
        setRootTag(root);
        // Stores the binding on the root, then flags it dirty and schedules the rebind, in that
        // order.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings; 1 is the only bit used.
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
        // The layout has no variables, so every id is rejected by returning false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing under the lock keeps hasPendingBindings accurate. No view is written because
            // there is no bound data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogProductSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProductSkuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The result comes from DataBindingUtil's registry for dialog_product_sku, cast to this
        // class.
        return (DialogProductSkuBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, bindingComponent);
    }

    public static DialogProductSkuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProductSkuBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means the view comes back unattached and without LayoutParams; bind then
        // checks its tag.
        return bind(inflater.inflate(R.layout.dialog_product_sku, null, false), bindingComponent);
    }

    public static DialogProductSkuBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProductSkuBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound and so cleared of its tag, fails this
        // check and throws.
        if ("layout/dialog_product_sku_0".equals(view.getTag())) {
            return new DialogProductSkuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
