/*
 * A RecyclerView adapter that lists three fixed payment ways (Alipay, WeChat, and offline transfer
 * with an uploaded voucher) and keeps exactly one of them checked once a row is tapped. The
 * constructor builds the list and pre-checks the entry whose name equals the name passed in.
 * onBindViewHolder fills each row and attaches a row listener. That listener moves the check to
 * its position, reports the chosen PayWay to the optional CheckPayWayListener, and redraws every
 * row. ParkSpaceViewHolder receives its views through ButterKnife.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.online.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.pay.alipay.online.bean.PayWay;
import cn.hs.com.wovencloud.widget.ACheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式列表适配器
 */

public class RVOrderPayAdapter extends RecyclerView.Adapter<RVOrderPayAdapter.ParkSpaceViewHolder> {
    /**
     * Filled only by initPayWayItems, so the adapter always holds these three entries, in the
     * order Alipay, WeChat, offline.
     */
    private List<PayWay> payWayItems = new ArrayList<>();
    private Context context;
    /**
     * Read only while building the list, to decide the initial check. Later taps do not update it.
     */
    private String selectedPayName;
    private CheckPayWayListener checkPayWayListener;

    public RVOrderPayAdapter(Context context, String sPName) {
        this.context = context;
        this.selectedPayName = sPName;
        initPayWayItems();
    }

    /**
     * Each PayWay gets a numeric code (0, 1, 2), an icon, a display name and a subtitle. The
     * initial check is decided by the display name alone.
     */
    private void initPayWayItems() {
        PayWay pay = new PayWay();
        pay.setPayWay(0);
        pay.setChecked(false);
        pay.setPayIconId(R.drawable.icon_pay_zhifubao);
        pay.setPayName("支付宝支付");
        pay.setPaySubtitle("推荐有支付宝账户的用户使用");
        payWayItems.add(pay);
        pay = new PayWay();
        pay.setPayWay(1);
        pay.setChecked(false);
        pay.setPayIconId(R.drawable.icon_pay_weixin);
        pay.setPayName("微信支付");
        pay.setPaySubtitle("推荐有微信账户的用户使用");
        payWayItems.add(pay);
        pay = new PayWay();
        pay.setPayWay(2);
        pay.setChecked(false);
        pay.setPayIconId(R.drawable.icon_pay_xianxia);
        pay.setPayName("线下汇款(上传汇款凭证)");
        pay.setPaySubtitle("推荐有线下付款需求的用户使用");
        payWayItems.add(pay);
        for (int i = 0; i < payWayItems.size(); i++) {
            // Matching is exact string equality on the display name. For example, passing "微信支付"
            // checks index 1 and leaves 0 and 2 unchecked. A null or empty name, or one that
            // matches nothing, leaves every entry unchecked.
            if (!TextUtils.isEmpty(selectedPayName) && selectedPayName.equals(payWayItems.get(i).getPayName())) {
                payWayItems.get(i).setChecked(true);
            } else {
                payWayItems.get(i).setChecked(false);
            }
        }
    }

    @Override
    public ParkSpaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_order_layout, viewGroup, false);
        return new ParkSpaceViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ParkSpaceViewHolder parkSpaceViewHolder, @SuppressLint("RecyclerView") final int position) {
        // Every text and image is reset on each bind, so recycled rows never keep another
        // position's content.
        parkSpaceViewHolder.ivPayIcon.setImageResource(payWayItems.get(position).getPayIconId());
        parkSpaceViewHolder.tvPayName.setText(payWayItems.get(position).getPayName());
        parkSpaceViewHolder.tvPaySubName.setText(payWayItems.get(position).getPaySubtitle());
        if (payWayItems.get(position).isChecked()) {
            parkSpaceViewHolder.acbCheckWay.setVisibility(View.VISIBLE);
        }
        parkSpaceViewHolder.acbCheckWay.setChecked(payWayItems.get(position).isChecked());
        // The checkbox itself ignores taps, so every selection goes through the row listener below
        // and updates the list before the UI.
        parkSpaceViewHolder.acbCheckWay.setClickable(false);
        // The row listener captures the position from the time of binding. This works because
        // notifyDataSetChanged rebinds all rows after each change.
        parkSpaceViewHolder.rlCheckPayWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One pass checks the tapped position and unchecks all others, keeping at most one
                // entry checked. The listener is called even when the tapped row was already
                // selected.
                for (int i = 0; i < payWayItems.size(); i++) {
                    if (i == position) {
                        payWayItems.get(i).setChecked(true);
                        if (checkPayWayListener != null) {
                            checkPayWayListener.onPayWaySelected(payWayItems.get(i));
                        }
                    } else {
                        payWayItems.get(i).setChecked(false);
                    }
                }
                // A full redraw is needed because the previously checked row, wherever it is, must
                // also show its box cleared.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always 3, since the list is never changed after construction.
        return payWayItems.size();
    }

    public class ParkSpaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPayIcon)
        ImageView ivPayIcon;
        @BindView(R.id.tvPayName)
        TextView tvPayName;
        @BindView(R.id.tvPaySubName)
        TextView tvPaySubName;
        @BindView(R.id.acbCheckWay)
        ACheckBox acbCheckWay;
        @BindView(R.id.rlCheckPayWay)
        RelativeLayout rlCheckPayWay;

        public ParkSpaceViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind uses RVOrderPayAdapter$ParkSpaceViewHolder_ViewBinding to fill the
            // annotated fields from itemView, so they are ready before any bind.
            ButterKnife.bind(this, itemView);
        }
    }

    public CheckPayWayListener getCheckPayWayListener() {
        return checkPayWayListener;
    }

    /**
     * May be null or replaced at any time. The row listener reads it at tap time and skips the
     * callback when it is null.
     */
    public void setCheckPayWayListener(CheckPayWayListener checkPayWayListener) {
        this.checkPayWayListener = checkPayWayListener;
    }

    /**
     * Called with the newly checked PayWay each time a row is tapped. At that moment the list
     * already marks that entry as the only checked one.
     */
    public interface CheckPayWayListener {
        void onPayWaySelected(PayWay payWay);
    }
}
