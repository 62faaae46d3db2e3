/*
 * Binds the two image views of a PayProofAdapter.PayProofViewHolder from its item view and clears
 * them on unbind, so the constructor must run first and unbind at most once.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class PayProofAdapter$PayProofViewHolder_ViewBinding<T extends PayProofAdapter.PayProofViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PayProofAdapter$PayProofViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivDisplayPayPic = Utils.findRequiredViewAsType(source, R.id.ivDisplayPayPic, "field 'ivDisplayPayPic'", ImageView.class);
    target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.ivDeleteImage, "field 'ivDeleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the null check catch a repeated unbind before any field is
    // touched; the second call throws instead of clearing again.
    T target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDisplayPayPic = null;
    target.ivDeleteImage = null;

    this.target = null;
  }
}
