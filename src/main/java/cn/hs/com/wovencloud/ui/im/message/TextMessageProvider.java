/*
 * Registers the library's stock text message renderer unchanged, except that conversation-list
 * summaries omit the sender's name.
 */
package cn.hs.com.wovencloud.ui.im.message;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showSummaryWithName = false)
public class TextMessageProvider extends TextMessageItemProvider {

}
