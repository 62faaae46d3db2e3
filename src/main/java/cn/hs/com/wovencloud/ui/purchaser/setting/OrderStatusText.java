/*
 * Turns an order status bitmask into Chinese display labels. getHighestStatusBit reduces the mask
 * to its highest set bit among 1 through 32. getStatusCode reduces it by a fixed priority and
 * reports bit 32 as 128 for purchasers. Each label method uses one of these reductions and
 * compares the result with fixed codes. Any code it does not list falls through to a default
 * label.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting;

/**
 * 订单状态
 */

public class OrderStatusText {

    /**
     * 获取展示订单状态
     */
    public static String getOrderStatusLabel(int status) {
        // For example, status 12 (bits 4 and 8) reduces to 8 and gives "确认收货". A status with bit
        // 32 set reduces to 32, which no branch lists, so the result is the default "确认订单".
        int code = getHighestStatusBit(status);
        if (code == 1) {

            return "取消订单";
        } else if (code == 2) {

            return "已取消订单";
        } else if (code == 4) {

            return "确认收货";
        } else if (code == 8) {

            return "确认收货";
        } else if (code == 16) {

            return "完成订单";
        } else {

            return "确认订单";
        }
    }

    /**
     * 获取展示生效状态
     */
    public static String getEffectStatusLabel(int status) {
        // Uses the same reduction as getOrderStatusLabel, so the same status picks the matching
        // branch here. For example, 5 reduces to 4 and gives "已生效".
        int code = getHighestStatusBit(status);
        if (code == 1) {

            return "未生效";
        } else if (code == 2) {

            return "已取消";
        } else if (code == 4) {

            return "已生效";
        } else if (code == 8) {

            return "待收货";
        } else if (code == 16) {

            return "已完成";
        } else {

            return "确认订单";
        }
    }

    /**
     * 获取最高位订单状态
     */
    public static int getHighestStatusBit(int status) {
        // Bits are tested from 32 down to 1, so the highest set bit wins. Bits above 32 are
        // ignored, and a status with none of the six bits set returns 0.
        if ((status & 0x20) != 0) {
            return 32;
        } else if ((status & 0x10) != 0) {
            return 16;
        } else if ((status & 8) != 0) {
            return 8;
        } else if ((status & 4) != 0) {
            return 4;
        } else if ((status & 2) != 0) {
            return 2;
        } else if ((status & 1) != 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public static String getRoleOrderStatusLabel(int status, boolean isPurchaser) {
        // Codes 32, 64 and 128 can come only from getStatusCode. Purchasers get 128 instead of 32
        // for the same bit, and here both map to "取消订单".
        int code = getStatusCode(status, isPurchaser);

        if (code == 1) {
            return "取消订单";
        } else if (code == 2) {
            return "已取消订单";
        } else if (code == 4) {
            return "确认收货";
        } else if (code == 8) {
            return "确认收货";
        } else if (code == 16) {
            return "完成订单";
        } else if (code == 32) {
            return "取消订单";
        } else if (code == 64) {
            return "确认收货";
        } else if (code == 128) {
            return "取消订单";
        } else {
            return "确认订单";
        }
    }

    /**
     * 获取展示状态
     */
    public static String getDeliveryStatusLabel(int status, boolean isPurchaser) {
        // The role split shows here: bit 32 alone gives "已过期" for a purchaser (code 128) but "待确认"
        // otherwise (code 32).
        int code = getStatusCode(status, isPurchaser);

        if (code == 1) {
            return "未生效";
        } else if (code == 2) {
            return "已取消";
        } else if (code == 4) {
            return "待发货";
        } else if (code == 8) {
            return "待收货";
        } else if (code == 16) {
            return "已完成";
        } else if (code == 32) {
            return "待确认";
        } else if (code == 64) {
            return "待发货";
        } else if (code == 128) {
            return "已过期";
        } else {
            return "待确认";
        }
    }

    public static int getStatusCode(int status, boolean isPurchaser) {
        // The priority is not plain bit order. 16, 8 and 4 come first, then 64, then 2, then 32,
        // then 1. For example, 0x42 (bits 64 and 2) returns 64, and 0x22 returns 2 before bit 32
        // is checked.
        if ((status & 0x10) == 16) {
            return 16;
        } else if ((status & 8) == 8) {
            return 8;
        } else if ((status & 4) == 4) {
            return 4;
        } else if ((status & 0x40) == 64) {
            return 64;
        } else if ((status & 2) == 2) {
            return 2;
        } else if ((status & 0x20) == 32 && isPurchaser) {
            return 128;
        } else if ((status & 0x20) == 32) {
            return 32;
        } else if ((status & 1) == 1) {
            return 1;
        } else {
            return 0;
        }

    }
}
