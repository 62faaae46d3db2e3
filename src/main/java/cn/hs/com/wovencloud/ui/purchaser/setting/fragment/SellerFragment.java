/*
 * Lists sellers in a pull-to-refresh list that can be filtered by name. initData hands all setup
 * to onPause2, which sets the search hint, attaches a layout manager and BuyerAdapter, wires the
 * list and keyboard listeners, then calls refresh() to start the first load. A search, from the
 * keyboard's search action or the search icon, stores the trimmed text as keyword and reloads.
 * loadData posts the keyword to the seller-list endpoint and hands the returned list to the
 * adapter. A load-more never requests data, so the list only ever holds what one refresh returns.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseFragment;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.BuyerAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.SellerInfo;

import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SellerFragment extends BaseFragment {

    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.sellerRV)
    XRecyclerView sellerRV;
    private BuyerAdapter buyerAdapter;
    /**
     * Stays null until the first search; an empty trimmed search text also means no filter is
     * sent.
     */
    private String keyword = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_seller;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // All view setup runs here, through onPause2, after the bound views are available.
        onPause2();
    }

    @Override
    public void onPause2() {
        seekEV.setHint("输入名字搜索");
        // Overridden so each row fills the list width and wraps its height.
        LinearLayoutManager appointLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        sellerRV.setLayoutManager(appointLayoutManager);
        buyerAdapter = new BuyerAdapter(getActivity());
        sellerRV.setAdapter(buyerAdapter);
        sellerRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadData(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadData(LoadType.LOAD_MORE);
            }
        });
        // Only the keyboard's search action triggers a search and consumes the event by returning
        // true; any other action returns false and is left to the default handling.
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        keyword = seekEV.getText().toString().trim();
                        loadData(LoadType.REFRESH);
                        registerBus();
                        return true;

                    default:
                        break;
                }

                return false;
            }
        });
        // Starts the first load through the refresh listener, before the user has entered any
        // keyword.
        sellerRV.refresh();
    }

    /**
     * A load-more sends no request and only calls sellerRV.loadMoreComplete().
     */
    private void loadData(final int loadType) {
        HttpParams params = new HttpParams();
        if (loadType == LoadType.REFRESH) {
            // without a keyword no parameters are sent
            if (TextUtils.isEmpty(keyword)) {
                params = null;
            } else {
                params.put(ParamKeys.KEYWORD, keyword);
            }
            // The request runs only on a refresh; its result replaces or extends the adapter's
            // data according to loadType.
            ApiRequests.postRequest(ApiManager.getInstance().getSellerListUrl())
                    .params(params)
                    .execute(new JsonCallback<List<SellerInfo>>(getActivity()) {
                        @Override
                        protected void onError(int errorType, String errorMsg, Call call) {
                        }

                        @Override
                        protected void onSuccess(List<SellerInfo> response, Call call) {
                            buyerAdapter.setData(response, 1, loadType);
                            if (loadType == LoadType.REFRESH) {
                                sellerRV.refreshComplete();
                            } else {
                                sellerRV.loadMoreComplete();
                            }
                        }

                        @Override
                        protected void onFailure(Call call, Response response, Exception e) {
                        }

                        @Override
                        protected boolean shouldShowDialog() {
                            return false;
                        }
                    });
        } else {
            // Ends the load-more indicator at once so the list does not stay in the loading state.
            sellerRV.loadMoreComplete();
        }
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Uses the same trimmed text and reload as the keyboard search action; clicks on
                // scanIV match no case and do nothing here.
                keyword = seekEV.getText().toString().trim();
                loadData(LoadType.REFRESH);
                break;
        }
    }

}
