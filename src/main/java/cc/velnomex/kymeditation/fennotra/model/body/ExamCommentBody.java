/*
 * Carries a comment on an exam tied to an order: order id, exam id, comment text and a score kept
 * as a string. It is Parcelable so it can travel between Android components. writeToParcel and the
 * Parcel constructor handle the four strings in one shared order, and CREATOR rebuilds instances
 * from a parcel.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamCommentBody implements Parcelable {

    private String order_id;
    private String exam_id;
    private String content;
    private String score2;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is order_id, exam_id, content, score2; the Parcel constructor must read
        // in this same order or values land in the wrong fields.
        dest.writeString(this.order_id);
        dest.writeString(this.exam_id);
        dest.writeString(this.content);
        dest.writeString(this.score2);
    }

    public ExamCommentBody() {
    }

    protected ExamCommentBody(Parcel in) {
        this.order_id = in.readString();
        this.exam_id = in.readString();
        this.content = in.readString();
        this.score2 = in.readString();
    }

    public static final Parcelable.Creator<ExamCommentBody> CREATOR = new Parcelable.Creator<ExamCommentBody>() {
        @Override
        public ExamCommentBody createFromParcel(Parcel source) {
            return new ExamCommentBody(source);
        }

        @Override
        public ExamCommentBody[] newArray(int size) {
            return new ExamCommentBody[size];
        }
    };
}
