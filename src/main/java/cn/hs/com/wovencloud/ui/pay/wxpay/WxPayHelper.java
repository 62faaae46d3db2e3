/*
 * Starts a WeChat payment from server-issued order parameters: WxPayBuilder collects seven values,
 * build() copies them into a helper, and startPay registers the app id with the WeChat API and
 * sends a PayReq filled from them. Setters return the builder for chaining, and values set after
 * build() do not reach a helper already built. Unset values stay null and are passed on as null.
 */
package cn.hs.com.wovencloud.ui.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用服务端下单返回的参数向微信发起 PayReq
 */
public class WxPayHelper {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    private WxPayHelper(WxPayBuilder builder) {
        this.appId = builder.appId;
        this.partnerId = builder.partnerId;
        this.prepayId = builder.prepayId;
        this.packageValue = builder.packageValue;
        this.nonceStr = builder.nonceStr;
        this.timeStamp = builder.timeStamp;
        this.sign = builder.sign;
    }

    /**
     * 调起微信支付
     */
    public void startPay(Activity activity) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, appId);
        // A fresh IWXAPI is created and registered on every startPay; the boolean results of
        // registerApp and sendReq are not read, so startPay reports nothing back.
        wxApi.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // sign must be the server's signature over these exact values; changing any field without
        // a new sign makes WeChat reject the request.
        req.sign = sign;
        wxApi.sendReq(req);
    }

    public static class WxPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WxPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WxPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WxPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WxPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WxPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WxPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WxPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPayHelper build() {
            return new WxPayHelper(this);
        }
    }
}
