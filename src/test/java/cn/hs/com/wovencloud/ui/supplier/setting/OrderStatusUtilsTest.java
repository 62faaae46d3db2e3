/*
 * Pins how OrderStatusUtils reduces an order's bit flags to one status and then names it. The
 * one-argument extractStatus takes the highest of 16, 8, 4 and 2 that is set and otherwise returns
 * 1. The two-argument form also ranks 64 and 32, turns 32 into 128 when its flag is true, and
 * returns 0 when nothing it ranks is set. The text helpers label a status value, with the
 * two-argument forms giving different wording for the same codes.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The supplier's order screens pick one status from the order's bit flags, with or without overdue. */
public class OrderStatusUtilsTest {

    @Test
    public void plainStatusRanksSixteenEightFourTwoAndDefaultsToOne() {
        // 24 is 16+8 and gives 16; 9 is 8+1 and gives 8; 6 is 4+2 and gives 4; 3 is 2+1 and gives
        // 2. Neither 0 nor 0x60 (64+32) has 16, 8, 4 or 2 set, so both fall back to 1.
        assertEquals(16, OrderStatusUtils.extractStatus(24));
        assertEquals(8, OrderStatusUtils.extractStatus(9));
        assertEquals(4, OrderStatusUtils.extractStatus(6));
        assertEquals(2, OrderStatusUtils.extractStatus(3));
        assertEquals(1, OrderStatusUtils.extractStatus(0));
        assertEquals(1, OrderStatusUtils.extractStatus(0x60));

        assertEquals("确认订单", OrderStatusUtils.orderStatusText(1));
        assertEquals("采购商已取消订单", OrderStatusUtils.orderStatusText(2));
        assertEquals("完成发货", OrderStatusUtils.orderStatusText(4));
        // 12 is 8+4 and still reads 完成发货, the same as 4 alone.
        assertEquals("完成发货", OrderStatusUtils.orderStatusText(12));
        assertEquals("采购商完成", OrderStatusUtils.orderStatusText(16));

        assertEquals("未生效", OrderStatusUtils.deliveryStatusText(0));
        assertEquals("已取消", OrderStatusUtils.deliveryStatusText(2));
        // 5 (4+1) reads 进行中, and 31, with every flag from 1 to 16 set, reads 已完成.
        assertEquals("进行中", OrderStatusUtils.deliveryStatusText(5));
        assertEquals("待收货", OrderStatusUtils.deliveryStatusText(8));
        assertEquals("已完成", OrderStatusUtils.deliveryStatusText(31));
    }

    @Test
    public void overdueStatusRanksSixtyFourAboveTwoAndThirtyTwoBelowIt() {
        // 34 (32+2) gives 2 and 68 (64+4) gives 4, so 2 and 4 outrank the overdue bits. 0x62
        // (64+32+2) gives 64, so 64 outranks 2 when 4 is absent. 33 (32+1) gives 32, or 128 when
        // the flag is true. 128 alone gives 0, and 0 gives 0 instead of the fallback 1 of the
        // one-argument form.
        assertEquals(2, OrderStatusUtils.extractStatus(34, false));
        assertEquals(4, OrderStatusUtils.extractStatus(68, false));
        assertEquals(64, OrderStatusUtils.extractStatus(0x62, false));
        assertEquals(32, OrderStatusUtils.extractStatus(33, false));
        assertEquals(128, OrderStatusUtils.extractStatus(33, true));
        assertEquals(1, OrderStatusUtils.extractStatus(1, true));
        assertEquals(0, OrderStatusUtils.extractStatus(128, true));
        assertEquals(0, OrderStatusUtils.extractStatus(0, false));
    }

    @Test
    public void overdueLabelsForBothSides() {
        // 32 reads 待买方确认, or 已过期 with the flag true. 64 and 4 both read 待发货, and 1 and 0 both read
        // 未处理.
        assertEquals("待买方确认", OrderStatusUtils.deliveryStatusText(32, false));
        assertEquals("已过期", OrderStatusUtils.deliveryStatusText(32, true));
        assertEquals("待发货", OrderStatusUtils.deliveryStatusText(64, false));
        assertEquals("待发货", OrderStatusUtils.deliveryStatusText(4, false));
        assertEquals("待收货", OrderStatusUtils.deliveryStatusText(8, true));
        assertEquals("已完成", OrderStatusUtils.deliveryStatusText(16, true));
        assertEquals("已取消", OrderStatusUtils.deliveryStatusText(2, false));
        assertEquals("未处理", OrderStatusUtils.deliveryStatusText(1, false));
        assertEquals("未处理", OrderStatusUtils.deliveryStatusText(0, false));

        // Here 2 reads 已取消订单 rather than the 采购商已取消订单 of the one-argument form. 16 with the flag
        // reads 完成订单, and 32 and 0 fall back to 确认订单.
        assertEquals("确认订单", OrderStatusUtils.orderStatusText(1, false));
        assertEquals("已取消订单", OrderStatusUtils.orderStatusText(2, false));
        assertEquals("完成发货", OrderStatusUtils.orderStatusText(64, false));
        assertEquals("完成订单", OrderStatusUtils.orderStatusText(16, true));
        assertEquals("确认订单", OrderStatusUtils.orderStatusText(32, true));
        assertEquals("确认订单", OrderStatusUtils.orderStatusText(0, false));
    }
}
