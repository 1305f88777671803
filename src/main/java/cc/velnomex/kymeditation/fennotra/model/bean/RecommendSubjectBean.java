/*
 * Holds an image, title and id, and lets Android pass them between components as a Parcel.
 * writeToParcel flattens the three fields, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, rebuilds them by reading in the same order.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendSubjectBean implements Parcelable {

    private String image;
    private String title;
    private int id;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public RecommendSubjectBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is image, title, id, and the Parcel constructor reads in exactly this order,
        // so adding or moving a field means changing both places together or the values land in
        // the wrong fields.
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeInt(this.id);
    }

    protected RecommendSubjectBean(Parcel in) {
        this.image = in.readString();
        this.title = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<RecommendSubjectBean> CREATOR = new Creator<RecommendSubjectBean>() {
        @Override
        public RecommendSubjectBean createFromParcel(Parcel source) {
            return new RecommendSubjectBean(source);
        }

        @Override
        public RecommendSubjectBean[] newArray(int size) {
            return new RecommendSubjectBean[size];
        }
    };
}
