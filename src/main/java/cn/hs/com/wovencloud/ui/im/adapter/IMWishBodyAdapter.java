/*
 * Shows one wished goods item as a single row in a vlayout DelegateAdapter list, linked to an
 * IMWishBodyStdAdapter that holds the item's spec rows. Tapping the detail area or the arrow
 * toggles that companion adapter's visibility and rebinds both adapters, so the arrow follows the
 * state. The enquiry action opens the stored group chat and inserts a goods card message there. In
 * edit mode a remove icon posts a delete request; on success this row and its spec rows are
 * emptied and the hosting activity drops empty adapters.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.im.cart.GoodsCartPage;
import cn.hs.com.wovencloud.ui.im.activity.IMWishListActivity;
import cn.hs.com.wovencloud.ui.im.base.ConversationActivity;
import cn.hs.com.wovencloud.ui.im.message.CustomizeMessage;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.base.ActivityStack;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.http.callback.JsonCallback;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;
import okhttp3.Response;

public class IMWishBodyAdapter extends DelegateAdapter.Adapter {

    private LayoutHelper layoutHelper;

    private GoodsCartPage.GoodsItem wishItem;

    /**
     * Only ever 1 or 0 here; 0 hides the row while the adapter stays registered with the
     * DelegateAdapter.
     */
    private int itemCount = 1;

    /**
     * Set through setStdAdapter, which must run before the first bind because onBindViewHolder
     * dereferences it unconditionally.
     */
    private IMWishBodyStdAdapter stdAdapter;

    /**
     * Cast once at construction, so the adapter must be created while an IMWishListActivity is
     * current or the cast throws ClassCastException; later binds read edit mode from this same
     * instance.
     */
    private IMWishListActivity activity = (IMWishListActivity) Core.getInstance().getCurrentActivity();

    private GoodsCartPage wishData;

    public IMWishBodyAdapter(LayoutHelper layoutHelper, GoodsCartPage.GoodsItem wishItem,
                             GoodsCartPage wishData) {
        this.layoutHelper = layoutHelper;
        this.wishItem = wishItem;
        this.wishData = wishData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper unchanged, so vlayout lays this row out however the list
        // builder chose.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_wish_body_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifying the spec adapter shows or hides its rows, and notifying this adapter
                // rebinds the row so the arrow drawable below is chosen again.
                stdAdapter.toggleVisible();
                stdAdapter.notifyDataSetChanged();
                IMWishBodyAdapter.this.notifyDataSetChanged();
            }
        });
        // The companion's state picks the arrow: hidden gives the down arrow, shown gives the up
        // arrow; the Boolean is unboxed in the test.
        Boolean isVisible = stdAdapter.getVisible();
        Drawable drawable = null;
        if (!isVisible) {
            drawable = Core.getInstance().getResources().getDrawable(R.drawable.arrow_down_prodcatelist);
        } else {
            drawable = Core.getInstance().getResources().getDrawable(R.drawable.arrow_up_prodcatelist);
        }

        ((ViewHolder) holder).openIcon.setImageDrawable(drawable);
        ((ViewHolder) holder).openIcon.setOnClickListener(new SafeClickListener() {
            @Override
            public void onViewClick(View v) {
                // Same toggle as the detail area, but through SafeClickListener.
                stdAdapter.toggleVisible();
                stdAdapter.notifyDataSetChanged();
                IMWishBodyAdapter.this.notifyDataSetChanged();
            }
        });

        ImageLoader.getInstance().loadImage(activity, ((ViewHolder) holder).image, wishItem.getImage_url());
        ((ViewHolder) holder).title.setText(wishItem.getGoods_name());
        ((ViewHolder) holder).number.setText("货号:" + wishItem.getGoods_no());
        ((ViewHolder) holder).enquiry.setOnClickListener(new SafeClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the group conversation and inserts a goods card message into it
                ActivityStack.getInstance().finishActivity(ConversationActivity.class);
                // The sender id, group id and supplier seller id come from preferences, while the
                // goods fields come from the bound item.
                String my_id = PreferenceHelper.getInstance(Core.getInstance())
                        .getString(ParamKeys.USER_ID);
                String group_id = PreferenceHelper.getInstance(Core.getInstance())
                        .getString("group_id");
                String supplier_seller_id = PreferenceHelper.getInstance(Core.getInstance().getLastActivity())
                        .getString("im_supplier_seller_id");
                String image_url = wishItem.getImage_url();
                String goods_name = wishItem.getGoods_name();
                String goods_no = wishItem.getGoods_no();
                String goods_id = wishItem.getGoods_id();
                Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                String targetName = PreferenceHelper.getInstance(Core.getInstance().getLastActivity())
                        .getString("im_purchaser_seller_name");

                // Argument order is sender id, supplier seller id, goods id, group id, then image
                // url, goods name and goods number.
                CustomizeMessage body =
                        CustomizeMessage.create(my_id, supplier_seller_id,
                                goods_id,
                                group_id, image_url, goods_name, goods_no);
                // The conversation is a GROUP keyed by group_id, and the card is inserted into
                // that same conversation with an empty sender id string.
                RongIM.getInstance().startConversation(Core.getInstance().getCurrentActivity(),
                        conversationType, group_id, targetName);
                RongIMClient.getInstance().insertMessage(conversationType,
                        group_id, "", body);

                // Finishes whichever activity Core reports as current once the conversation has
                // been requested.
                Core.getInstance().getCurrentActivity().finish();
            }
        });

        // Evaluated on every bind, so a data change notified after toggling edit mode shows or
        // hides the remove icon.
        if (activity.isEditMode()) {
            ((ViewHolder) holder).removeIcon.setVisibility(View.VISIBLE);
        } else{
            ((ViewHolder) holder).removeIcon.setVisibility(View.GONE);
        }

        ((ViewHolder) holder).removeIcon.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The dialog text names the goods; when the user declines, nothing below runs,
                // including the dismiss.
                DialogManager.getInstance().showConfirmDialog("删除产品", "是否删除" + wishItem.getGoods_name(), new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmed) {
                        if (confirmed) {

                            // User id and seller ids are read from preferences, the inquiry and
                            // goods ids come from the item, and optype is the fixed string "2".
                            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().getWishGoodsUrl())
                                    .params(ParamKeys.PARAM_USER_ID, PreferenceHelper.getInstance(Core.getInstance().getMainActivity()).getString("im_purchaser_user_id"))
                                    .params(ParamKeys.PARAM_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getMainActivity()).getString("im_purchaser_seller_id"))
                                    .params(ParamKeys.PARAM_PURCHASER_SELLER_ID, PreferenceHelper.getInstance(Core.getInstance().getCurrentActivity()).getString("im_purchaser_seller_id"))
                                    .params(ParamKeys.PARAM_INQUIRY_ID, wishItem.getInquiry_id())
                                    .params(ParamKeys.PARAM_GOODS_ID, wishItem.getGoods_id())
                                    .params("optype", "2");

                            // The request is asynchronous, so the dialog is dismissed right after
                            // execute returns, before any response arrives.
                            request.execute(new JsonCallback<BaseResponse>(Core.getInstance().getCurrentActivity()) {
                                @Override
                                public void onSuccess(BaseResponse result, Call call, Response response) {
                                    // A return state of 1 is taken as success: the row count drops
                                    // to 0 and the spec goods are cleared, then the current
                                    // activity, cast to IMWishListActivity, removes adapters left
                                    // empty.
                                    if (result.getReturnState() == 1) {
                                        itemCount = 0;
                                        stdAdapter.clearGoods();
                                        notifyDataSetChanged();
                                        ((IMWishListActivity) Core.getInstance().getCurrentActivity()).clearEmptyAdapters();
                                    } else {
                                        // Any other return state only logs the returned data, and
                                        // the row stays visible.
                                        LogUtils.print(result.getReturnData().toString());
                                    }
                                }
                            });

                            dialog.dismiss();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Either one row for the item or none once it is hidden or deleted.
        return itemCount;
    }

    /**
     * Looks up the row's views once so each bind can set them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title, number, enquiry;
        private ImageView openIcon, removeIcon;
        private LinearLayout detailLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.llDisplayDetail);
            image = (ImageView) itemView.findViewById(R.id.imWishBodyIv);
            title = (TextView) itemView.findViewById(R.id.imWishBodyTitleTV);
            number = (TextView) itemView.findViewById(R.id.imWishBodyNumberTV);
            enquiry = (TextView) itemView.findViewById(R.id.imWishBodyEnquiryTV);
            openIcon = (ImageView) itemView.findViewById(R.id.imWishBodyOpenIV);
            removeIcon = (ImageView) itemView.findViewById(R.id.removeIV);
        }
    }

    public void setStdAdapter(IMWishBodyStdAdapter adapter) {
        // Links the spec adapter whose visibility this row toggles and whose goods it clears on
        // delete.
        stdAdapter = adapter;
    }

    public void hideItems() {
        // Hides only this row; the spec adapter keeps its goods and its visibility state.
        itemCount = 0;
        this.notifyDataSetChanged();
    }
}
