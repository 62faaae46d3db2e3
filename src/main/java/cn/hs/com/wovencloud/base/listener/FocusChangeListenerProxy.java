/*
 * Wraps a focus-change listener so that an extra callback gets each focus change, with the same
 * view and flag, before the wrapped listener does. A null callback or a null delegate is skipped,
 * and each event writes an error-level log line.
 */
package cn.hs.com.wovencloud.base.listener;

import android.util.Log;
import android.view.View;

/** 用于监听控件焦点改变事件回调代理 */
public class FocusChangeListenerProxy implements View.OnFocusChangeListener {
	private View.OnFocusChangeListener delegate;
	private ViewListeners.OnFocusChangeCallback callback;

	public FocusChangeListenerProxy(android.view.View.OnFocusChangeListener delegate,
			ViewListeners.OnFocusChangeCallback callback) {
		this.delegate = delegate;
		this.callback = callback;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.e("OnFocusChangeProxy","---------------OnFocusChangeListenerProxy-------------");
		if (this.callback != null) {
			this.callback.onFocusChange(v, hasFocus);
		}
		if (this.delegate != null) {
			delegate.onFocusChange(v, hasFocus);
		}
	}
}
