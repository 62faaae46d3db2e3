/*
 * Connects HistoryDetailActivity's views and its search-icon click handler to a layout, and undoes
 * both on unbind. The constructor looks up each required view by id and assigns it to the
 * activity's fields, and the icon's listener forwards to onViewClicked. unbind clears those fields
 * and the listener. It works only once: afterwards target is null and a second call throws.
 */
package cn.hs.com.wovencloud.ui.finance.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class HistoryDetailActivity_ViewBinding<T extends HistoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ivSearchView;

  @UiThread
  public HistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.financeRv = Utils.findRequiredViewAsType(source, R.id.finance_rv, "field 'financeRv'", XRecyclerView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    View view;
    // Butter Knife's required lookup throws if the id is absent from the layout, and the
    // description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks, so a double tap does not
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financeRv = null;
    target.et_money = null;
    target.ivSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;

    this.target = null;
  }
}
