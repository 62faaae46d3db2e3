/*
 * Lists a seller's shop dynamic posts, ten per page, from the shop dynamic list endpoint using the
 * seller id in the shop detail. newInstance stores the position, the lookSelf flag and the shop
 * detail as arguments; onActivityCreated reads them, builds the adapter around the shop detail and
 * sends the first refresh. Each later call to setLoadMoreLayout fetches the next page, with the
 * pageNum field shared by both modes. A refresh replaces the adapter's page or shows the no-data
 * area, a load-more appends, and both finish the host's layouts. When lookSelf is set, an empty
 * refresh also shows a publish button that opens ShopDynamicSetActivity.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.fragment.ProgressFragment;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.data.model.SupplyPage;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopDynamicSetActivity;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopDynamicListItemAdapter;
import cn.hs.com.wovencloud.widget.smartrefresh.SmartRefreshLayout;

import com.app.framework.listener.SafeClickListener;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * initStates reads getArguments() with no null check, so instances have to come from newInstance,
 * which always sets the bundle.
 */
@SuppressLint("ValidFragment")
public class ShopDynamicListFragment extends ProgressFragment {
    /**
     * ButterKnife.bind in onCreateView fills these three fields through the binding class, so they
     * are package-private and null before then.
     */
    @BindView(R.id.rvPurchasePublishList)
    RecyclerView mPurchaseListView;
    /**
     * Made visible only on an empty refresh with lookSelf set, and hidden in that same branch
     * otherwise.
     */
    @BindView(R.id.tvShopGo2Publish)
    TextView tvShopGo2Publish;
    @BindView(R.id.tvNoDataArea)
    LinearLayout tvNoDataArea;
    /**
     * Built in initStates around the shop detail; both success branches call it, so requests rely
     * on initStates having run.
     */
    private ShopDynamicListItemAdapter adapter;
    /**
     * Supplied by the host and possibly never set, so each finishRefresh call checks it for null.
     */
    private SmartRefreshLayout refreshLayout;
    private SmartRefreshLayout loadMoreLayout;
    /**
     * Read from the arguments with a default of false; it decides whether an empty refresh offers
     * the publish button.
     */
    private boolean lookSelf;
    private static final String KEY_POSITION = "position";
    private static final String KEY_IS_LOOK_SELF = "is_look_self";
    private static final String KEY_SHOP_BEAN = "shop_bean";
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Its seller id goes into every page request, and the same object is handed to the adapter.
     */
    private ShopDetail shopBean;
    private NoDataHeightListener heightListener;

    /**
     * Example: newInstance(1, shop, true) yields a bundle holding position 1, is_look_self true
     * and the shop under shop_bean.
     */
    public static Fragment newInstance(int position, ShopDetail shopBean, boolean lookSelf) {
        Fragment fragment = new ShopDynamicListFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_POSITION, position);
        bundle.putBoolean(KEY_IS_LOOK_SELF, lookSelf);
        bundle.putSerializable(KEY_SHOP_BEAN, shopBean);

