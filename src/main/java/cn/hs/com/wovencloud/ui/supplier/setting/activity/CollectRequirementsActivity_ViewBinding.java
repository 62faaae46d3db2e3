/*
 * Binds seven views of the collect screen by resource id into the activity's fields. unbind()
 * nulls those fields and clears target, so a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class CollectRequirementsActivity_ViewBinding<T extends CollectRequirementsActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class fails, with the quoted
   * field name in the message.
   */
  @UiThread
  public CollectRequirementsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.collectBackIV = Utils.findRequiredViewAsType(source, R.id.collectBackIV, "field 'collectBackIV'", ImageView.class);
    target.collectNeedTV = Utils.findRequiredViewAsType(source, R.id.collectNeedTV, "field 'collectNeedTV'", TextView.class);
    target.collectNeedLineTV = Utils.findRequiredViewAsType(source, R.id.collectNeedLineTV, "field 'collectNeedLineTV'", TextView.class);
    target.collectBuyerTV = Utils.findRequiredViewAsType(source, R.id.collectBuyerTV, "field 'collectBuyerTV'", TextView.class);
    target.collectBuyerLineTV = Utils.findRequiredViewAsType(source, R.id.collectBuyerLineTV, "field 'collectBuyerLineTV'", TextView.class);
    target.collectSearchV = Utils.findRequiredViewAsType(source, R.id.collectSearchV, "field 'collectSearchV'", ImageView.class);
    target.collectFL = Utils.findRequiredViewAsType(source, R.id.collectFL, "field 'collectFL'", FrameLayout.class);
  }

  /**
   * Overrides must call super so the activity's view fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.collectBackIV = null;
    target.collectNeedTV = null;
    target.collectNeedLineTV = null;
    target.collectBuyerTV = null;
    target.collectBuyerLineTV = null;
    target.collectSearchV = null;
    target.collectFL = null;

    // Releases the activity reference and makes a later unbind call fail at the guard above.
    this.target = null;
  }
}
