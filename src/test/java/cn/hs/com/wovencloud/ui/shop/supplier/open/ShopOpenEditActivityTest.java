/*
 * Robolectric tests for the shop edit form. openMyShop answers the shop-info, seller-info and
 * shop-detail requests on the TestHost rule, opens ShopOpenEditActivity with seller id 9 and waits
 * for the shop detail. Tests then add media through ShopOpenActivityTest's pickAVideo and
 * addAVideo, commit, and read the edit-shop request's form, or check what the form shows when data
 * is missing or fails. One test drives ShopEditIntroductionActivity on its own. myShop, ADDRESS
 * and CATEGORIES build the shop-info answer, so tests can drop the address or swap the categories.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.open;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.EditAddressActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H9: edit my shop: the shop's answer fills the form, a video from the phone's album is added, and the form is saved. */
@RunWith(RobolectricTestRunner.class)
public class ShopOpenEditActivityTest {

    /**
     * Host rule passed to the shared helpers, so their answers and awaits go through the same
     * recorder.
     */
    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void myShopLoadsIntoTheFormAndIsSavedWithAVideo() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // The shop detail lists one picture.
        ShopOpenEditActivity activity = openMyShop(host, "[{\"multi_url\":\"http://localhost/shop.jpg\"}]");
        // The shop-info request carries shop id 9, the seller id the form was opened with.
        Map<String, String> info = host.form(api.getShopInfoUrl());
        assertEquals("9", info.get(ParamKeys.SHOP_ID));
        // The industry row shows 面料, the child category in CATEGORIES.
        assertEquals("面料", ((TextView) activity.findViewById(R.id.tvShowManagementIndustryName)).getText().toString());

