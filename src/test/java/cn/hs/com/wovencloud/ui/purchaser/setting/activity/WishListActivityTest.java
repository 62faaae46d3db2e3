/*
 * Covers sending wish-list items to the stock list. addFromTheWishList serves four sellers, taps
 * the last seller's add button and opens the add-to-stock screen with two specs. The second spec's
 * price state is a parameter, and after opening, the helper taps add. With state 2, both specs go
 * to the add-to-stock URL with the seller and goods ids. With state 1, a warning dialog appears,
 * and confirming it posts only sg1 to the valid-stock URL while the plain add URL is never called.
 * Both paths end with the screen finishing.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E7: from the wish list, an item's specs go to the stock list; specs whose price changed are left out after a warning. */
@RunWith(RobolectricTestRunner.class)
public class WishListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    /** Wish list of four sellers → the last seller's item's "进货" → the add-to-stock screen with specs sg1 (qty 3) and sg2 (qty 2, price state given); clicks add. */
    private WishAddToStockActivity addFromTheWishList(int secondPriceState) throws InterruptedException {
        host.answer(ApiManager.getInstance().getWishListUrl(), "[{\"seller_id\":\"s5\",\"seller_name\":\"丝绸坊\",\"goods_info\":["
                + "{\"inquiry_id\":\"i5\",\"goods_id\":\"g2\",\"goods_no\":\"B-02\",\"goods_name\":\"真丝双绉\",\"price\":42}]},"
                + "{\"seller_id\":\"s6\",\"seller_name\":\"棉纺厂\",\"goods_info\":["
                + "{\"inquiry_id\":\"i7\",\"goods_id\":\"g4\",\"goods_no\":\"C-03\",\"goods_name\":\"涤纶平纹\",\"price\":8}]},"
                + "{\"seller_id\":\"s7\",\"seller_name\":\"麻织坊\",\"goods_info\":["
                + "{\"inquiry_id\":\"i8\",\"goods_id\":\"g5\",\"goods_no\":\"D-04\",\"goods_name\":\"亚麻布\",\"price\":20}]},"
                + "{\"seller_id\":\"s8\",\"seller_name\":\"华纺\",\"goods_info\":["
                + "{\"inquiry_id\":\"i6\",\"goods_id\":\"g3\",\"goods_no\":\"A-01\",\"goods_name\":\"全棉府绸\",\"price\":10.5}]}]");
        WishListActivity list = TestHost.open(WishListActivity.class, new Intent());
        // After the screen's first two requests, the wish-list fetch must have posted the rule's
        // seller id 9.
        host.waitForRequests(2);
        assertEquals("9", host.form(ApiManager.getInstance().getWishListUrl()).get(ParamKeys.SELLER_ID));
        Thread.sleep(900); // the row's button drops a click within 800 ms of the last one
        ViewGroup rows = (ViewGroup) list.findViewById(R.id.wishListRV);
        // The refresh header is child 0, so four sellers need at least five children, and index 4
        // is the fourth seller.
        assertTrue("all four sellers' rows are laid out", rows.getChildCount() > 4);
        TestHost.tap(rows.getChildAt(4).findViewById(R.id.wishListAddLL)); // the last row, under the pull-to-refresh header
        Intent next = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(WishAddToStockActivity.class.getName(), next.getComponent().getClassName());

        host.answer(ApiManager.getInstance().getWishStockDetailUrl(), "{\"goods_id\":\"g3\",\"std_goods_info\":["
                + "{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"红\",\"price\":\"10.5\",\"cart_qty\":3,\"price_statu\":2},"
                + "{\"std_goods_id\":\"sg2\",\"goods_sku_name\":\"蓝\",\"price\":\"12\",\"cart_qty\":2,\"price_statu\":" + secondPriceState + "}]}");
        // Counting the requests made so far lets the next wait target only the detail fetch the
        // new screen makes.
        int before = host.server().getRequestCount();
        WishAddToStockActivity activity = TestHost.open(WishAddToStockActivity.class, next);
        host.waitForRequests(before + 1);
        // The detail fetch sends inquiry i6, the tapped row's item, showing that the row's data
        // reached the new screen.
        assertEquals("i6", host.form(ApiManager.getInstance().getWishStockDetailUrl()).get(ParamKeys.INQUIRY_ID));
        Thread.sleep(900); // the add button drops a click within 800 ms of the last one
        TestHost.tap(activity.findViewById(R.id.wishStockAddLL));
        return activity;
    }

    @Test
    public void theEditedSpecsGoToTheStockList() throws Exception {
        WishAddToStockActivity activity = addFromTheWishList(2);
        host.waitForRequests(host.count(ApiManager.getInstance().getWishStockDetailUrl()) + 3);

        Map<String, String> form = host.form(ApiManager.getInstance().getAddToStockUrl());
        assertNotNull(form);
        // source_id s8 and goods_id g3 both come from the last seller's row, not from the detail
        // answer's sg ids.
        assertEquals("s8", form.get(ParamKeys.SOURCE_ID));
        assertEquals("g3", form.get(ParamKeys.GOODS_ID));
        String goods = form.get(ParamKeys.GOODS_LIST);
        assertTrue(goods, goods.contains("sg1") && goods.contains("sg2"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSpecWithAChangedPriceIsLeftOutAfterTheWarning() throws Exception {
        WishAddToStockActivity activity = addFromTheWishList(1);
        // The warning dialog's submit confirms leaving out the spec with the changed price.
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        // Waits for one request beyond those already recorded: the valid-stock post.
        host.waitForRequests(host.server().getRequestCount() + 1);

        // On this path, the plain add URL must never be requested.
        assertEquals(0, host.count(ApiManager.getInstance().getAddToStockUrl()));
        String goods = host.form(ApiManager.getInstance().getAddValidToStockUrl()).get(ParamKeys.GOODS_LIST);
        assertTrue(goods, goods.contains("sg1"));
        assertFalse(goods, goods.contains("sg2"));
        assertTrue(activity.isFinishing());
    }
}
