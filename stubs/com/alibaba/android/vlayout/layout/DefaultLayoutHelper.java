// 替身：vlayout 的 DefaultLayoutHelper（线性排布，每项占一整行）
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class DefaultLayoutHelper extends LayoutHelper {
}
