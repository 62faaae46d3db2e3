// 替身：vlayout 的 LayoutHelper（决定一个子 Adapter 区段如何排布）
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    /** 区段内第 index 项占 VirtualLayoutManager.SPAN_COUNT 中的几格 */
    public int getSpanSize(int index) {
        return VirtualLayoutManager.SPAN_COUNT;
    }
}
