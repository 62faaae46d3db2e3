package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.StockOrderActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** E4: the stock list with its totals; placing the order goes on to E5 unless a price has changed. */
@RunWith(RobolectricTestRunner.class)
public class CheckStockOrderActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** One supplier, one item in two specs (10.5 x 1 and 2.25 x 3); the second spec has the given price state. */
    private CheckStockOrderActivity openStockList(int priceState) throws InterruptedException {
        host.answer(ApiManager.getInstance().getStockOrderListUrl(), "[{\"seller_id\":\"s8\",\"seller_name\":\"华纺\","
                + "\"goods_info\":[{\"goods_id\":\"g3\",\"goods_name\":\"全棉府绸\",\"goods_std_info\":["
                + "{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":10.5,\"goods_qty\":1,\"price_statu\":2},"
                + "{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":2.25,\"goods_qty\":3,\"price_statu\":" + priceState + "}]}]}]");
        CheckStockOrderActivity activity = TestHost.open(CheckStockOrderActivity.class, new Intent());
        host.waitForRequests(1);
        assertEquals("1种", outsideTheList(activity.getWindow().getDecorView(), R.id.stockOrderSumTV).getText().toString());
        assertEquals("17.25元", outsideTheList(activity.getWindow().getDecorView(), R.id.stockOrderCountTV).getText().toString());
        Thread.sleep(900); // the order button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.stockOrdersTV));
        return activity;
    }

    /** The screen's own label: the rows of the list use the same id for their quantity. */
    private static TextView outsideTheList(View view, int id) {
        if (view.getId() == id) {
            return (TextView) view;
        }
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

    @Test
    public void placingTheOrderOpensTheConfirmScreen() throws Exception {
        CheckStockOrderActivity activity = openStockList(2);

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StockOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aChangedPriceStopsTheOrder() throws Exception {
        CheckStockOrderActivity activity = openStockList(1);

        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("产品价格已调整,请确认是否重新询价", ShadowToast.getTextOfLatestToast());
    }
}
