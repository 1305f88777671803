/*
 * Holds a count string and a MsgFansList so the two can travel together through an Android Parcel,
 * with the parcel constructor reading them back in the order writeToParcel writes them.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgFansPage implements Parcelable {
    private String count;
    private MsgFansList list;

    /**
     * This is the only constructor, so outside subclasses an instance comes from CREATOR; keep the
     * read order count then list to match writeToParcel.
     */
    protected MsgFansPage(Parcel in) {
        count = in.readString();
        // Uses MsgFansList's class loader to rebuild the nested object; a null list written by
        // writeParcelable reads back as null.
        list = in.readParcelable(MsgFansList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeParcelable(list, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgFansPage> CREATOR = new Creator<MsgFansPage>() {
        @Override
        public MsgFansPage createFromParcel(Parcel in) {
            return new MsgFansPage(in);
        }

        @Override
        public MsgFansPage[] newArray(int size) {
            return new MsgFansPage[size];
        }
    };

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public MsgFansList getList() {
        return list;
    }

    public void setList(MsgFansList list) {
        this.list = list;
    }


}
