/*
 * Represents one recommended plan as a standalone Parcelable so that it can travel in a Parcel. It
 * has seven fields, each with a getter and a setter. A write method and a Parcel constructor
 * serialize the fields by position, and a CREATOR lets the platform rebuild instances.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlanRecommendBean implements Parcelable {

    private String id;
    private String title;
    private String summary;
    private int sub_plan_count;
    private int study_user_count;
    private String image;
    private boolean is_new;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getSub_plan_count() {
        return sub_plan_count;
    }

    public void setSub_plan_count(int sub_plan_count) {
        this.sub_plan_count = sub_plan_count;
    }

    public int getStudy_user_count() {
        return study_user_count;
    }

    public void setStudy_user_count(int study_user_count) {
        this.study_user_count = study_user_count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean getIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit one.
     */
    public PlanRecommendBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is id, title, summary, sub_plan_count, study_user_count, image, is_new, and the
     * Parcel constructor must read the same sequence. Writing the two ints in the other order, for
     * example, would silently swap the two counts on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeInt(this.sub_plan_count);
        dest.writeInt(this.study_user_count);
        dest.writeString(this.image);
        // true is sent as byte 1 and false as byte 0, and reading maps any nonzero byte to true.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
    }

    protected PlanRecommendBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.sub_plan_count = in.readInt();
        this.study_user_count = in.readInt();
        this.image = in.readString();
        this.is_new = in.readByte() != 0;
    }

    /**
     * The platform finds this field by name. createFromParcel forwards to the protected
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<PlanRecommendBean> CREATOR = new Creator<PlanRecommendBean>() {
        @Override
        public PlanRecommendBean createFromParcel(Parcel source) {
            return new PlanRecommendBean(source);
        }

        @Override
        public PlanRecommendBean[] newArray(int size) {
            return new PlanRecommendBean[size];
        }
    };
}
