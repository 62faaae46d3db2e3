/*
 * Pins the code-to-label dictionaries of GoodsDictUtils. Each lookup takes a string code and
 * returns its Chinese label, and anything that is not an exact key gives the empty string.
 */
package cn.hs.com.wovencloud.ui.supplier.setting;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Goods, supply and publish screens show server codes through these exact-match dictionaries. */
public class GoodsDictUtilsTest {

    @Test
    public void eachDictionaryNamesItsCodes() {
        assertEquals("现货", GoodsDictUtils.goodsTagText("1"));
        assertEquals("急售", GoodsDictUtils.goodsTagText("16"));
        assertEquals("订做", GoodsDictUtils.tradeTypeText("1"));
        assertEquals("库存", GoodsDictUtils.tradeTypeText("8"));
        assertEquals("当天", GoodsDictUtils.deliveryTimeText("1"));
        assertEquals("3个月内", GoodsDictUtils.deliveryTimeText("7"));
        // deliveryTimeText knows 1, 7 and 20, but the next test shows 8 gives nothing, so the
        // codes are not a continuous range.
        assertEquals("长期有效", GoodsDictUtils.deliveryTimeText("20"));
        assertEquals("平台担保", GoodsDictUtils.paymentTypeText("4"));
        assertEquals("未发布", GoodsDictUtils.publishStatusText("0"));
        assertEquals("审核中", GoodsDictUtils.publishStatusText("2"));
        assertEquals("已结束", GoodsDictUtils.publishStatusText("8"));
    }

    @Test
    public void unknownSummedOrPaddedCodesGiveNothing() {
        // If 1 and 2 were flags, 3 would be their sum, yet it gives "" because lookup is by exact
        // string. The leading zero in 01, the leading space in " 1" and an empty code all miss as
        // well.
        assertEquals("", GoodsDictUtils.goodsTagText("3"));
        assertEquals("", GoodsDictUtils.tradeTypeText("01"));
        assertEquals("", GoodsDictUtils.deliveryTimeText("8"));
        assertEquals("", GoodsDictUtils.paymentTypeText(" 1"));
        assertEquals("", GoodsDictUtils.publishStatusText(""));
    }
}
