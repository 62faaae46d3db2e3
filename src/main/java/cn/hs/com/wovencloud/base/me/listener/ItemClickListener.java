/*
 * Callback for a click on an item, given its view and position.
 */
package cn.hs.com.wovencloud.base.me.listener;

import android.view.View;

/** Item点击监听事件
 */

public interface ItemClickListener {

    void onItemClick(View view , int position);

}
