/*
 * Extends the IM library's UserInfo with per-contact data (remark, name spelling, category, tag,
 * add time, source, note and extra) and lets the whole record travel through an Android Parcel.
 * writeToParcel first lets UserInfo write its part and then appends the eight extra fields, and
 * the Parcel constructor reads them back in the same order, so the two lists must stay aligned.
 * The other constructors fill different subsets of the fields and leave the rest null. equals and
 * hasRemark give callers a value comparison and a test for a usable remark.
 */
package cn.hs.com.wovencloud.ui.im.db.table;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.UserInfo;

/**
 * 用户关系实体
 */
public class Friend extends UserInfo {

    /**
     * Remark shown for this contact; hasRemark treats null and empty alike, and equals compares
     * it.
     */
    private String remark;
    private String category;
    private String tag;
    /**
     * Boxed so a missing time stays null; it is the only field written and read as a Long in the
     * parcel, unlike the String fields around it.
     */
    private Long addTime;
    private String source;
    private String note;
    private String extra;
    private String nameSpelling;

    /**
     * Only the inherited id, name and portrait are set; all eight extra fields stay null.
     */
    public Friend(String id, String nickname, Uri portraitUri) {
        super(id, nickname, portraitUri);
    }

    /**
     * Sets all eight extra fields. The overloads below fill smaller sets and leave the rest null;
     * the five-argument one takes category before remark, while the six-argument one takes remark
     * first, and both are plain Strings.
     */
    public Friend(String id, String nickname, Uri portraitUri, String remark, String nameSpelling, String category, String tag, Long addTime, String source, String note, String extra) {
        super(id, nickname, portraitUri);
        this.remark = remark;
        this.nameSpelling = nameSpelling;
        this.category = category;
        this.tag = tag;
        this.addTime = addTime;
        this.source = source;
        this.note = note;
        this.extra = extra;
    }

    public Friend(String id, String nickname, Uri portraitUri, String remark, String nameSpelling, String category, String tag, Long addTime, String source, String note) {
        super(id, nickname, portraitUri);
        this.remark = remark;
        this.nameSpelling = nameSpelling;
        this.category = category;
        this.tag = tag;
        this.addTime = addTime;
        this.source = source;
        this.note = note;
    }

    public Friend(String id, String nickname, Uri portraitUri, String remark, String nameSpelling, String category, String tag, Long addTime) {
        super(id, nickname, portraitUri);
        this.remark = remark;
        this.nameSpelling = nameSpelling;
        this.category = category;
        this.tag = tag;
        this.addTime = addTime;
    }

    public Friend(String id, String nickname, Uri portraitUri, String remark, String tag, Long addTime) {
        super(id, nickname, portraitUri);
        this.remark = remark;
        this.tag = tag;
        this.addTime = addTime;
    }

    public Friend(String id, String nickname, Uri portraitUri, String category, String remark) {
        super(id, nickname, portraitUri);
        this.category = category;
        this.remark = remark;
    }

    public Friend(String id, String nickname, Uri portraitUri, String remark) {
        super(id, nickname, portraitUri);
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNameSpelling() {
        return nameSpelling;
    }

    public void setNameSpelling(String nameSpelling) {
        this.nameSpelling = nameSpelling;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }


    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The inherited UserInfo fields go first, so the Parcel constructor must call super(in)
        // before reading anything else. The order that follows (remark, spelling, category, tag,
        // addTime, source, note, extra) must match the reads one for one; swapping two lines would
        // put, say, the tag into category on the reading side.
        super.writeToParcel(dest, flags);

        ParcelUtils.writeToParcel(dest, getRemark());
        ParcelUtils.writeToParcel(dest, getNameSpelling());
        ParcelUtils.writeToParcel(dest, getCategory());
        ParcelUtils.writeToParcel(dest, getTag());
        // Read back with readLongFromParcel, so this slot must stay a Long on both sides.
        ParcelUtils.writeToParcel(dest, getAddTime());
        ParcelUtils.writeToParcel(dest, getSource());
        ParcelUtils.writeToParcel(dest, getNote());
        ParcelUtils.writeToParcel(dest, getExtra());
    }

    /**
     * Raw Creator: createFromParcel and newArray return Object but delegate to the typed helpers,
     * so the values produced are Friend instances.
     */
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator() {
        public Friend newFriend(Parcel source) {
            return new Friend(source);
        }

        public Friend[] newFriendArray(int size) {
            return new Friend[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return newFriend(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newFriendArray(size);
        }
    };

    /**
     * Rebuilds a Friend from a parcel written by writeToParcel, reading the inherited part first
     * and then the eight fields in the order they were written.
     */
    public Friend(Parcel in) {
        super(in);
        setRemark(ParcelUtils.readFromParcel(in));
        setNameSpelling(ParcelUtils.readFromParcel(in));
        setCategory(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
        setAddTime(ParcelUtils.readLongFromParcel(in));
        setSource(ParcelUtils.readFromParcel(in));
        setNote(ParcelUtils.readFromParcel(in));
        setExtra(ParcelUtils.readFromParcel(in));
    }

    /**
     * False when remark is null or has length zero, true otherwise.
     */
    public boolean hasRemark() {
        return !TextUtils.isEmpty(remark);
    }

    /**
     * Compares only id, name, portrait, category and remark; tag, addTime and the other fields are
     * ignored. Id, name and portrait on this side must be non-null, or the result is false;
     * category and remark match when both are null.
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        Friend user = (Friend) obj;
        boolean isSame = this.getUserId() != null
                && this.getUserId().equals(user.getUserId())
                && this.getName() != null
                && this.getName().equals(user.getName())
                && this.getPortraitUri() != null
                && this.getPortraitUri().equals(user.getPortraitUri())
                && TextUtils.equals(this.category, user.getCategory())
                && TextUtils.equals(this.remark, user.getRemark());
        return isSame;
    }

}
