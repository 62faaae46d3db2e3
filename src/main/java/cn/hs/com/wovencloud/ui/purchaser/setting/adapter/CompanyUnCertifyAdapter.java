/*
 * Lists the user's companies by audit state, reading the caller's SellerBrief list directly. Rows
 * with check status "0" show an in-review label and rows with "2" a rejected label; both open
 * company details on tap. Every other status shows the audit tag and a default mark, and a tap
 * posts that seller to the default-seller endpoint. A single busy flag gates that request across
 * all rows.
 */
package cn.hs.com.wovencloud.ui.purchaser.setting.adapter;

import android.content.Intent;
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
import cn.hs.com.wovencloud.data.api.ApiManager;
import cn.hs.com.wovencloud.data.api.ApiRequests;
import cn.hs.com.wovencloud.data.api.JsonCallback;
import cn.hs.com.wovencloud.data.api.ParamKeys;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanyBelongActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanyCreateActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.activity.CompanySwitchActivity;
import cn.hs.com.wovencloud.ui.purchaser.setting.model2.SellerBrief;
import cn.hs.com.wovencloud.util.ToastUtils2;
import cn.hs.com.wovencloud.widget.ioser.toast.Toaster;

import com.app.framework.base.AppContext;
import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.log.LogUtils;
import com.app.framework.base.ApiResult;
import com.app.framework.utils.PreferenceHelper;
import com.lzy.okgo.request.PostRequest;

