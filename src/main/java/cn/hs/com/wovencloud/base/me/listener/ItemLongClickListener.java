/*
 * Long-press callback for an item, given its view and position; returns a boolean.
 */
package cn.hs.com.wovencloud.base.me.listener;

import android.view.View;

/** Item长按监听事件
 */

public interface ItemLongClickListener {

    boolean onItemLongClick(View view , int position);

}
