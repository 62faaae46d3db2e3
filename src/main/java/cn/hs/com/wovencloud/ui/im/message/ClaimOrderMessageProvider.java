/*
 * Renders a quote card for a claim-order chat message and routes taps to the price or product
 * screens. newView inflates one layout that holds both a sender card and a receiver card. It
 * caches their widgets in a holder stored as the view tag and saves the context. bindView later
 * reads that tag and context, so it depends on newView having run for the same view. Binding picks
 * the card by message direction, fills the goods name, number and image, and wires a detail button
 * that opens the price screen with a direction-specific bundle. A plain tap on a received card
 * opens the product detail screen, and the conversation list shows a fixed summary.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.activity.IMModifyPriceActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;

import com.app.framework.utils.image.ImageLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * IM消息中：点击进入商品详情页
 */

@ProviderTag(messageContent = MLClaimOrderMessage.class, showProgress = true, showPortrait = true,
        centerInHorizontal = false, showSummaryWithName = false)
public class ClaimOrderMessageProvider extends IContainerItemProvider.MessageProvider<MLClaimOrderMessage> {

    private static final String TAG = "MLClaimOrderMessageProvider";

    /**
     * Context saved by newView and used by binding and by every click handler; it is whatever
     * context the most recent newView call received, and it is null until newView first runs.
     */
    private Context context;

    /**
     * Widgets looked up once in newView and reused on every bind through the view tag; one set
     * belongs to the sender card and one to the receiver card of the same layout.
     */
    class ClaimOrderViewHolder {

        /*******************************  发送方消息区域对应控件 ***********************************************/

        LinearLayout senderArea;            // 发送区域

        ImageView senderLogo;               // 发送区域的LOGO
        TextView senderTitle;               // 发送区域-描述Title
        TextView senderOrderNo;             // 发送区域-订单编号（货号）
        TextView senderClick2Detail;        // 查看详情-Button

        /**
         * Bubble for the sender card; a bind shows it and hides receiverImage for sent messages,
         * and does the reverse for received ones.
         */
        View senderImage;

        /*******************************  对方消息区域对应控件 ***********************************************/

        LinearLayout receiverArea;          // 接收区域

        ImageView receiverLogo;             // 接收区域图片
        TextView receiverTitle;             // 接收区域-描述Title
        TextView receiverOrderNo;           // 接收区域-订单编号（货号）
        TextView receiverClick2Detail;      // 进入详情Button

        View receiverImage;

    }

    /**
     * Framework entry point; all binding work lives in bindClaimOrderView.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(View view, int position, MLClaimOrderMessage content, UIMessage message) {
        bindClaimOrderView(view, position, content, message);
    }

    /**
     * The conversation-list summary comes from buildSummary, which ignores the data.
     */
    @Override
    public Spannable getContentSummary(MLClaimOrderMessage data) {
        return buildSummary(data);
    }

    /**
     * Row taps go to onClaimOrderClick, which acts only on received messages.
     */
    @Override
    public void onItemClick(View view, int position, MLClaimOrderMessage content, UIMessage message) {
        onClaimOrderClick(view, position, content, message);
    }

    /**
     * Long presses go to onClaimOrderLongClick, which runs no code.
     */
    @Override
    public void onItemLongClick(View view, int position, MLClaimOrderMessage content, UIMessage message) {
        onClaimOrderLongClick(view, position, content, message);
    }

