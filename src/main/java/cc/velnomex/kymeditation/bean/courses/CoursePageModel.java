/*
 * Carries a page of CourseListModel entries with a count, and passes it across Android components
 * as a Parcelable. The Parcel constructor, called by CREATOR, reads the count and then the list,
 * the same order writeToParcel writes them. The count is a separate value and is never checked
 * against the list size.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CoursePageModel implements Parcelable {

    private int count;
    private List<CourseListModel> list;

    /**
     * The only constructor, so outside subclasses and this package, instances come from CREATOR.
     */
    protected CoursePageModel(Parcel in) {
        count = in.readInt();
        // The CourseListModel class loader lets the Parcel rebuild each element that writeList
        // stored.
        list = in.readArrayList(CourseListModel.class.getClassLoader());
    }

    public static final Creator<CoursePageModel> CREATOR = new Creator<CoursePageModel>() {
        @Override
        public CoursePageModel createFromParcel(Parcel in) {
            return new CoursePageModel(in);
        }

        @Override
        public CoursePageModel[] newArray(int size) {
            return new CoursePageModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CourseListModel> getList() {
        return list;
    }

    public void setList(List<CourseListModel> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeList(list);
    }

    @Override
    public String toString() {
        return "CoursePageModel{" +
                "count=" + count +
                ", list=" + list +
                '}';
    }
}
