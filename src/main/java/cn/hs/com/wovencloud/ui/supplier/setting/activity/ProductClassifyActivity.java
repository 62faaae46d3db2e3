/*
 * Shows a two-pane category picker. The left pane lists top-level categories; the right pane
 * shows, for the selected one, a title per sub-category followed by a three-column grid of its
 * leaf categories. initListener sets up a VirtualLayoutManager and DelegateAdapter pair for each
 * pane and then calls registerHomeWatcher, which loads the category tree. On success it puts a
 * blank entry at index 0 for "all", fills the left pane and opens the first real category.
 * Choosing index 0 returns RESULT_OK with an "all" extra and null items, while other indexes
 * rebuild the right pane. categories is null until the load succeeds, so showSubCategories must
 * not run earlier.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductClassifyLeftAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductClassifyRightAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductClassifyTitleAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.CategoryNode;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.app.framework.widget.banner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProductClassifyActivity extends BaseActivity {
    @BindView(R.id.productLeftRV)
    RecyclerView productLeftRV;

    @BindView(R.id.productRightRV)
    RecyclerView productRightRV;

    /**
     * Each DelegateAdapter combines child adapters, each with its own layout helper, into one
     * RecyclerView.
     */
    private DelegateAdapter leftAdapter;
    private DelegateAdapter rightAdapter;
    /**
     * Server categories with the "all" placeholder at index 0, so server entry i sits at index i +
     * 1.
     */
    List<CategoryNode> categories;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_classify;
    }

    @Override
    public void initListener() {
        setTitle("");
        VirtualLayoutManager leftVirtualLayoutManager = new VirtualLayoutManager(getContext2());
        leftAdapter = new DelegateAdapter(leftVirtualLayoutManager, false);
        productLeftRV.setLayoutManager(leftVirtualLayoutManager);
        productLeftRV.setAdapter(leftAdapter);


        VirtualLayoutManager rightVirtualLayoutManager = new VirtualLayoutManager(getContext2());
        rightAdapter = new DelegateAdapter(rightVirtualLayoutManager, false);
        productRightRV.setLayoutManager(rightVirtualLayoutManager);
        productRightRV.setAdapter(rightAdapter);


        registerHomeWatcher();
    }

    public void registerHomeWatcher() {

        // Failure and error callbacks do nothing, so a failed load leaves both panes empty.
        ApiRequests.postRequest(ApiManager.getInstance().getCategoryUrl()).execute(new JsonCallback<List<CategoryNode>>(getActivity()) {
            @Override
            protected void onFailed(int errCode, String desc, Call call) {
            }

            @Override
            protected void onSuccess(List<CategoryNode> data, Call call) {
                CategoryNode categoryNode = new CategoryNode();
                categoryNode.setCate_sys_name_alias("");
                // Shifts all server entries down by one so that left-pane position 0 means "all".
                data.add(0, categoryNode);
                categories = data;

                leftAdapter.addAdapter(new ProductClassifyLeftAdapter(new LinearLayoutHelper(), categories, new OnItemClickListener() {
                    @Override
                    public void onItemSelect(int position) {
                        if (position == 0) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("all", "all");
                            bundle.putSerializable(ParamKeys.ITEMS, null);
                            intent.putExtras(bundle);
                            // The result goes to the activity that Core reports as current, which
                            // is then finished.
                            Core.getInstance().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                            Core.getInstance().getCurrentActivity().finish();
                            showLongToast("");
                        } else {
                            showSubCategories(position);
                        }
                    }
                }));
                // Example: three server categories give size 4, so index 1, the first real one, is
                // shown. An empty server list gives size 1, so the placeholder is shown; its child
                // list is null, which leaves the right pane empty.
                if (categories.size() >= 2) {
                    showSubCategories(1);
                } else {
                    showSubCategories(0);
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {

            }
        });

    }

    /**
     * Rebuilds the right pane for categories[position]: one title adapter and one grid adapter per
     * sub-category.
     */
    public void showSubCategories(int position) {

        // Removes the previous category's adapters and refreshes before new ones are added.
        rightAdapter.clear();
        rightAdapter.notifyDataSetChanged();

        List<CategoryNode.SubCategory> catogories = categories.get(position).getChild_info();
        // A null child list is treated as empty, which leaves a blank pane.
        if (catogories == null)
            catogories = new ArrayList<>();

        for (int i = 0; i < catogories.size(); i++) {
            rightAdapter.addAdapter(new ProductClassifyTitleAdapter(new LinearLayoutHelper(), catogories.get(i)));
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            // Equal weights split each grid row into three equal columns.
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            List<CategoryNode.SubCategory.LeafCategory> leafCategories = catogories.get(i).getChild_info();
            // a sub-category without children is shown as its own single leaf
            if (leafCategories.size() == 0) {
                CategoryNode.SubCategory.LeafCategory leafCategory = new CategoryNode.SubCategory.LeafCategory();
                leafCategory.setCate_sys_name_alias(catogories.get(i).getCate_sys_name_alias());
                leafCategory.setLabel_sys_id(catogories.get(i).getLabel_sys_id());
                leafCategory.setSerial_no(catogories.get(i).getSerial_no());
                leafCategories.add(leafCategory);
            }
            rightAdapter.addAdapter(new ProductClassifyRightAdapter(gridLayoutHelper, leafCategories));
        }
    }
}
