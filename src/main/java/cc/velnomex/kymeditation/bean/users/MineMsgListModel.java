/*
 * Splits messages into two lists of MineMsg entries, one filled from the JSON key new and one from
 * old. Both lists go through the parcel as typed lists, new first and then old, and the
 * constructor reads them back in that same order.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineMsgListModel implements Parcelable {

    /**
     * new is a Java keyword, so the field is named newX and the Gson annotation maps the JSON key
     * onto it.
     */
    @SerializedName("new")
    private List<MineMsg> newX;
    private List<MineMsg> old;

    /**
     * Either list comes back null if it was written as null.
     */
    protected MineMsgListModel(Parcel in) {
        newX = in.createTypedArrayList(MineMsg.CREATOR);
        old = in.createTypedArrayList(MineMsg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(newX);
        dest.writeTypedList(old);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineMsgListModel> CREATOR = new Creator<MineMsgListModel>() {
        @Override
        public MineMsgListModel createFromParcel(Parcel in) {
            return new MineMsgListModel(in);
        }

        @Override
        public MineMsgListModel[] newArray(int size) {
            return new MineMsgListModel[size];
        }
    };

    public List<MineMsg> getNewX() {
        return newX;
    }

    public void setNewX(List<MineMsg> newX) {
        this.newX = newX;
    }

    public List<MineMsg> getOld() {
        return old;
    }

    public void setOld(List<MineMsg> old) {
        this.old = old;
    }
}
