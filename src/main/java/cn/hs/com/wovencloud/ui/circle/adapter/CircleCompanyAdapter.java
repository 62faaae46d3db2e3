/*
 * Lists the user's sellers as a single-choice list of company or individual accounts. The
 * constructor converts the given SellerBrief list into ChannelOption rows, dropping sellers with
 * check status "0" and pre-checking the one whose id matches selectedSellerId. bindSeller draws
 * each row from that list. A SellerClickListener per row moves the check mark and records the
 * choice, which callers read back through getSelectedSeller.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.local.company.ChannelOption;
import cn.hs.com.wovencloud.ui.circle.activity.CircleSelectCompActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerBrief;

import com.app.framework.base.AppContext;
import com.app.framework.utils.PreferenceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CircleCompanyAdapter extends RecyclerView.Adapter {
    private WeakReference<CircleSelectCompActivity> activityRef;
    private List<ChannelOption> sellers = new ArrayList<>();
    private List<SellerBrief> sourceSellers;
    private int mode;
    private String selectedSellerId;

    public ChannelOption getSelectedSeller() {
        return selectedSeller;
    }

    /**
     * Null until a row is clicked; a row pre-checked by the constructor is not copied here.
     */
    private ChannelOption selectedSeller;

    public CircleCompanyAdapter(WeakReference<CircleSelectCompActivity> activityRef, List<SellerBrief> sellers, int mode, String selectedSellerId) {
        this.activityRef = activityRef;
        this.mode = mode;
        this.selectedSellerId = selectedSellerId;
        this.sourceSellers = sellers;
        for (int i = 0; i < this.sourceSellers.size(); i++) {
            // sellers with check status "0" are skipped
            if (sourceSellers.get(i).getCheck_status().equals("0")) {
                continue;
            }
            ChannelOption channelOption = new ChannelOption();
            if (this.selectedSellerId.equals(sourceSellers.get(i).getSeller_id())) {
                channelOption.setCheck(true);
            } else {
                channelOption.setCheck(false);
            }
            channelOption.setName(sourceSellers.get(i).getSeller_name());
            // Any value other than "1" is normalised to "0", so bindSeller only needs to test for
            // "1".
            channelOption.setIsIndividual(sourceSellers.get(i).getIs_individual().equals("1") ? "1" : "0");
            channelOption.setValue(Integer.parseInt(sourceSellers.get(i).getCheck_status()));
            channelOption.setId(sourceSellers.get(i).getSeller_id());
            this.sellers.add(channelOption);
            // The same key is written once per kept seller, so after the loop it holds the
            // belong_to_self value of the last kept seller.
            PreferenceHelper.getInstance(this.activityRef.get()).put("is_belong_2_self", sourceSellers.get(i).getBelong_to_self());
        }
    }


    @Override
    public int getItemCount() {
        return sellers != null ? sellers.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CompanyViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context, not the activity.
        View itemView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_circle_company, parent, false);
        CompanyViewHolder holder = new CompanyViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSeller((CompanyViewHolder) holder, position);
    }

    public void bindSeller(final CompanyViewHolder holder, final int position) {

        holder.tvCompanyName.setText(sellers.get(position).getName());
        // The audit status view is hidden on every row.
        holder.tvAuditStatus.setVisibility(View.GONE);

        // Individual accounts get the personal-account label, and all others get the
        // company-account label.
        if (sellers.get(position).getIsIndividual().equals("1")) {
            holder.tvAccountTag.setText("(个人帐号)");
        } else {
            holder.tvAccountTag.setText("(公司帐号)");
        }
        if (sellers.get(position).isCheck()) {
            holder.ivSelectedCompany.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check mark's space, so the row layout does not
            // shift.
            holder.ivSelectedCompany.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind, holding this holder, this position and the
        // shared sellers list.
        holder.llCompanyItem.setOnClickListener(new SellerClickListener(holder, position, sellers));

    }

    private class SellerClickListener implements View.OnClickListener {
        private int position;
        private CompanyViewHolder holder;
        private List<ChannelOption> sellers;

        public SellerClickListener(CompanyViewHolder holder, int position, List<ChannelOption> sellers) {
            this.position = position;
            this.holder = holder;
            this.sellers = sellers;
            // Stores the row index on its option, so the option returned by getSelectedSeller
            // carries its position.
            this.sellers.get(this.position).setPosition(this.position);
        }

        @Override
        public void onClick(View v) {
            // 单选模式
            for (int i = 0; i < sellers.size(); i++) {
                // Every other row is unchecked first, so at most one option stays checked after a
                // click.
                if (i != position) {
                    sellers.get(i).setCheck(false);
                }
            }
            // Tapping the row that is already checked changes nothing. Example with three rows and
            // row 0 checked: tapping row 2 unchecks row 0, checks row 2, stores it as
            // selectedSeller and redraws every row through notifyDataSetChanged, so row 0's check
            // mark disappears.
            if (!sellers.get(position).isCheck()) {
                selectedSeller = sellers.get(position);
                holder.ivSelectedCompany.setVisibility(View.VISIBLE);
                sellers.get(position).setCheck(true);
                notifyDataSetChanged();
            }
        }
    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCompanyItem)
        LinearLayout llCompanyItem;
        @BindView(R.id.tvCompanyName)
        TextView tvCompanyName;
        @BindView(R.id.ivSelectedCompany)
        ImageView ivSelectedCompany;
        @BindView(R.id.tvAuditTag)
        TextView tvAuditTag;
        @BindView(R.id.tvAuditStatus)
        TextView tvAuditStatus;
        @BindView(R.id.tvAccountTag)
        TextView tvAccountTag;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
