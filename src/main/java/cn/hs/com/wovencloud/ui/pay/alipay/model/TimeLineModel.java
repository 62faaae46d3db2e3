/*
 * Holds one timeline entry, made up of four strings and a TimelineStatus, and lets it travel
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, and CREATOR is the hook Android uses to rebuild instances from a
 * parcel.
 */
package cn.hs.com.wovencloud.ui.pay.alipay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeLineModel implements Parcelable
{

    private String detail;
    private String time;
    private String title;
    private String date;
    private TimelineStatus status;

    public TimeLineModel()
    {
    }

    /**
     * The parameter order (title, time, detail, date) differs from the field and parcel order, so
     * callers must follow this signature rather than the field list.
     */
    public TimeLineModel(String title, String time, String detail, String date, TimelineStatus status) {
        this.detail = detail;
        this.time = time;
        this.title = title;
        this.date = date;
        this.status = status;
    }

    public String getTime()
    {
        return time;
    }

    public void setTime(String time)
    {
        this.time = time;
    }

    public String getDetail()
    {
        return detail;
    }

    public void setDetail(String detail)
    {
        this.detail = detail;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TimelineStatus getStatus()
    {
        return status;
    }

    public void setStatus(TimelineStatus status)
    {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is detail, time, title, date, then status. The Parcel constructor
        // reads them back in exactly this order, and changing one side without the other swaps the
        // values.
        dest.writeString(this.detail);
        dest.writeString(this.time);
        dest.writeString(this.title);
        dest.writeString(this.date);
        // Status travels as its ordinal, with -1 standing for null. For example, ACTIVE is written
        // as 1 and read back as values()[1]. Reordering the TimelineStatus constants would
        // therefore change the meaning of parcels written earlier.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
    }

    protected TimeLineModel(Parcel in) {
        this.detail = in.readString();
        this.time = in.readString();
        this.title = in.readString();
        this.date = in.readString();
        int tmpStatus = in.readInt();
        // -1 is turned back into a null status. Any other value is used directly as an index into
        // TimelineStatus.values().
        this.status = tmpStatus == -1 ? null : TimelineStatus.values()[tmpStatus];
    }

    /**
     * Android calls createFromParcel to rebuild one model and newArray to size typed arrays when
     * unparcelling.
     */
    public static final Creator<TimeLineModel> CREATOR = new Creator<TimeLineModel>() {
        @Override
        public TimeLineModel createFromParcel(Parcel source) {
            return new TimeLineModel(source);
        }

        @Override
        public TimeLineModel[] newArray(int size) {
            return new TimeLineModel[size];
        }
    };
}
