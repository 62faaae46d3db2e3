package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B7: resubmit a rejected real-name verification with the stored ID photos; approval leads to the subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthenticationActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    private static Button findButton(View view) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theCorrectedFormIsSentWithBothPhotosAndAnApprovalOpensTheSubscriptions() throws Exception {
        String info = ApiManager.getInstance().getIdentityInfoUrl();
        String auth = ApiManager.getInstance().getUserAuthUrl();
        host.otherwise("{\"returnState\":1,\"returnData\":{}}")
                .respond(info, "{\"returnState\":1,\"returnData\":{\"user_name\":\"张三\",\"identity_card\":\"110101199001011234\","
                        + "\"status\":2,\"reason_desc\":\"照片不清\",\"auth_info\":["
                        + "{\"auth_content_type_item\":\"1\",\"auth_file_url\":\"http://localhost/front.jpg\"},"
                        + "{\"auth_content_type_item\":\"2\",\"auth_file_url\":\"http://localhost/back.jpg\"}]}}")
                .respond(auth, "{\"returnState\":1,\"returnData\":{\"is_auth\":1,\"seller_id\":\"33\"}}");
        IdentityAuthenticationActivity activity = TestHost.open(IdentityAuthenticationActivity.class,
                new Intent().putExtra(ParamKeys.AUTH_STATUS, 2));
        host.take(info);
        host.waitForRequests(0);
        EditText number = (EditText) activity.findViewById(R.id.identityNumberET);
        assertTrue(number.isEnabled());
        number.setText("110101199001015678");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityConfirm));

        RecordedRequest request = host.take(auth);
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains(ParamKeys.USER_NAME + "=张三"));
        assertTrue(body, body.contains(ParamKeys.ID_NUMBER + "=110101199001015678"));
        assertTrue(body, body.contains("front.jpg") && body.contains("back.jpg"));
        host.waitForRequests(0);
        assertEquals("1", PreferenceHelper.getInstance(activity).getString(ParamKeys.AUTH_STATUS));
        assertEquals("33", PreferenceHelper.getInstance(activity).getString(ParamKeys.SELLER_ID));

        Dialog dialog = ShadowDialog.getLatestDialog();
        TestHost.tap(findButton(dialog.getWindow().getDecorView()));
        Intent next = TestHost.waitForStartedActivity(activity);
        assertEquals(MessageSubscribeSActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_from_identify", false));
    }
}
