// 替身：融云 IMKit 的 SendImageManager（把选中的图片逐张作为图片消息发出）
package io.rong.imkit.manager;

import android.net.Uri;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    public void sendImages(Conversation.ConversationType conversationType, String targetId, List<Uri> imageList,
                           boolean isFull) {
        // Sent at once without callbacks; IMKit queues them, sending one by one.
        for (Uri image : imageList) {
            RongIM.getInstance().sendMessage(conversationType, targetId, ImageMessage.obtain(image, image, isFull),
                    null, null, null);
        }
    }
}
