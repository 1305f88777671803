/*
 * Holds a page of Course objects with a count kept as a String, and parcels the list as a typed
 * list. The Parcel constructor reads the count and then the list, mirroring writeToParcel.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserCoursePage implements Parcelable {

    /**
     * A String, unlike the int count in CoursePageModel, so callers must parse it before doing
     * arithmetic.
     */
    private String count;
    private List<Course> list;

    protected UserCoursePage(Parcel in) {
        count = in.readString();
        // createTypedArrayList uses Course.CREATOR directly, so this read pairs only with
        // writeTypedList; a null list written there comes back as null.
        list = in.createTypedArrayList(Course.CREATOR);
    }

    public static final Creator<UserCoursePage> CREATOR = new Creator<UserCoursePage>() {
        @Override
        public UserCoursePage createFromParcel(Parcel in) {
            return new UserCoursePage(in);
        }

        @Override
        public UserCoursePage[] newArray(int size) {
            return new UserCoursePage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeTypedList(list);
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Course> getList() {
        return list;
    }

    public void setList(List<Course> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "UserCoursePage{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
