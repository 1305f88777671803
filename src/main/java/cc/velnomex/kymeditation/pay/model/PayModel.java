/*
 * Pairs an order number with its PayInfo and is Parcelable, so the whole order travels as one
 * object. The PayInfo is written as a nested parcelable right after the order id and is restored
 * with PayInfo's class loader.
 */
package cc.velnomex.kymeditation.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayModel implements Parcelable {

    private long order_id; //订单号
    private PayInfo pay; //支付信息

    /**
     * Read order must mirror writeToParcel: the long id comes first, then the nested PayInfo,
     * which is null if none was written.
     */
    protected PayModel(Parcel in) {
        order_id = in.readLong();
        pay = in.readParcelable(PayInfo.class.getClassLoader());
    }

    public static final Creator<PayModel> CREATOR = new Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel in) {
            return new PayModel(in);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public PayInfo getPay() {
        return pay;
    }

    public void setPay(PayInfo pay) {
        this.pay = pay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing pay through writeParcelable delegates to PayInfo.writeToParcel, so a change to
        // PayInfo's field order stays inside that class.
        dest.writeLong(order_id);
        dest.writeParcelable(pay, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "RechargeModel{" +
                "order_id=" + order_id +
                ", pay=" + pay +
                '}';
    }
}