        fragment.setArguments(bundle);
        return fragment;
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shop_dynamic_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and the host activity used by the adapter
        // and the request exist.
        initStates();
    }

    private void initStates() {
        int position = getArguments().getInt(KEY_POSITION);
        lookSelf = getArguments().getBoolean(KEY_IS_LOOK_SELF, false);
        shopBean = (ShopDetail) getArguments().getSerializable(KEY_SHOP_BEAN);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mPurchaseListView.setLayoutManager(layoutManager);
        adapter = new ShopDynamicListItemAdapter(getActivity(), shopBean);
        mPurchaseListView.setAdapter(adapter);

        // The first refresh goes out only while attached, since the callback is built from
        // getActivity().
        if (isAdded()) {
            // 1 is the whichList tag this fragment passes; the product and voice fragments pass 0
            // and 2.
            fetchPage(MODE_REFRESH, 1);
        }
    }

    /**
     * Forwards straight to requestPage with the same mode and tag.
     */
    private void fetchPage(int mode, int whichList) {
        requestPage(mode, whichList);
    }

    /**
     * Every call both stores the layout and requests the next page. Example: after the first
     * refresh pageNum is 1, so one call requests page 2 and a second call requests page 3.
     */
    public void setLoadMoreLayout(SmartRefreshLayout loadMoreLayout) {
        this.loadMoreLayout = loadMoreLayout;
        fetchPage(MODE_LOAD_MORE, 1);
    }

    /**
     * 1-based page of the latest request; it is changed before sending, shared by both modes, and
     * stepped back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    /**
     * mode and whichList are final so the anonymous callback can read them; the callback acts on
     * the mode given here.
     */
    private void requestPage(final int mode, final int whichList) {
        // A refresh starts over at the first page, a load-more advances one page
        if (mode == MODE_REFRESH) {
            pageNum = 1;
        } else {
            pageNum++;
        }

        // The POST carries the seller id, the page number just computed and the fixed page size of
        // 10.
        ApiRequests.postRequest(ApiManager.getInstance().getShopDynamicListUrl())
                .params(ParamKeys.SELLER_ID, shopBean.getSeller_id())
                .params(ParamKeys.PAGE_NUM, pageNum)
                .params(ParamKeys.PAGE_SIZE, pageSize)
                .execute(new JsonCallback<SupplyPage>(getActivity()) {
                    @Override
                    protected void onSuccess(SupplyPage result, Call call) {
                        switch (mode) {
                            case MODE_REFRESH:
                                // A null response and an empty data list both count as no data.
                                if (result != null && result.getData().size() != 0) {
                                    tvNoDataArea.setVisibility(View.GONE);
                                    mPurchaseListView.setVisibility(View.VISIBLE);

                                    // The whole page object goes to setData here, while a
                                    // load-more passes its page to appendData.
                                    adapter.setData(result);
                                } else {
                                    tvNoDataArea.setVisibility(View.VISIBLE);
                                    mPurchaseListView.setVisibility(View.GONE);
                                    if (lookSelf) {
                                        tvShopGo2Publish.setVisibility(View.VISIBLE);
                                        // A new click listener is set on each empty refresh,
                                        // replacing the previous one.
                                        tvShopGo2Publish.setOnClickListener(new SafeClickListener() {
                                            @Override
                                            protected void onSafeClick(View v) {
                                                // Starts ShopDynamicSetActivity with the boolean
                                                // extra is_from_mine_shop set to true.
                                                startActivity(new Intent(getActivity(), ShopDynamicSetActivity.class)
                                                        .putExtra("is_from_mine_shop", true));
                                            }
                                        });
                                    } else {
                                        tvShopGo2Publish.setVisibility(View.GONE);
                                    }

                                    Fragment parentFragment = getParentFragment();
                                    // The fragment list comes from the manager that holds the
                                    // parent fragment, and each level is null-checked before it is
                                    // iterated.
                                    if (parentFragment != null && parentFragment.getFragmentManager() != null &&
                                            parentFragment.getFragmentManager().getFragments() != null) {
                                        List<Fragment> childs = parentFragment.getFragmentManager().getFragments();

                                        if (childs != null) {
                                            for (Fragment child : childs) {
                                                // Only entries of this same class receive a
                                                // listener; other fragment types in that manager are
                                                // passed over.
                                                if (child != null && child instanceof ShopDynamicListFragment) {
                                                    ((ShopDynamicListFragment) child).setHeightListener(new
                                                            NoDataHeightListener() {
                                                                @Override
                                                                public void onHeightChanged(int whichList, int
                                                                        height) {
                                                                    // The cast requires the no-data view to sit in a
                                                                    // LinearLayout; any other parent type would throw
                                                                    // ClassCastException.
                                                                    LinearLayout.LayoutParams layoutParams =
                                                                            (LinearLayout
                                                                                    .LayoutParams) tvNoDataArea
                                                                                    .getLayoutParams();
                                                                    // The given pixel height replaces the old value
                                                                    // outright; whichList is not consulted.
                                                                    layoutParams.height = height;
                                                                    tvNoDataArea.setLayoutParams(layoutParams);
                                                                }
                                                            });
                                                }
                                            }
                                        }
                                    }
                                }

                                // Placed after both branches, so the indicator is finished whether
                                // or not data came back.
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                break;
                            case MODE_LOAD_MORE:
                                // Appends the page without touching visibility, so an empty later
                                // page leaves the list as it was.
                                adapter.appendData(result);
                                if (loadMoreLayout != null) {
                                    loadMoreLayout.finishLoadMore();
                                }
                                break;
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        // Returns false for every request this fragment sends, refresh and
                        // load-more alike.
                        return false;
                    }

                    // Failures and errors leave the list and the no-data area as they are; the
                    // indicator is finished and a load-more gives its page back.
                    @Override
                    protected void onFailure(int errorCode, String msg, Call call) {
                        onPageFailed(mode);
                    }

                    @Override
                    protected void onError(Call call, Response response, Exception e) {
                        onPageFailed(mode);
                    }
                });
    }

    /**
     * Example: with pageNum at 5, a load-more sends page 6; if it fails pageNum drops back to 5,
     * so the next load-more asks for page 6 again. A failed refresh keeps pageNum at 1.
     */
    private void onPageFailed(int mode) {
        if (mode == MODE_REFRESH) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            pageNum--;
            if (loadMoreLayout != null) {
                loadMoreLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the listener handed over by fragments in their no-data branch; a later call replaces
     * it.
     */
    public void setHeightListener(NoDataHeightListener heightListener) {
        this.heightListener = heightListener;
    }

    /**
     * Carries a list tag and a height in pixels; the implementation built in requestPage uses only
     * the height.
     */
    public interface NoDataHeightListener {
        void onHeightChanged(int whichList, int height);
    }

}
