/*
 * Lists the goods of one order inside a nested RecyclerView. AccountDetailAdapter creates one of
 * these for each order row, passing the goods list, order amount and order number. Each row shows
 * a goods name, an item number and a styled amount. Only the last row also shows a styled order
 * total. Row clicks go through the optional ChildItemClickListener.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.Bill;
import cn.hs.com.wovencloud.ui.shop.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountChildDetailAdapter extends RecyclerView.Adapter<AccountChildDetailAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor replaces this empty default with the caller's list reference, so a null list
     * makes getItemCount throw.
     */
    private List<Bill.GoodsItem> goodsList = new ArrayList<>();
    private String orderAmount = "";
    private String orderNo = "";

    private ChildItemClickListener itemClickListener;

    public AccountChildDetailAdapter(Context context,List<Bill.GoodsItem> list,String orderAmount,String orderNo) {
        this.context = context;
        this.goodsList=list;
        this.orderAmount=orderAmount;
        this.orderNo=orderNo;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public AccountChildDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AccountChildDetailAdapter.ViewHolder(inflater.inflate(R.layout.item_account_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final AccountChildDetailAdapter.ViewHolder holder, final int position) {
        // The prefix before the amount is 3 characters, so the span covers the range [3,
        // length-1), which is the amount alone. For amount "12.50" the string is 9 characters long
        // and the span is [3,8).
        String str="金额:"+goodsList.get(position).getAmount()+"元";
        SpannableString spannableString= AppUtil.getSizeColorSpan(context,str,3,str.length()-1,15,R.color.red);

        // The fixed text is 1 character before the count and 7 after it, so the amount starts at 8
        // + digits of the count. For 12 goods and amount "300", start is 10, the string is 14
        // characters long and the span [10,13) covers "300".
        int start=8+String.valueOf(goodsList.size()).length();
        String str1="共"+goodsList.size()+"款商品合计金额"+orderAmount+"元";
        SpannableString spannableString1= AppUtil.getSizeColorSpan(context,str1,start,str1.length()-1,15,R.color.red);

        holder.tvProductName.setText(goodsList.get(position).getGoods_name());
        holder.tvGoodNo.setText("货号:"+goodsList.get(position).getGoods_no());
        holder.tvPrice.setText(spannableString);

        // Visibility is set in both branches because recycled holders keep whatever state the last
        // bind left.
        if(position == goodsList.size()-1){
            holder.tvOrderTotal.setVisibility(View.VISIBLE);

            holder.tvOrderTotal.setText(spannableString1);
        } else {
            holder.tvOrderTotal.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // getAdapterPosition is read at click time, so it stays correct after items
                    // shift; the bound position could be stale by then.
                    itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public void setOnItemClickListener(ChildItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ChildItemClickListener {
        public void onItemClick(int selectPosition);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tvGoodNo)
        TextView tvGoodNo;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvOrderTotal)
        TextView tvOrderTotal;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
