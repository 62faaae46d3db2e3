/*
 * Groups three one-method callback interfaces used by the listener proxies. The long-click
 * callback returns void, unlike the platform listener.
 */
package cn.hs.com.wovencloud.base.listener;

import android.view.View;

public class ViewListeners {

	/** 控件焦点改变 */
	public interface OnFocusChangeCallback {
		void onFocusChange(View v, boolean hasFocus);
	}

	/** 控件点击 */
	public interface OnClickCallback {
		void onClick(View v);
	}

	/** 长按 */
	public interface OnLongClickCallback {
		void onLongClick(View v);
	}
}
