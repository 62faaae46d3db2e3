/*
 * Lists products page by page in a pull-to-refresh list, filtered by a keyword, a hot-sale flag
 * and a category. initListener wires the views, and initData installs the list's loading listener,
 * whose refresh and load-more callbacks both go through loadData. loadData builds each request
 * from shared fields (pageIndex, keyword, selectedCategoryId, selectedCategory) and hands the
 * returned rows to productAdapter together with the load type. Filter changes update those fields
 * and then reload, and a category picked in ProductClassifyActivity comes back through
 * onActivityResult under request code 3001. Results under codes 110 and 111 each update one row of
 * the adapter.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ProductListResponse;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.ProductMyAdapter;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the permission callbacks so that a grant for request code 101, which the scan button
 * asks for, can start capture.
 */
public class ProductMyActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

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

    @BindView(R.id.productMyRV)
    XRecyclerView productMyRV;

    /**
     * Labels for the hot-sale popup in popup order, so a selected position indexes straight into
     * this list for the button text.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Hosts productAdapter as its only sub-adapter.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Laid out with a LinearLayoutHelper, so rows stack in a single column.
     */
    private ProductMyAdapter productAdapter;

    /**
     * Built in initData from tabTitles and shown anchored on the hot-sale label.
     */
    private FilterPopup filterPopup;

    /**
     * Rows asked for per page, sent as PAGE_SIZE with every load.
     */
    private int pageSize = 10;
    /**
     * 1-based page of the last request: a refresh resets it to 1, and each load-more raises it by
     * one before the request is sent.
     */
    private int pageIndex = 1;

    private String placeholderText;
    /**
     * Trimmed search text, taken only when search is triggered from the keyboard or the search
     * icon, not on each keystroke; null or empty leaves KEYWORD out of the request.
     */
    private String keyword;
    /**
     * Hot-sale flag sent as SELECTED_CATEGORY_ID; null means no flag, and the second popup entry
     * sets it to "1".
     */
    private String selectedCategoryId;
    /**
     * Category chosen in ProductClassifyActivity; null stands for all categories and leaves
     * CATEGORY_ID out.
     */
    private ProductCategory selectedCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_my;
    }

    @Override
    public void initListener() {
        super.initListener();
        seekEV.setHint("输入商品名称/货号");
        setTitle("我的产品", R.drawable.icon_plus_white);
        // The same manager is given to DelegateAdapter and to the list, so the delegate and the
        // view share one layout.
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContext2());

        delegateAdapter = new DelegateAdapter(manager, false);
        productAdapter = new ProductMyAdapter(this, new LinearLayoutHelper());
        delegateAdapter.addAdapter(productAdapter);
        productMyRV.setLayoutManager(manager);
        productMyRV.setAdapter(delegateAdapter);
        // Only the second of the four spacing values is non-zero: 5 dp, converted to pixels for
        // this screen.
        productMyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dpToPx(5.0F), 0, 0));

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = seekEV.getText().toString().trim();
                    // Loads page one with the new keyword by calling loadData directly, not
                    // through the list's refresh.
                    loadData(LoadType.REFRESH);
                    registerBus();
                    result = true;
                }
                return result;
            }
        });

        // Each view gets its own listener instance, and ProductMyClickListener tells the views
        // apart by id.
        seekIV.setOnClickListener(new ProductMyClickListener());
        scanIV.setOnClickListener(new ProductMyClickListener());
        productMyHotTV.setOnClickListener(new ProductMyClickListener());
        productMyRankTV.setOnClickListener(new ProductMyClickListener());


        /**
         * XRecyclerView加载数据
         */
        productMyRV.refresh();
    }

    @Override
    public void initData() {
        /**
         * 上拉/下拉加载接口定义
         */
        productMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageState = 0;
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Asks for the next page; loadData raises pageIndex before building the request.
                loadData(LoadType.LOAD_MORE);
            }
        });


        tabTitles.add("全部");
        tabTitles.add("热销");
        filterPopup = new FilterPopup(this, tabTitles);
        filterPopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String filter) {
                // Position 0 (全部) clears the flag, so the next request carries no
                // SELECTED_CATEGORY_ID.
                if (position == 0) {
                    selectedCategoryId = null;
                    productMyRV.refresh();
                } else {
                    if (position == 1) {
                        selectedCategoryId = "1";

                    }
                    if (position == 2) {
                        selectedCategoryId = "0";
                    }
                    productMyRV.refresh();
                }
                // The label comes from tabTitles at the same position, for example position 1
                // shows 热销.
                productMyHotTV.setText(tabTitles.get(position));
                filterPopup.dismiss();
            }
        });
    }


    private void loadData(final int loadType) {
        // Example: after pages 1 to 3 have loaded, a load-more sends page 4, while a
        // pull-to-refresh goes back to page 1.
        if (loadType == LoadType.REFRESH) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        HttpParams params = new HttpParams();
        //token
        params.put(ParamKeys.TOKEN, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.TOKEN));
        //页长
        params.put(ParamKeys.PAGE_SIZE, pageSize);
        //当前页
        params.put(ParamKeys.PAGE_INDEX, pageIndex);
        //热销的标识
        if (!TextUtils.isEmpty(selectedCategoryId)) {
            // Added only when the flag is non-empty, so after 全部 the parameter is left out
            // entirely.
            params.put(ParamKeys.SELECTED_CATEGORY_ID, selectedCategoryId);
        }
        //关键词
        if (!TextUtils.isEmpty(keyword)) {
            params.put(ParamKeys.KEYWORD, keyword);
        }
        //选中 分类的id
        if (selectedCategory != null) {
            // Sends only the category's id, not the whole object.
            params.put(ParamKeys.CATEGORY_ID, selectedCategory.getId());
        }
        ApiManager2.getInstance().submitBody(new JsonCallback<ProductListResponse>(getActivity()) {
            @Override
            protected void onSuccess(ProductListResponse data, Call call) {
                titleTextColor = data.getRecordcount();
                productAdapter.replaceItems(data.getData(), loadType);
                // Both indicators are stopped whichever load this was, because one callback serves
                // both refresh and load-more.
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
            }

            @Override
            protected void onFailure(int errorCode, String msg, Call call) {
                // Rolls back a failed load-more so the same page is asked for again: pageIndex 3
                // becomes 4 for the request, then returns to 3 on failure. A failed refresh keeps
                // page 1.
                if (loadType != LoadType.REFRESH) {
                    pageIndex--;
                }
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
                super.onFailure(errorCode, msg, call);
            }

            @Override
            protected boolean shouldShowLoading() {
                return false;
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                // Same rollback and indicator reset as onFailure, applied to transport or parse
                // errors.
                if (loadType != LoadType.REFRESH) {
                    pageIndex--;
                }
                productMyRV.refreshComplete();
                productMyRV.loadMoreComplete();
                super.onError(call, response, e);
            }
        }, params);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page one each time the screen comes back to the front, including after
        // ProductSaveActivity closes.
        productMyRV.refresh();
    }

    @Override
    public void onTitleBarClick(View titleBar, TitleBarPosition action) {
        super.onTitleBarClick(titleBar, action);
        // The right title button, with the plus icon set in initListener, opens
        // ProductSaveActivity without asking for a result; onResume then reloads the list on
        // return.
        if (action == TitleBarPosition.right) {
            startActivity(new Intent(this, ProductSaveActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the "position" extra is absent, -1 is passed on to markPrivate.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("position", -1);
            productAdapter.markPrivate(position);
        }

        // Replaces the std list of the row at the returned position with the serialized list from
        // DATA.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            List stdList = (List) b.getSerializable(ParamKeys.DATA);
            int position = b.getInt(ParamKeys.POSITION);
            productAdapter.updateStdList(stdList, position);
        }

        if (requestCode == 3001 && resultCode == RESULT_OK) {//选择了新的分类或者全部分类,返回页面
            // A null category here means all categories, and it then leaves CATEGORY_ID out of the
            // request.
            selectedCategory = (ProductCategory) data.getExtras().get(ParamKeys.DATA);
            pageIndex = 1;
            // Reloads at once through loadData, which also sets pageIndex to 1, instead of
            // refreshing the list.
            loadData(LoadType.REFRESH);
            if (selectedCategory != null) {
                productMyRankTV.setText(selectedCategory.getName());
            } else {
                productMyRankTV.setText("全部分类");
            }

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List list) {
        // 101 is the code the scan button passes to requestPermissions, and capture is started
        // under the same code.
        if (requestCode == 101) {
            startCaptureForResult(101);
        }
    }

    /**
     * Handles all four header views by id. The search icon reads the box the same way as the
     * keyboard search action, but reloads through the list's refresh.
     */
    public class ProductMyClickListener extends SafeClickListener {
        @Override
        protected void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.seekIV:
                    showLongToast("搜索");
                    keyword = seekEV.getText().toString().trim();
                    productMyRV.refresh();
                    break;
                case R.id.scanIV:
                    showLongToast("扫描");
                    requestPermissions(101);
                    break;
                // Opens the hot-sale popup anchored on the label itself.
                case R.id.productMyHotTV:
                    showLongToast("热门");
                    filterPopup.show(v);
                    break;
                case R.id.productMyRankTV:
                    showLongToast("分类");
                    // Uses request code 3001, which onActivityResult matches to read the chosen
                    // category.
                    startActivityForResult(new Intent(getActivity(), ProductClassifyActivity.class), 3001);
                    break;
            }
        }
    }
}
