/*
 * Holds one vote: its id, end time, typed option list, user and default selections, counts and a
 * local selection flag. It is Parcelable so it can travel in Android Bundles and Intents.
 * writeToParcel and the Parcel constructor walk the same eleven fields in the same order, and
 * CREATOR uses that constructor to rebuild instances.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteBean implements Parcelable {

    private int id;
    private long end_time;
    private List<OptionsBean> options;
    private String timeStr;
    private int vote_count;
    private int count;
    private List<String> user_select;
    private boolean localSel;
    private int type;
    private List<String> def_select;
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public int getVote_count() {
        return vote_count;
    }

    public void setVote_count(int vote_count) {
        this.vote_count = vote_count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<String> getUser_select() {
        return user_select;
    }

    public void setUser_select(List<String> user_select) {
        this.user_select = user_select;
    }

    public boolean isLocalSel() {
        return localSel;
    }

    public void setLocalSel(boolean localSel) {
        this.localSel = localSel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getDef_select() {
        return def_select;
    }

    public void setDef_select(List<String> def_select) {
        this.def_select = def_select;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * True only when user_select is non-null and has at least one entry. For example, ["2"] gives
     * true, while null or an empty list gives false. def_select is not consulted.
     */
    public boolean hasVote() {
        return user_select != null && !user_select.isEmpty();
    }

    public VoteBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format, and the Parcel constructor reads in exactly this
     * sequence. Adding, removing or reordering a field must be mirrored there, or every later
     * field is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.end_time);
        // Requires OptionsBean to be Parcelable, to match the OptionsBean.CREATOR used when
        // reading; a null list is written as a marker and read back as null.
        dest.writeTypedList(this.options);
        dest.writeString(this.timeStr);
        dest.writeInt(this.vote_count);
        dest.writeInt(this.count);
        dest.writeStringList(this.user_select);
        // The flag travels as one byte, 1 for true and 0 for false, and the constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.localSel ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeStringList(this.def_select);
        dest.writeString(this.data);
    }

    protected VoteBean(Parcel in) {
        this.id = in.readInt();
        this.end_time = in.readLong();
        this.options = in.createTypedArrayList(OptionsBean.CREATOR);
        this.timeStr = in.readString();
        this.vote_count = in.readInt();
        this.count = in.readInt();
        this.user_select = in.createStringArrayList();
        this.localSel = in.readByte() != 0;
        this.type = in.readInt();
        this.def_select = in.createStringArrayList();
        this.data = in.readString();
    }

    public static final Creator<VoteBean> CREATOR = new Creator<VoteBean>() {
        @Override
        public VoteBean createFromParcel(Parcel source) {
            return new VoteBean(source);
        }

        @Override
        public VoteBean[] newArray(int size) {
            return new VoteBean[size];
        }
    };
}
