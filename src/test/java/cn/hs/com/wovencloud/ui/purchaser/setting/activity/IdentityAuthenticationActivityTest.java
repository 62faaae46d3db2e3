/*
 * Resubmits a rejected real-name verification. The server first returns the earlier submission
 * with status 2 and a front and back photo. The test changes the id number, removes the front
 * photo, picks a new one from the album and confirms. It then checks that the auth request keeps
 * the back photo, carries the newly uploaded front photo, stores the approval and seller id in
 * preferences, and leads through the approval dialog to the subscription screen with a flag. All
 * other requests get a generic success reply.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLDecoder;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivityTest;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;
import com.app.framework.utils.PreferenceHelper;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B7: resubmit a rejected real-name verification, its unclear front photo replaced through its slot; approval leads to the subscriptions. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAuthenticationActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    /**
     * Depth-first search for the first Button that is itself visible. The visibility of the
     * button's parents is not checked.
     */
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
    public void theCorrectedFormIsSentWithANewFrontPhotoAndAnApprovalOpensTheSubscriptions() throws Exception {
        String info = ApiManager.getInstance().getIdentityInfoUrl();
        String auth = ApiManager.getInstance().getUserAuthUrl();
        // The fallback reply answers any request without its own reply. The info reply describes a
        // rejected submission (status 2) with a front photo as item 1 and a back photo as item 2.
        host.otherwise("{\"returnState\":1,\"returnData\":{}}")
                .respond(info, "{\"returnState\":1,\"returnData\":{\"user_name\":\"张三\",\"identity_card\":\"110101199001011234\","
                        + "\"status\":2,\"reason_desc\":\"照片不清\",\"auth_info\":["
                        + "{\"auth_content_type_item\":\"1\",\"auth_file_url\":\"http://localhost/front.jpg\"},"
                        + "{\"auth_content_type_item\":\"2\",\"auth_file_url\":\"http://localhost/back.jpg\"}]}}")
                .respond(auth, "{\"returnState\":1,\"returnData\":{\"is_auth\":1,\"seller_id\":\"33\"}}")
                .answer(ApiManager.getInstance().getUploadImageUrl(), "[\"http://localhost/front2.jpg\"]");
        IdentityAuthenticationActivity activity = TestHost.open(IdentityAuthenticationActivity.class,
                new Intent().putExtra(ParamKeys.AUTH_STATUS, 2));
        host.take(info);
        host.waitForRequests(0);
        EditText number = (EditText) activity.findViewById(R.id.identityNumberET);
        // For the rejected status the id number field stays editable.
        assertTrue(number.isEnabled());
        number.setText("110101199001015678");
        // the front photo is removed, and another one is picked from the album (a device screen) through its slot
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityFrontPapersRemoveIV));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityFrontPapersIV));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 1 of the photo popup is the album option, as on the create-company screen.
        TestHost.tap(ConversationActivityTest.find(popup.getContentView(), ListView.class).getChildAt(1));
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("front", ".jpg");
        // Returning the picked path triggers the upload, whose reply supplies front2.jpg.
        Shadows.shadowOf(activity).receiveResult(picker, PhotoPickerActivity.RESULT_CODE_PICKED, new Intent().putExtra(PhotoPickerActivity.KEY_PHOTO_PATH, photo.getPath()));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityConfirm));

        RecordedRequest request = host.take(auth);
        // The form body is URL-decoded so that the name and the new id number can be matched as
        // plain text.
        String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains(ParamKeys.USER_NAME + "=张三"));
        assertTrue(body, body.contains(ParamKeys.ID_NUMBER + "=110101199001015678"));
        // front.jpg is not a substring of front2.jpg, so the check proves the old front URL is
        // gone while the back URL is kept.
        assertTrue(body, body.contains("front2.jpg") && !body.contains("front.jpg") && body.contains("back.jpg"));
        host.waitForRequests(0);
        // Values from the auth reply: is_auth 1 becomes the stored status "1", and its seller_id
        // is stored as the current seller.
        assertEquals("1", PreferenceHelper.getInstance(activity).getString(ParamKeys.AUTH_STATUS));
        assertEquals("33", PreferenceHelper.getInstance(activity).getString(ParamKeys.SELLER_ID));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The approval dialog's first visible button continues to the subscriptions.
        TestHost.tap(findButton(dialog.getWindow().getDecorView()));
        Intent next = TestHost.waitForStartedActivity(activity);
        assertEquals(MessageSubscribeSActivity.class.getName(), next.getComponent().getClassName());
        // The extra tells the subscription screen that it was opened after verification.
        assertTrue(next.getBooleanExtra("is_from_identify", false));
    }
}
