/*
 * Supplies one vlayout DelegateAdapter section with a single card for one quoted goods item:
 * picture, name, item number and quote time. The card's buttons toggle a linked spec list
 * (MineDetailsBodyStdAdapter), open a chat about the quote, open the add-order screen, or open the
 * goods detail screen. setStdAdapter must be called before the first bind, because binding reads
 * the spec adapter's collapsed state.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.PurchasingAddOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

public class MineDetailsBodyAdapter extends DelegateAdapter.Adapter<MineDetailsBodyAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private RequestDetail.SellerInfo.SellerGoods goods;
    private RequestDetail.SellerInfo sellerInfo;
    /**
     * Must be set through setStdAdapter before binding; onBindViewHolder dereferences it without a
     * null check.
     */
    private MineDetailsBodyStdAdapter stdAdapter;

    public MineDetailsBodyAdapter(Context context, LayoutHelper layoutHelper, RequestDetail.SellerInfo.SellerGoods goods, RequestDetail.SellerInfo sellerInfo) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goods = goods;
        this.sellerInfo = sellerInfo;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        /*initData*/
        ImageLoader.getInstance().loadImage(context, holder.mineDetailsBodyIV, goods.getGoods_pic_url());
        holder.mineDetailsBodyTimeTV.setText("报价时间:" + goods.getUpdate_time());
        holder.mineDetailsBodyTitleTV.setText(goods.getGoods_name());
        holder.mineDetailsBodyNumberTV.setText("货号:" + goods.getGoods_no());
        /*规格数据*/
        holder.mineDetailsOpenIV.setImageResource(stdAdapter.getCollapsed() ? R.drawable.icon_caret_down_dark : R.drawable.icon_caret_up_dark);
        holder.rlClickShowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the spec list's collapsed state and refreshes only that adapter; this
                // card's caret keeps its icon until this adapter rebinds.
                stdAdapter.toggleCollapsed();
                stdAdapter.notifyDataSetChanged();
            }
        });
        /*发起对话*/
        holder.mineDetailsBodyEnquiryTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the chat request from the goods' seller id, quote id and goods id,
                // together with a fixed type and role, and passes it to IMHelper to open a
                // conversation.
                InquiryParams inquiryParams=new InquiryParams();
                inquiryParams.setCustomer_id(goods.getSeller_id());
                inquiryParams.setType("3");
                inquiryParams.setQuote_id(goods.getQuotes_id());
                inquiryParams.setRole(0);
                inquiryParams.setGoods_id(goods.getGoods_id());
                IMHelper.getInstance().openChatFromOrder(inquiryParams);
            }
        });
        /*添加询单*/
        holder.mineDetailsBodyAddTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent mIntent = new Intent(Core.getInstance().getCurrentActivity(), PurchasingAddOrderActivity.class);
                // The seller id comes from sellerInfo here, while the chat and detail handlers
                // take it from goods, so both objects must describe the same seller.
                mIntent.putExtra(ParamKeys.KEY_SELLER_ID, sellerInfo.getSeller_id());
                mIntent.putExtra(ParamKeys.KEY_GOODS_ID, goods.getGoods_id());
                mIntent.putExtra(ParamKeys.KEY_QUOTES_ID, goods.getQuotes_id());
                // Started from Core's current activity rather than the adapter's context.
                Core.getInstance().getCurrentActivity().startActivity(mIntent);
            }
        });
        /*打开详情*/
        holder.layoutDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the detail screen from the adapter's stored context; if that context is
                // not an Activity, Android requires the FLAG_ACTIVITY_NEW_TASK flag, which is not
                // set here.
                context.startActivity(new Intent(context, CommodityDetailActivity.class).putExtra("detailType", 0).putExtra("sellerId", goods.getSeller_id()).putExtra("goodId", goods.getGoods_id()));
            }
        });


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_details_body_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // The section is one card when goods is present and empty otherwise, so position is always
        // 0 in onBindViewHolder.
        return goods != null ? 1 : 0;
    }

    /**
     * Links the spec adapter that this card's caret toggles; call it before the section is first
     * bound.
     */
    public void setStdAdapter(MineDetailsBodyStdAdapter stdAdapter) {
        this.stdAdapter = stdAdapter;
    }

    /**
     * Fields are filled through ButterKnife.bind in the constructor, so each id must be present in
     * mine_details_body_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mineDetailsBodyIV)
        ImageView mineDetailsBodyIV;
        @BindView(R.id.mineDetailsBodyTitleTV)
        TextView mineDetailsBodyTitleTV;
        @BindView(R.id.mineDetailsBodyNumberTV)
        TextView mineDetailsBodyNumberTV;
        @BindView(R.id.mineDetailsBodyTimeTV)
        TextView mineDetailsBodyTimeTV;
        @BindView(R.id.mineDetailsBodyEnquiryTV)
        TextView mineDetailsBodyEnquiryTV;
        @BindView(R.id.rlClickShowDetail)
        RelativeLayout rlClickShowDetail;
        @BindView(R.id.mineDetailsOpenIV)
        ImageView mineDetailsOpenIV;
        @BindView(R.id.mineDetailsBodyAddTV)
        TextView mineDetailsBodyAddTV;
        @BindView(R.id.layoutDetail)
        RelativeLayout layoutDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
