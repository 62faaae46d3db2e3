/*
 * Turns a record's detail entries into timeline rows. The constructor maps each entry to a
 * TimeLineModel that carries the record title, the entry's remark, user name and action time, and
 * a status parsed from the action type. Orientation and linePadding pick one of four row layouts
 * when a holder is created. getItemViewType asks TimelineView for a type based on position and
 * count, and each holder passes that type to initLine. Binding uses the status to choose the
 * marker style and the action label added after the title.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.hs.com.wovencloud.R;
import cn.hs.com.wovencloud.data.model.PayRecord;
import cn.hs.com.wovencloud.ui.pay.alipay.model.Orientation;
import cn.hs.com.wovencloud.ui.pay.alipay.model.TimeLineModel;
import cn.hs.com.wovencloud.ui.pay.alipay.model.TimelineStatus;
import cn.hs.com.wovencloud.widget.timeline.TimelineView;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 <操作记录时间轴 adapter>
 */
public class PayRecordTimeLineAdapter extends RecyclerView.Adapter<PayRecordTimeLineAdapter.TimeLineViewHolder> {
    private Context context;
    private List<TimeLineModel> models = new ArrayList<>();
    private Orientation orientation;
    private boolean linePadding;
    private LayoutInflater inflater;

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        bindTimeLine(holder, position);
    }

    /**
     * 构造
     *
     * @param title       记录标题
     * @param feeDetail   待加载数据
     * @param orientation 水平/垂直 列表
     * @param linePadding 边线效果
     */
    public PayRecordTimeLineAdapter(String title, List<PayRecord.DetailItem> feeDetail, Orientation orientation, boolean linePadding) {
        // feeDetail must not be null; each entry becomes one model, in the same order.
        for (int i = 0; i < feeDetail.size(); i++) {

            models.add(new TimeLineModel(title,
                    feeDetail.get(i).getRemark(),
                    feeDetail.get(i).getUser_name(),
                    feeDetail.get(i).getAction_time(),
                    parseActionType(feeDetail.get(i).getAction_type())));
        }
        this.orientation = orientation;
        this.linePadding = linePadding;
    }


    /**
     * 解析操作类型
     */
    private TimelineStatus parseActionType(String actionType) {
        TimelineStatus status;
        switch (actionType) {
            case "0":
                status = TimelineStatus.INACTIVE;
                break;
            case "1":
                status = TimelineStatus.COMPLETED;
                break;
            case "2":
                status = TimelineStatus.ACTIVE;
                break;
            default:
                status = TimelineStatus.ACTIVE;
                break;
        }
        return status;
    }

    /**
     * Horizontal orientation uses a horizontal layout, with or without line padding; any other
     * orientation uses the padded timeline layout or the bills timeline layout. The view type goes
     * on to the holder.
     */
    public TimeLineViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        inflater = LayoutInflater.from(context);
        View view;

        if (orientation == Orientation.HORIZONTAL) {
            view = inflater.inflate(linePadding ? R.layout.item_timeline_horizontal_line_padding
                            : R.layout.item_timeline_horizontal,
                    parent,
                    false);
        } else {
            view = inflater.inflate(linePadding ? R.layout.item_timeline_line_padding
                            : R.layout.item_current_bills_timeline_layout,
                    parent,
                    false);
        }

        return new TimeLineViewHolder(view, viewType);
    }

    public void bindTimeLine(TimeLineViewHolder holder, int position) {
        TimeLineModel timeLineModel = models.get(position);
        // INACTIVE and ACTIVE both get the plain marker; COMPLETED gets the same marker together
        // with the lightest text color.
        if (timeLineModel.getStatus() == TimelineStatus.INACTIVE) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.marker));
        } else if (timeLineModel.getStatus() == TimelineStatus.ACTIVE) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.marker));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.marker),
                    ContextCompat.getColor(context, R.color.text_lightest_color));
        }

        // getDate must not be null; an empty date hides the date view.
        if (!timeLineModel.getDate().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getDate());
        } else {
            holder.mDate.setVisibility(View.GONE);
        }
        // The title is followed by two spaces and the action label; for example, COMPLETED gives
        // the title plus "  收款".
        holder.mMessage.setText(timeLineModel.getTitle() + "  " + getActionTypeLabel(timeLineModel.getStatus()));

        // A null or empty time hides the remark view and ends binding for this row.
        if (TextUtils.isEmpty(timeLineModel.getTime())) {
            holder.mRemark.setVisibility(View.GONE);
            return;
        }

        // Adds the "备注：" prefix unless the text already contains "备注"; for example, "late" is
        // shown as "备注：late".
        holder.mRemark.setText( timeLineModel.getTime().contains("备注") ? timeLineModel.getTime() : "备注：" + timeLineModel.getTime());
    }

    /**
     * ACTIVE maps to the payment label, COMPLETED to the receipt label and INACTIVE to the
     * rejection label; no other value is produced by parseActionType.
     */
    private String getActionTypeLabel(TimelineStatus status) {
        String type = "";
        if (status == TimelineStatus.ACTIVE) {
            type = "付款";
        } else if (status == TimelineStatus.COMPLETED) {
            type = "收款";
        } else if (status == TimelineStatus.INACTIVE) {
            type = "驳回";
        }
        return type;
    }


    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The type depends on the position and the total count, so that rows at different places
        // in the list can be drawn differently.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_timeline_date)
        TextView mDate;
        @BindView(R.id.text_timeline_remark)
        TextView mRemark;
        @BindView(R.id.text_timeline_title)
        TextView mMessage;

        @BindView(R.id.time_marker)
        TimelineView mTimelineView;

        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The line style is set once, when the holder is created, from the view type of its
            // first row.
            mTimelineView.initLine(viewType);
        }
    }

}
