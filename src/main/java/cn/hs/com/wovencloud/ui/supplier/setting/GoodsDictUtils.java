/*
 * Turns string codes from goods records into Chinese display labels, with one static method per
 * field. Each method compares the code against a fixed set of literals with equals and returns the
 * empty string for any code it does not list. No state is shared, and the methods are independent
 * of each other. A null code throws NullPointerException, because the code itself is the receiver
 * of equals.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

public class GoodsDictUtils {
    /**
     * The match is on the whole string, not on bits, so a combined value such as "3" (1 plus 2)
     * gives "", and so do "01" and " 1".
     */
    public static String goodsTagText(String supplyLabel) {
        // 1:现货，2：新品，4：清仓，8：促销，16：急售
        String desc = supplyLabel.equals("1") ? "现货" :
                supplyLabel.equals("2") ? "新品" :
                        supplyLabel.equals("4") ? "清仓" :
                                supplyLabel.equals("8") ? "促销" :
                                        supplyLabel.equals("16") ? "急售" : "";
        return desc;
    }

    /**
     * The same code means different things per field: "2" gives 现货 here, while goodsTagText gives
     * 现货 for "1".
     */
    public static String tradeTypeText(String trader) {
        // 1:订做，2：现货，4：加工，8：库存
        String desc = trader.equals("1") ? "订做" :
                trader.equals("2") ? "现货" :
                        trader.equals("4") ? "加工" :
                                trader.equals("8") ? "库存" : "";
        return desc;
    }

    /**
     * The codes run from 1 to 7 and then jump to 20, so "8" through "19" all fall through to "".
     */
    public static String deliveryTimeText(String deliveryTime) {
        // 1:当天，2：3天内，3：7天内，4：15天内，5：30天内，6：2个月内，7：3个月内，20：长期有效
        String desc = deliveryTime.equals("1") ? "当天" :
                deliveryTime.equals("2") ? "3天内" :
                        deliveryTime.equals("3") ? "7天内" :
                                deliveryTime.equals("4") ? "15天内" :
                                        deliveryTime.equals("5") ? "30天内" :
                                                deliveryTime.equals("6") ? "2个月内" :
                                                        deliveryTime.equals("7") ? "3个月内" :
                                                                deliveryTime.equals("20") ? "长期有效" : "";
        return desc;
    }

    /**
     * Only 1, 2 and 4 are recognised; "3" gives "" rather than a combined label.
     */
    public static String paymentTypeText(String deal_ways) {
        // 1:现金，2：账期，4：平台担保
        String desc = deal_ways.equals("1") ? "现金" :
                deal_ways.equals("2") ? "账期" :
                        deal_ways.equals("4") ? "平台担保" : "";
        return desc;
    }

    /**
     * Unlike the other methods, "0" is a valid code here and maps to 未发布.
     */
    public static String publishStatusText(String publish_status) {
        // 0:未发布,
        // 1:已驳回,
        // 2:审核中,
        // 4:已发布,
        // 8:已结束
        String desc = publish_status.equals("0") ? "未发布" :
                publish_status.equals("1") ? "已驳回" :
                        publish_status.equals("2") ? "审核中" :
                                publish_status.equals("4") ? "已发布" :
                                        publish_status.equals("8") ? "已结束" : "";
        return desc;
    }

}
