/*
 * Walks through adding a product and making it public, and holds two helpers that other tests also
 * use. The first case grants camera and storage permissions and picks an album photo and a detail
 * picture through activity results. It then chooses a three-level category and fills a spec on
 * ProductStandardActivity. Finally it submits and publishes through ProductEditActivity. The other
 * cases check a price started with "." on the spec screen and a minimum order started with "-" on
 * the edit screen. latestPopup returns the content of the newest popup window. tap finds a shown
 * view by its exact text and taps the clickable row that holds it.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.ui.MainActivityTest;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.ProductTypePop;
import com.app.framework.widget.photoPicker.PhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** H4: add a product: photos, a category (which shows the colour/size row), its specs priced, submitted. */
@RunWith(RobolectricTestRunner.class)
public class ProductSaveActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aProductIsAddedWithItsSpecs() throws Exception {
        host.answer(ApiManager.getInstance().getUploadImageUrl(), "[\"http://img.example/1.jpg\"]")
                .answer(ApiManager.getInstance().getAddGoodsUrl(), "{\"goods_id\":\"g1\"}");
        // Granted before opening, so the photo popup can start the album picker without a
        // permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the supplier home's "+" menu opens it
        ProductSaveActivity activity = TestHost.open(ProductSaveActivity.class, new Intent());
        ShadowActivity save = Shadows.shadowOf(activity);
        assertFalse(activity.findViewById(R.id.productStandardLL).isShown());

