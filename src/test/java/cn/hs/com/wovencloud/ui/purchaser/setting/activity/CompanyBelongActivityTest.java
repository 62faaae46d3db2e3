/*
 * Drives the screen that shows the user's company through three paths: the company details built
 * from the server's seller reply, the company QR code reached from the home screen's mine tab, and
 * the join offer shown to an individual account. Each test registers canned server replies on the
 * TestHost rule first, then opens the activity, then waits for the requests that the screen sends
 * before reading its views. The rule is built for user 7 and seller 9, and those ids recur in the
 * replies and checks.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.MainActivity;
import cn.hs.com.wovencloud.ui.MainActivityTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C1: view my company, opened from the personal info screen with the seller id, and its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBelongActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void showsTheCompanyTheServerDescribes() throws Exception {
        // The seller list reply carries one enterprise certification with status 1, one shop
        // certification with status 0 and one auth item of type 8. The company type comes as the
        // code 2, which the second reply maps to its name.
        host.answer(ApiManager.getInstance().getSellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_type\":\"2\","
                        + "\"address_part1\":\"浙江杭州\",\"address_part2\":\"西湖路1号\",\"tel_no\":\"0571-1234\","
                        + "\"cate_sys_info\":[{\"cate_name\":\"家纺\"}],\"auth_type_info\":[{\"status\":\"1\",\"name\":\"企业认证\"},{\"status\":\"0\",\"name\":\"店铺认证\"}],"
                        + "\"seller_auth_info\":[{\"auth_type\":\"8\",\"auth_item_info\":[]}]}]")
                .answer(ApiManager.getInstance().getSellerTypeUrl(), "{\"seller_type_info\":[{\"value\":\"2\",\"name\":\"工厂\"}]}");
        // The company name is passed in the title extra and not read from the seller reply, so the
        // name check below tests the extra.
        CompanyBelongActivity activity = TestHost.open(CompanyBelongActivity.class, new Intent()
                .putExtra(ParamKeys.TITLE, "杭州织造").putExtra("mSellerId", "9").putExtra(ParamKeys.IS_INDIVIDUAL, false));
        String detail = host.await(ApiManager.getInstance().getSellerDetailUrl());
        assertNotNull(detail);
        // The request text the host recorded must carry the seller id taken from the mSellerId
        // extra.
        assertTrue(detail, detail.contains("seller_id=9"));
        assertNotNull(host.await(ApiManager.getInstance().getSellerTypeUrl()));
        assertEquals("杭州织造", ((TextView) activity.findViewById(R.id.tvCompanyName)).getText().toString());
        // The type view shows the name that the seller type reply pairs with value 2, not the raw
        // code.
        assertEquals("工厂", ((TextView) activity.findViewById(R.id.tvCompanyType)).getText().toString());
        // The address is the fixed label followed by address_part1 and address_part2 joined with
        // no separator.
        assertEquals("地址：浙江杭州西湖路1号", ((TextView) activity.findViewById(R.id.tvCompanyAddress)).getText().toString());
        // Only the certification with status 1 gets its badge shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAuthQiYe).getVisibility());
        // the unfinished shop certification and the ones not listed stay hidden
        for (int badge : new int[]{R.id.ivAuthDianpu, R.id.ivAuthShenfen, R.id.ivAuthWeixin, R.id.ivAuthNo}) {
            assertEquals(View.GONE, activity.findViewById(badge).getVisibility());
        }
    }

    @Test
    public void theCompanysQrCodeShowsAtASizeACameraReads() throws Exception {
        // The QR URL points at the test's own server, so the image fetch can be awaited below by
        // its file name.
        host.answer(ApiManager.getInstance().getUserInfoUrl(), "{\"user_alias_name\":\"张三\",\"sex\":\"1\",\"auth_status\":1,"
                + "\"seller_id\":\"9\",\"seller_name\":\"杭州织造\",\"qr_code_url\":\"" + host.server().url("/qr9.png") + "\"}");
        // after a typed login, from the home's mine tab: the avatar, then 公司二维码
        MainActivity home = TestHost.open(MainActivity.class, TestHost.loggedIn("7", "9"));
        TestHost.tap(home.findViewById(R.id.bbiMineClick));
        MainActivityTest.showFrames(home, 500); // the mine page slides in
        Thread.sleep(900); // clicks closer than 0.8 s are dropped
        TestHost.tap(home.findViewById(R.id.accountPersonalInfo));
        PersonalInfoActivity info = TestHost.open(PersonalInfoActivity.class, TestHost.waitForStartedActivity(home));
        host.await(ApiManager.getInstance().getUserInfoUrl());
        Thread.sleep(900);
        TestHost.tap(info.findViewById(R.id.personalCompanyCodeLL));
        CompanyQrCodeActivity qr = TestHost.open(CompanyQrCodeActivity.class, TestHost.waitForStartedActivity(info));
        // Blocks until the test server has served qr9.png once.
        host.waitFor("qr9.png", 1);
        ImageView code = (ImageView) qr.findViewById(R.id.tvCompanyQrCode);
        // Polls up to 60 times, 50 ms apart (about 3 s), running the main looper each time so the
        // loaded image can be set on the view.
        for (int i = 0; i < 60 && code.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(code.getDrawable());
        // on the screen at 150dp or more a side
        Rect seen = new Rect();
        assertTrue(code.getGlobalVisibleRect(seen));
        // 150 dp converted to pixels: at density 2.0 this is 300 px, and both the visible width
        // and height must reach it.
        float least = 150 * qr.getResources().getDisplayMetrics().density;
        assertTrue(seen.toShortString(), seen.width() >= least && seen.height() >= least);
    }

    @Test
    public void anIndividualAccountIsOfferedToJoinOrCreateACompany() throws Exception {
        // An individual account has no seller id extra and no server replies are registered, so
        // the join option is the only thing checked.
        CompanyBelongActivity activity = TestHost.open(CompanyBelongActivity.class, new Intent()
                .putExtra(ParamKeys.TITLE, "所属公司").putExtra(ParamKeys.IS_INDIVIDUAL, true));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.llApplyJoinCompany));

        Intent next = TestHost.waitForStartedActivity(activity);
        assertNotNull(next);
        // The component of the started intent shows which screen the join row opens.
        assertEquals(CompanyApplyJoinActivity.class.getName(), next.getComponent().getClassName());
    }
}
