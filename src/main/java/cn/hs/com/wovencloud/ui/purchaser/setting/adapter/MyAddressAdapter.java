/*
 * Lists saved delivery addresses in a RecyclerView. Tapping a row's marker makes that address the
 * only default locally, redraws the list and posts the change to the server. The remove link asks
 * for confirmation, posts a delete, and drops the item only when the server reports success. The
 * edit link opens AddAddressActivity with the address, and tapping the row returns the address as
 * an activity result and closes the screen. The address list is the shared state that each handler
 * reads or changes by position.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.BaseResponse;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ComfirmOrderActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.AddAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.app.framework.http.callback.JsonCallback;
import com.app.framework.http.callback.SimpleCallback;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyAddressAdapter extends RecyclerView.Adapter {
    /**
     * Backing list, changed in place by setDefaultIndex and by a successful delete. A null list is
     * allowed and counts as zero rows.
     */
    private List<DeliveryAddress> addresses;
    /**
     * Optional. When it is set, a row tap finishes this context cast to Activity; otherwise the
     * top activity is finished.
     */
    private Context context;

    public MyAddressAdapter(List<DeliveryAddress> addresses) {
        this.addresses = addresses;
    }

    public MyAddressAdapter(List<DeliveryAddress> addresses, Context context) {
        this.addresses = addresses;
        this.context = context;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView addressUserNameTV;
        private TextView addressPhoneTV;
        private TextView addressTV;
        private ImageView addressDefaultIV;
        private TextView addressDefaultTV;
        private TextView addressEditTV;
        private TextView addressRemoveTV;
        private LinearLayout addressLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Plain findViewById lookups, so each id must exist in address_item for bindItemView
            // to set text on these fields.
            addressUserNameTV = (TextView) itemView.findViewById(R.id.addressUserNmaeTV);
            addressPhoneTV = (TextView) itemView.findViewById(R.id.addressPhoneTV);
            addressTV = (TextView) itemView.findViewById(R.id.addressTV);
            addressDefaultIV = (ImageView) itemView.findViewById(R.id.addressdefaultIV);
            addressDefaultTV = (TextView) itemView.findViewById(R.id.addressdefaultTV);
            addressEditTV = (TextView) itemView.findViewById(R.id.addressEditTV);
            addressRemoveTV = (TextView) itemView.findViewById(R.id.addressRemoveTV);
            addressLayout = (LinearLayout) itemView.findViewById(R.id.layout_address);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Marks at most one entry as default: the entry at position gets "1" and every other entry
     * gets "0". For example, with three addresses and position 1, the flags become "0", "1", "0".
     * A position outside the list leaves all of them "0".
     */
    public void setDefaultIndex(int position) {
        for (int i = 0; i < addresses.size(); i++) {
            if (position == i) {
                addresses.get(i).setIs_default_address("1");
            } else {
                addresses.get(i).setIs_default_address("0");
            }
        }
    }

    public void bindItemView(final ViewHolder holder, final int position) {
        holder.addressUserNameTV.setText(addresses.get(position).getDeliver_name());
        holder.addressTV.setText(addresses.get(position).getAddress_part1() + " " + addresses.get(position).getAddress_part2());
        holder.addressPhoneTV.setText(addresses.get(position).getContact_mobile());
        // The default flag is compared as the string "1", and it drives both the radio icon and
        // the label colour.
        holder.addressDefaultIV.setImageResource(addresses.get(position).getIs_default_address().equals("1") ? R.drawable.icon_radio_orange_selected : R.drawable.icon_radio_default);
        holder.addressDefaultTV.setTextColor(addresses.get(position).getIs_default_address().equals("1") ? Core.getInstance().getResources().getColor(R.color.red)
                : Core.getInstance().getResources().getColor(R.color.black_text));
        holder.addressDefaultIV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Local state changes and the list redraws before the request is sent, so the
                // marker moves at once whatever the server replies.
                setDefaultIndex(position);
                notifyDataSetChanged();
                setDefaultAddressOnServer(holder, position);
            }
        });
        holder.addressRemoveTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                DialogManager.getInstance().showConfirmDialog("删除地址", "你确定删除此地址?", new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(final Dialog dialog, boolean confirm) {
                        if (confirm) {

                            // The delete request carries only the id of the address at the
                            // position captured when the row was bound.
                            PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().deleteAddressUrl())
                                    .params(ParamKeys.DELIVER_ADDR_ID, addresses.get(position).getDeliver_addr_id())
                                    ;
                            request.execute(new JsonCallback<BaseResponse>(Core.getInstance().getTopActivity()) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                                    // Only a return state of 1 removes the item. Any other reply
                                    // logs its return data and leaves the list unchanged, and the
                                    // dialog is closed after either outcome.
                                    if (baseResponse.getReturnState() == 1) {
                                        addresses.remove(position);
                                        notifyDataSetChanged();
                                    } else {
                                        LogUtils.log(baseResponse.getReturnData().toString());
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                });
            }
        });
        holder.addressEditTV.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getTopActivity(), AddAddressActivity.class);
                Bundle bundle = new Bundle();
                // The whole address object goes into the bundle as a Serializable under
                // ADDRESS_BEAN.
                bundle.putSerializable(ParamKeys.ADDRESS_BEAN, addresses.get(position));
                intent.putExtras(bundle);
                Core.getInstance().getTopActivity().startActivity(intent);
            }
        });
        holder.addressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择地址页面
                Intent intent = new Intent(Core.getInstance().getTopActivity(), ComfirmOrderActivity.class);
                // The chosen address is sent back under the key "iAddressBean" together with
                // result code 22, set on the top activity.
                intent.putExtra("iAddressBean", addresses.get(position));
                Core.getInstance().getTopActivity().setResult(22, intent);
                (context != null ? (Activity) context : Core.getInstance().getTopActivity()).finish();
            }
        });
    }

    /**
     * Sends only the address id, and the reply does not change local state, which setDefaultIndex
     * has already updated.
     */
    private void setDefaultAddressOnServer(ViewHolder holder, int position) {
        PostRequest request = ApiRequests.postRequest(ApiManager.getInstance().setDefaultAddressUrl())
                .params(ParamKeys.DELIVER_ADDR_ID, addresses.get(position).getDeliver_addr_id());
        request.execute(new SimpleCallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse.getReturnState() == 1) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing instead of failing.
        return addresses == null ? 0 : addresses.size();
    }
}
