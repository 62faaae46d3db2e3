// 替身：dialogui 的 DialogUIUtils（用自定义 View 建对话框）
package com.dou361.dialogui;

import android.content.Context;
import android.view.View;

import com.dou361.dialogui.bean.BuildBean;

public class DialogUIUtils {

    public static BuildBean showCustomAlert(Context context, View contentView, int gravity, boolean cancelable,
                                            boolean outsideTouchable) {
        return new BuildBean(context, contentView, gravity, cancelable, outsideTouchable);
    }
}
