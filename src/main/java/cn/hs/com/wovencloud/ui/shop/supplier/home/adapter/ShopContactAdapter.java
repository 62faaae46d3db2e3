/*
 * Displays invited contacts as rows grouped under letter headers. Each row has a name-based
 * avatar, the name, the creation time, a status text and a remind button. bindHolder draws each
 * row from the contacts list and attaches a listener for that row's contact. Tapping the button
 * posts a remind-follow request built from stored seller, user and role values plus the adapter's
 * ShopInfo, and the server's answer is only logged. The adapter reads the list it was given, so
 * changes made through setContacts or to that list need a notify call from the caller.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home.adapter;

import android.app.Activity;
import android.content.Context;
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
import cn.hs.com.wovencloud.util.addressbook.BeInvitedContact;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.PreferenceHelper;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopContactAdapter extends RecyclerView.Adapter {
    protected Context context;
    protected List<BeInvitedContact> contacts;
    /**
     * Supplies shop_id for remind requests, so it must be non-null before any button is tapped.
     */
    private ShopInfo shopInfo;
    protected LayoutInflater inflater;


    public ShopContactAdapter(Context context, List<BeInvitedContact> contacts, ShopInfo shopInfo) {
        this.context = context;
        this.contacts = contacts;
        this.shopInfo = shopInfo;
        inflater = LayoutInflater.from(this.context);
    }

    public List<BeInvitedContact> getContacts() {
        return contacts;
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged; returns
     * this for chaining.
     */
    public ShopContactAdapter setContacts(List<BeInvitedContact> contacts) {
        this.contacts = contacts;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_shop_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ViewHolder) holder, position);
    }

    public void bindHolder(ViewHolder holder, int position) {
        BeInvitedContact contact = contacts.get(position);
        // A header shows only on the first row or where the index differs from the previous row,
        // e.g. indexes A, A, B put headers on rows 0 and 2. This assumes equal indexes are
        // adjacent and getIndex is non-null.
        if (position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        } else {
            holder.tvIndex.setVisibility(View.GONE);
        }
        AvatarUtils.setAvatarText(holder.ivAvatar, contact.getName());

        holder.tvAddressName.setText(contact.getName());

        holder.tvStatusTime.setText(contact.getCreateTime());
        holder.tvUserNowStatus.setText(getStatusText(contact));
        updateRemindButton(holder, contact);
        // A new listener on each bind captures this row's contact, so a recycled holder acts on
        // the contact it now shows.
        holder.tRemindtPayAttention.setOnClickListener(new RemindClickListener(contact));
    }

    private class RemindClickListener extends SafeClickListener {
        private BeInvitedContact contact;

        public RemindClickListener(BeInvitedContact contact) {
            this.contact = contact;
        }

        @Override
        protected void onSafeClick(View v) {
            // The id check is a guard, since this listener is attached only to the remind button.
            switch (v.getId()) {
                case R.id.tRemindtPayAttention:
                    requestRemind(contact);

                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 提醒支付关注
     */
    private void requestRemind(BeInvitedContact mContact) {


        // Company id comes from the stored SELLER_ID, and user id and identify_code come from
        // preferences. The phone is stripped of separators first. INVITER_TYPE is "2" only when
        // the stored USER_ROLE is 0; any other role, or none (default -1), sends "1".
        PostRequest postRequest = ApiRequests.postRequest(ApiManager.getInstance().getRemindFollowUrl())

                .params(ParamKeys.COMPANY_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.SELLER_ID))
                .params(ParamKeys.SHOP_ID, shopInfo.getShop_id())

                .params(ParamKeys.USER_ID, PreferenceHelper.getInstance(context).getString(ParamKeys.USER_ID))
                .params(ParamKeys.INVITEE_MOBILE, formatMobile(mContact.getNumber()))
                .params(ParamKeys.INVITEE_NAME, mContact.getName())
                .params("identify_code", PreferenceHelper.getInstance(context).getString("identify_code"))
                .params(ParamKeys.INVITER_TYPE, PreferenceHelper.getInstance(context).getInt(ParamKeys.USER_ROLE, -1) == 0 ? "2" : "1");


        // context must be an Activity for this cast; a returnState of 1 logs an empty line, and
        // any other state logs returnData.
        postRequest.execute(new JsonCallback<BaseResponse>((Activity) context) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse.getReturnState() == 1) {
                    LogUtils.log("");

                } else {
                    LogUtils.log(baseResponse.getReturnData().toString());

                }

            }


        });


    }

    /**
     * 格式化手机
     */
    private String formatMobile(String mobile) {
        String dealMobile;
        // Hyphenated numbers lose only their hyphens, and others lose their spaces, e.g.
        // "138-0000-1111" and "138 0000 1111" both become "13800001111"; mobile must be non-null.
        if (mobile.contains("-")) {
            dealMobile = mobile.replaceAll("-", "");
        } else {
            dealMobile = mobile.replaceAll(" +", "");//去掉空格
        }
        Log.e("dealMobile: ", dealMobile);
        return dealMobile;
    }


    private String getStatusText(BeInvitedContact contact) {

        // Only a registered, authenticated contact that does not yet follow gets a status text;
        // every other case returns an empty string.
        if (!contact.isReg()) {
            //未注册

            return "";
        } else {

            if (contact.isAuth()) {
                if (!contact.isFollow()) {
                    return "已认证未关注";
                } else {

                    return "";
                }

            } else {
                return "";
            }
        }


    }

    /**
     * Walks the same registered, authenticated and followed branches as getStatusText to set the
     * remind button's text.
     */
    private void updateRemindButton(ViewHolder holder, BeInvitedContact contact) {
        if (!contact.isReg()) {

            holder.tRemindtPayAttention.setText("");

        } else {
            if (contact.isAuth()) {
                if (contact.isFollow()) {
                    holder.tRemindtPayAttention.setText("");
                } else {
                    holder.tRemindtPayAttention.setText("");

                }
            } else {
                holder.tRemindtPayAttention.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return contacts != null ? contacts.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvIndex)
        TextView tvIndex;


        @BindView(R.id.ivAvatar)
        TextView ivAvatar;


        @BindView(R.id.tvAddressName)
        TextView tvAddressName;

        @BindView(R.id.tRemindtPayAttention)
        TextView tRemindtPayAttention;

        @BindView(R.id.tvUserNowStatus)
        TextView tvUserNowStatus;

        @BindView(R.id.tvStatusTime)
        TextView tvStatusTime;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row view; they stay package-private so the
            // binding class can assign them.
            ButterKnife.bind(this, itemView);
        }
    }


}
