/*
 * Supplies one section of a vlayout DelegateAdapter list. It hands back the LayoutHelper given at
 * construction and inflates enquiry_inventory_item rows from the stored context. It reports a
 * fixed count of ten rows, whatever data exists. Each holder looks up its specification, money and
 * quantity text views once when it is created, and binding leaves them unchanged.
 */
package cn.hs.com.wovencloud.ui.purchaser.enquiry.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class EnquiryInventoryAdapter extends DelegateAdapter.Adapter<EnquiryInventoryAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;

    public EnquiryInventoryAdapter(LayoutHelper layoutHelper, Context context) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public EnquiryInventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        return new EnquiryInventoryAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.enquiry_inventory_item, parent, false));
    }


    public void onBindViewHolder(EnquiryInventoryAdapter.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data, so this section always lays out ten rows.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView specificationTV,moneyTV,quantityTV;

        public ViewHolder(View itemView) {
            super(itemView);
            specificationTV = itemView.findViewById(R.id.inventorySpecificationTV);
            moneyTV = itemView.findViewById(R.id.inventoryMoneyTV);
            quantityTV = itemView.findViewById(R.id.inventoryQuantityTV);
        }
    }
}
