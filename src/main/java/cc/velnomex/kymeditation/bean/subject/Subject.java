/*
 * Holds a title and an id, both strings, and implements Parcelable so instances can be flattened
 * into a Parcel and rebuilt through CREATOR.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

public class Subject implements Parcelable {

    private String title;
    private String id;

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

    public Subject() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are strings, so reading them in swapped order would not fail; it would
        // silently exchange title and id.
        dest.writeString(this.title);
        dest.writeString(this.id);
    }

    protected Subject(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
    }

    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel source) {
            return new Subject(source);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
