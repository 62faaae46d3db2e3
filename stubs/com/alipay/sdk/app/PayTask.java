// 替身：支付宝 SDK 的 PayTask（没有支付宝：默认回答未支付 6001；测试可用 setResultStatus 指定结果）
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** 测试用：指定之后各次支付的 resultStatus（如 9000 成功） */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * orderInfo is ignored; the result depends only on resultStatus.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "用户中途取消");
        return result;
    }
}
