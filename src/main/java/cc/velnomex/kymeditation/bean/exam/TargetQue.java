/*
 * Pairs an int position with an ExamQue so the two can be sent together through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same order, position first and examQue
 * second, or the values would be read back into the wrong places.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetQue implements Parcelable {

    private int position;
    private ExamQue examQue;

    public TargetQue() {
    }


    protected TargetQue(Parcel in) {
        position = in.readInt();
        // The class loader of ExamQue lets the nested object be found and rebuilt; if examQue was
        // written as null, it is read back as null.
        examQue = in.readParcelable(ExamQue.class.getClassLoader());
    }

    public static final Creator<TargetQue> CREATOR = new Creator<TargetQue>() {
        @Override
        public TargetQue createFromParcel(Parcel in) {
            return new TargetQue(in);
        }

        @Override
        public TargetQue[] newArray(int size) {
            return new TargetQue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(examQue, flags);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ExamQue getExamQue() {
        return examQue;
    }

    public void setExamQue(ExamQue examQue) {
        this.examQue = examQue;
    }
}
