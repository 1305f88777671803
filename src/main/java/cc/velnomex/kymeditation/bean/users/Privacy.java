/*
 * Holds a long id and ten integer visibility switches for a user profile, and moves them through
 * an Android Parcel. Each switch keeps the raw int it was given: the int getters and setters
 * expose that value unchanged, while the isShow* helpers turn eight of the switches into booleans
 * by comparing with 1. writeToParcel and the parcel constructor share one fixed order, id first
 * and then the switches in declaration order, so a field added here has to go into both methods at
 * the same position.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

public class Privacy implements Parcelable {

    private long id;
    /**
     * Every show_ field is a raw flag. Only the value 1 counts as shown to the isShow* helpers,
     * and 0, -1, 2 or any other value counts as hidden.
     */
    private int show_sex;
    private int show_age;
    private int show_area_code;
    private int show_sexo;
    private int show_follow;
    private int show_fans;
    private int show_group;
    private int show_topic;
    private int show_course;
    private int show_exam;

    /**
     * Reads in exactly the order writeToParcel writes, because a Parcel stores no field names.
     * Swapping the show_fans and show_group reads, for example, would silently exchange those two
     * flags with no error.
     */
    protected Privacy(Parcel in) {
        id = in.readLong();
        show_sex = in.readInt();
        show_age = in.readInt();
        show_area_code = in.readInt();
        show_sexo = in.readInt();
        show_follow = in.readInt();
        show_fans = in.readInt();
        show_group = in.readInt();
        show_topic = in.readInt();
        show_course = in.readInt();
        show_exam = in.readInt();
    }

    /**
     * Uses strict equality with 1, so a field left at its default of 0 reports false.
     */
    public boolean isShowSex() {
        return show_sex == 1;
    }

    public boolean isShowAge() {
        return show_age == 1;
    }

    /**
     * Reads show_area_code, so visibility of the location follows the area code flag.
     */
    public boolean isShowLocation() {
        return show_area_code == 1;
    }

    public boolean isShowSexO() {
        return show_sexo == 1;
    }

    public boolean isShowGroup() {
        return show_group == 1;
    }

    public boolean isShowCourse() {
        return show_course == 1;
    }

    public boolean isShowTopic() {
        return show_topic == 1;
    }

    public boolean isShowExam() {
        return show_exam == 1;
    }

    /**
     * Leaves id and every flag at 0, and each isShow* method then returns false.
     */
    public Privacy() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getShow_sex() {
        return show_sex;
    }

    /**
     * Stores any int without a range check. After setShow_sex(2), getShow_sex() returns 2 while
     * isShowSex() returns false.
     */
    public void setShow_sex(int show_sex) {
        this.show_sex = show_sex;
    }

    public int getShow_age() {
        return show_age;
    }

    public void setShow_age(int show_age) {
        this.show_age = show_age;
    }

    public int getShow_area_code() {
        return show_area_code;
    }

    public void setShow_area_code(int show_area_code) {
        this.show_area_code = show_area_code;
    }

    public int getShow_sexo() {
        return show_sexo;
    }

    public void setShow_sexo(int show_sexo) {
        this.show_sexo = show_sexo;
    }

    public int getShow_follow() {
        return show_follow;
    }

    public void setShow_follow(int show_follow) {
        this.show_follow = show_follow;
    }

    public int getShow_fans() {
        return show_fans;
    }

    public void setShow_fans(int show_fans) {
        this.show_fans = show_fans;
    }

    public int getShow_group() {
        return show_group;
    }

    public void setShow_group(int show_group) {
        this.show_group = show_group;
    }

    public int getShow_topic() {
        return show_topic;
    }

    public void setShow_topic(int show_topic) {
        this.show_topic = show_topic;
    }

    public int getShow_course() {
        return show_course;
    }

    public void setShow_course(int show_course) {
        this.show_course = show_course;
    }

    public int getShow_exam() {
        return show_exam;
    }

    public void setShow_exam(int show_exam) {
        this.show_exam = show_exam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first, then the flags in declaration order, matching the parcel constructor
        // read for read.
        dest.writeLong(id);
        dest.writeInt(show_sex);
        dest.writeInt(show_age);
        dest.writeInt(show_area_code);
        dest.writeInt(show_sexo);
        dest.writeInt(show_follow);
        dest.writeInt(show_fans);
        dest.writeInt(show_group);
        dest.writeInt(show_topic);
        dest.writeInt(show_course);
        dest.writeInt(show_exam);
    }

    public static final Creator<Privacy> CREATOR = new Creator<Privacy>() {
        @Override
        public Privacy createFromParcel(Parcel in) {
            return new Privacy(in);
        }

        @Override
        public Privacy[] newArray(int size) {
            return new Privacy[size];
        }
    };

    @Override
    public String toString() {
        // Prints the raw ints rather than the isShow* booleans, so a flag of 2 shows as 2 even
        // though it counts as hidden.
        return "Privacy{" +
                "id=" + id +
                ", show_sex=" + show_sex +
                ", show_age=" + show_age +
                ", show_area_code=" + show_area_code +
                ", show_sexo=" + show_sexo +
                ", show_follow=" + show_follow +
                ", show_fans=" + show_fans +
                ", show_group=" + show_group +
                ", show_topic=" + show_topic +
                ", show_course=" + show_course +
                ", show_exam=" + show_exam +
                '}';
    }
}
