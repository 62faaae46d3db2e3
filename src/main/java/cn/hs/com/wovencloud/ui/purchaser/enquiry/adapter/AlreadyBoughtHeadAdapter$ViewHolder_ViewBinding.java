/*
 * Binds the logo image and name text of an AlreadyBoughtHeadAdapter.ViewHolder to views in the
 * header layout. It looks both up at construction, and unbind clears both and then the target, so
 * a second unbind throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AlreadyBoughtHeadAdapter$ViewHolder_ViewBinding<T extends AlreadyBoughtHeadAdapter.ViewHolder> implements Unbinder {
	/**
	 * Null once unbind has run.
	 */
	protected T target;

	@UiThread
	public AlreadyBoughtHeadAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.alreadyBoughtHeadIV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtHeadIV, "field 'alreadyBoughtHeadIV'", ImageView.class);
		target.alreadyBoughtHeadTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtHeadTV, "field 'alreadyBoughtHeadTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A repeated unbind is rejected here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.alreadyBoughtHeadIV = null;
		target.alreadyBoughtHeadTV = null;

		this.target = null;
	}
}
