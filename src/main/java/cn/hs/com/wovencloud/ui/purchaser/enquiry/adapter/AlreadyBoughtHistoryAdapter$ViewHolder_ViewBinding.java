/*
 * Binds the seven view fields of an AlreadyBoughtHistoryAdapter.ViewHolder and later clears them.
 * The constructor looks up each view by resource id inside the given source view, casts it to the
 * declared type and stores it on the target holder. unbind sets every one of those fields to null
 * and then drops the target reference. The constructor has to run first, and unbind can succeed
 * only once per binding.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AlreadyBoughtHistoryAdapter$ViewHolder_ViewBinding<T extends AlreadyBoughtHistoryAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AlreadyBoughtHistoryAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name is used in that error message.
    target.alreadyBoughtBodyAddStdCountTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdCountTV, "field 'alreadyBoughtBodyAddStdCountTV'", TextView.class);
    target.alreadyBoughtBodyAddStdTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdTV, "field 'alreadyBoughtBodyAddStdTV'", TextView.class);
    target.alreadyBoughtBodyAddStdPriceTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdPriceTV, "field 'alreadyBoughtBodyAddStdPriceTV'", TextView.class);
    target.alreadyBoughtBodyAddStdCountEV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdCountEV, "field 'alreadyBoughtBodyAddStdCountEV'", EditText.class);
    target.alreadyBoughtBodyAddStdLL = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdLL, "field 'alreadyBoughtBodyAddStdLL'", LinearLayout.class);
    target.alreadyBoughtBodyAddHeadConutTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddHeadConutTV, "field 'alreadyBoughtBodyAddHeadConutTV'", TextView.class);
    target.alreadyBoughtBodyAddHistoryConutTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddHistoryConutTV, "field 'alreadyBoughtBodyAddHistoryConutTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.alreadyBoughtBodyAddStdCountTV = null;
    target.alreadyBoughtBodyAddStdTV = null;
    target.alreadyBoughtBodyAddStdPriceTV = null;
    target.alreadyBoughtBodyAddStdCountEV = null;
    target.alreadyBoughtBodyAddStdLL = null;
    target.alreadyBoughtBodyAddHeadConutTV = null;
    target.alreadyBoughtBodyAddHistoryConutTV = null;

    // Clearing target last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
