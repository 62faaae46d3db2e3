/*
 * Shows a list of shipping departments in a RecyclerView, one row per ShippingInfoBean with name,
 * address, phone, remark and a default-flag checkbox. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it from shippingList by position and attaches click handlers. The
 * checkbox reports its new state to a host listener, and delete reports the position after the
 * user confirms a dialog. Tapping the row returns the bean to the calling Activity as its result
 * and finishes it, while edit opens ShippingDepartAddActivity with the bean. The host supplies
 * rows through setShippingList and must register the default-check and delete listeners before
 * users tap those controls, since both are called without checks.
 */
package cn.hs.com.wovencloud.ui.purchaser.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model2.ShippingInfoBean;
import cn.hs.com.wovencloud.ui.purchaser.product.activity.ShippingDepartAddActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingDepartAdapter extends RecyclerView.Adapter {
    private OnItemClickListener onItemClickListener;
    private Context context;
    private int selectedIndex = 0;
    /**
     * Starts empty so the list shows zero rows until setShippingList replaces it.
     */
    private List<ShippingInfoBean> shippingList = new ArrayList<>();
    private OnDefaultCheckListener onDefaultCheckListener;
    private OnDeleteListener onDeleteListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns DepartViewHolder instances.
        bindItemView((DepartViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ShippingDepartAdapter(Context context) {
        this.context = context;
    }

    public DepartViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params be resolved.
        View v = LayoutInflater.from(context).inflate(R.layout.item_shipping_depart_layout, parent, false);

        return new DepartViewHolder(v);
    }

    /**
     * Each listener captures the position this row was bound at, so it stays valid only until the
     * list changes and the row is rebound.
     */
    public void bindItemView(DepartViewHolder holder, final int position) {
        holder.tvShippingName.setText(shippingList.get(position).getFreight_department_name());
        holder.tvShippingAddress.setText(shippingList.get(position).getAddress());
        holder.tvShippingPhone.setText(shippingList.get(position).getContact_mobile());
        holder.tvShippingRemark.setText(shippingList.get(position).getMome());
        // The default flag is the string "1"; a null or any other value leaves the box unchecked,
        // and writing both branches clears state left by a recycled row.
        if ("1".equals(shippingList.get(position).getIs_default())) {
            holder.acbCheckDefault.setChecked(true);
        } else {
            holder.acbCheckDefault.setChecked(false);
        }
        // The click fires after the checkbox has toggled, so isChecked gives the new state the
        // user just chose.
        holder.acbCheckDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDefaultCheckListener.onDefaultChecked(position, holder.acbCheckDefault.isChecked());
            }
        });
        holder.llDeleteShiiping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button has no handler and only dismisses the dialog; only the
                // positive button reaches the delete listener.
                new AlertDialog.Builder(context).setMessage("确定要删除该地址吗")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onDeleteListener.onDelete(position);
                            }
                        }).create().show();
            }
        });
        holder.layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context passed to the constructor must be an Activity, or the casts below
                // fail when a row is tapped.
                Intent intent = new Intent();
                // The bean is sent as a Serializable extra under "shipping_info_bean", so
                // ShippingInfoBean must implement Serializable or this cast throws.
                intent.putExtra("shipping_info_bean", (Serializable) shippingList.get(position));
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        });
        holder.llEditShipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen receives the bean under the same "shipping_info_bean" key that
                // the row tap returns as a result.
                context.startActivity(new Intent(context, ShippingDepartAddActivity.class).putExtra("shipping_info_bean", (Serializable) shippingList.get(position)));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return (shippingList != null && shippingList.size() > 0) ? shippingList.size() : 0;
    }

    /**
     * Keeps the caller's list by reference, so later changes by the caller show up only after
     * another notify. When several beans are selected, the last one wins: selected flags at
     * indexes 1 and 3 leave selectedIndex at 3.
     */
    public void setShippingList(List<ShippingInfoBean> shippingList) {
        this.shippingList = shippingList;
        for (int i = 0; i < shippingList.size(); i++) {
            if (shippingList.get(i).isSelected()) {
                selectedIndex = i;
            }
        }
        // Rebinds every row because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnDefaultCheckListener(OnDefaultCheckListener listener) {
        this.onDefaultCheckListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnDefaultCheckListener {
        void onDefaultChecked(int position, boolean isChecked);
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }


    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class DepartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llSkip2SelectShipping)
        LinearLayout llSkip2SelectShipping;
        @BindView(R.id.llSetDefault)
        LinearLayout llSetDefault;
        @BindView(R.id.tvShippingName)
        TextView tvShippingName;
        @BindView(R.id.tvShippingAddress)
        TextView tvShippingAddress;
        @BindView(R.id.tvShippingPhone)
        TextView tvShippingPhone;
        @BindView(R.id.tvShippingRemark)
        TextView tvShippingRemark;
        @BindView(R.id.acbCheckDefault)
        CheckBox acbCheckDefault;
        @BindView(R.id.tvIsSetDefault)
        TextView tvIsSetDefault;
        @BindView(R.id.llEditShipping)
        LinearLayout llEditShipping;
        @BindView(R.id.llDeleteShiiping)
        LinearLayout llDeleteShiiping;
        @BindView(R.id.layout_item)
        LinearLayout layout_item;

        public DepartViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView, failing at once if the row layout lacks
            // any of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
