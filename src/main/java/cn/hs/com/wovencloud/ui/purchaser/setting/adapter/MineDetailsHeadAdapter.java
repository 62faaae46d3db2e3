/*
 * One-row header for a seller section that shows the seller's logo, name and a contact tag. The
 * logo is loaded through ImageLoader using the stored context. The tag is hidden when is_old is 0
 * and shown for any other value. A null seller gives zero rows, so binding never runs and never
 * dereferences it.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class MineDetailsHeadAdapter extends DelegateAdapter.Adapter<MineDetailsHeadAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private RequestDetail.SellerInfo seller;

    public MineDetailsHeadAdapter(Context context, LayoutHelper layoutHelper, RequestDetail.SellerInfo seller) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.seller = seller;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_details_head_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The image is loaded asynchronously by ImageLoader using the adapter's stored context,
        // not the view's.
        ImageLoader.getInstance().displayImage(context, viewHolder.mineDetailsHeadIV, seller.getSeller_logo_url());
        viewHolder.mineDetailsHeadTV.setText(seller.getSeller_name());
        // is_old of 0 hides the tag; 1 or any other value shows it.
        viewHolder.mineDetailsHeadIsContactTV.setVisibility(seller.getIs_old() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // Guarding on null here is what keeps onBindViewHolder from reading a missing seller.
        return seller == null ? 0 : 1;
    }

    /**
     * The view fields are filled by ButterKnife.bind through the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mineDetailsHeadIV)
        ImageView mineDetailsHeadIV;
        @BindView(R.id.mineDetailsHeadTV)
        TextView mineDetailsHeadTV;
        @BindView(R.id.mineDetailsHeadIsContactTV)
        TextView mineDetailsHeadIsContactTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
