package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存答案
 */
public class QueAnswers implements Parcelable{

    private int currIndex;
    private String answer; // 内容
    /**
     * Selected option ids, which hasDone uses for question types 1 and 2. They are written to the
     * parcel after answer.
     */
    private List<Integer> mOptionIds;

    public QueAnswers() {
    }


    /**
     * Reads in the same order writeToParcel writes: currIndex, then answer, then mOptionIds.
     * A list written as null is restored as null.
     */
    protected QueAnswers(Parcel in) {
        currIndex = in.readInt();
        answer = in.readString();
        mOptionIds = in.readArrayList(Integer.class.getClassLoader());
    }

    public static final Creator<QueAnswers> CREATOR = new Creator<QueAnswers>() {
        @Override
        public QueAnswers createFromParcel(Parcel in) {
            return new QueAnswers(in);
        }

        @Override
        public QueAnswers[] newArray(int size) {
            return new QueAnswers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currIndex);
        dest.writeString(answer);
        dest.writeList(mOptionIds);
    }

    /**
     * Type 1 or 2 counts as done only when at least one option id is selected. Any other type
     * needs non-empty answer text. A null list or null text counts as not done.
     */
    public boolean hasDone(int questionType) {

        if (questionType == 1 || questionType == 2) {
            // 类型 1、2 按所选选项判断
            return !CollectionUtil.isEmpty(mOptionIds);
        } else {
            return !TextUtils.isEmpty(answer);
        }
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<Integer> getmOptionIds() {
        // The list is created on first access and kept, so items added to the returned list are
        // stored in this object. After setmOptionIds(null), the next call also creates one.
        if (mOptionIds == null) {
            mOptionIds = new ArrayList<>();
        }
        return mOptionIds;
    }

    public void setmOptionIds(List<Integer> mOptionIds) {
        this.mOptionIds = mOptionIds;
    }
}
