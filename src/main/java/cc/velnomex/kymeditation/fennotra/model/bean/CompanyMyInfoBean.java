/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so unparceling yields a fresh empty instance. Any field added must be written and read
 * at the same position in both methods.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyMyInfoBean implements Parcelable {

    public CompanyMyInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CompanyMyInfoBean(Parcel in) {
    }

    public static final Creator<CompanyMyInfoBean> CREATOR = new Creator<CompanyMyInfoBean>() {
        @Override
        public CompanyMyInfoBean createFromParcel(Parcel source) {
            return new CompanyMyInfoBean(source);
        }

        @Override
        public CompanyMyInfoBean[] newArray(int size) {
            return new CompanyMyInfoBean[size];
        }
    };
}
