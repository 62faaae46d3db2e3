/*
 * Drives the purchaser's search results screen through Robolectric against canned server replies.
 * searchBedSheets opens the screen the way a typed search does and waits for its first product
 * search request. The filter test walks the popup, the category screen and the price screen, then
 * hands each result back by hand down the chain of screens. The grid test checks that the layout
 * switch puts two goods on one row.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.db.sort.ProductSortActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D4: the search results filtered by price through 精确查找 show only the goods of the filter. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultShowActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Builds a product search reply of exactly two ordinary goods (is_not_normal_goods "0", empty
     * std_list), so each test can tell one page from another by its ids and names alone.
     */
    private static String page(String firstId, String firstName, String secondId, String secondName) {
        return "{\"recordcount\":2,\"data\":[{\"goods_id\":\"" + firstId + "\",\"goods_name\":\"" + firstName
                + "\",\"is_not_normal_goods\":\"0\",\"std_list\":[]},{\"goods_id\":\"" + secondId + "\",\"goods_name\":\""
                + secondName + "\",\"is_not_normal_goods\":\"0\",\"std_list\":[]}]}";
    }

    /** The results of a typed search for 床单, two goods, as SearchActivity opens them. */
    private SearchResultShowActivity searchBedSheets() throws Exception {
        host.answer(ApiManager.getInstance().getProductSearchUrl(), page("501", "纯棉床单", "502", "真丝床单"));
        SearchResultShowActivity shown = TestHost.open(SearchResultShowActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchResultShowActivity.class).putExtra("search_str", "床单").putExtra("is_from_customer", false));
        // Waits for the first search request, so the second one counted later can only come from
        // the filter.
        host.waitFor(ApiManager.getInstance().getProductSearchUrl(), 1);
        // Sleeps past the window in which the screen's buttons drop a click that comes too soon
        // after the last one.
        Thread.sleep(900);
        return shown;
    }

    @Test
    public void aPriceFilterReplacesTheResultsWithTheFilteredGoods() throws Exception {
        String search = ApiManager.getInstance().getProductSearchUrl();
        SearchResultShowActivity shown = searchBedSheets();
        TestHost.tap(shown.findViewById(R.id.tvClickAccurateSort));
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_list);
        // Row 1 of the popup's list is the 精确查找 option; tapping it starts the category screen,
        // which is opened by hand below from the recorded intent.
        TestHost.tap(options.getChildAt(1)); // 精确查找
        Intent sorting = Shadows.shadowOf(shown).getNextStartedActivity();
        ProductSortActivity sort = TestHost.open(ProductSortActivity.class, sorting);
        Thread.sleep(900);
        // Row 1 of the right-hand category list is the one the trailing comment names; its tap
        // starts the price screen.
        TestHost.tap(((RecyclerView) sort.findViewById(R.id.sortRightRV)).getChildAt(1).findViewById(R.id.sortItemLL)); // 平纹棉布
        Intent filtering = Shadows.shadowOf(sort).getNextStartedActivity();
        PreciseQueryActivity precise = TestHost.open(PreciseQueryActivity.class, filtering);
        ((EditText) precise.findViewById(R.id.etPriceFloor)).setText("10");
        ((EditText) precise.findViewById(R.id.etPriceCeil)).setText("50");
        // The filtered page is set up before the confirm tap, so the second search request gets
        // the goods 601 and 602 and not the first page again.
        host.answer(search, page("601", "平纹棉布A", "602", "平纹棉布B"));
        Thread.sleep(900);
        TestHost.tap(precise.findViewById(R.id.tvScreeningConfirm));
        // Robolectric does not carry a result from one screen back to the one that started it, so
        // each result is delivered by hand, from the price screen to the category screen and then
        // to the results screen.
        Shadows.shadowOf(sort).receiveResult(filtering, Activity.RESULT_OK, Shadows.shadowOf(precise).getResultIntent());
        Shadows.shadowOf(shown).receiveResult(sorting, Activity.RESULT_OK, Shadows.shadowOf(sort).getResultIntent());
        host.waitFor(search, 2);

        // Read once the second request has arrived: the filter must send the floor 10 and the
        // ceiling 50 and start again from page 1.
        Map<String, String> form = host.form(search);
        assertEquals("10", form.get(ParamKeys.PARAM_MIN_PRICE));
        assertEquals("50", form.get(ParamKeys.PARAM_MAX_PRICE));
        assertEquals("1", form.get(ParamKeys.PARAM_PAGE_INDEX));
        RecyclerView list = (RecyclerView) shown.findViewById(R.id.result_recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.product_title);
            // Rows with no product_title, such as a header, are skipped, so only the goods' names
            // are compared.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        assertEquals(Arrays.asList("平纹棉布A", "平纹棉布B"), titles);
    }

    @Test
    public void theGridShowsTheGoodsTwoToARow() throws Exception {
        SearchResultShowActivity shown = searchBedSheets();
        TestHost.tap(shown.findViewById(R.id.ivSwitchList));
        TestHost.settle();

        RecyclerView list = (RecyclerView) shown.findViewById(R.id.result_recyclerView);
        // Adapter positions start at 1 because position 0 holds the header; positions 1 and 2 are
        // the two goods.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // Side by side means the same top edge and the second cell starting at or after the first
        // cell's right edge.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(first.getRight() <= second.getLeft());
    }
}
