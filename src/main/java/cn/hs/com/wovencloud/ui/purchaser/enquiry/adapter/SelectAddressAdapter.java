/*
 * Lists delivery addresses, one row each, showing name, full address and mobile number. Tapping a
 * row passes that address to the current SelectAddressActivity through onAddressSelected. A null
 * list is shown as empty.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.activity.SelectAddressActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.DeliveryAddress;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {

    private List<DeliveryAddress> addresses;

    public SelectAddressAdapter(List<DeliveryAddress> addresses) {
        this.addresses = addresses;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_address_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.nameText.setText(addresses.get(position).getDeliver_name());
        // The full address joins the two parts with a single space; parts "A" and "B" display as
        // "A B".
        holder.addressText.setText(addresses.get(position).getAddress_part1() + " " + addresses.get(position).getAddress_part2());
        holder.phoneText.setText(addresses.get(position).getContact_mobile());

        // The click uses the position captured at bind time, so the list must not change between
        // bind and tap without a notify call, or another entry is passed. The current activity
        // must be a SelectAddressActivity for the cast to succeed.
        holder.groupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SelectAddressActivity) Core.getInstance().getCurrentActivity()).onAddressSelected(addresses.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return addresses == null ? 0 : addresses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout groupLayout;
        private TextView nameText;
        private TextView addressText;
        private TextView phoneText;

        public ViewHolder(View view) {
            super(view);
            groupLayout = (LinearLayout) view.findViewById(R.id.selectAddressGroupLL);
            nameText = (TextView) view.findViewById(R.id.selectAddressUserNmaeTV);
            phoneText = (TextView) view.findViewById(R.id.selectAddressPhoneTV);
            addressText = (TextView) view.findViewById(R.id.selectAddressTV);
        }
    }
}
