/*
 * Parcelable holder for a product's title and description, with plain getters and setters and a
 * public no-argument constructor.
 */
package cc.velnomex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What an order's product shows: a title and a description.
 */
public class ProductDesc implements Parcelable {

    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ProductDesc() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor reads the fields in this same order. Both strings may be null,
        // and writeString keeps a null as null.
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    protected ProductDesc(Parcel in) {
        this.title = in.readString();
        this.desc = in.readString();
    }

    /**
     * CREATOR is the static field Android reads to rebuild instances; newArray only sizes an array
     * of nulls.
     */
    public static final Creator<ProductDesc> CREATOR = new Creator<ProductDesc>() {
        @Override
        public ProductDesc createFromParcel(Parcel source) {
            return new ProductDesc(source);
        }

        @Override
        public ProductDesc[] newArray(int size) {
            return new ProductDesc[size];
        }
    };
}
