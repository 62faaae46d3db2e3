/*
 * Registers the library's stock image message renderer unchanged, except that conversation-list
 * summaries omit the sender's name.
 */
package cn.hs.com.wovencloud.ui.im.message;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.ImageMessageItemProvider;
import io.rong.message.ImageMessage;

@ProviderTag(messageContent = ImageMessage.class, showSummaryWithName = false)
public class ImageMessageProvider extends ImageMessageItemProvider {

}
