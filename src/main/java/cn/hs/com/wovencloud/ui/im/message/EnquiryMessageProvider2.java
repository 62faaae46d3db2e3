/*
 * Renders enquiry or customisation messages in a chat list as a product card, and handles taps on
 * them. The chat kit calls newView to inflate the layout, look up its child views once into an
 * EnquiryViewHolder stored as the view's tag, and keep the context. bindView then reads that
 * holder back and fills either the sent or the received bubble, depending on the message
 * direction. The context kept by newView is shared by binding, the modify-price button and the
 * item click, so newView must have run before any of them. Only received cards get a modify-price
 * button, which opens a price editing screen for a result.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.app.Activity;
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

import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.image.ImageLoader;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.activity.IMModifyPriceActivity;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.CommodityDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

// 配置此消息展示类型

@ProviderTag(messageContent = MLEnquiryMessage.class,
        showPortrait = true,
        centerInHorizontal = false,
        showProgress = true,
        showSummaryWithName = false)

/**
 * 询价信息
 */
public class EnquiryMessageProvider2 extends IContainerItemProvider.MessageProvider<MLEnquiryMessage>
{
    private final static String TAG = "MLEnquiryMessageProvider";

    /**
     * Set by newView and read later by bindEnquiryView, the modify-price listener and
     * openCommodityDetail; each new view overwrites it with the context it was created in.
     */
    private Context context;

    @Override
    public void bindView(View v, int position, MLEnquiryMessage content, UIMessage data)
    {
        bindEnquiryView(v, position, content, data);
    }

    @Override
    public Spannable getContentSummary(MLEnquiryMessage data)
    {
        return buildEnquirySummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MLEnquiryMessage content, UIMessage data)
    {
        // 点击事件
        openCommodityDetail(view, position, content, data);
    }

    @Override
    public void onItemLongClick(View view, int position, MLEnquiryMessage content, UIMessage data)
    {
        // 长按事件
        onEnquiryItemLongClick(view, position, content, data);
    }

