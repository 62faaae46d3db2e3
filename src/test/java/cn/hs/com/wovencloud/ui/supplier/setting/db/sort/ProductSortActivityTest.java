/*
 * Opens the category picker as the search filter does and reads the right-hand list built from the
 * bundled categories. It then taps the 平纹棉布 leaf and checks that the activity finishes with
 * RESULT_OK and the leaf's label id. No server reply is scripted.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.db.sort;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** D4: the category screen lists the bundled categories and returns the one picked. */
@RunWith(RobolectricTestRunner.class)
public class ProductSortActivityTest {

    @Test
    public void aPickedCategoryIsReturnedToTheSearch() throws Exception {
        // as SearchResultShowActivity opens it for "分类筛选"
        ProductSortActivity activity = TestHost.open(ProductSortActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductSortActivity.class)
                        .putExtra("skip_from_search_cate", true).putExtra(ParamKeys.EXTRA_SORT_TYPE, "2"));
        RecyclerView right = (RecyclerView) activity.findViewById(R.id.sortRightRV);
        // Runs pending main-looper work so the RecyclerView has laid out its rows before
        // getChildAt reads them.
        ShadowLooper.idleMainLooper();

        // 面料 > 棉布: the title, then its two children
        assertEquals("棉布", ((TextView) right.getChildAt(0).findViewById(R.id.sortRightTitleTV)).getText().toString());
        // Row 0 is the group title, so the first child category sits at row 1.
        TextView cell = (TextView) right.getChildAt(1).findViewById(R.id.sortTV);
        assertEquals("平纹棉布", cell.getText().toString());
        Thread.sleep(900);
        // Taps the row's container, sortItemLL, not its text cell.
        TestHost.tap(right.getChildAt(1).findViewById(R.id.sortItemLL));

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked leaf comes back as "13" under RESULT_LABEL_SYS_ID.
        assertEquals("13", shadow.getResultIntent().getStringExtra(ParamKeys.RESULT_LABEL_SYS_ID));
    }
}
