/*
 * Holds one reply inside a comment's reply list: author, addressed user, text, image, ids, praise
 * count and a 0/1 praise flag that isPraised turns into a boolean. ReplyListModel keeps a list of
 * these.
 */
package cc.velnomex.kymeditation.bean.community;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class ReplyInfo {

    private UserBean user;
    private UserBean at_user;
    private String desc;
    private String image;
    /**
     * The reply's own id is an int, while topic_id and reply_id are longs, so ids copied between
     * them may need a cast.
     */
    private int id;
    private long user_id;
    private int praise_count;
    /**
     * An int time, unlike the long create_time in CommentModel; no unit conversion is done here.
     */
    private int create_time;
    private long topic_id;
    private long reply_id;
    private int is_praise;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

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

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public long getReply_id() {
        return reply_id;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    /**
     * True only when is_praise is exactly 1; the default 0 and any other number give false, and
     * praise_count is not updated.
     */
    public boolean isPraised() {
        return is_praise == 1;
    }
}
