/*
 * Bundles an exam's question set with the exam, the user, a tip, a sequence flag and the current
 * question index, and passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the six fields in the same order. The questions list is parcelled as a typed
 * list of ExamQue, so each question carries its own options, answers and status.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.home.Exam;

import java.util.List;

public class ExamQuestionModel implements Parcelable {

    private boolean isSequence;
    private String tip;
    private ExamUser user;
    private Exam exam;
    private List<ExamQue> questions;
    /**
     * Stored apart from the list; nothing here checks it against the size of questions, so callers
     * must bound it before indexing.
     */
    private int currIndex;

    protected ExamQuestionModel(Parcel in) {
        // The boolean is stored as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        isSequence = in.readByte() != 0;
        tip = in.readString();
        user = in.readParcelable(ExamUser.class.getClassLoader());
        exam = in.readParcelable(Exam.class.getClassLoader());
        // Pairs with writeTypedList; a null questions list comes back as null.
        questions = in.createTypedArrayList(ExamQue.CREATOR);
        // Read last to match writeToParcel; each ExamQue also keeps its own currIndex, separate
        // from this one.
        currIndex = in.readInt();
    }

    public static final Creator<ExamQuestionModel> CREATOR = new Creator<ExamQuestionModel>() {
        @Override
        public ExamQuestionModel createFromParcel(Parcel in) {
            return new ExamQuestionModel(in);
        }

        @Override
        public ExamQuestionModel[] newArray(int size) {
            return new ExamQuestionModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSequence ? 1 : 0));
        dest.writeString(tip);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(exam, flags);
        dest.writeTypedList(questions);
        dest.writeInt(currIndex);
    }

    public boolean isSequence() {
        return isSequence;
    }

    public void setSequence(boolean sequence) {
        isSequence = sequence;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ExamUser getUser() {
        return user;
    }

    public void setUser(ExamUser user) {
        this.user = user;
    }

    public Exam getExam() {
        return exam;
    }

    public void setExam(Exam exam) {
        this.exam = exam;
    }

    public List<ExamQue> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamQue> questions) {
        this.questions = questions;
    }

    public int getCurrIndex() {
        return currIndex;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    @Override
    public String toString() {
        return "ExamQuestionModel{" +
                "isSequence=" + isSequence +
                ", tip='" + tip + '\'' +
                ", user=" + user +
                ", exam=" + exam +
                ", questions=" + questions +
                ", currIndex=" + currIndex +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
