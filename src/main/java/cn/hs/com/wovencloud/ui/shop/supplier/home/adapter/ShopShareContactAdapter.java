/*
 * Lists phone contacts under index headers, each row with a text avatar, name, number and a button
 * that shares the shop's card. onBindViewHolder shows a header only on the first row of each run
 * of equal indexes. It styles the button from the contact's invited flag, and only uninvited rows
 * get a click listener. A click posts the company, shop, user, cleaned mobile number and contact
 * name to the share-card endpoint. A return state of 1 marks the contact invited, restyles the
 * button and refreshes the list. The context must be an Activity because the request callback
 * casts it.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.data.model.ShopInfo;
import cn.hs.com.wovencloud.util.addressbook.AvatarUtils;
import cn.hs.com.wovencloud.util.addressbook.InvitedContact;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopShareContactAdapter extends RecyclerView.Adapter<ShopShareContactAdapter.ViewHolder> {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Each row's header is compared only with the row before it, so equal indexes share one header
     * only when they are next to each other.
     */
    protected List<InvitedContact> contacts;
    private ShopInfo shopInfo;

    public ShopShareContactAdapter(Context context, List<InvitedContact> contacts, ShopInfo shopDetail) {
        this.context = context;
        this.contacts = contacts;
        this.shopInfo = shopDetail;
        inflater = LayoutInflater.from(this.context);
    }

    public List<InvitedContact> getContacts() {
        return contacts;
    }

    /**
     * Swaps the list without notifying RecyclerView; the caller must refresh. Returns this so
     * calls can be chained.
     */
    public ShopShareContactAdapter setContacts(List<InvitedContact> contacts) {
        this.contacts = contacts;
        return this;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_contact_share, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 得到当前条目
        final InvitedContact user = contacts.get(position);

        String index = user.getIndex();

        // Position 0 always shows its header. For indexes A, A, B, headers appear on rows 0 and 2,
        // and row 1 hides its header because it matches row 0.
        if (position != 0 && contacts.get(position - 1).getIndex().equals(index)) {
            holder.tvIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(index);
        }

        AvatarUtils.setAvatarText(holder.ivAvatar, user.getName());
        holder.tvAddressName.setText(user.getName());
        holder.tvPhoneOrNickName.setText(user.getNumber());
        if (user.isInvited()) {
            holder.tvInvitation.setText("");
            holder.tvInvitation.setTextColor(ContextCompat.getColor(context, R.color.text_lightest_color));
            holder.tvInvitation.setBackgroundResource(R.drawable.button_gray_shape_small);
            // A recycled view may still carry the listener of an uninvited contact
            holder.tvInvitation.setOnClickListener(null);
        } else {
            holder.tvInvitation.setText("");
            holder.tvInvitation.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvInvitation.setBackgroundResource(R.drawable.button_blue_shape_small);
            // The listener keeps this row's button so the success handler can restyle it directly.
            holder.tvInvitation.setOnClickListener(new InviteClickListener(user, holder.tvInvitation));
        }
    }


    private class InviteClickListener extends SafeClickListener {
        private InvitedContact contact;
        private TextView textView;

        public InviteClickListener(InvitedContact contact, TextView textView) {
            this.contact = contact;
            this.textView = textView;
        }

        @Override
        protected void onSafeClick(View v) {
            // Only clicks from the tvInvitation id act, and the listener is attached only to that
            // view.
            switch (v.getId()) {
                case R.id.tvInvitation:
                    inviteContact(contact, textView);
                    break;
            }
        }
    }

    private void inviteContact(final InvitedContact contact, final TextView name) {
        // COMPANY_ID is sent from the stored SELLER_ID. USER_TYPE is "2" when the stored USER_ROLE
        // is 0, and "1" for any other value, including the default of -1 when nothing is stored.
        PostRequest shareCardToContact = ApiRequests.postRequest(ApiManager.getInstance().getShareCardToContactUrl())
                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SHOP_ID, shopInfo.getShop_id())
                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.MOBILE, normalizeMobile(contact.getNumber()))
                .params(ParamKeys.CONTACT_NAME, contact.getName())
                .params("identify_code", PreferenceHelper.getInstance(context).getString("identify_code"))
                .params(ParamKeys.USER_TYPE, PreferenceHelper.getInstance(context).getInt(ParamKeys.USER_ROLE, -1) == 0 ? "2" : "1");
        // Fails with ClassCastException if the adapter was built with a context that is not an
        // Activity.
        shareCardToContact.execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse response, Call call, Response raw) {
                // Only a return state of 1 counts as success. Otherwise the return data is logged
                // and the contact stays uninvited, so the button can still be tapped again.
                if (response.getReturnState() == 1) {
                    LogUtils.print("");
                    // With the flag set, the next bind takes the invited branch, which draws the
                    // gray style and removes the listener.
                    contact.setInvited(true);
                    name.setText("");
                    name.setTextColor(ContextCompat.getColor(ShopShareContactAdapter.this.context, R.color.text_lightest_color));
                    name.setBackgroundResource(R.drawable.button_gray_shape_small);
                    // Rebinds every row so this one now follows the invited branch.
                    notifyDataSetChanged();
                } else
                    LogUtils.print(response.getReturnData().toString());
            }
        });

    }

    /**
     * Removes hyphens when there are any, then every run of spaces. For example, "12-34 56"
     * becomes "123456" and "12 34" becomes "1234". Tabs and other whitespace are kept.
     */
    private String normalizeMobile(String mobile) {
        String rst;
        if (mobile.contains("-")) {
            rst = mobile.replaceAll("-", "").replaceAll(" +", "");
        } else {
            rst = mobile.replaceAll(" +", "");
        }

        Log.e("dealMobile: ", rst);
        return rst;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return contacts != null ? contacts.size() : 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.ivAvatar)
        TextView ivAvatar;
        @BindView(R.id.tvAddressName)
        TextView tvAddressName;
        @BindView(R.id.tvPhoneOrNickName)
        TextView tvPhoneOrNickName;
        @BindView(R.id.tvInvitation)
        TextView tvInvitation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
