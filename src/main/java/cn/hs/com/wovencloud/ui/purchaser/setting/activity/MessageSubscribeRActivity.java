/*
 * Second step of a two-screen subscription flow. It receives the supply choices built by
 * MessageSubscribeSActivity in a SupplyDemandBean, lets the user pick demand-side category tags,
 * and submits both sides in one request. initUiAndListener reads the intent extras and collects
 * the previously subscribed category ids. loadCategories then fills the expandable list and
 * installs a listener that rebuilds selectedLabelIds on every tag change. The Next click turns
 * either those label ids or the earlier category ids into request categories, enforces a combined
 * limit of 30, posts the bean, and then replaces the subscription screens with
 * MessageSubscribeMineActivity.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import cn.hs.com.wovencloud.data.local.category.CategoryNameBean;
import cn.hs.com.wovencloud.data.local.category.SupplyDemandBean;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.LabelTagExpandableAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CustomExpandableListView;
import cn.jpush.android.api.JPushInterface;

import com.app.framework.common.AppContextHolder;
import com.app.framework.http.callback.DialogCallback;
import com.app.framework.base.ActivityStack;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class MessageSubscribeRActivity extends BaseSwipeBackActivity {

    @BindView(R.id.elvSubscribeList)
    CustomExpandableListView elvSubscribeList;

    private LabelTagExpandableAdapter adapter;

    @BindView(R.id.tvSubscribeTitle)
    TextView tvSubscribeTitle;
    @BindView(R.id.tvNextSubscribe)
    TextView tvNextSubscribe;
    @BindView(R.id.tvSkipToNext)
    TextView tvSkipToNext;


    private SellerTypeResponse categoryInfo;

    private boolean fromIdentify;

    private int subscriptionSize;

    private SupplyDemandBean subscriptionBean;//包含SubscripeSActivty中的数据

    private List<CategoryBean.ParentCategory> requestSubscriptions;//SubscripeRActivty中收到的SubscribeSActivty传过来的数据

    /**
     * Rebuilt from scratch on each Next click and then stored into subscriptionBean as its request
     * side.
     */
    private List<SupplyDemandBean.RequestCategory> requestCates = new ArrayList<>();

    private int selectedSize;
    /**
     * Turns true on the first tag selection change and is never set back to false, so after that
     * the ids from the intent are no longer used as a fallback.
     */
    private boolean selectAll = false;
    private List<String> selectedLabelNames = new ArrayList<>();
    /**
     * Label ids gathered from the current tag selection; may hold duplicates until distinctStrings
     * dedups the list in place.
     */
    private List<String> selectedLabelIds = new ArrayList<>();

    /**
     * Category ids of the demand subscriptions passed in through subscription_r; submitted as-is
     * when the user has not changed any tags.
     */
    private List<String> categoryIds = new ArrayList<>();


    @Override
    protected int initContentView() {
        return R.layout.activity_message_subscribe_r;
    }

    @Override
    protected void setToolBar(boolean isShowLeftRes, String title) {
        // The title argument is ignored, so the toolbar always shows the fixed subscription title.
        fromIdentify = getIntent().getBooleanExtra("is_from_identify", false);
        subscriptionSize = getIntent().getIntExtra("subscription_size_s", 0);
        super.setToolBar(isShowLeftRes, "消息订阅");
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

        fromIdentify = getIntent().getBooleanExtra("is_from_identify", false);

        // The title format string is filled with the demand label, where the supply screen fills
        // it with the supply label.
        String ss = getString(R.string.string_my_subscribe_title, "求购");
        tvSubscribeTitle.setText(ss);

        // The skip button is offered only when the screen was opened with is_from_identify.
        if (fromIdentify) {
            tvSkipToNext.setVisibility(View.VISIBLE);
        } else {
            tvSkipToNext.setVisibility(View.GONE);
        }

        // The supply side chosen on the previous screen; Next writes the request side into this
        // same object and submits it.
        subscriptionBean = (SupplyDemandBean) getIntent().getSerializableExtra("subscription_info_s");

        requestSubscriptions = (List<CategoryBean.ParentCategory>) getIntent().getSerializableExtra("subscription_r");

        // Flattens every parent's sub-categories into categoryIds; a null or empty extra leaves
        // the list empty.
        if (requestSubscriptions != null && requestSubscriptions.size() != 0) {
            for (CategoryBean.ParentCategory parentCategory : requestSubscriptions) {
                for (CategoryBean.CategoryItem subCategory : parentCategory.getSub_cate_info()) {
                    categoryIds.add(subCategory.getCate_id());
                }
            }
        }


        // Runs after requestSubscriptions is set, because the adapter receives it when the
        // response arrives.
        loadCategories();

    }

    @SuppressLint("LongLogTag")
    @OnClick({R.id.tvNextSubscribe, R.id.tvSkipToNext})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tvNextSubscribe:


                // Cleared first so repeated Next clicks do not accumulate categories.
                requestCates.clear();

                // The ids from the intent are used only while no tag id is selected;
                // getDefaultIconId also dedups selectedLabelIds in place.
                if (categoryIds != null && categoryIds.size() > 0
                        && (getDefaultIconId() == null || getDefaultIconId().size() == 0)) {
                    // Before any tag change, the previous subscriptions are resubmitted unchanged.
                    if (!selectAll) {
                        for (int i = 0; i < categoryIds.size(); i++) {
                            SupplyDemandBean.RequestCategory categories = new SupplyDemandBean.RequestCategory();
                            categories.setCate_id(categoryIds.get(i));
                            requestCates.add(categories);
                        }
                    } else {
                        //如果有标签id但用户有标签点击操作
                        for (int i = 0; i < categoryIds.size(); i++) {
                            // requestCates was just cleared, so once the user has changed tags and
                            // left none selected, the request side goes out empty.
                            SupplyDemandBean.RequestCategory categories = new SupplyDemandBean.RequestCategory();
                            categories.setCate_id(categoryIds.get(i));
                            requestCates.remove(categories);
                        }
                    }

                } else {
                    // Tag selection wins here: each distinct selected label id becomes one request
                    // category, e.g. labels a, b, a yield two entries.
                    for (int i = 0; i < getDefaultIconId().size(); i++) {
                        SupplyDemandBean.RequestCategory categories = new SupplyDemandBean.RequestCategory();
                        categories.setCate_id(getDefaultIconId().get(i));
                        requestCates.add(categories);
                    }
                }
                subscriptionBean.setRequest(requestCates);

                Log.e("mSubscriptionBean==>S_SIZE", AppContextHolder.toJson(subscriptionBean.getSupply()) + "  R_SIZE:  " + AppContextHolder.toJson(subscriptionBean.getRequest()));


                selectedSize = selectedLabelIds != null && selectedLabelIds.size() > 0 ?
                        distinctStrings(selectedLabelIds).size() : 0;

                // The limit counts both sides: 20 supply plus 12 request categories is 32, so the
                // toast shows and nothing is sent.
                if (subscriptionBean.getSupply().size() + subscriptionBean.getRequest().size() > 30) {
                    ToastUtils2.showToast("最多不能超过30个类目订阅");
                    return;
                }
                // At least one side must be non-empty to submit; otherwise a toast asks the user
                // to choose categories.
                if (subscriptionBean.getSupply().size() != 0 || subscriptionBean.getRequest().size() != 0) {
                    String url = null;
                    // Identity-flow submissions and later edits post to different endpoints with
                    // the same parameters.
                    if (fromIdentify) {
                        //身份验证
                        url = ApiManager.getInstance().getIdentifySubscriptionUrl();
                    } else {
                        url = ApiManager.getInstance().getEditSubscriptionUrl();
                    }


                    Log.e("mSubscriptionBean:REQUEST ", AppContextHolder.toJson(subscriptionBean));
                    // User id and token come from preferences, and the whole bean is sent as JSON
                    // under the subscription-info key.
                    PostRequest request = ApiRequests.postRequest(url)
                            .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                            .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TOKEN))
                            .params(ParamKeys.SUBSCRIPTION_INFO, subscriptionBean != null ? AppContextHolder.toJson(subscriptionBean) : null);

                    request.execute(new DialogCallback<BaseResponse>(this.getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse data, Call call, Response response) {
                            // Either return state closes the subscription screens and opens the
                            // summary screen, but only state 1 also refreshes the push tags.
                            // MessageSubscribeMineActivity is finished before being started, so
                            // any existing instance is replaced by a fresh one.
                            if (data.getReturnState() == 1) {
                                uploadJPushTags();
                                ActivityStack.getInstance().finishActivity(MessageSubscribeMineActivity.class);
                                startActivity(new Intent(MessageSubscribeRActivity.this, MessageSubscribeMineActivity.class));
                                ActivityStack.getInstance().finishActivity(MessageSubscribeSActivity.class);
                                finish();
                            } else {
                                ActivityStack.getInstance().finishActivity(MessageSubscribeMineActivity.class);
                                startActivity(new Intent(MessageSubscribeRActivity.this, MessageSubscribeMineActivity.class));
                                ActivityStack.getInstance().finishActivity(MessageSubscribeSActivity.class);
                                finish();
                            }
                        }
                    });


                } else {
                    ToastUtils2.showToast("请选择需要订阅的消息类目");
                }


                break;
            case R.id.tvSkipToNext:
                // Leaves without submitting and closes the supply screen as well.
                ActivityStack.getInstance().finishActivity(MessageSubscribeSActivity.class);
                finish();
                break;
        }


    }


    /**
     * Asks the server for the user's subscribed categories and replaces the device's push tags
     * with their names. A null or empty list sets the single tag "all". Failures and errors are
     * ignored, and no loading indicator is shown.
     */
    private void uploadJPushTags() {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getSubscribedCategoriesUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.USER_TOKEN, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_TOKEN));
        request.execute(new JsonCallback<List<CategoryNameBean>>(this) {
            @Override
            protected void onExecuteSuccess(List<CategoryNameBean> data, Call call) {
                Set<String> set = new HashSet<>();
                if (data != null && data.size() > 0) {
                    for (CategoryNameBean bean : data) {
                        set.add(bean.getCate_name());
                    }
                } else if (data != null && data.size() == 0) {
                    set.add("all");
                } else {
                    set.add("all");
                }
                Log.e("onExecuteSuccess-->: ", AppContextHolder.toJson(set));
                // setTags replaces the whole tag set rather than adding to it.
                JPushInterface.setTags(MessageSubscribeRActivity.this, set, null);
            }

            @Override
            protected void onRequestFailure(Call call, Response response, Exception e) {

            }

            @Override
            protected void onExecuteError(int errorCode, String message, Call call) {

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * Fetches the category tree with fixed level and type parameters and builds the tag list from
     * it. The failure callbacks are empty, so on error the list stays without an adapter.
     */
    private void loadCategories() {
        final int level = 0x01000000;
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getCategoryListUrl())
                .params(ParamKeys.CATE_LEVEL, String.valueOf(level))
                .params(ParamKeys.CATE_TYPE, "1");
        request.execute(new JsonCallback<SellerTypeResponse>(this) {
            @Override
            protected void onExecuteSuccess(SellerTypeResponse data, Call call) {
                categoryInfo = data;
                adapter = new LabelTagExpandableAdapter();
                // The existing demand subscriptions are passed along with the categories so the
                // adapter can reflect them.
                adapter.setData(data.getCate_info(), requestSubscriptions);
                elvSubscribeList.setAdapter(adapter);
                elvSubscribeList.setGroupIndicator(null);

                // Read right after setAdapter, while every group is still collapsed, so the count
                // equals the number of groups and each one gets expanded.
                int groupCount = elvSubscribeList.getCount();
                for (int x = 0; x < groupCount; x++) {
                    elvSubscribeList.expandGroup(x);
                }
                adapter.setSelectionListener(new LabelTagExpandableAdapter.OnTagSelectionChangedListener() {
                    @Override
                    public void onSelectionChanged(Map<Integer, Set<Integer>> selectedMap, List<SellerTypeResponse.LabelGroup> labels) {
                        // Any change, even one that empties the selection, marks the user as
                        // having chosen tags.
                        selectAll = true;
                        selectedLabelNames.clear();
                        selectedLabelIds.clear();
                        // Rebuilds both lists from the full selection map each time. A tag index
                        // above zero means one child at tagIndex - 1, and index zero means the
                        // whole group. Example: {2:{0}, 1:{3}} adds every child of group 2 plus
                        // child 2 of group 1.
                        for (Map.Entry<Integer, Set<Integer>> entry : selectedMap.entrySet()) {
                            int groupIndex = entry.getKey();
                            Set<Integer> tags = entry.getValue();
                            if (tags != null && tags.size() > 0) {
                                for (int tagIndex : tags) {
                                    if (tagIndex > 0) {
                                        selectedLabelNames.add(labels.get(groupIndex).getChild_label_info().get(tagIndex - 1).getLabel_name());
                                        selectedLabelIds.add(labels.get(groupIndex).getChild_label_info().get(tagIndex - 1).getLabel_sys_id());
                                    } else {
                                        for (SellerTypeResponse.LabelGroup.LabelItem item : labels.get(groupIndex).getChild_label_info()) {
                                            selectedLabelNames.add(item.getLabel_name());
                                            selectedLabelIds.add(item.getLabel_sys_id());
                                        }
                                    }
                                }
                            }
                        }

                        // The log calls distinctStrings, which dedups selectedLabelIds and
                        // selectedLabelNames in place, so both hold unique values after each
                        // change.
                        Log.e("selectedTagList-->r ", AppContextHolder.toJson(categoryIds) + "    " + AppContextHolder.toJson(distinctStrings(selectedLabelIds)) + "    " + AppContextHolder.toJson(distinctStrings(selectedLabelNames)));

                    }
                });


            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            protected void onRequestFailure(Call call, Response response, Exception e) {

            }

            @Override
            protected void onExecuteError(int errorCode, String message, Call call) {

            }
        });
    }


    /**
     * 列表去重
     */
    public List<String> distinctStrings(List<String> list) {
        // Dedups the given list in place through a HashSet and returns that same list; the
        // caller's list is changed, and its original order is not kept.
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }

    public List<SupplyDemandBean.RequestCategory> distinctCates(List<SupplyDemandBean.RequestCategory> list) {
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }

    /**
     * Returns selectedLabelIds itself after deduping it, so each call changes that field.
     */
    public List<String> getDefaultIconId() {
        return distinctStrings(selectedLabelIds);
    }

}
