/*
 * WeChat Pay order result made of an int returnState and a returnData object, whose nested sign
 * field holds the parameters used to start payment. The classes nest as WxPayResponse, then
 * WxPayData, then WxPaySign, each with plain accessors, so reading the parameters means checking
 * every level for null.
 */
package cn.hs.com.wovencloud.data.model;

import com.app.framework.base.ApiResult;

/**
 * 微信支付下单的返回
 */
public class WxPayResponse extends ApiResult {
    /**
     * An int status code that this class stores without interpreting.
     */
    private int returnState;
    private WxPayData returnData;

    public int getReturnState() {
        return returnState;
    }

    public void setReturnState(int returnState) {
        this.returnState = returnState;
    }

    public WxPayData getReturnData() {
        return returnData;
    }

    public void setReturnData(WxPayData returnData) {
        this.returnData = returnData;
    }

    /**
     * 微信支付下单结果：调起支付的参数在 sign 里
     */
    public static class WxPayData extends ApiResult {
        /**
         * Despite its name, this field is the whole parameter object; the string signature itself
         * is the inner WxPaySign.sign field.
         */
        private WxPaySign sign;

        public WxPaySign getSign() {
            return sign;
        }

        public void setSign(WxPaySign sign) {
            this.sign = sign;
        }
    }

    /**
     * 微信支付参数
     */
    public static class WxPaySign extends ApiResult {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is kept as a string rather than a number, so it is passed on exactly as
         * received.
         */
        private String timestamp;
        /**
         * The string signature, which is distinct from WxPayData.sign, the object that holds this
         * field.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
