/*
 * Feeds a RecyclerView with MessageItem rows in one of two modes chosen at construction: 0 and 1,
 * per the listMode field comment. onCreateViewHolder inflates a row, and onBindViewHolder fills in
 * the text, avatar, picture, status label and verification badges, then attaches fresh click
 * listeners that capture the row position and the shared list. The listeners read the adapter's
 * context and listMode. Depending on the control and the mode, a click opens a detail screen,
 * fetches supply or request details and then opens a chat through IMHelper, or fetches the user's
 * profile and opens their shop page. Supplier-area and receive-order clicks also construct a
 * PurchaseRequest with a 1-based position label.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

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
import cn.hs.com.wovencloud.base.BooleanCallback;
import cn.hs.com.wovencloud.base.config.OwnershipChecker;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiManager2;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.local.bean.InquiryParams;
import cn.hs.com.wovencloud.data.model.MessageItem;
import cn.hs.com.wovencloud.data.model.SupplyDetail;
import cn.hs.com.wovencloud.ui.PurchaseRequest;
import cn.hs.com.wovencloud.ui.im.base.IMHelper;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.UserProfile;
import cn.hs.com.wovencloud.ui.shop.supplier.home.ShopHomePageSActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.RequestDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewsGoodsListAdapter extends RecyclerView.Adapter {

    /**
     * The listeners share this list by reference and index into it with the position captured at
     * bind time, so the list and the bound rows have to stay in step.
     */
    private List<MessageItem> items;
    private Context context;
    private int pendingIndex;
    /**
     * Assigned only in the constructor, so every holder of one adapter sees the same mode.
     */
    private int listMode = 0;// 0：最新优选列表，1：求购推荐列表
    /**
     * Overwritten on every bind with that row's item. It holds whatever row was bound last, and no
     * listener reads it.
     */
    private MessageItem currentItem;


    /**
     * context inflates rows and starts activities. The enquiry and contact listeners also cast it
     * to Activity for their JSON callbacks, so those clicks need an Activity here.
     */
    public NewsGoodsListAdapter(Context context, List<MessageItem> items, int listModeFlag) {
        this.context = context;
        this.items = items;
        listMode = listModeFlag;
    }


    /**
     * The second argument actually receives the view type from onCreateViewHolder, not a position.
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int position) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_you_xuan, parent, false));
        return holder;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        fillItemView(holder, position);
    }


    /**
     * Fills one row entirely from items.get(position), so position must be inside the list. Every
     * view this sets is set again on each bind, which keeps a recycled holder from showing the
     * previous row's data.
     */
    private void fillItemView(ViewHolder holder, int position) {
        currentItem = items.get(position);
        ImageLoader.getInstance().displayAvatar(context, holder.ivAvatarIcon, currentItem.getUser_logo_url());
        holder.tvSupplierPublishName.setText(currentItem.getUser_name());
        // Only mode 1 shows the receive-order and contact buttons and hides the enquiry button.
        // Mode 0 leaves them as the layout inflated them, which is consistent because the mode
        // never changes.
        if (1 == listMode) {
            holder.tvReceiveOrder.setVisibility(View.VISIBLE);
            holder.tvContactPurchaser.setVisibility(View.VISIBLE);
            holder.tvEnquiryPrice.setVisibility(View.GONE);
        }
        if (!currentItem.getCate_sys_alias_name().equals("")) {
            holder.tvSupplierAliasName.setVisibility(View.VISIBLE);
            holder.tvSupplierAliasName.setText(currentItem.getCate_sys_alias_name());
        } else {
            holder.tvSupplierAliasName.setVisibility(View.GONE);
        }
        holder.tvSupplierMsgTitle.setText(currentItem.getMsg_title());
        // statusLabel returns text only for "8" and "4". Any other code, for example "2", gives an
        // empty label, so the view is set to GONE rather than showing a blank chip.
        String status = statusLabel(currentItem.getChecked_status());
        holder.ivPurchaseProgress.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        holder.ivPurchaseProgress.setText(status);
        holder.tvSupplierMsgDesc.setText(currentItem.getMsg_digest());
        // Keeps the first ten characters of create_time, so the stored value must be at least that
        // long.
        holder.tvSupplierPublishTime.setText(currentItem.getCreate_time().substring(0,10));
        String pic_url = currentItem.getMsg_pic_url();
        holder.tvBrowserAmount.setText(currentItem.getBrowse_count());
        holder.tvFavoriteAmounts.setText(currentItem.getFollow_count());

        // A new set of listeners is created on every bind, each holding the position it was bound
        // with.
        holder.tvEnquiryPrice.setOnClickListener(new EnquiryPriceClickListener(position, items));
        holder.ivAvatarIcon.setOnClickListener(new AvatarClickListener(position, items));
        holder.llSupplierArea.setOnClickListener(new SupplierAreaClickListener(position, items));
        holder.tvReceiveOrder.setOnClickListener(new ReceiveOrderClickListener(position, items));
        holder.tvContactPurchaser.setOnClickListener(new ContactPurchaserClickListener(position, items));
        // Resets all badges before the loop: by default the no-verification icon shows and the
        // four specific badges are hidden.
        holder.ivNoZhen.setVisibility(View.VISIBLE);
        holder.ivWx.setVisibility(View.GONE);
        holder.ivShop.setVisibility(View.GONE);
        holder.ivName.setVisibility(View.GONE);
        holder.ivCompany.setVisibility(View.GONE);
        // A non-null list, even an empty one, hides the no-verification icon. Each entry then
        // switches on at most one badge, and unknown types are ignored; entries "16" and "64", for
        // example, show ivName and ivShop.
        if (currentItem.getAuth_type_info() != null) {
            holder.ivNoZhen.setVisibility(View.GONE);
            for (int i = 0; i < currentItem.getAuth_type_info().size(); i++) {
                if ("256".equals(currentItem.getAuth_type_info().get(i).getAuth_type())) {// 微信认证
                    holder.ivWx.setVisibility(View.VISIBLE);
                } else if ("64".equals(currentItem.getAuth_type_info().get(i).getAuth_type())) {// 开店认证
                    holder.ivShop.setVisibility(View.VISIBLE);
                } else if ("16".equals(currentItem.getAuth_type_info().get(i).getAuth_type())
                        || "32".equals(currentItem.getAuth_type_info().get(i).getAuth_type())) {// 实名认证
                    holder.ivName.setVisibility(View.VISIBLE);
                } else if ("2".equals(currentItem.getAuth_type_info().get(i).getAuth_type())
                        || "4".equals(currentItem.getAuth_type_info().get(i).getAuth_type())) {// 企业认证
                    holder.ivCompany.setVisibility(View.VISIBLE);
                }
            }
        }

        // A missing or empty picture URL collapses the image so that no stale picture stays
        // visible.
        if (!TextUtils.isEmpty(pic_url)) {
            holder.iv_pic.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(context, holder.iv_pic, pic_url);
        } else {
            holder.iv_pic.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @BindView(R.id.llSupplierArea)
        LinearLayout llSupplierArea;//跳转
        @BindView(R.id.ivAvatarIcon)
        CircleView ivAvatarIcon;
        @BindView(R.id.tvSupplierPublishName)
        TextView tvSupplierPublishName;
        //认证
        @BindView(R.id.ivNoZhen)
        ImageView ivNoZhen;
        @BindView(R.id.ivName)
        ImageView ivName;
        @BindView(R.id.ivShop)
        ImageView ivShop;
        @BindView(R.id.ivWx)
        ImageView ivWx;
        @BindView(R.id.ivCompany)
        ImageView ivCompany;

        @BindView(R.id.tvSupplierAliasName)
        TextView tvSupplierAliasName;
        @BindView(R.id.tvSupplierMsgTitle)
        TextView tvSupplierMsgTitle;
        @BindView(R.id.ivPurchaseProgress)
        TextView ivPurchaseProgress;//采购进度
        @BindView(R.id.tvSupplierMsgDesc)
        TextView tvSupplierMsgDesc;
        @BindView(R.id.tvSupplierPublishTime)
        TextView tvSupplierPublishTime;
        @BindView(R.id.iv_pic)
        ImageView iv_pic;
        @BindView(R.id.tvBrowserAmount)
        TextView tvBrowserAmount;//浏览量
        @BindView(R.id.tvFavoriteAmounts)
        TextView tvFavoriteAmounts;//收藏量
        @BindView(R.id.tvEnquiryPrice)
        TextView tvEnquiryPrice;//询价
        @BindView(R.id.tvContactPurchaser)
        TextView tvContactPurchaser;//联系采购商
        @BindView(R.id.tvReceiveOrder)
        TextView tvReceiveOrder;//接单
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing instead of failing.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * 单项点击监听器
     */
    private class SupplierAreaClickListener extends SafeClickListener {
        private int position;
        private List<MessageItem> items;

        public SupplierAreaClickListener(int pPosition, List<MessageItem> pItems) {
            position = pPosition;
            items = pItems;
        }

        @Override
        protected void onSafeClick(View v) {
            // The seller ID goes into the bundle in both modes. Mode 0 adds the supply ID and
            // opens the supply detail screen; mode 1 adds the request ID plus the
            // skip_tag_from_customer flag and opens the offer detail screen.
            Bundle bundle = new Bundle();
            bundle.putString(ParamKeys.SUPPLY_DETAIL_SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            if (listMode == 0) {//最新优选跳转
                bundle.putString(ParamKeys.SUPPLY_DETAIL_SUPPLY_ID, items.get(position).getDetail_url().getSupply_id());
                // The label and index use position + 1, so the first row is reported as 1. The
                // PurchaseRequest is constructed before the activity starts.
                new PurchaseRequest(context, 1, "29", "最新优选" + (position + 1), items.get(position).getMsg_title(), "" + (position + 1), items.get(position).getDetail_url().getSupply_id(), items.get(position).getDetail_url().getSeller_id(), items.get(position).getMsg_pic_url());
                context.startActivity(new Intent(context, Product2SupplyDetailsActivity.class).putExtras(bundle));
            } else {//求购推荐跳转
                bundle.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
                new PurchaseRequest(context, 1, "30", "求购推荐" + (position + 1), items.get(position).getMsg_title(), "" + (position + 1), items.get(position).getDetail_url().getSupply_id(), items.get(position).getDetail_url().getSeller_id(), items.get(position).getMsg_pic_url());
                bundle.putBoolean("skip_tag_from_customer", true);
                context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle));

            }
        }
    }

    /**
     * 单项点击监听器
     */
    private class EnquiryPriceClickListener extends SafeClickListener {
        private int position;
        private List<MessageItem> items;

        public EnquiryPriceClickListener(int pPosition, List<MessageItem> pItems) {
            position = pPosition;
            items = pItems;
        }

        @Override
        public void onSafeClick(View v) {
            // The rest runs only when the ownership check reports true. It then tests two stored
            // preferences in order: a fixed USER_ID value gets the no-permission tip, and an
            // AUTH_STATUS other than "1" gets the unverified tip. Only when both pass are the
            // supply details fetched.
            OwnershipChecker.checkCompanyOwnership(items.get(position).getDetail_url().getSeller_id(), items.get(position).getUser_id(), R.string.enquiry_error1, new BooleanCallback() {

                @Override
                public void onResult(Boolean result) {
                    if (result) {
                        if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                            ToastUtils2.showNoPermissionTip(context);
                        } else if (!PreferenceHelper.getInstance(Core.getInstance().getContext()).getString(ParamKeys.AUTH_STATUS).equals("1")) {
                            ToastUtils2.showUnverifiedTip(context);
                        } else {
                            ApiRequests.postRequest(ApiManager.getInstance().getSupplyDetailUrl())
                                    .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                                    .params(ParamKeys.SUPPLY_ID, items.get(position).getDetail_url().getSupply_id())
                                    .execute(new JsonCallback<SupplyDetail>((Activity) context) {

                                        @Override
                                        protected void onSuccess(SupplyDetail pItemData, Call pCall) {
                                            // The receiver and message user come from the list
                                            // item, while the order number and supply ID come from
                                            // the fetched details. Type "1" marks this chat as
                                            // started from a supply.
                                            String receiver = items.get(position).getDetail_url().getSeller_id();
                                            String msg_user_id = items.get(position).getDetail_url().getUser_id();
                                            String title = items.get(position).getMsg_title();
                                            String order_no = pItemData.getSupply_no();
                                            InquiryParams inquiryParams = new InquiryParams();
                                            inquiryParams.setCustomer_id(receiver);
                                            inquiryParams.setCustomer_user_id(msg_user_id);
                                            inquiryParams.setOrderNo(order_no);
                                            inquiryParams.setMsgTitle(title);
                                            inquiryParams.setType("1");
                                            inquiryParams.setReqOrSupId(pItemData.getSupply_id());
                                            IMHelper.getInstance().openChatFromOrder(inquiryParams);
                                        }

                                        // Failures and errors are left empty, and isShowLoading
                                        // returns false, so a failed request ends silently with no
                                        // chat opened.
                                        @Override
                                        protected void onFailed(int pErrCode, String pErrMsg, Call pCall) {

                                        }

                                        @Override
                                        protected void onError(Call pCall, Response pResponse, Exception pException) {

                                        }

                                        @Override
                                        protected boolean isShowLoading() {
                                            return false;
                                        }
                                    });
                        }
                    }
                }
            });
        }
    }

    /**
     * 单项点击监听器
     */
    private class ContactPurchaserClickListener extends SafeClickListener {
        private int position;
        private List<MessageItem> items;


        public ContactPurchaserClickListener(int pPosition, List<MessageItem> pItems) {
            position = pPosition;
            items = pItems;
        }

        @Override
        public void onSafeClick(View v) {
            // Contacting your own seller ID only shows the enquiry_error1 toast. After that the
            // fixed USER_ID value gets the no-permission tip, and only other users trigger the
            // request-detail fetch.
            if (items.get(position).getDetail_url().getSeller_id().equals(PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString(ParamKeys.MY_SELLER_ID))) {
                ToastUtils2.showToast(Core.getInstance().getString(R.string.enquiry_error1));
            } else if (PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID).equals("4294967298")) {
                ToastUtils2.showNoPermissionTip(context);
            } else {

                ApiRequests.postRequest(ApiManager.getInstance().getRequestDetailUrl())
                        .params(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id())
                        .params(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id())
                        .execute(new JsonCallback<RequestDetail>((Activity) context) {
                            @Override
                            protected void onFailed(int pErrCode, String pErrMsg, Call pCall) {

                            }

                            @Override
                            protected void onSuccess(RequestDetail pItemData, Call pCall) {
                                String receiver = items.get(position).getDetail_url().getSeller_id();
                                String msg_user_id = items.get(position).getDetail_url().getUser_id();
                                InquiryParams inquiryParams = new InquiryParams();
                                inquiryParams.setCustomer_id(receiver);
                                inquiryParams.setCustomer_user_id(msg_user_id);
                                inquiryParams.setType("2");
                                inquiryParams.setRole(1);
                                inquiryParams.setMsgTitle(pItemData.getRequest_title());
                                inquiryParams.setOrderNo(pItemData.getRequest_no());
                                inquiryParams.setReqOrSupId(pItemData.getRequest_id());
                                IMHelper.getInstance().openChatFromOrder(inquiryParams);
                            }

                            @Override
                            protected void onError(Call pCall, Response pResponse, Exception pException) {

                            }

                            @Override
                            protected boolean isShowLoading() {
                                return false;
                            }
                        });
            }


        }
    }

    /**
     * 接单
     */
    private class ReceiveOrderClickListener extends SafeClickListener {
        private int position;
        private List<MessageItem> items;


        public ReceiveOrderClickListener(int pPosition, List<MessageItem> pItems) {
            position = pPosition;
            items = pItems;
        }

        @Override
        public void onSafeClick(View view) {
            // Mode 0 records the supply ID with type 1, and mode 1 records the request ID with
            // type 2. In both modes the label and the title are the same 1-based string.
            if (listMode == 0) {
                new PurchaseRequest(context, 1, "29", "供应推荐" + (position + 1), "供应推荐" + (position + 1), "" + (position + 1), items.get(position).getDetail_url().getSupply_id(), items.get(position).getDetail_url().getSeller_id(), items.get(position).getMsg_pic_url());
            } else {
                new PurchaseRequest(context, 2, "30", "供应推荐" + (position + 1), "供应推荐" + (position + 1), "" + (position + 1), items.get(position).getDetail_url().getRequest_id(), items.get(position).getDetail_url().getSeller_id(), items.get(position).getMsg_pic_url());
            }
            // Whatever the mode, this opens the offer detail screen with the item's request ID and
            // seller ID.
            Bundle bundle2 = new Bundle();// 跳转到详情
            bundle2.putString(ParamKeys.REQUEST_ID, items.get(position).getDetail_url().getRequest_id());
            bundle2.putString(ParamKeys.SELLER_ID, items.get(position).getDetail_url().getSeller_id());
            bundle2.putBoolean("skip_tag_from_customer", true);
            context.startActivity(new Intent(context, OfferManageDetailsActivity.class).putExtras(bundle2));
        }
    }

    /**
     * 卖家头像的监听器
     */
    private class AvatarClickListener extends SafeClickListener {
        /**
         * Unlike the other listeners, this one takes the item out of the list at construction and
         * keeps the object itself instead of the position.
         */
        private MessageItem item;

        public AvatarClickListener(int pPosition, List<MessageItem> pJCuXiaoItems) {
            item = pJCuXiaoItems.get(pPosition);
        }

        @Override
        protected void onSafeClick(View v) {
            // Only the avatar's own ID is handled, and only outside mode 1, so tapping an avatar
            // in mode 1 does nothing.
            switch (v.getId()) {
                case R.id.ivAvatarIcon:
                    if (1 != listMode) {
                        openShopHomePage(item.getDetail_url().getSeller_id(), item.getDetail_url().getUser_id());
                    }
                    break;
            }
        }
    }

    // 采购进度对应的显示文字
    private String statusLabel(String status) {
        // Starts empty, so any code without a case falls through to an empty label.
        String label = "";
        switch (status) {
            case "8":
                label = "已完成";
                break;
            case "4":
                label = "进行中";
                break;
        }
        return label;
    }

    private void openShopHomePage(String pSellerId, String userId) {
        // Fetches the profile for userId. On success with a non-empty seller ID, it stores
        // SHOP_OPEN as true when is_shop_close is "0" and reads it back. When true, it opens the
        // shop page for pSellerId, the ID passed in rather than the one in the response. An empty
        // seller ID or a failed call opens nothing.
        ApiManager2.getInstance().requestUserInfoById(new JsonCallback<UserProfile>(Core.getInstance().getCurrentActivity()) {
            @Override
            protected void onFailed(int pErrCode, String pErrMsg, Call pCall) {

            }

            @Override
            protected void onSuccess(UserProfile pItemData, Call pCall) {
                if (!TextUtils.isEmpty(pItemData.getSeller_id())) {
                    PreferenceHelper.getInstance(Core.getInstance().getAppContext()).putBoolean(ParamKeys.SHOP_OPEN, pItemData.getIs_shop_close().equals("0") ? true : false);
                    if (PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getBoolean(ParamKeys.SHOP_OPEN, false)) {
                        Intent openShopIntent = new Intent(context, ShopHomePageSActivity.class);
                        openShopIntent.putExtra(ParamKeys.SELLER_ID, pSellerId);
                        context.startActivity(openShopIntent);
                    }

                }

            }

            @Override
            protected void onError(Call pCall, Response pResponse, Exception pException) {

            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        }, userId);

    }

}
