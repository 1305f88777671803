/*
 * Parcelable with no fields: writeToParcel writes nothing and the parcel constructor reads
 * nothing, so an instance adds no data of its own and comes back empty through CREATOR.
 */
package cc.velnomex.kymeditation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdsModel implements Parcelable {

    public AdsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected AdsModel(Parcel in) {
    }

    public static final Creator<AdsModel> CREATOR = new Creator<AdsModel>() {
        @Override
        public AdsModel createFromParcel(Parcel source) {
            return new AdsModel(source);
        }

        @Override
        public AdsModel[] newArray(int size) {
            return new AdsModel[size];
        }
    };
}
