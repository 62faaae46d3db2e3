/*
 * Connects PublishVisibleManActivity's annotated fields to the views under a given root and routes
 * their clicks to its handler. The constructor looks up eight views by id. It keeps the three
 * clickable ones in fields so that unbind can later detach their listeners. unbind undoes every
 * assignment, and it can only succeed once.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PublishVisibleManActivity_ViewBinding<T extends PublishVisibleManActivity> implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the two fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131756310;

  private View view2131756312;

  private View view2131756317;

  @UiThread
  public PublishVisibleManActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, findRequiredView throws an exception that names the field and
    // method given in the description string. A missing view therefore shows up at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.publishVisibleManSearchIV, "field 'publishVisibleManSearchIV' and method 'onViewClicked'");
    target.publishVisibleManSearchIV = Utils.castView(view, R.id.publishVisibleManSearchIV, "field 'publishVisibleManSearchIV'", ImageView.class);
    view2131756310 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in a single call, because no listener field
    // has to be kept for them.
    target.publishVisibleManSearchET = Utils.findRequiredViewAsType(source, R.id.publishVisibleManSearchET, "field 'publishVisibleManSearchET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.publishVisibleManAllIV, "field 'publishVisibleManAllIV' and method 'onViewClicked'");
    target.publishVisibleManAllIV = Utils.castView(view, R.id.publishVisibleManAllIV, "field 'publishVisibleManAllIV'", ImageView.class);
    view2131756312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishVisibleManAllTV = Utils.findRequiredViewAsType(source, R.id.publishVisibleManAllTV, "field 'publishVisibleManAllTV'", TextView.class);
    target.publishVisibleManRV = Utils.findRequiredViewAsType(source, R.id.publishVisibleManRV, "field 'publishVisibleManRV'", RecyclerView.class);
    target.publishVisibleManTV = Utils.findRequiredViewAsType(source, R.id.publishVisibleManTV, "field 'publishVisibleManTV'", TextView.class);
    target.publishVisibleManSelectedTV = Utils.findRequiredViewAsType(source, R.id.publishVisibleManSelectedTV, "field 'publishVisibleManSelectedTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publishVisibleManPublishTV, "field 'publishVisibleManPublishTV' and method 'onViewClicked'");
    target.publishVisibleManPublishTV = Utils.castView(view, R.id.publishVisibleManPublishTV, "field 'publishVisibleManPublishTV'", TextView.class);
    view2131756317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected here before it can dereference view fields that were already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.publishVisibleManSearchIV = null;
    target.publishVisibleManSearchET = null;
    target.publishVisibleManAllIV = null;
    target.publishVisibleManAllTV = null;
    target.publishVisibleManRV = null;
    target.publishVisibleManTV = null;
    target.publishVisibleManSelectedTV = null;
    target.publishVisibleManPublishTV = null;

    // Each anonymous listener holds the target activity, so clearing the listeners stops the views
    // from keeping a reference to it.
    view2131756310.setOnClickListener(null);
    view2131756310 = null;
    view2131756312.setOnClickListener(null);
    view2131756312 = null;
    view2131756317.setOnClickListener(null);
    view2131756317 = null;

    this.target = null;
  }
}
