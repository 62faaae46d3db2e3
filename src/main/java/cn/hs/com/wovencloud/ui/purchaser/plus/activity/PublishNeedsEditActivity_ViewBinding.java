/*
 * Wires the views of the purchase-need edit screen into a PublishNeedsEditActivity and sends their
 * clicks to it, then undoes both when unbind runs. The constructor first lets the base binding
 * bind its own views. It then looks up each view by resource id under the given root and stores it
 * straight into the activity's field. It also puts a debouncing listener on twelve views, each of
 * which forwards to the single target.click(View) method. Unbinding reverses this: the base class
 * unbinds first, then the activity's fields are cleared, then every stored listener view is
 * detached.
 */
package cn.hs.com.wovencloud.ui.purchaser.plus.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.MyRadioGroup;

public class PublishNeedsEditActivity_ViewBinding<T extends PublishNeedsEditActivity> extends BaseSwipeBackActivity_ViewBinding<T> {
    /**
     * One field per view that has a click listener, kept so unbind can detach it later. The
     * list_group_item*, tvSaveDraft and tvImmediatelyRelease views are bound only for clicks and
     * have no field on the activity, so this object holds the only reference to them. Group items
     * 0 to 3 and 5 to 8 are kept; no group item 4 is bound.
     */
    private View dropdownUnitView;
    private View addPhotoView;
    private View groupItem0View;
    private View groupItem1View;
    private View groupItem2View;
    private View groupItem3View;
    private View groupItem5View;
    private View groupItem6View;
    private View groupItem7View;
    private View groupItem8View;
    private View saveDraftView;
    private View immediatelyReleaseView;

