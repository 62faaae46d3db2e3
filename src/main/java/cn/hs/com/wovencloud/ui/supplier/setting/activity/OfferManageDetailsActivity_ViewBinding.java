/*
 * Connects OfferManageDetailsActivity's view fields to the views under a root view, wires its one
 * click handler, and releases both again in unbind. The constructor first lets
 * BaseSwipeBackActivity_ViewBinding bind its own views. It then looks up each id in source and
 * assigns the result to the matching target field, stopping at the first missing or wrongly typed
 * view. Only rlDetailInfoClick gets a listener, and its raw view is kept in a field so that unbind
 * can detach it. unbind clears each field the constructor set, so it must only run after a
 * complete bind.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.widget.listView.NoScrollGridView;
import com.app.framework.widget.listView.NoScrollListView;
import com.youth.banner.Banner;

/**
 * T is bounded by the activity so its fields can be assigned directly. The target reference itself
 * is held by the superclass, and unbind reads it back from there.
 */
public class OfferManageDetailsActivity_ViewBinding<T extends OfferManageDetailsActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    @UiThread
    public OfferManageDetailsActivity_ViewBinding(final T target, View source) {
        // The base binding runs first. If it throws, none of the assignments below run and the
        // activity is left with no bound views from this class.
        super(target, source);

        // findRequiredViewAsType finds the id under source and casts it to the given class. A
        // missing view, or a view of another type, throws IllegalStateException whose message
        // includes the quoted description. That string is used only for the error text.
        target.ivSwitchOption = Utils.findRequiredViewAsType(source, R.id.ivSwitchOption, "field 'ivSwitchOption'", ImageView.class);
        target.offerManageDetailsIVV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsIVV, "field 'offerManageDetailsIVV'", ImageView.class);
        // offerManageDetailsIV is bound as a Banner, not an ImageView. The class argument, the
        // activity's field type and the layout element all have to agree.
        target.offerManageDetailsIV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsIV, "field 'offerManageDetailsIV'", Banner.class);
        target.offerManageDetailsNumberTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsNumberTV, "field 'offerManageDetailsNumberTV'", TextView.class);
        target.offerManageDetailsCreateTimeTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsCreateTimeTV, "field 'offerManageDetailsCreateTimeTV'", TextView.class);
        target.offerManageDetailsTopTypeTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsTopTypeTV, "field 'offerManageDetailsTopTypeTV'", TextView.class);
        target.offerManageDetailsTopTypeTitleTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsTopTypeTitleTV, "field 'offerManageDetailsTopTypeTitleTV'", TextView.class);
        target.offerManageDetailsTopTitleTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsTopTitleTV, "field 'offerManageDetailsTopTitleTV'", TextView.class);
        target.offerManageDetailsOrderNumberLL = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsOrderNumberLL, "field 'offerManageDetailsOrderNumberLL'", LinearLayout.class);
        target.offerManageDetailsOrderNumberTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsOrderNumberTV, "field 'offerManageDetailsOrderNumberTV'", TextView.class);
        target.offerManageDetailsAskTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsAskTV, "field 'offerManageDetailsAskTV'", TextView.class);
        target.offerManageDetailsAreaLL = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsAreaLL, "field 'offerManageDetailsAreaLL'", LinearLayout.class);
        target.offerManageDetailsAreaTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsAreaTV, "field 'offerManageDetailsAreaTV'", TextView.class);
        target.llDeliveryArea = Utils.findRequiredViewAsType(source, R.id.llDeliveryArea, "field 'llDeliveryArea'", LinearLayout.class);
        target.offerManageDeliveryTimeTV = Utils.findRequiredViewAsType(source, R.id.offerManageDeliveryTimeTV, "field 'offerManageDeliveryTimeTV'", TextView.class);
        target.offerManageStopTimeLL = Utils.findRequiredViewAsType(source, R.id.offerManageStopTimeLL, "field 'offerManageStopTimeLL'", LinearLayout.class);
        target.offerManageStopTimeTV = Utils.findRequiredViewAsType(source, R.id.offerManageStopTimeTV, "field 'offerManageStopTimeTV'", TextView.class);
        // The grid and list are the NoScroll widgets from the app framework. A plain GridView or
        // ListView in the layout would fail this cast when binding.
        target.offerManageDetailsGV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsGV, "field 'offerManageDetailsGV'", NoScrollGridView.class);
        target.offerManageDetailsLV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsLV, "field 'offerManageDetailsLV'", NoScrollListView.class);
        target.offerManagePageViewTV = Utils.findRequiredViewAsType(source, R.id.offerManagePageViewTV, "field 'offerManagePageViewTV'", TextView.class);
        target.offerManageNumberTV = Utils.findRequiredViewAsType(source, R.id.offerManageNumberTV, "field 'offerManageNumberTV'", TextView.class);
        // The user avatar is a CircleView rather than an ImageView.
        target.offerManageDetailsUserIV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsUserIV, "field 'offerManageDetailsUserIV'", CircleView.class);
        target.offerManageDetailsTitleTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsTitleTV, "field 'offerManageDetailsTitleTV'", TextView.class);
        target.offerManageDetailsDealTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsDealTV, "field 'offerManageDetailsDealTV'", TextView.class);
        // This field is cast to RelativeLayout despite its LL suffix, so the layout must declare a
        // RelativeLayout or a subclass under this id.
        target.offerManageDetailsWatchfulLL = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsWatchfulLL, "field 'offerManageDetailsWatchfulLL'", RelativeLayout.class);
        target.offerManageCollectTV = Utils.findRequiredViewAsType(source, R.id.offerManageCollectTV, "field 'offerManageCollectTV'", TextView.class);
        target.offerManageContactTV = Utils.findRequiredViewAsType(source, R.id.offerManageContactTV, "field 'offerManageContactTV'", TextView.class);
        target.offerManageSelectionTV = Utils.findRequiredViewAsType(source, R.id.offerManageSelectionTV, "field 'offerManageSelectionTV'", TextView.class);
        target.offerManageDetailsWatchfulTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsWatchfulTV, "field 'offerManageDetailsWatchfulTV'", TextView.class);
        target.offerManageDetailsGVLL = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsGVLL, "field 'offerManageDetailsGVLL'", LinearLayout.class);
        target.offerManageDetailsLVLL = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsLVLL, "field 'offerManageDetailsLVLL'", LinearLayout.class);
        target.llAddQuoteArea = Utils.findRequiredViewAsType(source, R.id.llAddQuoteArea, "field 'llAddQuoteArea'", LinearLayout.class);
        target.offerManageContactLL = Utils.findRequiredViewAsType(source, R.id.offerManageContactLL, "field 'offerManageContactLL'", LinearLayout.class);
        target.offerManageCollectLL = Utils.findRequiredViewAsType(source, R.id.offerManageCollectLL, "field 'offerManageCollectLL'", LinearLayout.class);
        target.ivAddQuotePrice = Utils.findRequiredViewAsType(source, R.id.ivAddQuotePrice, "field 'ivAddQuotePrice'", ImageView.class);
        target.llRequestFooter = Utils.findRequiredViewAsType(source, R.id.llRequestFooter, "field 'llRequestFooter'", LinearLayout.class);
        target.llFollowerArea = Utils.findRequiredViewAsType(source, R.id.llFollowerArea, "field 'llFollowerArea'", LinearLayout.class);
        target.tvPurchaseRequestType = Utils.findRequiredViewAsType(source, R.id.tvPurchaseRequestType, "field 'tvPurchaseRequestType'", TextView.class);
        target.offerManageDetailsPaymentTV = Utils.findRequiredViewAsType(source, R.id.offerManageDetailsPaymentTV, "field 'offerManageDetailsPaymentTV'", TextView.class);
        target.llPaymentTypeArea = Utils.findRequiredViewAsType(source, R.id.llPaymentTypeArea, "field 'llPaymentTypeArea'", LinearLayout.class);
        // findRequiredView is used here without a type because the untyped view is also needed for
        // the listener. The description names both the field and the click method, so an error for
        // a missing id points at both.
        View view = Utils.findRequiredView(source, R.id.rlDetailInfoClick, "field 'rlDetailInfoClick' and method 'click'");
        // castView performs the type check on its own, and reports a wrong type under the field's
        // description.
        target.rlDetailInfoClick = Utils.castView(view, R.id.rlDetailInfoClick, "field 'rlDetailInfoClick'", RelativeLayout.class);
        // Kept because unbind nulls target.rlDetailInfoClick before it detaches the listener, so
        // the binder needs its own reference to the view.
        this.rlDetailInfoClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run, so a rapid double tap reaches click(view) once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is final so the anonymous listener can capture it. The clicked view is
                // passed through unchanged.
                target.click(view);
            }
        });
        // This lookup comes after the listener is set. The order of lookups only decides which
        // missing view gets reported first.
        target.ivDisplayInfoArrow = Utils.findRequiredViewAsType(source, R.id.ivDisplayInfoArrow, "field 'ivDisplayInfoArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The concrete type is recovered from the inherited target field. It is read before
        // super.unbind() because a binder of this shape, like OrderMyActivity_ViewBinding, sets
        // its target to null at the end of unbind.
        OfferManageDetailsActivity target = (OfferManageDetailsActivity) this.target;

        // The base class's bindings are released before this class clears its own fields.
        super.unbind();

        // Nulling each field drops the activity's references to the old view tree. Any later use
        // of one of these fields then fails with a NullPointerException instead of touching a
        // stale view.
        target.ivSwitchOption = null;
        target.offerManageDetailsIVV = null;
        target.offerManageDetailsIV = null;
        target.offerManageDetailsNumberTV = null;
        target.offerManageDetailsCreateTimeTV = null;
        target.offerManageDetailsTopTypeTV = null;
        target.offerManageDetailsTopTypeTitleTV = null;
        target.offerManageDetailsTopTitleTV = null;
        target.offerManageDetailsOrderNumberLL = null;
        target.offerManageDetailsOrderNumberTV = null;
        target.offerManageDetailsAskTV = null;
        target.offerManageDetailsAreaLL = null;
        target.offerManageDetailsAreaTV = null;
        target.llDeliveryArea = null;
        target.offerManageDeliveryTimeTV = null;
        target.offerManageStopTimeLL = null;
        target.offerManageStopTimeTV = null;
        target.offerManageDetailsGV = null;
        target.offerManageDetailsLV = null;
        target.offerManagePageViewTV = null;
        target.offerManageNumberTV = null;
        target.offerManageDetailsUserIV = null;
        target.offerManageDetailsTitleTV = null;
        target.offerManageDetailsDealTV = null;
        target.offerManageDetailsWatchfulLL = null;
        target.offerManageCollectTV = null;
        target.offerManageContactTV = null;
        target.offerManageSelectionTV = null;
        target.offerManageDetailsWatchfulTV = null;
        target.offerManageDetailsGVLL = null;
        target.offerManageDetailsLVLL = null;
        target.llAddQuoteArea = null;
        target.offerManageContactLL = null;
        target.offerManageCollectLL = null;
        target.ivAddQuotePrice = null;
        target.llRequestFooter = null;
        target.llFollowerArea = null;
        target.tvPurchaseRequestType = null;
        target.offerManageDetailsPaymentTV = null;
        target.llPaymentTypeArea = null;
        target.rlDetailInfoClick = null;
        target.ivDisplayInfoArrow = null;

        // The listener is removed through the saved view, since target.rlDetailInfoClick is
        // already null at this point. This releases the anonymous listener that captures target.
        rlDetailInfoClickView.setOnClickListener(null);
        rlDetailInfoClickView = null;
    }

    /**
     * This is the only view in this binding with a listener attached. It is set in the constructor
     * and cleared at the end of unbind.
     */
    private View rlDetailInfoClickView;
}
