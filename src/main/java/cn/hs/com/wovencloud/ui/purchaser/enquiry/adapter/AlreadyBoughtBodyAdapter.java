/*
 * Lists the goods of one seller group as a vlayout DelegateAdapter section, each row with picture,
 * name, item number and lowest price. The goods list and seller group are fixed at construction.
 * Each row has three actions that use that row's goods id together with the group's seller id. One
 * opens an IM enquiry chat; the other two start AlreadyBoughtHistoryActivity or
 * AlreadyBoughtAddActivity with SELLER_ID and GOODS_ID extras. All images and navigation go
 * through the activity that Core reports as current.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AlreadyBoughtResponse.EnquiryGroup;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.AlreadyBoughtResponse.EnquiryGroup.GoodsInfo;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.AlreadyBoughtAddActivity;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.AlreadyBoughtHistoryActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;

import java.util.List;

public class AlreadyBoughtBodyAdapter extends DelegateAdapter.Adapter {

    /**
     * Kept by reference; a null list gives zero rows.
     */
    private List<GoodsInfo> items;
    private LayoutHelper layoutHelper;
    /**
     * Supplies the seller id for every row's chat request and activity extras.
     */
    private EnquiryGroup sellerInfo;

    public AlreadyBoughtBodyAdapter(LayoutHelper layoutHelper, List<GoodsInfo> items, EnquiryGroup sellerInfo){
        this.layoutHelper = layoutHelper;
        this.items = items;
        this.sellerInfo = sellerInfo;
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
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.already_bought_body_item, parent, false));
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, final int position) {

        // The current activity, not the parent's context, is passed to the image loader.
        ImageLoader.getInstance().displayGoodsPic(Core.getInstance().getCurrentActivity(), holder.alreadyBoughtBodyIV, items.get(position).getGoods_pic_url());
        holder.alreadyBoughtBodyTitleTV.setText(items.get(position).getGoods_name());
        holder.alreadyBoughtBodyNumberTV.setText("货号:" + items.get(position).getGoods_no());
        // Concatenating with "" turns the minimum price into text.
        holder.alreadyBoughtBodyPriceTV.setText(items.get(position).getMin_price() + "");
        // Each click handler reads items at the position captured at bind time.
        holder.alreadyBoughtBodyEnquiryTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                LogUtils.d("询价");
                // The seller is the customer, the goods' user id is the customer user, and the
                // type is "0". Unlike the chat in AlreadyBoughtAddAdapter, no role is set.
                InquiryParams inquiryParams = new InquiryParams();
                inquiryParams.setCustomer_id(sellerInfo.getSeller_id());
                inquiryParams.setCustomer_user_id(items.get(position).getUser_id());
                inquiryParams.setType("0");
                inquiryParams.setGoods_id(items.get(position).getGoods_id());
                IMHelper.getInstance().openChatFromOrder(inquiryParams);
            }
        });
        holder.alreadyBoughtBodyHistoryTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                LogUtils.d("历史采购");
                // History and add screens receive the same two extras and differ only in the
                // target activity.
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), AlreadyBoughtHistoryActivity.class);
                    intent.putExtra(ParamKeys.SELLER_ID, sellerInfo.getSeller_id());
                    intent.putExtra(ParamKeys.GOODS_ID, items.get(position).getGoods_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
        holder.alreadyBoughtBodyAddTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                LogUtils.d("加入进货单");
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), AlreadyBoughtAddActivity.class);
                    intent.putExtra(ParamKeys.SELLER_ID, sellerInfo.getSeller_id());
                    intent.putExtra(ParamKeys.GOODS_ID, items.get(position).getGoods_id());
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Inner holder; ButterKnife fills the seven fields by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alreadyBoughtBodyIV) ImageView alreadyBoughtBodyIV;
        @BindView(R.id.alreadyBoughtBodyTitleTV) TextView alreadyBoughtBodyTitleTV;
        @BindView(R.id.alreadyBoughtBodyNumberTV) TextView alreadyBoughtBodyNumberTV;
        @BindView(R.id.alreadyBoughtBodyPriceTV) TextView alreadyBoughtBodyPriceTV;
        @BindView(R.id.alreadyBoughtBodyEnquiryTV) TextView alreadyBoughtBodyEnquiryTV;
        @BindView(R.id.alreadyBoughtBodyHistoryTV) TextView alreadyBoughtBodyHistoryTV;
        @BindView(R.id.alreadyBoughtBodyAddTV) TextView alreadyBoughtBodyAddTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
