/*
 * Fills and later clears the five view fields of
 * UnfinishedOrderDetailsProductNewAdapter.ViewHolder for one product row. The constructor resolves
 * each id under the given source view and records the holder as its target. unbind sets those
 * fields back to null and then forgets the target, which makes a second call fail. The
 * ButterKnife.bind call in the holder's constructor reaches this class by its name.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.listView.NoScrollListView;

public class UnfinishedOrderDetailsProductNewAdapter$ViewHolder_ViewBinding<T extends UnfinishedOrderDetailsProductNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UnfinishedOrderDetailsProductNewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup requires that the id exist below the source view and that the view have the
    // given class. Otherwise it throws with the quoted field name in the message, which points to
    // the field whose id is missing from the layout.
    target.UnfinishedOrderCountTV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderCountTV, "field 'UnfinishedOrderCountTV'", TextView.class);
    target.UnfinishedOrderIV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderIV, "field 'UnfinishedOrderIV'", ImageView.class);
    target.UnfinishedOrderTitleLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderTitleLV, "field 'UnfinishedOrderTitleLV'", TextView.class);
    target.UnfinishedOrderNumberLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderNumberLV, "field 'UnfinishedOrderNumberLV'", TextView.class);
    // The spec list must be a NoScrollListView in the layout, or a subclass of it, for this cast
    // to succeed.
    target.UnfinishedOrderStdLV = Utils.findRequiredViewAsType(source, R.id.UnfinishedOrderStdLV, "field 'UnfinishedOrderStdLV'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that are already cleared, so repeated unbinding is reported
    // instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.UnfinishedOrderCountTV = null;
    target.UnfinishedOrderIV = null;
    target.UnfinishedOrderTitleLV = null;
    target.UnfinishedOrderNumberLV = null;
    target.UnfinishedOrderStdLV = null;

    // The target is dropped only after its fields are cleared, which arms the check above for any
    // later call.
    this.target = null;
  }
}
