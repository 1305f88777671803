/*
 * Carries a follower page, a total count plus a list of UserBean entries, and flattens it into a
 * Parcel for passing between Android components. writeToParcel and the parcel constructor must
 * keep the same field order, int count and then the typed list, or reads shift onto the wrong
 * bytes.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.List;

/**
 * 粉丝数据模型
 */
public class FansModel implements Parcelable {

    private int count;
    private List<UserBean> list;

    /**
     * Reads count and then the list. This is the only constructor, so outside this package and its
     * subclasses, instances come from CREATOR.
     */
    protected FansModel(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(UserBean.CREATOR);
    }

    public static final Creator<FansModel> CREATOR = new Creator<FansModel>() {
        @Override
        public FansModel createFromParcel(Parcel in) {
            return new FansModel(in);
        }

        @Override
        public FansModel[] newArray(int size) {
            return new FansModel[size];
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
        return "FansModel{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here mirrors the constructor's reads.
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
