/*
 * Wraps a list of TopicBean results and makes it Parcelable; that list is the only data written to
 * or read from the parcel.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendTopicBean extends BaseBean implements Parcelable {

    private List<TopicBean> result;

    public List<TopicBean> getResult() {
        return result;
    }

    public void setResult(List<TopicBean> result) {
        this.result = result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList flattens each TopicBean with its own writeToParcel, and the constructor
        // rebuilds them with TopicBean.CREATOR; a null list is written as a null marker and comes
        // back as null, not as an empty list.
        dest.writeTypedList(this.result);
    }

    public RecommendTopicBean() {
    }

    protected RecommendTopicBean(Parcel in) {
        this.result = in.createTypedArrayList(TopicBean.CREATOR);
    }

    public static final Parcelable.Creator<RecommendTopicBean> CREATOR = new Parcelable.Creator<RecommendTopicBean>() {
        @Override
        public RecommendTopicBean createFromParcel(Parcel source) {
            return new RecommendTopicBean(source);
        }

        @Override
        public RecommendTopicBean[] newArray(int size) {
            return new RecommendTopicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
