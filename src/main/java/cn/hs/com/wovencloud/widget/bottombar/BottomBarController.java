/*
 * Declares what a bottom bar offers: the tab count, selecting a tab by index and linking to a
 * ViewPager.
 */
package cn.hs.com.wovencloud.widget.bottombar;

import android.support.v4.view.ViewPager;

/**
 * 底部导航的控制：标签数量、选中项、与 ViewPager 联动
 */
public interface BottomBarController {

    int getItemCount();

    void setSelect(int index);

    void setupWithViewPager(ViewPager viewPager);
}
