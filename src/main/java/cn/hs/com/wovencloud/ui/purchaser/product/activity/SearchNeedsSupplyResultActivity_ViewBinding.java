/*
 * Binds the supply and purchase-request result screen's views to SearchNeedsSupplyResultActivity
 * fields through ButterKnife. Each view is looked up by id, checked as required and cast to its
 * field type. Three views — the right-hand icon and the two sort labels — all send clicks to the
 * activity's single click method, which tells them apart by view. unbind clears every field and
 * detaches those three listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

public class SearchNeedsSupplyResultActivity_ViewBinding<T extends SearchNeedsSupplyResultActivity> extends BaseSwipeCustomActivity_ViewBinding<T> {
  /**
   * The three fields below hold the clickable views, so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View iconView;

  private View allSortView;

  private View cateSortView;

  @UiThread
  public SearchNeedsSupplyResultActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.allRightHorizonalOpt = Utils.findRequiredViewAsType(source, R.id.allRightHorizonalOpt, "field 'allRightHorizonalOpt'", LinearLayout.class);
    target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_searchtext_search, "field 'mEtInputSearch'", EditText.class);
    target.tvRightHorizonalTitle = Utils.findRequiredViewAsType(source, R.id.tvRightHorizonalTitle, "field 'tvRightHorizonalTitle'", TextView.class);
    // The view is looked up once and then cast. The plain reference is kept for the listener, and
    // the typed one goes into the activity.
    view = Utils.findRequiredView(source, R.id.ivRightHorizonalIcon, "field 'ivRightHorizonalIcon' and method 'click'");
    target.ivRightHorizonalIcon = Utils.castView(view, R.id.ivRightHorizonalIcon, "field 'ivRightHorizonalIcon'", ImageView.class);
    // Click goes to the activity's click method through a debouncing wrapper, so rapid repeated
    // taps are dropped.
    iconView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
          target.click(v);
        }
       });
    target.mSearchDelete = Utils.findRequiredViewAsType(source, R.id.ib_searchtext_delete, "field 'mSearchDelete'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvSearchNoData = Utils.findRequiredViewAsType(source, R.id.tvSearchNoData, "field 'tvSearchNoData'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'titleParent'", LinearLayout.class);
    target.tvSearchTypeKey = Utils.findRequiredViewAsType(source, R.id.tvSearchTypeKey, "field 'tvSearchTypeKey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvClickAllSort, "field 'tvClickAllSort' and method 'click'");
    target.tvClickAllSort = Utils.castView(view, R.id.tvClickAllSort, "field 'tvClickAllSort'", TextView.class);
    // All three click targets share one click method, so it has to branch on the clicked view's
    // id.
    allSortView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
          target.click(v);
        }
       });
    view = Utils.findRequiredView(source, R.id.tvClickCateSort, "field 'tvClickCateSort' and method 'click'");
    target.tvClickCateSort = Utils.castView(view, R.id.tvClickCateSort, "field 'tvClickCateSort'", TextView.class);
    cateSortView = view;    view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
          target.click(v);
        }
       });
    // Stored as a plain View, with no cast, because only visibility or layout is needed from it.
    target.view_divider_search = Utils.findRequiredView(source, R.id.view_divider_search, "field 'view_divider_search'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The base binding is released first. Then each field set in the constructor is nulled.
    super.unbind();

    target.allRightHorizonalOpt = null;
    target.mEtInputSearch = null;
    target.tvRightHorizonalTitle = null;
    target.ivRightHorizonalIcon = null;
    target.mSearchDelete = null;
    target.mRecyclerView = null;
    target.tvSearchNoData = null;
    target.titleParent = null;
    target.tvSearchTypeKey = null;
    target.tvClickAllSort = null;
    target.tvClickCateSort = null;
    target.view_divider_search = null;

    // Each of the three listeners is detached and its reference dropped, matching the three set in
    // the constructor.
    iconView.setOnClickListener(null);
    iconView = null;

    allSortView.setOnClickListener(null);
    allSortView = null;

    cateSortView.setOnClickListener(null);
    cateSortView = null;
  }
}
