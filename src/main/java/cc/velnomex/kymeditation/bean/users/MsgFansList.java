/*
 * Keeps two MsgFans lists, one mapped from the JSON key new and one from old, and moves them
 * through a Parcel. writeToParcel writes new and then old as typed lists, and the parcel
 * constructor reads them back in the same order through MsgFans.CREATOR.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新老粉丝列表
 */
public class MsgFansList implements Parcelable {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(newX);
        dest.writeTypedList(old);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgFansList> CREATOR = new Creator<MsgFansList>() {
        @Override
        public MsgFansList createFromParcel(Parcel in) {
            return new MsgFansList(in);
        }

        @Override
        public MsgFansList[] newArray(int size) {
            return new MsgFansList[size];
        }
    };

    /**
     * The name newX avoids the keyword new, while the annotation keeps the JSON key as new.
     */
    @SerializedName("new")
    private List<MsgFans> newX;
    private List<MsgFans> old;

    /**
     * Either list is null after reading if it was null when written.
     */
    protected MsgFansList(Parcel in) {
        newX = in.createTypedArrayList(MsgFans.CREATOR);
        old = in.createTypedArrayList(MsgFans.CREATOR);
    }


    public List<MsgFans> getNewX() {
        return newX;
    }

    public void setNewX(List<MsgFans> newX) {
        this.newX = newX;
    }

    public List<MsgFans> getOld() {
        return old;
    }

    public void setOld(List<MsgFans> old) {
        this.old = old;
    }
}