    /**
     * Must run on the main thread, after the layout holding every id below has been set on source.
     * Each lookup is required: Butter Knife's Utils throws IllegalStateException if an id is
     * missing or has the wrong class. Because of that, a failure partway leaves the earlier fields
     * already assigned.
     */
    @UiThread
    public PublishNeedsEditActivity_ViewBinding(T target, View source) {
        // The base binding runs first, so its views are in place before any of this screen's views
        // are touched.
        super(target, source);

        // The quoted text such as "field 'drawer'" is used only to build the error message when
        // the lookup fails. For example, a layout with no drawer_layout id aborts right here with
        // that field named.
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", LinearLayout.class);
        target.tvGroupResult0 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult0, "field 'tvGroupResult0'", TextView.class);
        target.list_group_expanded_image0 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image0, "field 'list_group_expanded_image0'", ImageView.class);
        target.rgPurchaseType = Utils.findRequiredViewAsType(source, R.id.rgPurchaseType, "field 'rgPurchaseType'", MyRadioGroup.class);
        target.tvCheckCustomBtn = Utils.findRequiredViewAsType(source, R.id.tvCheckCustomBtn, "field 'tvCheckCustomBtn'", RadioButton.class);
        target.fragment_purchase_type_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_type_item, "field 'fragment_purchase_type_item'", RelativeLayout.class);
        target.tvGroupResult1 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult1, "field 'tvGroupResult1'", TextView.class);
        target.fragment_purchase_desc_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_desc_item, "field 'fragment_purchase_desc_item'", RelativeLayout.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.list_group_expanded_image2 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image2, "field 'list_group_expanded_image2'", ImageView.class);
        target.fragment_purchase_photo_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_photo_item, "field 'fragment_purchase_photo_item'", LinearLayout.class);
        target.rvPhotoList = Utils.findRequiredViewAsType(source, R.id.rvPhotoList, "field 'rvPhotoList'", RecyclerView.class);
        target.etInputPurchaseNum = Utils.findRequiredViewAsType(source, R.id.etInputPurchaseNum, "field 'etInputPurchaseNum'", EditText.class);
        // tvDropdownUnit is bound both as a field and as a click source. So it is found once as a
        // plain View, then cast to TextView for the field, and the same instance is kept for
        // unbind. The cast throws if the view with that id is not a TextView.
        View view = Utils.findRequiredView(source, R.id.tvDropdownUnit, "field 'tvDropdownUnit' and method 'click'");
        target.tvDropdownUnit = Utils.castView(view, R.id.tvDropdownUnit, "field 'tvDropdownUnit'", TextView.class);
        dropdownUnitView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its
        // re-enable. That gate is shared across listeners, so tapping two of these views in the
        // same frame delivers only the first tap to click. Every listener in this class passes the
        // tapped view through, so the activity's click has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.list_group_expanded_image5 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image5, "field 'list_group_expanded_image5'", ImageView.class);
        target.tvGroupResult5 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult5, "field 'tvGroupResult5'", TextView.class);
        target.fragment_purchase_validate_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_validate_item, "field 'fragment_purchase_validate_item'", LinearLayout.class);
        target.rgPurchaseValidate = Utils.findRequiredViewAsType(source, R.id.rgPurchaseValidate, "field 'rgPurchaseValidate'", MyRadioGroup.class);
        target.list_group_expanded_image6 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image6, "field 'list_group_expanded_image6'", ImageView.class);
        target.tvGroupResult6 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult6, "field 'tvGroupResult6'", TextView.class);
        target.fragment_purchase_delivery_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_delivery_item, "field 'fragment_purchase_delivery_item'", LinearLayout.class);
        target.rgPurchaseDeal = Utils.findRequiredViewAsType(source, R.id.rgPurchaseDeal, "field 'rgPurchaseDeal'", MyRadioGroup.class);
        target.list_group_expanded_image7 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image7, "field 'list_group_expanded_image7'", ImageView.class);
        target.tvGroupResult7 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult7, "field 'tvGroupResult7'", TextView.class);
        target.fragment_purchase_payment_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_payment_item, "field 'fragment_purchase_payment_item'", RelativeLayout.class);
        target.rgPurchasePayment = Utils.findRequiredViewAsType(source, R.id.rgPurchasePayment, "field 'rgPurchasePayment'", MyRadioGroup.class);
        target.llPaymentArea = Utils.findRequiredViewAsType(source, R.id.llPaymentArea, "field 'llPaymentArea'", RelativeLayout.class);
        // Same pattern as the dropdown: the add-photo icon is both a field and a click source, and
        // must be an ImageView.
        view = Utils.findRequiredView(source, R.id.ivPopupAddPhoto, "field 'ivPopupAddPhoto' and method 'click'");
        target.ivPopupAddPhoto = Utils.castView(view, R.id.ivPopupAddPhoto, "field 'ivPopupAddPhoto'", ImageView.class);
        addPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.list_group_expanded_image8 = Utils.findRequiredViewAsType(source, R.id.list_group_expanded_image8, "field 'list_group_expanded_image8'", ImageView.class);
        target.tvGroupResult8 = Utils.findRequiredViewAsType(source, R.id.tvGroupResult8, "field 'tvGroupResult8'", TextView.class);

        // The address section, scroll container and validity-days input are plain lookups with no
        // listeners.
        target.fragment_purchase_addr_item = Utils.findRequiredViewAsType(source, R.id.fragment_purchase_addr_item, "field 'fragment_purchase_addr_item'", LinearLayout.class);
        target.rgPurchaseAddress = Utils.findRequiredViewAsType(source, R.id.rgPurchaseAddress, "field 'rgPurchaseAddress'", MyRadioGroup.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.etValidateDays = Utils.findRequiredViewAsType(source, R.id.etValidateDays, "field 'etValidateDays'", EditText.class);

        // This header row is bound for clicks only ("method 'click'"). The View is kept solely so
        // unbind can remove the listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.list_group_item0, "method 'click'");
        groupItem0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_group_item1, "method 'click'");
        groupItem1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // Group item 2 gets a click listener on this screen, together with items 0, 1, 3, 5, 6, 7
        // and 8.
        view = Utils.findRequiredView(source, R.id.list_group_item2, "method 'click'");
        groupItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_group_item3, "method 'click'");
        groupItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.list_group_item5, "method 'click'");
        groupItem5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_group_item6, "method 'click'");
        groupItem6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_group_item7, "method 'click'");
        groupItem7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.list_group_item8, "method 'click'");
        groupItem8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        // Save-draft and immediate-release both go to the same click method as the group rows.
        // Which action runs depends entirely on how the activity handles the view id.
        view = Utils.findRequiredView(source, R.id.tvSaveDraft, "method 'click'");
        saveDraftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvImmediatelyRelease, "method 'click'");
        immediatelyReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    /**
     * Call this once, on the main thread, once the views are no longer needed. After the first
     * call, every listener-view field here is null, so a second call would fail on the first
     * setOnClickListener.
     */
    @Override
    public void unbind() {
        // The activity is read into a local before super.unbind(). That way the nulling below
        // still has it whatever the base class does with the shared target field.
        T target = this.target;

        super.unbind();

        // Clearing each field the constructor set stops the activity from holding on to the view
        // tree once it is unbound. Any activity code that reads these fields afterwards will see
        // null.
        target.drawer = null;
        target.navigationView = null;
        target.tvGroupResult0 = null;
        target.list_group_expanded_image0 = null;
        target.rgPurchaseType = null;
        target.tvCheckCustomBtn = null;
        target.fragment_purchase_type_item = null;
        target.tvGroupResult1 = null;
        target.fragment_purchase_desc_item = null;
        target.etDesc = null;
        target.tvNum = null;
        target.list_group_expanded_image2 = null;
        target.fragment_purchase_photo_item = null;
        target.rvPhotoList = null;
        target.etInputPurchaseNum = null;
        target.tvDropdownUnit = null;
        target.list_group_expanded_image5 = null;
        target.tvGroupResult5 = null;
        target.fragment_purchase_validate_item = null;
        target.rgPurchaseValidate = null;
        target.list_group_expanded_image6 = null;
        target.tvGroupResult6 = null;
        target.fragment_purchase_delivery_item = null;
        target.rgPurchaseDeal = null;
        target.list_group_expanded_image7 = null;
        target.tvGroupResult7 = null;
        target.fragment_purchase_payment_item = null;
        target.rgPurchasePayment = null;
        target.llPaymentArea = null;
        target.ivPopupAddPhoto = null;
        target.list_group_expanded_image8 = null;
        target.tvGroupResult8 = null;
        target.fragment_purchase_addr_item = null;
        target.rgPurchaseAddress = null;
        target.scrollView = null;
        target.etValidateDays = null;

        // Each listener is removed before its reference is dropped. This breaks the link from the
        // view, through the anonymous listener, back to the activity, so a view that outlives the
        // binding cannot call click on the activity.
        dropdownUnitView.setOnClickListener(null);
        dropdownUnitView = null;
        addPhotoView.setOnClickListener(null);
        addPhotoView = null;
        groupItem0View.setOnClickListener(null);
        groupItem0View = null;
        groupItem1View.setOnClickListener(null);
        groupItem1View = null;
        groupItem2View.setOnClickListener(null);
        groupItem2View = null;
        groupItem3View.setOnClickListener(null);
        groupItem3View = null;
        groupItem5View.setOnClickListener(null);
        groupItem5View = null;
        groupItem6View.setOnClickListener(null);
        groupItem6View = null;
        groupItem7View.setOnClickListener(null);
        groupItem7View = null;
        groupItem8View.setOnClickListener(null);
        groupItem8View = null;
        saveDraftView.setOnClickListener(null);
        saveDraftView = null;
        immediatelyReleaseView.setOnClickListener(null);
        immediatelyReleaseView = null;
    }
}
