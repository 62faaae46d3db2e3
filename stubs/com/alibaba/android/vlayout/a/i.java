// 替身：vlayout 的 GridLayoutHelper（混淆名 a.i，a(float[]) = setWeights）
package com.alibaba.android.vlayout.a;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public class i extends GridLayoutHelper {

    public i(int spanCount) {
        super(spanCount);
    }

    public void a(float[] weights) {
        setWeights(weights);
    }
}
