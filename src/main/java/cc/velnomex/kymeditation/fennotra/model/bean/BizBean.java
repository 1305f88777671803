/*
 * Carries one business item of several possible kinds. It holds an int type code, a string payload
 * and one slot per kind: dp, topic, exam, vote option, space, party, meditation lesson, meditation
 * course and sound group. It moves between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and both the Parcel constructor behind CREATOR and
 * readFromParcel read them back in that same order. The sound group is the only entry that uses
 * Java serialization instead of Parcelable, and it is always the final entry. A new field must go
 * at the same position in all three methods.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.ky.mvp.model.space.data.SpaceCategoryDetailItem;

import com.dalnotra.kotlin.entity.bean.community.SoundGroupBean;

public class BizBean implements Parcelable {

    private int type;
    private String data;
    private BizDPBean dp;
    private BizTopicBean topic;
    private BizExamBean exam;
    private VoteBean vote_option;
    private BizMeditationLessonBean meditation_lesson;
    /**
     * The course slot reuses BizMeditationLessonBean, so the lesson slot and the course slot share
     * one parcel format and one class loader on read.
     */
    private BizMeditationLessonBean meditation_course;
    private SpaceCategoryDetailItem space;
    private BizPartyBean party;

    public SpaceCategoryDetailItem getSpace() {
        return space;
    }

    public void setSpace(SpaceCategoryDetailItem space) {
        this.space = space;
    }

    public BizPartyBean getParty() {
        return party;
    }

    public void setParty(BizPartyBean party) {
        this.party = party;
    }

    /**
     * Declared below some accessors but still part of the parcel. writeSerializable only accepts a
     * Serializable, so SoundGroupBean must stay Serializable for this field to compile and
     * round-trip.
     */
    private SoundGroupBean sound_group;

    public SoundGroupBean getSound_group() {
        return sound_group;
    }

    public void setSound_group(SoundGroupBean sound_group) {
        this.sound_group = sound_group;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public BizDPBean getDp() {
        return dp;
    }

    public void setDp(BizDPBean dp) {
        this.dp = dp;
    }

    public BizTopicBean getTopic() {
        return topic;
    }

    public void setTopic(BizTopicBean topic) {
        this.topic = topic;
    }

    public BizExamBean getExam() {
        return exam;
    }

    public void setExam(BizExamBean exam) {
        this.exam = exam;
    }

    public VoteBean getVote_option() {
        return vote_option;
    }

    public void setVote_option(VoteBean voteOption) {
        this.vote_option = voteOption;
    }

    public BizMeditationLessonBean getMeditation_lesson() {
        return meditation_lesson;
    }

    public void setMeditation_lesson(BizMeditationLessonBean meditation_lesson) {
        this.meditation_lesson = meditation_lesson;
    }

    public BizMeditationLessonBean getMeditation_course() {
        return meditation_course;
    }

    public void setMeditation_course(BizMeditationLessonBean meditation_course) {
        this.meditation_course = meditation_course;
    }

    /**
     * Android's Parcel finds this static field to rebuild instances. createFromParcel hands the
     * source to the protected Parcel constructor, and newArray only allocates an array of the
     * given size filled with nulls.
     */
    public static final Creator<BizBean> CREATOR = new Creator<BizBean>() {
        @Override
        public BizBean createFromParcel(Parcel source) {
            return new BizBean(source);
        }

        @Override
        public BizBean[] newArray(int size) {
            return new BizBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Readers take values by position, not by name. If two writes are swapped, for example
        // party before space, every later field is read from the wrong position.
        dest.writeInt(this.type);
        dest.writeString(this.data);
        // writeParcelable records a null slot as a null marker, and readParcelable returns null
        // for it. Any kinds that are absent from this item therefore round-trip as null.
        dest.writeParcelable(this.dp, flags);
        dest.writeParcelable(this.topic, flags);
        dest.writeParcelable(this.exam, flags);
        dest.writeParcelable(this.vote_option, flags);
        dest.writeParcelable(this.space, flags);
        dest.writeParcelable(this.party, flags);
        dest.writeParcelable(this.meditation_lesson, flags);
        dest.writeParcelable(this.meditation_course, flags);
        dest.writeSerializable(this.sound_group);
    }

    /**
     * Refills an existing instance in place, reading in the same order as writeToParcel. CREATOR
     * does not use it; CREATOR builds new objects through the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.data = source.readString();
        this.dp = source.readParcelable(BizDPBean.class.getClassLoader());
        this.topic = source.readParcelable(BizTopicBean.class.getClassLoader());
        this.exam = source.readParcelable(BizExamBean.class.getClassLoader());
        this.vote_option = source.readParcelable(VoteBean.class.getClassLoader());
        this.space = source.readParcelable(SpaceCategoryDetailItem.class.getClassLoader());
        this.party = source.readParcelable(BizPartyBean.class.getClassLoader());
        this.meditation_lesson = source.readParcelable(BizMeditationLessonBean.class.getClassLoader());
        this.meditation_course = source.readParcelable(BizMeditationLessonBean.class.getClassLoader());
        // readSerializable returns a Serializable, so it is cast back to SoundGroupBean. A null
        // that was written comes back as null.
        this.sound_group = (SoundGroupBean) source.readSerializable();
    }

    public BizBean() {
    }

    /**
     * Each readParcelable call gets a class loader so the nested class named in the parcel can be
     * found. The read order must match writeToParcel field for field.
     */
    protected BizBean(Parcel in) {
        this.type = in.readInt();
        this.data = in.readString();
        this.dp = in.readParcelable(BizDPBean.class.getClassLoader());
        this.topic = in.readParcelable(BizTopicBean.class.getClassLoader());
        this.exam = in.readParcelable(BizExamBean.class.getClassLoader());
        this.vote_option = in.readParcelable(VoteBean.class.getClassLoader());
        this.space = in.readParcelable(BizSpaceBean.class.getClassLoader());
        this.party = in.readParcelable(BizPartyBean.class.getClassLoader());
        this.meditation_lesson = in.readParcelable(BizMeditationLessonBean.class.getClassLoader());
        this.meditation_course = in.readParcelable(BizMeditationLessonBean.class.getClassLoader());
        sound_group = (SoundGroupBean) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
