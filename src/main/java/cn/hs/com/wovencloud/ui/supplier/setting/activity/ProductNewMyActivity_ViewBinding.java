/*
 * Binds ProductNewMyActivity's tab layout, pager, search icon, search box, check box and category
 * icon from the source view by id, casting each to its field's type, and nulls all of them on
 * unbind. Every lookup is required, so a missing id fails at bind time with the quoted field name
 * in the message.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ProductNewMyActivity_ViewBinding<T extends ProductNewMyActivity>  implements Unbinder {
  /**
   * The activity being bound; null after unbind.
   */
  protected T target;

  @UiThread
  public ProductNewMyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIdTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab_layout, "field 'mIdTabLayout'", TabLayout.class);
    target.mIdViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mIdViewPager'", ViewPager.class);
    target.seekIV = Utils.findRequiredViewAsType(source, R.id.seekIV, "field 'seekIV'", ImageView.class);
    target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    // Cast to ImageView to match the field here, unlike the TextView of the same id in
    // ProductMyActivity.
    target.productMyRankTV = Utils.findRequiredViewAsType(source, R.id.productMyRankTV, "field 'productMyRankTV'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIdTabLayout = null;
    target.mIdViewPager = null;
    target.seekIV = null;
    target.seekEV = null;
    target.cb_check = null;
    target.productMyRankTV = null;

    this.target = null;
  }
}
