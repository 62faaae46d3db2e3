/*
 * Exercises the adjust-order spec adapter on one line of 10 at 12.50 with an amount of 125. Each
 * test builds a row through getView, types into its count and price fields, and reads what the
 * listener recorded. There is one report per accepted edit, holding the new amount, the count, the
 * original price, the original count and the unit price now in use. The visibility of the adjust
 * markers shows whether the count or price differs from the line's originals.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AdjustOrderDetails;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.EnquirySubItem;

import static org.junit.Assert.assertEquals;

/**
 * Adjusting an order: each spec line reports count times unit price whenever its count or price
 * is edited, falling back to the original value of a field left empty.
 */
@RunWith(RobolectricTestRunner.class)
public class AdjustOrderDetailsStdAdapterTest {

    /**
     * Each report is stored as amount, count, listener price, old count and adjusted unit price,
     * the order assertReport reads them in.
     */
    private final List<double[]> reports = new ArrayList<>();
    private AdjustOrderDetailsStdAdapter adapter;
    private FrameLayout parent;

    @Before
    public void oneSpecLineOfTenAtTwelveFifty() {
        AdjustOrderDetails.GoodsItem.GoodsStdInfo info = new AdjustOrderDetails.GoodsItem.GoodsStdInfo();
        info.setSub_id("s1");
        info.setStd_goods_id("g1");
        info.setGoods_sku_name("红色 XL");
        info.setPrice("12.50");
        info.setGoods_qty("10");
        info.setAmount("125");
        adapter = new AdjustOrderDetailsStdAdapter(Collections.singletonList(info));
        adapter.setOnComputerSubListener(new AdjustOrderDetailsStdAdapter.OnComputerSubListener() {
            @Override
            public void onSubChanged(int position, double amount, Integer goodsCount, double price, int oldCount,
                                     EnquirySubItem adjustedSub, String std_goods_id, String subId) {
                assertEquals("s1", subId);
                // Every report must agree with the adjusted sub item it carries, to within 1e-9.
                assertEquals(amount, adjustedSub.getAmount(), 1e-9);
                reports.add(new double[]{amount, goodsCount, price, oldCount, adjustedSub.getPrice()});
            }
        });
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
    }

    /**
     * In every report the listener's price and old count stay at the originals 12.5 and 10; only
     * the amount, the count and the adjusted unit price move.
     */
    private static void assertReport(double[] report, double amount, int count, double unitPrice) {
        assertEquals(amount, report[0], 1e-9);
        assertEquals(count, (int) report[1]);
        assertEquals(12.5, report[2], 1e-9);
        assertEquals(10, (int) report[3]);
        assertEquals(unitPrice, report[4], 1e-9);
    }

    @Test
    public void editsAreReportedOnAFreshRowAndOnARowBoundAgain() {
        View row = adapter.getView(0, null, parent);
        EditText count = row.findViewById(R.id.UnfinishedOrderCountTV);
        count.setText("5");
        assertEquals(1, reports.size());
        assertReport(reports.get(0), 62.5, 5, 12.5);

        // Binding the same view again must not add a second watcher: the next edit yields exactly
        // one more report, 6 x 12.5 = 75.
        adapter.getView(0, row, parent);
        count.setText("6");
        assertEquals(2, reports.size());
        assertReport(reports.get(1), 75.0, 6, 12.5);
        assertEquals(View.VISIBLE, row.findViewById(R.id.frAdjustCount).getVisibility());
    }

    @Test
    public void countAndPriceEditsRecomputeTheLineAndEmptyFieldsFallBack() {
        View row = adapter.getView(0, null, parent);
        adapter.getView(0, row, parent);
        EditText count = row.findViewById(R.id.UnfinishedOrderCountTV);
        EditText price = row.findViewById(R.id.UnfinishedOrderMoneyTV);

        // A lone dot is not a number, so no report is made.
        price.setText(".");
        assertEquals(0, reports.size());

        price.setText("3.2");
        // With the count still at 10, the amount is 10 x 3.2 = 32.
        assertReport(reports.get(0), 32.0, 10, 3.2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.frAdjustPrice).getVisibility());

        count.setText("5");
        assertReport(reports.get(1), 16.0, 5, 3.2);

        // An empty price falls back to 12.5, giving 5 x 12.5 = 62.5, and the price marker hides
        // because the price is back at its original.
        price.setText("");
        assertReport(reports.get(2), 62.5, 5, 12.5);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.frAdjustPrice).getVisibility());

        // Back at the original count, the line returns to 10 x 12.5 = 125 and the count marker
        // hides as well.
        count.setText("10");
        assertReport(reports.get(3), 125.0, 10, 12.5);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.frAdjustCount).getVisibility());
    }
}
