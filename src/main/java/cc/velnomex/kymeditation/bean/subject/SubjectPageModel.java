/*
 * Holds one page of subject summaries, the total row count plus the SubjectModel entries for this
 * page, parcelled as the count followed by the list.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SubjectPageModel implements Parcelable {
    private int count; // 总条数
    private List<SubjectModel> list; // 数据集

    /**
     * Reads count then list, matching writeToParcel. Each entry is rebuilt through
     * SubjectModel.CREATOR, and a null list stays null.
     */
    protected SubjectPageModel(Parcel in) {
        count = in.readInt();
        list = in.createTypedArrayList(SubjectModel.CREATOR);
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
     * Factory the framework uses to unmarshal pages and allocate arrays of them.
     */
    public static final Creator<SubjectPageModel> CREATOR = new Creator<SubjectPageModel>() {
        @Override
        public SubjectPageModel createFromParcel(Parcel in) {
            return new SubjectPageModel(in);
        }

        @Override
        public SubjectPageModel[] newArray(int size) {
            return new SubjectPageModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SubjectModel> getList() {
        return list;
    }

    public void setList(List<SubjectModel> list) {
        this.list = list;
    }
}
