/*
 * Wraps a single title string and implements Parcelable so it can travel inside a Parcel.
 * writeToParcel writes the title, and the protected constructor, called through CREATOR, reads it
 * back, including a null title.
 */
package cc.velnomex.kymeditation.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

public class Keyword implements Parcelable {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Keyword() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected Keyword(Parcel in) {
        this.title = in.readString();
    }

    /**
     * newArray lets the framework allocate a typed array when it unparcels many Keywords at once.
     */
    public static final Creator<Keyword> CREATOR = new Creator<Keyword>() {
        @Override
        public Keyword createFromParcel(Parcel source) {
            return new Keyword(source);
        }

        @Override
        public Keyword[] newArray(int size) {
            return new Keyword[size];
        }
    };
}
