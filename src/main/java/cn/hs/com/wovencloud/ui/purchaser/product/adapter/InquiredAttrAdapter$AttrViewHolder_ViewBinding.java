/*
 * Attaches the name and value text views of an InquiredAttrAdapter row holder when the holder is
 * built and clears them in unbind. unbind can run only once because it also nulls target.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class InquiredAttrAdapter$AttrViewHolder_ViewBinding<T extends InquiredAttrAdapter.AttrViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public InquiredAttrAdapter$AttrViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAttrName = Utils.findRequiredViewAsType(source, R.id.tvAttrName, "field 'tvAttrName'", TextView.class);
    // Each lookup fails at once if the layout lacks the id or the view there is not a TextView.
    target.tvAttrValue = Utils.findRequiredViewAsType(source, R.id.tvAttrValue, "field 'tvAttrValue'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAttrName = null;
    target.tvAttrValue = null;

    this.target = null;
  }
}
