/*
 * Connects each view field of a PayRecordAdapter.TimeLineViewHolder to its view in the row layout,
 * and clears those fields again on unbind. The constructor finds every view by resource id under
 * the source view and casts it to the field's type. unbind nulls the same ten fields and then
 * drops the target, so it can succeed only once per binding.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PayRecordAdapter$TimeLineViewHolder_ViewBinding<T extends PayRecordAdapter.TimeLineViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayRecordAdapter$TimeLineViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type, so the row layout must contain all ten ids.
    target.llSkip2ProofDetail = Utils.findRequiredViewAsType(source, R.id.llSkip2ProofDetail, "field 'llSkip2ProofDetail'", LinearLayout.class);
    target.tvStarter2PayTitle = Utils.findRequiredViewAsType(source, R.id.tvStarter2PayTitle, "field 'tvStarter2PayTitle'", TextView.class);
    target.tvCurrentPayStatus = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayStatus, "field 'tvCurrentPayStatus'", TextView.class);
    target.tvCurrentPayTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayTime, "field 'tvCurrentPayTime'", TextView.class);
    target.tvRenMinBi = Utils.findRequiredViewAsType(source, R.id.tvRenMinBi, "field 'tvRenMinBi'", ImageView.class);
    target.tvCurrentPayMoney = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayMoney, "field 'tvCurrentPayMoney'", TextView.class);
    target.llCurrentPayStatusArea = Utils.findRequiredViewAsType(source, R.id.llCurrentPayStatusArea, "field 'llCurrentPayStatusArea'", LinearLayout.class);
    target.tvCurrentPayReturn = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayReturn, "field 'tvCurrentPayReturn'", TextView.class);
    // The field and the id differ in name here: mDisplayTimeLineList is bound to
    // rvDisplayTimeLineList.
    target.mDisplayTimeLineList = Utils.findRequiredViewAsType(source, R.id.rvDisplayTimeLineList, "field 'mDisplayTimeLineList'", RecyclerView.class);
    target.tvCurrentPayType = Utils.findRequiredViewAsType(source, R.id.tvCurrentPayType, "field 'tvCurrentPayType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any later call fails here instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.llSkip2ProofDetail = null;
    target.tvStarter2PayTitle = null;
    target.tvCurrentPayStatus = null;
    target.tvCurrentPayTime = null;
    target.tvRenMinBi = null;
    target.tvCurrentPayMoney = null;
    target.llCurrentPayStatusArea = null;
    target.tvCurrentPayReturn = null;
    target.mDisplayTimeLineList = null;
    target.tvCurrentPayType = null;

    this.target = null;
  }
}
