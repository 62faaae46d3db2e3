/*
 * Displays an enquiry chat message as a centred goods card with two buttons. Each button asks for
 * a pre-purchase quantity and then notifies the group. newView inflates the card, caches its
 * widgets in a holder set as the view tag, and stores the context; bindEnquiryView fills the name,
 * number and image and attaches one listener to each button. Either listener opens a quantity
 * dialog on the current activity. Confirming posts the quantity, goods id, group id and a type
 * code of "1" or "2" to the pre-purchase endpoint. On success it builds an MLEnquiryMessage and
 * sends it to the group conversation named by the group id saved in preferences.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.util.ToastUtils2;

import com.app.framework.base.ApiResult;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.widget.watcher.SimpleTextWatcher;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnDismissListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@ProviderTag(messageContent = CustomizeMessage.class, showProgress = true, showPortrait = false,
        centerInHorizontal = true, showSummaryWithName = false)
public class EnquiryMessageProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    /**
     * Log tag used by the send callbacks.
     */
    private static final String TAG = "CustomizeMessageProvide";

    /**
     * Set by newView; submitPrePurchase casts it to Activity, so newView must have received an
     * Activity.
     */
    private Context context;

    /**
     * Widgets found once in newView and reused through the view tag.
     */
    class ViewHolder {
        ImageView logo;
        TextView title;
        TextView orderNo;
        TextView contactPrice;
        TextView contactCustom;
        View image;
    }

    /**
     * Framework entry point; all work lives in bindEnquiryView.
     */
    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {
        bindEnquiryView(v, position, content, message);
    }

    /**
     * The summary is the goods name, built in buildSummary.
     */
    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        return buildSummary(data);
    }

    /**
     * Delegates to onEnquiryClick, which is empty.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
        onEnquiryClick(view, position, content, message);
    }

    /**
     * Delegates to onEnquiryLongClick, which is empty.
     */
    @Override
    public void onItemLongClick(View view, int position, CustomizeMessage content, UIMessage message) {
        onEnquiryLongClick(view, position, content, message);
    }

    /**
     * 自定义询价消息
     */
    public void bindEnquiryView(View view, int position, final CustomizeMessage content, UIMessage message) {
        // No null or empty check is made here, so content must be non-null and the view must come
        // from newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        ImageLoader.getInstance().displayImage(context, holder.logo, content.getImageUrl());
        holder.title.setText(content.getGoodsName());
        // The goods number is inserted into a resource template.
        String orderNo = context.getString(R.string.string_im_enquiry_goods_no, content.getGoodsNo());
        holder.orderNo.setText(orderNo);
        // contactPrice gets ContactCustomListener, which opens the dialog with isPre true and so
        // submits type "1"; contactCustom gets ContactPriceListener, which submits type "2".
        holder.contactPrice.setOnClickListener(new ContactCustomListener(content));
        holder.contactCustom.setOnClickListener(new ContactPriceListener(content));
    }

    /**
     * Captures the goods id and group id at bind time; on click it opens the dialog with isPre
     * true, which leads to type "1".
     */
    private class ContactCustomListener implements View.OnClickListener {

        private String supplierId, productId;
        private CustomizeMessage message;

        public ContactCustomListener(CustomizeMessage message) {
            this.supplierId = message.getGoodsId();
            this.productId = message.getGroupId();
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            showPrePurchaseDialog(supplierId, productId, message, true);
        }
    }

    /**
     * Captures the same values as ContactCustomListener but opens the dialog with isPre false,
     * which leads to type "2".
     */
    private class ContactPriceListener implements View.OnClickListener {

        private String supplierId, productId;
        private CustomizeMessage message;

        public ContactPriceListener(CustomizeMessage message) {
            this.supplierId = message.getGoodsId();
            this.productId = message.getGroupId();
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            showPrePurchaseDialog(supplierId, productId, message, false);
        }
    }

    /**
     * The goods name becomes the conversation-list summary, so data must be non-null.
     */
    public Spannable buildSummary(CustomizeMessage data) {
        // 会话列表消息摘要
        SpannableString spannableString = new SpannableString(data.getGoodsName());
        return spannableString;
    }

    /**
     * Empty: a row tap does nothing, and the two buttons are the only actions.
     */
    public void onEnquiryClick(View view, int position, CustomizeMessage content, UIMessage message) {
        // 点击事件

    }

    /**
     * Empty: a long press runs no code from this provider.
     */
    public void onEnquiryLongClick(View view, int position, CustomizeMessage content, UIMessage message) {
        // 长按事件
    }


    /**
     * 生成消息显示的itemView
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved for bind, the dialog flow and the request callback, none of which get a context
        // parameter.
        this.context = context;
        // Inflated with a null parent, so the root's XML layout parameters are not applied at this
        // point.
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_enquiry_message, null);

        ViewHolder holder = new ViewHolder();
        holder.logo = (ImageView) view.findViewById(R.id.ivEnquiryLogo);
        holder.title = (TextView) view.findViewById(R.id.tvEnquiryMessageTitle);
        holder.orderNo = (TextView) view.findViewById(R.id.tvEnquiryMessageOrderNo);
        holder.contactPrice = (TextView) view.findViewById(R.id.tvContactPrice);
        holder.contactCustom = (TextView) view.findViewById(R.id.tvContactCustom);
        holder.image = view.findViewById(R.id.rc_img);

        view.setTag(holder);
        return view;
    }

    // 填写预购数量的弹窗
    private void showPrePurchaseDialog(final String supplierId, final String productId, final CustomizeMessage message, final boolean isPre) {
        // The dialog is inflated from Core's current activity rather than the stored context, so
        // it opens over whichever screen is in front.
        final View dialogHeader = Core.getInstance().getCurrentActivity()
                .getLayoutInflater().inflate(R.layout.dialog_fill_in_pre_num, null);
        final com.orhanobut.dialogplus.ViewHolder holder = new com.orhanobut.dialogplus.ViewHolder(dialogHeader);
        // The dialog is cancelable, centred and wrap-content high; its dismiss, cancel and
        // back-press listeners run no code.
        final DialogPlus dialog = DialogPlus.newDialog(Core.getInstance().getCurrentContext())
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setContentHeight(FrameLayout.LayoutParams.WRAP_CONTENT)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {

                    }
                })
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {

                    }
                })
                .create();
        dialog.show();

        // The close icon dismisses the dialog without submitting anything.
        dialogHeader.findViewById(R.id.ivCloseWindow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText preCountInput = (EditText) dialogHeader.findViewById(R.id.etInputPrePurchaseNum);

        preCountInput.addTextChangedListener(new SimpleTextWatcher());
        dialogHeader.findViewById(R.id.tvConfirmPreButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed on unparsed; only emptiness is checked later.
                String preCount = preCountInput.getText().toString();
                // The group id is read from preferences at click time, not from the message, and
                // it becomes both the request's group_id and the target of the sent message.
                String orderNo = PreferenceHelper.getInstance(Core.getInstance().getAppContext()).getString("group_id");
                // isPre true maps to type "1" and false to type "2".
                if (isPre) {
                    submitPrePurchase(dialog, preCount, supplierId, orderNo, message, "1");
                } else {
                    submitPrePurchase(dialog, preCount, supplierId, orderNo, message, "2");
                }
            }
        });
    }

    /**
     * 提交预购数量
     *
     * @param dialog        当前操作的Dialog
     * @param buyNum        预购数量(pre_count)
     * @param supplierId    商品Id
     * @param orderNo       群组Id(group_id)
     * @param message       询价消息
     * @param type          消息类型 ( type = 1 联系销售 ) ( type = 2 定制 )
     */
    private void submitPrePurchase(final DialogPlus dialog, final String buyNum, final String supplierId, final String orderNo, final CustomizeMessage message, final String type) {
        // Empty input shows a toast and keeps the dialog open; any other text, even non-numeric,
        // is sent unchanged.
        if (TextUtils.isEmpty(buyNum)) {
            ToastUtils2.showToast("请输入预购数");
            return;
        }
        // The dialog closes before the request, so a failed request leaves no dialog open to retry
        // in.
        dialog.dismiss();

        // 发布
        ApiRequests.postRequest(ApiManager.getInstance().getPrePurchaseUrl())
                .params(ParamKeys.SELLER_ID, PreferenceHelper.getInstance(context).getString("im_supplier_seller_id"))
                .params(ParamKeys.MESSAGE_TYPE, type) // 消息类型 ( type = 1 联系销售 ) ( type = 2 定制 )
                .params(ParamKeys.GOODS_ID, supplierId)
                .params("group_id", orderNo)
                .params("pre_count", buyNum)
                .execute(new JsonCallback<List<ApiResult>>((Activity) context) {
                    // Request errors and failure statuses run no code, so no toast appears and no
                    // message is sent.
                    @Override
                    protected void onRequestError(Call call, Response response, Exception e) {

                    }

                    @Override
                    protected void onFailure(int status, String msg, Call call) {

                    }

                    // Only a successful response leads to the group message; the returned list is
                    // not read.
                    @Override
                    protected void onSuccess(List<ApiResult> data, Call call) {
                        // 发送MLEnquiryMessage消息
                        String sellerId = message.getSellerId();
                        String logo = message.getImageUrl();
                        String title = message.getGoodsName();
                        String goodsNo = message.getGoodsNo();
                        String goodsId = message.getGoodsId();
                        // Photo key and business type are read from preferences when the response
                        // arrives, not from the enquiry message.
                        String photoKey = PreferenceHelper.getInstance(EnquiryMessageProvider.this.context).getString(ParamKeys.PHOTO_KEY);
                        String bussType = PreferenceHelper.getInstance(EnquiryMessageProvider.this.context).getString(ParamKeys.BUSS_TYPE);

                        // Carries the same group id, type code and quantity that were just posted.
                        MLEnquiryMessage msg = MLEnquiryMessage.build(orderNo, sellerId, logo, title, goodsNo,
                                goodsId, photoKey, bussType, type, "", buyNum);
                        sendEnquiryMessage(orderNo, msg);

                    }
                });
    }


    // 联系销售成功，发送专有消息
    private void sendEnquiryMessage(String orderNo, MLEnquiryMessage msg) {
        // Sends only when RongIM and its client both exist; otherwise nothing is sent and nothing
        // is logged.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            RongIM.getInstance().sendMessage(conversationType, orderNo, msg, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {
                    // The outcome is only logged under TAG, with no toast in either case.
                    logSuccess(integer);
                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + integer);
                }

                public void logSuccess(Integer integer) {
                    Log.d(TAG, "onSuccess: " + integer);
                }
            });
        }
    }

    // 发送MLClaimOrderMessage消息
    private void sendClaimOrderMessage(String orderNo, MLClaimOrderMessage msg) {
        // The same guarded group send as sendEnquiryMessage, but for a claim-order message.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
            RongIM.getInstance().sendMessage(conversationType, orderNo, msg, null, null, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess(Integer integer) {
                    logSuccess(integer);
                }

                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    Log.d(TAG, "onError: " + integer);
                }

                public void logSuccess(Integer integer) {
                    Log.d(TAG, "onSuccess: " + integer);
                }
            });
        }
    }
}
