/*
 * A dispatcher answers by path rather than by queue order, because the screen sends several list
 * requests whose order is not fixed. List replies report status 0 until a stop request has been
 * seen and 1 afterwards, so the reloads after stopping show the stopped label. listBodies keeps
 * each list request so the test can check which cate_status values were asked.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H5: manage my products — the product tabs, then stopping the sale of one. */
@RunWith(RobolectricTestRunner.class)
public class ProductNewMyActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");
    /**
     * Filled by the dispatcher on the server's thread and read by the test after waitForRequests.
     */
    private final List<String> listBodies = new ArrayList<>();
    /**
     * Null until the stop request arrives; it is set on the server's thread and read both by later
     * dispatches and by the test.
     */
    private volatile String stopBody;

    @Before
    public void startServer() throws Exception {
        host.server().setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.endsWith("/" + ApiManager.getInstance().getSubmitBodyUrl())) {
                    listBodies.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"returnState\":1,\"returnData\":{\"recordcount\":1,\"data\":[{"
                            + "\"goods_id\":\"g1\",\"goods_name\":\"涤纶布\",\"goods_no\":\"A1\",\"unit_name\":\"米\","
                            + "\"create_time\":\"2024-05-01 10:00\",\"status\":" + (stopBody == null ? 0 : 1) + ",\"is_hot\":0,\"is_visible\":0,"
                            + "\"is_publish\":1,\"std_list\":[]}]}}");
                }
                if (path.endsWith("/" + ApiManager.getInstance().getStopSaleUrl())) {
                    stopBody = request.getBody().readUtf8();
                }
                // Every other path, including the stop itself, gets an empty success reply.
                return new MockResponse().setBody("{\"returnState\":1,\"returnData\":\"\"}");
            }
        });
    }

    @Test
    public void theProductTabsLoadAndAProductStopsSelling() throws Exception {
        // as IShopActivity opens it
        ProductNewMyActivity activity = TestHost.open(ProductNewMyActivity.class, new Intent());
        // Three requests are expected, one per tab, with cate_status 2, 1 and 3.
        host.waitForRequests(3);

        String all = listBodies.toString();
        assertTrue(all, all.contains("cate_status=2") && all.contains("cate_status=1") && all.contains("cate_status=3"));
        TextView stop = (TextView) activity.findViewById(R.id.productStopTV);
        assertEquals("停售", stop.getText().toString());

        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productStopRV));
        // Tapping the stop row opens a confirm dialog, and its submit sends the stop.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The 7 waited for next is 3 first loads, plus 1 stop, plus 3 reloads.
        TestHost.tap(confirm.findViewById(R.id.submit));
        // the stop is sent, then every tab reloads from the server
        host.waitForRequests(7);

        assertTrue(String.valueOf(stopBody), stopBody != null && stopBody.contains("goods_id=g1"));
        // The label changes because the reloaded list now carries status 1.
        assertEquals("已停售", ((TextView) activity.findViewById(R.id.productStopTV)).getText().toString());
    }
}
