/*
 * Holds a lesson's id, background image, title, duration and a nested BizCourseBean, and carries
 * them as a Parcelable. writeToParcel writes three strings, then the duration as a long, then the
 * course. The Parcel constructor behind CREATOR and readFromParcel both read in that order.
 * BizBean uses this one type for both its lesson slot and its course slot.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizMeditationLessonBean implements Parcelable {

    private String id;
    private String bg_image;
    private String title;
    private long duration;

    public BizCourseBean getCourse() {
        return course;
    }

    public void setCourse(BizCourseBean course) {
        this.course = course;
    }

    /**
     * Declared after its accessors but parcelled last, as a nested Parcelable. It may be null,
     * which is written as a null marker and read back as null.
     */
    private BizCourseBean course;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBg_image() {
        return bg_image;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public static final Creator<BizMeditationLessonBean> CREATOR = new Creator<BizMeditationLessonBean>() {
        @Override
        public BizMeditationLessonBean createFromParcel(Parcel source) {
            return new BizMeditationLessonBean(source);
        }

        @Override
        public BizMeditationLessonBean[] newArray(int size) {
            return new BizMeditationLessonBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.bg_image);
        dest.writeString(this.title);
        // Written with writeLong, so the readers must use readLong. Reading four bytes here would
        // leave the course read from the wrong position.
        dest.writeLong(this.duration);
        dest.writeParcelable(this.course, flags);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.bg_image = source.readString();
        this.title = source.readString();
        this.duration = source.readLong();
        // The BizCourseBean class loader lets readParcelable locate the nested class named in the
        // parcel.
        this.course = source.readParcelable(BizCourseBean.class.getClassLoader());
    }

    public BizMeditationLessonBean() {
    }

    /**
     * Used by CREATOR. It reads the same five values as readFromParcel, so the two must change
     * together.
     */
    protected BizMeditationLessonBean(Parcel in) {
        this.id = in.readString();
        this.bg_image = in.readString();
        this.title = in.readString();
        this.duration = in.readLong();
        this.course = in.readParcelable(BizCourseBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
