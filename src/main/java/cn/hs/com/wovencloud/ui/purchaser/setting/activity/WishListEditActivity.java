/*
 * Shows the purchaser's wish list for editing, grouped by seller, and reloads it when the user
 * searches by keyword. initListener sets the title bar, creates the VirtualLayoutManager and
 * DelegateAdapter, and loads the list once while keyword is still null. A keyboard search or a tap
 * on the search icon stores the trimmed text in keyword and reloads. Each load sends a value read
 * from preferences plus the keyword. On success it rebuilds the DelegateAdapter with one
 * WishListEditBodyAdapter per seller entry. The right title-bar button closes the screen.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.WishListEditBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
    心愿单编辑
 */
public class WishListEditActivity extends BaseActivity {

    @BindView(R.id.wishListEditRV)
    RecyclerView wishListEditRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    /**
     * Sent with every load; null before the first search and an empty string after searching with
     * a blank box.
     */
    private String keyword;
    /**
     * Built in initListener before the first request, so onSuccess can rely on it being set.
     */
    private DelegateAdapter delegateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_list_edit;
    }

    @Override
    public void initListener() {
        // The second label becomes the right-hand title button, which onTitleBarClick uses to
        // finish.
        setTitle("编辑", "完成");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        wishListEditRV.setLayoutManager(layoutManager);
        registerHomeWatcher();
    }

    @Override
    public void initData() {
        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = seekEV.getText().toString().trim();
                    // Reloads with the new keyword before registerBus runs, on every keyboard
                    // search.
                    registerHomeWatcher();
                    registerBus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition which) {
        // Only the right-hand button finishes the activity; the list is not saved here.
        if (which == TitleBarPosition.right) {
            finish();
        }
    }


    /**
     * Posts the stored preference value and the current keyword. Server and request errors leave
     * the current list unchanged.
     */
    public void registerHomeWatcher() {
        ApiRequests.newRequest(ApiManager.getInstance().getWishListUrl())
                .params(ParamKeys.STORED_PARAM, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.STORED_PARAM))
                .params(ParamKeys.KEYWORD, keyword).execute(new JsonCallback<List<SellerGoods>>(getActivity()) {
            @Override
            protected void onServerError(int code, String message, Call call) {

            }

            @Override
            protected void onSuccess(List<SellerGoods> objects, Call call) {
                // Clearing first makes a search replace the groups. For example, two sellers shown
                // and a search returning one leaves one adapter, not three.
                delegateAdapter.clear();
                for (int i = 0; i < objects.size(); i++) {
                    // Each seller gets its own LinearLayoutHelper, passed with that seller's goods
                    // list and the whole SellerGoods entry.
                    LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                    WishListEditBodyAdapter classifyGoodsBodyAdapter = new WishListEditBodyAdapter(WishListEditActivity.this,
                            layoutHelper, objects.get(i).getGoods_info(), objects.get(i));
                    delegateAdapter.addAdapter(classifyGoodsBodyAdapter);
                }
                // Reassigned after each load so the RecyclerView shows the rebuilt set of
                // sub-adapters.
                wishListEditRV.setAdapter(delegateAdapter);
            }

            @Override
            protected void onRequestError(Call call, Response response, Exception e) {
            }
        });
    }

    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                // Same trimming as the keyboard search, but it reloads without calling
                // registerBus.
                keyword = seekEV.getText().toString().trim();
                registerHomeWatcher();
                break;
            case R.id.scanIV:
                break;
        }
    }
}
