/*
 * Shows a removable list of chosen products, each with its image, name and item number.
 * setProducts supplies the list and the adapter holds it by reference. Tapping a row's remove area
 * therefore changes the same list that getProducts returns and that the caller passed in. Until
 * setProducts is called, there are no rows.
 */
package cn.hs.com.wovencloud.ui.supplier.plus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.plus.model.ProductListResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class PublishBodyProductAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Null until setProducts is called; getItemCount treats null as an empty list.
     */
    private List<ProductListResponse.ProductItem> products;

    public PublishBodyProductAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    /**
     * Does not notify, so callers refresh the adapter after setting a new list.
     */
    public void setProducts(List<ProductListResponse.ProductItem> products) {
        this.products = products;
    }

    public List<ProductListResponse.ProductItem> getProducts() {
        return products;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publish_body_product_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder,position);
    }

    public void bindItem(final ViewHolder holder,final int position){
        ImageLoader.INSTANCE.loadImage(context, holder.productImage, products.get(position).getImage_url());

        holder.titleText.setText(products.get(position).getGoods_name());
        holder.numberText.setText("货号:" + products.get(position).getGoods_no());


        holder.removeLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Removes by the index captured at bind time. The full refresh that follows
                // rebinds every row, so the remaining rows get their new indexes. Removing row 0
                // from [P, Q] leaves [Q], which is rebound as row 0.
                products.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView titleText;
        private TextView numberText;
        private LinearLayout removeLayout;

        public ViewHolder(View view) {
            super(view);

            productImage = (ImageView) view.findViewById(R.id.bodyProductIV);
            titleText = (TextView) view.findViewById(R.id.bodyProductTitleTV);
            numberText = (TextView) view.findViewById(R.id.bodyProductNumberTV);
            removeLayout = (LinearLayout) view.findViewById(R.id.bodyProductRemoveLL);
        }
    }
}
