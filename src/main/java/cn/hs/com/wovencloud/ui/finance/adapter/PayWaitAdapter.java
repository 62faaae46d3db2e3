/*
 * Drives an expandable list of settlement bills. Each SettleBill is a group row, and its goods,
 * found in childrenMap under the bill's order id, are the child rows. Group rows show a month
 * header, the order number, the time, the payment state and a choose box whose state is written
 * back into the bill. Clicks on the arrow and the choose box go out through the two listener
 * interfaces. The last child of a group shows the goods count and the bill total and, when
 * is_share is 1, a link that opens SupplyOrderDetailAdjustActivity for the bill.
 */
package cn.hs.com.wovencloud.ui.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.data.model.SettleBill;
import cn.hs.com.wovencloud.ui.supplier.setting.activity.SupplyOrderDetailAdjustActivity;
import cn.hs.com.wovencloud.util.DisplayUtils;
import com.app.framework.utils.log.LogUtils;

import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayWaitAdapter extends BaseExpandableListAdapter {
    /**
     * The order of this list gives the group positions and also decides the month headers, since
     * isFirstOfMonth scans the earlier entries.
     */
    private List<SettleBill> groups;
    private Map<String, List<SettleBill.SettleGoods>> childrenMap;
    private Context context;
    private OnCheckChangeListener checkChangeListener;
    private OnArrowClickListener arrowClickListener;
    /**
     * Only the value 1 changes drawing: it makes the group choose box visible.
     */
    private int mode = 0;//0未选择，1选择

    public PayWaitAdapter(List<SettleBill> groups, Map<String, List<SettleBill.SettleGoods>> children, Context context, int mode) {
        this.groups = groups;
        this.childrenMap = children;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the bill's goods list. Every order id in groups needs an entry
        // in childrenMap, because the looked-up list is used without a null check, both here and
        // in getChild.
        String orderID = groups.get(groupPosition).getOrder_id();
        LogUtils.log(" childrens.get(groupId).size()" + childrenMap.get(orderID).size());
        return childrenMap.get(orderID).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String orderID = groups.get(groupPosition).getOrder_id();
        return childrenMap.get(orderID).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids. hasStableIds returns false, so the list does not rely on these
        // ids across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Months whose header has already been drawn. A bill whose month is already here hides
     * tv_month unless it is the first bill of that month in groups. resetMonths empties it.
     */
    private List<String> monthsShown = new ArrayList<>();

    /**
     * Returns false as soon as an earlier group has the same pay month, using null-safe equality
     * so that two null months match. Example: months [A, B, A] give true, true and false for
     * positions 0, 1 and 2.
     */
    private boolean isFirstOfMonth(int position) {
        String month = groups.get(position).getPay_date_month();
        for (int i = 0; i < position; i++) {
            String other = groups.get(i).getPay_date_month();
            if (month == null ? other == null : month.equals(other)) {
                return false;
            }
        }
        return true;
    }


    @Override
    public View getGroupView(final int position, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder groupViewHolder;
        // Reuses convertView: a row is inflated and its holder stored as the tag only when no view
        // is offered, otherwise the holder is read back from the tag. Every per-bill view state
        // must therefore be set on each call.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_wait_pay, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final SettleBill bill = (SettleBill) getGroup(position);
        // The guarantee badge shows for any is_guarantee value other than 0.
        if (0 == bill.getIs_guarantee()) {
            groupViewHolder.ivDanbao.setVisibility(View.GONE);
        } else {
            groupViewHolder.ivDanbao.setVisibility(View.VISIBLE);
        }
        // The listener is set again on each draw, so the captured position and bill belong to this
        // bill and not to what the reused view showed before. The check box has already toggled
        // when onClick runs, so isChecked gives the new state. arrowClickListener must be set
        // before the arrow can be clicked.
        groupViewHolder.cbarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupViewHolder.cbarrow.isChecked()) {
                    arrowClickListener.onArrowClick(position, true, bill.getOrder_id());
                } else {
                    arrowClickListener.onArrowClick(position, false, bill.getOrder_id());
                }
            }
        });
        // The checked state is taken from the bill, so it survives row reuse.
        groupViewHolder.cbCheck.setChecked(bill.isChoose());
        if (1 == mode) {
            groupViewHolder.cbCheck.setVisibility(View.VISIBLE);
        }

        groupViewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is written into the bill before the listener is told, so a
                // listener that reads groups already sees it. checkChangeListener must be set
                // before a click.
                bill.setChoose(((CheckBox) v).isChecked());
                checkChangeListener.onCheckChange(position, ((CheckBox) v).isChecked());
            }
        });
        // The header is hidden only when an earlier draw recorded this month and the bill is not
        // the first of its month in groups. Example: for months [Jan, Jan], drawing position 0
        // records Jan and shows the header. Position 1 then finds Jan recorded with position 0
        // before it, so it hides the header. A redraw of position 0 still shows it, because
        // isFirstOfMonth is true there.
        if (monthsShown.contains(bill.getPay_date_month()) && !isFirstOfMonth(position)) { // 包含
            groupViewHolder.tv_month.setVisibility(View.GONE);
        } else {
            groupViewHolder.tv_month.setVisibility(View.VISIBLE);
        }
        groupViewHolder.tv_month.setText(bill.getPay_date_month());
        // The month is appended on every draw, duplicates included; the list is only ever read
        // with contains.
        monthsShown.add(bill.getPay_date_month());

        groupViewHolder.tvOrderno.setText("订单编号:" + bill.getOrder_no());
        groupViewHolder.tvTime.setText(bill.getCreate_time());
        // Only the string "1" shows the unpaid text; any other value, null included, clears it.
        if ("1".equals(bill.getIs_pay())) { //未付款
            groupViewHolder.tvMoney.setText("未付款");
        } else {
            groupViewHolder.tvMoney.setText("");
        }
        groupViewHolder.layout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pay_wait_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        SettleBill.SettleGoods child = (SettleBill.SettleGoods) getChild(groupPosition, childPosition);
        final SettleBill bill = (SettleBill) getGroup(groupPosition);
        // The summary and the write-off link belong to the last child only. Other children hide
        // both so that a reused view does not carry them over.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            childViewHolder.tvNum.setVisibility(View.VISIBLE);
            String text = "共:" + getChildrenCount(groupPosition) + "款商品,"+" 合计金额" +bill.getAmount()+"元";
            // The amount starts after "共:" (2), the count's digits, "款商品," (4) and " 合计金额" (5),
            // so at index 12 for a one-digit count. The span ends before the final 元.
            int start = 11 + String.valueOf(getChildrenCount(groupPosition)).length();
            SpannableString ssbBean = DisplayUtils.createSpannable(context, text, start, text.length() - 1, 13, R.color.bcx_red);
            childViewHolder.tvNum.setText(ssbBean);
            if (1 == bill.getIs_share()) { // 如果是共享账户，显示核销
                childViewHolder.tvHeX.setVisibility(View.VISIBLE);
            }
        } else {
            childViewHolder.tvNum.setVisibility(View.GONE);
            childViewHolder.tvHeX.setVisibility(View.GONE);
        }
        // A null goods entry skips the product fields, which keep whatever the view last showed.
        if (child != null) {
            childViewHolder.tvProductName.setText(child.getGoods_name());
            ImageLoader.getInstance().loadImage(context, childViewHolder.ivGoods, child.getGoods_pic_url());
            childViewHolder.tvHuohao.setText("货号:" + child.getGoods_no());
            String amount = "金额: " + child.getAmount() + "元";
            // The span starts at 4, after the four characters of "金额: ", and stops before the
            // trailing 元. Example: amount 12.5 gives "金额: 12.5元", and the span covers indexes 4 to
            // 7, which is "12.5".
            SpannableString amountSpannBean = DisplayUtils.createSpannable(context, amount, 4, amount.length() - 1, 13, R.color.bcx_red);
            childViewHolder.tv_price.setText(amountSpannBean);
        }
        childViewHolder.tvHeX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built with the context from Core but started with the adapter's
                // context. It carries the bill's seller, user and order ids together with its
                // unassigned amount.
                Intent intent = new Intent(Core.getInstance().getContext(), SupplyOrderDetailAdjustActivity.class);
                intent.putExtra(ParamKeys.SELLER_ID, bill.getSeller_id())
                        .putExtra(ParamKeys.USER_ID, bill.getUser_id())
                        .putExtra("is_from_adjust", false)
                        .putExtra("is_fance",true)
                        .putExtra("assign_amount",bill.getUnassigned_amount())
                        .putExtra(ParamKeys.ORDER_ID, bill.getOrder_id());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report that they cannot be selected, so the list's child-click callback does
        // not fire for them; interaction goes through the views inside the row.
        return false;
    }

    public OnCheckChangeListener getCheckChangeListener() {
        return checkChangeListener;
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public OnArrowClickListener getArrowClickListener() {
        return arrowClickListener;
    }

    public void setArrowClickListener(OnArrowClickListener arrowClickListener) {
        this.arrowClickListener = arrowClickListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(int groupId, boolean checked);
    }

    public interface OnArrowClickListener {
        /**
         * groupId is the group position, open is the arrow's checked state after the click, and
         * orderId is the bill's order id.
         */
        void onArrowClick(int groupId, boolean open, String orderId);
    }

    /**
     * Forgets every recorded month and redraws, so each visible group decides its header again
     * from scratch; call it after groups change.
     */
    public void resetMonths() {
        monthsShown.clear();
        notifyDataSetChanged();
    }

    /**
     * Kept as the tag of a group row; ButterKnife fills the fields from the row view in the
     * constructor.
     */
    static class GroupViewHolder {
        @BindView(R.id.cb_arrow)
        CheckBox cbarrow;
        @BindView(R.id.layout_order)
        LinearLayout layout_order;
        @BindView(R.id.tv_product_name)
        TextView tvOrderno;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.ivDanbao)
        ImageView ivDanbao;
        public GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Kept as the tag of a child row; its fields are filled from the row view by ButterKnife in
     * the constructor.
     */
    static class ChildViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tvOrderTotal)
        TextView tvNum;
        @BindView(R.id.layout_item)
        LinearLayout layoutItem;
        @BindView(R.id.iv_goodsimg)
        ImageView ivGoods;
        @BindView(R.id.tvGoodNo)
        TextView tvHuohao;
        @BindView(R.id.tvPrice)
        TextView tv_price;
        @BindView(R.id.tvHeX)
        TextView tvHeX;

        public ChildViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
