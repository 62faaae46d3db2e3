// 替身：vlayout 的 LinearLayoutHelper（线性排布，每项占一整行）
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
