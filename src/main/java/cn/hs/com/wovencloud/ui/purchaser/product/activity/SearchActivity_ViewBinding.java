/*
 * Connects SearchActivity to its layout through ButterKnife. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the activity. It then wires the type
 * toggle to the activity's click method. unbind reverses this: it clears every field and detaches
 * the one click listener it added.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.SelfSearchGridView;

public class SearchActivity_ViewBinding<T extends SearchActivity> extends BaseSwipeCustomActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvSearchTypeKeyView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivProductLib = Utils.findRequiredViewAsType(source, R.id.ivRightVerticalIcon, "field 'ivProductLib'", ImageView.class);
    // The description string names both the field and the method. ButterKnife uses it in the error
    // it raises if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.tvSearchTypeKey, "field 'tvSearchTypeKey' and method 'click'");
    target.tvSearchTypeKey = Utils.castView(view, R.id.tvSearchTypeKey, "field 'tvSearchTypeKey'", TextView.class);
    // DebouncingOnClickListener wraps the click so that rapid repeated taps reach click at most
    // once per debounce window.
    tvSearchTypeKeyView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
          target.click(v);
        }
       });
    target.tvSearchTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvSearchTypeTitle, "field 'tvSearchTypeTitle'", TextView.class);
    target.mSearchRightOption = Utils.findRequiredViewAsType(source, R.id.tvRightHorizonalTitle, "field 'mSearchRightOption'", TextView.class);
    target.mSearchDelete = Utils.findRequiredViewAsType(source, R.id.ib_searchtext_delete, "field 'mSearchDelete'", ImageView.class);
    target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_searchtext_search, "field 'mEtInputSearch'", EditText.class);
    target.tvClearOldData = Utils.findRequiredViewAsType(source, R.id.tvclearolddata, "field 'tvClearOldData'", TextView.class);
    target.mNeedsCategory = Utils.findRequiredViewAsType(source, R.id.flNeedsCategory, "field 'mNeedsCategory'", SelfSearchGridView.class);
    target.mSpecifiedContent = Utils.findRequiredViewAsType(source, R.id.gvSpecifiedContent, "field 'mSpecifiedContent'", SelfSearchGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the base binding is released, the fields are nulled so the activity holds no
    // references to views.
    super.unbind();

    target.ivSearch = null;
    target.ivProductLib = null;
    target.tvSearchTypeKey = null;
    target.tvSearchTypeTitle = null;
    target.mSearchRightOption = null;
    target.mSearchDelete = null;
    target.mEtInputSearch = null;
    target.tvClearOldData = null;
    target.mNeedsCategory = null;
    target.mSpecifiedContent = null;

    // Removes the listener this binding set, so the view no longer calls back into the activity.
    tvSearchTypeKeyView.setOnClickListener(null);
    tvSearchTypeKeyView = null;
  }
}
