/*
 * Carries one page of Question results, with a count, through a Parcel. The list is written as a
 * typed list and read back with Question.CREATOR, so every element must be a Question. A list
 * written as null is restored as null. The only constructor reads from a Parcel.
 */
package cc.velnomex.kymeditation.bean.friends;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuestionPage implements Parcelable {

    private int count;
    private List<Question> list;

    protected QuestionPage(Parcel in) {
        count = in.readInt();
        // createTypedArrayList builds a new ArrayList of Question using Question's creator; it
        // must follow the readInt, because writeToParcel writes count first.
        list = in.createTypedArrayList(Question.CREATOR);
    }

    public static final Creator<QuestionPage> CREATOR = new Creator<QuestionPage>() {
        @Override
        public QuestionPage createFromParcel(Parcel in) {
            return new QuestionPage(in);
        }

        @Override
        public QuestionPage[] newArray(int size) {
            return new QuestionPage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeTypedList(list);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Question> getList() {
        return list;
    }

    public void setList(List<Question> list) {
        this.list = list;
    }
}
