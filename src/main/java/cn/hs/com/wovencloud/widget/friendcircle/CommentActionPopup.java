package cn.hs.com.wovencloud.widget.friendcircle;

import cn.hs.com.wovencloud.ui.circle.model.TextIconItem;

/**
 * 商圈条目的操作菜单（赞、评论）
 */
public class CommentActionPopup {

    /**
     * 菜单项点击
     */
    public interface OnItemClickListener {

        void onItemClick(TextIconItem item, int position);
    }
}
