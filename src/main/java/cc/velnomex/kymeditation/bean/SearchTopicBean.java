/*
 * Search topic fields that can cross an Android Parcel. writeToParcel writes title, tag_show,
 * topic_num, uv and id in that order, and the protected constructor reads them back in the same
 * order for CREATOR.
 */
package cc.velnomex.kymeditation.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchTopicBean implements Parcelable {

    private String title;
    private String tag_show;
    private int topic_num;
    /**
     * uv is a String and topic_num an int, so they are parceled with writeString and writeInt, and
     * each read must use the matching call.
     */
    private String uv;
    private int id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag_show() {
        return tag_show;
    }

    public void setTag_show(String tag_show) {
        this.tag_show = tag_show;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SearchTopicBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.tag_show);
        dest.writeInt(this.topic_num);
        dest.writeString(this.uv);
        dest.writeInt(this.id);
    }

    /**
     * topic_num and id are both ints, so swapping their reads would exchange the two values with
     * no error. A field added here needs a matching write at the same place.
     */
    protected SearchTopicBean(Parcel in) {
        this.title = in.readString();
        this.tag_show = in.readString();
        this.topic_num = in.readInt();
        this.uv = in.readString();
        this.id = in.readInt();
    }

    /**
     * Android looks up this public static final field by the name CREATOR when it unparcels the
     * class.
     */
    public static final Creator<SearchTopicBean> CREATOR = new Creator<SearchTopicBean>() {
        @Override
        public SearchTopicBean createFromParcel(Parcel source) {
            return new SearchTopicBean(source);
        }

        @Override
        public SearchTopicBean[] newArray(int size) {
            return new SearchTopicBean[size];
        }
    };
}
