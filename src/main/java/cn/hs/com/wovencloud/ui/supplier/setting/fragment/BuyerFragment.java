/*
 * Shows a searchable list of buyers from the buyer-list endpoint, loaded into a BuyerAdapter
 * inside an XRecyclerView. initData first calls onPause2, which installs the layout manager, the
 * adapter and the loading listener and starts the first refresh. It then calls onShow, which wires
 * the keyboard search action. Every request goes through loadBuyers, which reads the shared
 * searchKey field, so each search entry point sets that field before calling it. A load-more sends
 * no request and only stops the footer indicator.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.fragment;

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

/**
 * 买家
 */

public class BuyerFragment extends BaseFragment {


    /**
     * Assigned from the inflated layout by BuyerFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.buyerRV)
    XRecyclerView buyerRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    private BuyerAdapter adapter;
    /**
     * Trimmed text of seekEV at the last search, and null until a search runs; when it is null or
     * empty, loadBuyers sends no keyword.
     */
    private String searchKey;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buyer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        seekEV.setHint("请输入名称进行搜索");
        // onPause2 must run first because it creates adapter, which the success callback in
        // loadBuyers uses, and its refresh can trigger that callback.
        onPause2();
        onShow();
    }

    @Override
    public void onPause2() {
        // The override gives items without explicit layout params the full width and their natural
        // height, where LinearLayoutManager's default would wrap both dimensions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        buyerRV.setLayoutManager(layoutManager);
        adapter = new BuyerAdapter(getActivity());
        buyerRV.setAdapter(adapter);
        buyerRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadBuyers(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {
                loadBuyers(LoadType.LOAD_MORE);
            }
        });
        // Starts the initial pull-to-refresh, which reaches loadBuyers(REFRESH) through the
        // listener above; searchKey is still null here, so no keyword is sent.
        buyerRV.refresh();
    }

    @Override
    public void onShow() {
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed; other actions return false so the
                // EditText handles them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = seekEV.getText().toString().trim();
                    loadBuyers(LoadType.REFRESH);
                    registerBus();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Only REFRESH sends a request. When there is no keyword, the params object is swapped for
     * null: a search box holding only spaces trims to nothing, so the request goes out without a
     * keyword.
     */
    private void loadBuyers(final int loadType){
        HttpParams params = new HttpParams();
        if(loadType == LoadType.REFRESH){
            if (TextUtils.isEmpty(searchKey)) {
                params = null;
            } else {
                params.put(ParamKeys.KEYWORD, searchKey);
            }
            ApiRequests.postRequest(ApiManager.getInstance().getBuyerListUrl()).params(params)
                    .execute(new JsonCallback<List<SellerInfo>>(getActivity()) {
                        @Override
                        protected void onSuccess(List<SellerInfo> list, Call call) {
                            // loadType is always REFRESH here, since only that branch of
                            // loadBuyers sends a request; the 0 and the type are passed on to
                            // BuyerAdapter as they are.
                            adapter.setData(list,0,loadType);
                            if(loadType == LoadType.REFRESH){
                                buyerRV.refreshComplete();
                            }else {
                                buyerRV.loadMoreComplete();
                            }
                        }

                        // Neither error callback touches the adapter, so the list stays as it
                        // was; both end the refresh.
                        @Override
                        protected void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            buyerRV.refreshComplete();
                        }

                        @Override
                        protected void onFailure(int code, String return_msg, Call call) {
                            super.onFailure(code, return_msg, call);
                            buyerRV.refreshComplete();
                        }
                    });
        }else {
            // only a refresh loads; loading more just ends
            buyerRV.loadMoreComplete();
        }

    }

    /**
     * Tapping seekIV searches the same way as the keyboard action, except that registerBus is not
     * called.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                searchKey = seekEV.getText().toString().trim();
                loadBuyers(LoadType.REFRESH);
                break;
        }
    }
}
