/*
 * Pins down how the purchaser's order screens turn an order's bit flags into one status and its
 * labels. Most helpers work from the highest set bit of the low six bits, so 0x16 (binary 10110)
 * counts as 16. getStatusCode ranks the bits in its own order, and its flag maps 32 to 128. The
 * delivery and role label helpers take an extra flag for an overdue or a role case.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The purchaser's order screens read one status out of the order's bit flags. */
public class OrderStatusTextTest {

    @Test
    public void highestOfTheLowSixBitsWins() {
        // 0x16 has the bits 16, 4 and 2 set, so 16 wins; 0x3F sets all six bits, so 32 wins.
        assertEquals(16, OrderStatusText.getHighestStatusBit(0x16));
        assertEquals(32, OrderStatusText.getHighestStatusBit(0x3F));
        assertEquals(1, OrderStatusText.getHighestStatusBit(1));
        // 0x40 is bit 64, outside the low six bits, so it counts as no status and gives 0, the
        // same as 0.
        assertEquals(0, OrderStatusText.getHighestStatusBit(0x40));
        assertEquals(0, OrderStatusText.getHighestStatusBit(0));
    }

    @Test
    public void actionAndEffectLabelsFollowTheHighestBit() {
        assertEquals("取消订单", OrderStatusText.getOrderStatusLabel(1));
        // 3 is bits 2 and 1, so the label follows 2; 0x0C is bits 8 and 4, and both 8 and 4 read
        // 确认收货.
        assertEquals("已取消订单", OrderStatusText.getOrderStatusLabel(3));
        assertEquals("确认收货", OrderStatusText.getOrderStatusLabel(4));
        assertEquals("确认收货", OrderStatusText.getOrderStatusLabel(0x0C));
        assertEquals("完成订单", OrderStatusText.getOrderStatusLabel(0x1F));
        // 0x30 is bits 32 and 16, so 32 wins and reads 确认订单.
        assertEquals("确认订单", OrderStatusText.getOrderStatusLabel(0x30));

        assertEquals("未生效", OrderStatusText.getEffectStatusLabel(1));
        assertEquals("已取消", OrderStatusText.getEffectStatusLabel(2));
        // 5 follows its bit 4 and 9 its bit 8, while 0x11 follows its bit 16; an empty status of 0
        // still reads 确认订单.
        assertEquals("已生效", OrderStatusText.getEffectStatusLabel(5));
        assertEquals("待收货", OrderStatusText.getEffectStatusLabel(9));
        assertEquals("已完成", OrderStatusText.getEffectStatusLabel(0x11));
        assertEquals("确认订单", OrderStatusText.getEffectStatusLabel(0));
    }

    @Test
    public void statusCodeRanksSixtyFourAboveTwoAndThirtyTwoLast() {
        // 0x62 is 64, 32 and 2, and gives 64; 0x44 is 64 and 4, but gives 4, so 4 ranks above 64.
        assertEquals(64, OrderStatusText.getStatusCode(0x62, false));
        assertEquals(4, OrderStatusText.getStatusCode(0x44, false));
        // 0x23 is 32, 2 and 1, and gives 2, so 2 ranks above 32; 0x21 gives 32 over 1, and with
        // the flag set that 32 becomes 128.
        assertEquals(2, OrderStatusText.getStatusCode(0x23, true));
        assertEquals(32, OrderStatusText.getStatusCode(0x21, false));
        assertEquals(128, OrderStatusText.getStatusCode(0x21, true));
        assertEquals(1, OrderStatusText.getStatusCode(1, true));
        // Bit 128 alone with the flag set gives 0, as it is not one of the ranked bits.
        assertEquals(0, OrderStatusText.getStatusCode(0x80, true));
    }

    @Test
    public void overdueFlagTurnsThirtyTwoIntoExpired() {
        assertEquals("待确认", OrderStatusText.getDeliveryStatusLabel(0x20, false));
        // Only the flag turns 0x20 from 待确认 into 已过期; with 0x40 the flag changes nothing and the
        // label is 待发货.
        assertEquals("已过期", OrderStatusText.getDeliveryStatusLabel(0x20, true));
        assertEquals("待发货", OrderStatusText.getDeliveryStatusLabel(0x40, true));
        assertEquals("待发货", OrderStatusText.getDeliveryStatusLabel(4, false));
        // No bits at all fall back to 待确认.
        assertEquals("待确认", OrderStatusText.getDeliveryStatusLabel(0, false));

        assertEquals("取消订单", OrderStatusText.getRoleOrderStatusLabel(0x20, true));
        // For the role label 0x20 reads 取消订单 whatever the flag; 0x22 with the flag reads 已取消订单,
        // and 0 reads 确认订单.
        assertEquals("取消订单", OrderStatusText.getRoleOrderStatusLabel(0x20, false));
        assertEquals("确认收货", OrderStatusText.getRoleOrderStatusLabel(0x40, false));
        assertEquals("已取消订单", OrderStatusText.getRoleOrderStatusLabel(0x22, true));
        assertEquals("确认订单", OrderStatusText.getRoleOrderStatusLabel(0, true));
    }
}
