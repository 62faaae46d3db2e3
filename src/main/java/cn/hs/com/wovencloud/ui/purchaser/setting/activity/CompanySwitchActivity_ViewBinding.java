/*
 * Connects CompanySwitchActivity's view fields to the views in its layout and releases them again.
 * The constructor runs the parent binding first. It then looks up each id in the source view and
 * assigns the view to the matching field after checking its type. A missing view or a wrong type
 * makes the lookup throw an exception that names the field. unbind() reverses this by setting
 * every field back to null.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class CompanySwitchActivity_ViewBinding<T extends CompanySwitchActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public CompanySwitchActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Each id here must exist in the activity's layout with the listed view type, or binding fails
    // before the screen can use the field.
    target.tvMyCompany = Utils.findRequiredViewAsType(source, R.id.tvMyCompany, "field 'tvMyCompany'", TextView.class);
    target.rvMyCompanyList = Utils.findRequiredViewAsType(source, R.id.rvMyCompanyList, "field 'rvMyCompanyList'", RecyclerView.class);
    target.tvUnCertifyCompany = Utils.findRequiredViewAsType(source, R.id.tvUnCertifyCompany, "field 'tvUnCertifyCompany'", TextView.class);
    target.rvMyUnCertifyCompanyList = Utils.findRequiredViewAsType(source, R.id.rvMyUnCertifyCompanyList, "field 'rvMyUnCertifyCompanyList'", RecyclerView.class);
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    target.tvScanJoinCompany = Utils.findRequiredViewAsType(source, R.id.tvScanJoinCompany, "field 'tvScanJoinCompany'", TextView.class);
    target.tvJoinCompany = Utils.findRequiredViewAsType(source, R.id.tvJoinCompany, "field 'tvJoinCompany'", TextView.class);
    target.llCompanyArea = Utils.findRequiredViewAsType(source, R.id.llCompanyArea, "field 'llCompanyArea'", LinearLayout.class);
    target.llAddCompanyArea = Utils.findRequiredViewAsType(source, R.id.llAddCompanyArea, "field 'llAddCompanyArea'", LinearLayout.class);
    target.ivScanCompanyLogo = Utils.findRequiredViewAsType(source, R.id.ivScanCompanyLogo, "field 'ivScanCompanyLogo'", ImageView.class);
    target.tvScanCompanyName = Utils.findRequiredViewAsType(source, R.id.tvScanCompanyName, "field 'tvScanCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied into a local before super.unbind(), so the fields below can still be
    // cleared even if the parent binding drops its own reference.
    T target = this.target;
    super.unbind();

    target.tvMyCompany = null;
    target.rvMyCompanyList = null;
    target.tvUnCertifyCompany = null;
    target.rvMyUnCertifyCompanyList = null;
    target.ivSwitchOption = null;
    target.tvScanJoinCompany = null;
    target.tvJoinCompany = null;
    target.llCompanyArea = null;
    target.llAddCompanyArea = null;
    target.ivScanCompanyLogo = null;
    target.tvScanCompanyName = null;
  }
}
