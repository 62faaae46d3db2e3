/*
 * Lists the supplier's own products in one adapter, split into public, private or other products
 * by the title passed to newInstance. onPause2 registers for EventBus, maps the title to
 * productType, builds the list and triggers a refresh. onShow attaches the listener that pages
 * through loadProducts. Refreshes also come from onResume, a "成功" Value event, the search click
 * and applyFilter, which replaces the keyword, category and type filters and reloads from page 1.
 * onDestroyView undoes the EventBus registration.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.Value;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductClassifyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMyAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.app.framework.listener.SafeClickListener;

public class ProductMyFragment extends BaseFragment {

    @BindView(R.id.productMyRV)
    XRecyclerView productMyRV;

    private ProductMyAdapter adapter;
    private DelegateAdapter delegateAdapter;
    public int recordCount;
    private List<String> items = new ArrayList<>();
    /**
     * Because "-1" is not empty, a category id is sent with every request until applyFilter sets
     * it to an empty string or null.
     */
    private String categoryId = "-1";
    private String keyword = "";
    private ProductCategory category;
    private String title;

    /**
     * The title is stored in the arguments so that onPause2 can read it back. It selects the
     * product type, so it must match one of the two literals checked there exactly.
     */
    public static ProductMyFragment newInstance(String title) {
        ProductMyFragment fragment = new ProductMyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        super.onPause2();
        // This registration is paired with the isRegistered-guarded unregister in onDestroyView.
        EventBus.getDefault().register(this);
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(manager, false);
        title = getArguments().getString("title");
        // "公开商品" maps to 2 (public) and "私有商品" maps to 1 (private). Any other title, including
        // null, maps to 3.
        if ("公开商品".equals(title)) {
            productType = 2;
        } else if ("私有商品".equals(title)) {
            productType = 1;
        } else {
            productType = 3;
        }

        // productType is passed here only at construction. A later applyFilter changes what is
        // requested, not this value in the adapter.
        adapter = new ProductMyAdapter(getActivity(), new LinearLayoutHelper(), productType);
        delegateAdapter.addAdapter(adapter);
        productMyRV.setLayoutManager(manager);
        productMyRV.setAdapter(delegateAdapter);
        productMyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));
        productMyRV.refresh();

    }

    @Override
    public void onShow() {
        productMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadProducts(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadProducts(LoadType.LOAD_MORE);
            }
        });
    }

    /**
     * limit is the page size that is actually sent. pageIndex is the last page requested and
     * counts from 1.
     */
    private int limit = 10;
    private int pageIndex = 1;
    /**
     * A refresh resets pageIndex to 1, and any other load type advances it by one. For example,
     * loads of REFRESH, LOAD_MORE and LOAD_MORE request pages 1, 2 and 3.
     */
    private void loadProducts(int loadType) {
        if (loadType == LoadType.REFRESH) {
            pageIndex = 1;
        }else {
            pageIndex += 1;
        }

        // This captures the page for this request, so a failure can tell whether pageIndex has
        // moved on since.
        final int requestedPage = pageIndex;
        HttpParams params = new HttpParams();
        params.put(ParamKeys.KEY_TOKEN, PreferenceHelper.getInstance(getContext()).getString(ParamKeys.KEY_TOKEN));
        params.put(ParamKeys.KEY_PAGE_SIZE, limit);
        params.put(ParamKeys.KEY_PAGE_NO, pageIndex);
        if (!TextUtils.isEmpty(categoryId)) {
            params.put(ParamKeys.KEY_CATEGORY_ID, categoryId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEY_KEYWORD, keyword);
        }

        // Sent in addition to the category id when a full category object has been supplied
        // through applyFilter.
        if (category != null) {
            params.put(ParamKeys.KEY_CATEGORY, category.getId());
        }
        params.put("cate_status", productType);
        ApiManager2.getInstance().submitBody(new JsonCallback<ProductListResponse>(getActivity()) {
            @Override
            protected void onSuccess(ProductListResponse productListResponse, Call call) {
                recordCount = productListResponse.getRecordcount();
                // The adapter receives the load type, so the same call serves both replacing the
                // rows on refresh and adding them on load-more.
                adapter.replaceItems(productListResponse.getData(), loadType);
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
            }

            @Override
            protected boolean shouldShowLoading() {
                return false;//不显示loading框
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Only a load-more moved pageIndex forward, and it is only stepped back if no
                // newer request has changed it. For example, a failed page 4 sets pageIndex back
                // to 3.
                if (loadType != LoadType.REFRESH && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
            }

            @Override
            protected void onFailure(int code, String error, Call call) {
                super.onFailure(code, error, call);
                if (loadType != LoadType.REFRESH && pageIndex == requestedPage) {
                    pageIndex = requestedPage - 1;
                }
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
            }
        }, params);

    }


    private int productType = 2;//1表示私有商品，2表示公开商品

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1 through the refresh listener.
        productMyRV.refresh();
    }

    /**
     * Delivered on the main thread, so the list can be refreshed directly. Only a Value whose text
     * is exactly "成功" causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(Value event) {
        Log.d("bao", event.getValue());
        if ("成功".equals(event.getValue())) {
            productMyRV.refresh();
        }
    }


    public class ClickHandler extends SafeClickListener {

        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.productMyRankTV://商品分类
                    showLongToast("分类");
                    // Result code 3001 identifies the classification screen's result.
                    startActivityForResult(new Intent(getActivity(), ProductClassifyActivity.class), 3001);
                    break;
                case R.id.seekIV://商品搜索
                    showLongToast("搜索");
                    // A search simply reloads page 1 with the current keyword and category fields.
                    productMyRV.refresh();
                    break;
            }
        }
    }


    /**
     * All four filters are replaced together, including with null or empty values. The load then
     * starts again from page 1.
     */
    public void applyFilter(String keyword, String categoryId, int productType, ProductCategory category) {
        this.keyword = keyword;
        this.category = category;
        this.categoryId = categoryId;
        this.offset = 0;
        this.productType = productType;
        loadProducts(LoadType.REFRESH);
    }

    public int offset;
    public int pageSize = 10;

    public int page = 1;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check avoids unregistering a fragment that is not currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
