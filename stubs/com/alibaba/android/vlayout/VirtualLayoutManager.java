// 替身：vlayout 的 VirtualLayoutManager（基于 GridLayoutManager，各区段的格数由 DelegateAdapter 的 LayoutHelper 决定）
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The library's manager is not a GridLayoutManager; its helpers lay out regions.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    /** 一行分成的格数：1~6 列的网格都能整除 */
    public static final int SPAN_COUNT = 60;

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, SPAN_COUNT, orientation, false);
        // 没有 DelegateAdapter 时每项占一整行
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SPAN_COUNT;
            }
        });
    }
}
