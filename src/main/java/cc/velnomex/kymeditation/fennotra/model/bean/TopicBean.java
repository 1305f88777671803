/*
 * Represents one topic with its text fields, integer counters and status, display tags, a starred
 * flag and an optional nested SpaceBean, and makes all of it Parcelable. Writing goes through
 * writeToParcel. Reading goes either through the protected constructor that CREATOR calls or
 * through readFromParcel, which refills an existing instance. All three follow the same fixed
 * field sequence, so adding, removing or reordering a field means changing all three together.
 * RecommendHotSubjectBean and RecommendTopicBean rely on TopicBean.CREATOR to rebuild their lists.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnotra.kotlin.commom.bean.TagShowBean;

import java.util.List;

public class TopicBean implements Parcelable {

    /**
     * Identifier kept as a String, so the parcel carries it with writeString and readString,
     * unlike the int counters that follow.
     */
    private String id;
    private String title;
    private String introduction;
    private int genre_id;
    private int tag;
    private int is_vote;
    private int star_num;
    private int topic_num;
    private int create_time;
    private int status;
    private int uv;
    private int sort;

    /**
     * Declared apart from the other ints, but in the parcel pv is the tenth int, written right
     * after sort.
     */
    private int pv;

    private String status_show;

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }


    /**
     * Display tags, parceled as a typed list and rebuilt with TagShowBean.CREATOR, so TagShowBean
     * has to provide a Parcelable CREATOR.
     */
    private List<TagShowBean> tag_show;



    /**
     * The parcel carries this boolean as a single byte, 1 for true and 0 for false, and any
     * nonzero byte reads back as true.
     */
    private boolean is_star;

    public boolean isIs_star() {
        return is_star;
    }

    public void setIs_star(boolean is_star) {
        this.is_star = is_star;
    }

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

    public int getGenre_id() {
        return genre_id;
    }

    public void setGenre_id(int genre_id) {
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

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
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

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public List<TagShowBean> getTag_show() {
        return tag_show;
    }

    public void setTag_show(List<TagShowBean> tag_show) {
        this.tag_show = tag_show;
    }

    /**
     * Optional nested space; writeParcelable records its class name along with its data, so a null
     * space round-trips as null.
     */
    private SpaceBean space;

    public SpaceBean getSpace() {
        return space;
    }

    public void setSpace(SpaceBean space) {
        this.space = space;
    }

    public TopicBean() {
    }

    /**
     * Refills this existing object in exactly the order writeToParcel writes. CREATOR does not use
     * it and calls the constructor instead, so both readers must stay identical.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.title = source.readString();
        this.introduction = source.readString();
        this.genre_id = source.readInt();
        this.tag = source.readInt();
        this.is_vote = source.readInt();
        this.star_num = source.readInt();
        this.topic_num = source.readInt();
        this.create_time = source.readInt();
        this.status = source.readInt();
        this.uv = source.readInt();
        this.sort = source.readInt();
        this.pv = source.readInt();

        this.status_show = source.readString();
        this.tag_show = source.createTypedArrayList(TagShowBean.CREATOR);

        this.is_star = source.readByte() != 0;
        // readParcelable needs a class loader that can resolve the recorded class name, hence
        // SpaceBean.class.getClassLoader().
        this.space = source.readParcelable(SpaceBean.class.getClassLoader());
    }

    /**
     * Field order here defines the parcel layout: three strings, ten ints from genre_id to pv,
     * status_show, the tag_show list, an is_star byte, then space.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.introduction);
        dest.writeInt(this.genre_id);
        dest.writeInt(this.tag);
        dest.writeInt(this.is_vote);
        dest.writeInt(this.star_num);
        dest.writeInt(this.topic_num);
        dest.writeInt(this.create_time);
        dest.writeInt(this.status);
        dest.writeInt(this.uv);
        dest.writeInt(this.sort);
        dest.writeInt(this.pv);


        dest.writeString(this.status_show);
        // writeTypedList writes the element count and then each element without class names, which
        // is why the readers pass TagShowBean.CREATOR directly.
        dest.writeTypedList(this.tag_show);

        dest.writeByte(this.is_star ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.space, flags);
    }

    /**
     * Used by CREATOR; it reads in the same order as writeToParcel. Any mismatch shifts every
     * later value: for example, reading pv before sort would swap the two ints.
     */
    protected TopicBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.introduction = in.readString();
        this.genre_id = in.readInt();
        this.tag = in.readInt();
        this.is_vote = in.readInt();
        this.star_num = in.readInt();
        this.topic_num = in.readInt();
        this.create_time = in.readInt();
        this.status = in.readInt();
        this.uv = in.readInt();
        this.sort = in.readInt();
        this.pv = in.readInt();
        this.status_show = in.readString();
        this.tag_show = in.createTypedArrayList(TagShowBean.CREATOR);

        this.is_star = in.readByte() != 0;
        this.space = in.readParcelable(SpaceBean.class.getClassLoader());
    }

    /**
     * Android unparceling looks up this public static CREATOR field. createFromParcel builds
     * instances through the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested Parcelable holding four strings, written and read in the order id, title, summary,
     * head_image.
     */
    public static class SpaceBean implements Parcelable {
        private String id;
        private String title;
        private String summary;
        private String head_image;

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

        public String getHead_image() {
            return head_image;
        }

        public void setHead_image(String head_image) {
            this.head_image = head_image;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.summary);
            dest.writeString(this.head_image);
        }

        /**
         * Reads in the same order as the SpaceBean(Parcel) constructor; any change to
         * writeToParcel has to be repeated in both.
         */
        public void readFromParcel(Parcel source) {
            this.id = source.readString();
            this.title = source.readString();
            this.summary = source.readString();
            this.head_image = source.readString();
        }

        public SpaceBean() {
        }

        protected SpaceBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.summary = in.readString();
            this.head_image = in.readString();
        }

        public static final Creator<SpaceBean> CREATOR = new Creator<SpaceBean>() {
            @Override
            public SpaceBean createFromParcel(Parcel source) {
                return new SpaceBean(source);
            }

            @Override
            public SpaceBean[] newArray(int size) {
                return new SpaceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
