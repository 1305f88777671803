/*
 * Holds one comment on a topic: author, text, image, praise count and flag, creation time, the
 * group it belongs to and a ReplyListModel of replies to it. isPraise turns the 0/1 is_praise int
 * into a boolean.
 */
package cc.velnomex.kymeditation.bean.community;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class CommentModel {

    private int id;
    /**
     * A long here, while id and topic_id are ints.
     */
    private long user_id;
    private String desc;
    private UserBean user;
    private String image;
    private int praise_count;
    private long create_time;
    /**
     * Null until set; when present it holds both an int count and the ReplyInfo list, and this
     * class does not keep the two in step.
     */
    private ReplyListModel replys;
    /**
     * The Parcelable Group from this package, so it can be written to a Parcel on its own.
     */
    private Group group;
    private int is_praise;
    private int topic_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public ReplyListModel getReplys() {
        return replys;
    }

    public void setReplys(ReplyListModel replys) {
        this.replys = replys;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    /**
     * True only when is_praise is exactly 1; it does not read or change praise_count.
     */
    public boolean isPraise() {
        return is_praise == 1;
    }
}
