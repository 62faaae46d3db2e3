/*
 * Checks the list of a company's shops on other platforms. Two shops built in the test are passed
 * to the list screen in its "vendor_shop" extra. The second row's name is checked, and a tap on
 * its link area must start the web page screen. That recorded intent is then opened, and its web
 * view must have loaded the second shop's URL.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C7: the company's shops on other platforms, each opened in a web page. */
@RunWith(RobolectricTestRunner.class)
public class PlatformShopListActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9"); // the screens' own session checks talk to its server

    /**
     * Depth-first search that returns the first WebView in child order, or null. The page's layout
     * is walked because the web view is not looked up by id.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTappedShopOpensItsPage() throws Exception {
        ArrayList<SellerDetail.VendorShop> shops = new ArrayList<>();
        for (String name : new String[]{"天猫店", "京东店"}) {
            SellerDetail.VendorShop shop = new SellerDetail.VendorShop();
            shop.setVendor_shop_name(name);
            // The URL ends with the list size at the time of adding, so the first shop gets "/0"
            // and the second "/1". The final assertion expects "/1".
            shop.setVendor_shop_url("http://localhost/" + shops.size());
            shops.add(shop);
        }
        // as CompanyBelongActivity passes them
        PlatformShopListActivity activity = TestHost.open(PlatformShopListActivity.class,
                new Intent().putExtra("vendor_shop", shops));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvPlatformList);
        // Idling the main looper lets the RecyclerView bind and lay out its rows; until then it
        // has no children to count.
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getChildCount());
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tvShopName)).getText().toString().contains("京东店"));
        TestHost.tap(list.getChildAt(1).findViewById(R.id.llSkipShopDetailUrl));

        // Robolectric only records started intents. The intent is therefore read back here and
        // opened by hand, with the same extras the list put in it.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformShopWebViewActivity.class.getName(), next.getComponent().getClassName());
        PlatformShopWebViewActivity page = TestHost.open(PlatformShopWebViewActivity.class, next);
        WebView web = findWebView(page.getWindow().getDecorView());
        assertNotNull(web);
        assertEquals("http://localhost/1", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
