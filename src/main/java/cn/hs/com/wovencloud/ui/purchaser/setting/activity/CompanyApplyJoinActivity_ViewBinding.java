/*
 * Extends the base swipe-back binding to look up CompanyApplyJoinActivity's six required views and
 * assign them to its fields, after the base constructor binds its own views. unbind undoes this by
 * nulling those six fields once the base has unbound.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

public class CompanyApplyJoinActivity_ViewBinding<T extends CompanyApplyJoinActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public CompanyApplyJoinActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if its id is missing from source or the view has a different type.
    target.tvScanToJoinCompany = Utils.findRequiredViewAsType(source, R.id.tvScanToJoinCompany, "field 'tvScanToJoinCompany'", TextView.class);
    target.llScanArea = Utils.findRequiredViewAsType(source, R.id.llScanArea, "field 'llScanArea'", LinearLayout.class);
    target.llAddCompanyArea = Utils.findRequiredViewAsType(source, R.id.llAddCompanyArea, "field 'llAddCompanyArea'", LinearLayout.class);
    target.ivScanCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivScanCompanyLogo, "field 'ivScanCompanyLogo'", CircleView.class);
    target.tvScanCompanyName = Utils.findRequiredViewAsType(source, R.id.tvScanCompanyName, "field 'tvScanCompanyName'", TextView.class);
    target.tvJoinCompany = Utils.findRequiredViewAsType(source, R.id.tvJoinCompany, "field 'tvJoinCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind runs, so the six fields can still be nulled
    // through it afterwards.
    T target = this.target;
    super.unbind();

    target.tvScanToJoinCompany = null;
    target.llScanArea = null;
    target.llAddCompanyArea = null;
    target.ivScanCompanyLogo = null;
    target.tvScanCompanyName = null;
    target.tvJoinCompany = null;
  }
}