    /**
     * 绑定MLClaimOrderMessage消息视图
     *
     * @param view
     * @param position
     * @param content  MLClaimOrderMessage对象
     * @param message  消息Message对象
     */
    @SuppressLint("SetTextI18n")
    public void bindClaimOrderView(final View view, int position, final MLClaimOrderMessage content, UIMessage message) {
        // The view must come from newView, otherwise the tag is null or of another type and the
        // following lines fail.
        ClaimOrderViewHolder holder = (ClaimOrderViewHolder) view.getTag();

        // 判断方向 true --> 自己

        if (message.getMessageDirection() == Message.MessageDirection.SEND) {

            /***************** 由发送方创建 ****************/

            // If it is a sent message

            holder.senderImage.setBackgroundResource(R.drawable.chat_to_bg_normal);

            // Visibility is set before the content check, so a reused row shows the right bubble
            // even when the check below returns early.
            holder.senderImage.setVisibility(View.VISIBLE);
            holder.receiverImage.setVisibility(View.GONE);

            // Without both a goods name and a goods number the bind stops here, and no image, text
            // or click listener is set on this pass.
            if (content == null || TextUtils.isEmpty(content.getGoodsName())
                    || TextUtils.isEmpty(content.getGoodsNo())) {
                return;
            }

            ImageLoader.getInstance().displayImage(context, holder.senderLogo, content.getImageUrl());
            holder.senderTitle.setText(content.getGoodsName());
            // The label is added only when the number lacks it: "A001" becomes "货号：A001", while
            // "货号A001" is shown unchanged.
            if (!content.getGoodsNo().contains("货号")) {
                holder.senderOrderNo.setText("货号：" + content.getGoodsNo());
            } else {
                holder.senderOrderNo.setText(content.getGoodsNo());
            }

            // 点击进入详情页
            holder.senderClick2Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every extra uses a sender_ prefix; content is the value captured at this
                    // bind, so the listener carries the message of the latest bind of this row.
                    Bundle bundle = new Bundle();
                    bundle.putString("sender_user_id", content.getUserId());
                    bundle.putString("sender_logo", content.getImageUrl());
                    bundle.putString("sender_title", content.getGoodsName());
                    bundle.putString("sender_order_no", content.getGoodsNo());
                    bundle.putString("sender_custom_user_id", content.getCustomerUserId());
                    bundle.putString("sender_custom_id", content.getCustomerId());
                    bundle.putString("sender_seller_id", content.getSellerId());
                    bundle.putString("sender_quote_id", content.getQuoteId());

                    // is_from_look_detail is 1 for a sent card and 2 for a received one, which
                    // lets the price screen tell the two bundles apart.
                    context.startActivity(new Intent(context, IMModifyPriceActivity.class)
                            .putExtras(bundle)
                            .putExtra("is_from_look_detail", 1));
                }
            });

        } else {
            // 由接收方创建
            // If is is a received message

            holder.receiverImage.setBackgroundResource(R.drawable.rc_ic_bubble_left);

            // Mirrors the sent branch: the receiver bubble is shown before the content check, for
            // the same reason.
            holder.senderImage.setVisibility(View.GONE);
            holder.receiverImage.setVisibility(View.VISIBLE);

            if (content == null || TextUtils.isEmpty(content.getGoodsName())
                    || TextUtils.isEmpty(content.getGoodsNo())) {
                return;
            }

            ImageLoader.getInstance().displayImage(context, holder.receiverLogo, content.getImageUrl());
            holder.receiverTitle.setText(content.getGoodsName());
            // Here the label is prepended with no check, so "A001" becomes "货号：A001".
            holder.receiverOrderNo.setText("货号：" + content.getGoodsNo());

            // 点击进入详情页
            holder.receiverClick2Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receiver extras carry a receiver_ prefix and, unlike the sent bundle, also
                    // include the goods id.
                    Bundle bundle = new Bundle();
                    bundle.putString("receiver_user_id", content.getUserId());
                    bundle.putString("receiver_logo", content.getImageUrl());
                    bundle.putString("receiver_title", content.getGoodsName());
                    bundle.putString("receiver_order_no", content.getGoodsNo());
                    bundle.putString("receiver_custom_user_id", content.getCustomerUserId());
                    bundle.putString("receiver_custom_id", content.getCustomerId());
                    bundle.putString("receiver_goods_id", content.getGoodsId());
                    bundle.putString("receiver_seller_id", content.getSellerId());
                    bundle.putString("receiver_quote_id", content.getQuoteId());

                    context.startActivity(new Intent(context, IMModifyPriceActivity.class)
                            .putExtras(bundle)
                            .putExtra("is_from_look_detail", 2));
                }
            });
        }
    }

    /**
     * Returns the same fixed text for any argument, null included, because the argument is never
     * read.
     */
    public Spannable buildSummary(MLClaimOrderMessage data) {
        SpannableString spannableString = new SpannableString("报价消息");
        return spannableString;
    }

    /**
     * Only received messages react, opening product detail keyed by seller id and goods id; a tap
     * on a sent card does nothing here, so its detail button is its only action.
     */
    public void onClaimOrderClick(View view, int position, MLClaimOrderMessage content, UIMessage message) {
        // 点击事件
        // 接收方点击进入商品详情页
        if (message.getMessageDirection() != Message.MessageDirection.SEND) {
            context.startActivity(new Intent(context, CommodityDetailActivity.class)
                    .putExtra("sellerId", content.getSellerId())
                    .putExtra("goodId", content.getGoodsId()));
        }
    }

    /**
     * Empty, so a long press runs no code from this provider.
     */
    public void onClaimOrderLongClick(View view, int position, MLClaimOrderMessage content, UIMessage message) {
        // 长按事件
    }


    /**
     * 生成消息显示的itemView
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved here because bindView and the click handlers get no context parameter of their
        // own.
        this.context = context;
        // Inflated with a null parent, so the root's XML layout parameters are not applied at this
        // point.
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_click2detail_message, null);

        ClaimOrderViewHolder holder = new ClaimOrderViewHolder();

        // The two bubble views are looked up first; both cards live in this single layout, and
        // binding switches between them.
        holder.receiverImage = view.findViewById(R.id.rc_img_receiver);
        holder.senderImage = view.findViewById(R.id.rc_img_sender);

        // 发送区域对应的控件
        holder.senderArea = (LinearLayout) view.findViewById(R.id.llSenderDisplayArea);
        holder.senderLogo = (ImageView) view.findViewById(R.id.ivEnquiryLogo);
        holder.senderTitle = (TextView) view.findViewById(R.id.tvEnquiryMessageTitle);
        holder.senderOrderNo = (TextView) view.findViewById(R.id.tvEnquiryMessageOrderNo);
        holder.senderClick2Detail = (TextView) view.findViewById(R.id.tvClick2Detail);

        // 接收方区域对应的控件
        holder.receiverArea = (LinearLayout) view.findViewById(R.id.llReceiverDisplayArea);
        holder.receiverLogo = (ImageView) view.findViewById(R.id.ivEnquiryLogo_Receiver);
        holder.receiverTitle = (TextView) view.findViewById(R.id.tvEnquiryMessageTitle_Receiver);
        holder.receiverOrderNo = (TextView) view.findViewById(R.id.tvEnquiryMessageOrderNo_Receiver);
        holder.receiverClick2Detail = (TextView) view.findViewById(R.id.tvClick2Detail_Receiver);

        // Stores the holder so bindClaimOrderView can fetch it again with getTag.
        view.setTag(holder);
        return view;
    }

}
