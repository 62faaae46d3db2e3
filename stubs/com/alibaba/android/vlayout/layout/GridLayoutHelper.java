// 替身：vlayout 的 GridLayoutHelper（按列数和列宽比例排成网格）
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class GridLayoutHelper extends LayoutHelper {

    private int spanCount;
    private float[] weights;

    public GridLayoutHelper(int spanCount) {
        // A count below 1 becomes 1 here; the library throws IllegalArgumentException.
        this.spanCount = spanCount < 1 ? 1 : spanCount;
    }

    /** 每列宽度的比例（百分比） */
    public void setWeights(float[] weights) {
        this.weights = weights;
    }

    @Override
    public int getSpanSize(int index) {
        int total = VirtualLayoutManager.SPAN_COUNT;
        int column = index % spanCount;
        if (weights == null || column >= weights.length) {
            return Math.max(1, total / spanCount);
        }
        float sum = 0;
        for (int c = 0; c < spanCount && c < weights.length; c++) {
            sum += weights[c];
        }
        if (sum <= 0) {
            return Math.max(1, total / spanCount);
        }
        return Math.max(1, (int) (weights[column] / sum * total));
    }
}
