/*
 * Binds the footer row's count TextView into a MineContactAdapter.FooterViewHolder on
 * construction, and nulls it again on unbind.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MineContactAdapter$FooterViewHolder_ViewBinding<T extends MineContactAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineContactAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the footer layout has no view with this id, or if that view is not a TextView, so
    // the layout and the field must agree.
    target.tvFooterCount = Utils.findRequiredViewAsType(source, R.id.tvFooterCount, "field 'tvFooterCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFooterCount = null;

    this.target = null;
  }
}
