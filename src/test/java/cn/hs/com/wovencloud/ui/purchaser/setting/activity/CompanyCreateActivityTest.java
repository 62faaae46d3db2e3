/*
 * Walks through creating a company from the company screen of a user who has none. The screen is
 * filled with a typed name and legal person, a main product picked in the side drawer, a company
 * type from the list, an address returned by the address screen and a licence photo uploaded from
 * the album. It then checks the form that the commit button sends. Canned replies supply the
 * seller types, the category tree and the upload URL, and each value in the final form is traced
 * back to one of them. The recursive view search `find` locates drawer and popup widgets by class
 * or by text.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C3: create a company, from the company screen of a user who has none. */
@RunWith(RobolectricTestRunner.class)
public class CompanyCreateActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void theFilledInCompanyIsSentToTheServer() throws Exception {
        // Category 11 (the one child label) and seller type 2 are the values expected later in the
        // create form, and the upload reply's URL must appear in the auth info.
        host.answer(ApiManager.getInstance().getSellerTypeUrl(), "{\"seller_type_info\":[{\"value\":\"2\",\"name\":\"工厂\"}]}")
                .answer(ApiManager.getInstance().categoryListUrl(), "{\"cate_info\":[{\"label_name\":\"面料\",\"child_label_info\":[{\"label_sys_id\":\"11\",\"label_name\":\"棉布\"}]}]}")
                .answer(ApiManager.getInstance().getUploadImageUrl(), "[\"http://localhost/license.jpg\"]");
        // as the personal info screen opens it for a user without a company
        CompanyBelongActivity belong = TestHost.open(CompanyBelongActivity.class, new Intent()
                .putExtra(ParamKeys.TITLE, "所属公司").putExtra(ParamKeys.IS_INDIVIDUAL, true));
        Thread.sleep(900);
        TestHost.tap(belong.findViewById(R.id.llCreateCompany));
        // Taken straight from the shadow, which records the intent that the create row starts.
        Intent next = Shadows.shadowOf(belong).getNextStartedActivity();
        assertEquals(CompanyCreateActivity.class.getName(), next.getComponent().getClassName());

        CompanyCreateActivity create = TestHost.open(CompanyCreateActivity.class, next);
        // The category list is loaded when the create screen opens, so the drawer has its labels
        // before it is shown.
        assertNotNull(host.await(ApiManager.getInstance().categoryListUrl()));
        ((EditText) create.findViewById(R.id.tvShowCompanyName)).setText("杭州织造");
        ((EditText) create.findViewById(R.id.tvCompanyPersonName)).setText("李四");
        Thread.sleep(900);
        // main products from the side drawer
        TestHost.tap(create.findViewById(R.id.llCreateManagementIndustry));
        MainActivityTest.showFrames(create, 600); // the drawer slides in
        // The drawer's GridView is found by class because it has no id of its own in this layout.
        GridView labels = (GridView) find((ViewGroup) create.findViewById(R.id.llNavViewIndustry), GridView.class);
        // The first grid cell is the only child label, id 11, so the form's category ids become
        // "11".
        TestHost.tap(labels.getChildAt(0));
        // The confirm button is found by its text within the drawer.
        TestHost.tap(find((ViewGroup) create.findViewById(R.id.llNavViewIndustry), "确定"));
        // company type from the list under its row
        Thread.sleep(900);
        TestHost.tap(create.findViewById(R.id.llCreateCompanyType));
        MainActivityTest.showFrames(create, 600); // and out again
        RecyclerView types = (RecyclerView) create.findViewById(R.id.rvCompanyTypeLitView);
        // The first type row is value 2, which becomes seller_type "2".
        TestHost.tap(types.getChildAt(0));
        // the address screen answers with the address typed there
        Thread.sleep(900);
        TestHost.tap(create.findViewById(R.id.llCreateCompanyAddress));
        // The address row starts an activity for a result, and the test answers it directly with
        // the two address parts instead of driving that screen.
        Intent address = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(create).receiveResult(address, EditAddressActivity.REQUEST_CODE_ADDRESS,
                new Intent().putExtra("address_part1", "浙江杭州").putExtra("address_part2", "西湖路1号"));
        // the licence photo from the album (a device screen), uploaded to the server
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Thread.sleep(900);
        TestHost.tap(create.findViewById(R.id.identityBusinessLicense));
        // The licence slot opens a popup window, and its list of options is found by class.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) find((ViewGroup) popup.getContentView(), ListView.class);
        // Row 1 of the popup list is the album option, which starts the photo picker for a result.
        TestHost.tap(items.getChildAt(1));
        Intent picker = Shadows.shadowOf(create).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("license", ".jpg");
        // An empty file is enough, because the upload goes to the canned reply and only its path
        // is handed back.
        new FileOutputStream(photo).close();
        Shadows.shadowOf(create).receiveResult(picker, PhotoPickerActivity.RESULT_CODE_PICKED, new Intent().putExtra(PhotoPickerActivity.KEY_PHOTO_PATH, photo.getPath()));
        // The picked photo is uploaded at once, before the form is committed.
        assertNotNull(host.await(ApiManager.getInstance().getUploadImageUrl()));

        Thread.sleep(900);
        TestHost.tap(create.findViewById(R.id.identityCommit));
        assertNotNull(host.await(ApiManager.getInstance().getCreateCompanyUrl()));
        // The fields of the create request's form, read by parameter name.
        Map<String, String> form = host.form(ApiManager.getInstance().getCreateCompanyUrl());
        assertEquals("杭州织造", form.get(ParamKeys.SELLER_NAME));
        assertEquals("11", form.get(ParamKeys.CATE_IDS));
        assertEquals("2", form.get("seller_type"));
        assertEquals("浙江杭州", form.get(ParamKeys.ADDRESS_PART1));
        assertEquals("李四", form.get("legal_person"));
        // The licence URL from the upload reply is carried inside the auth info value.
        assertTrue(form.get(ParamKeys.AUTH_INFO), form.get(ParamKeys.AUTH_INFO).contains("http://localhost/license.jpg"));
    }

    /** Lets the drawer's slide run: a device settles it in the frames it draws, which Robolectric doesn't draw. */
    private static View find(ViewGroup group, Object what) {
        // Depth-first search: a Class argument matches any view of that class, and any other
        // argument matches a TextView whose text equals it. It returns the first match in child
        // order, or null when there is none. A matching subtree is searched twice, once to test it
        // and once to return its result.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (what instanceof Class ? ((Class<?>) what).isInstance(child) : child instanceof TextView && what.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, what) != null) {
                return find((ViewGroup) child, what);
            }
        }
        return null;
    }
}
