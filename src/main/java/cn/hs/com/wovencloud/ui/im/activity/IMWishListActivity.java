/*
 * Shows a paged wish list of goods for the stored IM purchaser and supplier, drawing each page as
 * a stack of vlayout sub-adapters inside one DelegateAdapter. initListener wires the toolbar, the
 * edit toggle and the stock-list buttons, builds the layout manager and adapter, and fires the
 * first refresh. initData hooks pull-to-refresh and load-more to loadWishList. loadWishList keeps
 * page, totalCount and loadedCount in step, rebuilding the adapters on refresh and appending on
 * load more. editMode is shared between the edit icon, isEditMode and the std adapters, and
 * loadCartCount puts a server cart count into the right-hand title.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.BaseActivity;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.CartResponse;
import cn.hs.com.wovencloud.ui.im.cart.GoodsCartPage;
import cn.hs.com.wovencloud.ui.im.adapter.IMWishBodyAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMWishBodyStdAdapter;
import cn.hs.com.wovencloud.ui.im.adapter.IMWishHeadAdapter;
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

public class IMWishListActivity extends BaseActivity {

    @BindView(R.id.imWishListRV)
    XRecyclerView imWishListRV;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ivHomeRightIcon)
    ImageView ivHomeRightIcon;
    @BindView(R.id.ivLeftHorizonalIcon)
    ImageView ivLeftHorizonalIcon;
    @BindView(R.id.tvHomeRightTitle)
    TextView tvHomeRightTitle;
    @BindView(R.id.atvToolBarMainTitle)
    TextView atvToolBarMainTitle;
    @BindView(R.id.iv_edit_finish)
    ImageView ivEditFinish;
    private IMWishHeadAdapter headAdapter;
    private GoodsCartPage wishList;
    private DelegateAdapter delegateAdapter;
    /**
     * Edit state toggled by the edit icon; it starts false and is exposed through isEditMode.
     */
    private Boolean editMode = false;
    /**
     * Holds only the std adapter of the last item added by loadWishList, so the edit toggle calls
     * setEditing on that one alone; null until the first non-empty page arrives.
     */
    IMWishBodyStdAdapter stdAdapter = null;
    /**
     * Next page number to request: reset to 1 on refresh and advanced only in onSuccess.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Record count reported by the server on the last successful page; onLoadMore compares
     * loadedCount against it.
     */
    private int totalCount;
    /**
     * Items received since the last refresh, e.g. with a record count of 23, pages of 10, 10 and 3
     * bring it to 23 and stop further loads.
     */
    private int loadedCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_wish_list;
    }

    @Override
    public void initListener() {
        atvToolBarMainTitle.setText("心愿单");
        tvHomeRightTitle.setVisibility(View.GONE);
        ivLeftHorizonalIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        /**
         * 编辑
         */
        ivEditFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode and swaps the icon between the done and edit images.
                editMode = !editMode;
                if (editMode) {
                    ivEditFinish.setImageResource(R.drawable.ic_done_light);
                } else {
                    ivEditFinish.setImageResource(R.drawable.edit_top);
                }
                if (stdAdapter != null) {
                    stdAdapter.setEditing(editMode);
                }
                // A full notifyDataSetChanged rebinds every row so they all redraw for the new
                // mode.
                delegateAdapter.notifyDataSetChanged();
            }
        });
        ivHomeRightIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                // A stored user id equal to this fixed value gets a login tip; any other user
                // still needs AUTH_STATE "1" before the stock list opens.
                if (PreferenceHelper.getInstance(IMWishListActivity.this).getString(ParamKeys.USER_ID).equals("4294967298")) {
                    ToastUtils2.showLoginTip(IMWishListActivity.this);
                } else {
                    if (!PreferenceHelper.getInstance(IMWishListActivity.this).getString(ParamKeys.AUTH_STATE).equals("1")) {
                        ToastUtils2.showAuthTip(IMWishListActivity.this);
                    } else {
                        startActivity(new Intent(IMWishListActivity.this.getActivity(), IMStockListActivity.class));
                    }
                }

            }
        });

        // The layout manager is set on the list first because the DelegateAdapter is built around
        // the same manager.
        VirtualLayoutManager vmanager = new VirtualLayoutManager(getContext2());
        imWishListRV.setLayoutManager(vmanager);

        delegateAdapter = new DelegateAdapter(vmanager, false);
        imWishListRV.setAdapter(delegateAdapter);

        // The first load runs only after delegateAdapter exists, since onSuccess clears and fills
        // it.
        loadWishList(LoadType.REFRESH);

        // This button opens the stock list directly, without the login and auth checks done for
        // the right-hand icon.
        tv.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                startActivity(new Intent(IMWishListActivity.this.getActivity(), IMStockListActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public Boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onTitleBarClick(View view, TitleBarPosition position) {
        if (TitleBarPosition.right == position) {
        }
    }

    @Override
    public void initData() {

        imWishListRV.setLoadingMoreProgressStyle(22);
        imWishListRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadWishList(LoadType.REFRESH);
            }

            @Override
            public void onLoadMore() {

                // When everything counted by the server is already loaded, the footer is closed at
                // once and no request is made.
                if (loadedCount >= totalCount) {
                    imWishListRV.loadMoreComplete();
                } else {
                    loadWishList(LoadType.LOAD_MORE);
                }
            }
        });
    }

    /**
     * SELLER_ID and PURCHASER_SELLER_ID both take the stored im_purchaser_seller_id. loadType
     * decides whether the list is rebuilt or appended to. REFRESH restarts at page 1.
     */
    public void loadWishList(final int loadType) {
        // Only REFRESH resets the page; loadedCount is reset later, in onSuccess, once new data
        // has arrived.
        if (loadType == LoadType.REFRESH) {
            page = 1;
        }
        ApiRequests.post(ApiManager.getInstance().getWishListUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentContext()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_user_id"))
                .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PAGE, page)
                .params(ParamKeys.PAGE_SIZE, pageSize).execute(new JsonCallback<GoodsCartPage>(getActivity()) {
            @Override
            protected void onSuccess(GoodsCartPage cartPage, Call call) {

                wishList = cartPage;
                // The page advances only after a successful response, so the next LOAD_MORE asks
                // for the following page. onLoadMore compares loadedCount with the server's count.
                page++;
                totalCount = cartPage.getRecordcount();

                // A refresh drops every sub-adapter, so the header and all item rows are rebuilt
                // from this page alone.
                if (loadType == LoadType.REFRESH) {
                    loadedCount = 0;
                    delegateAdapter.clear();
                    delegateAdapter.notifyDataSetChanged();

                    // The header is added only for a non-empty page; it shows the stored purchaser
                    // seller name, or the server's customer name when that name is empty.
                    if (cartPage.getData() != null && cartPage.getData().size() > 0) {
                        //1.添加头部
                        headAdapter = new IMWishHeadAdapter(new LinearLayoutHelper());
                        delegateAdapter.addAdapter(headAdapter);
                        headAdapter.setText(
                                !TextUtils.isEmpty(PreferenceHelper.getInstance(IMWishListActivity.this).getString("im_purchaser_seller_name"))
                                        ? PreferenceHelper.getInstance(IMWishListActivity.this).getString("im_purchaser_seller_name")
                                        : cartPage.getCustomer_name());
                    }
                    imWishListRV.refreshComplete();
                } else {
                    imWishListRV.loadMoreComplete();
                }

                // Each item adds two sub-adapters, a body and its std adapter, linked through
                // setStdAdapter; a refresh with 3 items gives the header plus 6 adapters.
                List<GoodsCartPage.GoodsItem> data = cartPage.getData();
                loadedCount += data.size();
                for (int i = 0; i < data.size(); i++) {
                    IMWishBodyAdapter adapter = new IMWishBodyAdapter(new LinearLayoutHelper(), data.get(i), wishList);
                    delegateAdapter.addAdapter(adapter);
                    Log.d("bao", "editState" + editMode);
                    stdAdapter = new IMWishBodyStdAdapter(new LinearLayoutHelper(), data.get(i), data.get(i).getStd_info(), (IMWishListActivity) IMWishListActivity.this.getActivity(), adapter);
                    adapter.setStdAdapter(stdAdapter);
                    delegateAdapter.addAdapter(stdAdapter);

                }
            }

            @Override
            protected void onFailure(int code, String message, Call call) {
                // Either failure path only closes the matching refresh or load-more indicator, so
                // page and counts stay as they were and a retry asks for the same page.
                if (loadType == LoadType.REFRESH) {
                    imWishListRV.refreshComplete();
                } else {
                    imWishListRV.loadMoreComplete();
                }
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(IMWishListActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(Call call, Response response, Exception e) {
                if (loadType == LoadType.REFRESH) {
                    imWishListRV.refreshComplete();
                } else {
                    imWishListRV.loadMoreComplete();
                }
            }
        });
    }

    public void clearEmptyAdapters() {
        // getItemCount is the item total across all sub-adapters, so this clears the list when a
        // single item is all that remains.
        if (delegateAdapter.getItemCount() == 1) {
            delegateAdapter.clear();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    public void loadCartCount() {
        // SELLER_ID and ACCOUNT_ID both take the stored SELLER_ID value.
        ApiRequests.post(ApiManager.getInstance().getCartCountUrl()).params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.ACCOUNT_ID, PreferenceHelper.getInstance(this).getString(ParamKeys.SELLER_ID))
                .execute(new JsonCallback<CartResponse>(this) {
                    @Override
                    protected void onSuccess(CartResponse cartResponse, Call call) {
                        // An empty count or "0" hides the title instead of showing a number.
                        if (!TextUtils.isEmpty(cartResponse.getCart_goods_count()) && !"0".equals(cartResponse.getCart_goods_count())) {
                            tvHomeRightTitle.setText(cartResponse.getCart_goods_count());
                        } else {
                            tvHomeRightTitle.setVisibility(View.GONE);
                        }

                    }

                    // Failures and errors leave the title untouched.
                    @Override
                    protected void onFailure(int code, String message, Call call) {

                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {

                    }
                });
    }
}
