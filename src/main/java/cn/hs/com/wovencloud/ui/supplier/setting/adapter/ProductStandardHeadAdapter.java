/*
 * Supplies a single header row that shows a fixed title and, when batch mode is on, the
 * batch-setting controls. Tapping the batch control builds a BatchPricePopup, gives it the
 * listener supplied through setPopup and shows it with the tapped view.
 */
package cn.hs.com.wovencloud.ui.supplier.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPriceListener;
import cn.hs.com.wovencloud.ui.supplier.setting.pop.BatchPricePopup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.app.framework.utils.log.LogUtils;

/**
 * 头部标题与批量设置
 */
public class ProductStandardHeadAdapter extends DelegateAdapter.Adapter {
    private LayoutHelper layoutHelper;

    // 标题
    private String title;

    // 选择模式，0 时隐藏批量设置
    private int batchMode;

    public ProductStandardHeadAdapter(LayoutHelper layoutHelper, String title, int batchMode) {
        this.layoutHelper = layoutHelper;
        this.title = title;
        this.batchMode = batchMode;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ViewHolder createItemViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_standarh_head, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(final ViewHolder holder, int position) {
        holder.b.setText(title);
        // Batch mode 0 hides both the batch control and the second layout; any other value, such
        // as 1, shows both.
        holder.c.setVisibility(batchMode == 0 ? View.GONE : View.VISIBLE);
        holder.d.setVisibility(batchMode != 0 ? View.VISIBLE : View.GONE);

        // 批量设置点击
        holder.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.debug("批量设置");
                showBatchPopup(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the title or mode.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView b;
        private LinearLayout c;
        private LinearLayout d;

        public ViewHolder(View view) {
            super(view);

            b = (TextView) view.findViewById(R.id.headTitleTV);
            c = (LinearLayout) view.findViewById(R.id.batchSettingLL);
            d = (LinearLayout) view.findViewById(R.id.productStandarhHeadLL);
        }
    }

    private void showBatchPopup(View view){
        // A new popup is built on every tap. It is given type 1 and set up with init before the
        // listener is attached, and then it is shown.
        BatchPricePopup headPopup = new BatchPricePopup();
        headPopup.setType(1);
        headPopup.init();
        // The listener is read from the field at tap time, so a setPopup call made after binding
        // still applies to later taps. If setPopup was never called, null is passed.
        headPopup.setListener(popup);

        headPopup.show(view);
    }

    private BatchPriceListener popup;

    public void setPopup(BatchPriceListener popup) {
        this.popup = popup;
    }
}
