/*
 * Lists the current seller's supply entries with pull-to-refresh and cursor-based paging, filtered
 * by keyword, status and product category. Each of those inputs sets its field, resets supplyId to
 * -1 and calls loadSupplies, which adds only the filters that are set and, on success, stores the
 * returned min_supply_id as the cursor for the next page. A status popup built from parallel name
 * and value arrays, a category picker opened for a result, and a message badge read from a local
 * database record complete the screen. The badge is re-read on every resume, and tapping the
 * notice row opens the message list and zeroes the stored supply message count.
 */
package cn.hs.com.wovencloud.ui.supplier.enquiry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBean;
import cn.hs.com.wovencloud.data.local.entity.MsgInformBeanDao;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.MsgListActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CategoryActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SupplyList;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyMyAdapter;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.dragLayout.DragFloatActionButton;
import com.app.framework.widget.titleBarView.TitleBar;
import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReleaseProgressFragment extends BaseFragment {
    @BindView(R.id.topBar)
    TitleBar titleBar;
    @BindView(R.id.informLL)
    LinearLayout informLL;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    @BindView(R.id.leftStateTV)
    TextView leftStateTV;

    @BindView(R.id.supplyMyRV)
    XRecyclerView supplyMyRV;

    @BindView(R.id.advisory)
    DragFloatActionButton advisory;

    @BindView(R.id.rightStateTV)
    TextView rightStateTV;

    private SupplyMyAdapter adapter;

    /**
     * statusNames and statusValues are index-aligned: one popup position picks both the label
     * shown and the code sent as SUPPLY_STATUS.
     */
    private List<String> statusNames = new ArrayList<>();
    private String[] statusValues;
    /**
     * null means no status filter, so the parameter is left out of the request.
     */
    private String statusCode = null;//其他都不变，如果变了说明过滤数据
    private FilterPopup statusFilter;
    private int pageSize = 10;
    // 为 -1 时不传，从头加载
    private int supplyId = -1;
    private String keyword;
    /**
     * Category chosen in CategoryActivity; null means no category filter.
     */
    private ProductCategory category;

    @BindView(R.id.informNumberTV)
    TextView informNumberTV;
    /**
     * informDao is created lazily by refreshInformBadge; informRecord is the row last read there,
     * and the notice-row click updates that same object.
     */
    private MsgInformBeanDao informDao;
    private MsgInformBean informRecord;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_progress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitleText("发布进展");
        seekEV.setHint("输入标题关键字或供应单号");
        titleBar.setLeftText("");
        supplyMyRV.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SupplyMyAdapter();
        supplyMyRV.setAdapter(adapter);
        supplyId = -1;
        // onShow must run first so the listeners and status arrays exist before the first load.
        onShow();
        loadSupplies(0);
    }

    @Override
    public void onShow() {
        informLL.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // Zeroing the stored supply count here means the refreshInformBadge call on the
                // next resume hides the badge.
                startActivity(new Intent(getContext(), MsgListActivity.class).putExtra("optype", 1));
                if (null != informDao) {
                    if (null != informRecord) {
                        informRecord.setSupplyMsgCount(0);
                        informDao.update(informRecord);
                    }
                }
            }
        });
        supplyMyRV.setLoadingMoreProgressStyle(22);
        supplyMyRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                supplyId = -1;
                loadSupplies(0);
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 from the last response ends paging; with -1 nothing has been
                // loaded yet and load-more requests from the start.
                if (supplyId == 0) {
                    supplyMyRV.loadMoreComplete();
                } else {
                    loadSupplies(1);
                }
            }
        });
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    supplyId = -1;
                    keyword = seekEV.getText().toString().trim();
                    // Same reset as the seekIV button; the keyword stays in effect for later
                    // refreshes and pages.
                    loadSupplies(LoadType.REFRESH);
                    handled = true;
                    registerBus();
                }
                return handled;
            }
        });
        // Filled only once, so calling onShow again does not duplicate entries; the popup itself
        // is rebuilt on every call.
        if (statusNames.size() == 0) {
            statusNames.add("全部");
            statusNames.add("未发布");
            statusNames.add("已驳回");
            statusNames.add("审核中");
            statusNames.add("已发布");
            statusNames.add("已结束");
            // Example: picking position 3 sets statusCode to "2" and sends it as SUPPLY_STATUS;
            // position 0 maps to null and sends no status.
            statusValues = new String[]{null, "0", "1", "2", "4", "8"};
        }
        statusFilter = new FilterPopup(Core.getInstance().getCurrentActivity(), statusNames);
        statusFilter.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String content) {
                // The position indexes both arrays, so they must keep the same length and order.
                statusCode = statusValues[position];
                leftStateTV.setText(statusNames.get(position));
                supplyId = -1;
                loadSupplies(LoadType.REFRESH);
                statusFilter.dismiss();
            }
        });
        advisory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IMHelper.getInstance().openSupplierGroupChat();
            }
        });
    }

    /**
     * Each optional parameter is skipped when its value is empty or absent, so clearing a filter
     * means setting it back to null or empty.
     */
    private void loadSupplies(final int loadType) {
        final PostRequest postRequest = ApiRequests.post(ApiManager.getInstance().getSupplyListUrl());
        postRequest.params(ParamKeys.PAGE_SIZE, pageSize, new boolean[]{});
        // -1 is the no-cursor value; any other value, including the one returned by the previous
        // page, is sent as MIN_SUPPLY_ID.
        if (supplyId != -1) {
            postRequest.params(ParamKeys.MIN_SUPPLY_ID, supplyId, new boolean[]{});
        }
        if (!TextUtils.isEmpty(keyword)) {
            postRequest.params(ParamKeys.KEYWORD, keyword, new boolean[]{});
        }
        if (!TextUtils.isEmpty(statusCode)) {
            postRequest.params(ParamKeys.SUPPLY_STATUS, statusCode, new boolean[]{});
        }
        if (null != category) {
            postRequest.params(ParamKeys.CATEGORY_NO, category.getSerial_no(), new boolean[]{});
        }

        postRequest.execute(new JsonCallback<SupplyList>(getActivity()) {
            @Override
            protected void onSuccess(SupplyList data, Call call) {
                // The returned min_supply_id becomes the cursor for the next load-more; onLoadMore
                // reads 0 as the end of the list.
                supplyId = data.getMin_supply_id();
                adapter.appendSupplies(data.getData(), loadType);
                adapter.notifyDataSetChanged();
                // Both spinners are closed whichever kind of load this was, as the error and
                // failure paths also do.
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
                super.onError(call, response, e);
            }

            @Override
            protected void onFailed(int code, String msg, Call call) {
                supplyMyRV.refreshComplete();
                supplyMyRV.loadMoreComplete();
                super.onFailed(code, msg, call);
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    @OnClick({R.id.seekIV, R.id.scanIV, R.id.leftStateTV, R.id.rightStateTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                showToast("搜索");
                supplyId = -1;
                keyword = seekEV.getText().toString().trim();
                loadSupplies(LoadType.REFRESH);
                break;
            case R.id.scanIV:
                showToast("扫描");
                break;
            case R.id.leftStateTV:
                showToast("点击");
                // Shows the status popup anchored to the tapped label.
                statusFilter.showPopupWindow(view);
                break;
            case R.id.rightStateTV:
                showToast("分类");
                // Request code 3001 ties this launch to the matching branch in onActivityResult.
                startActivityForResult(new Intent(getContext(), CategoryActivity.class)
                        .putExtra(ParamKeys.CATEGORY_TYPE, 1)
                        .putExtra("skip_from_main", 1), 3001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the category picker is handled; data and its extras are
        // expected to be non-null in that case.
        if (requestCode == 3001 && resultCode == getActivity().RESULT_OK) {
            // A null category clears the filter and resets the label to the all-categories text.
            category = (ProductCategory) data.getExtras().get(ParamKeys.CATEGORY);
            supplyId = -1;
            loadSupplies(0);
            if (null != category) {
                rightStateTV.setText(category.getName());
            } else {
                rightStateTV.setText("全部分类");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the badge each time the fragment resumes, which picks up a count zeroed by the
        // notice-row click.
        refreshInformBadge();
    }

    /**
     * Looks up the notice record matching the stored user id and seller id and shows its supply
     * message count as the badge; greenDAO's unique() gives null when no row matches.
     */
    public void refreshInformBadge() {
        if (informDao == null) {
            informDao = Core.getInstance().getNoteDao().getMsgInformBeanDao();
        }
        informRecord = informDao.queryBuilder().where(MsgInformBeanDao.Properties.UserId.eq((Object) PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.USER_ID)), MsgInformBeanDao.Properties.CompanyId.eq((Object) PreferenceHelper.getInstance(getActivity()).getString(ParamKeys.SELLER_ID))).unique();
        if (informRecord == null) {
            informNumberTV.setVisibility(View.GONE);
        } else {
            // A supply message count of 0 hides the badge, the same as a missing record.
            if (informRecord.getSupplyMsgCount() == 0) {
                informNumberTV.setVisibility(View.GONE);
            } else {
                // Appending to an empty string turns the count into its decimal text for setText.
                informNumberTV.setText(informRecord.getSupplyMsgCount() + "");
                informNumberTV.setVisibility(View.VISIBLE);
            }
        }
    }
}
