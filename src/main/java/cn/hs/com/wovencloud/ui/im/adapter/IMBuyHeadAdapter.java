/*
 * Builds the single header row of the purchase screen: supplier name and logo, the delivery
 * address block and a memo field. The delivery address starts as the buyer's default from
 * CartResponse and can be replaced later by setDeliverAddress. The memo typed by the user is kept
 * in the adapter rather than the view, so getMemo and getDeliverAddrId still give the order form
 * its inputs after the row is recycled. Tapping the address area starts SelectAddressActivity for
 * a result with request code 2000 on the current activity.
 */
package cn.hs.com.wovencloud.ui.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.im.cart.CartResponse;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.SelectAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.widget.watcher.LimitTextWatcher;
import com.app.framework.widget.filter.EmojiInputFilter;

public class IMBuyHeadAdapter extends DelegateAdapter.Adapter {
    private static final String TAG = IMBuyHeadAdapter.class.getSimpleName();

    private LayoutHelper layoutHelper;
    private CartResponse buyer;
    /**
     * May be null when the buyer has no default address; setDeliverAddress creates one on first
     * use.
     */
    private CartResponse.DeliverAddressInfo deliverAddress;
    private Context context;
    /**
     * Current memo text. The text watcher writes it on every edit, and each bind writes it back
     * into the field; it starts empty.
     */
    private String memo = "";

    public IMBuyHeadAdapter(Context context, LinearLayoutHelper layoutHelper, CartResponse buyer) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.buyer = buyer;

        deliverAddress = this.buyer.getDeliver_default_addr_info();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_buy_head_item, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        // The watcher from a previous bind is stored in the view tag. It is removed before setText
        // so that restoring the memo does not fire it, and so that watchers do not pile up on a
        // recycled EditText.
        holder.memoEdit.removeTextChangedListener((TextWatcher) holder.memoEdit.getTag());
        holder.memoEdit.setText(memo);

        String supplier = "";

        // A seller name saved in preferences under im_purchaser_seller_name takes priority;
        // otherwise the buyer's customer name is shown.
        if (!TextUtils.isEmpty(PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_seller_name"))) {
            supplier = PreferenceHelper.getInstance(Core.getInstance()).getString("im_purchaser_seller_name");
        }else {
            supplier = buyer.getCustomer_name();
        }

        holder.nameText.setText(supplier);
        ImageLoader.getInstance().loadLogo(context, holder.logoImage, buyer.getCustomer_logo());
        // Without an address only the address line is cleared; the name and mobile views keep
        // whatever they last showed.
        if (deliverAddress != null) {
            holder.addressText.setText(deliverAddress.getAddress_part1() + " " + deliverAddress.getAddress_part2());
            holder.addressNameText.setText(deliverAddress.getDeliver_name());
            holder.mobileText.setText(deliverAddress.getContact_mobile());
        } else {
            holder.addressText.setText("");
        }
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Core.getInstance(), SelectAddressActivity.class);
                Core.getInstance().getCurrentActivity().startActivityForResult(intent, 2000);
            }
        });


        // The memo watcher extends LimitTextWatcher built with 100 and calls super first, so that
        // class's own handling runs before the text is copied into memo.
        TextWatcher textWatcher = new LimitTextWatcher(100) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                memo = s.toString();
            }
        };
        holder.memoEdit.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can detach it.
        holder.memoEdit.setTag(textWatcher);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView logoImage;
        private TextView addressText;
        private TextView mobileText;
        private TextView addressNameText;
        private RelativeLayout addressLayout;
        private EditText memoEdit;


        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.imBuyNameTV);
            logoImage = (ImageView) itemView.findViewById(R.id.imBuyLogoTV);
            addressText = (TextView) itemView.findViewById(R.id.imBuyAddressTV);
            mobileText = (TextView) itemView.findViewById(R.id.imBuyAddressMobileTV);
            addressNameText = (TextView) itemView.findViewById(R.id.imBuyAddressNameTV);
            addressLayout = (RelativeLayout) itemView.findViewById(R.id.imBuyAddressRL);
            memoEdit = (EditText) itemView.findViewById(R.id.memoET);
            // setFilters replaces any filters declared in the layout, so EmojiInputFilter is the
            // only input filter on the memo field.
            memoEdit.setFilters(new InputFilter[]{new EmojiInputFilter()});
        }
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Copies each field of the chosen address into the existing info object, creating it if
     * absent. Values are concatenated onto an empty string, so a null field becomes the text
     * "null". It does not notify, so the caller must refresh the adapter for the new address to
     * appear.
     */
    public void setDeliverAddress(DeliveryAddress address) {
        if (deliverAddress == null) deliverAddress = new CartResponse.DeliverAddressInfo();
        deliverAddress.setAddress_part1("" + address.getAddress_part1());
        deliverAddress.setAddress_part2("" + address.getAddress_part2());
        deliverAddress.setDeliver_name("" + address.getDeliver_name());
        deliverAddress.setContact_mobile("" + address.getContact_mobile());
        deliverAddress.setDeliver_addr_id("" + address.getDeliver_addr_id());
    }

    /**
     * Returns the selected address id, or an empty string when no address has been set.
     */
    public String getDeliverAddrId() {
        String id = "";
        if (deliverAddress != null) {
            id = deliverAddress.getDeliver_addr_id();
        } else {
            LogUtils.log("");
        }
        return id;
    }
}
