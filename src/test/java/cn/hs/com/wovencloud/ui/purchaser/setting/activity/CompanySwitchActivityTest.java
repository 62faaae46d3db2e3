/*
 * Checks switching the current company from the list of the user's companies. Before each test the
 * server is primed with three companies and an empty reply for setting the default seller. The
 * company in row 1 is certified and becomes current when tapped, which is checked in the request
 * and in the stored preferences. The company in row 2 is not certified, so tapping it sends
 * nothing and leaves seller 9 current. The helper `companyRow` waits for the list to load and
 * returns a row's clickable view.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import com.app.framework.utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** C2: switch the current company from the list of my companies. */
@RunWith(RobolectricTestRunner.class)
public class CompanySwitchActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Before
    public void startServer() throws Exception {
        // Row 0 is seller 9 (the default), row 1 is seller 12 with check_status 1, and row 2 is
        // seller 15 with check_status 0.
        host.answer(ApiManager.getInstance().getMyCompaniesUrl(), "["
                + "{\"seller_id\":\"9\",\"seller_name\":\"杭州织造\",\"check_status\":\"1\",\"is_default_option\":\"1\",\"belong_to_self\":\"1\"},"
                + "{\"seller_id\":\"12\",\"seller_name\":\"绍兴纺织\",\"check_status\":\"1\",\"is_default_option\":\"0\",\"belong_to_self\":\"0\"},"
                + "{\"seller_id\":\"15\",\"seller_name\":\"新公司\",\"check_status\":\"0\",\"is_default_option\":\"0\",\"belong_to_self\":\"1\"}]")
                .answer(ApiManager.getInstance().defaultSellerUrl(), "[]");
    }

    private View companyRow(CompanySwitchActivity activity, int position) throws InterruptedException {
        // Waits for the list request, then idles the main looper so the RecyclerView lays out its
        // rows before a child is read by position.
        assertNotNull(host.await(ApiManager.getInstance().getMyCompaniesUrl()));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvMyCompanyList);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position).findViewById(R.id.llCompanyItem);
    }

    @Test
    public void choosingAnotherCertifiedCompanyMakesItTheCurrentOne() throws Exception {
        CompanySwitchActivity activity = TestHost.open(CompanySwitchActivity.class, new Intent());
        View row = companyRow(activity, 1);
        // Waits past the window in which a second click is dropped.
        Thread.sleep(900);
        TestHost.tap(row);

        String body = host.await(ApiManager.getInstance().defaultSellerUrl());
        assertNotNull(body);
        assertTrue(body.contains("seller_id=12"));
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        // A successful switch writes the new id into both the current and the default seller keys,
        // along with the company name.
        assertEquals("12", prefs.getString(ParamKeys.SELLER_ID));
        assertEquals("12", prefs.getString(ParamKeys.DEFAULT_SELLER_ID));
        assertEquals("绍兴纺织", prefs.getString(ParamKeys.SELLER_NAME));
    }

    @Test
    public void anUncertifiedCompanyCannotBeChosen() throws Exception {
        CompanySwitchActivity activity = TestHost.open(CompanySwitchActivity.class, new Intent());
        View row = companyRow(activity, 2);
        Thread.sleep(900);
        TestHost.tap(row);

        // With a 1000 ms timeout, null means no default-seller request was sent in that time.
        assertNull(host.await(ApiManager.getInstance().defaultSellerUrl(), 1000));
        // The seller stays 9, the id the TestHost rule was built with.
        assertEquals("9", PreferenceHelper.getInstance(activity).getString(ParamKeys.SELLER_ID));
    }
}
