package cn.hs.com.wovencloud.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.CheckStockFragment;
import cn.hs.com.wovencloud.ui.purchaser.plus.activity.PublishNeedsNewActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.MainProductFragment;
import cn.hs.com.wovencloud.ui.purchaser.setting.fragment.SettingFragment;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Start chain: the purchaser's main screen, its four pages and the centre "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}");
    }

    @Test
    public void showsItsPagesAndTheBottomItemsSwitchThem() throws Exception {
        MainActivity activity = TestHost.open(MainActivity.class, new Intent());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
        ShadowLooper.idleMainLooper();

        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(current(activity, pager) instanceof MainProductFragment);

        TestHost.tap(activity.findViewById(R.id.bbiMineClick));
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, Core.currentTab);
        assertTrue(current(activity, pager) instanceof SettingFragment);
        assertTrue(activity.findViewById(R.id.bbiMineClick).isSelected());

        TestHost.tap(activity.findViewById(R.id.bbiPurchaseProgressClick));
        ShadowLooper.idleMainLooper();
        assertTrue(current(activity, pager) instanceof CheckStockFragment);
    }

    @Test
    public void thePlusMenuOpensThePublishScreens() throws Exception {
        MainActivity activity = TestHost.open(MainActivity.class, new Intent());
        assertEquals(PublishSupplyActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_first));
        assertEquals(PublishNeedsNewActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_four));
        assertEquals(ProductSaveActivity.class.getName(), tapMenuItem(activity, R.id.main_tool_bar_layout_third));
    }

    public static Fragment current(MainActivity activity, ViewPager pager) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + pager.getCurrentItem());
    }

    /** Opens the "+" menu with the centre button, taps one item and returns the screen it started. */
    public static String tapMenuItem(MainActivity activity, int itemId) {
        TestHost.tap(activity.findViewById(R.id.main_bar_on));
        showFrames(activity, 500);
        TestHost.tap(activity.findViewById(itemId));
        showFrames(activity, 500);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The screen's frames for the given time: view animations advance as the window is drawn. */
    public static void showFrames(Activity activity, int millis) {
        showFrames(activity.getWindow().getDecorView(), millis);
    }

    /** The same for the views of a window that root draws (a popup's content). */
    public static void showFrames(View root, int millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (int t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            root.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }
}
