/*
 * Holds one page of blocked users as a total count plus a list of UserBean entries, and moves that
 * page between Android components as a Parcel. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: count first, then the typed list. Both methods must change
 * together, or later reads land on the wrong bytes.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.List;

/**
 * 黑名单分页
 *
 */
public class BlackPageModel implements Parcelable {

    private int count;
    private List<UserBean> list;

    /**
     * Rebuilds the page from a parcel. A list that was written as null comes back as null, not as
     * an empty list.
     */
    protected BlackPageModel(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(UserBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires this field, and the framework finds it by the name CREATOR.
     */
    public static final Creator<BlackPageModel> CREATOR = new Creator<BlackPageModel>() {
        @Override
        public BlackPageModel createFromParcel(Parcel in) {
            return new BlackPageModel(in);
        }

        @Override
        public BlackPageModel[] newArray(int size) {
            return new BlackPageModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "BlackPageModel{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
