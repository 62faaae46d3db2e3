/*
 * Binds IMModifyPriceActivity's fields to their views and routes three buttons to the activity's
 * click(View) method. The constructor runs the base binding and looks up each field's view by id.
 * For the confirm-re-save, update-to-wish-list and add-to-stock-list views it also sets a
 * debouncing click listener that passes the tapped view on. Those three views are kept in private
 * fields so that unbind can detach their listeners after it has nulled the activity's fields.
 */
package cn.hs.com.wovencloud.ui.im.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;

public class IMModifyPriceActivity_ViewBinding<T extends IMModifyPriceActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    /**
     * Held only so that unbind can remove the listeners; set in the constructor and nulled in
     * unbind.
     */
    private View confirmReSaveView;
    private View updateToWishListView;
    private View addToStockListView;

    @UiThread
    public IMModifyPriceActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.ivProductLogo, "field 'ivProductLogo'", ImageView.class);
        target.tvEnquiryPreNum = Utils.findRequiredViewAsType(source, R.id.tvEnquiryPreNum, "field 'tvEnquiryPreNum'", TextView.class);
        target.tvEnquiryMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvEnquiryMessageTitle, "field 'tvEnquiryMessageTitle'", TextView.class);
        target.tvEnquiryMessageOrderNo = Utils.findRequiredViewAsType(source, R.id.tvEnquiryMessageOrderNo, "field 'tvEnquiryMessageOrderNo'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.rvModifyListView = Utils.findRequiredViewAsType(source, R.id.rvModifyListView, "field 'rvModifyListView'", RecyclerView.class);
        // Clickable views are first found as a plain View and then cast for the field, so one
        // reference serves both the field and the listener. The description text names both the
        // field and the click method, so a lookup error points at either use.
        View tvConfirm_re_save = Utils.findRequiredView(source, R.id.tvConfirmReSave, "field 'tvConfirmReSave' and method 'click'");
        target.tvConfirmReSave = Utils.castView(tvConfirm_re_save, R.id.tvConfirmReSave, "field 'tvConfirmReSave'", TextView.class);
        confirmReSaveView = tvConfirm_re_save;
        // All three listeners call the same target.click(view), so the activity has to tell the
        // buttons apart from the view it receives.
        tvConfirm_re_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // view_replace is kept as a plain View, with no cast.
        target.view_replace = Utils.findRequiredView(source, R.id.view_replace, "field 'view_replace'");
        target.llLookDetailArea = Utils.findRequiredViewAsType(source, R.id.llLookDetailArea, "field 'llLookDetailArea'", LinearLayout.class);
        View tvUpdate = Utils.findRequiredView(source, R.id.tvUpdateToWishList, "field 'tvUpdateToWishList' and method 'click'");
        target.tvUpdateToWishList = Utils.castView(tvUpdate, R.id.tvUpdateToWishList, "field 'tvUpdateToWishList'", TextView.class);
        updateToWishListView = tvUpdate;
        tvUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        View tvAdd = Utils.findRequiredView(source, R.id.tvAddToStockList, "field 'tvAddToStockList' and method 'click'");
        target.tvAddToStockList = Utils.castView(tvAdd, R.id.tvAddToStockList, "field 'tvAddToStockList'", TextView.class);
        addToStockListView = tvAdd;
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.rvLookQuoteListView = Utils.findRequiredViewAsType(source, R.id.rvLookQuoteListView, "field 'rvLookQuoteListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind(), so the fields can still be cleared through the
        // local afterwards.
        T target = this.target;

        super.unbind();

        target.ivProductLogo = null;
        target.tvEnquiryPreNum = null;
        target.tvEnquiryMessageTitle = null;
        target.tvEnquiryMessageOrderNo = null;
        target.tvUnit = null;
        target.rvModifyListView = null;
        target.tvConfirmReSave = null;
        target.view_replace = null;
        target.llLookDetailArea = null;
        target.tvUpdateToWishList = null;
        target.tvAddToStockList = null;
        target.tvNum = null;
        target.rvLookQuoteListView = null;
        // Listeners are removed through the stored views rather than the activity's fields, which
        // were just set to null. This relies on the constructor having set all three stored views.
        confirmReSaveView.setOnClickListener(null);
        confirmReSaveView = null;
        updateToWishListView.setOnClickListener(null);
        updateToWishListView = null;
        addToStockListView.setOnClickListener(null);
        addToStockListView = null;
    }
}
