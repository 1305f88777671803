/*
 * Holds one subject's full detail record (counters, status values, its tag display entries and its
 * vote entries) and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two must always change together. The rest of the
 * class is plain accessors plus a toString for logging.
 */
package cc.velnomex.kymeditation.bean.subject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @description: 话题详情类
 */
public class SubjectDetail implements Parcelable {
    private String id; // ID
    private String title; // 标题
    private String introduction; // 说明
    private String genre_id; // 类型ID
    private int tag; // 上线状态
    private int is_vote; // 是否有进行中的投票
    private int star_num; // 关注数
    private int topic_num; // 帖子数
    private long create_time; // 创建时间
    private int status; // 状态
    private int uv; // 访问量
    private int sort; // 排序
    /**
     * Defaults to false, but field initializers run before the constructor body, so an instance
     * built from a parcel always ends up with the value read from the parcel instead.
     */
    private boolean is_star = false; // 是否被我关注
    private String status_show; // 状态说明
    private List<TagShow> tag_show; // 上线状态显示数据
    private List<VoteModel> vote; // 投票详情

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading one field out of place shifts every later read and yields wrong values or a failure.
     * Being protected, it is reached from outside the package only through CREATOR or a subclass.
     */
    protected SubjectDetail(Parcel in) {
        id = in.readString();
        title = in.readString();
        introduction = in.readString();
        genre_id = in.readString();
        tag = in.readInt();
        is_vote = in.readInt();
        star_num = in.readInt();
        topic_num = in.readInt();
        // create_time must be read with readLong because it was written with writeLong; reading it
        // as an int would misalign every field after it.
        create_time = in.readLong();
        status = in.readInt();
        uv = in.readInt();
        sort = in.readInt();
        // The boolean travels as one byte: true is written as 1 and reads back as true, and any
        // nonzero byte reads as true.
        is_star = in.readByte() != 0;
        status_show = in.readString();
        // Each nested list is rebuilt with its element type's CREATOR. A list written as null
        // comes back as null, not empty, so callers of getTag_show and getVote should check for
        // null.
        tag_show = in.createTypedArrayList(TagShow.CREATOR);
        vote = in.createTypedArrayList(VoteModel.CREATOR);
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
        dest.writeInt(sort);
        dest.writeByte((byte) (is_star ? 1 : 0));
        dest.writeString(status_show);
        dest.writeTypedList(tag_show);
        dest.writeTypedList(vote);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    /**
     * Factory the framework uses to unmarshal instances from a parcel and to allocate arrays of
     * this type.
     */
    public static final Creator<SubjectDetail> CREATOR = new Creator<SubjectDetail>() {
        @Override
        public SubjectDetail createFromParcel(Parcel in) {
            return new SubjectDetail(in);
        }

        @Override
        public SubjectDetail[] newArray(int size) {
            return new SubjectDetail[size];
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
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

    public List<VoteModel> getVote() {
        return vote;
    }

    public void setVote(List<VoteModel> vote) {
        this.vote = vote;
    }

    @Override
    public String toString() {
        // Builds a debug string of every field. Nested lists print through their elements'
        // toString, and a null string prints as null inside the quotes.
        return "SubjectDetail{" +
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
                ", sort=" + sort +
                ", is_star=" + is_star +
                ", status_show='" + status_show + '\'' +
                ", tag_show=" + tag_show +
                ", vote=" + vote +
                '}';
    }
}
