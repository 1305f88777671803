/*
 * Holds a poll as a question, a list of VoteOptions, an Integer list user_select, two int
 * counters, an int end_time and a singleChoice flag. hasVote reads only user_select. The class
 * implements Parcelable, so a model and its nested options can travel in a Parcel and be rebuilt
 * through CREATOR.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class VoteModel implements Parcelable {

    private int count;
    private int vote_count;
    private String id;
    private int end_time;
    private String question;
    private List<VoteOptions> options;
    private List<Integer> user_select;
    private boolean singleChoice;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<VoteOptions> getOptions() {
        return options;
    }

    public void setOptions(List<VoteOptions> options) {
        this.options = options;
    }

    public List<Integer> getUser_select() {
        return user_select;
    }

    public void setUser_select(List<Integer> user_select) {
        this.user_select = user_select;
    }

    public boolean isSingleChoice() {
        return singleChoice;
    }

    public void setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
    }

    /**
     * Returns true only when user_select holds at least one entry: null gives false, [] gives
     * false and [2] gives true. It does not look at the options' selected flags.
     */
    public boolean hasVote() {
        return user_select != null && !user_select.isEmpty();
    }

    public VoteModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.vote_count);
        dest.writeString(this.id);
        dest.writeInt(this.end_time);
        dest.writeString(this.question);
        // writeTypedList writes each option through VoteOptions.writeToParcel without class names,
        // which is why the reader must use VoteOptions.CREATOR.
        dest.writeTypedList(this.options);
        // writeList tags each Integer with its type, and a null list is written as a length of -1.
        dest.writeList(this.user_select);
        // The flag is stored as byte 1 or 0 and is read back as true for any non-zero byte.
        dest.writeByte(this.singleChoice ? (byte) 1 : (byte) 0);
    }

    protected VoteModel(Parcel in) {
        this.count = in.readInt();
        this.vote_count = in.readInt();
        this.id = in.readString();
        this.end_time = in.readInt();
        this.question = in.readString();
        this.options = in.createTypedArrayList(VoteOptions.CREATOR);
        // readList fills an existing list, so one is created first. A list written as null comes
        // back empty rather than null, and hasVote gives false in both cases.
        this.user_select = new ArrayList<>();
        in.readList(this.user_select, Integer.class.getClassLoader());
        this.singleChoice = in.readByte() != 0;
    }

    public static final Creator<VoteModel> CREATOR = new Creator<VoteModel>() {
        @Override
        public VoteModel createFromParcel(Parcel source) {
            return new VoteModel(source);
        }

        @Override
        public VoteModel[] newArray(int size) {
            return new VoteModel[size];
        }
    };
}
