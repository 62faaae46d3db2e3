/*
 * Shows the header of one request-detail screen as a single-row adapter inside a vlayout
 * DelegateAdapter. The row count is one when a RequestDetail was supplied and zero when it is
 * null. The LayoutHelper given at construction is handed back unchanged to place that row.
 * onCreateViewHolder inflates mine_details_top_item into a ViewHolder whose fields ButterKnife
 * fills. onBindViewHolder then copies the detail's fields into those views, cuts times down to
 * year-month-day, and hides rows whose data is empty, zero or unrecognised.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.PurchaseLabels;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;
import cn.hs.com.wovencloud.ui.supplier.setting.adapter.SupplyImageAdapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.widget.listView.NoScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 采购申请详情头部
 */
public class MineDetailsTopAdapter extends DelegateAdapter.Adapter {
    /**
     * Returned as is from onCreateLayoutHelper, so the caller decides how the header is laid out.
     */
    private LayoutHelper layoutHelper;
    private RequestDetail requestDetail;
    /**
     * Set only by the three-argument constructor and passed to SupplyImageAdapter for the picture
     * grid, so with the two-argument constructor that adapter receives null.
     */
    private Context context;
    /**
     * One formatter both parses and prints, so any time string is reduced to its year-month-day
     * part.
     */
    private SimpleDateFormat dateFormat;

    /**
     * 采购申请详情头部
     */
    @SuppressLint("SimpleDateFormat")
    public MineDetailsTopAdapter(LayoutHelper layoutHelper, RequestDetail requestDetail) {
        this.layoutHelper = layoutHelper;
        this.requestDetail = requestDetail;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    }

