/*
 * Checks the exhibitor list and the company page it leads to, with canned replies for the list and
 * the company detail. The first test taps the only row, opens the started detail screen by hand
 * and checks the company id sent and the name and trade shown. The second checks that an exhibitor
 * without business_cate is labelled with the fallback trade.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.TestHost;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ParamKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** D11: browse the exhibitors and open one's company page. */
@RunWith(RobolectricTestRunner.class)
public class SpecialColumnsMoreActivityTest {

    @Rule
    public final TestHost host = new TestHost("7", "9");

    @Test
    public void aTappedExhibitorShowsItsCompany() throws Exception {
        // One exhibitor with id 77; the company detail reply carries the same id, name and trade,
        // so the detail screen can be checked against the list row.
        host.answer(ApiManager.getInstance().getExhibitorListUrl(), "{\"recordcount\":\"1\",\"data\":[{\"id\":\"77\","
                        + "\"seller_name\":\"绍兴纺织\",\"booth\":\"A12\",\"business_cate\":\"家纺\"}]}")
                .answer(ApiManager.getInstance().getCompanyDetailUrl(), "{\"id\":\"77\",\"seller_name\":\"绍兴纺织\","
                        + "\"business_cate\":\"家纺\",\"address\":\"绍兴柯桥\",\"introduction\":\"专业面料\"}");
        SpecialColumnsMoreActivity exhibitors = TestHost.open(SpecialColumnsMoreActivity.class, new Intent());
        assertNotNull(host.await(ApiManager.getInstance().getExhibitorListUrl()));
        RecyclerView list = (RecyclerView) exhibitors.findViewById(R.id.xrvExhibitionList);
        // Finds the tap target of the first laid-out row; there is only one row, so it is the
        // exhibitor 77.
        View row = list.findViewById(R.id.llSkip2Detail);
        assertNotNull(row);
        Thread.sleep(900);
        TestHost.tap(row);

        Intent next = Shadows.shadowOf(exhibitors).getNextStartedActivity();
        assertEquals(SpecialColumnDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only recorded, so the detail screen is opened from it by hand
        // before its request can happen.
        SpecialColumnDetailsActivity company = TestHost.open(SpecialColumnDetailsActivity.class, next);
        String body = host.await(ApiManager.getInstance().getCompanyDetailUrl());
        assertNotNull(body);
        // The row's id travels to the detail request as KEY_COMPANY_ID=77; the body is the
        // assertion message so a failure shows what was sent.
        assertTrue(body, body.contains(ParamKeys.KEY_COMPANY_ID + "=77"));
        assertEquals("绍兴纺织", ((TextView) company.findViewById(R.id.tvCompanyName)).getText().toString());
        // The trade is shown with the 所属行业： prefix in front of the business_cate value.
        assertEquals("所属行业：家纺", ((TextView) company.findViewById(R.id.tvCompanyCateName)).getText().toString());
    }

    @Test
    public void anExhibitorWithNoBusinessCategoryIsListedAsOtherTrades() throws Exception {
        host.answer(ApiManager.getInstance().getExhibitorListUrl(), "{\"recordcount\":\"1\",\"data\":[{\"id\":\"78\","
                + "\"seller_name\":\"柯桥布业\",\"booth\":\"B3\"}]}");
        SpecialColumnsMoreActivity exhibitors = TestHost.open(SpecialColumnsMoreActivity.class, new Intent());
        assertNotNull(host.await(ApiManager.getInstance().getExhibitorListUrl()));
        RecyclerView list = (RecyclerView) exhibitors.findViewById(R.id.xrvExhibitionList);
        assertEquals("柯桥布业", ((TextView) list.findViewById(R.id.tvDisplayCompanyName)).getText().toString());
        // The reply has no business_cate, so the row falls back to 其他行业 rather than an empty
        // label.
        assertEquals("其他行业", ((TextView) list.findViewById(R.id.tvDisplayCompanyCate)).getText().toString());
    }
}
