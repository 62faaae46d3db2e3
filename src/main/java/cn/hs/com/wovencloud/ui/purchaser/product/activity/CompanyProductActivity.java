/*
 * Shows a company's products in a RecyclerView under a collapsing app bar and lets the user switch
 * between a one-column list and a two-column grid. The initUiAndListener override runs setupList,
 * which starts in list mode with the small adapter and registers an offset listener on the app
 * bar. click handles the taps declared in @OnClick and always changes layout manager and adapter
 * together: list or product-tab mode pairs a LinearLayoutManager with
 * SearchResultCommonSmallAdapter, and grid mode pairs a two-span GridLayoutManager with
 * SearchResultCommonBigAdapter. Adapters are rebuilt on every switch, while the list-mode layout
 * manager lives in a field and can be reattached.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeCustomActivity;
import cn.hs.com.wovencloud.data.local.model.SpecInfo;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultCommonBigAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SearchResultCommonSmallAdapter;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.SupplierListItemAdapter;

import com.app.framework.base.AppContext;
import com.app.framework.utils.ScreenUtils2;

import java.util.ArrayList;
import java.util.List;

public class CompanyProductActivity extends BaseSwipeCustomActivity {
    /**
     * Filled from the layout ids named in each annotation, and each id must exist in the bound
     * layout with a matching view class or binding fails.
     */
    @BindView(R.id.rvCompanyProductList)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvSkipToProduct)
    TextView mSkipToProduct;
    @BindView(R.id.tvSkipToSupply)
    TextView mSkipToSupply;
    @BindView(R.id.tvSkipToContactSales)
    TextView mSkipToContactSales;
    /**
     * ivSwitchList and ivSwitchGrid work as a pair: each switch in click hides the icon just
     * tapped and shows the other one.
     */
    @BindView(R.id.ivSwitchList)
    ImageView ivSwitchList;
    @BindView(R.id.ivSwitchGrid)
    ImageView ivSwitchGrid;
    @BindView(R.id.ll_parent)
    RelativeLayout ll_parent;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ivCompanyLogo)
    ImageView mCompanyLogo;
    @BindView(R.id.tvCompanyName)
    TextView mCompanyName;
    @BindView(R.id.tvProductNum)
    TextView mProductNum;
    @BindView(R.id.tvProductDealNum)
    TextView mProductDealNum;
    @BindView(R.id.tvAttentionCompany)
    TextView mAttentionCompany;
    /**
     * smallAdapter backs the one-column list and bigAdapter the two-column grid. Each is recreated
     * on every switch, so neither keeps state across mode changes.
     */
    private SearchResultCommonSmallAdapter smallAdapter;
    private SearchResultCommonBigAdapter bigAdapter;
    private SupplierListItemAdapter supplierAdapter;
    /**
     * Kept so list mode can reattach the same vertical manager after the grid, but the product tab
     * replaces it with a fresh one.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int initContentView() {
        return R.layout.activity_company_product;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarColor() {
        return false;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        setupList();
    }

    private void setupList() {
        initTopBar(2, true, true);
        linearLayoutManager = new LinearLayoutManager(this);
        // VERTICAL is already the LinearLayoutManager default, and setting it keeps the list
        // orientation explicit.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        smallAdapter = new SearchResultCommonSmallAdapter(this);
        mRecyclerView.setAdapter(smallAdapter);
        smallAdapter.notifyDataSetChanged();

        // The listener receives the app bar's vertical offset, which is 0 when fully expanded and
        // reaches minus getTotalScrollRange() when fully collapsed.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The absolute value turns the offset into distance scrolled. With a total range
                // of 300 px, an offset of -300 takes the first branch and -120 takes the second.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    /** 折叠的时候 */
                    AppBarLayout.LayoutParams decorViewLayoutParams = new AppBarLayout.LayoutParams(
                            AppBarLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(AppContext.getContext(), 0.5f));
                } else {
                    /** 展开的时候 */
                    AppBarLayout.LayoutParams decorViewLayoutParams = new AppBarLayout.LayoutParams(
                            AppBarLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(AppContext.getContext(), 0.0f));
                }
            }
        });

    }

    @OnClick({R.id.ivSwitchList,
            R.id.ivSwitchGrid,
            R.id.tvSkipToProduct,
            R.id.tvSkipToSupply,
            R.id.tvSkipToContactSales,
            R.id.tvClickDefaultSort,
            R.id.tvClickPublishTimeSort,
            R.id.tvClickSalesVolumeSort,
            R.id.tvClickSalesPriceSort})
    void click(View view) {
        // Dispatches on the tapped view's id, so every case restyles the screen and sets both
        // layout manager and adapter.
        switch (view.getId()) {
            case R.id.ivSwitchList:
                // Tapping the list icon hides it and shows the grid icon, so the visible icon
                // offers the mode not in use.
                ivSwitchList.setVisibility(View.GONE);
                ivSwitchGrid.setVisibility(View.VISIBLE);
                // Reuses the stored linear manager, which the grid switch left detached when it
                // set its own manager.
                mRecyclerView.setLayoutManager(linearLayoutManager);
                // A new adapter each time means any state held by the previous adapter instance is
                // dropped.
                smallAdapter = new SearchResultCommonSmallAdapter(this);
                mRecyclerView.setAdapter(smallAdapter);
                smallAdapter.notifyDataSetChanged();
                break;
            case R.id.ivSwitchGrid:
                ivSwitchGrid.setVisibility(View.GONE);
                ivSwitchList.setVisibility(View.VISIBLE);
                // Span count 2 gives two items per row. The grid manager is not stored, so a new
                // one is built on every switch to grid.
                mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                bigAdapter = new SearchResultCommonBigAdapter(this);
                mRecyclerView.setAdapter(bigAdapter);
                bigAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSkipToProduct:
                // Shows ll_parent and swaps the tab styling: product gets white text on
                // colorPrimary, and supply goes back to text_normal_color on white.
                ll_parent.setVisibility(View.VISIBLE);
                mSkipToProduct.setTextColor(ContextCompat.getColor(this, R.color.white));
                mSkipToProduct.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                mSkipToSupply.setTextColor(ContextCompat.getColor(this, R.color.text_normal_color));
                mSkipToSupply.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

                // Unlike the list icon, this builds a new linear manager and replaces the stored
                // one, then installs a new small adapter, so choosing the product tab always ends
                // in list mode.
                linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                mRecyclerView.setLayoutManager(linearLayoutManager);
                smallAdapter = new SearchResultCommonSmallAdapter(this);
                mRecyclerView.setAdapter(smallAdapter);
                smallAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Builds placeholder entries from two SpecInfo objects whose fields are set once, except for
     * the title, which changes inside the loop.
     */
    private List<SpecInfo> createSampleProducts() {
        List<SpecInfo> sampleProductList = new ArrayList<>();

        SpecInfo firstProduct = new SpecInfo();
        firstProduct.setTitle("这是产品名称这是产品名称这是产品名称这是产品名称这是产品名称");
        firstProduct.setSubtitle("4561546541545415");
        firstProduct.setValue("63.00");
        firstProduct.setUnit("7655");
        firstProduct.setRemark("http://upload-images.jianshu.io/upload_images/2785318-5306a632b46a8c27.jpg?imageMogr2/auto-orient/strip|imageView2/2/w/1020/q/80");
        SpecInfo secondProduct = new SpecInfo();
        secondProduct.setTitle("这是产品名称这是产品名称这是产品名称这是产品名称这是产品");
        secondProduct.setSubtitle("1256411541545415");
        secondProduct.setValue("面议");
        secondProduct.setUnit("3677");
        secondProduct.setRemark("http://upload-images.jianshu.io/upload_images/2881988-b217e714eb05f88e.jpg?imageMogr2/auto-orient/strip|imageView2/2/w/1020/q/80");

        // index % 2 picks the object: even indices add firstProduct and odd ones add
        // secondProduct, giving 10 of each in 20 entries. Because the same two objects are added
        // again and again, each setTitle changes every entry of that parity, so after the loop
        // even entries carry the suffix 18 and odd ones the suffix 19.
        for (int index = 0; index < 20; index++) {
            if (index % 2 == 0) {
                firstProduct.setTitle("这是产品名称这是产品名称这是产品名称这是产品名称这是产品名称" + index);
                sampleProductList.add(firstProduct);
            } else {
                secondProduct.setTitle("这是产品名称这是产品名称这是产品名称这是产品名称这是产品" + index);
                sampleProductList.add(secondProduct);
            }
        }

        return sampleProductList;
    }

}
