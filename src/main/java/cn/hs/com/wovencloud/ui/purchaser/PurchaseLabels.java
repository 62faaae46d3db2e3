/*
 * Turns numeric purchase codes for production type, delivery time and payment type into display
 * labels, returning an empty string for any code it does not list.
 */
package cn.hs.com.wovencloud.ui.purchaser;

/**
 * des:采购
 */

public class PurchaseLabels {

    //生产方式
    public static String getProduceTypeName(int produceType) {
        // Matches exact values only, so a combined code such as 3 (1 plus 2) falls through and
        // yields an empty label.
        String typeName = "";
        if (produceType == 1) {
            typeName = "定做";
        } else if (produceType == 2) {
            typeName = "现货";
        } else if (produceType == 4) {
            typeName = "加工";
        } else if (produceType == 8) {
            typeName = "库存";
        }
        return typeName;
    }

    //交货周期
    public static String getDeliveryTimeName(int deliveryTime) {
        // Codes 1 to 7 step through rising deadlines and 20 is a separate long-term value; 8 to 19
        // give an empty label.
        String typeName = "";
        if (deliveryTime == 1) {
            typeName = "当天";
        } else if (deliveryTime == 2) {
            typeName = "3天内";
        } else if (deliveryTime == 3) {
            typeName = "7天内";
        } else if (deliveryTime == 4) {
            typeName = "15天内";
        } else if (deliveryTime == 5) {
            typeName = "30天内";
        } else if (deliveryTime == 6) {
            typeName = "2个月内";
        } else if (deliveryTime == 7) {
            typeName = "3个月内";
        } else if (deliveryTime == 20) {
            typeName = "长期有效";
        }
        return typeName;
    }

    //付款方式
    public static String getPayTypeName(int payType) {
        String typeName = "";
        if (payType == 1) {
            typeName = "现金";
        } else if (payType == 2) {
            typeName = "账期";
        } else if (payType == 4) {
            typeName = "平台担保";
        }
        return typeName;
    }

}
