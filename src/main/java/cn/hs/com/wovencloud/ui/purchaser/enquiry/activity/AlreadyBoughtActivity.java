/*
 * Shows the signed-in user's purchase records as a paged list, plus a cart-count badge in the
 * toolbar. initListener wires the back button and attaches one DelegateAdapter through a
 * VirtualLayoutManager. It then starts the first page load and the cart-count request. initData
 * hooks pull-to-refresh and load-more to loadEnquiryList. Paging state lives in the inherited
 * fields defaultPage, pageState, titleTextColor and retryCount: loadEnquiryList reads them and its
 * success callback advances them.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AlreadyBoughtBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.AlreadyBoughtHeadAdapter;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AlreadyBoughtResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CheckStockOrderActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import okhttp3.Call;
import okhttp3.Response;

public class AlreadyBoughtActivity extends BaseActivity {
    @BindView(R.id.alreadyBoughtRV)
    XRecyclerView alreadyBoughtRV;

    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    /**
     * Holds the sub-adapters for all shown records. loadEnquiryList appends to it and clears it on
     * refresh, so it must exist before the first response arrives.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_already_bought;
    }

    @Override
    public void initListener() {
        atvToolBarMainTitle.setText("采购记录");
        ivLeftHorizonalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        // The adapter is set before loadEnquiryList is called, so the asynchronous success
        // callback always finds delegateAdapter assigned.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        alreadyBoughtRV.setLayoutManager(layoutManager);
        alreadyBoughtRV.setAdapter(delegateAdapter);
        loadEnquiryList(LoadType.REFRESH);
        registerHomeWatcher();
    }

    @Override
    public void initData() {
        alreadyBoughtRV.setLoadingMoreProgressStyle(22);
        alreadyBoughtRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the counter and page first makes the request ask for page 1. The
                // REFRESH type then makes onSuccess clear the old rows before adding new ones.
                pageState = 0;
                defaultPage = 1;
                loadEnquiryList(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // all records loaded
                if (pageState >= titleTextColor) {
                    // loadMoreComplete is still needed here so the footer stops loading even
                    // though no request is sent.
                    alreadyBoughtRV.loadMoreComplete();
                } else {
                    loadEnquiryList(LoadType.LOAD_MORE);
                }
            }
        });
        ivHomeRightIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The account check runs before the auth check. A user id equal to this fixed
                // value gets the account-type tip and never reaches the auth test or the new
                // screen.
                if (PreferenceHelper.getInstance(AlreadyBoughtActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showAccountTypeTip(AlreadyBoughtActivity.this);
                    return;
                }
                // Any auth status other than 1 shows the auth tip and stops. Only when both checks
                // pass does CheckStockOrderActivity open.
                if (!PreferenceHelper.getInstance(AlreadyBoughtActivity.this).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                    ToastUtils2.showAuthTip(AlreadyBoughtActivity.this);
                    return;
                }
                startActivity(new Intent(getContext2(), CheckStockOrderActivity.class));
            }
        });

    }

    /**
     * Posts one page request with the stored user id, retryCount as page size and defaultPage as
     * page number. type only decides whether old rows are cleared on success.
     */
    private void loadEnquiryList(final int type) {
        ApiRequests.postRequest(ApiManager.getInstance().getEnquiryListUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.USER_ID))
                .params(ParamKeys.PAGE_SIZE, retryCount)
                .params(ParamKeys.PAGE_NUMBER, defaultPage)
                .execute(new JsonCallback<AlreadyBoughtResponse>(getActivity()) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        // Both indicators are stopped because the callback does not know whether a
                        // refresh or a load-more started it. defaultPage is not advanced, so the
                        // next attempt asks for the same page.
                        alreadyBoughtRV.loadMoreComplete();
                        alreadyBoughtRV.refreshComplete();
                        Toast.makeText(getContext2(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onSuccess(AlreadyBoughtResponse response, Call call) {
                        // Advanced before rows are added, so the next load-more requests the
                        // following page.
                        defaultPage++;
                        if (type == LoadType.REFRESH) {
                            delegateAdapter.clear();
                        }
                        // titleTextColor takes the server's total record count and pageState the
                        // running count of rows shown; onLoadMore compares the two. Example: a
                        // total of 25, with 20 rows so far and a 5-item page, gives pageState 25,
                        // so the next pull loads nothing.
                        titleTextColor = response.getRecordcount();
                        pageState = pageState + response.getData().size();
                        for (int i = 0; i < response.getData().size(); i++) {
                            // Each record becomes two consecutive sub-adapters, a head from the
                            // record and a body from its goods_info list, each with its own
                            // LinearLayoutHelper. So n records add 2n adapters.
                            delegateAdapter.addAdapter(new AlreadyBoughtHeadAdapter(AlreadyBoughtActivity.this, new LinearLayoutHelper(), response.getData().get(i)));
                            delegateAdapter.addAdapter(new AlreadyBoughtBodyAdapter(new LinearLayoutHelper(), response.getData().get(i).getGoods_info(), response.getData().get(i)));
                        }
                        alreadyBoughtRV.loadMoreComplete();
                        alreadyBoughtRV.refreshComplete();
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        alreadyBoughtRV.loadMoreComplete();
                        alreadyBoughtRV.refreshComplete();
                        // Transport errors show a fixed message instead of the server's msg.
                        Toast.makeText(getContext2(), "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the cart goods count, sending the stored SELLER_ID value as customer id along with
     * the user token. Failures and errors are ignored, so the badge keeps its previous state.
     */
    public void registerHomeWatcher() {
        ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.CUSTOMER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TOKEN))
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onSuccess(CartResponse cartResponse, Call call) {
                        // An empty or 0 count hides the badge. Any other string is shown as is,
                        // without parsing.
                        if (TextUtils.isEmpty(cartResponse.getCart_goods_count()) || "0".equals(cartResponse.getCart_goods_count())) {
                            tvHomeRightTitle.setVisibility(View.GONE);
                        } else {
                            tvHomeRightTitle.setText(cartResponse.getCart_goods_count());
                        }
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                    }

                });
    }
}
