/*
 * Checks the publish-request screen against a canned category list. chooseTheFirstCategory opens
 * the category drawer, expands its first category and picks that category's first child, which
 * also fills the unit field from the child's units. The first test switches the request type,
 * picks a category, fills in the fields and taps release, then checks the published request_info
 * JSON. The second test gives the child no units and checks that the unit stays empty. Both need
 * the category list answer before the drawer opens, hence the await on it.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.data.api.ApiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F1: publish a purchase request with a type, a category and unit from the drawer, a description, a quantity, a delivery time and an address. */
@RunWith(RobolectricTestRunner.class)
public class PublishNeedsNewActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /** In the category drawer: the first category, then its first child. */
    private static void chooseTheFirstCategory(PublishNeedsNewActivity activity) throws InterruptedException {
        // The first tap opens the drawer, and its frames must run before the list has rows to tap.
        TestHost.tap(activity.findViewById(R.id.list_group_item1));
        MainActivityTest.showFrames(activity, 800); // the category drawer slides in
        ListView categories = (ListView) activity.findViewById(R.id.selectFrameLV);
        // Tapping the first category's row shows its child grid, which is read from that same row
        // right after.
        TestHost.tap(categories.getChildAt(0).findViewById(R.id.item_select_lay));
        GridView children = (GridView) categories.getChildAt(0).findViewById(R.id.item_selectGv);
        Thread.sleep(900); // the drawer drops a click within 800 ms of the last one
        TestHost.tap(children.getChildAt(0).findViewById(R.id.item_frameRb));
    }

    @Test
    public void theRequestIsPublishedWithWhatTheUserChose() throws Exception {
        host.answer(ApiManager.getInstance().getCategoryListUrl(), "{\"cate_info\":[{\"label_sys_id\":\"3\",\"label_name\":\"面料\","
                + "\"child_label_info\":[{\"label_sys_id\":\"31\",\"label_name\":\"棉布\",\"unit_info\":[{\"unit_id\":\"6\",\"unit_name\":\"米\"}]}]}]}");
        // as the home's "+" menu opens it
        PublishNeedsNewActivity activity = TestHost.open(PublishNeedsNewActivity.class, new Intent());
        host.await(ApiManager.getInstance().getCategoryListUrl());
        // The request type has a default before any tap; the spot button changes it, and the
        // request below is published after that change.
        assertEquals("订做", ((TextView) activity.findViewById(R.id.tvGroupResult0)).getText().toString());
        TestHost.tap(activity.findViewById(R.id.tvCheckSpotBtn));
        assertEquals("现货", ((TextView) activity.findViewById(R.id.tvGroupResult0)).getText().toString());

        chooseTheFirstCategory(activity);
        // The unit comes from the chosen child's first unit_info entry, and its unit_id 6 is what
        // the published request carries.
        assertEquals("米", ((TextView) activity.findViewById(R.id.tvDropdownUnit)).getText().toString());

        ((EditText) activity.findViewById(R.id.etDesc)).setText("要棉布");
        ((EditText) activity.findViewById(R.id.etInputPurchaseNum)).setText("100");
        TestHost.tap(activity.findViewById(R.id.rgPurchaseDeal).findViewById(R.id.tvCheck7Btn));
        TestHost.tap(activity.findViewById(R.id.tvCheckYiWuBtn));
        TestHost.tap(activity.findViewById(R.id.tvImmediatelyRelease));
        host.await(ApiManager.getInstance().getPublishRequestUrl());
        // request_info is one JSON string in the form, so its fields are checked by substring.
        // Each value traces to a choice made above, such as unit_id 6 from the chosen child and
        // destin_addr from the destination button.
        String request = host.form(ApiManager.getInstance().getPublishRequestUrl()).get("request_info");
        assertTrue(request, request.contains("\"request_type\":2") && request.contains("\"unit_id\":6")
                && request.contains("\"validity_day\":20") && request.contains("\"delivery_time\":\"3\"")
                && request.contains("\"destin_addr\":\"义乌\""));
    }

    @Test
    public void aCategoryWithoutUnitsIsChosenAndNoUnitIsSet() throws Exception {
        host.answer(ApiManager.getInstance().getCategoryListUrl(), "{\"cate_info\":[{\"label_sys_id\":\"3\",\"label_name\":\"面料\","
                + "\"child_label_info\":[{\"label_sys_id\":\"31\",\"label_name\":\"棉布\",\"unit_info\":[]}]}]}");
        PublishNeedsNewActivity activity = TestHost.open(PublishNeedsNewActivity.class, new Intent());
        host.await(ApiManager.getInstance().getCategoryListUrl());

        chooseTheFirstCategory(activity);

        assertEquals("棉布", ((TextView) activity.findViewById(R.id.tvGroupResult1)).getText().toString());
        // With an empty unit_info the child is still chosen and shown in tvGroupResult1, while the
        // unit text is left empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvDropdownUnit)).getText().toString());
        Thread.sleep(900); // the drawer's click timer is shared: the next drawer's first click goes through
    }
}
