/*
 * Lists the user's customers or suppliers as groups in an expandable list with a letter side bar,
 * filtered by a search keyword. initListener picks the request URL and title from the FROM_TYPE
 * extra, then triggers the first load through registerHomeWatcher. Each load posts the current
 * keyword to that URL. On success it rebuilds the adapter, expands every group and gives the group
 * labels to the side bar. The keyboard search action and the search icon both update keyword and
 * reload.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyClientAdapter;
import cn.hs.com.wovencloud.ui.supplier.setting.model.ClientGroup;
import cn.hs.com.wovencloud.widget.NewSideBar;

import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的客户 / 我的供应商列表
 */
public class SupplyClientActivity extends BaseActivity {
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.supplyClientELV)
    ExpandableListView supplyClientELV;
    @BindView(R.id.sideBar)
    NewSideBar sideBar;

    /**
     * Replaced on every successful load. The side-bar listener reads this field when touched, so
     * letters map against the latest groups.
     */
    private SupplyClientAdapter clientAdapter;
    /**
     * Null until the user first searches, so the first request sends no typed text. Afterwards it
     * holds the trimmed input; for example, "  Li " becomes "Li".
     */
    private String keyword;
    /**
     * Set in initListener before the first load, and registerHomeWatcher posts to it on every
     * call.
     */
    private String requestUrl;

    @Override
    public void onTitleBarClick(View leftView, TitleBarPosition titleBarView) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supply_client;
    }

    @Override
    public void initListener() {
        // FROM_TYPE 1 selects the customer list. Any other value, including a missing extra
        // (default 0), selects suppliers.
        if (getIntent().getIntExtra(ParamKeys.FROM_TYPE, 0) == 1) {
            requestUrl = ApiManager.getInstance().getCustomersUrl();
            setTitle("我的客户");
        } else {
            setTitle("我的供应商");
            requestUrl = ApiManager.getInstance().getSuppliersUrl();
        }
        seekEV.setHint("请输入姓名");
        scanIV.setVisibility(View.GONE);
        // Passing null removes the default expand/collapse indicator, since the groups are kept
        // expanded.
        supplyClientELV.setGroupIndicator(null);
        registerHomeWatcher();

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHandled = false;
                // Only the search action reloads and reports the event as handled. Any other
                // action returns false so the default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = seekEV.getText().toString().trim();
                    registerHomeWatcher();
                    registerBus();
                    isHandled = true;
                }
                return isHandled;
            }
        });
    }

    /**
     * Posts keyword to requestUrl. A successful result replaces the whole list, adapter and
     * side-bar labels instead of merging with earlier results.
     */
    public void registerHomeWatcher() {
        PostRequest postRequest = ApiRequests.postRequest(requestUrl);
        postRequest.params(ParamKeys.KEYWORD, keyword);
        JsonCallback<List<ClientGroup>> listJsonCallback = new JsonCallback<List<ClientGroup>>(getActivity()) {
            @Override
            protected void onSuccess(List<ClientGroup> clientGroups, Call call) {
                clientAdapter = new SupplyClientAdapter(SupplyClientActivity.this, clientGroups);
                supplyClientELV.setAdapter(clientAdapter);
                // arr holds one label per group in response order. For example, groups labelled A,
                // B and D give ["A", "B", "D"], and each group is expanded as it is labelled.
                String[] arr = new String[clientGroups.size()];
                for (int i = 0; i < clientGroups.size(); i++) {
                    arr[i] = clientGroups.get(i).getGrouping();
                    supplyClientELV.expandGroup(i);
                }
                sideBar.setArray(arr);
                // Returning true consumes every group click, so groups cannot be collapsed and
                // stay expanded.
                supplyClientELV.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;
                    }
                });
                sideBar.setOnTouchingLetterChangedListener(new NewSideBar.OnTouchingLetterChangedListener() {
                    @Override
                    public void onLetterChanged(String s) {
                        // Maps a side-bar letter to a group index through the adapter, packs that
                        // as a group position, converts it to a flat list position and scrolls
                        // there. For example, the third group's letter gives group index 2.
                        supplyClientELV.smoothScrollToPosition(supplyClientELV.getFlatListPosition(
                                ExpandableListView.getPackedPositionForGroup(clientAdapter.getGroupIndex(s))));
                    }
                });
            }

            @Override
            protected void onError(int returnState, String returnData, Call call) {

            }

            @Override
            protected void onFailure(Call call, Response response, Exception e) {

            }
        };
        postRequest.execute(listJsonCallback);
    }

    /**
     * Bound to both icons, but only seekIV matches a case. It reloads with the trimmed text, the
     * same as the keyboard search.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                keyword = seekEV.getText().toString().trim();
                registerHomeWatcher();
                break;
        }
    }
}
