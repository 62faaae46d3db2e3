/*
 * Copies resultStatus and result out of the payV2 map; memo is not read, and a missing key leaves
 * its field null.
 */
package cn.hs.com.wovencloud.ui.pay.alipay;

import java.util.Map;

/**
 * 支付宝支付结果：payV2 返回的 Map（resultStatus、result、memo）
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * 9000 为支付成功，其余为未支付或失败
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultInfo() {
        return result;
    }
}
