/*
 * Drives the personal info screen against the test host's server. The profile load is checked for
 * the user id and the shown alias is read from the label. A tap on the alias row opens an alert
 * dialog; the test types a new alias into its text field and confirms. The alias must then go to
 * the submit URL, and afterwards both the label and the stored preference must hold it. The
 * dialog's field is found by walking its view tree, not by id.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** B6: edit the personal info (here the alias) after the profile has loaded. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    /**
     * "7" is the user id that the profile load has to carry, as the assertion on the load body
     * checks.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none. The caller asserts non-null, so a dialog without a field fails at that assertion
     * rather than at setText.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theProfileIsShownAndANewAliasIsSentAndShown() throws Exception {
        String userInfo = ApiManager.getInstance().getUserInfoUrl();
        String submit = ApiManager.getInstance().getSubmitUrl();
        // Every URL other than the profile gets a bare success reply, so the submit call succeeds
        // without a reply of its own.
        host.otherwise("{\"returnState\":1,\"returnData\":{}}")
                .respond(userInfo, "{\"returnState\":1,\"returnData\":{\"user_alias_name\":\"张三\",\"sex\":\"1\","
                        + "\"mobile_no\":\"13800000000\",\"auth_status\":1}}");
        PersonalInfoActivity activity = TestHost.open(PersonalInfoActivity.class, new Intent());
        RecordedRequest load = host.take(userInfo);
        assertTrue(load.getBody().readUtf8().contains("user_id=7"));
        // Called before the label is read so that the profile reply has been applied to the views.
        host.waitForRequests(0);
        assertEquals("张三", ((TextView) activity.findViewById(R.id.personalAliasTV)).getText().toString());

        // Waits past the 800 ms window in which, per the comments in this package's other tests, a
        // click right after the last one is dropped.
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.personalAliasLL));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        assertNotNull(input);
        input.setText("小王");
        TestHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        RecordedRequest request = host.take(submit);
        // The form body arrives URL-encoded, so it is decoded before the Chinese alias is searched
        // for in it.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains(ParamKeys.ALIAS_NAME + "=小王"));
        // Runs the main looper so the submit reply reaches the label and the preference before
        // they are checked.
        ShadowLooper.idleMainLooper();
        host.waitForRequests(0);
        assertEquals("小王", ((TextView) activity.findViewById(R.id.personalAliasTV)).getText().toString());
        assertEquals("小王", PreferenceHelper.getInstance(activity).getString(ParamKeys.ALIAS_NAME));
    }
}
