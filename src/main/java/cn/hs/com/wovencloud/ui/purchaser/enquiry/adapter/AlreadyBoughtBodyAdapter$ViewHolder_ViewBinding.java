/*
 * Binds the seven view fields of an AlreadyBoughtBodyAdapter.ViewHolder (picture, title, item
 * number, price and three action texts) to views with matching ids in the row layout. The
 * constructor looks up every view at once, so a missing id or a wrong view class fails as soon as
 * the holder is created. unbind nulls each field and then the target; a second unbind throws.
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

public class AlreadyBoughtBodyAdapter$ViewHolder_ViewBinding<T extends AlreadyBoughtBodyAdapter.ViewHolder> implements Unbinder {
	/**
	 * The holder being bound; it becomes null after unbind, marking the bindings as cleared.
	 */
	protected T target;

	@UiThread
	public AlreadyBoughtBodyAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup is required: a missing id or a view that is not an ImageView or TextView
		// raises an error that names the quoted field.
		target.alreadyBoughtBodyIV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyIV, "field 'alreadyBoughtBodyIV'", ImageView.class);
		target.alreadyBoughtBodyTitleTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyTitleTV, "field 'alreadyBoughtBodyTitleTV'", TextView.class);
		target.alreadyBoughtBodyNumberTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyNumberTV, "field 'alreadyBoughtBodyNumberTV'", TextView.class);
		target.alreadyBoughtBodyPriceTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyPriceTV, "field 'alreadyBoughtBodyPriceTV'", TextView.class);
		target.alreadyBoughtBodyEnquiryTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyEnquiryTV, "field 'alreadyBoughtBodyEnquiryTV'", TextView.class);
		target.alreadyBoughtBodyHistoryTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyHistoryTV, "field 'alreadyBoughtBodyHistoryTV'", TextView.class);
		target.alreadyBoughtBodyAddTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddTV, "field 'alreadyBoughtBodyAddTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.alreadyBoughtBodyIV = null;
		target.alreadyBoughtBodyTitleTV = null;
		target.alreadyBoughtBodyNumberTV = null;
		target.alreadyBoughtBodyPriceTV = null;
		target.alreadyBoughtBodyEnquiryTV = null;
		target.alreadyBoughtBodyHistoryTV = null;
		target.alreadyBoughtBodyAddTV = null;

		// Set to null only after all fields are cleared, so a later call reaches the guard.
		this.target = null;
	}
}
