/*
 * Looks up the avatar, check box and name views of a colleague row by id and stores them in the
 * list holder's fields. Unbind sets those three fields and its own target back to null.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

public class SortColleaguesAdapter$ListViewHolder_ViewBinding<T extends SortColleaguesAdapter.ListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SortColleaguesAdapter$ListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent or the view is not
    // of the requested class.
    target.ivColleagueAvatar = Utils.findRequiredViewAsType(source, R.id.ivColleagueAvatar, "field 'ivColleagueAvatar'", CircleView.class);
    target.scbCheckBox = Utils.findRequiredViewAsType(source, R.id.scbCheckBox, "field 'scbCheckBox'", SmoothCheckBox.class);
    target.tvColleagueName = Utils.findRequiredViewAsType(source, R.id.tvColleagueName, "field 'tvColleagueName'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivColleagueAvatar = null;
    target.scbCheckBox = null;
    target.tvColleagueName = null;

    this.target = null;
  }
}
