package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C1: view my company, opened from the personal info screen with the seller id. */
@RunWith(RobolectricTestRunner.class)
public class CompanyBelongActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void showsTheCompanyTheServerDescribes() throws Exception {
        host.answer(ApiManager.getInstance().getSellerDetailUrl(), "[{\"seller_id\":\"9\",\"seller_type\":\"2\","
                        + "\"address_part1\":\"浙江杭州\",\"address_part2\":\"西湖路1号\",\"tel_no\":\"0571-1234\","
                        + "\"cate_sys_info\":[{\"cate_name\":\"家纺\"}],\"auth_type_info\":[{\"status\":\"1\",\"name\":\"企业认证\"},{\"status\":\"0\",\"name\":\"店铺认证\"}],"
                        + "\"seller_auth_info\":[{\"auth_type\":\"8\",\"auth_item_info\":[]}]}]")
                .answer(ApiManager.getInstance().getSellerTypeUrl(), "{\"seller_type_info\":[{\"value\":\"2\",\"name\":\"工厂\"}]}");
        CompanyBelongActivity activity = TestHost.open(CompanyBelongActivity.class, new Intent()
                .putExtra(ParamKeys.TITLE, "杭州织造").putExtra("mSellerId", "9").putExtra(ParamKeys.IS_INDIVIDUAL, false));
        String detail = host.await(ApiManager.getInstance().getSellerDetailUrl());
        assertNotNull(detail);
        assertTrue(detail, detail.contains("seller_id=9"));
        assertNotNull(host.await(ApiManager.getInstance().getSellerTypeUrl()));
        assertEquals("杭州织造", ((TextView) activity.findViewById(R.id.tvCompanyName)).getText().toString());
        assertEquals("工厂", ((TextView) activity.findViewById(R.id.tvCompanyType)).getText().toString());
        assertEquals("地址：浙江杭州西湖路1号", ((TextView) activity.findViewById(R.id.tvCompanyAddress)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivAuthQiYe).getVisibility());
        // the unfinished shop certification and the ones not listed stay hidden
        for (int badge : new int[]{R.id.ivAuthDianpu, R.id.ivAuthShenfen, R.id.ivAuthWeixin, R.id.ivAuthNo}) {
            assertEquals(View.GONE, activity.findViewById(badge).getVisibility());
        }
    }

    @Test
    public void anIndividualAccountIsOfferedToJoinOrCreateACompany() throws Exception {
        CompanyBelongActivity activity = TestHost.open(CompanyBelongActivity.class, new Intent()
                .putExtra(ParamKeys.TITLE, "所属公司").putExtra(ParamKeys.IS_INDIVIDUAL, true));
        Thread.sleep(900);
        TestHost.tap(activity.findViewById(R.id.llApplyJoinCompany));

        Intent next = TestHost.waitForStartedActivity(activity);
        assertNotNull(next);
        assertEquals(CompanyApplyJoinActivity.class.getName(), next.getComponent().getClassName());
    }
}
