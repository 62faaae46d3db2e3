/*
 * Connects the newer customer home fragment's fields to views in its layout and clears them on
 * unbind, in the same way as MainCustomerFragment_ViewBinding. It shares that binding's header,
 * banner, refresh, avatar, marquee and dynamic-count lookups. It drops the needs tabs, needs
 * pager, category click, skip-to-circle and top-ten fields, and adds two RecyclerViews and one
 * LinearLayout. The base binding runs first in both directions, and every field set in the
 * constructor is reset to null in unbind.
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

import com.youth.banner.Banner;

public class MainNewCustomerFragment_ViewBinding<T extends MainNewCustomerFragment>
        extends BaseMainFragment_ViewBinding<T> {
    @UiThread
    public MainNewCustomerFragment_ViewBinding(T target, View source) {
        // The same target and source go to the base binding, so both sets of fields come from one
        // view hierarchy.
        super(target, source);

        // Each lookup throws, quoting the field text in its third argument, if the id is absent
        // from source or the view has a different class. For example, removing rvNewsGoods from
        // the layout stops construction at that line.
        target.ivHomeRightIcon = Utils.findRequiredViewAsType(source, R.id.ivHomeRightIcon, "field 'ivHomeRightIcon'", ImageView.class);
        target.tvHomeRightTitle = Utils.findRequiredViewAsType(source, R.id.tvHomeRightTitle, "field 'tvHomeRightTitle'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", RecyclerScrollView.class);
        target.layout_title_home = Utils.findRequiredViewAsType(source, R.id.layout_title_home, "field 'layout_title_home'", RelativeLayout.class);
        target.titleLayout1 = Utils.findRequiredViewAsType(source, R.id.title_layout1, "field 'titleLayout1'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // floor is looked up without a type, so any view under secondfloor satisfies it.
        target.floor = Utils.findRequiredView(source, R.id.secondfloor, "field 'floor'");
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TwoLevelHeader.class);
        target.secondfloor_content = Utils.findRequiredViewAsType(source, R.id.secondfloor_content, "field 'secondfloor_content'", ImageView.class);
        target.ivHomeAvatar = Utils.findRequiredViewAsType(source, R.id.ivHomeAvatar, "field 'ivHomeAvatar'", CircleView.class);
        target.rl_mine = Utils.findRequiredViewAsType(source, R.id.rl_mine, "field 'rl_mine'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rl_message = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        target.marqueeTodayNews = Utils.findRequiredViewAsType(source, R.id.marqueeTodayNews, "field 'marqueeTodayNews'", XMarqueeViewNew.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flAvatarList, "field 'flowLayout'", FlowLayout.class);
        target.tvNewDynamic = Utils.findRequiredViewAsType(source, R.id.tvNewDynamic, "field 'tvNewDynamic'", TextView.class);
        target.tvUnReadDynamicCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadDynamicCount, "field 'tvUnReadDynamicCount'", TextView.class);
        // These three fields exist only in this binding, so the layout inflated for this fragment
        // must define rvCategoryList, rvNewsGoods and layoutQiHuan.
        target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList, "field 'rvCategoryList'", RecyclerView.class);
        target.rvNewsGoods = Utils.findRequiredViewAsType(source, R.id.rvNewsGoods, "field 'rvNewsGoods'", RecyclerView.class);
        target.layoutQiHuan = Utils.findRequiredViewAsType(source, R.id.layoutQiHuan, "field 'layoutQiHuan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied into a local before super.unbind(), so the nulling below does not rely on
        // this.target afterwards.
        MainNewCustomerFragment target = (MainNewCustomerFragment) this.target;

        super.unbind();

        // Every field bound above is cleared here so the fragment keeps no view references after
        // its view is gone; keep this list in step with the constructor.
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
        target.rl_mine = null;
        target.tvContent = null;
        target.rl_message = null;
        target.marqueeTodayNews = null;
        target.flowLayout = null;
        target.tvNewDynamic = null;
        target.tvUnReadDynamicCount = null;
        target.rvCategoryList = null;
        target.rvNewsGoods = null;
        target.layoutQiHuan = null;
    }
}
