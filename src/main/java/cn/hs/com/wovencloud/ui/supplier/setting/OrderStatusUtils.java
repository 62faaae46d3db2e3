/*
 * Turns an integer bit-flag order status into one Chinese label by first reducing the flags to a
 * single dominant bit and then looking that bit up. The one-argument methods use
 * extractStatus(int), which tests bits 16, 8, 4 and 2 and otherwise returns 1. The two-argument
 * methods use extractStatus(int, boolean), which also tests 64 and 32 and returns 0 when no known
 * bit is set. When several bits are set, the order of the tests decides which label wins.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

public class OrderStatusUtils {

    //采购商订单状态
    public static String orderStatusText(int status) {
        // Example: status 6 has bits 4 and 2 set, extractStatus returns 4, and the label is 完成发货.
        int extractStatus = extractStatus(status);
        return extractStatus == 1 ? "确认订单" :
                extractStatus == 2 ? "采购商已取消订单" :
                        extractStatus == 4 ? "完成发货" :
                                extractStatus == 8 ? "完成发货" :
                                        extractStatus == 16 ? "采购商完成" : "确认订单";
    }

    //供应商订单状态
    public static String deliveryStatusText(int status) {
        int extractStatus = extractStatus(status);
        return extractStatus == 1 ? "未生效" :
                        extractStatus == 2 ? "已取消" :
                                extractStatus == 4 ? "进行中" :
                                        extractStatus == 8 ? "待收货" :
                                                extractStatus == 16 ? "已完成"
                                                        : "确认订单";
    }

    /**
     * Tests the highest bit first, so 24 (16 plus 8) gives 16. Bits outside 16, 8, 4 and 2, such
     * as 32 or 64, are ignored, and 0 returns 1.
     */
    public static int extractStatus(int targetValue) {
        // 采购商完成订单
        if ((targetValue & 16) != 0) {
            return 16;
        }

        // 完成发货
        if ((targetValue & 8) != 0) {
            return 8;
        }
        // 0100
        // 供应商完成订单
        if ((targetValue & 4) != 0) {
            return 4;
        }

        // 0010
        // 采购商取消订单
        if ((targetValue & 2) != 0) {
            return 2;
        }

        // 0001
        // 确认订单
        return 1;
    }

    // 采购商订单状态
    public static String orderStatusText(int targetValue, boolean expString) {

        // The bit 64 shares the label of 4 and 8. A result of 0 falls to the default 确认订单.
        int extractStatus = extractStatus(targetValue, expString);
        return extractStatus == 1 ? "确认订单" :
                extractStatus == 2 ? "已取消订单" :
                        extractStatus == 4 ? "完成发货" :
                                extractStatus == 8 ? "完成发货" :
                                        extractStatus == 16 ? "完成订单" :
                                                extractStatus == 64 ? "完成发货"
                                                        : "确认订单";
    }

    //   供应商订单状态展示
    public static String deliveryStatusText(int targetValue, boolean expString) {

        // An input of 0 makes extractStatus return 0, which falls to the default 未处理, the same
        // label as bit 1.
        int extractStatus = extractStatus(targetValue, expString);
        return extractStatus == 1 ? "未处理" :
                extractStatus == 2 ? "已取消" :
                        extractStatus == 4 ? "待发货" :
                                extractStatus == 8 ? "待收货" :
                                        extractStatus == 16 ? "已完成" :
                                                extractStatus == 32 ? "待买方确认" :
                                                        extractStatus == 64 ? "待发货" :
                                                                extractStatus == 128 ? "已过期" : "未处理";
    }

    /**
     * The priority order is 16, 8, 4, 64, 2, 32, 1. For example, 66 (64 plus 2) gives 64, and 36
     * (32 plus 4) gives 4.
     */
    public static int extractStatus(int targetValue, boolean expString) {

        // 采购商完成订单 00010000
        if ((targetValue & 16) == 16) {
            return 16;
        }

        // 完成发货
        if ((targetValue & 8) == 8) {
            return 8;
        }


        // 0100
        // 供应商完成发货
        if ((targetValue & 4) == 4) {
            return 4;
        }

        // 01000000
        if ((targetValue & 64) == 64) {
            return 64;
        }

        // 0010
        // 采购商取消订单
        if ((targetValue & 2) == 2) {
            return 2;
        }

        // 00100000
        if ((targetValue & 32) == 32) {
            // Bit 32 yields either 128 or 32 depending on expString. The value 128 is never tested
            // as an input bit; it only serves as a result code.
            if (expString) {
                return 128;//已过期
            } else {
                return 32;//待买方确认
            }
        }

        // 0001
        // 待处理
        if ((targetValue & 1) == 1) {
            return 1;
        }

        // Reached when none of the tested bits is set, for example with 0 or 128.
        return 0;
    }

}
