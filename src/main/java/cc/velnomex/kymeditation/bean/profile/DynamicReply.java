/*
 * Holds one reply on a community topic with plain accessors and no logic. It stores the embedded
 * Topic along with separate group_id and topic_id ints, the reply text in desc, the author as a
 * UserBean, an image, a praise counter and the reply ids.
 */
package cc.velnomex.kymeditation.bean.profile;

import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class DynamicReply {

    /**
     * The embedded topic and the topic_id field are set independently, so nothing keeps them
     * consistent.
     */
    private Topic topic;
    private int group_id;
    private int topic_id;
    private String desc;
    private UserBean user;
    /**
     * create_time and praise_count read as 0 when never set.
     */
    private int create_time;
    private int praise_count;
    private String image;
    private boolean firstLevelReply;
    /**
     * Unlike DynamicArticleReply, reply_id here is a String, so code handling both types cannot
     * share one int comparison.
     */
    private String reply_id;
    /**
     * id is a String and stays null until set.
     */
    private String id;

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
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

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isFirstLevelReply() {
        return firstLevelReply;
    }

    public void setFirstLevelReply(boolean firstLevelReply) {
        this.firstLevelReply = firstLevelReply;
    }

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
