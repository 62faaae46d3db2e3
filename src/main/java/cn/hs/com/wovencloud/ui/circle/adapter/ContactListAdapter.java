/*
 * Shows address book contacts in a RecyclerView, one row per AddressBookContact. A row shows the
 * contact's index header, avatar text, name and a subtitle, plus one of three invite states. The
 * index header appears only on the first row of each run of equal index values, so the list is
 * meant to be ordered by index. A tap on the invite button of a contact that is neither invited
 * nor registered opens CircleInvitationActivity for a result.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.activity.CircleInvitationActivity;
import cn.hs.com.wovencloud.util.addressbook.AddressBookContact;
import cn.hs.com.wovencloud.util.addressbook.AvatarUtils;

import com.app.framework.listener.SafeClickListener;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    /**
     * May be null, in which case the list shows no rows.
     */
    protected List<AddressBookContact> contacts;
    protected Context context;
    protected LayoutInflater inflater;

    public ContactListAdapter(Context context, List<AddressBookContact> contacts) {
        this.context = context;
        this.contacts = contacts;
        inflater = LayoutInflater.from(this.context);
    }

    public List<AddressBookContact> getContacts() {
        return contacts;
    }

    /**
     * Replaces the list without notifying RecyclerView, so the caller must trigger a refresh;
     * returning this allows chaining, e.g. setContacts(list).notifyDataSetChanged().
     */
    public ContactListAdapter setContacts(List<AddressBookContact> contacts) {
        this.contacts = contacts;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_circle_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressBookContact currContact = contacts.get(position);
        // 设置通讯录索引
        if (position == 0) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(currContact.getIndex());
        } else {
            final AddressBookContact preContact = contacts.get(position - 1);
            if (preContact.getIndex().equals(currContact.getIndex())) {
                holder.tvIndex.setVisibility(View.GONE);
            } else {
                holder.tvIndex.setVisibility(View.VISIBLE);
                holder.tvIndex.setText(currContact.getIndex());
            }
        }
        AvatarUtils.setAvatarText(holder.ivAvatar, currContact.getName());
        holder.tvAddressName.setText(currContact.getName());
        // Registered contacts show their nickname and all others show their phone number.
        holder.tvPhoneOrNickName.setText(getContactSubtitle(currContact));
        // 设置邀请按钮状态
        bindInviteState(holder, currContact);
    }

    /**
     * Invited wins over registered, and every branch sets all three views, so a recycled row never
     * keeps the old state. tvInvitation is visible only in the branch that also replaces its
     * listener, so a visible button always points at the current contact.
     */
    private void bindInviteState(ViewHolder holder, AddressBookContact contact) {
        if (contact.isInvited()) {
            holder.tvInvitedTag.setVisibility(View.VISIBLE);
            holder.tvSendInvitation.setVisibility(View.GONE);
            holder.tvInvitation.setVisibility(View.GONE);
        } else if (contact.isReg()) {
            holder.tvInvitedTag.setVisibility(View.GONE);
            holder.tvSendInvitation.setVisibility(View.VISIBLE);
            holder.tvInvitation.setVisibility(View.GONE);
        } else {
            holder.tvInvitedTag.setVisibility(View.GONE);
            holder.tvSendInvitation.setVisibility(View.GONE);
            holder.tvInvitation.setVisibility(View.VISIBLE);
            holder.tvInvitation.setOnClickListener(new InviteClickListener(contact));
        }
    }

    private String getContactSubtitle(AddressBookContact currContact) {
        return currContact.isReg() ? currContact.getNickname() : currContact.getNumber();
    }

    @Override
    public int getItemCount() {
        return contacts != null ? contacts.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter; only its fields are read by
     * onBindViewHolder.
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
        @BindView(R.id.tvInvitedTag)
        TextView tvInvitedTag;
        @BindView(R.id.tvInvitation)
        TextView tvInvitation;
        @BindView(R.id.tvSendInvitation)
        TextView tvSendInvitation;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the contact from bind time and opens the invitation screen for that contact.
     */
    private class InviteClickListener extends SafeClickListener {

        private AddressBookContact contact;

        public InviteClickListener(AddressBookContact contact) {
            this.contact = contact;
        }

        @Override
        protected void onSafeClick(View v) {
            // Only the tvInvitation id is handled; taps from any other view are ignored. context
            // must be an Activity or the cast throws, and request code 99 comes back to that
            // Activity's onActivityResult.
            switch (v.getId()) {
                case R.id.tvInvitation:
                    ((Activity) context).startActivityForResult(new Intent(context, CircleInvitationActivity.class)
                            .putExtra("contact_info", contact), 99);
                    break;
            }
        }
    }
}
