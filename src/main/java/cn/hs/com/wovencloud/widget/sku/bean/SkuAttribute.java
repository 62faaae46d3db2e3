/*
 * Parcelable key/value pair for one SKU attribute, sent as two strings, key first and then value.
 * CREATOR rebuilds it from a Parcel through the protected constructor.
 */
package cn.hs.com.wovencloud.widget.sku.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * sku内部属性封装
 *
 */

public class SkuAttribute implements Parcelable {

    public static final Creator<SkuAttribute> CREATOR = new Creator<SkuAttribute>() {
        @Override
        public SkuAttribute createFromParcel(Parcel in) {
            return new SkuAttribute(in);
        }

        @Override
        public SkuAttribute[] newArray(int size) {
            return new SkuAttribute[size];
        }
    };
    private String key;
    private String value;

    /**
     * Both fields stay null until set.
     */
    public SkuAttribute() {

    }

    public SkuAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SkuAttribute{" +
                "key='" + key + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor; writeString accepts
        // null, so unset fields come back as null.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected SkuAttribute(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }
}
