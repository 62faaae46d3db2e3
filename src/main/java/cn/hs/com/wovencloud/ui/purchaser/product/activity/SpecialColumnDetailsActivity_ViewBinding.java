/*
 * Binds the six views of the company details screen from the inflated layout into the activity's
 * fields: logo image, name, industry, address, introduction and the business-circle link text. The
 * base binding runs first so the base class's views are bound before these. On unbind the base
 * class is released first and then each of these fields is set to null. After that the activity no
 * longer holds references to the layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class SpecialColumnDetailsActivity_ViewBinding<T extends SpecialColumnDetailsActivity>
    extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public SpecialColumnDetailsActivity_ViewBinding(T target, View source) {
    super(target, source);

    // ButterKnife throws if any of these ids is missing from the layout or is not of the requested
    // view type, naming the field in its message.
    target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivCompanyLogo, "field 'ivCompanyLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCateName = Utils.findRequiredViewAsType(source, R.id.tvCompanyCateName, "field 'tvCompanyCateName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tvCompanyAddress, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.tvCompanyIntroduction, "field 'tvCompanyIntroduction'", TextView.class);
    target.tvSkip2Circle = Utils.findRequiredViewAsType(source, R.id.tvSkip2Circle, "field 'tvSkip2Circle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is read before super.unbind() so that the fields can still be cleared afterwards.
    super.unbind();

    target.ivCompanyLogo = null;
    target.tvCompanyName = null;
    target.tvCompanyCateName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyIntroduction = null;
    target.tvSkip2Circle = null;
  }
}
