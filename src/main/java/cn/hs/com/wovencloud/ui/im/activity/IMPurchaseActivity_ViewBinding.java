/*
 * Binds the eight views of IMPurchaseActivity by id from the given root view into the activity's
 * package-visible fields, and clears them again on unbind. Each lookup throws when the id is
 * missing or the view has another type, so the layout must contain all eight.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class IMPurchaseActivity_ViewBinding<T extends IMPurchaseActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup writes the activity's field directly, which is why
   * those fields are not private.
   */
  @UiThread
  public IMPurchaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every field is required; no lookup here tolerates a missing view.
    target.imPurchaseRV = Utils.findRequiredViewAsType(source, R.id.imPurchaseRV, "field 'imPurchaseRV'", XRecyclerView.class);
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.scanIV = Utils.findRequiredViewAsType(source, R.id.scanIV, "field 'scanIV'", ImageView.class);
    target.leftStateTV = Utils.findRequiredViewAsType(source, R.id.leftStateTV, "field 'leftStateTV'", TextView.class);
    target.rightStateTV = Utils.findRequiredViewAsType(source, R.id.rightStateTV, "field 'rightStateTV'", TextView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.llEmptyLayout, "field 'llEmptyLayout'", LinearLayout.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means any later use of these views in the activity fails.
    target.imPurchaseRV = null;
    target.seekIV = null;
    target.seekEV = null;
    target.scanIV = null;
    target.leftStateTV = null;
    target.rightStateTV = null;
    target.llEmptyLayout = null;
    target.tvEmptyView = null;

    // Releases the activity so that further unbind calls hit the check above.
    this.target = null;
  }
}
