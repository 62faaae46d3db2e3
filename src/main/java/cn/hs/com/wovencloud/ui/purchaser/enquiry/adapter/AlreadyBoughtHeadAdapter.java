/*
 * Shows one header row with a seller group's logo and name, as one section of a vlayout
 * DelegateAdapter placed with the given LayoutHelper. The context, helper and seller group are all
 * fixed at construction, and each bind redraws the same data.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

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
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AlreadyBoughtResponse.EnquiryGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class AlreadyBoughtHeadAdapter extends DelegateAdapter.Adapter {

    private EnquiryGroup sellerInfo;
    /**
     * The logo is loaded with this context, whereas AlreadyBoughtBodyAdapter uses the current
     * activity.
     */
    private Context context;
    private LayoutHelper layoutHelper;

    public AlreadyBoughtHeadAdapter(Context context, LayoutHelper layoutHelper,EnquiryGroup sellerInfo){
        this.layoutHelper = layoutHelper;
        this.sellerInfo = sellerInfo;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.already_bought_head_item, parent, false));
        return holder;
    }

    /**
     * position is ignored because there is only one row.
     */
    public void bindViewHolder(ViewHolder holder, final int position) {

        // sellerInfo must be non-null by bind time; calling its getter on null throws.
        ImageLoader.getInstance().display(context, holder.alreadyBoughtHeadIV, sellerInfo.getSeller_logo_url());
        holder.alreadyBoughtHeadTV.setText(sellerInfo.getSeller_name());

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whether or not the seller data is complete.
        return 1;
    }

    /**
     * Inner holder; ButterKnife binds the two fields by id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alreadyBoughtHeadIV) ImageView alreadyBoughtHeadIV;
        @BindView(R.id.alreadyBoughtHeadTV) TextView alreadyBoughtHeadTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
