/*
 * Shows a warning notice as a centered item without a portrait, and only on the receiving side.
 * newView inflates the layout and stores a WarningViewHolder in the tag. bindView reads the holder
 * and hides the whole layout for sent messages, showing it for received ones. The summary is null,
 * and clicks and long clicks do nothing.
 */
package cn.hs.com.wovencloud.ui.im.message;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.hs.com.wovencloud.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 预警通知--messageProvider(接收者)
 */

@ProviderTag(messageContent = MLPayFastRequestWarningMessage.class, showPortrait = false, centerInHorizontal = true, showProgress = true,showSummaryWithName = false)
public class PayFastRequestWarningMessageProvider extends IContainerItemProvider.MessageProvider<MLPayFastRequestWarningMessage> {
    private final static String TAG = "MLPayFastRequestWarningMessageProvider";
    /**
     * Holds the Context from the most recent newView call, and is overwritten on each inflate.
     */
    private Context context;


    @Override
    public void bindView(View v, int position, MLPayFastRequestWarningMessage content, UIMessage message) {
        bindWarningMessage(v, position, content, message);
    }

    @Override
    public Spannable getContentSummary(MLPayFastRequestWarningMessage data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, MLPayFastRequestWarningMessage content, UIMessage message) {
        onMessageClick(view, position, content, message);
    }

    @Override
    public void onItemLongClick(View view, int position, MLPayFastRequestWarningMessage content, UIMessage message) {
        onMessageLongClick(view, position, content, message);
    }

    /**
     * Only the message direction is read; the content is never looked at.
     */
    public void bindWarningMessage(View v, int position, final MLPayFastRequestWarningMessage message, UIMessage uiMessage) {
        WarningViewHolder holder = (WarningViewHolder) v.getTag();
        // Sent warnings hide the layout and received ones show it, with visibility set in both
        // branches for reused views.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            //我为发送方
            holder.layout.setVisibility(View.GONE);
        } else{
            //我为接受方
            holder.layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 定制会话列表中该Provider对应的消息展示
     *
     * @param data 消息内容。
     * @return 会话列表中显示的内容。
     */
    public Spannable buildSummary(MLPayFastRequestWarningMessage data) {

        // Returns null for every message, whatever its content.
        return null;
    }

    /**
     * 点击会话界面中 Provider 对应的消息的响应事件。
     *
     * @param view       触发点击的 View。
     * @param data       被点击的消息的实体信息。
     */
    public void onMessageClick(View view, int portraitId, MLPayFastRequestWarningMessage data, UIMessage message) {
       //预留处理事件
    }

    /**
     * 长按事件
     */
    public void onMessageLongClick(View view, int portraitId, MLPayFastRequestWarningMessage data, UIMessage uiMessage) {
       //预留处理事件
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Saved before inflating, so the field always matches the latest context used.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.im_adapter_receiver_warnings_message, null);
        WarningViewHolder holder = new WarningViewHolder();
        //接收者
        holder.layout = (RelativeLayout) view.findViewById(R.id.rc_layout);

        view.setTag(holder);

        return view;
    }



    /**
     * Wraps only the container whose visibility is toggled per direction.
     */
    class WarningViewHolder {
        RelativeLayout layout;
    }
}
