/*
 * Connects an EnterpriseItemListAdapter row holder to the area, logo and name views of its row by
 * resource id, and clears them again in unbind. Each lookup fails at construction if the view is
 * missing or has another type. Calling unbind twice throws IllegalStateException, because the
 * target is cleared the first time.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;

public class EnterpriseItemListAdapter$ViewHolder_ViewBinding<T extends EnterpriseItemListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EnterpriseItemListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlEnterpriseArea = Utils.findRequiredViewAsType(source, R.id.rlEnterpriseArea, "field 'rlEnterpriseArea'", RelativeLayout.class);
    target.tvEnterpriseLogo = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseLogo, "field 'tvEnterpriseLogo'", CircleView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tvEnterpriseName, "field 'tvEnterpriseName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEnterpriseArea = null;
    target.tvEnterpriseLogo = null;
    target.tvEnterpriseName = null;

    this.target = null;
  }
}
