/*
 * Inflates order_particulars_item rows from the context given to the constructor and reports a
 * fixed number of rows. Each holder looks up four text views for number, specification, quantity
 * and money. Binding writes nothing into them, so rows show the layout's own content.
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

public class OrderParticularsAdapter  extends DelegateAdapter.Adapter<OrderParticularsAdapter.ViewHolder>{
    private Context context;
    private LayoutHelper layoutHelper;

    public OrderParticularsAdapter(LayoutHelper layoutHelper, Context context) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return this.layoutHelper;
    }


    @Override
    public OrderParticularsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflates with the stored context rather than the parent's, so that context must be a
        // valid one for inflating views.
        View layout = LayoutInflater.from(context).inflate(R.layout.order_particulars_item, parent, false);
        return new OrderParticularsAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 5 and does not depend on any data.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView numberText;
        private TextView specificationText;
        private TextView quantityText;
        private TextView moneyText;
        public ViewHolder(View view) {
            super(view);
            numberText =  (TextView)view.findViewById(R.id.orderNumberTV);
            specificationText =  (TextView)view.findViewById(R.id.orderSpecificationtv);
            quantityText =  (TextView)view.findViewById(R.id.orderQuantityTV);
            moneyText =  (TextView)view.findViewById(R.id.orderMoneyTV);
        }
    }
}
