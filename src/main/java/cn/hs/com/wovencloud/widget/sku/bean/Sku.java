/*
 * Parcelable bean for one SKU: id, main image, stock count and flag, two long prices and a list of
 * key/value SkuAttribute entries. writeToParcel and the Parcel constructor handle the fields in
 * the same order. CREATOR lets Android rebuild single objects and arrays from a Parcel.
 */
package cn.hs.com.wovencloud.widget.sku.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * sku属性
 *
 */

public class Sku implements Parcelable {
    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor, and
     * newArray only allocates an array of null slots.
     */
    public static final Creator<Sku> CREATOR = new Creator<Sku>() {
        @Override
        public Sku createFromParcel(Parcel in) {
            return new Sku(in);
        }

        @Override
        public Sku[] newArray(int size) {
            return new Sku[size];
        }
    };
    private String id;
    private String mainImage;
    private int stockQuantity; //数量
    private boolean inStock; //状态
    private long originPrice; //初步价格
    private long sellingPrice; //实际售价
    private List<SkuAttribute> attributes; //属性

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public long getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(long originPrice) {
        this.originPrice = originPrice;
    }

    public long getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(long sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        // The attributes list prints through each SkuAttribute's own toString.
        return "Sku{" +
                "id='" + id + '\'' +
                ", mainImage='" + mainImage + '\'' +
                ", stockQuantity=" + stockQuantity +
                ", inStock=" + inStock +
                ", originPrice=" + originPrice +
                ", sellingPrice=" + sellingPrice +
                ", attributes=" + attributes +
                '}';
    }

    /**
     * Leaves every field at its default: null strings and list, zero count and prices, false stock
     * flag.
     */
    public Sku() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.mainImage);
        dest.writeInt(this.stockQuantity);
        // Stored as byte 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.inStock ? (byte) 1 : (byte) 0);
        dest.writeLong(this.originPrice);
        dest.writeLong(this.sellingPrice);
        // writeTypedList writes the count and then each element, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.attributes);
    }

    /**
     * Reads in exactly the write order; changing one side without the other misaligns every later
     * field.
     */
    protected Sku(Parcel in) {
        this.id = in.readString();
        this.mainImage = in.readString();
        this.stockQuantity = in.readInt();
        this.inStock = in.readByte() != 0;
        this.originPrice = in.readLong();
        this.sellingPrice = in.readLong();
        this.attributes = in.createTypedArrayList(SkuAttribute.CREATOR);
    }
}
