/*
 * Holds an int type_show, a title and an int id, and passes them through an Android Parcel. Unlike
 * most parcelable classes here, its write order begins with an int, so the reader must follow this
 * class's own sequence: type_show, title, id.
 */
package cc.velnomex.kymeditation.bean.meditations;

import android.os.Parcel;
import android.os.Parcelable;

public class Genre implements Parcelable {

    private int type_show;
    private String title;
    private int id;

    public int getType_show() {
        return type_show;
    }

    public void setType_show(int type_show) {
        this.type_show = type_show;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Genre() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes int, string, int; the Parcel constructor reads them back in the same pattern.
        dest.writeInt(this.type_show);
        dest.writeString(this.title);
        dest.writeInt(this.id);
    }

    /**
     * Reached only through CREATOR; a null title comes back as null.
     */
    protected Genre(Parcel in) {
        this.type_show = in.readInt();
        this.title = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel source) {
            return new Genre(source);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };
}
