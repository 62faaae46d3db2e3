/*
 * Shows a paged list of recommended sellers. Each time the screen resumes it calls refresh on the
 * list. The loading listener set in initData resets pageIndex to 1 on refresh or increments it on
 * load-more, then posts a request for six sellers of that page. Results on page 1 replace
 * factoryList and later pages append to it, after which a new adapter is set over the whole list.
 * An empty first page or any failed request hides the list and shows the no-data layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SellerPage;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.QualityFactoryAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.AddAddressActivity;

import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QualityFactoryActivity extends BaseActivity {
    @BindView(R.id.rvQuality)
    XRecyclerView rvQuality;
    @BindView(R.id.layout_no_data)
    RelativeLayout layoutNoData;
    /**
     * Sellers accumulated across loaded pages; cleared only when a non-empty page 1 arrives.
     */
    private List<SellerPage.SellerInfo> factoryList = new ArrayList<>();
    private QualityFactoryAdapter factoryAdapter = null;
    /**
     * 1-based page number shared by the loading listener and the response callback.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_enterprise;
    }

    @Override
    public void initListener() {
        setTitle("优质工厂");
        rvQuality.setLayoutManager(new LinearLayoutManager(getContext2()));

    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition dragEdge) {
        // Only a tap at the right edge of the title bar reacts, opening the address form.
        if (TitleBarPosition.right == dragEdge) {
            startActivity(new Intent(this, AddAddressActivity.class));
        }
    }

    @Override
    public void initData() {
        super.initData();
        rvQuality.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                registerHomeWatcher();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                registerHomeWatcher();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        rvQuality.refresh();
    }

    // 网络请求
    private void registerHomeWatcher() {
        // The callback reads pageIndex when the response arrives, not the value sent with the
        // request, so the page-1 checks below depend on the field's current value.
        ApiRequests.postRequest(ApiManager.getInstance().getSellerListUrl())
                .params("is_recommend", "1")
                .params(ParamKeys.PAGE_INDEX, pageIndex)
                .params(ParamKeys.PAGE_SIZE, 6)
                .execute(new JsonCallback<SellerPage>(this.getActivity(), "1") {
                    @Override
                    protected void onSuccess(SellerPage o, Call call) {
                        // A null or empty first page hides the list and shows the no-data layout.
                        if (o != null && o.getData() != null && o.getData().size() > 0) {
                            // Example: with 6 sellers loaded, a load-more response of 6 on page 2
                            // skips the clear and leaves 12 items, all shown by the new adapter.
                            if (1 == pageIndex) {
                                factoryList.clear();
                            }
                            factoryList.addAll(o.getData());
                            factoryAdapter = new QualityFactoryAdapter(QualityFactoryActivity.this, factoryList);
                            rvQuality.setAdapter(factoryAdapter);
                            rvQuality.refreshComplete();
                            rvQuality.setVisibility(View.VISIBLE);
                            layoutNoData.setVisibility(View.GONE);
                        } else if (1 == pageIndex) {
                            rvQuality.setVisibility(View.GONE);
                            layoutNoData.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    protected void onFailure(int requestCode, String exception, Call call) {
                        // Failure hides the list even when earlier pages were shown, since
                        // pageIndex is not checked here.
                        rvQuality.setVisibility(View.GONE);
                        layoutNoData.setVisibility(View.VISIBLE);
                        Log.d("bao", "异常" + exception);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception exception) {
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }



}
