/*
 * Butter Knife binding for HistoryDetailActivity. The constructor finds the list, the text field
 * and the search icon in the given view tree, stores them in the activity's fields and routes
 * debounced clicks on the icon to onViewClicked. unbind reverses this and can run only once.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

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

  private View viewIvSearch;

  @UiThread
  public HistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain each of these views.
    target.financeRv = Utils.findRequiredViewAsType(source, R.id.finance_rv, "field 'financeRv'", XRecyclerView.class);
    target.et_money=Utils.findRequiredViewAsType(source,R.id.et_money,"field 'et_money'",EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.financeRv = null;
    target.et_money=null;
    target.ivSearch = null;

    // Removing the listener keeps the icon from holding the anonymous class that refers to target.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    this.target = null;
  }
}
