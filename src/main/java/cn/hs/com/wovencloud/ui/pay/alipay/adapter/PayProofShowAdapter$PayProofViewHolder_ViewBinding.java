/*
 * Binds the single image view of a PayProofShowAdapter.PayProofViewHolder from its item view and
 * clears it on unbind.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PayProofShowAdapter$PayProofViewHolder_ViewBinding<T extends PayProofShowAdapter.PayProofViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayProofShowAdapter$PayProofViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDisplayPayPic = Utils.findRequiredViewAsType(source, R.id.ivDisplayPayPic, "field 'ivDisplayPayPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbind sets target to null, so a null target means unbind already ran and a second call
    // throws IllegalStateException.
    T target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDisplayPayPic = null;

    this.target = null;
  }
}
