/*
 * Binds ShareActivity's QR code image and its five share rows from a root view into the activity's
 * fields and clears them on unbind; the activity attaches its own click listeners.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with the field name in the message, before the
    // activity's setup code reads these fields.
    target.ivDisplayQrCode = Utils.findRequiredViewAsType(source, R.id.ivDisplayQrCode, "field 'ivDisplayQrCode'", ImageView.class);
    target.sharePYQ = Utils.findRequiredViewAsType(source, R.id.sharePYQ, "field 'sharePYQ'", LinearLayout.class);
    target.shareWX = Utils.findRequiredViewAsType(source, R.id.shareWX, "field 'shareWX'", LinearLayout.class);
    target.shareWXSC = Utils.findRequiredViewAsType(source, R.id.shareWXSC, "field 'shareWXSC'", LinearLayout.class);
    target.shareQQ = Utils.findRequiredViewAsType(source, R.id.shareQQ, "field 'shareQQ'", LinearLayout.class);
    target.shareQQKJ = Utils.findRequiredViewAsType(source, R.id.shareQQKJ, "field 'shareQQKJ'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once: after the fields and target are set to null, a second call throws
    // instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDisplayQrCode = null;
    target.sharePYQ = null;
    target.shareWX = null;
    target.shareWXSC = null;
    target.shareQQ = null;
    target.shareQQKJ = null;

    this.target = null;
  }
}
