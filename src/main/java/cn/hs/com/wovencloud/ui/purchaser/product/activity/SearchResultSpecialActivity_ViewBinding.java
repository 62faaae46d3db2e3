package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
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
public class SearchResultSpecialActivity_ViewBinding<T extends SearchResultSpecialActivity> extends BaseSwipeCustomActivity_ViewBinding<T> {
    /**
     * source must be the inflated root that holds every id used below. A missing id, or a view of
     * the wrong class, makes the matching lookup throw, and the quoted field name is included in
     * the message.
     */
    @UiThread
    public SearchResultSpecialActivity_ViewBinding(T target, View source) {
        // The base binding runs before these lookups, so inherited fields are ready first.
        super(target, source);

        // These lookups cover the search box, its delete icon and the header action area with its
        // title and icon.
        target.allRightHorizonalOpt = Utils.findRequiredViewAsType(source, R.id.allRightHorizonalOpt, "field 'allRightHorizonalOpt'", LinearLayout.class);
        target.mEtInputSearch = Utils.findRequiredViewAsType(source, R.id.et_searchtext_search, "field 'mEtInputSearch'", EditText.class);
        target.tvRightHorizonalTitle = Utils.findRequiredViewAsType(source, R.id.tvRightHorizonalTitle, "field 'tvRightHorizonalTitle'", TextView.class);
        target.ivRightHorizonalIcon = Utils.findRequiredViewAsType(source, R.id.ivRightHorizonalIcon, "field 'ivRightHorizonalIcon'", ImageView.class);
        target.mSearchDelete = Utils.findRequiredViewAsType(source, R.id.ib_searchtext_delete, "field 'mSearchDelete'", ImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        // The list and grid switch icons, the result list and its empty view come next. The empty
        // view is a LinearLayout.
        target.ivSwitchList = Utils.findRequiredViewAsType(source, R.id.ivSwitchList, "field 'ivSwitchList'", ImageView.class);
        target.ivSwitchGrid = Utils.findRequiredViewAsType(source, R.id.ivSwitchGrid, "field 'ivSwitchGrid'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.result_empty_view, "field 'mEmptyView'", LinearLayout.class);
        // Five tab bars are bound in pairs: each HorizontalScrollView holds a LinearLayout whose
        // id has the same number, giving five scroll views and five content rows.
        target.hs_activity_tabbar1 = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar1, "field 'hs_activity_tabbar1'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content1 = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content1, "field 'll_activity_tabbar_content1'", LinearLayout.class);
        target.hs_activity_tabbar2 = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar2, "field 'hs_activity_tabbar2'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content2 = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content2, "field 'll_activity_tabbar_content2'", LinearLayout.class);
        target.hs_activity_tabbar3 = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar3, "field 'hs_activity_tabbar3'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content3 = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content3, "field 'll_activity_tabbar_content3'", LinearLayout.class);
        target.hs_activity_tabbar4 = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar4, "field 'hs_activity_tabbar4'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content4 = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content4, "field 'll_activity_tabbar_content4'", LinearLayout.class);
        target.hs_activity_tabbar5 = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar5, "field 'hs_activity_tabbar5'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content5 = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content5, "field 'll_activity_tabbar_content5'", LinearLayout.class);
        // tvInVisibleArea is looked up as a CardView, not as a TextView, so the layout element
        // must be a CardView.
        target.tvInVisibleArea = Utils.findRequiredViewAsType(source, R.id.tvInVisibleArea, "field 'tvInVisibleArea'", CardView.class);
        target.tvSearchKey = Utils.findRequiredViewAsType(source, R.id.tvSearchKey, "field 'tvSearchKey'", TextView.class);
        // The image used for the add-to-cart animation is the last required view.
        target.ivAddCartAnim =Utils.findRequiredViewAsType(source, R.id.iv_add_cart_anim, "field 'ivAddCartAnim'", ImageView.class);

    }


    /**
     * Fields are cleared in the same order in which the constructor bound them.
     */
    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so the nulling below does not rely
        // on this.target after the base cleanup.
        SearchResultSpecialActivity target = (SearchResultSpecialActivity) this.target;
        super.unbind();

        // The five tab bar pairs are cleared along with the other fields, so none of them keeps a
        // view alive after unbind.
        target.allRightHorizonalOpt = null;
        target.mEtInputSearch = null;
        target.tvRightHorizonalTitle = null;
        target.ivRightHorizonalIcon = null;
        target.mSearchDelete = null;
        target.appBarLayout = null;
        target.ivSwitchList = null;
        target.ivSwitchGrid = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.hs_activity_tabbar1 = null;
        target.ll_activity_tabbar_content1 = null;
        target.hs_activity_tabbar2 = null;
        target.ll_activity_tabbar_content2 = null;
        target.hs_activity_tabbar3 = null;
        target.ll_activity_tabbar_content3 = null;
        target.hs_activity_tabbar4 = null;
        target.ll_activity_tabbar_content4 = null;
        target.hs_activity_tabbar5 = null;
        target.ll_activity_tabbar_content5 = null;
        target.tvInVisibleArea = null;
        target.tvSearchKey =null;
        target.ivAddCartAnim=null;
    }
}
