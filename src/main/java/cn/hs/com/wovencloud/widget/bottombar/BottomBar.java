/*
 * Declares a bottom navigation bar that hands out a builder for adding its tabs.
 */
package cn.hs.com.wovencloud.widget.bottombar;

/**
 * 底部导航栏：通过 builder 添加标签
 */
public interface BottomBar {

    BottomBarBuilder builder();
}
