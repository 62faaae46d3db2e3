/*
 * Lists supply orders in a paged, pull-to-refresh list that can be filtered by keyword, status and
 * product category, with buttons to publish a new supply and open a supplier group chat. Every
 * filter change resets the paging cursor lastSupplyId to -1 and calls loadSupplies, which builds
 * one POST from the current keyword, statusFilter, category and cursor. The success callback
 * stores the server's min supply id as the next cursor and hands the page to the adapter along
 * with the load type. In initUiAndListener the adapter is attached and the listeners and status
 * popup are created before the first load.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.supplier.plus.activity.PublishSupplyActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyMyAdapter;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDynamicSetActivity extends BaseSwipeBackActivity {

    /**
     * The category picked in CategoryActivity. Null means no category filter, so no
     * CATEGORY_SERIAL_NO param is sent.
     */
    private ProductCategory category;

    @BindView(R.id.ivSwitchOption)
    ImageView ivSwitchOption;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.supplyMyRV)
    XRecyclerView supplyMyRV;
    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;
    @BindView(R.id.advisory)
    DragFloatActionButton advisory;

    /**
     * statusLabels and statusValues are parallel arrays indexed by popup position. For example,
     * position 2 shows "已驳回" and sends status "1". Position 0 maps to null, which loadSupplies
     * treats as no status filter.
     */
    private List<String> statusLabels = new ArrayList<>();
    private String[] statusValues;
    private String statusFilter = null;
    private String keyword;
    private SupplyMyAdapter adapter;
    private FilterPopup statusPopup;

    /**
     * pageSize is sent with every request. For lastSupplyId, -1 means start from the top and sends
     * no MIN_SUPPLY_ID. Any other value is sent as MIN_SUPPLY_ID, and a value of 0 makes load-more
     * finish without a request.
     */
    private int pageSize = 10;
    private int lastSupplyId = -1;
    /**
     * When true, the chat button is hidden. A missing extra defaults to false, which shows the
     * button.
     */
    private boolean fromMineShop = false;

    @Override
    protected void setToolBar(boolean hasExpandBar, String title) {
        super.setToolBar(hasExpandBar, "动态设置");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_dynamic_set;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {

        fromMineShop = getIntent().getBooleanExtra("is_from_mine_shop", false);
        ivSwitchOption.setVisibility(View.VISIBLE);
        ivSwitchOption.setImageResource(R.drawable.icon_plus_white);
        ivSwitchOption.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                startActivity(new Intent(ShopDynamicSetActivity.this,
                        PublishSupplyActivity.class));
            }
        });

        if (fromMineShop)
            advisory.setVisibility(View.GONE);
        else
            advisory.setVisibility(View.VISIBLE);

        seekEV.setHint("输入标题关键字或供应单号");
        supplyMyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SupplyMyAdapter();
        supplyMyRV.setAdapter(adapter);

        // The cursor is reset before the first load so that it starts from the top of the list.
        lastSupplyId = -1;
        getDefaultIconId();

        loadSupplies(0);
    }

    /**
     * Attaches the list's refresh and load-more listener, the keyboard search action, the status
     * popup and the chat button. It is called once from initUiAndListener, before the first load.
     */
    public void getDefaultIconId() {
        supplyMyRV.setLoadingMoreProgressStyle(22);

        supplyMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                lastSupplyId = -1;
                loadSupplies(0);
            }

            @Override
            public void onLoadMore() {

                // A cursor of 0 from the last response ends paging. The footer is closed and no
                // request is sent.
                if (lastSupplyId == 0) {
                    supplyMyRV.loadMoreComplete();
                } else {
                    loadSupplies(1);
                }
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions lets
                // the editor handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lastSupplyId = -1;
                    // The keyword is trimmed, and an empty result sends no KEYWORD param.
                    keyword = seekEV.getText().toString().trim();
                    loadSupplies(LoadType.REFRESH);
                    hiddenKeyboard();
                    return true;
                }

                return false;
            }
        });


        // Guarded by the size check so that a second call does not duplicate the labels.
        // statusValues is assigned only inside this block.
        if (statusLabels.size() == 0) {
            statusLabels.add("全部");
            statusLabels.add("未发布");
            statusLabels.add("已驳回");
            statusLabels.add("审核中");
            statusLabels.add("已发布");
            statusLabels.add("已结束");
            statusValues = new String[]{null, "0", "1", "2", "4", "8"};
        }
        // 状态
        statusPopup = new FilterPopup(Core.getInstance().getCurrentActivity(),
                statusLabels);
        statusPopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {

            @Override
            public void onFilterSelected(int position, String text) {
                // The popup position indexes both arrays. Picking "全部" sets statusFilter to null
                // and drops the status filter.
                statusFilter = statusValues[position];
                leftStateTV.setText(statusLabels.get(position));
                lastSupplyId = -1;
                loadSupplies(LoadType.REFRESH);
                statusPopup.dismiss();
            }
        });

        advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMHelper.getInstance()
                        .openSupplierGroupChat();
            }
        });

    }

    /**
     * Builds and sends one list request, adding each optional param only when it is set, so a
     * cleared filter is simply omitted. loadType is passed unchanged to adapter.appendSupplies.
     */
    private void loadSupplies(final int loadType) {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getSupplyListUrl());
        request.params(ParamKeys.PAGE_SIZE, pageSize);
        if (lastSupplyId != -1)
            request.params(ParamKeys.MIN_SUPPLY_ID, lastSupplyId);
        if (!TextUtils.isEmpty(keyword))
            request.params(ParamKeys.KEYWORD, keyword);
        if (!TextUtils.isEmpty(statusFilter))
            request.params(ParamKeys.STATUS, statusFilter);
        if (category != null)
            request.params(ParamKeys.CATEGORY_SERIAL_NO, category.getSerial_no());

        // Every outcome calls both refreshComplete and loadMoreComplete, because this one method
        // serves both refresh and load-more and either indicator may be showing.
        request.execute(new JsonCallback<SupplyList>(getActivity()) {
            @Override
            protected boolean showLoading() {
                return false;
            }

            @Override
            protected void onFailure(int errCode, String msg, Call call) {
                super.onFailure(errCode, msg, call);
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }

            @Override
            protected void onSuccess(SupplyList obj, Call call) {

                // The cursor is stored before the rows are appended. The next onLoadMore then
                // continues from this id, or stops if it is 0.
                lastSupplyId = obj.getMin_supply_id();

                adapter.appendSupplies(obj.getData(), loadType);
                adapter.notifyDataSetChanged();

                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }

            // Only stops the two indicators; the list and the cursor are left unchanged.
            @Override
            protected void onException(Call call, Response response, Exception e) {
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }
        });
    }

    /**
     * seekIV repeats the keyboard search, leftStateTV opens the status popup anchored to itself,
     * and rightStateTV opens CategoryActivity for a result.
     */
    @OnClick({R.id.seekIV, R.id.scanIV, R.id.leftStateTV, R.id.rightStateTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                lastSupplyId = -1;
                keyword = seekEV.getText().toString().trim();
                loadSupplies(LoadType.REFRESH);
                break;

            case R.id.leftStateTV:
                statusPopup.show(view);
                break;

            case R.id.rightStateTV:
                // Request code 3001 is the value that onActivityResult checks before applying a
                // category.
                startActivityForResult(new Intent(getContext(), CategoryActivity.class)
                        .putExtra(ParamKeys.CATEGORY_TYPE, 1).putExtra("skip_from_main", 1), 3001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 3001 applies a category. A null category both clears
        // the filter and resets the label to "全部分类".
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            category = (ProductCategory) bundle.get(ParamKeys.CATEGORY);
            lastSupplyId = -1;
            loadSupplies(0);

            if (null != category) {
                rightStateTV.setText(category.getName());
            } else
                rightStateTV.setText("全部分类");
        }

    }
}
