/*
 * Wraps a long-click listener. The extra callback runs first and returns nothing, so only the
 * wrapped listener decides whether the event is consumed.
 */
package cn.hs.com.wovencloud.base.listener;

import android.util.Log;
import android.view.View;

public class LongClickListenerProxy implements View.OnLongClickListener {

	private View.OnLongClickListener delegate;

	private ViewListeners.OnLongClickCallback callback;

	public LongClickListenerProxy(View.OnLongClickListener delegate,
								  ViewListeners.OnLongClickCallback callback) {
		this.delegate = delegate;
		this.callback = callback;
	}

	@Override
	public boolean onLongClick(View view) {
		Log.e("OnLongClickProxy", "-------------OnLongClickListenerProxy-----------");
		if (this.callback != null) {
			this.callback.onLongClick(view);
		}
		// With no delegate this returns false, which means the long click is not consumed even if
		// the callback handled it.
		return this.delegate == null ? false : this.delegate.onLongClick(view);
	}
}