    /**
     * 采购申请详情头部
     */
    public MineDetailsTopAdapter(LayoutHelper layoutHelper, RequestDetail requestDetail, Context context) {
        this.layoutHelper = layoutHelper;
        this.requestDetail = requestDetail;
        this.context = context;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ViewHolder) holder, position);
    }

    /**
     * Row views filled by ButterKnife.bind through the annotations. The LL fields are the row
     * containers that bindItemView hides, and the TV fields carry their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mineDetailsIVV)
        ImageView mineDetailsIVV;
        @BindView(R.id.mineDetailsNumberTV)
        TextView mineDetailsNumberTV;
        @BindView(R.id.mineDetailsCreateTimeTV)
        TextView mineDetailsCreateTimeTV;
        @BindView(R.id.mineDetailsTopTypeTV)
        TextView mineDetailsTopTypeTV;
        @BindView(R.id.mineDetailsTopTypeTitleTV)
        TextView mineDetailsTopTypeTitleTV;
        @BindView(R.id.mineDetailsTV)
        TextView mineDetailsTV;
        @BindView(R.id.mineDetailsTypeTV)
        TextView mineDetailsTypeTV;
        @BindView(R.id.mineDetailsCountLL)
        LinearLayout mineDetailsCountLL;
        @BindView(R.id.mineDetailsCountTV)
        TextView mineDetailsCountTV;
        @BindView(R.id.mineDetailsIndateTV)
        TextView mineDetailsIndateTV;
        @BindView(R.id.mineDeliveryTimeLL)
        LinearLayout mineDeliveryTimeLL;
        @BindView(R.id.mineDeliveryTimeTV)
        TextView mineDeliveryTimeTV;
        @BindView(R.id.mineDetailsGV)
        NoScrollGridView mineDetailsGV;
        @BindView(R.id.mineDetailsLL)
        LinearLayout mineDetailsLL;
        @BindView(R.id.minePaymentTypeLL)
        LinearLayout minePaymentTypeLL;
        @BindView(R.id.minePaymentTypeTV)
        TextView minePaymentTypeTV;
        @BindView(R.id.mineTimeLineLL)
        LinearLayout mineTimeLineLL;
        @BindView(R.id.mineTimeLineTV)
        TextView mineTimeLineTV;
        @BindView(R.id.mineDestAddrLL)
        LinearLayout mineDestAddrLL;
        @BindView(R.id.mineDestAddrTV)
        TextView mineDestAddrTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_details_top_item, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemView(ViewHolder holder, int position) {
        // Only the image URLs are collected, because SupplyImageAdapter takes a list of strings.
        // An empty list later hides the whole picture section.
        ArrayList<String> picLists = new ArrayList<>();
        for (int i = 0; i < requestDetail.getRequest_pic_info().size(); i++) {
            picLists.add(requestDetail.getRequest_pic_info().get(i).getImage_url());
        }
        holder.mineDetailsNumberTV.setText("单号:" + requestDetail.getRequest_no());
        try {
            // The creation-time label shows check_time when it is present and falls back to
            // create_time otherwise. For example, with an empty check_time and a create_time that
            // starts with a year-month-day date, that date is shown. Any trailing time-of-day text
            // is ignored, because parse(String) need not consume the whole string.
            if (TextUtils.isEmpty(requestDetail.getCheck_time())){
                holder.mineDetailsCreateTimeTV.setText("创建时间:" + dateFormat.format(dateFormat.parse(requestDetail.getCreate_time())));
            }else{
                holder.mineDetailsCreateTimeTV.setText("创建时间:" + dateFormat.format(dateFormat.parse(requestDetail.getCheck_time())));
            }
        } catch (ParseException e) {
            // An unparseable time is only logged, and the label keeps whatever text it had.
            e.printStackTrace();
        }
        holder.mineDetailsTopTypeTV.setText(requestDetail.getCate_sys_alias_name());
        holder.mineDetailsTopTypeTitleTV.setText(requestDetail.getRequest_title());
        holder.mineDetailsTV.setText(requestDetail.getDescrption());
        // PurchaseLabels turns the request type and both day counts into display names.
        // validity_day and the parsed delivery_time go through the same delivery-time lookup.
        holder.mineDetailsTypeTV.setText(PurchaseLabels.getProduceTypeName(requestDetail.getRequest_type()));
        holder.mineDetailsIndateTV.setText(PurchaseLabels.getDeliveryTimeName(requestDetail.getValidity_day()));
        holder.mineDeliveryTimeTV.setText(PurchaseLabels.getDeliveryTimeName(Integer.parseInt(requestDetail.getDelivery_time())));
        // The minimum quantity and the unit name are joined with no separator.
        holder.mineDetailsCountTV.setText(requestDetail.getMoq() + requestDetail.getUnit_name());
        holder.mineDestAddrTV.setText(requestDetail.getDestin_addr());
        holder.mineTimeLineTV.setText(requestDetail.getValidity_time());

        if (requestDetail.getMoq() <= 0) {
            holder.mineDetailsCountLL.setVisibility(View.GONE);
        }
        // The delivery-time row is hidden by delivery_time.
        if(Integer.parseInt(requestDetail.getDelivery_time()) <= 0){
            holder.mineDeliveryTimeLL.setVisibility(View.GONE);
        }
        if(picLists.size() == 0){
            holder.mineDetailsLL.setVisibility(View.GONE);
        }else{
            holder.mineDetailsGV.setAdapter(new SupplyImageAdapter(picLists, context));
        }
        if(TextUtils.isEmpty(requestDetail.getDestin_addr())){
            holder.mineDestAddrLL.setVisibility(View.GONE);
        }
        // Payment type "1" shows the cash label. "2" shows the account-period label with
        // validity_num days, so validity_num 30 shows the label followed by 30 and the day unit.
        // Any other value hides the row.
        if (requestDetail.getPayment_type().equals("1")){
            holder.minePaymentTypeLL.setVisibility(View.VISIBLE);
            holder.minePaymentTypeTV.setText("现金");
        }else if(requestDetail.getPayment_type().equals("2")){
            holder.minePaymentTypeLL.setVisibility(View.VISIBLE);
            holder.minePaymentTypeTV.setText("账期 "+requestDetail.getValidity_num() + "天");
        }else {
            holder.minePaymentTypeLL.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(requestDetail.getValidity_time())){
            holder.mineTimeLineLL.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter contributes at most one row: the header, or nothing until a detail exists.
        return requestDetail == null ? 0 : 1;
    }
}
