/*
 * Checks the stock list screen against one supplier with one goods in two specs. open loads the
 * list and checks the totals. openStockList then taps the order button, which either starts the
 * confirm screen or stops with a toast, depending on the second spec's price_statu. The edit test
 * changes one quantity and checks that only that spec is sent when 完成 is tapped. Two view-tree
 * walkers tell the screen's own labels apart from the rows', which share their ids.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.StockOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** E4: the stock list with its totals and its 编辑; placing the order goes on to E5 unless a price has changed. */
@RunWith(RobolectricTestRunner.class)
public class CheckStockOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** One supplier, one item in two specs (10.5 x 1 and 2.25 x 3); the second spec has the given price state. */
    private CheckStockOrderActivity openStockList(int priceState) throws InterruptedException {
        // open waits for the list and checks the totals before any tap is made.
        CheckStockOrderActivity activity = open(priceState);
        Thread.sleep(900); // the order button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.stockOrdersTV));
        return activity;
    }

    private CheckStockOrderActivity open(int priceState) throws InterruptedException {
        // The second spec's price_statu is the test's parameter; 2 lets the order through and 1
        // marks a changed price.
        host.answer(ApiManager.getInstance().getStockOrderListUrl(), "[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\","
                + "\"goods_info\":[{\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"goods_std_info\":["
                + "{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":10.5,\"goods_qty\":1,\"price_statu\":2},"
                + "{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":2.25,\"goods_qty\":3,\"price_statu\":" + priceState + "}]}]}]");
        CheckStockOrderActivity activity = TestHost.open(CheckStockOrderActivity.class, new Intent());
        // Waits for the single stock list request, so the totals below come from this reply.
        host.waitForRequests(1);
        // One goods counts as 1种 although it has two specs; the total is 10.5 x 1 + 2.25 x 3 =
        // 10.5 + 6.75 = 17.25.
        assertEquals("1种", outsideTheList(activity.getWindow().getDecorView(), R.id.stockOrderSumTV).getText().toString());
        assertEquals("17.25元", outsideTheList(activity.getWindow().getDecorView(), R.id.stockOrderCountTV).getText().toString());
        return activity;
    }

    /** The screen's own label: the rows of the list use the same id for their quantity. */
    private static TextView outsideTheList(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
        // The walk does not go into a RecyclerView, so a row's view with the same id can never be
        // returned instead of the screen's own label; returns null if no such view exists.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = outsideTheList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views with the id in the list's rows, in order. */
    private static void inTheList(View view, int id, List<View> found) {
        // Unlike outsideTheList, this walk goes into every ViewGroup, RecyclerViews included, and
        // collects every match in depth-first order; only rows that are laid out are reached.
        if (view.getId() == id) {
            found.add(view);
        }
        // The instanceof check in the loop condition ends the loop at once for a plain view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            inTheList(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    @Test
    public void aQuantityEditedAfterEditIsSentWithDone() throws Exception {
        CheckStockOrderActivity activity = open(2);
        Thread.sleep(900); // 编辑 drops a click within 800 ms of the last one (the login's taps)
        TestHost.tap(activity.findViewById(R.id.layout_edit));
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.enquiryRV);
        // Scrolling by one screen height lays out the second spec's row, so its quantity field
        // becomes reachable by the walk.
        rows.scrollBy(0, rows.getHeight()); // down to the second spec, as a user scrolls
        List<View> counts = new ArrayList<>();
        inTheList(rows, R.id.stockOrderCountET, counts);
        for (View count : counts) {
            // The row is picked by its spec label 蓝 and not by its place, since the rows laid out
            // depend on the scroll.
            if (((TextView) ((View) count.getParent()).findViewById(R.id.stockOrderStdTV)).getText().toString().equals("蓝")) {
                ((EditText) count).setText("5"); // typed into the second spec's quantity
            }
        }
        rows.scrollBy(0, -rows.getHeight()); // and back up to 完成
        Thread.sleep(900);
        // The second tap on the same button is 完成, which sends the edit.
        TestHost.tap(activity.findViewById(R.id.layout_edit));

        host.await(ApiManager.getInstance().editCartGoodsUrl());
        String goods = host.form(ApiManager.getInstance().editCartGoodsUrl()).get(ParamKeys.GOODS_JSON);
        // Only the changed spec goes in the goods JSON: sg2 with quantity 5, and nothing about
        // sg1.
        assertTrue(goods, goods.contains("\"std_goods_id\":\"sg2\"") && goods.contains("\"goods_qty\":5") && !goods.contains("sg1"));
    }

    @Test
    public void placingTheOrderOpensTheConfirmScreen() throws Exception {
        // A price_statu of 2 on both specs lets the order start the confirm screen.
        CheckStockOrderActivity activity = openStockList(2);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StockOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aChangedPriceStopsTheOrder() throws Exception {
        CheckStockOrderActivity activity = openStockList(1);

        // A price_statu of 1 starts no screen and shows the price-changed toast instead.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("产品价格已调整,请确认是否重新询价", ShadowToast.getTextOfLatestToast());
    }
}
