/*
 * Holds one title string and passes it through an Android Parcel. writeToParcel writes the title,
 * the protected Parcel constructor reads it back, and CREATOR exposes that constructor and a typed
 * array factory to the platform.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    /**
     * A null title written by writeToParcel reads back as null.
     */
    protected Category(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
