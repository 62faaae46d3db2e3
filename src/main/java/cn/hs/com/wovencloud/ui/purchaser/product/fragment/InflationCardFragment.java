/*
 * Shows one card whose two-column grid lists a goods group's stock entries through
 * StorageItemListAdapter, and forwards the adapter's add-to-cart events to a listener set by the
 * host. newInstance fills the fields directly, and onCreateView reads them to decide whether the
 * grid is shown. setOnAddCartListener may be called before or after the view exists.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.CateGoodsGroup;
import cn.hs.com.wovencloud.ui.purchaser.product.adapter.StorageItemListAdapter;

import java.util.List;

public class InflationCardFragment extends Fragment {
    // 页面标题
    private String title;
    /**
     * Passed to the adapter as its price type in onCreateView.
     */
    private int position;
    private CateGoodsGroup goodsInfo;
    private List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items;
    private OnAddCartListener addCartListener;

    /**
     * Raised whenever the grid's adapter reports an item added to the cart.
     */
    public interface OnAddCartListener {
        void onAddCart();
    }

    public static InflationCardFragment newInstance(int position, String title, CateGoodsGroup goodsInfo, List<CateGoodsGroup.CateGoodsInfo.GoodsStockInfo> items) {
        InflationCardFragment cardFragment = new InflationCardFragment();
        cardFragment.title = title;
        cardFragment.position = position;
        cardFragment.goodsInfo = goodsInfo;
        cardFragment.items = items;
        return cardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no parent layout params are generated for the root and
        // the view is not attached here.
        View view = inflater.inflate(R.layout.fr_simple_card, null);

        RecyclerView rvStorageItemRecommend = (RecyclerView) view.findViewById(R.id.rvStorageItemRecommend);
        // Two columns with vertical scrolling turned off, so the grid does not scroll by itself
        // inside the card.
        rvStorageItemRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A null or empty list hides the grid entirely, and no adapter is set.
        if (items != null && items.size() > 0) {
            rvStorageItemRecommend.setVisibility(View.VISIBLE);
            StorageItemListAdapter mGoodsListAdapter = new StorageItemListAdapter(getContext(), goodsInfo, items, "8");
            rvStorageItemRecommend.setAdapter(mGoodsListAdapter);
            mGoodsListAdapter.setPriceType(position);
            mGoodsListAdapter.setOnAddCartListener(new StorageItemListAdapter.OnAddCartListener() {
                @Override
                public void onAddCart() {
                    // The field is read at click time, so a listener set after the view was
                    // created still receives events. With none set, the event is dropped.
                    if (addCartListener != null) {
                        addCartListener.onAddCart();
                    }
                }
            });
        }else{
            rvStorageItemRecommend.setVisibility(View.GONE);
        }
        return view;
    }

    public void setOnAddCartListener(OnAddCartListener listener) {
        this.addCartListener = listener;
    }
}
