/*
 * Shows payment records as RecyclerView rows, with an extra first row for starting a new payment,
 * and tracks which single row is selected. Row 0 is the new-payment entry and row n shows
 * payRecords[n-1], which may nest a vertical timeline of that record's detail data. Clicks on a
 * row's check area update the records' checked flags, selectedPosition and the shared PayInfo,
 * then redraw every row. Binding the selected row also rewrites that PayInfo from the current
 * data. Callers load rows with setData or appendData and read the choice back through
 * getSelectedPay.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.PayInfo;
import cn.hs.com.wovencloud.data.model.PayRecord2;
import cn.hs.com.wovencloud.ui.pay.alipay.model.Orientation;
import cn.hs.com.wovencloud.widget.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class AliPayBillsRecordAdapter extends RecyclerView.Adapter<AliPayBillsRecordAdapter.TimeLineViewHolder> {

    private Context context;
    private List<PayRecord2> payRecords = new ArrayList<>();
    /**
     * Adapter position of the chosen row, counting the new-payment row as 0; each bound row
     * compares its position with it to set its checkbox.
     */
    private int selectedPosition;
    /**
     * One PayInfo shared by both click paths and by binding; choosing a row mutates it in place
     * rather than replacing it.
     */
    private PayInfo selectedPay;
    /**
     * Read by the new-payment click, where true means uncheck and drop the selection instead of
     * choosing row 0; every record click resets it to false.
     */
    private boolean startNewPayCleared = false;

    public AliPayBillsRecordAdapter(Context context) {
        this.context = context;
        this.selectedPay = new PayInfo();
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_alipay_bills_record_layout, parent, false);
        TimeLineViewHolder holder = new TimeLineViewHolder(rootView);
        return holder;
    }

    // Position 0 is the "start a new payment" entry; record rows are offset by one.
    @Override
    public void onBindViewHolder(final TimeLineViewHolder holder, final int position) {
        if (position == 0) {
            holder.tvStarter2PayTitle.setText("发起新的付款");
            // The new-payment row hides the record header and the timeline, so only its title and
            // checkbox show.
            holder.rlStartNewPay.setVisibility(View.GONE);
            holder.mDisplayTimeLineList.setVisibility(View.GONE);
            holder.tvSelectedPayStatus.setChecked(selectedPosition == 0);
            // The checkbox ignores taps, so selection changes only through the listener on
            // llCheckSelected.
            holder.tvSelectedPayStatus.setClickable(false);
            holder.llCheckSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startNewPayCleared) {
                        holder.tvSelectedPayStatus.setChecked(false);
                        selectedPay = null;
                    } else {
                        holder.tvSelectedPayStatus.setChecked(true);
                        selectedPay.setPosition(0);
                        selectedPay.setPay_id("0");
                        selectedPay.setPay_remark("发起新的付款");
                    }
                    // Unchecking every record leaves at most one checked row after this click.
                    for (int i = 0; i < payRecords.size(); i++) {
                        payRecords.get(i).setChecked(false);
                    }
                    selectedPosition = 0;
                    // A full refresh is needed because the previously selected row must redraw its
                    // checkbox as unchecked.
                    notifyDataSetChanged();
                }
            });
        } else if (position != 0) {
            // A nested timeline is built only when the record has at least one detail entry;
            // otherwise it is hidden so that a recycled row does not show another record's
            // timeline.
            if (payRecords != null && payRecords.size() > 0 && payRecords.get(position - 1).getDetail_data() != null && payRecords.get(position - 1).getDetail_data().size() > 0) {
                holder.mDisplayTimeLineList.setVisibility(View.VISIBLE);
                // A new layout manager and adapter are created on each bind because the holder may
                // be reused for a different record.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                holder.mDisplayTimeLineList.setLayoutManager(linearLayoutManager);
                PayRecordTimeLineAdapter adapter = new PayRecordTimeLineAdapter(payRecords.get(position - 1).getRemark(), payRecords.get(position - 1).getDetail_data(), Orientation.VERTICAL, false);
                holder.mDisplayTimeLineList.setAdapter(adapter);
            } else {
                holder.mDisplayTimeLineList.setVisibility(View.GONE);
            }
            holder.tvStarter2PayTitle.setText(payRecords.get(position - 1).getRemark());
            holder.tvCurrentPayTime.setText(payRecords.get(position - 1).getCreate_time());
            holder.rlStartNewPay.setVisibility(View.VISIBLE);
            holder.tvSelectedPayStatus.setChecked(selectedPosition == position ? true : false);
            holder.tvSelectedPayStatus.setClickable(false);
            // The listener captures this bind's position and the list as it is now.
            holder.llCheckSelected.setOnClickListener(new CheckItemListener(position, payRecords));
        }

        // Rebinding the selected row re-syncs selectedPay. For example, after setData(records, 2),
        // drawing row 2 stores position 2 with records[1]'s id and remark, even without a click.
        if (selectedPosition == position) {
            selectedPay.setPosition(position);
            if (position == 0) {
                selectedPay.setPay_id("0");
                selectedPay.setPay_remark("发起新的付款");
            } else {
                selectedPay.setPay_id(payRecords.get(position - 1).getPay_id());
                selectedPay.setPay_remark(payRecords.get(position - 1).getRemark());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row for the new-payment entry plus one per record, so three records give 4 rows and
        // a null or empty list gives 1.
        return payRecords == null || payRecords != null && payRecords.size() <= 0 ? 1 : payRecords.size() + 1;
    }

    public void setData(List<PayRecord2> payRecords, int selectedPosition) {
        // The list is kept by reference, so appendData later adds into this same list.
        this.payRecords = payRecords;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void appendData(List<PayRecord2> payRecords) {
        // selectedPosition is left as it was, so the existing selection keeps its row.
        this.payRecords.addAll(payRecords);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public PayInfo getSelectedPay() {
        return this.selectedPay;
    }

    public void setSelectedPay(PayInfo selectedPay) {
        this.selectedPay = selectedPay;
    }

    /**
     * ButterKnife fills the annotated fields from itemView by id when the holder is constructed.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlStartNewPay)
        RelativeLayout rlStartNewPay;
        @BindView(R.id.tvStarter2PayTitle)
        TextView tvStarter2PayTitle;
        @BindView(R.id.tvSelectedPayStatus)
        SmoothCheckBox tvSelectedPayStatus;
        @BindView(R.id.tvCurrentPayTime)
        TextView tvCurrentPayTime;
        @BindView(R.id.rvDisplayTimeLineList)
        RecyclerView mDisplayTimeLineList;
        @BindView(R.id.llCheckSelected)
        LinearLayout llCheckSelected;

        public TimeLineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Handles clicks on a record row; position is the adapter position, so the record index is
     * position - 1.
     */
    private class CheckItemListener implements View.OnClickListener {

        private boolean clearMode = false;
        private int position;
        private List<PayRecord2> records;

        public CheckItemListener(int position, List<PayRecord2> records) {
            this.position = position;
            this.records = records;
        }

        @Override
        public void onClick(View v) {
            // In select mode only the record at position - 1 is checked and copied into
            // selectedPay, and all others are unchecked; for example, position 3 checks
            // records[2].
            if (!clearMode) {
                for (int i = 0; i < records.size(); i++) {
                    if (i == position - 1) {
                        records.get(i).setChecked(true);
                        selectedPay.setPosition(position);
                        selectedPay.setPay_id(records.get(i).getPay_id());
                        selectedPay.setPay_remark(records.get(i).getRemark());
                    } else {
                        records.get(i).setChecked(false);
                    }
                }
            } else {
                // Clear mode drops the selection and unchecks every record.
                selectedPay = null;
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).setChecked(false);
                }
            }
            // Storing the position makes the next bind of this row check its box and refill
            // selectedPay.
            selectedPosition = position;
            startNewPayCleared = false;
            notifyDataSetChanged();
        }
    }
}
