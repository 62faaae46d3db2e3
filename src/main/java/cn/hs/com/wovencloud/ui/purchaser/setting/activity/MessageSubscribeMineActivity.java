/*
 * Shows the user's subscriptions as two expandable lists, supply and request, each backed by its
 * own empty-state label. Every onResume posts the stored user id and token to the subscription
 * URL. The success callback saves the result in subscribeData and, for each list, shows either a
 * fully expanded adapter or the empty label. The error callback handles two result codes and
 * leaves the screen as it was for any other. The top-right option opens the subscription
 * management screen and hands it whatever lists subscribeData holds at that moment.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.category.CategoryBean;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.ReadOnlyTagAdapter;
import cn.hs.com.wovencloud.widget.CustomExpandableListView;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.utils.PreferenceHelper;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的订阅
 */
public class MessageSubscribeMineActivity extends BaseSwipeBackActivity {

    /**
     * These views are filled in by the generated view binding when the activity binds.
     */
    @BindView(R.id.elvSubscribeSupplyList)
    CustomExpandableListView elvSubscribeSupplyList;
    @BindView(R.id.elvSubscribeRequestList)
    CustomExpandableListView elvSubscribeRequestList;
    @BindView(R.id.tvCompleteOption)
    TextView tvCompleteOption;
    @BindView(R.id.tvSupplyEmptyData)
    TextView tvSupplyEmptyData;
    @BindView(R.id.tvRequestEmptyData)
    TextView tvRequestEmptyData;

    /**
     * Both adapters are created anew on each successful load that has data for that list.
     */
    private ReadOnlyTagAdapter supplyAdapter;
    private ReadOnlyTagAdapter requestAdapter;
    /**
     * Null until the first successful load, and set even when the server returns null; onError
     * leaves it untouched, so the lists from the last success are the ones passed on.
     */
    private CategoryBean subscribeData;

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_subscribe;
    }

    @Override
    protected void setToolBar(boolean isEnabled, String title) {
        super.setToolBar(isEnabled, "我的订阅");
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The option starts as "编辑" (edit); a load answered with code 1 and "[]" changes it to
        // "去订阅" (go subscribe).
        tvCompleteOption.setVisibility(View.VISIBLE);
        tvCompleteOption.setText("编辑");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means changes made on the management screen show up when the
        // user returns.
        loadSubscribeData();
    }

    /**
     * 加载用户订阅
     */
    private void loadSubscribeData() {

        ApiRequests.<CategoryBean>postRequest(ApiManager.getInstance().getMineSubscribeUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TOKEN))
                .execute(new JsonCallback<CategoryBean>(this) {
                    @Override
                    protected void onSuccess(CategoryBean categoryBean, Call call) {
                        subscribeData = categoryBean;

                        // Resets the label in case an earlier error response changed it to "去订阅".
                        tvCompleteOption.setText("编辑");
                        //供应无
                        if (categoryBean == null || categoryBean.getSupply() == null || categoryBean.getSupply().size() == 0) {
                            elvSubscribeSupplyList.setVisibility(View.GONE);
                            tvSupplyEmptyData.setVisibility(View.VISIBLE);
                        }
                        if (categoryBean == null || categoryBean.getRequest() == null || categoryBean.getRequest().size() == 0) {
                            //求购无
                            elvSubscribeRequestList.setVisibility(View.GONE);
                            tvRequestEmptyData.setVisibility(View.VISIBLE);
                        }

                        //供应有
                        if (categoryBean != null && categoryBean.getSupply() != null && categoryBean.getSupply().size() > 0) {
                            supplyAdapter = new ReadOnlyTagAdapter();
                            // Supply groups go through setCateGroups with true, while request
                            // groups below go through setSubCateGroups with false.
                            supplyAdapter.setCateGroups(categoryBean.getSupply(), true);
                            elvSubscribeSupplyList.setAdapter(supplyAdapter);
                            elvSubscribeSupplyList.setVisibility(View.VISIBLE);
                            tvSupplyEmptyData.setVisibility(View.GONE);
                            // A null indicator removes the default expand arrow from every group.
                            elvSubscribeSupplyList.setGroupIndicator(null);
                            //展开节点
                            int groupCount = elvSubscribeSupplyList.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                elvSubscribeSupplyList.expandGroup(i);
                            }
                        }
                       //求购有
                        if (categoryBean != null && categoryBean.getRequest() != null && categoryBean.getRequest().size() > 0) {
                            requestAdapter = new ReadOnlyTagAdapter();
                            requestAdapter.setSubCateGroups(categoryBean.getRequest(), false);
                            elvSubscribeRequestList.setAdapter(requestAdapter);
                            elvSubscribeRequestList.setVisibility(View.VISIBLE);
                            tvRequestEmptyData.setVisibility(View.GONE);
                            elvSubscribeRequestList.setGroupIndicator(null);
                            //展开节点
                            int groupCount = elvSubscribeRequestList.getCount();
                            for (int i = 0; i < groupCount; i++) {
                                elvSubscribeRequestList.expandGroup(i);
                            }
                        }
                    }

                    @Override
                    protected void onError(int errcode, String errmsg, Call call) {
                        // Code 1 with the message "[]" is treated as no subscriptions: both lists
                        // show empty and the option invites the user to subscribe.
                        if(errcode == 1 && errmsg.equals("[]")){
                            //供应无
                            elvSubscribeSupplyList.setVisibility(View.GONE);
                            tvSupplyEmptyData.setVisibility(View.VISIBLE);
                            //求购无
                            elvSubscribeRequestList.setVisibility(View.GONE);
                            tvRequestEmptyData.setVisibility(View.VISIBLE);
                            tvCompleteOption.setText("去订阅");
                        } else if (errcode == -8060) {
                            tvCompleteOption.setVisibility(View.GONE);
                            //供应无
                            elvSubscribeSupplyList.setVisibility(View.GONE);
                            tvSupplyEmptyData.setVisibility(View.VISIBLE);
                            //求购无
                            elvSubscribeRequestList.setVisibility(View.GONE);
                            tvRequestEmptyData.setVisibility(View.VISIBLE);

                            Toaster.showSuccess(MessageSubscribeMineActivity.this, errmsg);
                        }
                    }

                    @Override
                    protected boolean isLoadingEnabled() {
                        return false;
                    }

                    @Override
                    protected void onFinish(Call call, Response response, Exception e) {

                    }
                });
    }

    @OnClick({R.id.tvCompleteOption})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tvCompleteOption: {
                gotoMessageSSubscribeActivity();
                break;
            }
        }
    }

    /**
     * 进入订阅管理
     */
    private void gotoMessageSSubscribeActivity() {
        // The extra is_from_identify is always false here.
        Intent intent = new Intent(this, MessageSubscribeSActivity.class);
        intent.putExtra("is_from_identify", false);
        // Each list is added only when present. The Serializable cast requires the list object
        // returned by getSupply or getRequest to implement Serializable, or it throws
        // ClassCastException.
        if(subscribeData != null && subscribeData.getSupply() != null) {
            intent.putExtra("subscription_s", (Serializable) subscribeData.getSupply());
        }
        if (subscribeData != null && subscribeData.getRequest() != null) {
            intent.putExtra("subscription_r", (Serializable) subscribeData.getRequest());
        }
        startActivity(intent);
    }

}
