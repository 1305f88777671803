/*
 * Holds a payment outcome (a success flag, a flag for whether to show it, and a coin amount) and
 * can be passed between Android components as a Parcelable. The parcel constructor reads fields in
 * the same order that writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package cc.velnomex.kymeditation.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCache implements Parcelable {

    private boolean success;
    private boolean needShow;
    private long rechargeCoin;

    public PayCache() {
    }

    /**
     * Reads two bytes and then a long, so the order must match writeToParcel exactly or every
     * field shifts; any nonzero byte counts as true.
     */
    protected PayCache(Parcel in) {
        success = in.readByte() != 0;
        needShow = in.readByte() != 0;
        rechargeCoin = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 for true and 0 for false. For example, success=true
        // and needShow=false write 1, then 0, then the coin long.
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeByte((byte) (needShow ? 1 : 0));
        dest.writeLong(rechargeCoin);
    }

    public static final Creator<PayCache> CREATOR = new Creator<PayCache>() {
        @Override
        public PayCache createFromParcel(Parcel in) {
            return new PayCache(in);
        }

        @Override
        public PayCache[] newArray(int size) {
            return new PayCache[size];
        }
    };

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNeedShow() {
        return needShow;
    }

    public void setNeedShow(boolean needShow) {
        this.needShow = needShow;
    }

    public long getRechargeCoin() {
        return rechargeCoin;
    }

    public void setRechargeCoin(long rechargeCoin) {
        this.rechargeCoin = rechargeCoin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PayCache{" +
                "success=" + success +
                ", needShow=" + needShow +
                ", rechargeCoin=" + rechargeCoin +
                '}';
    }
}
