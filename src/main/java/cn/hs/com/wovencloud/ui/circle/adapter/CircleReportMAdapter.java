/*
 * Shows reported items in a RecyclerView, one row per ReportedItem, with two blocks per row. The
 * first block holds the reporter's avatar, name, report time and reason. The second holds the
 * R-prefixed user's avatar and name plus the item's description and create time. Each avatar opens
 * that user's home page. The row and the status text open the detail screen unless the item is
 * viewed and deleted. setReports and addReports change the list and refresh every row.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.ui.circle.model2.ReportedItemPage;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报评论的adapter
 */

public class CircleReportMAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load both avatars, format text and start activities from click
     * handlers.
     */
    private Context context;

    /**
     * Empty at start so addReports works before setReports. setReports swaps in the caller's own
     * list.
     */
    private List<ReportedItemPage.ReportedItem> reports = new ArrayList<>();

    public CircleReportMAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReportViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReportViewHolder((CircleReportMAdapter.ReportViewHolder) holder, position);
    }

    public ReportViewHolder createReportViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the row itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_circle_report_m_layout, parent, false);
        return new ReportViewHolder(view);
    }

    public void bindReportViewHolder(final ReportViewHolder holder, final int position) {

        ImageLoader.getInstance().loadAvatar(context, holder.cvReportAvatar, reports.get(position).getLogo_url());

        // Reads reports.get(position) at click time, with the position fixed at bind time, and
        // sends the reporter's user id.
        holder.cvReportAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", reports.get(position).getUser_id()));
            }
        });

        holder.tvReporterName.setText(reports.get(position).getUser_alias_name());
        holder.tvReportTimeline.setText(reports.get(position).getReport_time());

        String reportReason = context.getString(R.string.string_value_joiners_report_reason, reports.get(position).getReport_reason());
        holder.tvReportReason.setText(reportReason);

        // getIs_view() and getIs_deleted() must be non-null. For example, is_view "0" always
        // yields "查看" with both click targets active, whatever is_deleted is.
        if (reports.get(position).getIs_view().equals("1")) {

            // Deleted reports get only the status text; this branch clears any click listener.
            if (reports.get(position).getIs_deleted().equals("1")) {

                holder.tvLookStatus.setText("已删除");
                holder.llSkip2Detail.setOnClickListener(null);
                holder.tvLookStatus.setOnClickListener(null);
            } else {

                holder.tvLookStatus.setText("已查看");
                // The row and the status view each get a separate listener built from the same
                // item and position.
                holder.llSkip2Detail.setOnClickListener(new ReportCommentClickListener(reports.get(position), position, 5, holder.tvLookStatus));
                holder.tvLookStatus.setOnClickListener(new ReportCommentClickListener(reports.get(position), position, 5, holder.tvLookStatus));
            }
        } else {
            holder.tvLookStatus.setText("查看");
            holder.llSkip2Detail.setOnClickListener(new ReportCommentClickListener(reports.get(position), position, 5, holder.tvLookStatus));
            holder.tvLookStatus.setOnClickListener(new ReportCommentClickListener(reports.get(position), position, 5, holder.tvLookStatus));
        }

        // This runs after the formatted reason above, so the text the view ends up showing is this
        // literal prefix plus the reason.
        holder.tvReportReason.setText("我举报该信息的理由是：" + reports.get(position).getReport_reason());

        // The second avatar uses the R-prefixed logo URL, not the reporter's.
        ImageLoader.getInstance().loadAvatar(context, holder.cvReportCommentAvatar, reports.get(position).getRlogo_url());

        // Opens the home page for the R-prefixed user id, under the same extra key the reporter
        // avatar uses.
        holder.cvReportCommentAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", reports.get(position).getRuser_id()));
            }
        });

        holder.tvReporterCommentName.setText(reports.get(position).getRuser_alias_name());
        // The lower block shows the item's own description and create time, while the upper block
        // shows the report time.
        holder.tvReportCommentContent.setText(reports.get(position).getDescrption());
        holder.tvReportCommentTimeline.setText(reports.get(position).getCreate_time());

    }

    public void setReports(List<ReportedItemPage.ReportedItem> reports) {
        // Keeps the given list by reference and rebinds every visible row.
        this.reports = reports;
        notifyDataSetChanged();
    }

    public void addReports(List<ReportedItemPage.ReportedItem> reports) {
        // Appends into whatever list is current, possibly the caller's list from setReports. The
        // argument must not be null.
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, and the size otherwise.
        return reports != null && reports.size() > 0 ? reports.size() : 0;
    }

    /**
     * Holds the item and position captured at bind time, so a click opens the item that the row
     * showed then.
     */
    private class ReportCommentClickListener extends SafeClickListener {

        private TextView statusView;
        private ReportedItemPage.ReportedItem report;
        private int position;
        private int viewType;

        public ReportCommentClickListener(ReportedItemPage.ReportedItem report, int position, int viewType, TextView statusView) {
            this.statusView = statusView;
            this.report = report;
            this.position = position;
            this.viewType = viewType;
        }

        @Override
        protected void onSafeClick(View v) {

            // Both ids send the item under circle_detail_from_report_comment, with its position
            // and a fixed view_item_type of 2. Other ids do nothing.
            switch (v.getId()) {

                case R.id.llSkip2Detail:
                    context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_from_report_comment", report).putExtra("circle_item_position", position)
                            .putExtra("view_item_type", 2));
                    break;

                case R.id.tvLookStatus:
                    context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_from_report_comment", report).putExtra("circle_item_position", position)
                            .putExtra("view_item_type", 2));
                    break;
            }
        }
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llSkip2Detail)
        LinearLayout llSkip2Detail;

        @BindView(R.id.tvReportReason)
        TextView tvReportReason;

        @BindView(R.id.cvReportAvatar)
        CircleView cvReportAvatar;

        @BindView(R.id.tvReporterName)
        TextView tvReporterName;

        @BindView(R.id.tvReportTimeline)
        TextView tvReportTimeline;

        @BindView(R.id.tvLookStatus)
        TextView tvLookStatus;

        @BindView(R.id.cvReportCommentAvatar)
        CircleView cvReportCommentAvatar;

        @BindView(R.id.tvReporterCommentName)
        TextView tvReporterCommentName;

        @BindView(R.id.tvReportCommentTimeline)
        TextView tvReportCommentTimeline;

        @BindView(R.id.tvReportCommentContent)
        TextView tvReportCommentContent;

        public ReportViewHolder(View itemView) {
            super(itemView);
            // Fills the ten annotated fields from itemView through
            // CircleReportMAdapter$ReportViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
