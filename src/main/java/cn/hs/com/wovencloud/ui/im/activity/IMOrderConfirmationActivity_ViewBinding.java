/*
 * Binds the confirmation screen's views and click handlers on top of the base swipe-back bindings.
 * The constructor first lets the superclass bind its part, then looks up each annotated field by
 * id. It registers listeners on the confirm and copy views, and both forward to the activity's
 * click method, which tells them apart by view id. unbind clears the same fields and detaches both
 * listeners, and the two view references are kept only for that purpose.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class IMOrderConfirmationActivity_ViewBinding<T extends IMOrderConfirmationActivity>
  extends BaseSwipeBackActivity_ViewBinding<T>
{
  private View confirmButton;
  /**
   * The copy view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View copyButton;
  
  @UiThread
  public IMOrderConfirmationActivity_ViewBinding(final T target, View source)
  {
    // The superclass binds its own views first; the lookups below cover only this screen's fields.
    super(target, source);
    target.llSkip2SelectAddress = Utils.findRequiredViewAsType(source, R.id.llSkip2SelectAddress, "field 'llSkip2SelectAddress'", RelativeLayout.class);
    target.tvReceiveUserName = Utils.findRequiredViewAsType(source, R.id.tvReceiveUserName, "field 'tvReceiveUserName'", TextView.class);
    target.tvReceiveGoodsAddress =
            Utils.findRequiredViewAsType(source, R.id.tvReceiveGoodsAddress, "field 'tvReceiveGoodsAddress'", TextView.class);
    target.tvReceiveContact = Utils.findRequiredViewAsType(source, R.id.tvReceiveContact, "field 'tvReceiveContact'", TextView.class);
    target.tvReceiveRemark = Utils.findRequiredViewAsType(source, R.id.tvReceiveRemark, "field 'tvReceiveRemark'", TextView.class);
    target.rvGoodsModelListView =
            Utils.findRequiredViewAsType(source, R.id.rvGoodsModelListView, "field 'rvGoodsModelListView'", RecyclerView.class);
    target.orderNumberTV = Utils.findRequiredViewAsType(source, R.id.orderNumberTV, "field 'orderNumberTV'", TextView.class);
    target.orderMoneyTV = Utils.findRequiredViewAsType(source, R.id.orderMoneyTV, "field 'orderMoneyTV'", TextView.class);
    target.orderQuantityTV = Utils.findRequiredViewAsType(source, R.id.orderQuantityTV, "field 'orderQuantityTV'", TextView.class);
    target.orderStartTime = Utils.findRequiredViewAsType(source, R.id.orderStartTime, "field 'orderStartTime'", TextView.class);
    // Looked up as a plain View because it is both a bound field and a click source; castView then
    // checks that it is a TextView.
    View confirmLayout = Utils.findRequiredView(source, R.id.tvOrderConfirmBtn, "field 'tvOrderConfirmBtn' and method 'click'");
    target.tvOrderConfirmBtn = Utils.castView(confirmLayout, R.id.tvOrderConfirmBtn, "field 'tvOrderConfirmBtn'", TextView.class);
    confirmButton = confirmLayout;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous debounced
    // click is still being handled.
    confirmLayout.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.click(view);
      }
    });
    copyButton = Utils.findRequiredView(source, R.id.orderNumberCopyTV, "method 'click'");
    copyButton.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.click(view);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // The target is captured before super.unbind(), so it is still at hand for clearing this
    // class's fields.
    IMOrderConfirmationActivity target = (IMOrderConfirmationActivity)this.target;
    super.unbind();
    target.llSkip2SelectAddress = null;
    target.tvReceiveUserName = null;
    target.tvReceiveGoodsAddress = null;
    target.tvReceiveContact = null;
    target.tvReceiveRemark = null;
    target.rvGoodsModelListView = null;
    target.orderNumberTV = null;
    target.orderMoneyTV = null;
    target.orderQuantityTV = null;
    target.orderStartTime = null;
    target.tvOrderConfirmBtn = null;
    // Each listener is detached before its view reference is dropped.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    copyButton.setOnClickListener(null);
    copyButton = null;
  }
}
