/*
 * Bundles a category id, a question type, a Question, a title and a Pages object, and sends them
 * through a Parcel. Only cateId, question, title and pages are written and read. questionType is
 * not part of the parcel, so an instance rebuilt from a Parcel has questionType null until
 * setQuestionType is called.
 */
package cc.velnomex.kymeditation.bean.friends;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.enmus.QuestionType;

public class QuestionModel implements Parcelable {

    private String cateId;
    private QuestionType questionType;
    private Question question;
    private String title;
    private Pages pages;

    public QuestionModel() {
    }


    /**
     * Reads in the same order as writeToParcel: cateId, question, title, pages. Question and Pages
     * each use their own class loader to find the nested creator, and either one comes back null
     * if it was written as null.
     */
    protected QuestionModel(Parcel in) {
        cateId = in.readString();
        question = in.readParcelable(Question.class.getClassLoader());
        title = in.readString();
        pages = in.readParcelable(Pages.class.getClassLoader());
    }

    public static final Creator<QuestionModel> CREATOR = new Creator<QuestionModel>() {
        @Override
        public QuestionModel createFromParcel(Parcel in) {
            return new QuestionModel(in);
        }

        @Override
        public QuestionModel[] newArray(int size) {
            return new QuestionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cateId);
        // The nested Parcelables get the same flags that were passed in; the order of these four
        // writes must match the reads in the constructor.
        dest.writeParcelable(question, flags);
        dest.writeString(title);
        dest.writeParcelable(pages, flags);
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public void setQuestionType(QuestionType questionType) {
        this.questionType = questionType;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Pages getPages() {
        return pages;
    }

    public void setPages(Pages pages) {
        this.pages = pages;
    }

    @Override
    public String toString() {
        // The nested parts come from the toString of Question and Pages; any null field prints as
        // null.
        return "QuestionModel{" +
                "cateId='" + cateId + '\'' +
                ", questionType=" + questionType +
                ", question=" + question +
                ", title='" + title + '\'' +
                ", pages=" + pages +
                '}';
    }
}
