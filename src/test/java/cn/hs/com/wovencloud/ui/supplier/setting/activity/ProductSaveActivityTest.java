package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductTypePop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H4: add a product: the colour/size row waits for a category, which the category row offers. */
@RunWith(RobolectricTestRunner.class)
public class ProductSaveActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theSpecRowWaitsForACategory() throws Exception {
        // as the supplier home's "+" menu opens it
        ProductSaveActivity activity = TestHost.open(ProductSaveActivity.class, new Intent());
        assertFalse(activity.findViewById(R.id.productStandardLL).isShown());

        Thread.sleep(900);
        activity.findViewById(R.id.productTypeLL).performClick();
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ProductTypePop);
    }
}
