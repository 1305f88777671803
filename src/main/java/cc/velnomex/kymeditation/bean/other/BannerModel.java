/*
 * Carries a single title string and implements Parcelable, so it can be put in a Parcel such as an
 * Intent extra. writeToParcel writes the title, and the Parcel constructor, reached through
 * CREATOR, reads it back.
 */
package cc.velnomex.kymeditation.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerModel implements Parcelable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BannerModel() {
    }

    @Override
    public int describeContents() {
        // Returning 0 signals that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected BannerModel(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}
