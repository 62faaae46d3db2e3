/*
 * Wires the views of the shop home page screen into the fields of a ShopHomePageSActivity and
 * later releases them. The constructor looks up each view by resource id inside the given root
 * view, checks its class and stores it on the target's field. unbind clears the same fields in the
 * same order and then drops the target reference. The two calls must pair up: the fields are
 * usable only after construction and must not be read after unbind. A second unbind is rejected.
 * Adding a view field means adding a line in both methods.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;
import cn.hs.com.wovencloud.widget.xmarqueeview.XMarqueeView;

import com.app.framework.widget.tablayout.SmartTabLayout;
import com.app.framework.widget.tablayout.WrapViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Generic over the activity type so the binding also serves a subclass of ShopHomePageSActivity;
 * implementing Unbinder lets the holder release every view with a single unbind call.
 */
public class ShopHomePageSActivity_ViewBinding<T extends ShopHomePageSActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind; a null value is what marks the
     * bindings as already cleared.
     */
    protected T target;

    /**
     * Runs on the UI thread because it touches views. Each lookup searches source for the id and
     * throws an exception naming the field if the view is missing or is not of the requested
     * class. Construction stops at that point rather than leaving the field null.
     */
    @UiThread
    public ShopHomePageSActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rl_mine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
        target.llSkip2ShareShop = Utils.findRequiredViewAsType(source, R.id.llSkip2ShareShop, "field 'llSkip2ShareShop'", LinearLayout.class);
        target.llSkip2MoreShop = Utils.findRequiredViewAsType(source, R.id.llSkip2MoreShop, "field 'llSkip2MoreShop'", LinearLayout.class);
        target.vpSwitchVideoPic = Utils.findRequiredViewAsType(source, R.id.vpSwitchVideoPic, "field 'vpSwitchVideoPic'", ViewPager.class);
        target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
        // The id and the field name differ here: the view with id shopHomeTabs goes into
        // mShopHomeTabs. The quoted text is the field description used in error messages, not the
        // id.
        target.mShopHomeTabs = Utils.findRequiredViewAsType(source, R.id.shopHomeTabs, "field 'mShopHomeTabs'", SmartTabLayout.class);
        // The generic viewpager id is bound to mShopPageViewPager, and that view must be a
        // WrapViewPager, not just any ViewPager, or the type check throws.
        target.mShopPageViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mShopPageViewPager'", WrapViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.angleIV = Utils.findRequiredViewAsType(source, R.id.angleIV, "field 'angleIV'", ImageView.class);
        target.vodTV = Utils.findRequiredViewAsType(source, R.id.vodTV, "field 'vodTV'", TextView.class);
        target.vodRL = Utils.findRequiredViewAsType(source, R.id.vodRL, "field 'vodRL'", RelativeLayout.class);
        target.iconTV = Utils.findRequiredViewAsType(source, R.id.iconTV, "field 'iconTV'", TextView.class);
        // The id id_tagflowlayout maps to the field tagFlowLayout; renaming either side means
        // changing this line to match.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tvCateName = Utils.findRequiredViewAsType(source, R.id.tvCateName, "field 'tvCateName'", TextView.class);
        target.tvCateChildName = Utils.findRequiredViewAsType(source, R.id.tvCateChildName, "field 'tvCateChildName'", TextView.class);
        target.cvShopCompanyLogo = Utils.findRequiredViewAsType(source, R.id.cvShopCompanyLogo, "field 'cvShopCompanyLogo'", CircleView.class);
        target.tvShopCompanyName = Utils.findRequiredViewAsType(source, R.id.tvShopCompanyName, "field 'tvShopCompanyName'", TextView.class);
        // The five ivAuth image views are each required, so every one of these ids must exist in
        // the layout whether or not the screen ends up showing it.
        target.ivAuthDianpu = Utils.findRequiredViewAsType(source, R.id.ivAuthDianpu, "field 'ivAuthDianpu'", ImageView.class);
        target.ivAuthShenfen = Utils.findRequiredViewAsType(source, R.id.ivAuthShenfen, "field 'ivAuthShenfen'", ImageView.class);
        target.ivAuthQiYe = Utils.findRequiredViewAsType(source, R.id.ivAuthQiYe, "field 'ivAuthQiYe'", ImageView.class);
        target.ivAuthWeixin = Utils.findRequiredViewAsType(source, R.id.ivAuthWeixin, "field 'ivAuthWeixin'", ImageView.class);
        target.ivAuthNo = Utils.findRequiredViewAsType(source, R.id.ivAuthNo, "field 'ivAuthNo'", ImageView.class);
        target.ivLocateIcon = Utils.findRequiredViewAsType(source, R.id.ivLocateIcon, "field 'ivLocateIcon'", ImageView.class);
        target.llSkip2PayAttention = Utils.findRequiredViewAsType(source, R.id.llSkip2PayAttention, "field 'llSkip2PayAttention'", LinearLayout.class);
        target.tvShopCateTitle = Utils.findRequiredViewAsType(source, R.id.tvShopCateTitle, "field 'tvShopCateTitle'", TextView.class);
        target.tvShopProductNum = Utils.findRequiredViewAsType(source, R.id.tvShopProductNum, "field 'tvShopProductNum'", TextView.class);
        target.tvShopBrowseNum = Utils.findRequiredViewAsType(source, R.id.tvShopBrowseNum, "field 'tvShopBrowseNum'", TextView.class);
        target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tvShopAddress, "field 'tvShopAddress'", TextView.class);
        target.tvShopFollowers = Utils.findRequiredViewAsType(source, R.id.tvShopFollowers, "field 'tvShopFollowers'", TextView.class);
        target.rlUnInstalledAli = Utils.findRequiredViewAsType(source, R.id.rlUnInstalledAli, "field 'rlUnInstalledAli'", RelativeLayout.class);
        target.cvSkip2ShopDetail = Utils.findRequiredViewAsType(source, R.id.cvSkip2ShopDetail, "field 'cvSkip2ShopDetail'", CardView.class);
        target.llSkip2MainProducts = Utils.findRequiredViewAsType(source, R.id.llSkip2MainProducts, "field 'llSkip2MainProducts'", LinearLayout.class);
        target.llSkip2ClientIM = Utils.findRequiredViewAsType(source, R.id.llSkip2ClientIM, "field 'llSkip2ClientIM'", LinearLayout.class);
        target.rlSkip2RingUp = Utils.findRequiredViewAsType(source, R.id.rlSkip2RingUp, "field 'rlSkip2RingUp'", RelativeLayout.class);
        target.llSkip2ReceiveMsg = Utils.findRequiredViewAsType(source, R.id.llSkip2ReceiveMsg, "field 'llSkip2ReceiveMsg'", LinearLayout.class);
        // findRequiredView skips the type check, so view_shop_bottom is taken as a plain View of
        // whatever class the layout declares; view_bottom_area below is bound the same way.
        target.view_shop_bottom = Utils.findRequiredView(source, R.id.view_shop_bottom, "field 'view_shop_bottom'");
        target.rlRingUpArea = Utils.findRequiredViewAsType(source, R.id.rlRingUpArea, "field 'rlRingUpArea'", RelativeLayout.class);
        target.llClick2Follow = Utils.findRequiredViewAsType(source, R.id.llClick2Follow, "field 'llClick2Follow'", LinearLayout.class);
        target.tvShopAttention = Utils.findRequiredViewAsType(source, R.id.tvShopAttention, "field 'tvShopAttention'", TextView.class);
        target.rlShopBottomArea = Utils.findRequiredViewAsType(source, R.id.rlShopBottomArea, "field 'rlShopBottomArea'", RelativeLayout.class);
        target.view_bottom_area = Utils.findRequiredView(source, R.id.view_bottom_area, "field 'view_bottom_area'");
        target.llInquiryArea = Utils.findRequiredViewAsType(source, R.id.llInquiryArea, "field 'llInquiryArea'", LinearLayout.class);
        target.xmvInquiryContent = Utils.findRequiredViewAsType(source, R.id.xmvInquiryContent, "field 'xmvInquiryContent'", XMarqueeView.class);
        target.ivHomeLeftIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeLeftIcon, "field 'ivHomeLeftIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy is used to clear the fields, while this.target itself is nulled only at
        // the very end.
        T target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the views, and through them the layout and its context, be
        // garbage collected even if the activity object outlives its layout. This list mirrors the
        // constructor and must stay in step with it.
        target.toolbar = null;
        target.rl_mine = null;
        target.llSkip2ShareShop = null;
        target.llSkip2MoreShop = null;
        target.vpSwitchVideoPic = null;
        target.countTV = null;
        target.mShopHomeTabs = null;
        target.mShopPageViewPager = null;
        target.refreshLayout = null;
        target.angleIV = null;
        target.vodTV = null;
        target.vodRL = null;
        target.iconTV = null;
        target.tagFlowLayout = null;
        target.tvCateName = null;
        target.tvCateChildName = null;
        target.cvShopCompanyLogo = null;
        target.tvShopCompanyName = null;
        target.ivAuthDianpu = null;
        target.ivAuthShenfen = null;
        target.ivAuthQiYe = null;
        target.ivAuthWeixin = null;
        target.ivAuthNo = null;
        target.ivLocateIcon = null;
        target.llSkip2PayAttention = null;
        target.tvShopCateTitle = null;
        target.tvShopProductNum = null;
        target.tvShopBrowseNum = null;
        target.tvShopAddress = null;
        target.tvShopFollowers = null;
        target.rlUnInstalledAli = null;
        target.cvSkip2ShopDetail = null;
        target.llSkip2MainProducts = null;
        target.llSkip2ClientIM = null;
        target.rlSkip2RingUp = null;
        target.llSkip2ReceiveMsg = null;
        target.view_shop_bottom = null;
        target.rlRingUpArea = null;
        target.llClick2Follow = null;
        target.tvShopAttention = null;
        target.rlShopBottomArea = null;
        target.view_bottom_area = null;
        target.llInquiryArea = null;
        target.xmvInquiryContent = null;
        target.ivHomeLeftIcon = null;
        // Cleared last, after all fields, which makes the null check above reject any later call.
        this.target = null;
    }
}
