/*
 * Shows the single header row of one seller's block in an order-confirmation list: the seller logo
 * and name, an optional divider line above them, and a remove icon. Its deleted flag is shared
 * state: the body, SKU and footer adapters linked to it read it through getDeleted and report zero
 * rows once it is set. Tapping the remove icon sets the flag and shows a confirm dialog. A confirm
 * calls the listener given to setOnClick, and the dialog is dismissed in either case. The head
 * also carries an amount that callers set and read; binding does not use it.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.enquiry.model.SellerCart;
import cn.hs.com.wovencloud.widget.dialog.ConfirmDialog;
import cn.hs.com.wovencloud.widget.dialog.DialogManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.image.ImageLoader;

import java.math.BigDecimal;

public class DownStockOrderHeadAdapter extends DelegateAdapter.Adapter<DownStockOrderHeadAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private int showTopLine;
    private SellerCart order;
    private BigDecimal amount;
    /**
     * Boxed and set to false here, so the unboxing in getItemCount and in the other adapters
     * always has a value.
     */
    private Boolean deleted = false;

    private View.OnClickListener deleteListener;
    private DelegateAdapter delegateAdapter;

    public DownStockOrderHeadAdapter(Context context, LayoutHelper layoutHelper, SellerCart order, int showTopLine) {
        this.layoutHelper = layoutHelper;
        this.context = context;
        this.order = order;
        this.showTopLine = showTopLine;
    }

    /**
     * Returns the same flag as isDeleted.
     */
    public Boolean getDeleted() {
        return deleted;
    }

    public void setShowTopLine(int showTopLine) {
        this.showTopLine = showTopLine;
    }

    public SellerCart getOrder() {
        return order;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.down_stock_order_head_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A showTopLine of 0 hides the divider, and any other value shows it.
        holder.topLine.setVisibility(showTopLine == 0 ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().loadLogo(context, holder.userIcon, order.getSeller_logo_url());
        holder.usernameText.setText(order.getSeller_name());
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The flag is set as soon as the icon is tapped, before the dialog is answered.
                deleted = true;
                DialogManager.getInstance().showConfirmDialog(Core.getInstance().getCurrentActivity(), "删除产品", "你确定删除该公司下所有产品?",
                        new ConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onClick(Dialog dlg, boolean confirm) {
                        if (confirm) {
                            // setOnClick must have been called before a confirm reaches this line,
                            // because deleteListener is used without a null check. It receives the
                            // tapped icon view.
                            deleteListener.onClick(view);
                        }
                        dlg.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public int getItemCount() {
        // The header has one row until the flag is set, and none after that.
        if (deleted) {
            return 0;
        } else {
            return 1;
        }
    }

    public Boolean isDeleted() {
        return deleted;
    }

    public void setOnClick(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Holds whatever setAmount last stored, and null before any call.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView userIcon;
        private TextView usernameText;
        private ImageView removeIcon;
        private View topLine;

        public ViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.downStockOrderUserIconIV);
            usernameText = itemView.findViewById(R.id.downStockOrderUsernameTV);
            removeIcon = itemView.findViewById(R.id.downStockOrderRemoveTV);
            topLine = itemView.findViewById(R.id.topLine);
        }
    }
}
