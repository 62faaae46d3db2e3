/*
 * Covers editing an existing product. The first case queues the goods detail straight on the
 * server and checks that the detail request names the goods id and that name and number fill the
 * form. It then checks that the spec row starts ProductStandardActivity with the goods id and
 * entry mode "1". The second case changes the name and leaves by the title bar's back, which must
 * send an edit with the new name. The third case loads category 17 with spec items 1711 and 1721.
 * The spec screen started for it must not finish at once.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H6: edit a product — its data is loaded into the form and its specs go on to the spec screen. */
@RunWith(RobolectricTestRunner.class)
public class ProductDataEditNewActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
    }

    @Test
    public void theProductIsLoadedForEditingAndItsSpecsOpen() throws Exception {
        // A full reply with returnState 1 queued on the server, so the first request, the detail,
        // gets it.
        host.server().enqueue(new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"goods_id\":\"g1\","
                + "\"goods_name\":\"涤纶布\",\"goods_no\":\"A1\",\"cate_sys_alias_id\":\"5\",\"goods_detail_desc\":\"柔软\","
                + "\"goods_pics_list\":[],\"goods_detail_pics\":[],\"attr_list\":[],"
                + "\"std_list\":[{\"std_goods_id\":\"s1\",\"array_std_item\":\"红色 M\"}]}}"));
        // as ProductMyAdapter opens it
        ProductDataEditNewActivity activity = TestHost.open(ProductDataEditNewActivity.class,
                new Intent().putExtra(ParamKeys.GOODS_ID, "g1"));
        host.waitForRequests(1);

        RecordedRequest detail = host.server().takeRequest();
        assertTrue(detail.getPath().endsWith("/" + ApiManager.getInstance().getGoodsDetailUrl()));
        // The detail request body is form-encoded and must carry goods_id=g1 from the intent.
        assertTrue(detail.getBody().readUtf8().contains("goods_id=g1"));
        assertEquals("涤纶布", ((EditText) activity.findViewById(R.id.productNameET)).getText().toString());
        assertEquals("A1", ((EditText) activity.findViewById(R.id.productGoodsNumberET)).getText().toString());

        // Waits past the 800 ms tap window before tapping the spec row.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productStandardLL));
        // Runs the main looper so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductStandardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g1", next.getStringExtra(ParamKeys.GOODS_ID));
        // ENTRY_MODE "1" on the spec screen's intent when it is opened from editing.
        assertEquals("1", next.getStringExtra(ParamKeys.ENTRY_MODE));
    }

    @Test
    public void anEditIsSavedOnTheWayBack() throws Exception {
        // Category 13, no pictures, no specs: only the name and number are loaded.
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{\"goods_id\":\"g1\",\"goods_name\":\"涤纶布\","
                + "\"goods_no\":\"A1\",\"cate_sys_alias_id\":\"13\",\"goods_pics_list\":[],\"goods_detail_pics\":[],\"attr_list\":[],\"std_list\":[]}");
        // as ProductMyAdapter opens it
        ProductDataEditNewActivity activity = TestHost.open(ProductDataEditNewActivity.class,
                new Intent().putExtra(ParamKeys.GOODS_ID, "g1"));
        host.await(ApiManager.getInstance().getGoodsDetailUrl());
        ((EditText) activity.findViewById(R.id.productNameET)).setText("棉布");
        // Child 0 of the title bar is taken as its back control; leaving this way must send the
        // edit.
        TestHost.tap(activity.getTitleBar().getChildAt(0)); // the title bar's back

        assertNotNull(host.await(ApiManager.getInstance().getEditGoodsUrl()));
        // The edit carries the loaded goods id together with the typed name, not the loaded 涤纶布.
        assertEquals("g1", host.form(ApiManager.getInstance().getEditGoodsUrl()).get(ParamKeys.GOODS_ID));
        assertEquals("棉布", host.form(ApiManager.getInstance().getEditGoodsUrl()).get(ParamKeys.GOODS_NAME));
    }

    @Test
    public void theSpecScreenOpensForACategoryTheLabelTablesLack() throws Exception {
        // Category 17 with a spec whose items are 1711 and 1721.
        host.answer(ApiManager.getInstance().getGoodsDetailUrl(), "{\"goods_id\":\"g1\",\"cate_sys_alias_id\":\"17\","
                + "\"goods_pics_list\":[],\"goods_detail_pics\":[],\"attr_list\":[],"
                + "\"std_list\":[{\"std_goods_id\":\"s1\",\"std_cate_item_id_info\":\"1711,1721\"}]}");
        // as ProductMyAdapter opens it
        ProductDataEditNewActivity activity = TestHost.open(ProductDataEditNewActivity.class,
                new Intent().putExtra(ParamKeys.GOODS_ID, "g1"));
        host.await(ApiManager.getInstance().getGoodsDetailUrl());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productStandardLL));

        ProductStandardActivity standard = TestHost.open(ProductStandardActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent);
        // It must still be running after onCreate with this category.
        assertFalse(standard.isFinishing());
    }
}
