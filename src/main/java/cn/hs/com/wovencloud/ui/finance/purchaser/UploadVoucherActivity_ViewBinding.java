/*
 * Extends the base swipe-back binding with UploadVoucherActivity's own views. The constructor
 * binds the base views first and then looks up each field by id. unbind releases the base bindings
 * before clearing this class's fields.
 */
package cn.hs.com.wovencloud.ui.finance.purchaser;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class UploadVoucherActivity_ViewBinding<T extends UploadVoucherActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public UploadVoucherActivity_ViewBinding(T target, View source) {
    // The base binding runs first so the inherited views are bound before this class's fields.
    super(target, source);

    target.ivProofDemoPic = Utils.findRequiredViewAsType(source, R.id.ivProofDemoPic, "field 'ivProofDemoPic'", ImageView.class);
    target.rvUploadPayListView = Utils.findRequiredViewAsType(source, R.id.rvUploadPayListView, "field 'rvUploadPayListView'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.layoutHis = Utils.findRequiredViewAsType(source, R.id.layoutHis, "field 'layoutHis'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below can still be
    // cleared however the base class treats its own reference.
    UploadVoucherActivity target = (UploadVoucherActivity) this.target;

    super.unbind();

    target.ivProofDemoPic = null;
    target.rvUploadPayListView = null;
    target.tvMoney = null;
    target.tvRemark = null;
    target.tvPayTime = null;
    target.layoutHis = null;
  }
}
