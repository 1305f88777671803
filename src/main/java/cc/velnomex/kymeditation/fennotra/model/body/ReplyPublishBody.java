/*
 * Holds a reply to be published: its desc text, an image, the ids reply_id, commendId, id and
 * topic_id, a forward flag and an at_user_id. Every field has a plain getter and setter, and none
 * is checked.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

public class ReplyPublishBody {

    private String desc;
    private String image;
    private String reply_id;
    private String commendId;
    /**
     * The boolean field is_forward gets the accessor isIs_forward under the bean is-prefix naming;
     * it is false until set.
     */
    private boolean is_forward;
    private String id;
    private String topic_id;
    /**
     * Kept as one string; no format for one or several users is enforced here.
     */
    private String at_user_id;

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

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getCommendId() {
        return commendId;
    }

    public void setCommendId(String commendId) {
        this.commendId = commendId;
    }

    public boolean isIs_forward() {
        return is_forward;
    }

    public void setIs_forward(boolean is_forward) {
        this.is_forward = is_forward;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getAt_user_id() {
        return at_user_id;
    }

    public void setAt_user_id(String at_user_id) {
        this.at_user_id = at_user_id;
    }
}
