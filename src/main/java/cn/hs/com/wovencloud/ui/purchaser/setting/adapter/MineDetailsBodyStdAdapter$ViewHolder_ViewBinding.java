/*
 * Binds the seven row widgets of a MineDetailsBodyStdAdapter.ViewHolder and clears them again on
 * unbind. The constructor runs when the holder calls ButterKnife.bind. It finds each id under the
 * row's root view and casts it to the widget type the field declares. The required lookup fails
 * instead of leaving a field null when an id is absent. unbind nulls the same fields and then
 * drops the holder reference, so it may be called only once.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MineDetailsBodyStdAdapter$ViewHolder_ViewBinding<T extends MineDetailsBodyStdAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; null once unbind has run, which is how a second call is detected.
   */
  protected T target;

  @UiThread
  public MineDetailsBodyStdAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mineDetailsBodyLL = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyLL, "field 'mineDetailsBodyLL'", LinearLayout.class);
    target.mineDetailsBodyStdTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyStdTV, "field 'mineDetailsBodyStdTV'", TextView.class);
    target.mineDetailsBodyMoneyTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyMoneyTV, "field 'mineDetailsBodyMoneyTV'", TextView.class);
    target.mineDetailsBodyCountTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyCountTV, "field 'mineDetailsBodyCountTV'", TextView.class);
    target.mineDetailsBodyBottomLL = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyBottomLL, "field 'mineDetailsBodyBottomLL'", RelativeLayout.class);
    target.mineDetailsBodyAddTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyAddTV, "field 'mineDetailsBodyAddTV'", TextView.class);
    target.mineDetailsBodyAcceptTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsBodyAcceptTV, "field 'mineDetailsBodyAcceptTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is reported as an error rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsBodyLL = null;
    target.mineDetailsBodyStdTV = null;
    target.mineDetailsBodyMoneyTV = null;
    target.mineDetailsBodyCountTV = null;
    target.mineDetailsBodyBottomLL = null;
    target.mineDetailsBodyAddTV = null;
    target.mineDetailsBodyAcceptTV = null;

    // Cleared last, after the fields, so the holder no longer keeps this binding alive.
    this.target = null;
  }
}
