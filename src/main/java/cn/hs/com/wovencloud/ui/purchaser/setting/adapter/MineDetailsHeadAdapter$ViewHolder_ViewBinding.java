/*
 * Binds the logo, name and contact-tag views of a MineDetailsHeadAdapter.ViewHolder when
 * ButterKnife.bind runs. unbind clears those views and the holder reference.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class MineDetailsHeadAdapter$ViewHolder_ViewBinding<T extends MineDetailsHeadAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineDetailsHeadAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mineDetailsHeadIV = Utils.findRequiredViewAsType(source, R.id.mineDetailsHeadIV, "field 'mineDetailsHeadIV'", ImageView.class);
    target.mineDetailsHeadTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsHeadTV, "field 'mineDetailsHeadTV'", TextView.class);
    target.mineDetailsHeadIsContactTV = Utils.findRequiredViewAsType(source, R.id.mineDetailsHeadIsContactTV, "field 'mineDetailsHeadIsContactTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineDetailsHeadIV = null;
    target.mineDetailsHeadTV = null;
    target.mineDetailsHeadIsContactTV = null;

    this.target = null;
  }
}
