/*
 * Assigns the single picture ImageView of a VoicePicAdapter row from its inflated layout and
 * clears it on unbind. After that the binding holds no holder and cannot be unbound again.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class VoicePicAdapter$ViewHolder_ViewBinding<T extends VoicePicAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public VoicePicAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Fails with an exception naming ivPic if the layout lacks that id or the view there is
        // not an ImageView.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivPic = null;

        this.target = null;
    }
}
