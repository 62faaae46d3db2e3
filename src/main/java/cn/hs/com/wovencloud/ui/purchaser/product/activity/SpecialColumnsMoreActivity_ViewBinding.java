/*
 * Butter Knife binding for SpecialColumnsMoreActivity. The constructor looks up the four annotated
 * views by id in the source view and stores them on the target's fields. unbind clears those
 * fields after the base binding has done its own unbinding.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SpecialColumnsMoreActivity_ViewBinding<T extends SpecialColumnsMoreActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
  @UiThread
  public SpecialColumnsMoreActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // is of another type.
    target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
    target.xrvExhibitionList = Utils.findRequiredViewAsType(source, R.id.xrvExhibitionList, "field 'xrvExhibitionList'", XRecyclerView.class);
    target.xrvExhibitionSearchList = Utils.findRequiredViewAsType(source, R.id.xrvExhibitionSearchList, "field 'xrvExhibitionSearchList'", XRecyclerView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tvEmptyView, "field 'tvEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared if
    // the base call drops its own reference.
    T target = this.target;

    super.unbind();

    target.ivSwitchOption = null;
    target.xrvExhibitionList = null;
    target.xrvExhibitionSearchList = null;
    target.tvEmptyView = null;
  }
}
