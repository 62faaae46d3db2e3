/*
 * ButterKnife binding for VideoListActivity. The constructor looks up the list and the empty-state
 * text by id and throws if either is missing or of another class. unbind nulls both after the base
 * binding has released its own views.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class VideoListActivity_ViewBinding<T extends VideoListActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public VideoListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'mListView'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'noData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Clearing the fields drops the activity's view references once it is unbound.
    target.mListView = null;
    target.noData = null;
  }
}
