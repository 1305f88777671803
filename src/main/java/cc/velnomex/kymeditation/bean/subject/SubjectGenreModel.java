/*
 * Holds one page of subject genre results, a total count and a list of SubjectGenre entries, and
 * parcels them as an int followed by a typed list that is read back in that same order.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubjectGenreModel implements Parcelable {
    private int count; // 总条数
    private List<SubjectGenre> list; // 数据集

    /**
     * Reads count before the list to match writeToParcel. Each entry is rebuilt through
     * SubjectGenre.CREATOR, and a list written as null comes back null.
     */
    protected SubjectGenreModel(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(SubjectGenre.CREATOR);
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
     * Factory the framework uses to unmarshal instances and allocate arrays of them.
     */
    public static final Creator<SubjectGenreModel> CREATOR = new Creator<SubjectGenreModel>() {
        @Override
        public SubjectGenreModel createFromParcel(Parcel in) {
            return new SubjectGenreModel(in);
        }

        @Override
        public SubjectGenreModel[] newArray(int size) {
            return new SubjectGenreModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SubjectGenre> getList() {
        return list;
    }

    public void setList(List<SubjectGenre> list) {
        this.list = list;
    }

    /**
     * Prints count and the list's own toString, or null when no list is set.
     */
    @Override
    public String toString() {
        return "SubjectGenreModel{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }

}
