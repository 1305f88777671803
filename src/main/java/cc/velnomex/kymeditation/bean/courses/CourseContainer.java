/*
 * Holds a count and a list of Course objects and moves them between Android components as a
 * Parcelable. writeToParcel writes the size and then the list, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order. The size is stored on its own and is never
 * computed from the list, so callers must keep the two in step themselves.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseContainer implements Parcelable {

    private int size;
    /**
     * Starts as an empty list, so a container built with the no-arg constructor never returns null
     * here; the Parcel constructor replaces it with the list it reads.
     */
    private List<Course> courseList = new ArrayList<>();

    public CourseContainer() {
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<Course> courseList) {
        this.courseList = courseList;
    }

    protected CourseContainer(Parcel in) {
        size = in.readInt();
        // Course's class loader lets the Parcel rebuild each element that writeList stored, so
        // this read must stay paired with writeList below.
        courseList = in.readArrayList(Course.class.getClassLoader());
    }

    public static final Creator<CourseContainer> CREATOR = new Creator<CourseContainer>() {
        @Override
        public CourseContainer createFromParcel(Parcel in) {
            return new CourseContainer(in);
        }

        @Override
        public CourseContainer[] newArray(int size) {
            return new CourseContainer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        // Must stay after the int so it matches the read order in the Parcel constructor.
        dest.writeList(courseList);
    }

    @Override
    public String toString() {
        return "CourseContainer{" +
                "size=" + size +
                ", courseList=" + courseList +
                '}';
    }
}
