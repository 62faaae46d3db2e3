/*
 * Renders one goods card (image, name, item number) on the order page as a vlayout section with at
 * most one row, and offers three actions on it. These are turning the stock list into an enquiry,
 * moving the goods to the wish list, and deleting the goods from the cart. Each action posts to a
 * server endpoint with ids read from PreferenceHelper and treats a return state of 1 as success.
 * On success, the enquiry action closes open conversation pages, starts a group chat with a custom
 * goods message and finishes the top activity. Wish and delete clear the paired SKU adapter, drop
 * this row through item or removed, and then call the listener set by setOnClickListen.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;
import cn.hs.com.wovencloud.ui.im.activity.IMStockListActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下单页面 -> 商品
 */

public class IMOrderBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;
    /**
     * The single goods shown; it is set to null after a successful wish add, which drops the row
     * count to 0.
     */
    private CartResponse.CartItem item;
    /**
     * SKU adapter for the same goods, cleared whenever the goods leave the cart through wish or
     * delete.
     */
    private IMOrderBodyStdAdapter stdAdapter;
    private CartResponse model;
    /**
     * Its registerHomeWatcher result decides whether the remove icon is shown.
     */
    private IMStockListActivity activity;
    /**
     * Called with the clicked view after a successful wish add or delete; it may be null, and both
     * call sites check for that.
     */
    private View.OnClickListener clickListener;

    public IMOrderBodyAdapter(LayoutHelper layoutHelper, CartResponse.CartItem item, IMOrderBodyStdAdapter stdAdapter, CartResponse model, IMStockListActivity activity) {
        this.layoutHelper = layoutHelper;
        this.item = item;
        this.activity = activity;
        this.stdAdapter = stdAdapter;
        this.model = model;
    }

    public boolean isSelected() {
        return selected;
    }

    private boolean selected;

    public void setOnClickListen(View.OnClickListener listener) {

        clickListener = listener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    //    region viewHolder

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_order_body_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Position is not used, since this adapter has at most one row and every value comes from
     * item.
     */
    public void bindHolder(final ViewHolder holder, final int position) {

        ImageLoader.getInstance().loadImage(Core.getInstance().getTopActivity(), holder.imageView, item.getImage_url());
        holder.titleText.setText(item.getGoods_name());
        holder.numberText.setText("货号:" + item.getGoods_no());

        // The remove icon is visible only when activity.registerHomeWatcher() returns true.
        if (!activity.registerHomeWatcher()) {
            holder.removeWishIcon.setVisibility(View.GONE);
        } else {
            holder.removeWishIcon.setVisibility(View.VISIBLE);

        }

        holder.enquiryText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                // The dialog warns that the stock list data will be cleared; only a confirm sends
                // the request, and the dialog is dismissed in that branch right after sending,
                // before any response.
                ToastUtils2.showConfirmDialog("询价", "进货单询价，该数据将会被清除", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog d, boolean confirm) {
                        if (confirm) {
                            // Posts the supplier seller id from preferences, this goods id and
                            // source type 0.
                            ApiRequests.postRequest(ApiManager.getInstance().getCartEnquiryUrl())
                                    .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                                    .params(ParamKeys.GOODS_ID, item.getGoods_id())
                                    .params(ParamKeys.SOURCE_TYPE, 0)
                                    .execute(new JsonCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                                        @Override
                                        public void onSuccess(BaseResponse bodyModel, Call call, Response response) {
                                            // Any return state other than 1 shows returnData as a
                                            // toast, and the page stays open.
                                            if (bodyModel.getReturnState() == 1) {

                                                ActivityStack.getInstance().finishActivity(ConversationActivity.class);    // 清除历史的会话页面
                                                // Buyer id comes from the stored user id, the group
                                                // id is the conversation target, and the creator id
                                                // comes from the purchaser seller id.
                                                String buyerId = PreferenceHelper.getInstance(Core.getInstance()).getString(ParamKeys.USER_ID);
                                                String serverId = PreferenceHelper.getInstance(Core.getInstance()).getString("group_id");
                                                String creatorId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_seller_id");

                                                String headImage = item.getImage_url();
                                                String goodsTitle = item.getGoods_name();
                                                String goodsNumber = item.getGoods_no();
                                                String goodsId = item.getGoods_id();
                                                Conversation.ConversationType type = Conversation.ConversationType.GROUP;
                                                String enquiryId = PreferenceHelper.getInstance(Core.getInstance().getContext()).getString("im_purchaser_seller_name");
                                                // Builds the goods message from the ids above and
                                                // this item's image, name, number and goods id.
                                                CustomizeMessage message = CustomizeMessage.create(buyerId, creatorId, goodsId, serverId, headImage, goodsTitle, goodsNumber);
                                                // Opens the group conversation first, then inserts
                                                // the custom message into that same group with an
                                                // empty sender id, and finally finishes the activity
                                                // on top.
                                                RongIM.getInstance().startConversation(Core.getInstance().getTopActivity(), type, serverId, enquiryId);
                                                RongIMClient.getInstance().insertMessage(type, serverId, "", message);
                                                Core.getInstance().getTopActivity().finish();
                                            } else {
                                                ToastUtils2.showToast(bodyModel.getReturnData().toString());
                                            }

                                        }
                                    });

                            d.dismiss();
                        }
                    }
                });

            }
        });

        holder.addWishText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // Posts the purchaser user, purchaser seller and supplier seller ids from
                // preferences together with this goods id.
                ApiRequests.postRequest(ApiManager.getInstance().getAddWishUrl())
                        .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id"))
                        .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id"))
                        .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_supplier_seller_id"))
                        .params(ParamKeys.GOODS_ID, item.getGoods_id())

                        .execute(new JsonCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                            @Override
                            public void onSuccess(BaseResponse bodyModel, Call call, Response response) {

                                if (bodyModel.getReturnState() == 1) {
                                    Toaster.showSeekBar(Core.getInstance().getContext(), "成功加入心愿单");
                                    // Clears the SKU adapter's goods and nulls item, so
                                    // getItemCount returns 0 and the notify below hides this card
                                    // before the listener runs.
                                    stdAdapter.clearGoods();
                                    item = null;
                                    notifyDataSetChanged();

                                    if (clickListener != null)
                                        clickListener.onClick(view);


                                } else {
                                    ToastUtils2.showToast(bodyModel.getReturnData().toString());
                                }

                            }
                        });

            }
        });

        holder.removeWishIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {

                final DialogManager dialogManager = DialogManager.getInstance();
                // Asks before deleting, naming the goods; on confirm it posts a cart operation
                // with optype "2", the cart uuid and the goods id.
                dialogManager.showConfirmDialog(Core.getInstance().getTopActivity(), "删除规格", "是否删除" + item.getGoods_name(), new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog d, boolean confirm) {

                        if (confirm) {
                            ApiRequests.postRequest(ApiManager.getInstance().getCartOperateUrl())
                                    .params(ParamKeys.PURCHASER_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_user_id"))
                                    .params(ParamKeys.PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("im_purchaser_seller_id"))
                                    .params(ParamKeys.SUPPLIER_ID, PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_purchaser_seller_id"))
                                    .params(ParamKeys.CART_UUID, item.getCart_uuid())
                                    .params(ParamKeys.SUPPLIER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getTopActivity()).getString("im_supplier_seller_id"))
                                    .params(ParamKeys.CART_GOODS_ID, item.getGoods_id())

                                    .params("optype", "2")
                                    .execute(new JsonCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                                        @Override
                                        public void onSuccess(BaseResponse bodyModel, Call call, Response response) {

                                            if (bodyModel.getReturnState() == 1) {

                                                // Clears and refreshes the SKU adapter, then sets
                                                // removed so the count drops to 0, then tells the
                                                // listener, then refreshes this card; a failure is
                                                // only logged.
                                                stdAdapter.clearGoods();
                                                stdAdapter.notifyDataSetChanged();

                                                removed = true;
                                                if (clickListener != null)
                                                    clickListener.onClick(view);

                                                notifyDataSetChanged();

                                            } else {
                                                LogUtils.log(bodyModel.getReturnData().toString());
                                            }


                                        }
                                    });

                            d.dismiss();
                        }

                    }
                });

            }
        });

    }


    /**
     * Once set to true, nothing in this class sets it back, so the card stays hidden for the
     * adapter's lifetime.
     */
    private Boolean removed = false;

    @Override
    public int getItemCount() {
        // For example, removed false with a non-null item gives 1 row; either removed true or item
        // null gives 0.
        return removed || item == null ? 0 : 1;
    }

    /**
     * Lets the owner hide the card without sending any request.
     */
    public void markRemoved() {
        this.removed = true;
        notifyDataSetChanged();
    }

    /**
     * Caches the card's image, title, number and the three action views looked up once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView addWishText;
        private ImageView removeWishIcon;
        private ImageView imageView;
        private TextView titleText;
        private TextView numberText;
        private TextView enquiryText;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imOrderBodyIv);
            titleText = itemView.findViewById(R.id.imOrderBodyTitleTV);
            numberText = itemView.findViewById(R.id.imOrderBodyNumberTV);
            enquiryText = itemView.findViewById(R.id.imOrderBodyEnquiryTV);
            addWishText = itemView.findViewById(R.id.imOrderBodyAddWishTV);
            removeWishIcon = itemView.findViewById(R.id.imOrderBodyRemoveWishTV);
        }
    }


    //    endregion
}
