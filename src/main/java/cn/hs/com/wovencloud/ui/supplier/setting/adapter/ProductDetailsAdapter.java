/*
 * Renders one product-detail block: a description line followed by a nested vertical list of
 * detail pictures. Each bind builds a fresh FullyLinearLayoutManager and RImagePicAdapter for the
 * inner RecyclerView. It then reorders the GoodsDetail pictures by their sort value and hands the
 * ordered list to the inner adapter. The GoodsDetail and Context are fixed at construction.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.ui.supplier.setting.model.GoodsDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.model2.GoodsDetailPic;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    private GoodsDetail details;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Takes vlayout's LinearLayoutHelper as the helper type and stores it as a plain LayoutHelper.
     */
    public ProductDetailsAdapter(LinearLayoutHelper helper, GoodsDetail details, Context context) {
        this.layoutHelper = helper;
        this.details = details;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.product_details_item, parent, false));
    }

    public void bindItem(ViewHolder holder, final int position) {
        // An empty or null description leaves the text blank instead of showing the label with
        // nothing after it.
        if (TextUtils.isEmpty(details.getGoods_detail_desc())) {
            holder.descView.setText("");
        } else {
            holder.descView.setText("详情描述 :　　" + details.getGoods_detail_desc());
        }
        // A new layout manager and inner adapter are set on every bind, so rebinding drops any
        // state the previous inner adapter held.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        holder.imageListView.setLayoutManager(layoutManager);
        imageAdapter = new RImagePicAdapter(new ArrayList<>(), context);
        holder.imageListView.setAdapter(imageAdapter);
        // Copying all pictures first gives the list its full size, so set() below can write at any
        // index from 0 to size-1.
        List<GoodsDetailPic> details_pics = new ArrayList<>();
        details_pics.addAll(details.getGoods_detail_pics());
        // place each picture at the index given by its sort value
        for (int i = 0; i < details.getGoods_detail_pics().size(); i++) {
            // Each sort must lie in 0..size-1, or set throws IndexOutOfBoundsException. Example:
            // sorts 2, 0, 1 put the pictures into slots 2, 0, 1, giving the list in sort order.
            // With duplicate sorts 0, 0, the second picture takes slot 0 and slot 1 keeps the
            // original second picture.
            details_pics.set(details.getGoods_detail_pics().get(i).getSort(),
                    new GoodsDetailPic(
                            details.getGoods_detail_pics().get(i).getImage_url(),
                            details.getGoods_detail_pics().get(i).getSort()));
        }
        imageAdapter.replaceItems(details_pics, 1);
    }
    /**
     * Reassigned on each bindItem, so it holds only the inner adapter from the most recent bind.
     */
    private RImagePicAdapter imageAdapter;

    @Override
    public int getItemCount() {
        // The row count is always one, so details must be non-null before the first bind.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView descView;
        private RecyclerView imageListView;

        public ViewHolder(View itemView) {
            super(itemView);
            descView = (TextView) itemView.findViewById(R.id.detailsTV);
            imageListView = (RecyclerView) itemView.findViewById(R.id.productImgGV);
        }
    }
}
