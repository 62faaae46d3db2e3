/*
 * Shows a single cart goods summary row with product image, goods name and goods number, all taken
 * from one CartItem fixed at construction. The item count is always 1, so the row appears whenever
 * this delegate is attached. Images load with the context given to the constructor, and the layout
 * helper is returned unchanged to vlayout.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class IMBuyBodyAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;
    private CartResponse.CartItem item;
    private Context context;

    public IMBuyBodyAdapter(Context context, LayoutHelper layoutHelper, CartResponse.CartItem item) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_buy_body_item, parent, false));
    }

    /**
     * position is ignored because there is only ever one row; all three fields come from the same
     * item. The goods number is concatenated onto an empty string so that non-string values render
     * as text.
     */
    public void bindItem(ViewHolder holder, int position) {
        ImageLoader.getInstance().loadImage(context, holder.productImage, item.getImage_url());
        holder.titleText.setText(item.getGoods_name());
        holder.numberText.setText("" + item.getGoods_no());
    }

    @Override
    public int getItemCount() {
        // Fixed at one row whatever item holds, so item must be non-null before binding.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView productImage;
        private TextView titleText;
        private TextView numberText;

        public ViewHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(R.id.imBuyProductIV);
            titleText = (TextView) itemView.findViewById(R.id.imBuyTitleTV);
            numberText = (TextView) itemView.findViewById(R.id.imBuyNumberTV);
        }
    }


}
