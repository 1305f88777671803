/*
 * Carries a list of exams together with a count kept as a String, and moves both through Android
 * Parcels. writeToParcel writes the count and then the list, and the protected constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamModel implements Parcelable {
    private String count;

    private List<Exam> list;

    /**
     * The reads must mirror the order in writeToParcel or the parcel is misread. The list is
     * rebuilt element by element with Exam.CREATOR.
     */
    protected ExamModel(Parcel in) {
        count = in.readString();
        list = in.createTypedArrayList(Exam.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExamModel> CREATOR = new Creator<ExamModel>() {
        @Override
        public ExamModel createFromParcel(Parcel in) {
            return new ExamModel(in);
        }

        @Override
        public ExamModel[] newArray(int size) {
            return new ExamModel[size];
        }
    };

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<Exam> getList() {
        return list;
    }

    public void setList(List<Exam> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ExamModel{" +
                "count='" + count + '\'' +
                ", list=" + list +
                '}';
    }
}
