/*
 * Builds a five-tab bottom navigation bar and links it to a ViewPager whose adapter is built from
 * that same bar. The BaseActivity overrides supply the layout and the status-bar choices.
 * initUiAndListener creates the tabs, builds the bar, gives it to the pager adapter and then links
 * bar and pager, in that order. The middle tab is a round variant that uses one icon for both
 * states and a blank title.
 */
package cn.hs.com.wovencloud.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.activity.BaseActivity;
import cn.hs.com.wovencloud.widget.bottombar.BottomBarBuilder;
import cn.hs.com.wovencloud.widget.bottombar.PageNavigationView;
import cn.hs.com.wovencloud.widget.bottombar.custom.SpecialTab;
import cn.hs.com.wovencloud.widget.bottombar.custom.SpecialTabRound;
import cn.hs.com.wovencloud.widget.bottombar.item.BaseTabItem;
import cn.hs.com.wovencloud.widget.bottombar.other.MyViewPagerAdapter;

public class Main3Activity extends BaseActivity {

	private BottomBarBuilder bottomBar;

	@Override
	protected int initContentView() {
		return R.layout.activity_main3;
	}

	@Override
	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	@Override
	protected boolean isApplyStatusBarColor() {
		return true;
	}

	@Override
	protected void initUiAndListener(Bundle savedInstanceState) {
		PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);

		// Items are added in order, so the round tab sits at the third position with two plain
		// tabs on each side.
		bottomBar = tab.builder()
				.addItem(createTab(R.mipmap.icon_search_pro, R.mipmap.icon_search_pro_active, "挑产品"))
				.addItem(createTab(R.mipmap.icon_talk_business, R.mipmap.icon_talk_business_active, "谈价格"))
				.addItem(createRoundTab( R.drawable.icon_cai, R.drawable.icon_cai, "     "))
				.addItem(createTab(R.mipmap.icon_follow_order, R.mipmap.icon_follow_order_active, "求购进展"))
				.addItem(createTab(R.mipmap.tab_me_normal, R.mipmap.tab_me_selected, "我的"))
				.build();


		ViewPager vp = (ViewPager) findViewById(R.id.viewPager);
		// The adapter receives the already built bar, so build() must run before this line.
		vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), bottomBar));

		// Linked only after the adapter is set, so the pager already has its pages when the bar is
		// attached.
		bottomBar.setupWithViewPager(vp);
	}

	/**
	 * Plain tab whose text colours are opaque ARGB values, one for the unchecked state and one for
	 * the checked state.
	 */
	private BaseTabItem createTab(int normalId, int selectedId, String title) {
		SpecialTab tab = new SpecialTab(this);
		tab.initialize(normalId, selectedId, title);
		tab.setTextDefaultColor(0xff888888);
		tab.setTextCheckedColor(0xff884898);
		return tab;
	}

	/**
	 * Uses the same two text colours as createTab, so only the tab class differs between the round
	 * tab and the others.
	 */
	private BaseTabItem createRoundTab(int normalId, int selectedId, String title){

		SpecialTabRound tab = new SpecialTabRound(this);
		tab.initialize(normalId, selectedId,title);
		tab.setTextDefaultColor(0xff888888);
		tab.setTextCheckedColor(0xff884898);
		return tab;
	}


}
