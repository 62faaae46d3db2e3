/*
 * Renders the goods lines of one company order as a section of a vlayout DelegateAdapter list, one
 * row per goods entry, placed by the layout helper passed in. Each row shows the item's picture,
 * name, number, quantity and amount. Only the final row reveals a footer with the order totals,
 * receptionist, memo, an optional guarantee block and a link to the order detail screen.
 * Order-wide values come from the shared order object, while the unit name comes from the row's
 * own goods entry.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.ui.supplier.setting.model.order.CompanyOrder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.List;

public class CompanyOrderBodyAdapter extends DelegateAdapter.Adapter<CompanyOrderBodyAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private List<CompanyOrder.CompanyOrderGoods> goods;
    private CompanyOrder order;
    /**
     * Compared with "1" during binding to decide whether the guarantee block is shown.
     */
    private String showGuarantee;

    public CompanyOrderBodyAdapter(Context context, LayoutHelper layoutHelper, List<CompanyOrder.CompanyOrderGoods> goods, CompanyOrder order, String showGuarantee) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.goods = goods;
        this.order = order;
        this.showGuarantee = showGuarantee;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_order_body_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only the last position shows the footer: with 3 goods, getItemCount() - 1 is 2, so rows
        // 0 and 1 hide it and row 2 shows it.
        holder.bottomLayout.setVisibility(getItemCount() - 1 == position ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadRoundImage(context, holder.imageView, goods.get(position).getGoods_pic_url());
        holder.purchaseCountView.setText("采购数:" + goods.get(position).getGoods_qty());
        holder.purchaseMoneyView.setText("采购金额:" + goods.get(position).getAmount());
        holder.titleView.setText(goods.get(position).getGoods_name());
        holder.numberView.setText("货号:" + goods.get(position).getGoods_no());
        // Mixes order totals with the current row's unit name; for example, counts 2 and 30 with
        // unit 件 give "供计2款商品,共计30件".
        holder.countView.setText("供计" + order.getGoods_count() + "款商品,共计" + order.getGoods_number() + goods.get(position).getUnit_name());
        holder.moneyView.setText("金额" + order.getAmount() + "元");
        holder.receptionistView.setText("接待人:" + order.getSelf_user_name());

        // A null or empty memo shows a fixed placeholder remark instead of a blank label.
        if (TextUtils.isEmpty(order.getMemo())) {
            holder.remarkView.setText("备注:没有备注信息");
        } else {
            holder.remarkView.setText("备注:" + order.getMemo());
        }

        // Only "1" shows the block; other values leave its visibility unchanged.
        if ("1".equals(showGuarantee)) {
            holder.guaranteeLayout.setVisibility(View.VISIBLE);
        }

        // Opens the detail screen for the whole order, not for the clicked item, with order mode 1
        // and flags that mark the entry as coming from a company order rather than from
        // adjustment. It starts from Core's current activity.
        holder.detailsView.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                Intent intent = new Intent(Core.getInstance().getCurrentActivity(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, order.getSeller_id());
                intent.putExtra(ParamKeys.USER_ID, order.getUser_id());
                intent.putExtra(ParamKeys.ORDER_ID, order.getOrder_id());
                intent.putExtra(ParamKeys.ORDER_MODE, 1);
                intent.putExtra("is_from_adjust", false);
                intent.putExtra("is_from_company_order", true);
                Core.getInstance().getCurrentActivity().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null goods list yields an empty section rather than an exception.
        return null == goods ? 0 : goods.size();
    }

    /**
     * Holds every view of company_order_body_item, including the footer views that only the last
     * row displays.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout bottomLayout;
        private TextView countView;
        private TextView moneyView;
        private TextView receptionistView;
        private TextView detailsView;
        private ImageView imageView;
        private TextView titleView;
        private TextView numberView;
        private TextView purchaseCountView;
        private TextView purchaseMoneyView;
        private TextView remarkView;
        private RelativeLayout guaranteeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            bottomLayout = (RelativeLayout) itemView.findViewById(R.id.companyOrderBodyBottomRL);
            countView = (TextView) itemView.findViewById(R.id.companyOrderBodyCountTV);
            moneyView = (TextView) itemView.findViewById(R.id.companyOrderBodyMoneyTV);
            receptionistView = (TextView) itemView.findViewById(R.id.companyOrderReceptionistTV);
            detailsView = (TextView) itemView.findViewById(R.id.companyOrderDetailsTV);
            imageView = (ImageView) itemView.findViewById(R.id.companyOrderBodyIV);
            titleView = (TextView) itemView.findViewById(R.id.companyOrderBodyTitleTV);
            numberView = (TextView) itemView.findViewById(R.id.companyOrderBodyNumberTV);
            purchaseCountView = (TextView) itemView.findViewById(R.id.companyOrderBodyPurchaseCountTV);
            purchaseMoneyView = (TextView) itemView.findViewById(R.id.companyOrderBodyPurchaseMoneyTV);
            remarkView = (TextView) itemView.findViewById(R.id.companyOrderBodyRemarkTV);
            guaranteeLayout = (RelativeLayout) itemView.findViewById(R.id.layout_danbao);
        }
    }
}
