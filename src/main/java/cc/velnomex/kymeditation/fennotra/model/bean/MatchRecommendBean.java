/*
 * Wraps a single PubUser result so the response can be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor mirror each other, and the framework uses
 * CREATOR to rebuild the bean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.users.PubUser;

public class MatchRecommendBean extends BaseBean implements Parcelable {
    private PubUser result;

    public PubUser getResult() {
        return result;
    }

    public void setResult(PubUser result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only result is written, so no state from the superclass survives a round trip. A null
        // result is written as null and read back as null.
        dest.writeParcelable(this.result, flags);
    }

    public MatchRecommendBean() {
    }

    protected MatchRecommendBean(Parcel in) {
        this.result = in.readParcelable(PubUser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MatchRecommendBean> CREATOR = new Parcelable.Creator<MatchRecommendBean>() {
        @Override
        public MatchRecommendBean createFromParcel(Parcel source) {
            return new MatchRecommendBean(source);
        }

        @Override
        public MatchRecommendBean[] newArray(int size) {
            return new MatchRecommendBean[size];
        }
    };
}
