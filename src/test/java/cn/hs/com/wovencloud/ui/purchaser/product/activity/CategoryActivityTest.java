/*
 * Opens the category picker as the progress page would, and checks that tapping a child category
 * closes it with that category as the result. The host answers the category label request with one
 * parent holding one child. The test waits for that request, finds the child's text by searching
 * the window's view tree, and taps its parent view. The result intent must carry the chosen
 * ProductCategory under categoryKey.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D3: pick a category, opened from the purchase progress page to filter it. */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theTappedCategoryIsReturned() throws Exception {
        host.answer(ApiManager.getInstance().getCateLabelUrl(), "{\"cate_info\":[{\"label_sys_id\":\"1\",\"label_name\":\"面料\","
                + "\"child_label_info\":[{\"label_sys_id\":\"11\",\"label_name\":\"棉布\",\"serial_no\":\"65536\"}]}]}");
        // as LookingProgressFragment opens it
        CategoryActivity activity = TestHost.open(CategoryActivity.class, new Intent()
                .putExtra(ParamKeys.categoryTypeKey, 1).putExtra("skip_from_main", 4));
        // await must return non-null, and the request must arrive before the parent's label is
        // read.
        assertNotNull(host.await(ApiManager.getInstance().getCateLabelUrl()));
        View root = activity.getWindow().getDecorView();

        assertEquals("面料", ((TextView) activity.findViewById(R.id.item_main_left_type)).getText().toString());
        // The child's text view is found by its label, and the tap goes to its parent view rather
        // than to the text itself.
        TestHost.tap((View) find(root, "棉布").getParent());

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is the tapped child, not its parent category.
        assertEquals("棉布", ((ProductCategory) shadow.getResultIntent().getSerializableExtra(ParamKeys.categoryKey)).getName());
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; it
     * returns null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof check sits in the loop condition, so views that are not view groups skip
        // the loop and fall through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
