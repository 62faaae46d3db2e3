/*
 * Fills PurchaseSaveDraftActivity's view fields from the inflated source view and routes taps on
 * three buttons to its click method; unbind undoes both. Every lookup is required: a missing id or
 * a view of the wrong type throws, so the layout must hold all eight ids. The three button views
 * are kept in fields only so unbind can detach their listeners.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class PurchaseSaveDraftActivity_ViewBinding<T extends PurchaseSaveDraftActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * Held until unbind so its click listener can be removed.
     */
    private View saveLookView;
    private View savePurchaseView;
    private View saveBackView;

    @UiThread
    public PurchaseSaveDraftActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The quoted text names the field in the exception thrown when the view is missing or has
        // the wrong type.
        target.atvToolBarMainTitle = Utils.findRequiredViewAsType(source, R.id.atvToolBarMainTitle, "field 'atvToolBarMainTitle'", TextView.class);
        target.tvPurchaseSaveSuccess = Utils.findRequiredViewAsType(source, R.id.tvPurchaseSaveSuccess, "field 'tvPurchaseSaveSuccess'", TextView.class);
        target.tvPurchaseReleaseSuccessHint = Utils.findRequiredViewAsType(source, R.id.tvPurchaseReleaseSuccessHint, "field 'tvPurchaseReleaseSuccessHint'", TextView.class);
        target.tvBackToPosition = Utils.findRequiredViewAsType(source, R.id.tvBackToPosition, "field 'tvBackToPosition'", TextView.class);
        target.ivReleaseIcon = Utils.findRequiredViewAsType(source, R.id.ivReleaseIcon, "field 'ivReleaseIcon'", ImageView.class);
        View view;
        // DebouncingOnClickListener drops a tap that arrives before the previous one has been
        // handled, so one fast double tap cannot start two activities.
        view = Utils.findRequiredView(source, R.id.tvPublishSaveLook, "method 'click'");
        saveLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPublishSavePurchase, "method 'click'");
        savePurchaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPublishSaveBack, "method 'click'");
        saveBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Cast to the concrete type so the subclass fields below can be cleared after the base
        // class has done its own unbinding.
        PurchaseSaveDraftActivity target = (PurchaseSaveDraftActivity) this.target;

        super.unbind();

        target.atvToolBarMainTitle = null;
        target.tvPurchaseSaveSuccess = null;
        target.tvPurchaseReleaseSuccessHint = null;
        target.tvBackToPosition = null;
        target.ivReleaseIcon = null;

        // Clearing the listeners breaks the link from each view to the anonymous listener, which
        // holds the activity.
        saveLookView.setOnClickListener(null);
        saveLookView = null;
        savePurchaseView.setOnClickListener(null);
        savePurchaseView = null;
        saveBackView.setOnClickListener(null);
        saveBackView = null;
    }
}
