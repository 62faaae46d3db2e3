package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D2: search products by keyword from the home search bar and open one of the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aKeywordIsSearchedAndAResultOpensItsGoods() throws Exception {
        host.answer(ApiManager.getInstance().getProductSearchUrl(),
                "{\"recordcount\":2,\"data\":[{\"goods_id\":\"501\",\"goods_name\":\"纯棉床单\",\"is_not_normal_goods\":\"0\",\"std_list\":[]},"
                        + "{\"goods_id\":\"502\",\"goods_name\":\"真丝床单\",\"is_not_normal_goods\":\"0\",\"std_list\":[]}]}");
        SearchActivity search = TestHost.open(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.et_searchtext_search);
        input.setText("床单");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Intent results = Shadows.shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultShowActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("床单", results.getStringExtra("search_str"));
        SearchResultShowActivity shown = TestHost.open(SearchResultShowActivity.class, results);
        String body = host.await(ApiManager.getInstance().getProductSearchUrl());
        assertNotNull(body);
        assertTrue(body, body.contains(ParamKeys.PARAM_KEYWORD + "=" + URLEncoder.encode("床单", "UTF-8")));
        assertTrue(body, body.contains(ParamKeys.PARAM_PAGE_INDEX + "=1"));

        // the second result (after the list's refresh header) opens its goods
        RecyclerView list = (RecyclerView) shown.findViewById(R.id.result_recyclerView);
        View row = list.getChildAt(2).findViewById(R.id.rlListItemArea);
        assertEquals("真丝床单", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        Thread.sleep(900);
        TestHost.tap(row);
        Intent goods = Shadows.shadowOf(shown).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("502", ((ProductListResponse.ProductItem) goods.getSerializableExtra(ParamKeys.PRODUCT_INFO)).getGoods_id());
    }
}