    /**
     * 绑定询价view
     */
    public void bindEnquiryView(final View view, final int position, final MLEnquiryMessage enquiry, final UIMessage uiMessage)
    {
        // Relies on the holder that newView attached as the tag, so any view passed here must have
        // come from newView.
        EnquiryViewHolder holder = (EnquiryViewHolder) view.getTag();

        // Sent messages use the right-hand bubble and hide the left one, and received messages do
        // the reverse, so a reused row shows only one side.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {// 自己发的询价
            holder.senderBubble.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderBubble.setVisibility(View.VISIBLE);
            holder.receiverBubble.setVisibility(View.GONE);
            /**
             isEnquiry    是否询价  1 询价，否则定制
             goodsName  商品名称
             goodsNo    商品货号
             goodsId   商品ID
             imageUrl    商品图片地址
             quoteId   报价ID
             sellerId    卖家id
             */

            // 假设没有 保留字段，则说明详情不明确，不展示
            if (null != enquiry && !TextUtils.isEmpty(enquiry.getIsEnquiry()))
            {
                // A card with no goods name or goods number is left unfilled, and only the bubble
                // visibility set above applies to it.
                if (TextUtils.isEmpty(enquiry.getGoodsName()) || TextUtils.isEmpty(enquiry.getGoodsNo()))
                {
                    return;
                }

                ImageLoader.getInstance().loadImage(context, holder.logo, enquiry.getImageUrl());
                holder.title.setText(enquiry.getGoodsName());
                // The pre-order count is formatted through a string resource here, while the
                // received side builds the same label inline.
                String preNum = context.getString(R.string.string_value_enquiry_preNum, enquiry.getPreCount());
                holder.preNum.setText(preNum);
                // A goods number that already contains 货号 is shown as is; any other is passed
                // through the goods-number resource, so A12 is formatted while 货号A12 is left
                // unchanged.
                String goodsNo = enquiry.getGoodsNo().contains("货号") ? enquiry.getGoodsNo() : context.getString(R.string.string_im_enquiry_goods_no, enquiry.getGoodsNo());
                holder.orderNo.setText(goodsNo);
                // Only the exact value 1 selects the enquiry question; any other non-empty flag,
                // such as 0 or 2, shows the customisation question.
                holder.hint.setText(enquiry.getIsEnquiry().equals("1") ? "询价：这个产品你可以给我提供更优惠的价格吗？" : "定制：我要定制你的这个产品，你的定制条件是什么？");
            }
        }
        else
        {// 别人发的询价，作为供应商
            holder.receiverBubble.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderBubble.setVisibility(View.GONE);
            holder.receiverBubble.setVisibility(View.VISIBLE);
            if (null != enquiry && !TextUtils.isEmpty(enquiry.getIsEnquiry()))
            {
                // Same rule as the sent side: without a goods name and number, no text, image or
                // button listener is set.
                if (TextUtils.isEmpty(enquiry.getGoodsName()) || TextUtils.isEmpty(enquiry.getGoodsNo()))
                {
                    return;
                }

                ImageLoader.getInstance().loadImage(context, holder.receiverLogo, enquiry.getImageUrl());
                holder.receiverTitle.setText(enquiry.getGoodsName());
                holder.receiverPreNum.setText("预购数：" + enquiry.getPreCount());
                String goodsNo = enquiry.getGoodsNo().contains("货号") ? enquiry.getGoodsNo() : context.getString(R.string.string_im_enquiry_goods_no, enquiry.getGoodsNo());
                holder.receiverOrderNo.setText(goodsNo);
                holder.receiverHintUpper.setText(enquiry.getIsEnquiry().equals("1") ? "询价：这个产品你可以给我提供更优惠的价格吗？" : "定制：我要定制你的这个产品，你的定制条件是什么？");
                // The receiver side is the supplier, so it gets an extra notice that the sent side
                // lacks.
                holder.receiverHint.setText("温馨提示: 请您确定是真实需求后再报价");
                // The listener is set again on every bind and replaces the earlier one, so a
                // reused row always opens the price screen for its current message.
                holder.modifyPriceButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Bundles the product and party identifiers for the price screen, which is
                        // started for a result with request code 9999; the cast needs the stored
                        // context to be an Activity.
                        Bundle bundle = new Bundle();
                        bundle.putString("modify_logo", enquiry.getImageUrl());
                        bundle.putString("modify_title", enquiry.getGoodsName());
                        // Passes the goods number as formatted above, not the raw value from the
                        // message.
                        bundle.putString("modify_order_no", goodsNo);
                        bundle.putString("modify_custom_user_id", enquiry.getCustomerUserId());
                        bundle.putString("modify_custom_id",enquiry.getCustomerId());
                        bundle.putString("modify_goods_id",enquiry.getGoodsId());
                        bundle.putString("modify_quote_id",enquiry.getQuoteId());
                        bundle.putString("modify_seller_id",enquiry.getSellerId());
                        bundle.putString("modify_pre_count",enquiry.getPreCount());
                        ((Activity) context).startActivityForResult(new Intent(context, IMModifyPriceActivity.class).putExtras(bundle),9999);
                    }
                });
            }
        }
    }

    /**
     * 构建对话列表显示数据
     */
    public Spannable buildEnquirySummary(MLEnquiryMessage data)
    {
        // Returns null when the message is missing or has no enquiry flag; flag 1 gives the
        // enquiry label and any other value gives the customisation label.
        if (null != data && !TextUtils.isEmpty(data.getIsEnquiry()))
        {
            return new SpannableString(data.getIsEnquiry().equals("1") ? "询价信息" : "定制信息");
        }

        return null;
    }

    /**
     * 点击查看商品详情
     */
    public void openCommodityDetail(final View view, final int position, final MLEnquiryMessage content, final UIMessage message)
    {
        // The seller id comes from the stored preference im_supplier_seller_id, not from the
        // message, while the goods id comes from the tapped message; is_from_im tells the detail
        // screen it was opened from chat.
        context.startActivity(new Intent(context, CommodityDetailActivity.class)
                        .putExtra("sellerId", PreferenceHelper.getInstance(Core.getInstance()).getString("im_supplier_seller_id"))
                        .putExtra("goodId", content.getGoodsId())
                        .putExtra("is_from_im", true)
        );
    }

    /**
     * Long presses are accepted but trigger nothing.
     */
    public void onEnquiryItemLongClick(View view, int position, MLEnquiryMessage content, UIMessage message)
    {

    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_hope2enquiry_message, null);

        EnquiryViewHolder holder = new EnquiryViewHolder();

        holder.receiverBubble = view.findViewById(R.id.rc_img_receiver);
        holder.senderBubble = view.findViewById(R.id.rc_img_sender);

        // 发送
        holder.senderArea = (LinearLayout) view.findViewById(R.id.llSenderDisplayArea);
        holder.logo = (ImageView) view.findViewById(R.id.ivEnquiryLogo);
        holder.preNum = (TextView) view.findViewById(R.id.tvEnquiryPreNum);
        holder.title = (TextView) view.findViewById(R.id.tvEnquiryMessageTitle);
        holder.orderNo = (TextView) view.findViewById(R.id.tvEnquiryMessageOrderNo);
        holder.hint = (TextView) view.findViewById(R.id.tvEnquiryOrCustomHint);

        // 接收
        holder.receiverArea = (LinearLayout) view.findViewById(R.id.llReceiverDisplayArea);
        holder.receiverLogo = (ImageView) view.findViewById(R.id.ivEnquiryLogo_Receiver);
        holder.receiverPreNum = (TextView) view.findViewById(R.id.tvEnquiryPreNum_Receiver);
        holder.receiverTitle = (TextView) view.findViewById(R.id.tvEnquiryMessageTitle_Receiver);
        holder.receiverOrderNo = (TextView) view.findViewById(R.id.tvEnquiryMessageOrderNo_Receiver);
        holder.receiverHintUpper = (TextView) view.findViewById(R.id.tvEnquiryOrCustomHint_Receiver_upper);
        holder.receiverHint = (TextView) view.findViewById(R.id.tvEnquiryOrCustomHint_Receiver);
        holder.modifyPriceButton = (TextView) view.findViewById(R.id.tvModifyPrice);

        // Attaching the holder lets bindEnquiryView skip the view lookups each time the row is
        // reused.
        view.setTag(holder);
        return view;
    }


    /**
     * Holds the child views of one inflated row: the sender fields belong to the right-hand bubble
     * and the receiver fields to the left-hand bubble.
     */
    class EnquiryViewHolder
    {
        //发送
        View senderBubble; // 发送者显示气泡
        LinearLayout senderArea; // 发送者显示区域
        ImageView logo;   // 商品logo
        TextView title;  // 商品名称
        TextView preNum; // 预订数量
        TextView orderNo; // 货号
        TextView hint;  // 底部提示型文字

        // 接收
        View receiverBubble; // 接收者显示气泡
        LinearLayout receiverArea; // 接收者显示区域
        ImageView receiverLogo;  // 接收商品logo
        TextView receiverTitle;  // 接收商品名称
        TextView receiverPreNum; // 接收预订数量
        TextView receiverOrderNo; // 接收货号
        TextView receiverHintUpper;  // 接收询价定制提示
        TextView receiverHint;  // 接收底部提示型文字
        TextView modifyPriceButton; //改价按钮
    }
}
