/*
 * Lets the user pick products from a paged, searchable and filterable list, and returns the picks
 * to the caller as a result. Setup builds the list, the adapter and the listeners. Each resume,
 * search, filter change or category change calls loadProducts. It posts the current keyword, sort
 * type, category and cursor, and passes the reply to the adapter together with selectedPositions.
 * selectedPositions is shared state: it can arrive with the launching intent, is rebuilt from the
 * save screen's result, and goes to the adapter on each load.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.plus.adapter.PublishAddProductAdapter;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductClassifyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductSaveActivity;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.common.AppContextHolder;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

public class PublishAddProductActivity extends BaseActivity {

    @BindView(R.id.publishAddProductRV)
    XRecyclerView publishAddProductRV;
    @BindView(R.id.addSelectedNumberTV)
    TextView addSelectedNumberTV;
    @BindView(R.id.addProductTV)
    TextView addProductTV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.productMyHotTV)
    TextView productMyHotTV;
    @BindView(R.id.productMyRankTV)
    TextView productMyRankTV;
    @BindView(R.id.addSelectedVehicleTV)
    TextView addSelectedVehicleTV;
    @BindView(R.id.addSelectedNumberLL)
    RelativeLayout addSelectedNumberLL;

    /**
     * Holds the rows and the selection. Its selected count drives the counter, its selected
     * products become the returned result, and its clicked position is sent to the save screen.
     */
    private PublishAddProductAdapter adapter;
    /**
     * Wraps adapter for the VirtualLayoutManager; this wrapper, not adapter itself, is what gets
     * set on the recycler view.
     */
    private DelegateAdapter delegateAdapter;
    private FilterPopup categoryPopup;
    private List<String> filterTitles = new ArrayList<>();
    /**
     * Category chosen on the classify screen; while null, no CATEGORY_ID is sent.
     */
    private ProductCategory selectedRank;
    /**
     * Sent as SORT_TYPE: "-1" for filter entry 0 and "1" for entry 1, set by the filter popup
     * listener.
     */
    private String sortType = "-1";
    /**
     * Search text: null until a search runs, then sent as KEYWORD on every later load, paging
     * included.
     */
    private String keyword;
    /**
     * lastGoodsId is the paging cursor. -1 means start from the top and send no LAST_GOODS_ID; any
     * other value is sent so the server continues after it. A reply of 0 makes onLoadMore stop.
     * Example: a refresh sends no cursor and the reply has min_goods_id 57, so the next load-more
     * sends 57.
     */
    private int lastGoodsId = -1, pageSize = 10, pageNo = 1;
    private int unusedCount;

    /**
     * 被选中的position集合
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    /**
     * 是否是从保存页面进来的添加产品
     */
    private boolean isFromSaveConfirm = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_product;
    }

    /**
     * Creates adapter, which initData, loadProducts and the result handlers all dereference, so
     * this setup has to run before any of them.
     */
    @Override
    public void initListener() {
        super.initListener();
        setTitle("选择产品", R.drawable.icon_plus_white);

        seekEV.setHint("请输入货号/商品名称搜索");

        // When opened from the save-confirm flow, the caller passes the positions already chosen.
        // If that extra is missing, selectedPositions falls back to an empty list.
        isFromSaveConfirm = getIntent().getBooleanExtra("is_from_save_confirm", false);

        if (isFromSaveConfirm) {

            // This list replaces the empty default. It is then passed to the adapter on every load
            // and sent to the save screen from the title bar.
            selectedPositions = (List<Integer>) getIntent().getSerializableExtra("position_list");
            if (selectedPositions == null) {
                selectedPositions = new ArrayList<>();
            }
        }

        final VirtualLayoutManager mLayoutManager = new VirtualLayoutManager(getContext2());
        // Null when the intent has no EXTRA_DATA; it is handed straight to the adapter as its
        // starting rows.
        final List<ProductListResponse.ProductItem> productItems = (List<ProductListResponse.ProductItem>) getIntent().getSerializableExtra(ParamKeys.EXTRA_DATA);

        delegateAdapter = new DelegateAdapter(mLayoutManager, false);
        publishAddProductRV.setLayoutManager(mLayoutManager);
        // Only the fourth spacing argument is non-zero: 10 dp, converted to pixels for the current
        // screen.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(0, 0, 0, ScreenUtils2.dp2px(10.0F));
        publishAddProductRV.addItemDecoration(itemDecoration);
        adapter = new PublishAddProductAdapter(this, new LinearLayoutHelper(), productItems);
        delegateAdapter.addAdapter(adapter);

        publishAddProductRV.setLoadingMoreProgressStyle(22);
        publishAddProductRV.setRefreshProgressStyle(22);

    }

    /**
     * The right button opens the save screen with request code 1105, started from the activity
     * Core reports as current. With a selection, it sends position_list plus the clicked position
     * as position_confirm; with none, it sends only the clicked position as position.
     * onActivityResult reads the same key names back.
     */
    @Override
    public void onTitleBarClick(View view, TitleBarPosition action) {
        super.onTitleBarClick(view, action);
        if (action == TitleBarPosition.right) {
            Intent intent = new Intent(Core.getInstance().getCurrentActivity(), ProductSaveActivity.class);
            if (selectedPositions != null && selectedPositions.size() > 0) {
                intent.putExtra("position_list", (java.io.Serializable) selectedPositions);
                intent.putExtra("position_confirm", adapter.getClickedPosition());
            } else {
                intent.putExtra("position", adapter.getClickedPosition());
            }
            Core.getInstance().getCurrentActivity().startActivityForResult(intent, 1105);
        }
    }

    /**
     * Reloads from the top on every resume. After a category result, onActivityResult has already
     * loaded once, so that resume loads a second time.
     */
    @Override
    protected void onResume() {
        super.onResume();

        loadProducts(LoadType.REFRESH);


    }

    @Override
    public void initData() {
        super.initData();

        // Pull to refresh restarts from the top and re-enables load-more. Load-more ends without a
        // request once the last reply returned a cursor of 0.
        publishAddProductRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadProducts(LoadType.REFRESH);
                publishAddProductRV.setLoadingMoreEnabled(true);
            }

            @Override
            public void onLoadMore() {
                if (lastGoodsId == 0) {
                    //没有更多了
                    publishAddProductRV.loadMoreComplete();
                } else {
                    loadProducts(LoadType.LOAD_MORE);
                }
            }
        });

        // Runs on each adapter click and always shows the counter, with "0" when nothing is
        // selected.
        adapter.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter.getSelectedCount() == 0) {
                    addSelectedNumberTV.setVisibility(View.VISIBLE);
                    addSelectedNumberTV.setText("0");
                } else {
                    addSelectedNumberTV.setVisibility(View.VISIBLE);
                    addSelectedNumberTV.setText(adapter.getSelectedCount() + "");
                }
            }
        });

        publishAddProductRV.setAdapter(delegateAdapter);

        // Only the keyboard's search action runs a search. Returning false for other actions
        // leaves the EditText's default handling in place.
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search restarts from the first page; loadProducts also resets the cursor
                    // for REFRESH.
                    lastGoodsId = -1;

                    keyword = seekEV.getText().toString().trim();
                    hideSoftInput();
                    loadProducts(LoadType.REFRESH);
                    handled = true;
                }
                return handled;
            }
        });

        // Popup index 0 is 全部 and index 1 is 热销. The listener picks sortType by the same index, so
        // choosing 1 sets "1", shows 热销 on the button and reloads from the top.
        filterTitles.add("全部");
        filterTitles.add("热销");
        categoryPopup = new FilterPopup(PublishAddProductActivity.this, filterTitles);
        categoryPopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String filterTitle) {
                if (position == 0) {
                    sortType = "-1";
                }
                if (position == 1) {
                    sortType = "1";
                }
                productMyHotTV.setText(filterTitles.get(position));
                lastGoodsId = -1;
                loadProducts(LoadType.REFRESH);
                categoryPopup.dismiss();
            }
        });


    }

    /**
     * REFRESH always drops the cursor first, while LOAD_MORE keeps the cursor from the last reply.
     * On success, the reply's min_goods_id becomes the next cursor, and the rows, load type and
     * selectedPositions go to the adapter. Every outcome, success, failure or request error, ends
     * both the refresh and the load-more indicator.
     */
    private void loadProducts(final int loadType) {
        if (loadType == LoadType.REFRESH) {
            lastGoodsId = -1;
        }
        HttpParams httpParams = new HttpParams();
        if (selectedRank != null) {
            httpParams.put(ParamKeys.CATEGORY_ID, selectedRank.getId());
        }
        // The user id is read from stored preferences and sent as text.
        httpParams.put(ParamKeys.USER_ID, ((PreferenceHelper.getInstance(getContext2()).get(ParamKeys.USER_ID)) + ""));
        httpParams.put(ParamKeys.PAGE_SIZE, pageSize);
        httpParams.put(ParamKeys.KEYWORD, keyword);
        httpParams.put(ParamKeys.STATE, "0");
        httpParams.put(ParamKeys.SORT_TYPE, sortType);
        // Only sent for load-more, because a refresh or search has just set the cursor back to -1.
        if (lastGoodsId != -1) {
            httpParams.put(ParamKeys.LAST_GOODS_ID, lastGoodsId);
        }

        ApiRequests.postRequest(ApiManager.getInstance().getProductListUrl())
                .params(httpParams)
                .execute(new JsonCallback<ProductListResponse>(getActivity()) {
                    @Override
                    protected void onFailure(int errorCode, String message, Call call) {
                        publishAddProductRV.refreshComplete();
                        publishAddProductRV.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(ProductListResponse productList, Call call) {
                        // Stored before the adapter update, so the next onLoadMore can see a 0 and
                        // stop.
                        lastGoodsId = productList.getMin_goods_id();
                        adapter.loadProducts(productList.getData(), loadType, selectedPositions);
                        adapter.notifyDataSetChanged();
                        publishAddProductRV.refreshComplete();
                        publishAddProductRV.loadMoreComplete();
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        publishAddProductRV.refreshComplete();
                        publishAddProductRV.loadMoreComplete();
                    }
                });
    }

    /**
     * Returns the selected products to the caller under the key "data" with RESULT_OK, then
     * closes. With nothing selected, it only shows a toast and stays open.
     */
    private void registerHomeWatcher() {

        List<ProductListResponse.ProductItem> productItems = adapter.getSelectedProducts();
        if (productItems.size() == 0) {
            showToast("未选产品");
        } else {

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The cast throws at runtime if the list the adapter returns does not implement
            // Serializable.
            bundle.putSerializable("data", (Serializable) productItems);
            intent.putExtras(bundle);
            this.setResult(RESULT_OK, intent);

            finish();
        }
    }

    /**
     * The filter button opens the popup under the tapped view, and the category button opens the
     * classify screen with code 3001. The add button returns the selection, and the search icon
     * reloads from the top with the trimmed text.
     */
    @OnClick({R.id.productMyHotTV, R.id.productMyRankTV, R.id.addProductTV, R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productMyHotTV:
                categoryPopup.show(view);
                break;
            case R.id.productMyRankTV:
                Intent intent = new Intent(getActivity(), ProductClassifyActivity.class);
                startActivityForResult(intent, 3001);
                break;
            case R.id.addProductTV:
                registerHomeWatcher();
                break;
            case R.id.seekIV:
                pageNo = 1;
                keyword = seekEV.getText().toString().trim();
                loadProducts(LoadType.REFRESH);
                break;
            case R.id.scanIV:
                break;
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled screen leaves the previous
     * selection and category as they were. Codes 1104 and 1105 rebuild selectedPositions the same
     * way; 3001 applies a category.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1104 && resultCode == RESULT_OK) {
            int position = data.getIntExtra(ParamKeys.POSITION, -1);
            List<Integer> posArray = (List<Integer>) data.getSerializableExtra("position_list");
            Integer posConfirm = data.getIntExtra("position_confirm", -1);
            boolean isConfirm = data.getBooleanExtra("is_from_edit_confirm", false);

            // Rebuilt from scratch: any position not echoed back in the result is dropped.
            selectedPositions.clear();
            // Given a list, it is copied, and then position_confirm is added if
            // is_from_edit_confirm is true and the value is set; otherwise it is removed.
            // posConfirm is an Integer, so remove(Object) drops the first equal value, not the
            // item at that index. Example: [2, 5] with posConfirm 5 gives [2], or [2, 5, 5] when
            // confirmed.
            if (posArray != null && posArray.size() > 0) {
                for (int pos : posArray) {
                    selectedPositions.add(pos);
                }
                if (isConfirm && posConfirm != -1) {
                    selectedPositions.add(posConfirm);
                } else {
                    selectedPositions.remove(posConfirm);
                }

            } else {
                // Without a list, only a non-negative single position is kept; -1 is the default
                // when the extra is absent.
                if (position >= 0) {
                    selectedPositions.add(position);
                }
            }

            // removeDuplicates empties and refills selectedPositions itself, so this log call also
            // removes repeats and reorders the list before the adapter sees it. For example, [2,
            // 5, 5] becomes [2, 5].
            Log.e("onActivityResult: ", AppContextHolder.toJson(removeDuplicates(selectedPositions)) + "  posArray: " + AppContextHolder.toJson(posArray) + " isConfirm: " + isConfirm + " posConfirm " + posConfirm);

            // selectPositions is skipped when the rebuilt list is empty.
            if (selectedPositions != null && selectedPositions.size() > 0) {

                this.adapter.selectPositions(selectedPositions);
            }
        }

        // 1105 is the request code the title-bar button uses; it is handled exactly as 1104.
        if (requestCode == 1105 && resultCode == RESULT_OK) {
            int position = data.getIntExtra(ParamKeys.POSITION, -1);
            List<Integer> posArray = (List<Integer>) data.getSerializableExtra("position_list");
            Integer posConfirm = data.getIntExtra("position_confirm", -1);
            boolean isConfirm = data.getBooleanExtra("is_from_edit_confirm", false);

            selectedPositions.clear();
            if (posArray != null && posArray.size() > 0) {
                for (int pos : posArray) {
                    selectedPositions.add(pos);
                }
                if (isConfirm && posConfirm != -1) {
                    selectedPositions.add(posConfirm);
                } else {
                    selectedPositions.remove(posConfirm);
                }

            } else {
                if (position >= 0) {
                    selectedPositions.add(position);
                }
            }

            Log.e("onActivityResult: SAVE", AppContextHolder.toJson(removeDuplicates(selectedPositions)) + "  posArray: " + AppContextHolder.toJson(posArray) + " isConfirm: " + isConfirm + " posConfirm " + posConfirm);

            if (selectedPositions != null && selectedPositions.size() > 0) {

                this.adapter.selectPositions(selectedPositions);
            }
        }

        if (requestCode == 3001 && resultCode == RESULT_OK) {//选择类别返回
            // Null means no category, so the label falls back to 全部分类 and CATEGORY_ID is left out
            // of the request.
            selectedRank = (ProductCategory) data.getExtras().get(ParamKeys.EXTRA_DATA);
            pageNo = 1;
            loadProducts(LoadType.REFRESH);//加载产品列表

            if (selectedRank != null) {
                productMyRankTV.setText(selectedRank.getName());
            } else {
                productMyRankTV.setText("全部分类");
            }
        }
    }

    /**
     * 去重
     */
    private List<Integer> removeDuplicates(List<Integer> list) {
        // Works in place: the caller's list is cleared and refilled from the set, and the same
        // list object is returned. Its order follows HashSet iteration, not the original order.
        Set<Integer> set = new HashSet<>(list);
        list.clear();
        list.addAll(set);
        return list;
    }


}