        // Same video path as the open form: the cover upload and play address are answered by
        // pickAVideo.
        String videoId = ShopOpenActivityTest.addAVideo(host, activity);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        host.await(api.getEditShopUrl());
        // assertNotNull below fails if no edit-shop request was recorded.
        Map<String, String> edit = host.form(api.getEditShopUrl());
        assertNotNull(edit);
        assertEquals("绍兴纺织", edit.get(ParamKeys.SHOP_NAME));
        // VIDEO_INFO carries the new video id and its uploaded cover, as in the open-form test.
        JSONObject video = JSON.parseObject(edit.get(ParamKeys.VIDEO_INFO));
        assertEquals(videoId, video.getString("multi_url"));
        assertEquals("http://img.example/cover.jpg", video.getString("multi_cover_url"));
        // After a saved edit the form finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myShopWithoutPicturesGetsAPhotoFromTheAlbumAndIsSaved() throws Exception {
        ApiManager api = ApiManager.getInstance();
        ShopOpenEditActivity activity = openMyShop(host, "[]");
        // a photo from the phone's album, the permissions granted
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.ivAddShopInfoPhoto));
        ProductSaveActivityTest.tap(ProductSaveActivityTest.latestPopup(), "从手机相册中选择");
        ShadowActivity form = Shadows.shadowOf(activity);
        // The picker's result is fed back with one temp-file path, under KEY_RESULT here.
        form.receiveResult(form.getNextStartedActivityForResult().intent, PhotoPickerActivity.RESULT_CODE_PICKED, new Intent()
                .putExtra(PhotoPickerActivity.KEY_RESULT, new ArrayList<>(Arrays.asList(File.createTempFile("photo", ".jpg").getPath()))));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        assertNotNull(host.await(api.getEditShopUrl()));
        // The edit request carries the seller id the form was opened with.
        assertEquals("9", host.form(api.getEditShopUrl()).get(ParamKeys.SELLER_ID));
    }

    @Test
    public void aCoverUploadWithNoAddressClosesTheLoadingDialogAndSaysSo() throws Exception {
        ApiManager api = ApiManager.getInstance();
        ShopOpenEditActivity activity = openMyShop(host, "[]");
        ShopOpenActivityTest.pickAVideo(host, activity);
        // the cover's upload comes back with no address
        host.answer(api.getUploadImageUrl(), "[]");
        host.await(api.getUploadImageUrl());
        // An empty cover upload closes the dialog, shows 视频上传失败 and hides the preview, as on the
        // open form.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("视频上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.rlShopVideoArea).isShown());
    }

    @Test
    public void aFailedVideoUploadClosesTheLoadingDialogAndSaysSo() throws Exception {
        ShopOpenEditActivity activity = openMyShop(host, "[]");
        // the video service fails the upload: where it keeps the upload, a file stands
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "vod").createNewFile());
        ShopOpenActivityTest.pickAVideo(host, activity);
        host.await(ApiManager.getInstance().getStsTokenUrl());
        TestHost.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("视频上传失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAddressRowOpensTheAddressFormWhenMyShopsInfoFails() throws Exception {
        // The shop info fails, while the seller info answers with no shop.
        host.respond(ApiManager.getInstance().getShopInfoUrl(), "{\"returnState\":0,\"returnData\":\"系统繁忙\"}")
                .answer(ApiManager.getInstance().getSellerInfoUrl(), "[{\"seller_id\":\"9\",\"vendor_shop_info\":[]}]");
        // as ShopHomePageSActivity opens it from my shop's settings
        ShopOpenEditActivity activity = TestHost.open(ShopOpenEditActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "9"));
        host.await(ApiManager.getInstance().getShopInfoUrl());
        Thread.sleep(900);
        // The address row still opens EditAddressActivity after the shop info fails.
        TestHost.tap(activity.findViewById(R.id.llCreateCompanyAddress));
        assertEquals(EditAddressActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void myShopsIntroWithSpacesIsTypedOnAtItsEndAndSaved() throws Exception {
        // as ShopOpenEditActivity opens it with the shop's stored description
        ShopEditIntroductionActivity intro = TestHost.open(ShopEditIntroductionActivity.class,
                new Intent().putExtra("intro_content", "面料 批发 零售"));
        EditText body = (EditText) intro.findViewById(R.id.etContentBody);
        TestHost.tap(body);
        // append puts ! at the end. The assertion shows the text given as 面料 批发 零售 is displayed as
        // 面料批发零售!, with its spaces gone.
        body.append("!");
        assertEquals("面料批发零售!", body.getText().toString());
        // Runs the main looper's clock two seconds ahead before the done tap.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        TestHost.tap(intro.findViewById(R.id.tvCompleteOption));
        // The done tap sets RESULT_OK on the intro screen.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(intro).getResultCode());
    }

    @Test
    public void myShopWithNoAddressOpensWithoutTheSellersInfo() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // the seller's info, whose address the row falls back on, has not come: it fails
        host.respond(api.getSellerInfoUrl(), "{\"returnState\":0,\"returnData\":\"系统繁忙\"}")
                .answer(api.getShopInfoUrl(), myShop(CATEGORIES).replace(ADDRESS, ""))
                .answer(api.getShopDetailUrl(), "{\"seller_id\":\"9\",\"pics_info\":[],\"video_info\":[]}");
        ShopOpenEditActivity activity = TestHost.open(ShopOpenEditActivity.class, new Intent().putExtra(ParamKeys.SELLER_ID, "9"));
        host.await(api.getShopDetailUrl());
        TestHost.settle();
        // With no address from either source, the address row is empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvCompanyAddressName)).getText().toString());
    }

    @Test
    public void myShopWithNoCategoriesOpensAndAsksForThem() throws Exception {
        // No categories, no pictures, no video.
        ShopOpenEditActivity activity = openMyShop(host, myShop("[]"), "[]", "[]");
        TestHost.settle();
        assertEquals("绍兴纺织", ((TextView) activity.findViewById(R.id.etShopName)).getText().toString());
        // The shop name still loads, and the industry row shows the prompt 请选择主营产品 (choose main
        // products).
        assertEquals("请选择主营产品", ((TextView) activity.findViewById(R.id.tvShowManagementIndustryName)).getText().toString());
    }

    @Test
    public void aNewVideoDeletedOverMyShopsVideoIsSavedWithout() throws Exception {
        ApiManager api = ApiManager.getInstance();
        ShopOpenEditActivity activity = openMyShop(host, myShop(CATEGORIES), "[{\"multi_url\":\"http://localhost/shop.jpg\"}]",
                "[{\"multi_url\":\"old-video\"}]");
        ShopOpenActivityTest.addAVideo(host, activity);
        Thread.sleep(900);
        // The delete button inside the video area removes the newly added video.
        TestHost.tap(activity.findViewById(R.id.rlShopVideoArea).findViewById(R.id.tvDeleteImg));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        assertNotNull(host.await(api.getEditShopUrl()));
        // VIDEO_INFO is absent from the edit request: neither the deleted new video nor the old
        // one is sent.
        assertNull(host.form(api.getEditShopUrl()).get(ParamKeys.VIDEO_INFO));
    }

    @Test
    public void myShopsPicturesAreSavedInTheirOrderAndOnce() throws Exception {
        ApiManager api = ApiManager.getInstance();
        // Pictures a, b, a, with a listed twice.
        ShopOpenEditActivity activity = openMyShop(host, "[{\"multi_url\":\"http://localhost/a.jpg\"},"
                + "{\"multi_url\":\"http://localhost/b.jpg\"},{\"multi_url\":\"http://localhost/a.jpg\"}]");
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.identityCommit));
        assertNotNull(host.await(api.getEditShopUrl()));
        // PICS_INFO keeps a then b: the repeat is dropped and the first-seen order kept.
        assertEquals("[{\"multi_url\":\"http://localhost/a.jpg\"},{\"multi_url\":\"http://localhost/b.jpg\"}]",
                host.form(api.getEditShopUrl()).get(ParamKeys.PICS_INFO));
    }

    /**
     * Ends with a comma so myShop can splice it between fields, and replace(ADDRESS, "") still
     * leaves valid JSON.
     */
    static final String ADDRESS = "\"address_part1\":\"浙江绍兴\",\"address_part2\":\"柯桥\",";
    /**
     * One category 纺织 (id 1) with one child 面料 (id 5).
     */
    static final String CATEGORIES = "[{\"label_cate_id\":\"1\",\"cate_name\":\"纺织\",\"child_label_info\":[{\"label_cate_id\":\"5\","
            + "\"cate_name\":\"面料\"}]}]";

    /** My shop's info, with these categories. */
    static String myShop(String categories) {
        // Builds a single JSON object for the shop-info answer, with ADDRESS between
        // shop_description and vendor_shop.
        return "{\"seller_id\":\"9\",\"shop_name\":\"绍兴纺织\",\"tel_no\":\"0575-1234\",\"shop_description\":\"面料\","
                + ADDRESS + "\"vendor_shop\":[],\"cate_sys_info\":" + categories + "}";
    }

    /** Opens my shop's edit form as ShopHomePageSActivity does from my shop's settings, the shop answered with these pictures. */
    static ShopOpenEditActivity openMyShop(TestHost host, String pics) throws Exception {
        // Default shop: CATEGORIES, the given pictures and an empty video list.
        return openMyShop(host, myShop(CATEGORIES), pics, "[]");
    }

    /** The same, the shop answered with this info, these pictures and this video. */
    static ShopOpenEditActivity openMyShop(TestHost host, String shop, String pics, String video) throws Exception {
        ApiManager api = ApiManager.getInstance();
        // Registers all three answers before the form opens, so its opening requests find them.
        host.answer(api.getShopInfoUrl(), shop)
                .answer(api.getSellerInfoUrl(), "[{\"seller_id\":\"9\",\"vendor_shop_info\":[]}]")
                .answer(api.getShopDetailUrl(), "{\"seller_id\":\"9\",\"shop_name\":\"绍兴纺织\",\"pics_info\":" + pics
                        + ",\"video_info\":" + video + "}");
        ShopOpenEditActivity activity = TestHost.open(ShopOpenEditActivity.class,
                new Intent().putExtra(ParamKeys.SELLER_ID, "9"));
        // Returns once the shop detail has been requested; callers settle or act on the form after
        // this.
        host.await(api.getShopDetailUrl());
        return activity;
    }
}
