/*
 * Binds the switch option image to the activity's field after the base class bindings, and clears
 * that field on unbind so the activity stops referencing the view.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CompanyBelongActivity_ViewBinding<T extends CompanyBelongActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public CompanyBelongActivity_ViewBinding(T target, View source) {
    super(target, source);
    // The lookup is required, so a layout without this id fails at bind time.
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.ivSwitchOption = null;
  }
}
