/*
 * Tests the two lists of the flash sale screen. The first test opens the hot tab, checks that its
 * request names the activity, and checks that tapping its only row starts the goods detail screen.
 * The other tests go through openTheUpcomingList, which opens the sale, switches to 即将开始 and waits
 * for the upcoming list and its picture before returning that tab's list. One of them reserves the
 * second goods, and the other checks that a spec with no price is totalled as zero in the reserve
 * dialog.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** E8: a flash sale's hot tab lists its goods; a row opens the goods' rush-buy page; an upcoming row's 预 购 reserves its goods. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theHotTabShowsTheGoodsAndARowOpensIt() throws Exception {
        // One goods row in data; base_data carries the seller, period and activity ids that its
        // rows share.
        host.answer(ApiManager.getInstance().getMadRushListUrl(), "{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\","
                + "\"activity_id\":\"5\"},\"data\":[{\"goods_name\":\"抢购床单\",\"goods_id\":\"501\",\"customer_id\":\"12\"}]}");
        // as the home flash strip (FalshChildAdapter) opens it
        FlashSaleActivity activity = TestHost.open(FlashSaleActivity.class,
                new Intent().putExtra("seller_id", "30").putExtra("activity_id", "5"));
        String body = host.await(ApiManager.getInstance().getMadRushListUrl());
        // The activity_id in the request comes from the intent extra.
        assertTrue(body, body.contains("activity_id=5"));

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvFlashSale);
        // Runs the main looper so the list has laid out its row before getChildAt(0) is read.
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        assertEquals("抢购床单", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        TestHost.tap(row);
        // The detail screen is started from the activity, so the activity's shadow holds the
        // intent.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FlashDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSecondUpcomingGoodsCanBePreOrdered() throws Exception {
        // Empty answers for the sale info and the hot list let the screen open with no data;
        // answer returns the host, so the calls chain.
        host.answer(ApiManager.getInstance().getFlashSaleInfoUrl(), "{}").answer(ApiManager.getInstance().getMadRushListUrl(), "{}");
        // Two upcoming goods, 501 and 502, each with a picture; the test acts on the second.
        host.answer(ApiManager.getInstance().getSoonRushListUrl(), "{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\","
                + "\"activity_id\":\"5\"},\"data\":[{\"goods_name\":\"预售床单\",\"goods_id\":\"501\",\"customer_id\":\"12\","
                + "\"is_delete\":\"1\",\"image_url\":\"" + host.server().url("/501.png") + "\"},{\"goods_name\":\"预售被套\","
                + "\"goods_id\":\"502\",\"customer_id\":\"13\",\"is_delete\":\"1\",\"image_url\":\"" + host.server().url("/502.png") + "\"}]}");
        RecyclerView list = openTheUpcomingList();
        // Position 1 is the second goods; a null holder means that row was not laid out.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertNotNull("the second row is laid out", second);
        View row = second.itemView;
        assertEquals("预售被套", ((TextView) row.findViewById(R.id.product_title)).getText().toString());
        TextView preOrder = (TextView) row.findViewById(R.id.tvbuy);
        // The label has a space between its two characters.
        assertEquals("预 购", preOrder.getText().toString());
        TestHost.tap(preOrder);
        // Tapping sends the reserve request, whose form must carry the second row's goods id, 502.
        host.await(ApiManager.getInstance().getReserveUrl());
        assertEquals("502", host.form(ApiManager.getInstance().getReserveUrl()).get("goods_id"));
    }

    @Test
    public void aCountTypedForANegotiableSpecOfAnUpcomingGoodsIsTotalled() throws Exception {
        host.answer(ApiManager.getInstance().getFlashSaleInfoUrl(), "{}").answer(ApiManager.getInstance().getMadRushListUrl(), "{}");
        // A single upcoming goods, 502, whose picture the helper waits for.
        host.answer(ApiManager.getInstance().getSoonRushListUrl(), "{\"base_data\":{\"seller_id\":\"30\",\"period_id\":\"4\","
                + "\"activity_id\":\"5\"},\"data\":[{\"goods_name\":\"预售被套\",\"goods_id\":\"502\",\"customer_id\":\"13\","
                + "\"is_delete\":\"1\",\"image_url\":\"" + host.server().url("/502.png") + "\"}]}");
        // the goods' one spec has no price, which the dialog shows as 面议
        host.answer(ApiManager.getInstance().getReserveUrl(), "{\"goods\":{\"goods_name\":\"预售被套\",\"goods_no\":\"B-2\","
                + "\"unit_name\":\"米\",\"seller_id\":\"13\"},\"goods_std\":[{\"std_goods_id\":\"sg1\",\"goods_sku_name\":\"白\","
                + "\"price\":\"\",\"moq\":\"1\",\"available_stock\":100,\"stock\":\"100\"}]}");
        // The reserve answer registered above carries the spec list that fills the dialog.
        RecyclerView list = openTheUpcomingList();
        TestHost.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvbuy));
        host.await(ApiManager.getInstance().getReserveUrl());

        // The dialog is the one shown most recently, and its list holds the single spec sg1.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View spec = ((RecyclerView) dialog.findViewById(R.id.rvModelListView)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("面议", ((TextView) spec.findViewById(R.id.tv_sheetRow2)).getText().toString());
        EditText count = (EditText) spec.findViewById(R.id.tv_sheetRow4);
        TestHost.tap(count);
        count.setText("5");
        // 5 pieces at a price that counts as 0 give 5 × 0 = 0, so the text reads 5 pieces and ¥0.
        assertEquals("共5件 合计¥0", ((TextView) dialog.findViewById(R.id.tv_total)).getText().toString());
        // The dialog must still be open after the count is typed.
        assertTrue(dialog.isShowing());
    }

    /** Opens the flash sale of seller 30 and switches to 即将开始, whose goods 502 has its picture. */
    private RecyclerView openTheUpcomingList() throws InterruptedException {
        FlashSaleActivity activity = TestHost.open(FlashSaleActivity.class,
                new Intent().putExtra("seller_id", "30").putExtra("activity_id", "5"));
        // Waits for the hot list request that opening sends before switching tabs.
        host.await(ApiManager.getInstance().getMadRushListUrl());
        TestHost.tap(activity.findViewById(R.id.tvSoon));
        host.await(ApiManager.getInstance().getSoonRushListUrl());
        // Blocks until one request for 502.png arrives, so the rows are bound by the time the list
        // is returned.
        host.waitFor("502.png", 1);
        // The upcoming list lives in the fragment tagged "1" rather than in the activity's own
        // view, so it is reached through the fragment manager.
        RecyclerView list = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("1").getView()
                .findViewById(R.id.rvFlashSale);
        return list;
    }
}
