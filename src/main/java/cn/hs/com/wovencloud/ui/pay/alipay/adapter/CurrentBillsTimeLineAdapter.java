/*
 * Shows the detail steps of one bill as a vertical or horizontal timeline. The constructor
 * converts each detail entry into a timeline model once, decoding its action type into a status.
 * getItemViewType derives a type from the row position and the total count, and the holder hands
 * that type to the marker view's initLine. Binding then sets the marker, the date, the title with
 * a status label, and the remark.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.adapter;

import android.annotation.SuppressLint;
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
import cn.hs.com.wovencloud.data.model.BillItem;
import cn.hs.com.wovencloud.ui.pay.alipay.model.Orientation;
import cn.hs.com.wovencloud.ui.pay.alipay.model.TimeLineModel;
import cn.hs.com.wovencloud.ui.pay.alipay.model.TimelineStatus;
import cn.hs.com.wovencloud.widget.timeline.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class CurrentBillsTimeLineAdapter extends RecyclerView.Adapter {
    private List<TimeLineModel> timeLineModels = new ArrayList<>();
    private Orientation orientation;
    private LayoutInflater inflater;
    private boolean showPadding;
    private Context context;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //设置数据内容等
        bindTimeLineViewHolder((TimeLineViewHolder)holder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * info is attached to every model, so all steps of one bill share it. models must not be null,
     * and an empty list gives an adapter with no rows.
     */
    public CurrentBillsTimeLineAdapter(String info,List<BillItem.PayBillDetail> models, Orientation orientation, boolean showPadding) {
        for (int i = 0; i < models.size(); i++) {
            timeLineModels.add(new TimeLineModel(info,models.get(i).getRemark(),models.get(i).getUser_name(),models.get(i).getAction_time(),parseActionType(models.get(i).getAction_type())));
        }
        this.orientation = orientation;
        this.showPadding = showPadding;
    }

    /**
     * Action codes map to statuses: "0" is inactive, "1" is completed, and "2" or any unknown code
     * is active. Through getStatusLabel, code "0" then shows as rejected, "1" as received and "2"
     * as payment.
     */
    private  TimelineStatus parseActionType(String type) {
        TimelineStatus status = TimelineStatus.ACTIVE;
        switch (type) {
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
     * Picks one of four layouts from orientation and showPadding; the bills adapter passes
     * vertical and false, which selects item_current_bills_timeline_layout. The context captured
     * here supplies the drawables and colors used during binding.
     */
    public TimeLineViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        this.inflater = LayoutInflater.from(context);
        View v;
        if (orientation == Orientation.HORIZONTAL) {
            int layout = showPadding ? R.layout.item_timeline_horizontal_line_padding : R.layout.item_timeline_horizontal;
            v = inflater.inflate(layout, parent, false);
        } else {
            int layout = showPadding ? R.layout.item_timeline_line_padding : R.layout.item_current_bills_timeline_layout;
            v = inflater.inflate(layout, parent, false);
        }
        return new TimeLineViewHolder(v, viewType);
    }

    @SuppressLint("SetTextI18n")
    public void bindTimeLineViewHolder(TimeLineViewHolder holder, int position) {
        TimeLineModel timeLineModel = timeLineModels.get(position);

        // Inactive and active steps get the plain marker. Completed steps get the same drawable
        // with the lightest text color passed alongside it.
        if (timeLineModel.getStatus() == TimelineStatus.INACTIVE) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context,R.drawable.marker));
        } else if (timeLineModel.getStatus() == TimelineStatus.ACTIVE) {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context,R.drawable.marker));
        } else {
            holder.mTimelineView.setMarker(ContextCompat.getDrawable(context,R.drawable.marker), ContextCompat.getColor(context,R.color.text_lightest_color));
        }

        // An empty date hides the date view rather than leaving a blank line.
        if (!timeLineModel.getDate().isEmpty()) {
            holder.mDate.setVisibility(View.VISIBLE);
            holder.mDate.setText(timeLineModel.getDate());
        } else {
            holder.mDate.setVisibility(View.GONE);
        }
        holder.mMessage.setText(timeLineModel.getTitle() +"  "+getStatusLabel(timeLineModel.getStatus()));
        // With no remark text, the remark view is hidden and binding stops here.
        if (TextUtils.isEmpty(timeLineModel.getTime())) {
            holder.mRemark.setVisibility(View.GONE);
            return;
        } else {
            holder.mRemark.setVisibility(View.VISIBLE);
        }
        // Adds the remark prefix unless the text already contains it, so it is never doubled.
        String remark = timeLineModel.getTime().contains("备注") ? timeLineModel.getTime() : "备注："+timeLineModel.getTime();
        holder.mRemark.setText(remark);
    }

    /**
     * Returns an empty label for a null status.
     */
    private String getStatusLabel(TimelineStatus status) {
          return   status == TimelineStatus.ACTIVE ? "付款":
                    status == TimelineStatus.COMPLETED ? "收款":
                            status == TimelineStatus.INACTIVE ? "驳回":"";
    }

    @Override
    public int getItemCount() {
        return (timeLineModels != null ? timeLineModels.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The result becomes the viewType of newly created holders, where it is passed to
        // initLine. RecyclerView reuses only holders of the same type.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }


    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_timeline_date)
        TextView mDate;
        @BindView(R.id.text_timeline_title)
        TextView mMessage;
        @BindView(R.id.text_timeline_remark)
        TextView mRemark;
        @BindView(R.id.time_marker)
        TimelineView mTimelineView;

        /**
         * initLine runs once per holder with the type chosen by getItemViewType, so a recycled
         * holder keeps the setting it was created with.
         */
        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTimelineView.initLine(viewType);
        }
    }

}
