/*
 * Holds the detail view of a group: follow flag, title, image string, summary, user and topic
 * counts, and id. It has Group's fields minus commend_img plus topic_count, but it is not
 * Parcelable and holds no reference to a Group.
 */
package cc.velnomex.kymeditation.bean.community;

public class GroupDetail {

    private int follow;
    private String title;
    private String commend_img_show;
    private String summary;
    private int user_count;
    /**
     * Defaults to 0 when never set.
     */
    private int topic_count;
    private int id;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getTopic_count() {
        return topic_count;
    }

    public void setTopic_count(int topic_count) {
        this.topic_count = topic_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Same rule as Group: only follow == 1 counts as followed, so 0 and any other value give
     * false.
     */
    public boolean isFollow() {
        return follow == 1;
    }
}
