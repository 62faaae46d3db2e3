/*
 * Shows a searchable, paged list of goods that the user can narrow by a tab filter, a keyword and
 * a product category. initListener wires the vlayout adapter and the tab popup. initData runs the
 * first load and attaches pull-to-refresh, load-more and keyboard search, and every one of these
 * paths ends in loadGoods. loadGoods posts the two seller ids from preferences together with the
 * page, page size, category and keyword. Its callback advances defaultPage and stores the total in
 * titleTextColor. Those inherited fields, along with keyword, category and selectedTab, are the
 * shared state that each later request reads.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.content.Intent;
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
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.adapter.IMArkGoodsAdapter;
import cn.hs.com.wovencloud.ui.im.cart.ArkGoods;
import cn.hs.com.wovencloud.ui.purchaser.product.model.ProductCategory;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.ProductClassifyActivity;
import cn.hs.com.wovencloud.widget.popup2.FilterPopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.titleBarView.TitleBarPosition;
import com.app.framework.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMArkGoodsActivity extends BaseActivity {

    @BindView(R.id.imArkGoodsRV)
    XRecyclerView imArkGoodsRV;
    @BindView(R.id.seekIV)
    ImageView seekIV;
    @BindView(R.id.seekEV)
    EditText seekEV;
    @BindView(R.id.scanIV)
    ImageView scanIV;
    @BindView(R.id.leftStateTV)
    TextView leftStateTV;
    @BindView(R.id.rightStateTV)
    TextView rightStateTV;

    /**
     * Stays null until the user searches; a search with an empty box sets it to "" rather than
     * null, and either value is sent as KEYWORD.
     */
    private String keyword;
    /**
     * Null means no category filter, in which case loadGoods sends a null CATEGORY_ID.
     */
    private ProductCategory category;

    private FilterPopup tabPopup;
    private List<String> tabNames = new ArrayList<>();
    /**
     * Index into tabNames, starting at the first entry; on every load it is passed to the adapter
     * as its filter mode before the request goes out.
     */
    private int selectedTab = 0;

    private DelegateAdapter delegateAdapter;
    private IMArkGoodsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_ark_goods;
    }

    @Override
    public void initListener() {
        setTitle("商品柜", "推送记录");
        seekEV.setHint("请输入商品名称/货号");
        // One layout manager is shared by the DelegateAdapter and the RecyclerView, and the
        // sub-adapter is added before setAdapter so the first layout pass already includes it.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext2());
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        imArkGoodsRV.setLayoutManager(layoutManager);

        adapter = new IMArkGoodsAdapter(new LinearLayoutHelper());
        delegateAdapter.addAdapter(adapter);
        imArkGoodsRV.setAdapter(delegateAdapter);

        tabNames.add("全部");
        tabNames.add("热销");

        // The popup is built after both entries are added, so the positions it reports line up
        // with tabNames indices 0 and 1.
        tabPopup = new FilterPopup(this, tabNames);
        tabPopup.setOnFilterSelectedListener(new FilterPopup.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(int position, String value) {
                // The position is stored before loadGoods runs, because loadGoods reads
                // selectedTab to set the adapter's filter mode.
                selectedTab = position;
                loadGoods(LoadType.REFRESH);
                leftStateTV.setText(tabNames.get(position));
                tabPopup.dismiss();
            }
        });
    }

    @Override
    public void onTitleBarClick(View v, TitleBarPosition zone) {
        // Only the right-hand title action is handled; clicks in other zones do nothing.
        if (zone == TitleBarPosition.right)
            startActivity(new Intent(this, IMPushRecordActivity.class));
    }

    @Override
    public void initData() {
        loadGoods(LoadType.REFRESH);
        imArkGoodsRV.setLoadingMoreProgressStyle(22);
        imArkGoodsRV.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                defaultPage = 1;
                loadGoods(LoadType.REFRESH);
            }

            // Example: if the last response set titleTextColor to 45 and 40 items are shown,
            // another page is requested; at 45 items the spinner is simply closed.
            @Override
            public void onLoadMore() {
                // everything the server reported has been loaded already
                if (adapter.getItemCount() >= titleTextColor) {
                    imArkGoodsRV.loadMoreComplete();
                } else
                    loadGoods(LoadType.LOAD_MORE);
            }
        });

        seekEV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning true consumes it,
                // while other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    defaultPage = 1;
                    keyword = seekEV.getText().toString().trim();
                    loadGoods(LoadType.REFRESH);
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * loadType is final so the anonymous callback can pass the same type to adapter.updateGoods
     * once the response arrives.
     */
    public void loadGoods(final int loadType) {
        // A refresh always restarts at page 1, whatever the caller set; load-more uses the page
        // left by the last success.
        if (loadType == LoadType.REFRESH)
            defaultPage = 1;

        adapter.setFilterMode(selectedTab);
        ApiRequests.postRequest(ApiManager.getInstance().getArkGoodsUrl())
                .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_supplier_seller_id"))
                .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(getContext2()).getString("im_purchaser_seller_id"))

                .params(ParamKeys.PAGE_INDEX, defaultPage)
                .params(ParamKeys.PAGE_SIZE, retryCount)

                .params(ParamKeys.CATEGORY_ID, category == null ? null : category.getId())
                .params(ParamKeys.KEYWORD, keyword)
                .execute(new JsonCallback<ArkGoods>(getActivity()) {
                    // Both failure paths only stop the refresh and load-more indicators, leaving
                    // defaultPage and the list unchanged, so the next attempt asks for the same
                    // page again.
                    @Override
                    protected void onFailure(int errorCode, String errorMsg, Call call) {
                        imArkGoodsRV.refreshComplete();
                        imArkGoodsRV.loadMoreComplete();
                    }

                    @Override
                    protected void onSuccess(ArkGoods arkGoods, Call call) {
                        // The page advances only on success: a refresh requests page 1 and leaves
                        // defaultPage at 2, so the next load-more asks for page 2.
                        defaultPage ++;
                        titleTextColor = arkGoods.getRecordcount();
                        adapter.updateGoods(arkGoods.getData(), loadType);
                        // The DelegateAdapter is the one attached to the RecyclerView, so
                        // notifying it is what makes the list rebind after the sub-adapter's data
                        // changes.
                        delegateAdapter.notifyDataSetChanged();
                        imArkGoodsRV.refreshComplete();
                        imArkGoodsRV.loadMoreComplete();
                    }

                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {
                        imArkGoodsRV.refreshComplete();
                        imArkGoodsRV.loadMoreComplete();
                    }
                });
    }

    /**
     * The magnifier re-reads the text box and reloads, just like the keyboard search. The left
     * label opens the tab popup anchored to itself. The right label opens the category picker with
     * request code 3001, which onActivityResult matches.
     */
    @OnClick({R.id.seekIV, R.id.scanIV, R.id.leftStateTV, R.id.rightStateTV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seekIV:
                defaultPage = 1;
                keyword = seekEV.getText().toString().trim();
                loadGoods(LoadType.REFRESH);
                break;
            case R.id.leftStateTV:
                tabPopup.show(view);
                break;
            case R.id.rightStateTV:
                startActivityForResult(new Intent(getActivity(), ProductClassifyActivity.class), 3001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // category picked in ProductClassifyActivity
        if (3001 == requestCode && resultCode == RESULT_OK) {
            // The picked category replaces the previous one even when the extra is null, which
            // clears the filter and shows the all-goods label.
            category = (ProductCategory) data.getExtras().getSerializable(ParamKeys.CATEGORY);
            defaultPage = 1;
            loadGoods(LoadType.REFRESH);
            if (category != null) {
                rightStateTV.setText(category.getName());
            } else
                rightStateTV.setText("全部商品");
        }
    }
}
