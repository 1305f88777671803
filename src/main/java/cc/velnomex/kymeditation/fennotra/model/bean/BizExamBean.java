/*
 * Holds an exam entry's id, title, summary and two image strings, and carries them between Android
 * components as a Parcelable. All five fields are strings. writeToParcel writes them in this
 * order: id, title, summary, commend_img_show, operation_img_show. The Parcel constructor and
 * readFromParcel both read them back in that same order.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BizExamBean implements Parcelable {

    private String id;
    private String title;
    private String summary;
    private String commend_img_show;
    private String operation_img_show;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public String getOperation_img_show() {
        return operation_img_show;
    }

    public void setOperation_img_show(String operation_img_show) {
        this.operation_img_show = operation_img_show;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances. It delegates to the protected Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<BizExamBean> CREATOR = new Creator<BizExamBean>() {
        @Override
        public BizExamBean createFromParcel(Parcel source) {
            return new BizExamBean(source);
        }

        @Override
        public BizExamBean[] newArray(int size) {
            return new BizExamBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it, so any field that was never set
        // round-trips as null. Reordering these five writes without changing both readers would
        // swap field values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.commend_img_show);
        dest.writeString(this.operation_img_show);
    }

    /**
     * Reloads this existing instance in the same order as the Parcel constructor, overwriting all
     * five fields.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.title = source.readString();
        this.summary = source.readString();
        this.commend_img_show = source.readString();
        this.operation_img_show = source.readString();
    }

    public BizExamBean() {
    }

    protected BizExamBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.commend_img_show = in.readString();
        this.operation_img_show = in.readString();
    }
}
