/*
 * Fills the footer holder's count TextView from the item view by its id, and empties that field
 * again on unbind so the holder no longer holds the view.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class SortColleaguesAdapter$FooterViewHolder_ViewBinding<T extends SortColleaguesAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SortColleaguesAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvFooterCount = Utils.findRequiredViewAsType(source, R.id.tvFooterCount, "field 'tvFooterCount'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFooterCount = null;

    this.target = null;
  }
}
