/*
 * Supplies a vlayout DelegateAdapter section with a single title row that precedes the destination
 * contacts. The row exists only when the RequestDetail has at least one destination user. Binding
 * hides the title block when that list is null or empty.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.purchaser.setting.model.RequestDetail;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class MineContactsFootTopAdapter extends DelegateAdapter.Adapter<MineContactsFootTopAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private RequestDetail requestDetail;

    public MineContactsFootTopAdapter(LayoutHelper layoutHelper, RequestDetail requestDetail) {
        this.layoutHelper = layoutHelper;
        this.requestDetail = requestDetail;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so the caller chooses this row's layout.
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Hides the title when there are no destination users, including a null requestDetail;
        // otherwise visibility is left as inflated.
        if (requestDetail == null || requestDetail.getDest_user_info() == null || requestDetail.getDest_user_info().size() == 0) {
            holder.destContactTitleLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_details_contact_item1, parent, false));
    }

    @Override
    public int getItemCount() {
        // Yields 1 or 0, so the title row appears once at most, and only alongside a non-empty
        // contact list. Unlike onBindViewHolder, this does not check requestDetail for null.
        return requestDetail.getDest_user_info() != null && requestDetail.getDest_user_info().size() > 0 ? 1 : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout receiveQuoteLayout;
        LinearLayout destContactTitleLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            receiveQuoteLayout = (LinearLayout) itemView.findViewById(R.id.llReceiveQuote);
            // Both layouts must exist in mine_details_contact_item1; only destContactTitleLayout
            // is used when binding.
            destContactTitleLayout = (LinearLayout) itemView.findViewById(R.id.llDestContactTitle);
        }
    }
}
