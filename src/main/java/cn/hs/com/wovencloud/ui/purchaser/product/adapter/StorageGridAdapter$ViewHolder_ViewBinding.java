/*
 * Finds each of the six views of a storage row by id inside source and stores it into the matching
 * field of the ViewHolder. findRequiredViewAsType fails when a view is missing or has another
 * type. unbind later sets those fields and the kept target back to null, so the binding can be
 * cleared only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class StorageGridAdapter$ViewHolder_ViewBinding<T extends StorageGridAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public StorageGridAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup uses the same id that the field's @BindView names, except
        // mStorageItemRecyclerView, which is read from rvStorageItemRecommend; the quoted text
        // only labels the field in an error message.
        target.rlStorageHeader = Utils.findRequiredViewAsType(source, R.id.rlStorageHeader, "field 'rlStorageHeader'", RelativeLayout.class);
        target.ivColumnIcon = Utils.findRequiredViewAsType(source, R.id.ivColumnIcon, "field 'ivColumnIcon'", ImageView.class);
        target.tvMoreActivities = Utils.findRequiredViewAsType(source, R.id.tvMoreActivities, "field 'tvMoreActivities'", TextView.class);
        target.tvCateTitle = Utils.findRequiredViewAsType(source, R.id.tvCateTitle, "field 'tvCateTitle'", TextView.class);
        target.tvColumnHint = Utils.findRequiredViewAsType(source, R.id.tvColumnHint, "field 'tvColumnHint'", TextView.class);
        target.mStorageItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvStorageItemRecommend, "field 'mStorageItemRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, rather than clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlStorageHeader = null;
        target.ivColumnIcon = null;
        target.tvMoreActivities = null;
        target.tvCateTitle = null;
        target.tvColumnHint = null;
        target.mStorageItemRecyclerView = null;

        this.target = null;
    }
}
