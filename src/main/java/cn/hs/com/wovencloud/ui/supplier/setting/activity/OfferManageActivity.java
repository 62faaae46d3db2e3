/*
 * Lists the supplier's quotations in a pull-to-refresh list, with a state filter, keyword search,
 * category selection and paging. initListener builds the vlayout adapter, runs the first load and
 * then registerHomeWatcher, which attaches click listeners and builds the state filter popup.
 * Filter, refresh, both search paths and the category result each reset defaultPage to 1 and
 * pageState to 0 before loading with REFRESH. loadOffers sends stateIndex, category and keyword;
 * on success it advances defaultPage and adds the returned item count to pageState. onLoadMore
 * compares pageState with titleTextColor, the server's record count, to decide whether to fetch
 * another page.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestPage;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OfferManageBodyAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.OfferManageHeadAdapter;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OfferManageActivity extends BaseActivity {

    @BindView(R.id.offerManageRV)
    XRecyclerView offerManageRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;

    private DelegateAdapter adapter;
    /**
     * Built in registerHomeWatcher; leftStateTV clicks show it.
     */
    private FilterPopup filterPopup;

    /**
     * Index of the chosen filter entry, sent as STATE; it stays 0 until a filter is picked.
     */
    private int stateIndex;
    private String keyword;
    /**
     * Category chosen in CategoryActivity; null means no category filter, so CATEGORY_SERIAL_NO is
     * left out of the request.
     */
    private ProductCategory category;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offer_manage;
    }

    @Override
    public void initListener() {
        setTitle("我的报价");

        seekEV.setHint("输入关键字或求购单号");

        VirtualLayoutManager mainLayoutManager = new VirtualLayoutManager(getContext2());
        adapter = new DelegateAdapter(mainLayoutManager, false);
        offerManageRV.setLayoutManager(mainLayoutManager);
        offerManageRV.setAdapter(adapter);

        // Loads the first page right away with the current stateIndex, category and keyword.
        loadOffers(LoadType.REFRESH);
        registerHomeWatcher();
    }

    private void registerHomeWatcher() {
        // Each view gets its own ViewClickListener; onSafeClick picks the action by the clicked
        // view's ID.
        seekIV.setOnClickListener(new ViewClickListener());
        scanIV.setOnClickListener(new ViewClickListener());
        leftStateTV.setOnClickListener(new ViewClickListener());
        rightStateTV.setOnClickListener(new ViewClickListener());

        List<String> filters = new ArrayList<>();
        filters.add("全部");
        filters.add("进行中");
        filters.add("已完成");

        // List order sets the index passed back: the first label gives 0, the second 1 and the
        // third 2, and that index becomes stateIndex.
        filterPopup = new FilterPopup(this, filters);
        filterPopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int index, String content) {
                stateIndex = index;
                // Resetting the page and the loaded count before the REFRESH makes the new filter
                // start at page 1, with paging measured from zero.
                defaultPage = 1;
                pageState = 0;
                loadOffers(LoadType.REFRESH);
                // The label changes at once, while the list only changes when the response
                // arrives.
                leftStateTV.setText(content);
                filterPopup.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // style of the load-more progress indicator
        offerManageRV.setLoadingMoreProgressStyle(22);
        offerManageRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1 with nothing counted, like the other
                // new-query paths.
                defaultPage = 1;
                pageState = 0;
                loadOffers(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // No request is made once pageState, the number of offers added so far, reaches
                // titleTextColor; e.g. 25 records delivered in pages of 10 stop after the third
                // load, when pageState is 25.
                if (pageState >= titleTextColor) {
                    offerManageRV.loadMoreComplete();
                } else {
                    loadOffers(LoadType.LOAD_MORE);
                }
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; returning false for any other action leaves
                // it to the editor.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    defaultPage = 1;
                    pageState = 0;
                    // If the text is empty after trimming, loadOffers's TextUtils.isEmpty check
                    // leaves out the KEYWORD param.
                    keyword = seekEV.getText().toString().trim();
                    loadOffers(LoadType.REFRESH);
                    registerBus();
                    return true;
                }
                return false;
            }
        });
    }

    public class ViewClickListener extends SafeClickListener {

        @Override
        protected void onSafeClick(View view) {
            // Dispatches by view ID: seekIV reruns the search, leftStateTV opens the filter popup
            // anchored to itself, and rightStateTV opens category selection.
            switch (view.getId()) {
                case R.id.seekIV:
                    defaultPage = 1;
                    pageState = 0;
                    keyword = seekEV.getText().toString().trim();
                    loadOffers(LoadType.REFRESH);
                    break;
                case R.id.leftStateTV:
                    filterPopup.showPopupWindow(view);
                    break;
                case R.id.rightStateTV:
                    // pick a category; the result arrives in onActivityResult
                    startActivityForResult(new Intent(getActivity(), CategoryActivity.class)
                            .putExtra(ParamKeys.SELECT_MODE, 1)
                            .putExtra("skip_from_main", 1), 3001);
                    break;
            }
        }
    }

    private void loadOffers(final int loadType) {
        // Page, page size and state go into every request; category and keyword are added only
        // when set, so a cleared search or no chosen category widens the query.
        HttpParams params = new HttpParams();
        params.put(ParamKeys.PAGE, defaultPage);
        params.put(ParamKeys.PAGE_SIZE, retryCount);
        params.put(ParamKeys.STATE, stateIndex);
        if (category != null) {
            params.put(ParamKeys.CATEGORY_SERIAL_NO, category.getSerial_no());
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEYWORD, keyword);
        }
        ApiRequests.postRequest(ApiManager.getInstance().getOfferListUrl())
                .params(params)
                .execute(new JsonCallback<RequestPage>(getActivity()) {

                    @Override
                    protected void onCodeError(int code, String message, Call call) {
                        offerManageRV.loadMoreComplete();
                        offerManageRV.refreshComplete();
                        super.onCodeError(code, message, call);
                    }

                    @Override
                    protected void onSuccess(RequestPage response, Call call) {
                        // The loading indicators stop here and in the error callbacks.
                        offerManageRV.loadMoreComplete();
                        offerManageRV.refreshComplete();
                        // Advancing after each success makes the next LOAD_MORE ask for the
                        // following page: a refresh sends page 1 and leaves defaultPage at 2.
                        defaultPage++;
                        // A REFRESH drops the old blocks before the new ones are added, so it
                        // replaces the list, while LOAD_MORE appends.
                        if (loadType == LoadType.REFRESH) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                        }
                        titleTextColor = response.getRecordcount();
                        // Counts offers, not pages, so the load-more check against titleTextColor
                        // is based on items.
                        pageState += response.getData().size();

                        // Each offer adds two sub-adapters, a head and a body; both get its
                        // request_id, seller_id and the whole record, and only the body also gets
                        // goods_info.
                        for (int i = 0; i < response.getData().size(); i++) {
                            adapter.addAdapter(new OfferManageHeadAdapter(OfferManageActivity.this, new LinearLayoutHelper(),
                                    response.getData().get(i).getRequest_id(),
                                    response.getData().get(i).getSeller_id(),
                                    response.getData().get(i)));
                            adapter.addAdapter(new OfferManageBodyAdapter(OfferManageActivity.this, new LinearLayoutHelper(),
                                    response.getData().get(i).getGoods_info(),
                                    response.getData().get(i).getRequest_id(),
                                    response.getData().get(i).getSeller_id(),
                                    response.getData().get(i)));
                        }
                    }

                    @Override
                    protected void onNetworkError(Call call, Response response, Exception e) {
                        offerManageRV.loadMoreComplete();
                        offerManageRV.refreshComplete();
                        super.onNetworkError(call, response, e);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 matches the request code used when opening CategoryActivity; a result that is not
        // RESULT_OK leaves the category filter unchanged.
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            // The returned category replaces the old one before the reload, so loadOffers sends
            // its serial number; a null extra removes the category filter.
            category = (ProductCategory) data.getExtras().get(ParamKeys.CATEGORY);
            defaultPage = 1;
            pageState = 0;
            loadOffers(LoadType.REFRESH);
            // The label shows the category name, or the all-categories text when no category came
            // back.
            if (category != null) {
                rightStateTV.setText(category.getName());
            } else {
                rightStateTV.setText("全部分类");
            }
        }
    }
}
