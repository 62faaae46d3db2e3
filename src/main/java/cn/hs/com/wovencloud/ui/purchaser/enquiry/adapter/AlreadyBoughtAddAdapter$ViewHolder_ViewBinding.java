/*
 * Binds the six view fields of an AlreadyBoughtAddAdapter.ViewHolder to the views with matching
 * ids in the row layout, and clears them again. The constructor does every lookup at once. A
 * layout that lacks one of these ids, or holds a view of the wrong class, therefore fails when the
 * holder is built rather than when the field is first used. unbind nulls each field and then the
 * stored target, so a second call throws.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;

public class AlreadyBoughtAddAdapter$ViewHolder_ViewBinding<T extends AlreadyBoughtAddAdapter.ViewHolder> implements Unbinder {
	/**
	 * The holder being bound; null after unbind, which is how a repeated unbind is detected.
	 */
	protected T target;

	@UiThread
	public AlreadyBoughtAddAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		// The quoted field description is only used in the error Utils raises when the id is
		// missing or the view's class does not match.
		target.alreadyBoughtBodyAddStdCountTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdCountTV, "field 'alreadyBoughtBodyAddStdCountTV'", TextView.class);
		target.alreadyBoughtBodyAddStdTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdTV, "field 'alreadyBoughtBodyAddStdTV'", TextView.class);
		target.alreadyBoughtBodyAddStdPriceTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdPriceTV, "field 'alreadyBoughtBodyAddStdPriceTV'", TextView.class);
		target.alreadyBoughtBodyAddStdCountEV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdCountEV, "field 'alreadyBoughtBodyAddStdCountEV'", EditText.class);
		target.alreadyBoughtBodyAddStdLL = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddStdLL, "field 'alreadyBoughtBodyAddStdLL'", LinearLayout.class);
		target.alreadyBoughtBodyAddHeadConutTV = Utils.findRequiredViewAsType(source, R.id.alreadyBoughtBodyAddHeadConutTV, "field 'alreadyBoughtBodyAddHeadConutTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// Unbinding twice is treated as a caller error, not ignored.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.alreadyBoughtBodyAddStdCountTV = null;
		target.alreadyBoughtBodyAddStdTV = null;
		target.alreadyBoughtBodyAddStdPriceTV = null;
		target.alreadyBoughtBodyAddStdCountEV = null;
		target.alreadyBoughtBodyAddStdLL = null;
		target.alreadyBoughtBodyAddHeadConutTV = null;

		// Cleared last, after the holder's own fields, so the next unbind call hits the guard
		// above.
		this.target = null;
	}
}
