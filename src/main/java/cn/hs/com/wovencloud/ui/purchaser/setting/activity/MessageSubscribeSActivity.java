/*
 * First step of the subscription flow. The user picks supply-side category tags, and the result
 * goes to MessageSubscribeRActivity in a SupplyDemandBean, together with the demand subscriptions
 * received from the caller. initUiAndListener reads the existing supply subscriptions and collects
 * their category ids. loadCategories builds the tag list, and its listener keeps supplyLabelIds in
 * step with the selection. The Next click turns either those ids or the earlier category ids into
 * supply categories. Nothing is sent to the server from this screen; submission happens on the
 * next one.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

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
import cn.hs.com.wovencloud.data.local.category.SupplyDemandBean;
import cn.hs.com.wovencloud.data.model.SellerTypeResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.TagSelectAdapter;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CustomExpandableListView;

import com.app.framework.common.AppContextHolder;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class MessageSubscribeSActivity extends BaseSwipeBackActivity {

    @BindView(R.id.elvSubscribeList)
    CustomExpandableListView elvSubscribeList;

    private SellerTypeResponse categoryInfo;

    @BindView(R.id.tvSubscribeTitle)
    TextView tvSubscribeTitle;
    @BindView(R.id.tvTempNoSubscript)
    TextView tvTempNoSubscript;
    @BindView(R.id.tvNextSubscribe)
    TextView tvNextSubscribe;


    private boolean fromIdentify;


    private SupplyDemandBean subscriptionBean = new SupplyDemandBean();//包含SupplyCategory

    /**
     * Rebuilt on each Next click and written into subscriptionBean as the supply side.
     */
    private List<SupplyDemandBean.SupplyCategory> supplyCates = new ArrayList<>();
    private List<String> supplyLabelNames = new ArrayList<>();
    private List<String> supplyLabelIds = new ArrayList<>();
    /**
     * Category ids of the supply subscriptions passed in through subscription_s; used when no tag
     * has been selected.
     */
    private List<String> selectedCateIds = new ArrayList<>();


    private List<CategoryBean.CategoryNode> supplySubscriptions;
    private List<CategoryBean.ParentCategory> requestSubscriptions;


    private TagSelectAdapter adapter;


    /**
     * Set on the first selection change and never set back, which stops the intent ids from being
     * reused after that.
     */
    private boolean selectAll = false;

    @Override
    protected int initContentView() {
        return R.layout.activity_message_subscribe_s;
    }

    @Override
    protected void setToolBar(boolean isShowLeftRes, String title) {
        fromIdentify = getIntent().getBooleanExtra("is_from_identify", false);
        // The back button and the title are fixed, whatever arguments are passed.
        super.setToolBar(true, "消息订阅");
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

        String ss = getString(R.string.string_my_subscribe_title, "供应");
        tvSubscribeTitle.setText(ss);

        supplyLabelNames.clear();
        supplyLabelIds.clear();
        supplySubscriptions = (List<CategoryBean.CategoryNode>) getIntent().getSerializableExtra("subscription_s");
        requestSubscriptions = (List<CategoryBean.ParentCategory>) getIntent().getSerializableExtra("subscription_r");
        // The skip-for-now button appears only when the screen was opened with is_from_identify.
        if (fromIdentify) {
            tvTempNoSubscript.setVisibility(View.VISIBLE);
        } else {
            tvTempNoSubscript.setVisibility(View.GONE);
        }

        // Flattens every node's sub-categories into selectedCateIds; a null or empty extra leaves
        // the list empty.
        if (supplySubscriptions != null && supplySubscriptions.size() != 0) {
            for (CategoryBean.CategoryNode categoryNode : supplySubscriptions) {
                for (CategoryBean.CategoryItem categoryItem : categoryNode.getSub_cate_info()) {
                    selectedCateIds.add(categoryItem.getCate_id());
                }
            }
        }

        loadCategories();

    }

    @OnClick({R.id.tvNextSubscribe, R.id.tvTempNoSubscript})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tvNextSubscribe:

                // Cleared first so repeated Next clicks do not add the same categories twice.
                supplyCates.clear();


                // Same choice as on the demand screen: earlier category ids are used only while no
                // tag id is selected, and getDefaultIconId dedups supplyLabelIds in place.
                if (selectedCateIds != null && selectedCateIds.size() > 0
                        && (getDefaultIconId() == null || getDefaultIconId().size() == 0)) {
                    if (!selectAll) {
                        for (int i = 0; i < selectedCateIds.size(); i++) {
                            SupplyDemandBean.SupplyCategory supply = new SupplyDemandBean.SupplyCategory();
                            supply.setCate_id(selectedCateIds.get(i));
                            supplyCates.add(supply);
                        }
                    } else {
                        //如果有标签id但用户有标签点击操作
                        for (int i = 0; i < selectedCateIds.size(); i++) {
                            // supplyCates was just cleared, so once the user has changed tags and
                            // left none selected, the supply side stays empty.
                            SupplyDemandBean.SupplyCategory supply = new SupplyDemandBean.SupplyCategory();
                            supply.setCate_id(selectedCateIds.get(i));
                            supplyCates.remove(supply);
                        }
                    }

                } else {
                    // Each distinct selected label id becomes one supply category.
                    for (int i = 0; i < getDefaultIconId().size(); i++) {
                        SupplyDemandBean.SupplyCategory supply = new SupplyDemandBean.SupplyCategory();
                        supply.setCate_id(getDefaultIconId().get(i));
                        supplyCates.add(supply);
                    }
                }

                subscriptionBean.setSupply(supplyCates);


                // Only this side is checked here, e.g. 31 distinct tags stop the flow with a
                // toast; the combined limit is checked on the next screen.
                if (distinctStrings(supplyLabelIds).size() > 30) {
                    ToastUtils2.showToast("最多不能超过30个类目订阅");
                    return;
                }
                Intent intent = new Intent(this, MessageSubscribeRActivity.class);

                // The bean, the identity flag and the distinct supply tag count go to the next
                // screen. This activity stays open and is finished from there.
                intent.putExtra("subscription_info_s", subscriptionBean).putExtra("is_from_identify", fromIdentify)
                        .putExtra("subscription_size_s", supplyLabelIds != null && supplyLabelIds.size() > 0 ?
                                distinctStrings(supplyLabelIds).size() : 0);

                // The demand subscriptions are forwarded only when present, so the next screen can
                // reflect the earlier demand choices.
                if (requestSubscriptions != null) {
                    intent.putExtra("subscription_r", (Serializable) requestSubscriptions);
                }

                startActivity(intent);

                break;
            case R.id.tvTempNoSubscript:
                // Skipping the supply side still opens the demand screen, with the identity flag
                // forced on and a size of zero.
                Intent intent2 = new Intent(this, MessageSubscribeRActivity.class);
                intent2.putExtra("subscription_info_s", subscriptionBean).putExtra("is_from_identify", true)
                        .putExtra("subscription_size_s", 0);
                startActivity(intent2);
                break;
        }


    }

    /**
     * Fetches the category tree with fixed level and type parameters and builds the tag list. The
     * failure callbacks are empty, so on error the list stays without an adapter.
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
                adapter = new TagSelectAdapter();
                // supplySubscriptions goes to the adapter together with the fetched categories.
                adapter.setData(data.getCate_info(), supplySubscriptions);
                elvSubscribeList.setAdapter(adapter);
                elvSubscribeList.setGroupIndicator(null);

                // Counted while all groups are still collapsed, so each group gets expanded.
                int groupCount = elvSubscribeList.getCount();
                for (int x = 0; x < groupCount; x++) {
                    elvSubscribeList.expandGroup(x);
                }
                adapter.setSelectionListener(new TagSelectAdapter.SelectionListener() {
                    @Override
                    public void onSelectionChanged(Map<Integer, Set<Integer>> selectedMap, List<SellerTypeResponse.LabelGroup> labels) {
                        selectAll = true;
                        supplyLabelNames.clear();
                        supplyLabelIds.clear();
                        // A tag index above zero picks the child at tagIndex - 1, and zero adds
                        // every child of that group. Example: {0:{2}} adds child 1 of group 0.
                        for (Map.Entry<Integer, Set<Integer>> entry : selectedMap.entrySet()) {
                            int groupIndex = entry.getKey();
                            Set<Integer> tags = entry.getValue();
                            if (tags != null && tags.size() > 0) {
                                for (int tagIndex : tags) {
                                    if (tagIndex > 0) {
                                        supplyLabelNames.add(labels.get(groupIndex).getChild_label_info().get(tagIndex - 1).getLabel_name());
                                        supplyLabelIds.add(labels.get(groupIndex).getChild_label_info().get(tagIndex - 1).getLabel_sys_id());
                                    } else {
                                        for (SellerTypeResponse.LabelGroup.LabelItem item : labels.get(groupIndex).getChild_label_info()) {
                                            supplyLabelNames.add(item.getLabel_name());
                                            supplyLabelIds.add(item.getLabel_sys_id());
                                        }
                                    }
                                }
                            }
                        }


                        // Logging through distinctStrings dedups supplyLabelIds and
                        // supplyLabelNames in place.
                        Log.e("selectedTagList-->s ", AppContextHolder.toJson(selectedCateIds) + "    " + AppContextHolder.toJson(distinctStrings(supplyLabelIds)) + "    " + AppContextHolder.toJson(distinctStrings(supplyLabelNames)));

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
        // Replaces the list's contents with its distinct values and returns the same list; the
        // order is not kept.
        HashSet hashSet = new HashSet(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }


    /**
     * Returns supplyLabelIds itself, deduped in place.
     */
    public List<String> getDefaultIconId() {
        return distinctStrings(supplyLabelIds);
    }

}
