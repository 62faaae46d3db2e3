/*
 * Covers keyword search from the search screen. In the product test the keyword is typed and the
 * keyboard's search action fired, and the started results screen is opened by hand with the
 * recorded intent. Its search request must carry the URL-encoded keyword and page 1, and tapping
 * the second result starts the detail screen with that goods' item. The supply test starts from
 * the purchaser home, switches the search type to supplies, and checks that the first supply's
 * title is drawn whole on the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D2: search products, or supplies, by keyword from the home search bar and read the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aKeywordIsSearchedAndAResultOpensItsGoods() throws Exception {
        // Two results; the second, 502, is the one tapped later.
        host.answer(ApiManager.getInstance().getProductSearchUrl(),
                "{\"recordcount\":2,\"data\":[{\"goods_id\":\"501\",\"goods_name\":\"纯棉床单\",\"is_not_normal_goods\":\"0\",\"std_list\":[]},"
                        + "{\"goods_id\":\"502\",\"goods_name\":\"真丝床单\",\"is_not_normal_goods\":\"0\",\"std_list\":[]}]}");
        SearchActivity search = TestHost.open(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.et_searchtext_search);
        input.setText("床单");
        // Fires the search action on the field directly, as pressing search on the keyboard would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultShowActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("床单", results.getStringExtra("search_str"));
        // Robolectric only records started intents, so the results screen is opened here from the
        // recorded intent.
        SearchResultShowActivity shown = TestHost.open(SearchResultShowActivity.class, results);
        String body = host.await(ApiManager.getInstance().getProductSearchUrl());
        assertNotNull(body);
        // The keyword is sent URL-encoded as UTF-8, so the Chinese word appears percent-escaped in
        // the body.
        assertTrue(body, body.contains(ParamKeys.PARAM_KEYWORD + "=" + URLEncoder.encode("床单", "UTF-8")));
        assertTrue(body, body.contains(ParamKeys.PARAM_PAGE_INDEX + "=1"));

        // the second result (after the list's refresh header) opens its goods
        RecyclerView list = (RecyclerView) shown.findViewById(R.id.result_recyclerView);
        // Child 0 is the refresh header, so child 2 is the second result.
        View row = list.getChildAt(2).findViewById(R.id.rlListItemArea);
        assertEquals("真丝床单", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        // Waits past the 0.8 s during which further clicks are dropped.
        Thread.sleep(900);
        TestHost.tap(row);
        Intent goods = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), goods.getComponent().getClassName());
        // The detail screen receives the whole product item under PRODUCT_INFO, the key it reads
        // when a search row opens it.
        assertEquals("502", ((ProductListResponse.ProductItem) goods.getSerializableExtra(ParamKeys.PRODUCT_INFO)).getGoods_id());
    }

    @Test
    public void aSupplySearchShowsItsFirstResultOnTheScreen() throws Exception {
        // One supply entry is written once; the second entry swaps its title word and picture
        // names, so the test can wait for m2.png, the last picture.
        String supply = "{\"user_name\":\"绍兴纺织\",\"create_time\":\"2020-01-01 10:00\",\"cate_sys_alias_name\":\"\",\"checked_status\":\"4\","
                + "\"msg_title\":\"供应纯棉床单\",\"msg_digest\":\"现货\",\"browse_count\":\"3\",\"follow_count\":\"1\","
                + "\"user_logo_url\":\"" + host.server().url("/u1.png") + "\",\"msg_pic_url\":\"" + host.server().url("/m1.png") + "\"}";
        host.answer(ApiManager.getInstance().searchSupplyUrl(), "{\"min_msg_id\":\"30\",\"data\":[" + supply + ","
                + supply.replace("纯棉", "真丝").replace("1.png", "2.png") + "]}");
        // from the purchaser home's search bar, switched to 供应
        MainActivity home = TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9"));
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.tv_content));
        // waitForStartedActivity returns the intent the home screen started, and the search screen
        // is then opened from it.
        SearchActivity search = TestHost.open(SearchActivity.class, TestHost.waitForStartedActivity(home));
        // Switches the search type to supplies, so the search starts the supply results screen.
        TestHost.tap(search.findViewById(R.id.tvSearchTypeKey));
        EditText input = (EditText) search.findViewById(R.id.et_searchtext_search);
        TestHost.tap(input);
        input.setText("床单");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchNeedsSupplyResultActivity shown = TestHost.open(SearchNeedsSupplyResultActivity.class, TestHost.waitForStartedActivity(search));
        host.await(ApiManager.getInstance().searchSupplyUrl());
        // Waiting for the second entry's picture means the list is bound before it is measured.
        host.waitFor("m2.png", 1);

        // the first result's words lie whole within the screen
        RecyclerView list = (RecyclerView) shown.findViewById(R.id.result_recyclerView);
        // Child 0 is the refresh header, so child 1 is the first supply.
        TextView title = (TextView) list.getChildAt(1).findViewById(R.id.tvSupplierMsgTitle);
        assertEquals("供应纯棉床单", title.getText().toString());
        Rect seen = new Rect();
        assertTrue(title.getGlobalVisibleRect(seen));
        // The visible height equals the view's height only when no part of the title is cut off by
        // the screen or its parents.
        assertEquals(seen.toShortString(), title.getHeight(), seen.height());
    }
}
