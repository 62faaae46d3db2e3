/*
 * Shows the purchaser's wish list grouped by seller, with search, pull-to-refresh, an edit-mode
 * toggle and a cart-count badge. loadWishList posts the SELLER_ID preference and the current
 * keyword, then rebuilds the DelegateAdapter with one WishListBodyAdapter per seller entry; the
 * keyboard search, the search icon and pull-to-refresh all lead to it. editMode is shared state:
 * the title-bar toggle flips it and redraws every section, registerHomeWatcher returns it, and
 * each section adapter is given this activity. onResume refreshes the badge, and the right icon
 * opens CheckStockOrderActivity only after two preference checks pass.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.ui.purchaser.setting.adapter.WishListBodyAdapter;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.SellerGoods;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 心愿列表
 */
public class WishListActivity extends BaseActivity {

    @BindView(R.id.wishListRV)
    XRecyclerView wishListRV;

    @BindView(R.id.wishToOrderTV)
    TextView wishToOrderTV;

    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;

    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.iv_edit_finish)
    ImageView ivEditFinish;
    @BindView(R.id.tvBarAddGroupTag)
    TextView tvBarAddGroupTag;

    /**
     * Parent adapter with one child section per seller; created in initListener before the first
     * loadWishList call that fills it.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Starts false; the title-bar icon flips it, and registerHomeWatcher returns it.
     */
    private Boolean editMode = false;

    /**
     * Last search text, trimmed. Null on the first load, and kept for later pull-to-refresh loads
     * until another search replaces it.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_list;
    }

    @Override
    public void initListener() {
        super.initListener();
        atvToolBarMainTitle.setText("心愿单");
        seekEV.setHint("请输入产品名称或货号进行搜索");

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext2());
        // The false flag keeps each child adapter's view types separate instead of sharing them
        // across sections.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);

        wishListRV.setLayoutManager(virtualLayoutManager);
        wishListRV.setAdapter(delegateAdapter);

        ivLeftHorizonalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivEditFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After flipping the flag, the label and icon are updated to match it and every
                // section is told to rebind, so rows pick up the new mode.
                editMode = !editMode;
                tvBarAddGroupTag.setText(editMode ? "完成" : "编辑");
                if (editMode) {
                    ivEditFinish.setImageResource(R.drawable.ic_done_light);
                } else {
                    ivEditFinish.setImageResource(R.drawable.edit_top);
                }
                delegateAdapter.notifyDataSetChanged();
            }
        });

        // Initial load, made with no keyword yet.
        loadWishList();
    }


    /**
     * Returns the edit flag; it stays in step with the toggle because it reads the same field.
     */
    public Boolean registerHomeWatcher() {
        return editMode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first and any return from CheckStockOrderActivity,
        // so the badge refetches each time.
        loadCartCount();
    }

    @Override
    public void initData() {
        ivHomeRightIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Both checks read preferences as strings. The tourist's USER_ID shows the role
                // tip, and an AUTH_STATE other than "1" shows the auth tip. Only when both pass
                // does CheckStockOrderActivity open.
                if (PreferenceHelper.getInstance(WishListActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showRoleTip(WishListActivity.this);
                } else if (!(PreferenceHelper.getInstance(WishListActivity.this).getString(ParamKeys.AUTH_STATE).equals("1"))) {
                    ToastUtils2.showAuthTip(WishListActivity.this);
                } else {
                    startActivity(new Intent(getContext2(), CheckStockOrderActivity.class));
                }
            }
        });

        // Only pull-to-refresh is active; loadWishList fetches the whole list in one response, so
        // onLoadMore has nothing to do.
        wishListRV.setLoadingMoreEnabled(false);
        wishListRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                loadWishList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other action returns false so the default
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //键盘右下角按钮为搜索接受逻辑
                    keyword = seekEV.getText().toString().trim();
                    loadWishList();
                    registerBus();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition region) {
        if (region == TitleBarPosition.right) {
        }
    }

    /*获取心愿单列表数据*/
    public void loadWishList() {
        // Sends the SELLER_ID preference and the current keyword; a refresh therefore repeats the
        // last search.
        ApiRequests.postRequest(ApiManager.getInstance().getWishListUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.KEYWORD, keyword)
                .execute(new JsonCallback<List<SellerGoods>>(getActivity()) {
                    @Override
                    protected void onSuccess(List<SellerGoods> data, Call call) {
                        // Both completions are called so the refresh indicator stops whichever way
                        // the load was started.
                        wishListRV.refreshComplete();
                        wishListRV.loadMoreComplete();

                        //1.清空适配器,防止数据会重复加载进来
                        delegateAdapter.clear();
                        //1.1 适配器的数据发生了变化，通知界面刷新一下
                        delegateAdapter.notifyDataSetChanged();

                        //2.适配器添加新的数据
                        for (int i = 0; i < data.size(); i++) {
                            // Each seller entry becomes its own section with a new
                            // LinearLayoutHelper, its goods list, its seller id and the whole
                            // entry. An empty response leaves the list blank.
                            delegateAdapter.addAdapter(new WishListBodyAdapter(WishListActivity.this, new LinearLayoutHelper(), data.get(i).getGoods_info(), data.get(i).getSeller_id(), data.get(i)));
                        }
                    }

                    @Override
                    protected void onError(Call call, Response de, Exception e) {
                        // On error only the indicator stops; the sections from the previous load
                        // stay on screen.
                        wishListRV.refreshComplete();
                        wishListRV.loadMoreComplete();
                    }

                    @Override
                    protected void onFail(int code, String msg, Call call) {

                    }
                });
    }

    /**
     * The search icon reads and trims the text the same way the keyboard search does, then
     * reloads.
     */
    @OnClick({R.id.seekIV, R.id.scanIV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                keyword = seekEV.getText().toString().trim();
                loadWishList();
                break;
            default:
                break;
        }
    }

    /*加载购物车商品数量*/
    public void loadCartCount() {
        // Sends the USER_ID preference, with the SELLER_ID preference as company id.
        ApiRequests.postRequest(ApiManager.getInstance().getCartCountUrl())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.USER_ID))
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onSuccess(CartResponse data, Call call) {
                        // The badge appears only for a non-empty count other than "0": "12" shows
                        // 12, while "" or "0" hides it.
                        if (!TextUtils.isEmpty(data.getCart_goods_count()) && !"0".equals(data.getCart_goods_count())) {
                            tvHomeRightTitle.setVisibility(View.VISIBLE);
                            tvHomeRightTitle.setText(data.getCart_goods_count());
                        } else {
                            tvHomeRightTitle.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(Call call, Response de, Exception e) {

                    }

                    @Override
                    protected void onFail(int code, String msg, Call call) {

                    }
                });
    }
}
