/*
 * Holds one course's fields and copies them through an Android Parcel so a Course can be handed
 * between components. writeToParcel writes fifteen fields in a fixed order, the protected Parcel
 * constructor reads them back in that same order, and CREATOR hands the constructor to the
 * platform. A field added to the class has to be added to both methods at the same position, or
 * every later field reads the wrong bytes.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {

    private String title;
    private String commend_img_show;
    /**
     * A long, so it travels with writeLong and readLong, while the int fields use writeInt and
     * readInt; mixing these up shifts every value read after it.
     */
    private long id;
    private int type;
    private String summary;
    private int progress;
    /**
     * Parcel gets no boolean write here, so star travels as a single byte.
     */
    private boolean star;
    private int stars_num;
    private int lesson_count;
    private int learn_num;
    private int lesson_time_count;
    private int uiType;
    private String parentTitle;
    private int user_stars;
    private int parentId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isStar() {
        return star;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public int getStars_num() {
        return stars_num;
    }

    public void setStars_num(int stars_num) {
        this.stars_num = stars_num;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public void setLesson_count(int lesson_count) {
        this.lesson_count = lesson_count;
    }

    public int getLearn_num() {
        return learn_num;
    }

    public void setLearn_num(int learn_num) {
        this.learn_num = learn_num;
    }

    public int getLesson_time_count() {
        return lesson_time_count;
    }

    public void setLesson_time_count(int lesson_time_count) {
        this.lesson_time_count = lesson_time_count;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public int getUser_stars() {
        return user_stars;
    }

    public void setUser_stars(int user_stars) {
        this.user_stars = user_stars;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Leaves every field at its default: strings null, numbers zero and star false.
     */
    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.commend_img_show);
        dest.writeLong(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.summary);
        dest.writeInt(this.progress);
        // Maps true to 1 and false to 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.star ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stars_num);
        dest.writeInt(this.lesson_count);
        dest.writeInt(this.learn_num);
        dest.writeInt(this.lesson_time_count);
        dest.writeInt(this.uiType);
        dest.writeString(this.parentTitle);
        dest.writeInt(this.user_stars);
        dest.writeInt(this.parentId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a null string written for title, summary or
     * parentTitle comes back as null.
     */
    protected Course(Parcel in) {
        this.title = in.readString();
        this.commend_img_show = in.readString();
        this.id = in.readLong();
        this.type = in.readInt();
        this.summary = in.readString();
        this.progress = in.readInt();
        // Non-zero means true, so the byte 1 written for a starred course restores true and 0
        // restores false.
        this.star = in.readByte() != 0;
        this.stars_num = in.readInt();
        this.lesson_count = in.readInt();
        this.learn_num = in.readInt();
        this.lesson_time_count = in.readInt();
        this.uiType = in.readInt();
        this.parentTitle = in.readString();
        this.user_stars = in.readInt();
        this.parentId = in.readInt();
    }

    /**
     * The platform calls createFromParcel to rebuild one Course and newArray to allocate a typed
     * array of the given size whose slots start null.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
