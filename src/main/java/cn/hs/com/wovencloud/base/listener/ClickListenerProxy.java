/*
 * Wraps a click listener so that an extra callback runs before the wrapped listener on each click.
 * Either one may be null and is then skipped, and every click also writes an error-level log line.
 */
package cn.hs.com.wovencloud.base.listener;

import android.util.Log;
import android.view.View;

/** 用于监听控件单击事件回调代理 */
public class ClickListenerProxy implements View.OnClickListener {
	private View.OnClickListener delegate;
	private ViewListeners.OnClickCallback callback;

	public ClickListenerProxy(android.view.View.OnClickListener delegate,
			ViewListeners.OnClickCallback callback) {
		this.delegate = delegate;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		Log.e("OnClickListenerProxy","---------------OnClickListenerProxy-------------");
		// The callback runs first, so it sees the click before the wrapped listener reacts to it.
		if (this.callback != null) {
			this.callback.onClick(v);
		}
		if (this.delegate != null) {
			delegate.onClick(v);
		}
	}
}
