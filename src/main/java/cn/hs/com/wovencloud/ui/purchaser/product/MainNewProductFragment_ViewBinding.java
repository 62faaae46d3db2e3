/*
 * Connects MainNewProductFragment's view fields to the inflated layout, in the ButterKnife binding
 * pattern. The constructor takes the root view, finds each required child by resource id, casts it
 * to the field's type and stores it on the target fragment. unbind later sets those same fields
 * back to null. The superclass handles the fields it declares, and both methods call it before
 * touching this class's own fields. A missing id or a wrong view type makes the lookup throw
 * IllegalStateException, and the quoted field description in each call ends up in that message.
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
import com.youth.banner.Banner;

/**
 * T is bounded by MainNewProductFragment, so a subclass of that fragment can use this binding with
 * its own type.
 */
public class MainNewProductFragment_ViewBinding<T extends MainNewProductFragment> extends BaseMainFragment_ViewBinding<T> {
    /**
     * Annotated for the main thread because it reads and assigns views.
     */
    @UiThread
    public MainNewProductFragment_ViewBinding(T target, View source) {
        // The base binding runs first so inherited fields are bound before the fields below.
        super(target, source);

        // Each lookup searches the hierarchy under source; the third argument only labels the
        // field in the error message.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
        target.layout_title_home = Utils.findRequiredViewAsType(source, R.id.layout_title_home, "field 'layout_title_home'", RelativeLayout.class);
        // The id and the field name differ here (title_layout1 to titleLayout1), so renaming
        // either one means editing this line.
        target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
        target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList, "field 'rvCategoryList'", RecyclerView.class);
        target.rvSpecialColumns = Utils.findRequiredViewAsType(source, R.id.rvSpecialColumns, "field 'rvSpecialColumns'", RecyclerView.class);
        target.rvGoodIndustry = Utils.findRequiredViewAsType(source, R.id.rvGoodIndustry, "field 'rvGoodIndustry'", RecyclerView.class);
        target.rvFlashSale = Utils.findRequiredViewAsType(source, R.id.rvFlashSale, "field 'rvFlashSale'", RecyclerView.class);
        target.rvNewsGoods = Utils.findRequiredViewAsType(source, R.id.rvNewsGoods, "field 'rvNewsGoods'", RecyclerView.class);
        target.rlTabFloatArea = Utils.findRequiredViewAsType(source, R.id.rlTabFloatArea, "field 'rlTabFloatArea'", RelativeLayout.class);
        target.rvStorageRecommend = Utils.findRequiredViewAsType(source, R.id.rvStorageRecommend, "field 'rvStorageRecommend'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Typed against the app's own SmartRefreshLayout widget package, so the layout must use
        // that class or a subclass for the cast to succeed.
        target.refreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Untyped lookup: any View at secondfloor is accepted and no cast is done.
        target.floor = Utils.findRequiredView(source, R.id.secondfloor, "field 'floor'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.secondfloor_content = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloor_content'", ImageView.class);
        // The id tv_content maps to the camel-case field tvContent.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivHomeAvatar = Utils.findRequiredViewAsType(source, R.id.ivHomeAvatar, "field 'ivHomeAvatar'", CircleView.class);
        target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        target.rl_mine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
        target.marqueeTodayNews = Utils.findRequiredViewAsType(source, R.id.marqueeTodayNews, "field 'marqueeTodayNews'", XMarqueeViewNew.class);
        // The id flAvatarList feeds the field flowLayout; keep this pairing if either one is
        // renamed.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flAvatarList, "field 'flowLayout'", FlowLayout.class);
        target.tvNewDynamic = Utils.findRequiredViewAsType(source, R.id.tvNewDynamic, "field 'tvNewDynamic'", TextView.class);
        target.tvUnReadDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadDynamicCount, "field 'tvUnReadDynamicCount'", TextView.class);
        target.advisory = Utils.findRequiredViewAsType(source, R.id.advisory, "field 'advisory'", DragFloatActionButton.class);
        target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
        target.layoutQiHuan = Utils.findRequiredViewAsType(source, R.id.layoutQiHuan, "field 'layoutQiHuan'", LinearLayout.class);
        target.tlInflation = Utils.findRequiredViewAsType(source, R.id.tlInflation, "field 'tlInflation'", SlidingTabLayout.class);
        // The single ViewPager of this screen is vp, a MyViewPager, which works alongside the
        // sliding tab layout bound just above.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
        target.ivAddCartAnim = Utils.findRequiredViewAsType(source, R.id.iv_add_cart_anim, "field 'ivAddCartAnim'", ImageView.class);
        // Every field bound in this constructor needs a matching null assignment in unbind.
        target.advertSwitcherjzyB = Utils.findRequiredViewAsType(source, R.id.advertSwitcherjzyB, "field 'advertSwitcherjzyB'", AdvertSwitcher.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and narrowed to this fragment type before
        // super.unbind(), so the clearing below does not depend on the base class's stored
        // reference.
        MainNewProductFragment target = (MainNewProductFragment) this.target;
        // Inherited fields are cleared by the base binding first, mirroring the order used in the
        // constructor.
        super.unbind();

        // Setting each field to null drops the fragment's references to views of the layout it no
        // longer uses.
        target.scrollView = null;
        target.layout_title_home = null;
        target.titleLayout1 = null;
        target.rvCategoryList = null;
        target.rvSpecialColumns = null;
        target.rvGoodIndustry = null;
        target.rvFlashSale = null;
        target.rvNewsGoods = null;
        target.rlTabFloatArea = null;
        target.rvStorageRecommend = null;
        target.banner = null;
        target.refreshLayout = null;
        target.floor = null;
        target.header = null;
        target.secondfloor_content = null;
        target.tvContent = null;
        target.ivHomeAvatar = null;
        target.rl_message = null;
        target.rl_mine = null;
        target.marqueeTodayNews = null;
        target.flowLayout = null;
        target.tvNewDynamic = null;
        target.tvUnReadDynamicCount = null;
        target.advisory = null;
        target.tvHomeRightTitle = null;
        target.layoutQiHuan = null;
        target.tlInflation = null;
        target.vp = null;
        target.ivAddCartAnim = null;
        // Last of the fields bound in the constructor; the two lists must stay in step.
        target.advertSwitcherjzyB = null;
    }
}
