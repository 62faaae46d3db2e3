/*
 * Shows the supplier's own supply listings in a paged list that can be narrowed by keyword, state
 * and category. Resume, pull-to-refresh, search, a state pick and a category result each reset
 * lastSupplyId to -1 and call loadSupplies. loadSupplies builds one POST from the current keyword,
 * stateFilter and category. Load-more instead sends the lastSupplyId stored from the previous
 * response as the cursor. The page argument is not sent to the server; it goes with the returned
 * rows to SupplyMyAdapter.appendSupplies.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter.SpacesItemDecoration;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyMyAdapter;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.ScreenUtils2;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * description ：厂商侧-我的供应
 */
public class SupplyMyActivity extends BaseActivity {

    @BindView(R.id.seekIV)
    ImageView seekIV;//搜索
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.advisory)
    DragFloatActionButton advisory;
    @BindView(R.id.scanIV)
    ImageView scanIV;//扫描

    @BindView(R.id.supplyMyRV)
    XRecyclerView supplyMyRV;


    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;


    /**
     * Set only from the category picker's result; while null, no category parameter is sent.
     */
    private ProductCategory category;//分类
    private int lastSupplyId = -1;//分页用的最小供应id，-1 表示从头加载
    /**
     * Read from seekEV only when a search is submitted, so text typed but not submitted does not
     * affect refresh or load-more; null or empty sends no keyword parameter.
     */
    private String keyword;//关键字
    private SupplyMyAdapter supplyAdapter;

    private FilterPopup statePopup;
    private List<String> stateNames = new ArrayList<>();//状态检索条件
    /**
     * Starts null and is sent as SUPPLY_STATE on every request, null included.
     */
    private String stateFilter;//当前选中的状态值
    /**
     * Indexed in step with stateNames: popup position 0 (全部) maps to null, and position 4 (已发布)
     * maps to "4".
     */
    private String[] stateValues;//实际值
    private int pageSize=10;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_my;
    }

    @Override
    public void initListener() {
        super.initListener();
        setTitle("我的供应");
        seekEV.setHint("输入标题关键字或供应单号");
        supplyMyRV.setLayoutManager(new LinearLayoutManager(getContext2()));
        supplyAdapter = new SupplyMyAdapter();
        supplyMyRV.setAdapter(supplyAdapter);
        // Adds a 5dp spacing, converted to pixels, through SpacesItemDecoration.
        supplyMyRV.addItemDecoration(new SpacesItemDecoration(0, ScreenUtils2.dp2px(5.0F), 0, 0));

        seekIV.setOnClickListener(new ViewClickHandler());
        scanIV.setOnClickListener(new ViewClickHandler());
        leftStateTV.setOnClickListener(new ViewClickHandler());
        rightStateTV.setOnClickListener(new ViewClickHandler());

        advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMHelper.getInstance().openSupplierGroupChat();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastSupplyId = -1;
        loadSupplies(0);
    }

    @Override
    public void initData() {
        super.initData();
        supplyMyRV.setLoadingMoreProgressStyle(22);
        supplyMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                lastSupplyId = -1;
                loadSupplies(0);
            }

            @Override
            public void onLoadMore() {
                if (lastSupplyId == 0) {
                    supplyMyRV.loadMoreComplete();
                } else {
                    loadSupplies(1);
                }
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lastSupplyId = -1;
                    // Trimmed so a box holding only spaces counts as empty and sends no keyword.
                    keyword = seekEV.getText().toString().trim();
                    loadSupplies(LoadType.RELOAD);
                    registerBus();
                    return true;
                }
                return false;
            }
        });

        // Filled once per instance; stateValues is created in the same block so both stay the same
        // length.
        if (stateNames.size() == 0) {
            stateNames.add("全部");
            stateNames.add("未发布");
            stateNames.add("已驳回");
            stateNames.add("审核中");
            stateNames.add("已发布");
            stateNames.add("已结束");

            stateValues = new String[]{null, "0", "1", "2", "4", "8"};
        }

        statePopup = new FilterPopup(this, stateNames);
        statePopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String name) {
                // The popup position indexes both lists; picking 审核中 at position 3 sends
                // SUPPLY_STATE "2" and shows that name on leftStateTV.
                stateFilter = stateValues[position];
                leftStateTV.setText(stateNames.get(position));
                lastSupplyId = -1;
                loadSupplies(LoadType.RELOAD);
                statePopup.dismiss();
            }
        });


    }

    /**
     * MIN_SUPPLY_ID is added only when lastSupplyId is not -1, KEYWORD only when non-empty, and
     * CATEGORY_SERIAL_NO only when a category is set.
     */
    private void loadSupplies(final int page) {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getMySupplyListUrl());
        request.params(ParamKeys.PAGE_SIZE, pageSize);
        if (lastSupplyId != -1) {
            request.params(ParamKeys.MIN_SUPPLY_ID, lastSupplyId);
        }
        if (!TextUtils.isEmpty(keyword)) {
            request.params(ParamKeys.KEYWORD, keyword);
        }
        request.params(ParamKeys.SUPPLY_STATE, stateFilter);
        if (category != null) {
            request.params(ParamKeys.CATEGORY_SERIAL_NO, category.getSerial_no());
        }
        // The same callback serves refresh and load-more, so each outcome closes both the refresh
        // header and the load-more footer, whichever is showing.
        request.execute(new JsonCallback<SupplyList>(getActivity()) {
            @Override
            protected void onFailure(int code, String message, Call call) {
                super.onFailure(code, message, call);
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }

            @Override
            protected void onSuccess(SupplyList result, Call call) {
                // The response's minimum id becomes the cursor for the next load-more, and 0 there
                // stops further paging.
                lastSupplyId = result.getMin_supply_id();
                supplyAdapter.appendSupplies(result.getData(), page);
                supplyAdapter.notifyDataSetChanged();
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }

            // Returns false for every request made here; progress shows only in the list's own
            // header and footer.
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }
        });
    }


    /**
     * Routes clicks from the four bound views by id; a new instance is made per view, and it holds
     * no state of its own.
     */
    public class ViewClickHandler extends SafeClickListener {

        @Override
        protected void onViewClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.seekIV://搜索
                    showLongToast("搜索");
                    // Same reset-and-reload path as the keyboard search action.
                    lastSupplyId = -1;
                    keyword = seekEV.getText().toString().trim();
                    loadSupplies(LoadType.RELOAD);
                    break;
                case R.id.scanIV://扫描
                    showLongToast("扫描");

                    break;
                case R.id.leftStateTV://状态
                    showLongToast("热门");
                    statePopup.showPopup(view);
                    break;
                case R.id.rightStateTV://分类
                    showLongToast("分类");
                    intent = new Intent(getActivity(), CategoryActivity.class);
                    intent.putExtra(ParamKeys.CATEGORY_MODE, 1);
                    intent.putExtra("skip_from_main", 1);
                    // 3001 must match the request code checked in onActivityResult.
                    startActivityForResult(intent, 3001);
                    break;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001 && resultCode == RESULT_OK) {
            category = (ProductCategory) data.getExtras().get(ParamKeys.CATEGORY);
            lastSupplyId = -1;
            loadSupplies(0);
            // A null category shows 全部分类, matching a request sent without a category parameter.
            if (category != null) {
                rightStateTV.setText(category.getName());
            } else {
                rightStateTV.setText("全部分类");
            }

        }
    }



}
