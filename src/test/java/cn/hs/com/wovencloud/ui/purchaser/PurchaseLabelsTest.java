/*
 * Checks PurchaseLabels' three code-to-name lookups, including that an unmapped code gives an
 * empty string.
 */
package cn.hs.com.wovencloud.ui.purchaser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Enquiry details name the production way, delivery time and payment by code. */
public class PurchaseLabelsTest {

    @Test
    public void codesMapToNamesAndAnythingElseToNothing() {
        assertEquals("定做", PurchaseLabels.getProduceTypeName(1));
        assertEquals("加工", PurchaseLabels.getProduceTypeName(4));
        // A code between mapped ones, such as produce type 3 or delivery time 8, gives an empty
        // string rather than a nearby name.
        assertEquals("", PurchaseLabels.getProduceTypeName(3));
        assertEquals("15天内", PurchaseLabels.getDeliveryTimeName(4));
        assertEquals("长期有效", PurchaseLabels.getDeliveryTimeName(20));
        assertEquals("", PurchaseLabels.getDeliveryTimeName(8));
        assertEquals("账期", PurchaseLabels.getPayTypeName(2));
        assertEquals("", PurchaseLabels.getPayTypeName(0));
    }
}
