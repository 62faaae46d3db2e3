/*
 * Lets the user choose which of their companies to publish under. It loads the companies owned by
 * the stored user id, keeps those whose check status is "0" or "1", and shows them in a list whose
 * adapter tracks the selection. The initial selection comes from the position and seller id extras
 * in the launching intent. The toolbar's "完成" action returns the adapter's selected ChannelOption
 * in the "publisher_bean" extra with RESULT_OK and finishes; before the list has loaded it does
 * nothing.
 */
package cn.hs.com.wovencloud.ui.circle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.base.me.manager.CustomLinearLayoutManager;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.ui.circle.adapter.CircleCompanyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerBrief;

import com.app.framework.utils.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Module:  选择发布主体
 */
public class CircleSelectCompActivity extends BaseSwipeBackActivity {

    @BindView(R.id.rvMyCompanyList)
    RecyclerView rvMyCompanyList;

    private CircleCompanyAdapter companyAdapter;
    /**
     * The unfiltered server response, kept as received.
     */
    private List<SellerBrief> companies;
    /**
     * The subset actually shown in the list; showCompanies clears and refills it on each call.
     */
    private List<SellerBrief> selectedCompanies = new ArrayList<>();
    /**
     * Defaults to 0 when the launching intent carries no "sel_position" extra.
     */
    private int selectedPosition = 0;
    private String sellerId;

    @Override
    protected int initContentView() {
        return R.layout.activity_circle_select_comp;
    }

    @Override
    protected void setToolBar(boolean isShowBack, String toolbarTitle, String rightString) {
        super.setToolBar(isShowBack, "选择发布主体", "完成");
    }

    @Override
    protected String isSHowRightTitle() {
        return "完成";
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        selectedPosition = getIntent().getIntExtra("sel_position", 0);
        sellerId = getIntent().getStringExtra("sel_sellerId");
        loadCompanies();

        setOnClickRightListener(new RightClickListener() {
            @Override
            public void onRightClick() {
                // The adapter exists only after a successful load, so a tap before that neither
                // returns a result nor closes the screen.
                if (companyAdapter == null) {
                    return;
                }
                ChannelOption bean = companyAdapter.getSelectedSeller();
                Intent intent = new Intent();
                intent.putExtra("publisher_bean", bean);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onRightForbiddenClick() {

            }
        });
    }

    /**
     * 加载我的可发布资质
     */
    private void loadCompanies() {
        ApiRequests.postRequest(ApiManager.getInstance().getMyCompaniesUrl())
                .params(ParamKeys.COMPANY_OWNER, PreferenceHelper.getInstance(CircleSelectCompActivity.this)
                        .getValue(ParamKeys.USER_ID))
                .execute(new JsonCallback<List<SellerBrief>>(this) {
                    // Failure and error are ignored, so the list stays empty and the done action
                    // remains inert.
                    @Override
                    protected void onFailure(int errCode, String errMsg, Call call) {
                    }

                    @Override
                    protected void onSuccess(List<SellerBrief> bean, Call call) {
                        companies = bean;
                        showCompanies(companies);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    /**
     * @param brief 资质列表
     *              显示我的可发布资质
     */
    private void showCompanies(List<SellerBrief> brief) {

        // Keeps only companies with check status "0" or "1"; for example, statuses "0", "2", "1"
        // leave two entries.
        selectedCompanies.clear();
        for (int i = 0; i < brief.size(); i++) {
            if (brief.get(i).getCheck_status().equals("0") ||
                    brief.get(i).getCheck_status().equals("1")) {
                selectedCompanies.add(brief.get(i));
            }
        }
        // The list view is hidden when no company passes the filter, but the adapter is still
        // created below.
        if (selectedCompanies == null || selectedCompanies != null && selectedCompanies.size() == 0) {
            rvMyCompanyList.setVisibility(View.GONE);
        }
        companyAdapter = new CircleCompanyAdapter(new WeakReference<>(this),
                selectedCompanies, selectedPosition, sellerId);
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(CircleSelectCompActivity.this);
        rvMyCompanyList.setLayoutManager(manager);
        rvMyCompanyList.setAdapter(companyAdapter);

    }
}
