/*
 * Shows a list of reported articles in a RecyclerView, one inflated row per ReportedArticle.
 * Binding fills the reporter's avatar, name, report time and formatted reason, the first picture
 * if there is one, and the description. It also picks a "view status" text and click behaviour
 * from the is_view and is_deleted flags. Clicks on the avatar open the reporter's home page, and
 * clicks on the row or status open the detail screen. Data arrives through setReports or
 * addReports, and each call refreshes the whole list.
 */
package cn.hs.com.wovencloud.ui.circle.adapter;

import android.content.Context;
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
import cn.hs.com.wovencloud.ui.circle.model2.ReportedArticlePage;
import cn.hs.com.wovencloud.ui.circle.activity.BusinessCircleDetailActivity;
import cn.hs.com.wovencloud.ui.circle.activity.CircleHomePageNewActivity;
import cn.hs.com.wovencloud.widget.CircleView;

import com.app.framework.listener.SafeClickListener;
import com.app.framework.utils.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CircleReportAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, load images, format the reason string and start activities from click
     * handlers.
     */
    private Context context;

    /**
     * Starts empty so that addReports works before any setReports call. setReports replaces it
     * with the caller's own list.
     */
    private List<ReportedArticlePage.ReportedArticle> reports = new ArrayList<>();

    public CircleReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is built from the same item layout.
        return createReportViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReportViewHolder((CircleReportAdapter.ReportViewHolder) holder, position);
    }

    public ReportViewHolder createReportViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is passed
        // only so the root's layout params are resolved.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_circle_report_layout, parent, false);
        return new ReportViewHolder(view);
    }

    public void bindReportViewHolder(final ReportViewHolder holder, final int position) {

        ImageLoader.getInstance().loadAvatar(context, holder.cvReportAvatar, reports.get(position).getLogo_url());

        // The listener reads reports.get(position) when it is clicked, using the position fixed at
        // this bind. It sends the reporter's user id to the home page screen.
        holder.cvReportAvatar.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {

                context.startActivity(new Intent(context, CircleHomePageNewActivity.class)
                        .putExtra("circle_business_detail_comment_reply", reports.get(position).getUser_id()));
            }
        });

        // The picture is shown only when the resource, its picture list and at least one entry are
        // all present. For example, a list of three pictures loads the first one's URL. Rows are
        // reused, so VISIBLE is set again here and GONE in the other branch.
        if (reports.get(position).getResource() != null && reports.get(position).getResource().getPicTypeList() != null && reports.get(position).getResource().getPicTypeList().size() > 0) {

            holder.ivReportArticleImg.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(context, holder.ivReportArticleImg, reports.get(position).getResource().getPicTypeList().get(0).getResource_url());

        } else {

            holder.ivReportArticleImg.setVisibility(View.GONE);
        }

        holder.tvReporterName.setText(reports.get(position).getUser_alias_name());
        holder.tvReportTimeline.setText(reports.get(position).getReport_time());

        // The reason is inserted into a format string resource rather than shown on its own.
        String reportReason = context.getString(R.string.string_value_joiners_report_reason, reports.get(position).getReport_reason());
        holder.tvReportReason.setText(reportReason);

        int viewItemType;

        // detail view type: 2 for articles with pictures, 5 for text only
        if (reports.get(position).getResource() != null && reports.get(position).getResource().getPicTypeList() != null && reports.get(position).getResource().getPicTypeList().size() > 0) {

            // This repeats the picture check above, so the image's visibility and the type sent to
            // the detail screen always agree.
            viewItemType = 2;
        } else {
            viewItemType = 5;
        }

        // getIs_view() and getIs_deleted() must not be null here. For example, is_view "1" with
        // is_deleted "0" gives "已查看" with both click targets active. is_view "0" gives "查看",
        // whatever is_deleted is.
        if (reports.get(position).getIs_view().equals("1")) {

            if (reports.get(position).getIs_deleted().equals("1")) {

                holder.tvLookStatus.setText("已删除");
                // Clearing is needed because a recycled holder could still hold a listener from
                // the item it showed before.
                holder.llSkip2Detail.setOnClickListener(null);
                holder.tvLookStatus.setOnClickListener(null);
            } else {

                holder.tvLookStatus.setText("已查看");
                // The row and the status text each get their own listener, but both carry the same
                // report, position and view type.
                holder.llSkip2Detail.setOnClickListener(new ReportClickListener(reports.get(position), position, viewItemType, holder.tvLookStatus));
                holder.tvLookStatus.setOnClickListener(new ReportClickListener(reports.get(position), position, viewItemType, holder.tvLookStatus));
            }
        } else {
            holder.tvLookStatus.setText("查看");
            holder.llSkip2Detail.setOnClickListener(new ReportClickListener(reports.get(position), position, viewItemType, holder.tvLookStatus));
            holder.tvLookStatus.setOnClickListener(new ReportClickListener(reports.get(position), position, viewItemType, holder.tvLookStatus));
        }

        holder.tvReportCircleContent.setText(reports.get(position).getDescrption());

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, and the list size otherwise.
        return reports != null && reports.size() > 0 ? reports.size() : 0;
    }

    public void setReports(List<ReportedArticlePage.ReportedArticle> reports) {
        // Keeps the given list itself rather than a copy. notifyDataSetChanged rebinds every
        // visible row.
        this.reports = reports;
        notifyDataSetChanged();
    }

    public void addReports(List<ReportedArticlePage.ReportedArticle> reports) {
        // Appends into the current list, which after setReports is the caller's list. The argument
        // must not be null.
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    /**
     * Holds the report, position and view type captured at bind time, so a click opens the item
     * that the row showed then.
     */
    private class ReportClickListener extends SafeClickListener {

        private TextView statusView;

        private ReportedArticlePage.ReportedArticle report;

        private int position;

        private int viewType;

        public ReportClickListener(ReportedArticlePage.ReportedArticle report, int position, int viewType, TextView statusView) {
            this.report = report;
            this.position = position;
            this.viewType = viewType;
            this.statusView = statusView;
        }

        @Override
        protected void onSafeClick(View v) {

            // Both ids send the same extras: the report, its position and the 2 or 5 view type.
            // Any other id does nothing.
            switch (v.getId()) {

                case R.id.llSkip2Detail:
                    context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_from_report", report).putExtra("circle_item_position", position).putExtra("view_item_type", viewType));
                    break;

                case R.id.tvLookStatus:
                    context.startActivity(new Intent(context, BusinessCircleDetailActivity.class)
                            .putExtra("circle_detail_from_report", report).putExtra("circle_item_position", position).putExtra("view_item_type", viewType));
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

        @BindView(R.id.ivReportArticleImg)
        ImageView ivReportArticleImg;

        @BindView(R.id.tvReportCircleContent)
        TextView tvReportCircleContent;

        public ReportViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView by id, through the
            // CircleReportAdapter$ReportViewHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
