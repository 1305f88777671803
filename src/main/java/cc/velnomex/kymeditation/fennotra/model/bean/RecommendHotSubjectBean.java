/*
 * Pairs an int index with a list of TopicBean items and makes the pair Parcelable so it can cross
 * an Android Parcel. writeToParcel and the Parcel constructor must agree on order: the index int
 * first, then the typed list, which is rebuilt with TopicBean.CREATOR.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendHotSubjectBean extends BaseBean implements Parcelable {

    private int index;
    private List<TopicBean> list;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<TopicBean> getList() {
        return list;
    }

    public void setList(List<TopicBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only index and list are written; there is no super.writeToParcel call, so fields
        // declared in the parent class are neither written nor restored by the Parcel constructor.
        dest.writeInt(this.index);
        dest.writeTypedList(this.list);
    }

    public RecommendHotSubjectBean() {
    }

    protected RecommendHotSubjectBean(Parcel in) {
        this.index = in.readInt();
        this.list = in.createTypedArrayList(TopicBean.CREATOR);
    }

    public static final Creator<RecommendHotSubjectBean> CREATOR = new Creator<RecommendHotSubjectBean>() {
        @Override
        public RecommendHotSubjectBean createFromParcel(Parcel source) {
            return new RecommendHotSubjectBean(source);
        }

        @Override
        public RecommendHotSubjectBean[] newArray(int size) {
            return new RecommendHotSubjectBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
