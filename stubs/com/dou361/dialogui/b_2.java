// 替身：dialogui 的 DialogUIUtils（混淆名 com.dou361.dialogui.b，a = showCustomAlert）
package com.dou361.dialogui;

import android.content.Context;
import android.view.View;

import com.dou361.dialogui.bean.BuildBean;

public class b_2 {

    public static BuildBean a(Context context, View contentView, int gravity, boolean cancelable,
                              boolean outsideTouchable) {
        return DialogUIUtils.showCustomAlert(context, contentView, gravity, cancelable, outsideTouchable);
    }
}
