/*
 * Checks posting a shop review from ClientVoiceTellActivity. A non-empty text is sent with the
 * shop's seller id and a rating and closes the screen; an empty text sends nothing and leaves the
 * screen open. reviewShop opens the screen for seller 12, types the text and taps publish, and
 * each test then reads what reached the review address.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.voice;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URLEncoder;
import java.time.Duration;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.model.ShopDetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** D10: review a shop with a rating and a text. */
@RunWith(RobolectricTestRunner.class)
public class ClientVoiceTellActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // Every test gets an empty JSON answer at the review address, so a posted review always
        // gets a reply.
        host.answer(ApiManager.getInstance().getAspirationsUrl(), "{}");
    }

    private ClientVoiceTellActivity reviewShop(String text) {
        ShopDetail shop = new ShopDetail();
        // The seller id travels inside the ShopDetail extra rather than as a separate extra.
        shop.setSeller_id("12");
        // as the shop home page opens it
        ClientVoiceTellActivity activity = TestHost.open(ClientVoiceTellActivity.class, new Intent().putExtra("shop_info_bean", shop));
        ((EditText) activity.findViewById(R.id.etContentBody)).setText(text);
        // the publish button drops a tap within 1 s of the clock's start (a device's clock counts from boot)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestHost.tap(activity.findViewById(R.id.tvCompleteOption));
        return activity;
    }

    @Test
    public void aReviewIsPostedToTheShopAndTheScreenCloses() throws Exception {
        ClientVoiceTellActivity activity = reviewShop("质量很好");

        String body = host.await(ApiManager.getInstance().getAspirationsUrl());
        assertNotNull(body);
        assertTrue(body, body.contains("seller_id=12"));
        // The text is matched in its URL-encoded UTF-8 form, as the form body carries it.
        assertTrue(body, body.contains("aspirations_text=" + URLEncoder.encode("质量很好", "UTF-8")));
        // The test never picks a rating, so 5 is the value the screen sends on its own.
        assertTrue(body, body.contains("aspirations_star=5"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyReviewIsNotPosted() throws Exception {
        ClientVoiceTellActivity activity = reviewShop("");

        // await with a 1000 ms limit returns null when no review arrives in that time.
        assertNull(host.await(ApiManager.getInstance().getAspirationsUrl(), 1000));
        assertFalse(activity.isFinishing());
    }
}
