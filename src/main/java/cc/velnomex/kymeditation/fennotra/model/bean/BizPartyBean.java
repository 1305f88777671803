/*
 * Holds a party entry's id, title, type code, begin and end times, status code and head image. It
 * also holds two extra fields, bgPos and isSelPos, which the default constructor sets. All nine
 * fields, including the two extras, go through the parcel. writeToParcel fixes the order, and the
 * Parcel constructor and readFromParcel read the same nine values in that order.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizPartyBean implements Parcelable {

    private int bgPos;
    private boolean isSelPos;
    private String id;
    private String title;
    private int type;
    private long begin_time;
    private long end_time;
    private int party_status;
    private String head_image;


    /**
     * bgPos starts at -1, not Java's default 0, so an instance that was never assigned a position
     * can be told apart from one at position 0. isSelPos starts false.
     */
    public BizPartyBean() {
        bgPos = -1;
        isSelPos = false;
    }

    /**
     * Reads the values in writeToParcel order. bgPos keeps whatever value was written, including
     * -1 for an instance built with the default constructor.
     */
    protected BizPartyBean(Parcel in) {
        bgPos = in.readInt();
        // The boolean travels as a byte. writeToParcel writes 1 or 0, and here any nonzero byte
        // reads as true.
        isSelPos = in.readByte() != 0;
        id = in.readString();
        title = in.readString();
        type = in.readInt();
        // begin_time and end_time travel as longs. Changing either to an int on one side only
        // would shift every value read after it.
        begin_time = in.readLong();
        end_time = in.readLong();
        party_status = in.readInt();
        head_image = in.readString();
    }

    public int getBgPos() {
        return bgPos;
    }

    public void setBgPos(int bgPos) {
        this.bgPos = bgPos;
    }

    /**
     * The getter follows the boolean "is" naming, and its setter is setSelPos.
     */
    public boolean isSelPos() {
        return isSelPos;
    }

    public void setSelPos(boolean selPos) {
        isSelPos = selPos;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getParty_status() {
        return party_status;
    }

    public void setParty_status(int party_status) {
        this.party_status = party_status;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public static final Creator<BizPartyBean> CREATOR = new Creator<BizPartyBean>() {
        @Override
        public BizPartyBean createFromParcel(Parcel source) {
            return new BizPartyBean(source);
        }

        @Override
        public BizPartyBean[] newArray(int size) {
            return new BizPartyBean[size];
        }
    };

    /**
     * Reloads all nine fields into this existing instance in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel source) {
        this.bgPos = source.readInt();
        this.isSelPos = source.readByte() != 0;
        this.id = source.readString();
        this.title = source.readString();
        this.type = source.readInt();
        this.begin_time = source.readLong();
        this.end_time = source.readLong();
        this.party_status = source.readInt();
        this.head_image = source.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire order for both readers: int, byte, two strings, int, two longs, int,
     * string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bgPos);
        dest.writeByte((byte) (isSelPos ? 1 : 0));
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeLong(begin_time);
        dest.writeLong(end_time);
        dest.writeInt(party_status);
        dest.writeString(head_image);
    }
}
