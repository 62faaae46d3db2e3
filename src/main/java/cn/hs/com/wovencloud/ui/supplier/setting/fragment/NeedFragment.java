/*
 * Lists purchase requests from the need-list endpoint in pages of ten, with optional title search,
 * in an XRecyclerView backed by a NeedAdapter. initData sets up the list and the keyboard search
 * in one pass and starts the first refresh. Pull-to-refresh, load-more, the keyboard search action
 * and the seekIV tap all end in loadNeeds. loadNeeds resets or advances the shared pageNum and
 * reads searchKey. Its callbacks close whichever indicator the request opened and step pageNum
 * back when a load-more fails.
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
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.NeedAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.MessageListResult;

import com.app.framework.widget.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 求购信息
 */

public class NeedFragment extends BaseFragment {

    @BindView(R.id.needRV)
    XRecyclerView needRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    private NeedAdapter adapter;
    /**
     * Page number of the last page requested, counting from 1. A refresh sets it to 1, a load-more
     * adds one, and a failed load-more takes that one back.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private int pageSize = 10;
    /**
     * Trimmed search text. It is null until the first search, and a null or empty value sends no
     * title filter.
     */
    private String searchKey;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_need;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        seekEV.setHint("请输入求购标题进行搜索");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        needRV.setLayoutManager(layoutManager);
        adapter = new NeedAdapter(1,getActivity());
        needRV.setAdapter(adapter);
        needRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadNeeds(LoadType.REFRESH);

            }

            @Override
            public void onLoadMore() {
                loadNeeds(LoadType.LOAD_MORE);
            }
        });
        // Starts the first load through onRefresh; searchKey is still null, so page 1 goes out
        // without a title filter.
        needRV.refresh();

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action is consumed and returns true; other actions
                // fall through to the EditText.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    searchKey = seekEV.getText().toString().trim();
                    loadNeeds(LoadType.REFRESH);
                    registerBus();
                    handled = true;
                }
                return handled;
            }
        });

    }

    /**
     * Example: after a refresh pageNum is 1 and two load-mores request pages 2 and 3. If the
     * second one fails, pageNum goes back to 2, so the next load-more asks for page 3 again.
     */
    private void loadNeeds(final int loadType) {
        HttpParams params = new HttpParams();
        if(loadType == LoadType.REFRESH){
            pageNum = 1;
        }else {
            pageNum += 1;
        }
        // Only the title goes into this params object. The page number and size are added through
        // their own params calls below, independent of this object.
        if(!TextUtils.isEmpty(searchKey)){
            params.put(ParamKeys.TITLE,searchKey);
        }else {
            params = null;
        }
        ApiRequests.postRequest(ApiManager.getInstance().getNeedListUrl())
                .params(ParamKeys.PAGE_NUM, pageNum)
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .params(params).execute(new JsonCallback<MessageListResult>(getActivity()) {
            @Override
            protected boolean isShowDialog() {
                return false;
            }

            @Override
            protected void onSuccess(MessageListResult result, Call call) {
                // The items are passed on with the same REFRESH or LOAD_MORE value that chose
                // pageNum, so the adapter sees which kind of load produced them.
                adapter.setItems(result.getData(),loadType);
                if(loadType == LoadType.REFRESH){
                    needRV.refreshComplete();
                }else {
                    needRV.loadMoreComplete();
                }
            }

            // Failures end needRV's refresh or load-more; a failed load-more gives its page back.
            @Override
            protected void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if(loadType == LoadType.REFRESH){
                    needRV.refreshComplete();
                }else {
                    pageNum -= 1;
                    needRV.loadMoreComplete();
                }
            }

            @Override
            protected void onFailure(int code, String return_msg, Call call) {
                super.onFailure(code, return_msg, call);
                if(loadType == LoadType.REFRESH){
                    needRV.refreshComplete();
                }else {
                    pageNum -= 1;
                    needRV.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Resets paging and searches the same way as the keyboard action, except that registerBus is
     * not called.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                pageNum = 1;
                searchKey = seekEV.getText().toString().trim();
                loadNeeds(LoadType.REFRESH);
                break;
        }
    }
}
