/*
 * Renders QuoteGoods.QuoteExtra entries as rows in a vlayout DelegateAdapter section, placed by
 * the LayoutHelper passed in. Each row shows the entry's title, status and subtitle, plus a state
 * label chosen by its amount. Only the first row shows the header layout.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.QuoteGoods;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class QuoteStdAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private List<QuoteGoods.QuoteExtra> items;

    public QuoteStdAdapter(LayoutHelper layoutHelper, List<QuoteGoods.QuoteExtra> quoteExtras) {
        this.layoutHelper = layoutHelper;
        this.items = quoteExtras;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always builds this class's ViewHolder.
        bindItem(((ViewHolder) holder), position);
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_quote_std_item, parent, false));
    }

    public void bindItem(ViewHolder vh, int position) {
        // The header is visible only at position 0. Elsewhere it is GONE, so it takes no space.
        vh.headLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        vh.stdText.setText(items.get(position).getTitle());
        // The status goes into the count view, and on the next line the subtitle goes into the
        // price view.
        vh.countText.setText(items.get(position).getStatus());
        vh.priceText.setText(items.get(position).getSubtitle());
        String stateText = "";
        // Amounts 1 and 3 each pick their own label. Any other amount leaves stateText at its
        // initial value.
        switch (items.get(position).getAmount()) {
            case 1:
                stateText = "";
                break;
            case 3:
                stateText = "";
                break;
            default:
                break;
        }
        vh.stateText.setText(stateText);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list given to the constructor was null.
        return items == null ? 0 : items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView stdText;
        private TextView priceText;
        private TextView countText;
        private TextView stateText;

        private LinearLayout headLayout;

        /**
         * Looks up the five views once per holder, so binding does not repeat findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            stdText = (TextView) itemView.findViewById(R.id.addStdTV);
            priceText = (TextView) itemView.findViewById(R.id.addPriceTV);
            countText = (TextView) itemView.findViewById(R.id.addCountTV);
            stateText = (TextView) itemView.findViewById(R.id.addStateTV);
            headLayout = (LinearLayout) itemView.findViewById(R.id.addStdHeadLL);
        }
    }
}