import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CompanyUnCertifyAdapter extends RecyclerView.Adapter {

    private WeakReference<CompanySwitchActivity> activityRef;
    private List<SellerBrief> sellers;
    /**
     * One flag for the whole adapter, so a pending request on any row gates taps on every row.
     */
    private boolean busy = false;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CompanyViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Keeps the caller's list without copying; getItemCount returns 0 for a null list.
     */
    public CompanyUnCertifyAdapter(WeakReference<CompanySwitchActivity> weakReference, List<SellerBrief> startups) {
        activityRef = weakReference;
        sellers = startups;
    }

    public CompanyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.item_list_company, parent, false);
        return new CompanyViewHolder(itemView);
    }

    /**
     * Each branch sets the name, both labels' visibility and a click listener, because holders are
     * reused across states.
     */
    public void bindItem(CompanyViewHolder holder, int position) {
        // Status is compared as text with equals, so a null status throws NullPointerException;
        // any string other than "0" and "2", such as "1", reaches the last branch.
        if (sellers.get(position).getCheck_status().equals("0")) {
            holder.tvAuditStatus.setVisibility(View.VISIBLE);
            holder.tvAuditTag.setVisibility(View.GONE);
            holder.tvCompanyName.setText(sellers.get(position).getSeller_name());
            holder.tvAuditStatus.setText("审核中");
            holder.llCompanyItem.setOnClickListener(new CompanyDetailClickListener(holder, position, sellers.get(position).getSeller_id()));
        } else if (sellers.get(position).getCheck_status().equals("2")) {
            holder.tvAuditStatus.setVisibility(View.VISIBLE);
            holder.tvAuditTag.setVisibility(View.GONE);
            holder.tvCompanyName.setText(sellers.get(position).getSeller_name());
            holder.tvAuditStatus.setText("驳回");
            LogUtils.debug("debug-->驳回: " + sellers.get(position).getSeller_id());
            holder.llCompanyItem.setOnClickListener(new CompanyDetailClickListener(holder, position, sellers.get(position).getSeller_id()));

        } else {
            holder.tvCompanyName.setText(sellers.get(position).getSeller_name());
            holder.tvAuditStatus.setVisibility(View.GONE);
            holder.tvAuditTag.setVisibility(View.VISIBLE);
            // Only the exact string "1" shows the default mark.
            if (sellers.get(position).getIs_default_option().equals("1")) {
                holder.ivSelectedCompany.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelectedCompany.setVisibility(View.GONE);
            }
            holder.llCompanyItem.setOnClickListener(new CompanyDefaultClickListener(holder, position));
        }

    }

    @Override
    public int getItemCount() {
        if (sellers != null)
            return sellers.size();
        else
            return 0;
    }

    /**
     * The request sends this row's seller id.
     */
    private class CompanyDefaultClickListener extends SafeClickListener {
        private CompanyViewHolder holder;
        private int position;

        public CompanyDefaultClickListener(CompanyViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onSafeClick(View v) {
            // A tap while idle sets busy and sends the request; only onExecuteSuccess clears it,
            // since the error and failure callbacks are empty. A tap while busy sends nothing and
            // just clears the flag.
            if (!busy) {
                busy = true;
                // The mark is hidden and a rebind requested before the request goes out; on
                // success the mark is shown again with the default-set toast.
                holder.ivSelectedCompany.setVisibility(View.GONE);
                notifyDataSetChanged();

                PostRequest request1 = ApiRequests.request(ApiManager.getInstance().defaultSellerUrl());
                request1.params("user_id", "" + PreferenceHelper.getInstance(AppContext.getContext()).get(ParamKeys.USER_ID));
                request1.params("seller_id", "" + sellers.get(position).getSeller_id());
                // The callback gets activityRef.get() at send time, which is null if the activity
                // is already gone.
                request1.execute(new JsonCallback<List<ApiResult>>(activityRef.get()) {
                    @Override
                    protected void onExecuteSuccess(List<ApiResult> body, Call call) {
                        busy = false;
                        holder.ivSelectedCompany.setVisibility(View.VISIBLE);
                        notifyDataSetChanged();
                        Toaster.showToast(activityRef.get(), "默认公司设置成功");
                    }

                    @Override
                    protected void onExecuteError(int errorCode, String msg, Call call) {

                    }

                    @Override
                    protected void onExecuteFailure(Call call, Response response, Exception e) {

                    }
                });
            } else {
                busy = false;
            }
        }
    }

    /**
     * Used only for in-review and rejected rows. Only rows whose belong-to-self flag is "1" open a
     * screen; others get a not-an-employee toast.
     */
    private class CompanyDetailClickListener extends SafeClickListener {
        private int position;
        private CompanyViewHolder holder;
        private String sellerId;

        public CompanyDetailClickListener(CompanyViewHolder holder, int position, String sellerId) {
            this.position = position;
            this.holder = holder;
            this.sellerId = sellerId;
        }

        @Override
        public void onSafeClick(View v) {
            if (sellers.get(position).getCheck_status().equals("0")) {   //审核中不可编辑
                if (sellers.get(position).getBelong_to_self().equals("1")) {
                    // In review: opens CompanyBelongActivity read-only, passing the seller name
                    // and id, with the edit-company extra false.
                    activityRef.get().startActivity(new Intent(activityRef.get(), CompanyBelongActivity.class).putExtra(ParamKeys.EXTRA_CAN_EDIT, false).putExtra(ParamKeys.EXTRA_SELLER_NAME, sellers.get(position).getSeller_name()).putExtra("tag_from_edit_company", false).putExtra("mSellerId", sellerId));
                } else {
                    ToastUtils2.show("您尚未成为该公司员工，无法查看公司详情");
                }
            } else {   //其他状态可编辑该公司信息
                if (sellers.get(position).getBelong_to_self().equals("1")) {
                    // Any other status, in practice "2" since only those two bind branches attach
                    // this listener: opens CompanyCreateActivity in edit mode for this seller id.
                    activityRef.get().startActivity(new Intent(activityRef.get(), CompanyCreateActivity.class).putExtra("tag_from_edit_company", true).putExtra("mSellerId", sellerId));
                } else {
                    ToastUtils2.show("您尚未成为该公司员工，无法查看公司详情");
                }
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

        public CompanyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the five @BindView fields through the generated binding; an
            // id missing from item_list_company fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
