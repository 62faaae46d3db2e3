/*
 * Binds ShopShareActivity's views by resource id and routes clicks on the WeChat and contacts
 * share rows to the activity's click method. The constructor does the binding, and unbind undoes
 * it by nulling the fields and removing both listeners.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.BaseSwipeBackActivity_ViewBinding;
import cn.hs.com.wovencloud.widget.indexbar.SearchEditText;

/**
 * Extends the base activity binding, so the base class binds and unbinds its own views in the
 * super calls.
 */
public class ShopShareActivity_ViewBinding<T extends ShopShareActivity> extends BaseSwipeBackActivity_ViewBinding<T> {

    private View shareWeChatView;
    private View shareContactsView;

    @UiThread
    public ShopShareActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // A missing view or a view of the wrong type fails here at bind time, and the quoted field
        // name appears in the error.
        target.seekEV = Utils.findRequiredViewAsType(source, R.id.seekEV, "field 'seekEV'", EditText.class);
        target.rvCommonContactList = Utils.findRequiredViewAsType(source, R.id.rvCommonContactList, "field 'rvCommonContactList'", RecyclerView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.tvClickAllSort = Utils.findRequiredViewAsType(source, R.id.tvClickAllSort, "field 'tvClickAllSort'", TextView.class);

        // The filter_edit view is the search box the activity watches for text changes.
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mSearchEditText'", SearchEditText.class);

        // Both row views are kept in fields so unbind can remove their listeners later.
        shareWeChatView = Utils.findRequiredView(source, R.id.llShare2WeChat, "method 'click'");
        // The debouncing listener drops clicks that follow too quickly, so a double tap does not
        // open the share board twice.
        shareWeChatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.click(source);
            }
        });

        shareContactsView = Utils.findRequiredView(source, R.id.llShare2Contacts, "method 'click'");
        shareContactsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.click(source);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.seekEV = null;
        target.rvCommonContactList = null;
        target.ll_parent = null;
        target.tvClickAllSort = null;
        target.mSearchEditText = null;

        // Clearing the listeners keeps the rows from holding a reference to the target after
        // unbinding.
        shareWeChatView.setOnClickListener(null);
        shareWeChatView = null;
        shareContactsView.setOnClickListener(null);
        shareContactsView = null;
    }
}
