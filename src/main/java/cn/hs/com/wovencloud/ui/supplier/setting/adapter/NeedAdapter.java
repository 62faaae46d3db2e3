/*
 * Lists purchase-request or supply messages, with listType, fixed at construction, choosing
 * between two behaviours. Type 0 hides the order button, relabels the enquiry button and routes to
 * supply details, while any other value routes to offer details. Each row shows the poster's logo
 * and name, title, digest, counts, category and an optional picture, plus three tap targets. The
 * enquiry button starts a chat through IMHelper using InquiryParams built from the item's
 * detail_url, and the order button and the row body both open a detail activity. setItems either
 * replaces or appends to the backing list.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.common.LoadType;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.MessageListResult;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.view.RightArrowsView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NeedAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list rather than null. A REFRESH call to setItems can set it to whatever
     * is passed, null included, and getItemCount handles that case.
     */
    private List<MessageListResult.MessageItem> items = new ArrayList<>();
    /**
     * Assigned only in the constructor, so every row of one adapter takes the same branch.
     */
    private int listType;//0表示采购求
    private Context context;//上下文对象

    public NeedAdapter(int listType, Context context) {
        this.listType = listType;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.need_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    /**
     * The listeners capture position. A later setItems calls notifyDataSetChanged, which rebinds
     * visible rows and replaces these listeners. The picture is hidden when msg_pic_url is null or
     * empty, because TextUtils.isEmpty treats both the same way.
     */
    public void bindItem(final ViewHolder holder, final int position) {
        if (TextUtils.isEmpty(items.get(position).getMsg_pic_url())) {
            holder.productImage.setVisibility(View.GONE);
        } else {
            holder.productImage.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(context, holder.productImage, items.get(position).getMsg_pic_url());
        }

        ImageLoader.getInstance().displayCircle(context, holder.logoView, items.get(position).getUser_logo_url());

        holder.nameText.setText(items.get(position).getUser_name());
        holder.timeText.setText(items.get(position).getCreate_time());
        holder.typeTitleText.setText(items.get(position).getMsg_title());
        holder.describeText.setText(items.get(position).getMsg_digest());
        holder.pageViewText.setText(items.get(position).getBrowse_count());
        holder.collectionText.setText(items.get(position).getFollow_count());
        holder.arrowsView.setText(items.get(position).getCate_sys_alias_name());
        // dealText shows for any is_old other than 0. underwayText reads "进行中" only for
        // checked_status 4, and "完成" for every other value.
        holder.dealText.setVisibility(items.get(position).getIs_old() == 0 ? View.GONE : View.VISIBLE);
        holder.underwayText.setText(items.get(position).getChecked_status() == 4 ? "进行中" : "完成");
        // No else branch restores the order button or the button text. This only works because
        // listType never changes for a given adapter, so recycled holders never need resetting.
        if (listType == 0) {
            holder.orderButton.setVisibility(View.GONE);
            holder.enquiryButton.setText("联系对方");
        }
        holder.enquiryButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Type 0 opens the chat in role 0 with type "1" and also passes the supply id.
                // Other types use role 1 and type "2" and pass no request or supply id.
                if (listType == 0) {
                    InquiryParams params = new InquiryParams();
                    params.setRole(0);
                    params.setCustomer_id(items.get(position).getDetail_url().getSeller_id());
                    params.setCustomer_user_id(items.get(position).getDetail_url().getUser_id());
                    params.setReqOrSupId(items.get(position).getDetail_url().getSupply_id());
                    params.setType("1");
                    IMHelper.getInstance().initFromOrder(params);
                } else {
                    InquiryParams params = new InquiryParams();
                    params.setRole(1);
                    params.setCustomer_id(items.get(position).getDetail_url().getSeller_id());
                    params.setCustomer_user_id(items.get(position).getDetail_url().getUser_id());
                    params.setType("2");
                    IMHelper.getInstance().initFromOrder(params);
                }
            }
        });
        // The order button and the row body route the same way. Type 0 sends the supply id and
        // seller id to Product2SupplyDetailsActivity, and other types send the request id and
        // seller id to OfferManageDetailsActivity. The launching activity comes from Core at click
        // time, not from the stored context.
        holder.orderButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent;
                if (listType == 0) {
                    intent = new Intent(Core.getInstance().getActivity(), Product2SupplyDetailsActivity.class);
                    intent.putExtra(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                    intent.putExtra(ParamKeys.SUPPLY_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                } else {
                    intent = new Intent(Core.getInstance().getActivity(), OfferManageDetailsActivity.class);
                    intent.putExtra(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
                    intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                }
                Core.getInstance().getActivity().startActivity(intent);
            }
        });
        // Same target as the order button. With type 0 the order button is hidden, so the row body
        // is the only way into details.
        holder.clickLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent;
                if (listType == 0) {
                    intent = new Intent(Core.getInstance().getActivity(), Product2SupplyDetailsActivity.class);
                    intent.putExtra(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                    intent.putExtra(ParamKeys.SUPPLY_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                } else {
                    intent = new Intent(Core.getInstance().getActivity(), OfferManageDetailsActivity.class);
                    intent.putExtra(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
                    intent.putExtra(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
                }
                Core.getInstance().getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (items == null || items.size() <= 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * REFRESH replaces the list reference outright. Any other load type appends, ignoring a null
     * or empty page and creating a list if the current one is null. For example, 10 rows plus a
     * page of 10 gives 20, while an empty page leaves 10. Every call ends in notifyDataSetChanged,
     * even when nothing changed.
     */
    public void setItems(List<MessageListResult.MessageItem> items, int loadType) {
        if (loadType == LoadType.REFRESH) {
            this.items = items;
        } else {
            if (items != null && items.size() > 0) {
                if (this.items == null) {
                    this.items = new ArrayList<>();
                }
                this.items.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up each row view once when the holder is created, for reuse in bindItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView recommendIcon;//平台推荐icon
        private CircleView logoView;//求购方logo
        private TextView nameText;//求购方昵称
        private TextView dealText;//是否成交
        private TextView underwayText;//是否成交
        private RightArrowsView arrowsView;//采购品类
        private TextView typeTitleText;//采购标题
        private TextView describeText;//采购描述
        private TextView pageViewText;//浏览量
        private TextView collectionText;//收藏量
        private ImageView productImage;//求购图标
        private TextView timeText;//发布时间
        private TextView enquiryButton;//询价按钮
        private TextView orderButton;//下单按钮
        private LinearLayout clickLayout;//点击范围

        public ViewHolder(View itemView) {
            super(itemView);

            recommendIcon = (ImageView) itemView.findViewById(R.id.needRecommendIV);
            logoView = (CircleView) itemView.findViewById(R.id.needLogoIV);
            nameText = (TextView) itemView.findViewById(R.id.needNameTV);
            dealText = (TextView) itemView.findViewById(R.id.needDealTV);
            underwayText = (TextView) itemView.findViewById(R.id.needIsUnderwayTV);
            arrowsView = (RightArrowsView) itemView.findViewById(R.id.needTypeTV);
            typeTitleText = (TextView) itemView.findViewById(R.id.needTypeTitleTV);
            describeText = (TextView) itemView.findViewById(R.id.needDescribeTV);
            pageViewText = (TextView) itemView.findViewById(R.id.needPageViewTV);
            collectionText = (TextView) itemView.findViewById(R.id.needCollectionTV);
            productImage = (ImageView) itemView.findViewById(R.id.needProductIV);
            timeText = (TextView) itemView.findViewById(R.id.needTimeTV);
            enquiryButton = (TextView) itemView.findViewById(R.id.needEnquiryTV);
            orderButton = (TextView) itemView.findViewById(R.id.needOrderTV);
            clickLayout = (LinearLayout) itemView.findViewById(R.id.itemClickLL);
        }
    }

}
