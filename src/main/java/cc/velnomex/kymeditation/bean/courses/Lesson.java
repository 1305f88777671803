/*
 * Describes one lesson of a course, with two int flags turned into booleans by canStudy and
 * hasStudy, plus a local playing flag. writeToParcel and the Parcel constructor handle all eight
 * fields in the same fixed order, which must be kept in step whenever a field is added. The
 * playing flag travels in the parcel too, boxed as a value rather than a plain int.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

public class Lesson implements Parcelable {

    private int id;
    private String title;
    private int resource_time;
    private String summary;
    private int lesson;
    private int can_study; // 是否可以学习
    private int user_study; // 学习标示

    private boolean isPlaying; // 是否在播放


    /**
     * Only the value 1 counts as studied; 0, 2 or any other number gives false.
     */
    public boolean hasStudy() {
        return user_study == 1;
    }

    /**
     * Only 1 allows study; every other value, including the default 0, returns false.
     */
    public boolean canStudy() {
        return can_study == 1;
    }

    /**
     * Each read must mirror writeToParcel's order; reading one field out of place shifts every
     * later field.
     */
    protected Lesson(Parcel in) {
        id = in.readInt();
        title = in.readString();
        resource_time = in.readInt();
        summary = in.readString();
        lesson = in.readInt();
        can_study = in.readInt();
        user_study = in.readInt();
        // readValue returns a boxed Boolean because writeToParcel stores the flag with writeValue;
        // the cast then unboxes it, so the two calls must stay paired.
        isPlaying = (Boolean) in.readValue(ClassLoader.getSystemClassLoader());
    }

    public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel in) {
            return new Lesson(in);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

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

    public int getResource_time() {
        return resource_time;
    }

    public void setResource_time(int resource_time) {
        this.resource_time = resource_time;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getLesson() {
        return lesson;
    }

    public void setLesson(int lesson) {
        this.lesson = lesson;
    }

    public int getCan_study() {
        return can_study;
    }

    public void setCan_study(int can_study) {
        this.can_study = can_study;
    }

    public int getUser_study() {
        return user_study;
    }

    public void setUser_study(int user_study) {
        this.user_study = user_study;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(resource_time);
        dest.writeString(summary);
        dest.writeInt(lesson);
        dest.writeInt(can_study);
        dest.writeInt(user_study);
        // Written last to match the final read in the Parcel constructor.
        dest.writeValue(isPlaying);
    }
}
