/*
 * Wires a DayItemViewHolder's three view fields for ButterKnife. The constructor finds each
 * required child of source by id and stores it on the target holder. unbind nulls those fields and
 * then its own target reference.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.friendcircle.ExpandTextView;
import cn.hs.com.wovencloud.widget.friendcircle.NineGridJZYLayout;

public class CircleArticleDayItemAdapter$DayItemViewHolder_ViewBinding<T extends CircleArticleDayItemAdapter.DayItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CircleArticleDayItemAdapter$DayItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field from this description if the id is
    // absent or the view has another class.
    target.tvCircleName = Utils.findRequiredViewAsType(source, R.id.tvCircleName, "field 'tvCircleName'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.nglImageView = Utils.findRequiredViewAsType(source, R.id.nglImageView, "field 'nglImageView'", NineGridJZYLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCircleName = null;
    target.contentTv = null;
    target.nglImageView = null;

    this.target = null;
  }
}
