// 替身：vlayout 的 LinearLayoutHelper（混淆名 a.k，线性排布，每项占一整行）
package com.alibaba.android.vlayout.a;

import com.alibaba.android.vlayout.LayoutHelper;

public class k extends LayoutHelper {
}
