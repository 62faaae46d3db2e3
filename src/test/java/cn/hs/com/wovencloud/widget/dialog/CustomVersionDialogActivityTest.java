/*
 * Robolectric test that opens the main screen against a local fake server whose notice URL replies
 * with a level-2 message carrying a download link and text, with a returnState 0, empty-data body
 * set as the default. Before each test, a static check time in AllenChecker is zeroed by
 * reflection. The test then polls the main looper until an activity start shows up, and checks
 * that the intent and CustomVersionDialogActivity's static level carry the reply's values.
 */
package cn.hs.com.wovencloud.widget.dialog;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.ui.MainActivity;
import com.app.framework.version.core.AllenChecker;
import com.app.framework.version.core.VersionParams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A3: the purchaser home asks the server for a version notice; a new version opens the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class CustomVersionDialogActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        host.otherwise("{\"returnState\":0,\"returnData\":\"\"}")
                .respond(ApiManager.getInstance().getMessageNoticeUrl(), "{\"returnState\":1,\"returnData\":{\"msg_level\":2,"
                        + "\"msg_url\":\"http://localhost/app.apk\",\"msg_content\":\"修复了一些问题\"}}");
        // 同一进程里 30 秒内只检查一次：这次从头算起
        Field last = AllenChecker.class.getDeclaredField("lastCheckTime");
        // getDeclaredField can reach a non-public field, but writing it still needs setAccessible,
        // and the null receiver in setLong works only because the field is static.
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Test
    public void aNewVersionOnTheServerOpensTheUpdateDialog() throws Exception {
        MainActivity main = TestHost.open(MainActivity.class, new Intent());
        Intent next = null;
        // Up to 60 rounds of idling plus a 50 ms sleep give the check about 3 seconds of real
        // time; if no start is seen, next stays null and the first assertion throws
        // NullPointerException.
        for (int i = 0; i < 60 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(main).getNextStartedActivity();
            Thread.sleep(50);
        }

        assertEquals(CustomVersionDialogActivity.class.getName(), next.getComponent().getClassName());
        VersionParams params = (VersionParams) next.getSerializableExtra(VersionParams.KEY);
        assertNotNull(params);
        assertEquals("http://localhost/app.apk", params.getDownloadUrl());
        assertEquals("修复了一些问题", params.getUpdateMsg());
        // The field is static, so it keeps the msg_level of 2 from the fake reply after the
        // dialog's intent is built.
        assertEquals(2, CustomVersionDialogActivity.forceUpdateLevel);
    }
}
