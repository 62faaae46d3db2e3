/*
 * Opens the quoting screen the way the request detail does, with seller 21, request 88 and user
 * 22, and walks through quoting. The product list loads, and tapping the switch loads that
 * product's specs into a popup. Confirming the popup submits the quote with the spec's price, and
 * the selected-list button leads to QuoteSelectedActivity, which asks for its list with the seller
 * and the request. All replies are set per URL in one chain before opening.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** G4: quote a purchase request with my products: a product's specs priced, then the selected list. */
@RunWith(RobolectricTestRunner.class)
public class ProductQuoteListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aProductsSpecsArePricedAndTheSelectedListGoesWithTheSeller() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // The reply has one unselected product, g1, with one spec, s1, priced at 12.5 and not yet
        // quoted (quotes_id "0").
        host.answer(api.getProductQuoteListUrl(), "{\"min_goods_id\":0,\"data\":[{\"goods_id\":\"g1\","
                + "\"goods_name\":\"涤纶布\",\"goods_no\":\"A1\",\"create_time\":\"2024-05-01\",\"is_selected\":\"0\","
                + "\"is_check\":\"0\"}]}")
                .answer(api.getQuoteStdListUrl(), "[{\"std_goods_id\":\"s1\",\"goods_id\":\"g1\",\"goods_sku_name\":\"红/L\","
                        + "\"quotes_id\":\"0\",\"price\":12.5,\"offer_qty\":3,\"unit_name\":\"米\"}]")
                .answer(api.getSubmitQuoteUrl(), "\"\"");
        // as OfferManageDetailsActivity opens it
        Intent intent = new Intent().putExtra(ParamKeys.SELLER_ID, "21").putExtra(ParamKeys.REQUEST_ID, "88")
                .putExtra(ParamKeys.USER_ID, "22");
        ProductQuoteListActivity activity = TestHost.open(ProductQuoteListActivity.class, intent);
        host.await(api.getProductQuoteListUrl());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productQuoteSwitchLL));
        host.await(api.getQuoteStdListUrl());
        // the request's seller and the request itself, in the order the selected list passes them
        assertEquals("21", host.form(api.getQuoteStdListUrl()).get(ParamKeys.SELLER_ID));
        // For the spec list, the request id is sent under TYPE_ID.
        assertEquals("88", host.form(api.getQuoteStdListUrl()).get(ParamKeys.TYPE_ID));

        // The popup is the application's latest popup window, and its content view holds the spec
        // title and the confirm button.
        PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pop);
        View content = pop.getContentView();
        assertEquals("涤纶布", ((TextView) content.findViewById(R.id.productQuoteStdTitleTV)).getText().toString());
        TestHost.tap(content.findViewById(R.id.quoteStdConfirm));
        host.await(api.getSubmitQuoteUrl());
        Map<String, String> submit = host.form(api.getSubmitQuoteUrl());
        assertNotNull(submit);
        // The quote list is a JSON string inside one form field; the price 12.5 from the reply is
        // sent as the string "12.5" right after the s1 id.
        assertTrue(submit.toString(), submit.get(ParamKeys.QUOTE_LIST).contains("\"std_goods_id\":\"s1\",\"price\":\"12.5\""));

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productLeftRL));
        Intent selected = TestHost.waitForStartedActivity(activity);
        // Robolectric only records a started intent, so the test opens QuoteSelectedActivity
        // itself with that intent.
        TestHost.open(QuoteSelectedActivity.class, selected);
        host.await(api.getSelectedQuoteUrl());
        Map<String, String> list = host.form(api.getSelectedQuoteUrl());
        assertNotNull(list);
        assertEquals("21", list.get(ParamKeys.SELLER_ID));
        // On the selected list, the request id 88 is sent under PRODUCT_ID.
        assertEquals("88", list.get(ParamKeys.PRODUCT_ID));
    }
}
