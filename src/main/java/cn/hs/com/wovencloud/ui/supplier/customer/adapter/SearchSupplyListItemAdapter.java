/*
 * Shows a list of supply messages in a RecyclerView and reacts to taps on each row. A first page
 * is installed with setData and later pages are added with appendData; both keep the rows in items
 * and refresh the whole list, while the row count is taken from the page given to setData. Each
 * bind copies one message's fields into a row holder, loads its avatar and picture, and attaches
 * two click listeners. One listener fetches supply details and opens a chat, and the other opens
 * the supply details screen. A nested adapter shows a single picture URL in a one-cell list.
 */
package cn.hs.com.wovencloud.ui.supplier.customer.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.MessageList;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;
import cn.hs.com.wovencloud.widget.SlantedTextView;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SearchSupplyListItemAdapter extends RecyclerView.Adapter<SearchSupplyListItemAdapter.ViewHolder> {

    /**
     * Last page passed to setData; getItemCount reads its data list, and setData calls getData on
     * it, so the argument must not be null.
     */
    private MessageList supplyListData;
    private MessageList appendData;
    private String pageNo;
    /**
     * bindItem reads rows from this list by position. setData replaces the reference, and
     * appendData adds to the current list. Each click listener keeps the list reference it was
     * given at bind time.
     */
    private List<MessageList.Message2> items = new ArrayList<>();
    private Context context;
    /**
     * One pattern serves both parse and format, so create_time must begin in the yyyy-MM-dd HH:mm
     * form.
     */
    private SimpleDateFormat dateFormat;
    /**
     * appendData sets this to false on a "0" page and setData resets it to true. Until then, every
     * later append is dropped.
     */
    private boolean hasMore = true;//是否还有更多数据可以加载

    @SuppressLint("SimpleDateFormat")
    public SearchSupplyListItemAdapter(Context context) {
        this.context = context;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inflating with attachToRoot false lets the parent supply layout params while RecyclerView,
     * not the inflater, attaches the row.
     */
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_search_supplier_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Both outcomes of each visibility choice are written, because holders are reused for other
     * positions and would otherwise keep state from a row bound earlier.
     */
    private void bindItem(ViewHolder holder, int position) {
        if (items != null) {
            ImageLoader.getInstance().displayAvatar(context, holder.ivAvatarIcon, items.get(position).getUser_logo_url());
            holder.tvSupplierPublishName.setText(items.get(position).getUser_name());
            if (!items.get(position).getCate_sys_alias_name().equals("")) {
                holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
                holder.tvSupplierAliasName.setText(items.get(position).getCate_sys_alias_name());
            } else
                holder.tvSupplierAliasName.setVisibility(View.GONE);

            try {
                // Parsing and then formatting with the same pattern normalizes the text:
                // parse(String) stops after the minutes, so a value that also carries seconds is
                // shown without them. On ParseException only the stack trace is printed, and the
                // time field keeps its previous text.
                holder.tvSupplierPublishTime.setText(dateFormat.format(dateFormat.parse(items.get(position).getCreate_time())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A null or empty flag hides the tag, and any value other than "1" hides it too, so
            // only "1" shows it.
            if (TextUtils.isEmpty(items.get(position).getIs_recommend())) {
                holder.stvRecommendTag.setVisibility(View.GONE);
            } else {
                holder.stvRecommendTag.setVisibility(items.get(position).getIs_recommend().equals("1") ? View.VISIBLE : View.GONE);
            }
            holder.tvSupplierMsgTitle.setText(items.get(position).getMsg_title());
            holder.tvSupplierMsgDesc.setText(items.get(position).getMsg_digest());
            holder.tvBrowserAmount.setText(items.get(position).getBrowse_count());
            holder.tvFavoriteAmounts.setText(items.get(position).getFollow_count());
            // An unknown status maps to an empty string, which hides the label instead of showing
            // a blank badge.
            String checkStatusText = getCheckedStatusText(items.get(position).getChecked_status());
            holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(checkStatusText) ? View.GONE : View.VISIBLE);
            holder.ivPurchaseProgress.setText(checkStatusText);
            holder.tvReceiveOrder.setVisibility(View.GONE);
            // New listeners are built on each bind, so each holds this bind's position and the
            // current items list, and reads the message at that position when the click happens.
            holder.tvContactPurchaser.setOnClickListener(new ContactPurchaserListener(position, items));
            holder.itemView.setOnClickListener(new ViewDetailListener(position, items));
            loadPurchasePic(holder, items.get(position).getMsg_pic_url());
        }
    }


    /**
     * Maps "4" to the in-progress label and "8" to the completed label; any other value yields the
     * empty string.
     */
    private String getCheckedStatusText(String checkedStatus) {
        String checkStatusText = "";
        switch (checkedStatus) {
            case "4":
                checkStatusText = "进行中";
                break;
            case "8":
                checkStatusText = "已完成";
                break;
        }
        return checkStatusText;
    }

    private void loadPurchasePic(ViewHolder holder, String msgPicUrl) {
        if (TextUtils.isEmpty(msgPicUrl)) {
            holder.ivPurchasePicGridView.setVisibility(View.GONE);
            return;
        } else if (msgPicUrl.equals("https://p.images.example/z_images/")) {//图片目录地址本身，视为无图片
            holder.ivPurchasePicGridView.setVisibility(View.GONE);
        } else {
            holder.ivPurchasePicGridView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(context, holder.ivPurchasePicGridView, msgPicUrl);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from supplyListData rather than from items, while bindItem indexes items
        // by the same positions, so every position below this count must exist in items. With no
        // page, a null data list or an empty list, no rows are shown.
        if (supplyListData != null && supplyListData.getData() != null && supplyListData.getData().size() > 0) {
            return supplyListData.getData().size();
        }
        return 0;
    }

    /**
     * Starts over with a new first page. items points at its data list, hasMore is re-enabled so
     * later appendData calls take effect again, and the whole list is redrawn.
     */
    public void setData(MessageList supplyListData) {
        this.supplyListData = supplyListData;
        items = this.supplyListData.getData();
        hasMore = true;
        notifyDataSetChanged();
    }

    /**
     * pageNo must not be null, since equals is called on it; notifyDataSetChanged runs whichever
     * branch is taken.
     */
    public void appendData(MessageList appendData, String pageNo) {
        this.appendData = appendData;
        this.pageNo = pageNo;

        // Example: after setData, appendData(p, "2") adds p's rows. appendData(q, "0") then adds
        // nothing and clears hasMore, and appendData(r, "3") also adds nothing until setData runs
        // again.
        if (this.pageNo.equals("0") || !hasMore) {//pageNo为0或已无更多数据时不添加数据源，并将hasMore设为false
            hasMore =false;
        } else {
            items.addAll(this.appendData.getData());
        }
        notifyDataSetChanged();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor from the ids shown.
     * The public itemView field hides the inherited one and is set to the same view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        @BindView(R.id.stvRecommendTag)
        SlantedTextView stvRecommendTag;
        @BindView(R.id.llSupplArea)
        LinearLayout llSupplArea;
        @BindView(R.id.rvPurchasePicGridView)
        RecyclerView mPicRecyclerView;
        @BindView(R.id.tvReceiveOrder)
        TextView tvReceiveOrder;
        @BindView(R.id.ivPurchaseProgress)
        TextView ivPurchaseProgress;
        @BindView(R.id.ivAvatarIcon)
        CircleView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        @BindView(R.id.tvSupplierPublishTime)
        TextView tvSupplierPublishTime;
        @BindView(R.id.tvSupplierAliasName)
        TextView tvSupplierAliasName;
        @BindView(R.id.tvSupplierMsgTitle)
        TextView tvSupplierMsgTitle;
        @BindView(R.id.tvSupplierMsgDesc)
        TextView tvSupplierMsgDesc;
        @BindView(R.id.tvBrowserAmount)
        TextView tvBrowserAmount;
        @BindView(R.id.tvFavoriteAmounts)
        TextView tvFavoriteAmounts;
        @BindView(R.id.tvContactPurchaser)
        TextView tvContactPurchaser;
        @BindView(R.id.ivPurchasePicGridView)
        ImageView ivPurchasePicGridView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // bind runs after super, and the matching _ViewBinding class's constructor throws if
            // any listed id is missing from the row.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 联系采购方
     */
    private class ContactPurchaserListener implements View.OnClickListener {
        private int position;
        private List<MessageList.Message2> items;

        public ContactPurchaserListener(int position, List<MessageList.Message2> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        public void onClick(View view) {
            // When the stored user id equals this fixed value, only ToastUtils2.showLoginTip runs
            // and no request is sent.
            if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showLoginTip(context);
                return;
            }
            // Requests the supply detail for this row's seller and supply ids. The callback is
            // built with context cast to Activity, so the adapter must be created with an Activity
            // context or the click throws ClassCastException.
            ApiRequests.postRequest(ApiManager.getInstance().getSupplyDetailUrl())
                    .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                    .params(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id())
                    .execute(new JsonCallback<SupplyDetail>((Activity) context) {
                        @Override
                        protected void onSuccess(SupplyDetail supplyDetail, Call call) {
                            // The chat parameters combine the row's ids and title with the supply
                            // number and id returned by the server. Core.payTabIndex is shared
                            // static state and is reset here before the chat opens.
                            String customerId = items.get(position).getDetail_url().getSeller_id();
                            String customerUserId = items.get(position).getDetail_url().getUser_id();
                            String msgTitle = items.get(position).getMsg_title();
                            String orderNo = supplyDetail.getSupply_no();
                            Core.payTabIndex = 0;
                            InquiryParams inquiryParams = new InquiryParams();
                            inquiryParams.setCustomer_id(customerId);
                            inquiryParams.setCustomer_user_id(customerUserId);
                            inquiryParams.setOrderNo(orderNo);
                            inquiryParams.setMsgTitle(msgTitle);
                            inquiryParams.setType("1");
                            inquiryParams.setReqOrSupId(supplyDetail.getSupply_id());
                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                        }

                        @Override
                        protected boolean isShowLoading() {
                            return false;
                        }

                        @Override
                        protected void onFailure(int errorCode, String msg, Call call) {

                        }

                        @Override
                        protected void onError(Call call, Response response, Exception e) {

                        }
                    });
        }
    }

    /**
     * 查看详情
     */
    private class ViewDetailListener extends SafeClickListener {
        private int position;
        private List<MessageList.Message2> items;

        public ViewDetailListener(int position, List<MessageList.Message2> items) {
            this.position = position;
            this.items = items;
        }

        @Override
        protected void onSafeClick(View v) {
            // Passes the row's supply and seller ids, plus the flag set to false, to the details
            // screen, started through the adapter's context.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.EXTRA_SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
            bundle.putString(ParamKeys.EXTRA_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle.putBoolean("skip_tag_from_customer", false);//是否来自客户资源
            context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class)
                    .putExtras(bundle));
        }
    }

    /**
     * 单张采购图片的适配器
     */
    public class PicGridViewAdapter extends RecyclerView.Adapter<PicGridViewAdapter.PicViewHolder> {
        /**
         * The only picture this adapter shows; getItemCount always returns 1, so each bind loads
         * this same URL.
         */
        private String picUrl;

        public PicGridViewAdapter(String picUrl) {
            this.picUrl = picUrl;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createPicViewHolder(parent, viewType);
        }

        public PicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
            // Inflation uses the application-wide context from AppContext, while images are loaded
            // with the outer adapter's context.
            return new PicViewHolder(LayoutInflater.from(AppContext.getInstance()).inflate(R.layout.item_purchase_pic_grid_view, parent, false));
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            bindPicViewHolder(holder, position);
        }

        public void bindPicViewHolder(PicViewHolder holder, int position) {
            ImageLoader.getInstance().displayImage(context, holder.mPurchasePic, picUrl);
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        public class PicViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivPurchasePic)
            ImageView mPurchasePic;

            public PicViewHolder(View itemView) {
                super(itemView);
                // Fills mPurchasePic through the PicViewHolder binding class; a row layout without
                // ivPurchasePic throws here.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
