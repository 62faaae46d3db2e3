/*
 * Shared constants for list load types, list display modes, a label-data key and photo-picker
 * request codes, plus the conversation types used when clearing chat history.
 */
package cn.hs.com.wovencloud.base.common;

import io.rong.imlib.model.Conversation;

/**
 * 列表加载类型、显示方式、页面间传值的 key 与请求码
 */
public class LoadType {

    // 加载类型：TYPE_REFRESH 与 REFRESH、TYPE_LOAD_MORE 与 LOAD_MORE 是同一加载类型的两个名字
    public static final int REFRESH = 0;
    public static final int LOAD_MORE = 1;
    public static final int RELOAD = 2;
    /**
     * Each alias holds the same value as the name it refers to, so code mixing the two names still
     * compares equal. Example: TYPE_REFRESH == REFRESH == 0.
     */
    public static final int TYPE_REFRESH = REFRESH;
    public static final int TYPE_LOAD_MORE = LOAD_MORE;

    // 列表显示方式
    public static final int LIST = 10;
    public static final int GRID = 11;
    public static final int TYPE_LIST = 12;
    public static final int TYPE_GRID = 13;

    // 标签数据的 key：两个名字传同一份数据
    public static final String LABEL_SYS_DATA = "label_sys_data";
    public static final String LABEL_DATA = LABEL_SYS_DATA;

    // 选图请求码
    public static final int PICK_PHOTO = 0x201;
    public static final int REQUEST_PHOTO_PICKER = 0x202;
    public static final int REQUEST_CODE_PHOTO_PICKER = 0x203;

    /**
     * 清除聊天记录时涉及的会话类型：单聊和群聊
     */
    public static Conversation.ConversationType[] getConversationTypes() {
        // A new array is built on every call, so a caller can change it without affecting other
        // callers.
        return new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.GROUP
        };
    }
}
