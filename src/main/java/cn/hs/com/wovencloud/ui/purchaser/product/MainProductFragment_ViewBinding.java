/*
 * Connects MainProductFragment's view fields to its inflated layout, in the same binding pattern
 * as the sibling binding for the newer product fragment. The constructor looks up every required
 * child of the root view by resource id, casts it to the declared type and assigns it to the
 * target, after the superclass has handled the fields it declares. unbind clears the same fields
 * once the base unbind has run. Compared with the newer screen, this layout also carries a
 * supplier tab strip with its own pager, a category entry, a circle shortcut, a top-ten image and
 * an inflation header. It lacks the goods-industry list, the new-goods list and the QiHuan layout.
 * A missing id or a wrong type makes the lookup throw IllegalStateException that names the field.
 */
package cn.hs.com.wovencloud.ui.purchaser.product;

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
import cn.hs.com.wovencloud.widget.MyViewPager;
import cn.hs.com.wovencloud.widget.RecyclerScrollView;
import cn.hs.com.wovencloud.widget.friendcircle.pilelayout.FlowLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.smartrefresh.header.TwoLevelHeader;
import cn.hs.com.wovencloud.widget.tablayout.SlidingTabLayout;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeViewNew;

import com.app.framework.widget.adlooper.AdvertSwitcher;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.youth.banner.Banner;

/**
 * The generic bound lets the binding be typed to MainProductFragment or any subclass.
 */
public class MainProductFragment_ViewBinding<T extends MainProductFragment> extends BaseMainFragment_ViewBinding<T> {
    /**
     * Main-thread only, since it reads views from the hierarchy.
     */
    @UiThread
    public MainProductFragment_ViewBinding(T target, View source) {
        // Base binding first, so inherited fields are set before this class's fields.
        super(target, source);

        // The quoted field description is used only to build the error message when the lookup
        // fails.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
        target.layout_title_home = Utils.findRequiredViewAsType(source, R.id.layout_title_home, "field 'layout_title_home'", RelativeLayout.class);
        target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
        target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList, "field 'rvCategoryList'", RecyclerView.class);
        target.rvSpecialColumns = Utils.findRequiredViewAsType(source, R.id.rvSpecialColumns, "field 'rvSpecialColumns'", RecyclerView.class);
        // Same lookup as the other lines, only formatted without spaces after the commas.
        target.rvFlashSale = Utils.findRequiredViewAsType(source,R.id.rvFlashSale,"field 'rvFlashSale'", RecyclerView.class);
        target.rvStorageRecommend = Utils.findRequiredViewAsType(source,R.id.rvStorageRecommend,"field 'rvStorageRecommend'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // No type is given, so any View found at secondfloor is accepted as floor.
        target.floor = Utils.findRequiredView(source, R.id.secondfloor, "field 'floor'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.secondfloor_content = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloor_content'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivHomeAvatar = Utils.findRequiredViewAsType(source, R.id.ivHomeAvatar, "field 'ivHomeAvatar'", CircleView.class);
        // The id supplierTabs is bound to mSupplierTabs; the field names carry an m prefix that
        // the ids lack.
        target.mSupplierTabs = Utils.findRequiredViewAsType(source, R.id.supplierTabs, "field 'mSupplierTabs'", SmartTabLayout.class);
        // The id allClickToCategory is bound to the field mClickToCategory.
        target.mClickToCategory = Utils.findRequiredViewAsType(source, R.id.allClickToCategory, "field 'mClickToCategory'", RelativeLayout.class);
        // The generic id viewpager is bound to mSupplierViewPager, a WrapViewPager from the
        // framework package, paired with the SmartTabLayout above.
        target.mSupplierViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mSupplierViewPager'", WrapViewPager.class);
        target.rlTabFloatArea = Utils.findRequiredViewAsType(source, R.id.rlTabFloatArea, "field 'rlTabFloatArea'", RelativeLayout.class);
        target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        target.rl_mine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
        target.marqueeTodayNews = Utils.findRequiredViewAsType(source, R.id.marqueeTodayNews, "field 'marqueeTodayNews'", XMarqueeViewNew.class);
        // The id flAvatarList feeds the field flowLayout; renaming either side means updating this
        // line.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flAvatarList, "field 'flowLayout'", FlowLayout.class);
        // Present only in this binding, not in the newer product fragment's binding.
        target.llSkip2Circle = Utils.findRequiredViewAsType(source, R.id.llSkip2Circle, "field 'llSkip2Circle'", LinearLayout.class);
        target.tvNewDynamic = Utils.findRequiredViewAsType(source, R.id.tvNewDynamic, "field 'tvNewDynamic'", TextView.class);
        target.tvUnReadDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadDynamicCount, "field 'tvUnReadDynamicCount'", TextView.class);
        target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);
        target.ivTopTen = Utils.findRequiredViewAsType(source, R.id.ivTopTen, "field 'ivTopTen'", ImageView.class);
        target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
        // Header container found alongside the tlInflation tab layout and the vp pager bound next.
        target.llInflationHeader = Utils.findRequiredViewAsType(source, R.id.llInflationHeader, "field 'llInflationHeader'", LinearLayout.class);
        target.tlInflation = Utils.findRequiredViewAsType(source, R.id.tlInflation, "field 'tlInflation'", SlidingTabLayout.class);
        // This screen has two pagers: vp (MyViewPager) here and mSupplierViewPager (WrapViewPager)
        // above; they come from different ids and widget classes.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
        target.ivAddCartAnim = Utils.findRequiredViewAsType(source, R.id.iv_add_cart_anim, "field 'ivAddCartAnim'", ImageView.class);
        // Every field bound above needs a matching null in unbind, or the fragment keeps that view
        // after unbinding.
        target.advertSwitcherjzyB = Utils.findRequiredViewAsType(source, R.id.advertSwitcherjzyB, "field 'advertSwitcherjzyB'", AdvertSwitcher.class);
    }

    @Override
    public void unbind() {
        // The stored target is copied to a local and narrowed to this fragment type before the
        // base unbind runs.
        MainProductFragment target = (MainProductFragment) this.target;
        // Inherited fields are released by the base class before this class clears its own.
        super.unbind();

        // Nulling each field releases the fragment's hold on views from the layout it no longer
        // shows.
        target.scrollView = null;
        target.layout_title_home = null;
        target.titleLayout1 = null;
        target.rvCategoryList = null;
        target.rvSpecialColumns = null;
        target.rvFlashSale = null;
        target.rvStorageRecommend = null;
        target.banner = null;
        target.refreshLayout = null;
        target.floor = null;
        target.header = null;
        target.secondfloor_content = null;
        target.tvContent = null;
        target.ivHomeAvatar = null;
        // The three supplier-section fields are cleared in the same order they were bound.
        target.mSupplierTabs = null;
        target.mClickToCategory = null;
        target.mSupplierViewPager = null;
        target.rlTabFloatArea = null;
        target.rl_message = null;
        target.rl_mine = null;
        target.marqueeTodayNews = null;
        target.flowLayout = null;
        target.llSkip2Circle = null;
        target.tvNewDynamic = null;
        target.tvUnReadDynamicCount = null;
        target.advisory = null;
        target.ivTopTen = null;
        target.tvHomeRightTitle = null;
        target.llInflationHeader = null;
        target.tlInflation = null;
        target.vp = null;
        target.ivAddCartAnim = null;
        // Ends the clearing; it matches the last assignment in the constructor.
        target.advertSwitcherjzyB = null;
    }
}
