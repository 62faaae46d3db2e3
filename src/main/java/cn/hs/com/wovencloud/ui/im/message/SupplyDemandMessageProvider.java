/*
 * Draws supply and demand messages in a RongCloud IMKit conversation and opens the matching detail
 * screen when one is tapped. newView inflates a layout with a sender half and a receiver half,
 * stores a holder as the view's tag, and saves the Context in a field. The bind and click paths
 * both depend on that field, so newView must run before either of them. The isSupply field chooses
 * the label: "1" means supply and any other value means demand. The isChat field chooses between a
 * fixed question text and a formatted title. A tap routes supply messages to a product detail
 * screen and all others to a demand detail screen, with seller ids read from preferences.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.Product2SupplyDetailsActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.OfferManageDetailsActivity;

import com.app.framework.utils.PreferenceHelper;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = MLSupplyDemandMessage.class,
        centerInHorizontal = false,
        showPortrait = true,
        showProgress = true,
        showSummaryWithName = false
)
public class SupplyDemandMessageProvider extends
        IContainerItemProvider.MessageProvider<MLSupplyDemandMessage> {

    /**
     * Set on every newView call and shared by all bound views; it is used to format string
     * resources and to start activities.
     */
    private Context context;
    @Override
    public void bindView(View v, int position, MLSupplyDemandMessage data, UIMessage uiMessage) {
        bindSupplyDemandView(v, position, data, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MLSupplyDemandMessage supplyDemandContent) {
        return buildSummary(supplyDemandContent);
    }

    @Override
    public void onItemClick(View view, int position, MLSupplyDemandMessage data, UIMessage uiMessage) {
        handleClick(view, position, data, uiMessage);
    }

    public void bindSupplyDemandView(View v, int position, MLSupplyDemandMessage content, UIMessage message) {

        final SupplyDemandViewHolder holder = (SupplyDemandViewHolder) v.getTag();
        // Only the half that matches the direction is made visible; the other half is hidden, so a
        // recycled view never shows both.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {

            holder.senderBubble.setBackgroundResource(R.drawable.chat_to_bg_normal);
            holder.senderBubble.setVisibility(View.VISIBLE);
            holder.receiverBubble.setVisibility(View.GONE);

            if (content != null) {

                // The sender texts are written only when isSupply, title and number are all
                // non-empty; otherwise the recycled view keeps the texts from its last bind.
                if (!TextUtils.isEmpty(content.getIsSupply()) && !TextUtils.isEmpty(content.getMsgTitle()) && !TextUtils.isEmpty(content.getMsgNo())) {

                    String currentUser = "";
                    if (content.getIsSupply().equals("1")) {
                        currentUser = "供应";
                    } else {
                        currentUser = "求购";
                    }

                    // When isChat is "1" the title is one of two fixed questions picked by
                    // isSupply; otherwise it is the title resource formatted with the supply or
                    // demand label.
                    if (!TextUtils.isEmpty(content.getIsChat()) && content.getIsChat().equals("1")) {
                        String currentUserHint = content.getIsSupply().equals("1") ? "我司供应此产品，请问您需要吗？" : "我司需购此产品，请问您能供货吗？";
                        holder.senderTitle.setText(currentUserHint);
                    } else {
                        holder.senderTitle.setText(context.getString(R.string.string_value_supply_demand_title, currentUser));
                    }

                    // The subtitle and order-number resources both take the label first, then the
                    // message title or the message number.
                    String subtitleContent = context.getString(R.string.string_value_supply_demand_subtitle, currentUser, content.getMsgTitle());
                    holder.senderSubtitle.setText(subtitleContent);

                    String orderContent = context.getString(R.string.string_value_supply_demand_order_no, currentUser, content.getMsgNo());
                    holder.senderOrderNo.setText(orderContent);
                }
            }
        } else {
            holder.receiverBubble.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.senderBubble.setVisibility(View.GONE);
            holder.receiverBubble.setVisibility(View.VISIBLE);

            if (content != null) {
                String currentUserHint = "";
                // The receiver hint has four cases: isChat "1" gives the same two questions the
                // sender uses, and any other isChat gives a different pair, each pair split by
                // isSupply.
                if (!TextUtils.isEmpty(content.getIsChat()) && content.getIsChat().equals("1")) {
                    // Unlike the sender branch, isSupply is not checked for emptiness here before
                    // equals is called on it.
                    currentUserHint = content.getIsSupply().equals("1") ? "我司供应此产品，请问您需要吗？" : "我司需购此产品，请问您能供货吗？";
                } else {
                    currentUserHint = content.getIsSupply().equals("1") ? "老板接单啦，我正在找这个" : "老板我这有这个货，您还需要吗？";
                }

                String currentUser = "";
                if (content.getIsSupply().equals("1")) {
                    currentUser = "供应";
                } else {
                    currentUser = "求购";
                }

                // In the receiver half the chosen hint goes into a separate receiver title
                // resource instead of the label.
                holder.receiverTitle.setText(context.getString(R.string.string_value_supply_demand_title_receiver, currentUserHint));

                String subtitleContent = context.getString(R.string.string_value_supply_demand_subtitle, currentUser, content.getMsgTitle());
                holder.receiverSubtitle.setText(subtitleContent);

                String orderContent = context.getString(R.string.string_value_supply_demand_order_no, currentUser, content.getMsgNo());
                holder.receiverOrderNo.setText(orderContent);
            }
        }
    }

    public Spannable buildSummary(MLSupplyDemandMessage content) {
        // The summary is one of two fixed labels picked by isSupply, the same "1" test used for
        // the bubble.
        final CharSequence tzMsg = content.getIsSupply().equals("1") ? "供应消息" : "求购消息";
        return new SpannableString(tzMsg);
    }

    public void handleClick(View view, int position, MLSupplyDemandMessage content, UIMessage message) {
       // Logs the direction's int value on each tap.
       Log.e("TAG, onItemClick: ", ""+message.getMessageDirection().getValue());
        // Supply messages open product details using supplyId as the goods id and the supplier
        // seller id saved in preferences; all other messages open demand details using requestId
        // and the purchaser seller id.
        if (!TextUtils.isEmpty(content.getIsSupply()) && content.getIsSupply().equals("1")) {
            Intent intent = new Intent(context, Product2SupplyDetailsActivity.class).putExtra("is_from_im", true);
            // is_chat falls back to "2" when the message has none, and direction_send passes the
            // direction as its int value so the detail screen can tell sent messages from received
            // ones.
            intent.putExtra("is_chat", !TextUtils.isEmpty(content.getIsChat()) ? content.getIsChat() : "2").putExtra("direction_send", message.getMessageDirection().getValue());
            Bundle mBundle = new Bundle();
            mBundle.putString(ParamKeys.KEY_SUPPLIER_SELLER_ID,
                    PreferenceHelper.getInstance(Core.getInstance()).getString("im_supplier_seller_id"));
            mBundle.putString(ParamKeys.KEY_GOODS_ID, content.getSupplyId());
            context.startActivity(intent.putExtras(mBundle));
        } else {
            Intent intent = new Intent(context, OfferManageDetailsActivity.class);
            context.startActivity(intent.putExtra(ParamKeys.KEY_SELLER_ID,
                    PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_seller_id"))
                    .putExtra(ParamKeys.KEY_DEMAND_ID, content.getRequestId()).putExtra("is_from_im", true)
                    .putExtra("is_chat", !TextUtils.isEmpty(content.getIsChat()) ? content.getIsChat() : "2").putExtra("direction_send",message.getMessageDirection().getValue()));

        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {

        // Saved for later binds and clicks; each newView call replaces it with the latest Context.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_supply_demand_message, null);
        SupplyDemandViewHolder holder = new SupplyDemandViewHolder();

        holder.senderTitle = (TextView) view.findViewById(R.id.tvMessageTitle);
        holder.senderSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle);
        holder.senderOrderNo = (TextView) view.findViewById(R.id.tvOrderGoodsNo);
        holder.senderBubble = view.findViewById(R.id.rc_img_sender);

        holder.receiverTitle = (TextView) view.findViewById(R.id.tvMessageTitle_Receiver);
        holder.receiverSubtitle = (TextView) view.findViewById(R.id.tvMessageSubtitle_Receiver);
        holder.receiverOrderNo = (TextView) view.findViewById(R.id.tvOrderGoodsNo_Receiver);
        holder.receiverBubble = view.findViewById(R.id.rc_img_receiver);

        view.setTag(holder);
        return view;
    }

    /**
     * Caches the lookups made in newView; the sender and receiver halves mirror each other so the
     * bind can fill whichever one the direction selects.
     */
    class SupplyDemandViewHolder {

        //Sender
        TextView senderTitle;
        TextView senderSubtitle;
        TextView senderOrderNo;
        View senderBubble;
        RelativeLayout senderContainer;

        //Receiver
        TextView receiverTitle;
        TextView receiverSubtitle;
        TextView receiverOrderNo;
        View receiverBubble;
        RelativeLayout receiverContainer;

    }
}