        // a photo from the album, a detail picture from its screen
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.publishHeadIV));
        // The photo popup's album entry, found by its text.
        tap(latestPopup(), "从相册中获取");
        Intent album = save.getNextStartedActivityForResult().intent;
        // A real file path for the picked photo; the upload answer returns image 1 for it.
        File photo = File.createTempFile("photo", ".jpg");
        // RESULT_SELECTED with EXTRA_SELECTED_PATHS is how the picker's result is handed back
        // here.
        save.receiveResult(album, PhotoPickerActivity.RESULT_SELECTED, new Intent()
                .putExtra(PhotoPickerActivity.EXTRA_SELECTED_PATHS, new ArrayList<>(Arrays.asList(photo.getPath()))));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.addIMG));
        Intent details = save.getNextStartedActivityForResult().intent;
        // The detail-picture screen returns its pictures as a "picList" of GoodsDetailPic.
        save.receiveResult(details, Activity.RESULT_OK, new Intent().putExtra("picList",
                new ArrayList<>(Arrays.asList(new GoodsDetailPic("http://img.example/2.jpg", 0)))));

        // the category 面料 > 棉布 > 平纹棉布
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productTypeLL));
        assertTrue(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof ProductTypePop);
        // Each level opens the next list in the latest popup, so the names are tapped in order.
        for (String name : new String[]{"面料", "棉布", "平纹棉布"}) {
            tap(latestPopup(), name);
        }
        assertTrue(activity.findViewById(R.id.productStandardLL).isShown());

        // red in size S at 12
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productStandardLL));
        Intent specs = save.getNextStartedActivityForResult().intent;
        ProductStandardActivity standard = TestHost.open(ProductStandardActivity.class, specs);
        RecyclerView list = (RecyclerView) standard.findViewById(R.id.productStandardRV);
        tap(list, "红色");
        tap(list, "S");
        ((EditText) standard.findViewById(R.id.productStandarMoneyET)).setText("12");
        TestHost.tap(standard.findViewById(R.id.productStandardTV));
        // The spec screen's own result intent is given back to the product screen, not a copy.
        save.receiveResult(specs, Activity.RESULT_OK, Shadows.shadowOf(standard).getResultIntent());

        ((EditText) activity.findViewById(R.id.productNameET)).setText("涤纶布");
        ((EditText) activity.findViewById(R.id.productGoodsNumberET)).setText("A1");
        // The title bar's right text view submits the product.
        TestHost.tap(activity.getTitleBar().getRightTextView());

        assertNotNull(host.await(ApiManager.getInstance().getAddGoodsUrl()));
        Map<String, String> form = host.form(ApiManager.getInstance().getAddGoodsUrl());
        // The test expects the chosen 平纹棉布 to be sent as category id 13.
        assertEquals("13", form.get("cate_sys_alias_id"));
        assertTrue(form.get("goods_pic_list").contains("http://img.example/1.jpg"));
        // Both the colour and the price typed on the spec screen must appear in the price list
        // sent.
        assertTrue(form.get("goods_std_price_list").contains("红色"));
        assertTrue(form.get("goods_std_price_list").contains("12"));

        // made public: its prices and minimum order, sent for my company
        host.answer(ApiManager.getInstance().goodsDetailUrl(), "{\"goods_id\":\"g1\",\"unit_qty_name\":\"米\","
                + "\"std_list\":[{\"std_goods_id\":\"s1\",\"price\":12,\"inventory\":10,\"supply_count\":100}]}");
        // The dialog after the add offers to make the product public; its submit starts
        // ProductEditActivity.
        TestHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.submit));
        ProductEditActivity edit = TestHost.open(ProductEditActivity.class, TestHost.waitForStartedActivity(activity));
        host.await(ApiManager.getInstance().goodsDetailUrl());
        // The detail is asked for with store id 9, the company from TestHost.
        assertEquals("9", host.form(ApiManager.getInstance().goodsDetailUrl()).get(ParamKeys.STORE_ID));
        TestHost.tap(edit.findViewById(R.id.productTV));
        assertNotNull(host.await(ApiManager.getInstance().publishProductUrl()));
        Map<String, String> publish = host.form(ApiManager.getInstance().publishProductUrl());
        assertEquals("g1", publish.get(ParamKeys.PRODUCT_ID));
        // Supplier and seller are both the company id 9.
        assertEquals("9", publish.get(ParamKeys.SUPPLIER_ID));
        assertEquals("9", publish.get(ParamKeys.SELLER_ID));
    }

    @Test
    public void aPriceBegunWithItsDecimalPointKeepsTheSpecScreenWhenAnotherSizeIsChosen() throws Exception {
        // as the supplier home's "+" menu opens it, with the category 面料 > 棉布 > 平纹棉布
        ProductSaveActivity activity = TestHost.open(ProductSaveActivity.class, new Intent());
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productTypeLL));
        for (String name : new String[]{"面料", "棉布", "平纹棉布"}) {
            tap(latestPopup(), name);
        }
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.productStandardLL));
        ProductStandardActivity standard = TestHost.open(ProductStandardActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivityForResult().intent);
        RecyclerView list = (RecyclerView) standard.findViewById(R.id.productStandardRV);
        tap(list, "红色");
        tap(list, "S");
        EditText price = (EditText) standard.findViewById(R.id.productStandarMoneyET);
        TestHost.tap(price);
        // A lone "." must not stop the screen when another size is chosen next.
        price.setText("."); // the start of ".5"

        tap(list, "M");
        // Runs 600 ms of frames so the rows added for M are laid out before they are searched.
        MainActivityTest.showFrames(list, 600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.productStandarWeightTV);
            // Finds the price field in the row named 红色 M; if no row matches, price stays the
            // first field.
            if (name != null && "红色 M".equals(name.getText().toString())) {
                price = (EditText) row.findViewById(R.id.productStandarMoneyET);
            }
        }
        TestHost.tap(price);
        price.setText("12");
        TestHost.tap(standard.findViewById(R.id.productStandardTV));

        assertTrue(standard.isFinishing());
        // The "sb" extra must be exactly "红色-M " with its trailing space.
        assertEquals("红色-M ", Shadows.shadowOf(standard).getResultIntent().getStringExtra("sb"));
    }

    @Test
    public void aMinimumOrderBegunWithAMinusSignKeepsTheScreenOpen() throws Exception {
        host.answer(ApiManager.getInstance().goodsDetailUrl(), "{\"goods_id\":\"g1\",\"unit_qty_name\":\"米\","
                + "\"std_list\":[{\"std_goods_id\":\"s1\",\"price\":12,\"inventory\":10,\"supply_count\":100}]}");
        // as ProductSaveActivity opens it once a new product is made public
        ProductEditActivity edit = TestHost.open(ProductEditActivity.class, new Intent().putExtra(ParamKeys.GOODS_ID, "g1")
                .putExtra("position_list", (java.io.Serializable) null).putExtra("position_confirm", -1)
                .putExtra("position", -1).putExtra("is_from_save_confirm", true));
        host.await(ApiManager.getInstance().goodsDetailUrl());
        EditText minimum = (EditText) edit.findViewById(R.id.productEditCountET);
        TestHost.tap(minimum);
        // "-" is replaced by "20" before the tap, so the publish must go out with moq "20".
        minimum.setText("-");
        minimum.setText("20");

        Thread.sleep(900);
        TestHost.tap(edit.findViewById(R.id.productTV));
        assertNotNull(host.await(ApiManager.getInstance().publishProductUrl()));
        // The minimum order is sent as the string "20" inside the spec list.
        assertTrue(host.form(ApiManager.getInstance().publishProductUrl()).get(ParamKeys.STD_LIST).contains("\"moq\":\"20\""));
    }

    /**
     * The content view of the newest popup window; it fails if no popup has been shown.
     */
    public static View latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row (or chip) showing the text, once the pages have slid to it. */
    public static void tap(View root, String text) {
        // Runs 600 ms of frames first so that views still sliding in are shown before the search.
        MainActivityTest.showFrames(root, 600);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches views whose text only contains the string, so the loop
        // below keeps only an exact, shown match.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            // The cast takes each match to be a TextView.
            if (text.equals(((TextView) view).getText().toString()) && view.isShown()) {
                View row = view;
                // Climbs from the text to the first view that has a click listener or whose parent
                // is an AdapterView, so a label inside a row taps the row.
                while (!(row.getParent() instanceof AdapterView) && !row.hasOnClickListeners()) {
                    row = (View) row.getParent();
                }
                TestHost.tap(row);
                return;
            }
        }
        // No shown view has exactly this text.
        throw new AssertionError("no " + text + " shown");
    }
}
