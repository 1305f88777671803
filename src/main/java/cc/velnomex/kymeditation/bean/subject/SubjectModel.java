/*
 * Holds the summary record of one subject and makes it Parcelable so it can move between Android
 * components; SubjectPageModel holds lists of these. It carries the same leading fields as
 * SubjectDetail but has no sort, is_star or vote. writeToParcel and the Parcel constructor share
 * one field order, and CREATOR is what rebuilds each entry when a page is unparcelled.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description: 话题数据类
 */
public class SubjectModel implements Parcelable {
    private String id; // ID
    private String title; // 标题
    private String introduction; // 介绍
    private String genre_id; // 类型ID
    private int tag; // 上线状态
    private int is_vote; // 是否有进行中的投票
    private int star_num; // 关注数
    private int topic_num; // 帖子数
    private long create_time; // 创建时间
    private int status; // 状态
    private int uv; // 访问量
    private String status_show; // 状态说明
    private List<TagShow> tag_show; // 上线状态显示数据

    /**
     * Reads in the order writeToParcel writes: four strings, four ints, the long create_time, the
     * ints status and uv, then status_show and the tag list. Inserting a field in one method but
     * not the other misaligns every later read.
     */
    protected SubjectModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        introduction = in.readString();
        genre_id = in.readString();
        tag = in.readInt();
        is_vote = in.readInt();
        star_num = in.readInt();
        topic_num = in.readInt();
        // Read as a long because it was written with writeLong; reading an int here would shift
        // status, uv and everything after them.
        create_time = in.readLong();
        status = in.readInt();
        uv = in.readInt();
        status_show = in.readString();
        // The tag list is rebuilt through TagShow.CREATOR and is null whenever a null list was
        // written.
        tag_show = in.createTypedArrayList(TagShow.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(introduction);
        dest.writeString(genre_id);
        dest.writeInt(tag);
        dest.writeInt(is_vote);
        dest.writeInt(star_num);
        dest.writeInt(topic_num);
        dest.writeLong(create_time);
        dest.writeInt(status);
        dest.writeInt(uv);
        dest.writeString(status_show);
        dest.writeTypedList(tag_show);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * Used by the framework, and by SubjectPageModel's createTypedArrayList, to build instances
     * from a parcel.
     */
    public static final Creator<SubjectModel> CREATOR = new Creator<SubjectModel>() {
        @Override
        public SubjectModel createFromParcel(Parcel in) {
            return new SubjectModel(in);
        }

        @Override
        public SubjectModel[] newArray(int size) {
            return new SubjectModel[size];
        }
    };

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(String genre_id) {
        this.genre_id = genre_id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(int is_vote) {
        this.is_vote = is_vote;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public int getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(int topic_num) {
        this.topic_num = topic_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public List<TagShow> getTag_show() {
        return tag_show;
    }

    public void setTag_show(List<TagShow> tag_show) {
        this.tag_show = tag_show;
    }

    @Override
    public String toString() {
        // Debug string of every field. The tag list prints through its elements' toString.
        return "SubjectModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", introduction='" + introduction + '\'' +
                ", genre_id='" + genre_id + '\'' +
                ", tag=" + tag +
                ", is_vote=" + is_vote +
                ", star_num=" + star_num +
                ", topic_num=" + topic_num +
                ", create_time=" + create_time +
                ", status=" + status +
                ", uv=" + uv +
                ", status_show='" + status_show + '\'' +
                ", tag_show=" + tag_show +
                '}';
    }

}
