/*
 * Carries payment details (a prepay string, WeChat pay parameters and a string named scalar) as a
 * Parcelable so they can travel between Android components, nested inside PayModel. Fields are
 * written and read in one fixed order: prepay, params, scalar.
 */
package cc.velnomex.kymeditation.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velnomex.lib.pay.wetchat.WeChatPayParams;

public class PayInfo implements Parcelable {

    private String prepay;
    private WeChatPayParams params;
    private String scalar;

    /**
     * Reads fields back in the order writeToParcel writes them. readParcelable uses the
     * WeChatPayParams class loader so the nested object can be rebuilt, and a null written earlier
     * comes back as null.
     */
    protected PayInfo(Parcel in) {
        prepay = in.readString();
        params = in.readParcelable(WeChatPayParams.class.getClassLoader());
        scalar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(prepay);
        // The nested params are flattened through their own writeToParcel, using the same flags
        // passed in here.
        dest.writeParcelable(params, flags);
        dest.writeString(scalar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public String getPrepay() {
        return prepay;
    }

    public void setPrepay(String prepay) {
        this.prepay = prepay;
    }

    public WeChatPayParams getParams() {
        return params;
    }

    public void setParams(WeChatPayParams params) {
        this.params = params;
    }

    public String getScalar() {
        return scalar;
    }

    public void setScalar(String scalar) {
        this.scalar = scalar;
    }

    @Override
    public String toString() {
        return "PayInfo{" +
                "prepay='" + prepay + '\'' +
                ", params=" + params +
                ", scalar='" + scalar + '\'' +
                '}';
    }
}
