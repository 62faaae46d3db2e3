/*
 * Shows a vertical list of a shop's main product categories handed in by the caller.
 * initUiAndListener reads the list from the intent extra "shop_main_pro_bean" and then builds the
 * RecyclerView with a ShopMainProAdapter over it. Whoever starts this screen must put that extra
 * in the intent.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity;
import cn.hs.com.wovencloud.data.model.ShopDetail;
import cn.hs.com.wovencloud.ui.shop.supplier.home.adapter.ShopMainProAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商家首页 主营产品
 */
public class ShopMainProductsActivity extends BaseSwipeBackActivity {
    @BindView(R.id.rvShopMainProduct)
    RecyclerView rvShopMainProduct;

    /**
     * Starts empty but is replaced wholesale by the intent extra; if the extra is absent,
     * getSerializableExtra returns null and this field becomes null.
     */
    private List<ShopDetail.CateLabel> products = new ArrayList<>();
    private ShopMainProAdapter adapter;

    @Override
    protected void setToolBar(boolean isImmersive, String strId) {
        // The passed title is ignored and the fixed title "主营产品" is used instead.
        super.setToolBar(isImmersive, "主营产品");
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_shop_main_products;
    }

    @Override
    protected void initUiAndListener(Bundle savedInstanceState) {
        // The cast is unchecked. The stored list must hold ShopDetail.CateLabel items, and it must
        // be read before initRecyclerView so the adapter receives it.
        products = (List<ShopDetail.CateLabel>) getIntent().getSerializableExtra("shop_main_pro_bean");
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Overriding generateDefaultLayoutParams makes item views that lack their own layout
        // params span the full width (MATCH_PARENT) while keeping wrap-content height; the stock
        // LinearLayoutManager would wrap both.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                );
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopMainProduct.setLayoutManager(layoutManager);
        // The adapter is created once, over the same list reference read from the intent.
        adapter = new ShopMainProAdapter(this, products);
        rvShopMainProduct.setAdapter(adapter);
    }
}
