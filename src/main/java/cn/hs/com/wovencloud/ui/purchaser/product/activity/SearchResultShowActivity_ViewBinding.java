/*
 * Connects the views of the search result screen to fields of SearchResultShowActivity and later
 * releases them. The constructor first runs the base binding, then looks up each view by id under
 * source and stores it in the matching field. unbind reverses this, nulling the same fields after
 * the base cleanup. The @UiThread annotations mark both steps for the main thread, and unbind is
 * meant to run once the views are no longer used.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity_ViewBinding;

import com.app.framework.widget.xrecyclerview.XRecyclerView;

/**
 * 搜索
 */
public class SearchResultShowActivity_ViewBinding<T extends SearchResultShowActivity> extends BaseSwipeCustomActivity_ViewBinding<T> {
    /**
     * source must be the inflated root that contains every id listed below. Each required lookup
     * fails at once if an id is missing or has the wrong type, and the quoted field name goes into
     * that error.
     */
    @UiThread
    public SearchResultShowActivity_ViewBinding(T target, View source) {
        // The base binding runs first so that fields inherited from BaseSwipeCustomActivity are
        // set before this screen's own fields.
        super(target, source);

        // These lookups cover the search box, its delete icon, the header action area, the list
        // and grid switch icons and the result list.
        target.allRightHorizonalOpt = Utils.findRequiredViewAsType(source, R.id.allRightHorizonalOpt, "field 'allRightHorizonalOpt'", LinearLayout.class);
        target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_searchtext_search, "field 'mEtInputSearch'", EditText.class);
        target.tvRightHorizonalTitle = Utils.findRequiredViewAsType(source, R.id.tvRightHorizonalTitle, "field 'tvRightHorizonalTitle'", TextView.class);
        target.ivRightHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivRightHorizonalIcon, "field 'ivRightHorizonalIcon'", ImageView.class);
        target.mSearchDelete = Utils.findRequiredViewAsType(source, R.id.ib_searchtext_delete, "field 'mSearchDelete'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivSwitchList = Utils.findRequiredViewAsType(source, R.id.ivSwitchList, "field 'ivSwitchList'", ImageView.class);
        target.ivSwitchGrid = Utils.findRequiredViewAsType(source, R.id.ivSwitchGrid, "field 'ivSwitchGrid'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        // This lookup returns a plain View with no cast, so the divider can be any view type in
        // the layout.
        target.mLine = Utils.findRequiredView(source, R.id.line_divider, "field 'mLine'");

        // These lookups cover the title row and the sort controls, including three separate down,
        // normal and up arrow images for one sort indicator.
        target.titleParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'titleParent'", LinearLayout.class);
        target.tvSearchTypeKey = Utils.findRequiredViewAsType(source, R.id.tvSearchTypeKey, "field 'tvSearchTypeKey'", TextView.class);
        target.tvClickAllSort = Utils.findRequiredViewAsType(source, R.id.tvClickAllSort, "field 'tvClickAllSort'", TextView.class);
        target.tvClickAccurateSort = Utils.findRequiredViewAsType(source, R.id.tvClickAccurateSort, "field 'tvClickAccurateSort'", TextView.class);
        target.ivSortDown = Utils.findRequiredViewAsType(source, R.id.ivSortDown, "field 'ivSortDown'", ImageView.class);
        target.ivSortNormal = Utils.findRequiredViewAsType(source, R.id.ivSortNormal, "field 'ivSortNormal'", ImageView.class);
        target.ivSortUp = Utils.findRequiredViewAsType(source, R.id.ivSortUp, "field 'ivSortUp'", ImageView.class);
        target.tvClickPriceText = Utils.findRequiredViewAsType(source, R.id.tvClickPriceText, "field 'tvClickPriceText'", TextView.class);

        // The drawer and its screening panel are bound here. The panel is cast to LinearLayout, so
        // the element with that id in the layout must be a LinearLayout or a subclass.
        target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view_screening, "field 'navigationView'", LinearLayout.class);

        // tvClickPriceSort is looked up as a LinearLayout container, not as a TextView.
        target.tvClickPriceSort = Utils.findRequiredViewAsType(source, R.id.tvClickPriceSort, "field 'tvClickPriceSort'", LinearLayout.class);

        // The second divider is also bound as an untyped View.
        target.view_divider_search =Utils.findRequiredView(source, R.id.view_divider_search, "field 'view_divider_search'");
    }


    /**
     * Fields are cleared in the same groups in which the constructor bound them.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), so the clearing below does not
        // depend on this.target after the base cleanup has run.
        SearchResultShowActivity target = (SearchResultShowActivity) this.target;
        // The base fields are released first, then this screen's fields.
        super.unbind();

        target.allRightHorizonalOpt = null;
        target.mEtInputSearch = null;
        target.tvRightHorizonalTitle = null;
        target.ivRightHorizonalIcon = null;
        target.mSearchDelete = null;
        target.appBarLayout = null;
        target.ivSwitchList = null;
        target.ivSwitchGrid = null;
        target.mRecyclerView = null;
        target.mLine = null;

        target.titleParent = null;
        target.tvSearchTypeKey = null;
        target.tvClickAllSort = null;
        target.tvClickAccurateSort = null;
        target.ivSortDown = null;
        target.ivSortNormal = null;
        target.ivSortUp = null;
        target.tvClickPriceText = null;

        target.drawer_layout = null;
        target.navigationView = null;

        target.tvClickPriceSort = null;

        target.view_divider_search =null;
    }
}
