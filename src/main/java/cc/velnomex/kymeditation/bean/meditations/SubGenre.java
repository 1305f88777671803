/*
 * Holds one meditation sub-genre's id, title, type code, weight and display creation time, and
 * serializes all five to and from an Android Parcel. The protected constructor and writeToParcel
 * walk the fields in the same fixed order, and CREATOR is how instances are rebuilt from a parcel.
 */
package cc.velnomex.kymeditation.bean.meditations;

import android.os.Parcel;
import android.os.Parcelable;

public class SubGenre implements Parcelable {
    private int id;
    private String title;
    private int type_show;
    private int weight;
    private String create_time_show;

    /**
     * Field order here must match writeToParcel exactly: id, title, type_show, weight,
     * create_time_show. If the two orders differ, each later value is read from the wrong
     * position.
     */
    protected SubGenre(Parcel in) {
        id = in.readInt();
        title = in.readString();
        type_show = in.readInt();
        weight = in.readInt();
        create_time_show = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType_show() {
        return type_show;
    }

    public void setType_show(int type_show) {
        this.type_show = type_show;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getCreate_time_show() {
        return create_time_show;
    }

    public void setCreate_time_show(String create_time_show) {
        this.create_time_show = create_time_show;
    }

    /**
     * A new field must be written here at the same position it is read in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(type_show);
        dest.writeInt(weight);
        dest.writeString(create_time_show);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SubGenre{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type_show=" + type_show +
                ", weight=" + weight +
                ", create_time_show='" + create_time_show + '\'' +
                '}';
    }

    /**
     * newArray only allocates the array, and every slot stays null until it is filled.
     */
    public static final Creator<SubGenre> CREATOR = new Creator<SubGenre>() {
        @Override
        public SubGenre createFromParcel(Parcel in) {
            return new SubGenre(in);
        }

        @Override
        public SubGenre[] newArray(int size) {
            return new SubGenre[size];
        }
    };
}
