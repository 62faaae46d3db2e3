/*
 * Shows the user's list of shipping departments and lets them add one, mark one as default, or
 * delete one. Each resume asks the list to refresh, and refresh or load-more calls loadDeparts,
 * which posts the saved user id and token and hands the returned list to the adapter. The adapter
 * reports taps back through onDefaultChecked and onDelete. Both of these index into freightDeparts
 * by position, so they depend on a load having succeeded and on the adapter showing that same
 * list. Leaving through the toolbar's back button returns RESULT_OK to the caller.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse2;
import cn.hs.com.wovencloud.ui.circle.model2.ShippingInfoBean;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.ShippingDepartAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.http.callback.HttpCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 托运处列表页面
 */
public class ShippingDepartListActivity extends BaseSwipeBackActivity implements ShippingDepartAdapter.OnDeleteListener, ShippingDepartAdapter.OnDefaultCheckListener {

    @BindView(R.id.llAddShipping)
    LinearLayout llAddShipping;
    @BindView(R.id.xrvShippingListView)
    XRecyclerView xrvShippingListView;

    /**
     * Created once in initUiAndListener; it reports default-check and delete taps back to this
     * activity.
     */
    private ShippingDepartAdapter adapter;
    /**
     * Holds the list from the latest successful load and is null until then; the adapter is given
     * this same list, so its positions match this list's indices.
     */
    private List<ShippingInfoBean> freightDeparts = null;

    @Override
    protected void setToolBar(boolean isShow, String title) {
        // Ignores the passed title and always shows this fixed one.
        super.setToolBar(isShow, "托运处信息");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shipping_depart_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the return from the add screen opened below, so the
        // list is re-requested each time the page comes back into view.
        xrvShippingListView.refresh();
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        llAddShipping.setVisibility(View.VISIBLE);
        llAddShipping.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // Only starts the add screen; the new entry reaches this list through the refresh
                // in onResume.
                startActivity(new Intent(ShippingDepartListActivity.this, ShippingDepartAddActivity.class));
            }
        });
        //直接引用这个LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvShippingListView.setLayoutManager(layoutManager);
        xrvShippingListView.setLayoutManager(layoutManager);
        xrvShippingListView.setRefreshProgressStyle(22);
        xrvShippingListView.setLoadingMoreProgressStyle(7);
        xrvShippingListView.setArrowImageView(R.drawable.iconfont_downgrey);
        xrvShippingListView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        xrvShippingListView.getDefaultFootView().setLoadingDoneHint("我是有底线的");
        xrvShippingListView.setLimitNumberToCallLoadMore(2);

        adapter = new ShippingDepartAdapter(this);
        adapter.setOnDefaultCheckListener(this);
        adapter.setOnDeleteListener(this);
        xrvShippingListView.setAdapter(adapter);

        // Refresh and load-more both call the same request; requestCode is not sent in it, so
        // either one replaces the whole list.
        xrvShippingListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadDeparts(REQUEST_CODE_REFRESH_DATA);
            }

            @Override
            public void onLoadMore() {
                loadDeparts(REQUEST_CODE_LOADMORE_DATA);
                mPageIndex++;
            }
        });

        // The caller receives RESULT_OK whenever the user leaves through the toolbar back button.
        setNavBackListener(new NavBackListener() {
            @Override
            public void onNavBack() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected boolean isNeedForbidClick() {
        return true;
    }

    /**
     * 加载最新数据
     */
    private void loadDeparts(final int requestCode) {
        // Sends only the stored user id and token, so each response is the user's full department
        // list.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getFreightDepartmentListUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_TOKEN));
        postRequest.execute(new JsonCallback<List<ShippingInfoBean>>(this) {
            @Override
            protected void onSuccess(List<ShippingInfoBean> bean, Call call) {
                // Any non-null result replaces the list wholesale, and both indicators are stopped
                // because either a refresh or a load-more may have started this call.
                if (bean != null && bean.size() >= 0) {
                    freightDeparts = bean;
                    adapter.setShippingList(freightDeparts);

                    xrvShippingListView.refreshComplete();
                    xrvShippingListView.loadMoreComplete();
                } else {
                    // A null body stops only the load-more indicator and shows a completion toast.
                    xrvShippingListView.loadMoreComplete();
                    ToastUtils2.showToast("加载完成");
                }
            }

            @Override
            protected void onFailed(int code, String errMsg, Call call) {
                // Both indicators are stopped before the default failure handling, so the list
                // does not stay stuck in a loading state.
                xrvShippingListView.refreshComplete();
                xrvShippingListView.loadMoreComplete();
                super.onFailed(code, errMsg, call);
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                xrvShippingListView.refreshComplete();
                xrvShippingListView.loadMoreComplete();
                super.onError(call, response, e);
            }

            @Override
            protected boolean isShowLoading() {
                // Returns false, so the callback shows no loading display of its own.
                return false;
            }
        });
    }

    @Override
    public void onDefaultChecked(final int position, final boolean checked) {
        // Sends the department id at the tapped position along with is_default, which is 1 when
        // checked and 0 when not.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getSetDefaultFreightDepartmentUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_TOKEN))
                .params("freight_department_id", freightDeparts.get(position).getFreight_department_id())
                .params("is_default", checked ? 1 : 0);
        postRequest.execute(new HttpCallback<BaseResponse2>(this) {
            @Override
            public void onSuccess(BaseResponse2 baseResponse, Call call, Response response) {

                // Every row is reset to "0" before the chosen row takes the checked state, so the
                // local list never shows more than one default.
                for (int i = 0; i < freightDeparts.size(); i++) {
                    freightDeparts.get(i).setIs_default("0");
                }
                // Worked example: rows ["1","0","0"] with row 2 checked become ["0","0","1"];
                // unchecking row 0 instead leaves every row at "0".
                freightDeparts.get(position).setIs_default(checked ? "1" : "0");
                adapter.notifyDataSetChanged();
                ToastUtils2.showToast("设置默认地址成功");
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        // The position is captured when the delete is tapped and used again when the response
        // arrives, so the list must not be reordered in between.
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getDeleteFreightDepartmentUrl())
                .params(ParamKeys.KEY_USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_USER_ID))
                .params(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.KEY_TOKEN))
                .params("freight_department_id", freightDeparts.get(position).getFreight_department_id());
        postRequest.execute(new HttpCallback<BaseResponse2>(this) {
            @Override
            public void onSuccess(BaseResponse2 baseResponse, Call call, Response response) {
                // The row is removed locally only after the server reports success, and then the
                // whole list is redrawn.
                freightDeparts.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }
}
