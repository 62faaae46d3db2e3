package cn.hs.com.wovencloud.widget.smartrefresh.api;

import android.support.annotation.NonNull;

/**
 * 二楼（二级刷新）监听
 */
public interface HeaderStateListener {

    /**
     * 下拉到二楼时回调
     *
     * @return true 展开二楼，false 收回
     */
    boolean onTwoLevel(@NonNull RefreshItem refreshItem);
}
