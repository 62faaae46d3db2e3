/*
 * Connects the customer home fragment's fields to views in its inflated layout, and disconnects
 * them again. The constructor lets the base binding attach its own fields first. It then looks up
 * each view by resource id in source, casts it to the field's declared type and stores it on
 * target. unbind runs the base unbind and then sets every field bound here to null. Build it on
 * the UI thread once the layout exists, and unbind when the view is torn down so the fragment
 * stops holding the views.
 */
package cn.hs.com.wovencloud.ui.supplier.customer;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseMainFragment_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;
import cn.hs.com.wovencloud.widget.friendcircle.pilelayout.FlowLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.youth.banner.Banner;

/**
 * Generic in T so a subclass of MainCustomerFragment can reuse these lookups; the same T is handed
 * to the base binding.
 */
public class MainCustomerFragment_ViewBinding<T extends MainCustomerFragment>
        extends BaseMainFragment_ViewBinding<T> {
    @UiThread
    public MainCustomerFragment_ViewBinding(T target, View source) {
        // The base binding gets the same target and source, so both sets of fields come from one
        // view hierarchy.
        super(target, source);

        // Each lookup throws an exception quoting the field text in its third argument if the id
        // is missing from source or the view is not of the requested class. A layout change that
        // drops or retypes one of these ids therefore breaks binding here, not at first use.
        target.ivHomeRightIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
        target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
        target.layout_title_home = Utils.findRequiredViewAsType(source, R.id.layout_title_home, "field 'layout_title_home'", RelativeLayout.class);
        target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // floor is looked up as a plain View with no cast, so any view type under the secondfloor
        // id is accepted.
        target.floor = Utils.findRequiredView(source, R.id.secondfloor, "field 'floor'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.secondfloor_content = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloor_content'", ImageView.class);
        target.ivHomeAvatar = Utils.findRequiredViewAsType(source, R.id.ivHomeAvatar, "field 'ivHomeAvatar'", CircleView.class);
        target.mNeedsTabs = Utils.findRequiredViewAsType(source, R.id.needsTabs, "field 'mNeedsTabs'", SmartTabLayout.class);
        target.mClickToCategory = Utils.findRequiredViewAsType(source, R.id.allClickToCategory, "field 'mClickToCategory'", LinearLayout.class);
        // The field name and id differ here (mNeedsViewPager from viewpager), as they do for
        // titleLayout1, mNeedsTabs, mClickToCategory, tvContent and flowLayout. Renaming a layout
        // id means changing the id argument, not the field.
        target.mNeedsViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mNeedsViewPager'", WrapViewPager.class);
        target.rl_mine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        target.marqueeTodayNews = Utils.findRequiredViewAsType(source, R.id.marqueeTodayNews, "field 'marqueeTodayNews'", XMarqueeViewNew.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flAvatarList, "field 'flowLayout'", FlowLayout.class);
        target.llSkip2Circle = Utils.findRequiredViewAsType(source, R.id.llSkip2Circle, "field 'llSkip2Circle'", LinearLayout.class);
        target.tvNewDynamic = Utils.findRequiredViewAsType(source, R.id.tvNewDynamic, "field 'tvNewDynamic'", TextView.class);
        target.tvUnReadDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadDynamicCount, "field 'tvUnReadDynamicCount'", TextView.class);
        target.rvSpecialColumns = Utils.findRequiredViewAsType(source, R.id.rvSpecialColumns, "field 'rvSpecialColumns'", RecyclerView.class);
        target.ivTopTen = Utils.findRequiredViewAsType(source, R.id.ivTopTen, "field 'ivTopTen'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local before super.unbind() runs, so the clearing below does
        // not rely on this.target after the base unbind.
        MainCustomerFragment target = (MainCustomerFragment) this.target;

        super.unbind();

        // Nulling each field drops the fragment's references to the views so they can be
        // collected; a field added to the constructor needs a matching line here.
        target.ivHomeRightIcon = null;
        target.tvHomeRightTitle = null;
        target.scrollView = null;
        target.layout_title_home = null;
        target.titleLayout1 = null;
        target.banner = null;
        target.refreshLayout = null;
        target.floor = null;
        target.header = null;
        target.secondfloor_content = null;
        target.ivHomeAvatar = null;
        target.mNeedsTabs = null;
        target.mClickToCategory = null;
        target.mNeedsViewPager = null;
        target.rl_mine = null;
        target.tvContent = null;
        target.rl_message = null;
        target.marqueeTodayNews = null;
        target.flowLayout = null;
        target.llSkip2Circle = null;
        target.tvNewDynamic = null;
        target.tvUnReadDynamicCount = null;
        target.rvSpecialColumns = null;
        target.ivTopTen = null;
    }
}
