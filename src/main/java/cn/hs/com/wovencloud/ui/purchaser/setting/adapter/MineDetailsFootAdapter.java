/*
 * Single-row footer that shows the request's browse count and quote count. It hides or shows the
 * enquiry section based on how the current activity was opened. The DETAILS_TYPE extra is read
 * from the intent of whatever activity Core reports as current at bind time.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hs.com.wovencloud.Core;
import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class MineDetailsFootAdapter extends DelegateAdapter.Adapter<MineDetailsFootAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    /**
     * The whole request detail, despite the field name; it supplies both counts.
     */
    private RequestDetail seller;

    public MineDetailsFootAdapter(LayoutHelper layoutHelper, RequestDetail seller) {
        this.layoutHelper = layoutHelper;
        this.seller = seller;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mine_details_foot_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Appending the empty string turns the count into a String, so the text overload of
        // setText is used.
        viewHolder.pageViewTV.setText(seller.getBrowse_count() + "");
        viewHolder.numberTV.setText(seller.getQuotet_count() + "");
        // The enquiry section is hidden when the opening intent carries type 0
        if (Core.getInstance().getCurrentActivity().getIntent().getIntExtra(ParamKeys.DETAILS_TYPE, -1) == 0) {
            viewHolder.topEnquiryLayout.setVisibility(View.GONE);
        } else {
            // Any other value, including the -1 default when the extra is missing, shows the
            // section.
            viewHolder.topEnquiryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The footer always occupies exactly one row.
        return 1;
    }

    /**
     * The views are looked up directly with findViewById instead of through ButterKnife.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView pageViewTV;
        TextView numberTV;
        LinearLayout topEnquiryLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            pageViewTV = (TextView) itemView.findViewById(R.id.minePageViewTV);
            numberTV = (TextView) itemView.findViewById(R.id.mineNumberTV);
            topEnquiryLayout = (LinearLayout) itemView.findViewById(R.id.mineDetailsTopEnquiryLL);
        }
    }
}
