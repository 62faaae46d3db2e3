/*
 * Shows the detail of one Bill as a list with a header row followed by one row per order. The
 * constructor puts a null placeholder at index 0 of orderList, so every adapter position maps
 * directly onto that list. The header row uses the Bill itself: seller logo, name and total, a
 * status section chosen by the status code, a payment-method label, addresses, times and the flow
 * id. Each order row sets its order number and fills a nested list through a new
 * AccountChildDetailAdapter. Clicking the header's pay section opens the voucher upload screen,
 * but only for an offline bank transfer.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.base.me.manager.FullyLinearLayoutManager;
import cn.hs.com.wovencloud.data.model.Bill;
import cn.hs.com.wovencloud.ui.finance.purchaser.UploadVoucherActivity;
import cn.hs.com.wovencloud.widget.CircleView;
import android.support.v7.widget.DividerItemDecoration;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private Bill bill;
    private List<Bill.Order> orderList = new ArrayList<>();
    private int viewMode=0;

    private ItemClickListener itemClickListener;

    public AccountDetailAdapter(Context context,Bill bill,int mode) {
        this.context = context;
        this.bill = bill;
        this.viewMode=mode;
        inflater = LayoutInflater.from(this.context);
        // position 0 is the header row
        orderList.add(0,null);
        // Order i of the bill ends up at position i + 1. With two orders, getItemCount returns 3.
        orderList.addAll(bill.getOrder_info());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns 0 or 1, so the null initial value of holder is never
        // returned.
        switch (viewType) {
            case 0:
                holder = new ViewHolderOne(inflater.inflate(R.layout.item_account_detail_head, parent, false));
                break;
            case 1:
                holder = new ViewHolderTwo(inflater.inflate(R.layout.item_account_body, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only the placeholder position uses the header layout; every other position is an order
        // row.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            final ViewHolderOne holderOne = (ViewHolderOne) holder;

            ImageLoader.getInstance().loadImage(context,holderOne.accountIconIV,bill.getSeller_logo_url());

            holderOne.tvCompany.setText(bill.getSeller_name());
            holderOne.tvPrice.setText("¥ "+bill.getTotal_amount());
            String  tradingState="",payWay="";

            // Status 1 hides the state and reason texts and shows the waiting icon. Status 2 shows
            // layoutState only when pay_path is "2". Status 3 sets the rejected icon and hides
            // only tvState. Any other value leaves the views as the layout defines them.
            switch (bill.getStatus()){
                case 1:
                    tradingState="待收款";
                    holderOne.tvState.setVisibility(View.GONE);
                    holderOne.tvReason.setVisibility(View.GONE);
                    holderOne.ivStatus.setImageResource(R.drawable.icon_pay_wait);
                    break;
                case 2:
                    tradingState="交易成功";
                    if("2".equals(bill.getPay_path())){
                        holderOne.layoutState.setVisibility(View.VISIBLE);
                        holderOne.tvState.setVisibility(View.GONE);
                    }else{
                        holderOne.layoutState.setVisibility(View.GONE);
                    }
                    holderOne.tvReason.setVisibility(View.GONE);

                    break;
                case 3:
                    tradingState="已驳回";

                    holderOne.ivStatus.setImageResource(R.drawable.icon_pay_back);
                    holderOne.tvState.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // Codes "2", "3" and "4" set both a label and an icon. Code "1" and any unknown or
            // null code set only the label.
            if ("1".equals(bill.getPay_type())) {
                payWay="余额支付";
            } else if ("2".equals(bill.getPay_type())) {
                payWay="支付宝";
                holderOne.ivPayWay.setImageResource(R.drawable.icon_pay_zhifubao);
            } else if ("3".equals(bill.getPay_type())) {
                payWay="微信";
                holderOne.ivPayWay.setImageResource(R.drawable.wechat);
            } else if ("4".equals(bill.getPay_type())) {
                payWay="银行转账";
                holderOne.ivPayWay.setImageResource(R.drawable.icon_pay_xianxia);
            } else {
                payWay="其他支付";
            }


            // Any pay_path other than "1", including null, gets the offline suffix. For example,
            // pay_type "4" with pay_path "2" gives the bank-transfer label plus that suffix.
            if("1".equals(bill.getPay_path())){
                payWay=payWay+"(线上支付)";
            }else{
                payWay=payWay+"(线下支付)";
            }
            // The arrow appears under the same condition the click handler checks, so it marks the
            // header as clickable.
            if ("4".equals(bill.getPay_type())&&"2".equals(bill.getPay_path())) {
                holderOne.ivArrow.setVisibility(View.VISIBLE);
            }

            holderOne.tvPayWay.setText(payWay);
            // The address and the order time come from the first order, so order_info must hold at
            // least one entry or get(0) throws.
            holderOne.tvAddress.setText(bill.getOrder_info().get(0).getAddress());
            holderOne.tvState.setText(tradingState);
            holderOne.tvReason.setText(bill.getMemo());
            holderOne.tvPayState.setText(tradingState);
            holderOne.orderTime.setText((bill.getOrder_info().get(0).getCreate_time()));
            holderOne.payTime.setText(bill.getPay_date());
            // The account type text is set only when bill_type is "1"; other values leave the
            // layout's text.
            if("1".equals(bill.getBill_type()))
            {
                holderOne.accountType.setText("货款");
            }
            holderOne.flowNo.setText(bill.getFlow_uuid());

            holderOne.layoutPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // offline bank transfers can upload a payment voucher
                    if ("4".equals(bill.getPay_type())&&"2".equals(bill.getPay_path())) {
                        context.startActivity(new Intent(context, UploadVoucherActivity.class).putExtra("BillDetailsBean",bill));
                    }
                }
            });
        } else {
            final  ViewHolderTwo holderTwo = (ViewHolderTwo) holder;

            // No offset is needed here because the placeholder keeps the position aligned with
            // orderList.
            holderTwo.tvOrderNo.setText(orderList.get(position).getOrder_no());

            FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context);
            holderTwo.rvModelListView.setLayoutManager(linearLayoutManager);
            // Each bind builds a fresh child adapter from this order's goods, amount and number. A
            // recycled row therefore always shows the order at its current position.
            AccountChildDetailAdapter goodAdapter = new AccountChildDetailAdapter(context,orderList.get(position).getGoods_info(),orderList.get(position).getOrder_amount(),orderList.get(position).getOrder_no());
            holderTwo.rvModelListView.setAdapter(goodAdapter);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        public void onItemClick(int selectPosition, View view);
    }


    public static class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_pay)
        LinearLayout layoutPay;
        @BindView(R.id.accountIconIV)
        CircleView accountIconIV;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.layout_state)
        LinearLayout layoutState;
        @BindView(R.id.tv_pay_state)
        TextView tvPayState;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.layoutFee)
        LinearLayout layoutFee;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.iv_pay_way)
        ImageView ivPayWay;
        @BindView(R.id.tvPayWay)
        TextView tvPayWay;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.accountType)
        TextView accountType;
        @BindView(R.id.flowNo)
        TextView flowNo;
        @BindView(R.id.orderTime)
        TextView orderTime;
        @BindView(R.id.payTime)
        TextView payTime;
        @BindView(R.id.ivArrow)
        ImageView ivArrow;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.rvModelListView)
        RecyclerView rvModelListView;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The divider is added once per holder, in the constructor, so rebinding the row does
            // not stack extra decorations. Orientation 1 is DividerItemDecoration.VERTICAL.
            rvModelListView.addItemDecoration(new DividerItemDecoration(view.getContext(), 1));
        }

    }

}
