/*
 * Holds a title, an id and a sort value, all strings, and implements Parcelable. writeToParcel and
 * the Parcel constructor handle the three fields in the same fixed order, and CREATOR rebuilds
 * instances from a Parcel.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectGenre implements Parcelable {

    private String title;
    private String id;
    /**
     * sort is kept as a String, so comparing two sort values as text puts "10" before "9".
     */
    private String sort;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public SubjectGenre() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must go at the same position in both this method and the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.sort);
    }

    protected SubjectGenre(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.sort = in.readString();
    }

    public static final Creator<SubjectGenre> CREATOR = new Creator<SubjectGenre>() {
        @Override
        public SubjectGenre createFromParcel(Parcel source) {
            return new SubjectGenre(source);
        }

        @Override
        public SubjectGenre[] newArray(int size) {
            return new SubjectGenre[size];
        }
    };
}
