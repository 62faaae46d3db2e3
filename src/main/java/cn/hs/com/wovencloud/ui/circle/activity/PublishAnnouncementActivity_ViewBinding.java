/*
 * Binds the announcement screen's single text field: after the base binding, the constructor looks
 * up etPublishAnnounce by id and casts it to EditText, throwing if the view is missing, and unbind
 * clears that field after the base unbind.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PublishAnnouncementActivity_ViewBinding<T extends PublishAnnouncementActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public PublishAnnouncementActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.etPublishAnnounce = Utils.findRequiredViewAsType(source, R.id.etPublishAnnounce, "field 'etPublishAnnounce'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etPublishAnnounce = null;
  }
}
