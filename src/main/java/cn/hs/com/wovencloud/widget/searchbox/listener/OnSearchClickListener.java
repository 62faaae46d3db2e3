/*
 * Receives the trimmed, non-empty keyword when SearchFragment searches.
 */
package cn.hs.com.wovencloud.widget.searchbox.listener;

/**
 * 点击搜索的回调
 */
public interface OnSearchClickListener {

    void onSearchClick(String keyword);
}
