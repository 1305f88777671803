/*
 * Holds one reply record with plain getters and setters and no logic: the reply text and image,
 * the author as a UserBean, the replied-to news title and thumbnail, counters and ids. The ids
 * have mixed types, with id a String and reply_id and at_user_id ints, so any comparison must use
 * the matching type.
 */
package cc.velnomex.kymeditation.bean.profile;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class DynamicArticleReply {

    /**
     * sn is stored as a String and is never parsed here.
     */
    private String sn;
    /**
     * firstLevelReply is false until set, so a reply whose flag was never set reads as not
     * first-level.
     */
    private boolean firstLevelReply;
    private int reply_id;
    private String id;
    private String news_thumburl;
    private UserBean user;
    private String content;
    private String image;
    /**
     * create_time is an int whose unit this class does not fix, and an unset value reads as 0.
     */
    private int create_time;
    private String news_title;
    private int zan_count;
    private String reply_content;
    /**
     * An unset at_user_id reads as 0, and callers cannot tell that apart from an explicit 0.
     */
    private int at_user_id;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean isFirstLevelReply() {
        return firstLevelReply;
    }

    public void setFirstLevelReply(boolean firstLevelReply) {
        this.firstLevelReply = firstLevelReply;
    }

    public int getReply_id() {
        return reply_id;
    }

    public void setReply_id(int reply_id) {
        this.reply_id = reply_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNews_thumburl() {
        return news_thumburl;
    }

    public void setNews_thumburl(String news_thumburl) {
        this.news_thumburl = news_thumburl;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public String getNews_title() {
        return news_title;
    }

    public void setNews_title(String news_title) {
        this.news_title = news_title;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public String getReply_content() {
        return reply_content;
    }

    public void setReply_content(String reply_content) {
        this.reply_content = reply_content;
    }

    public int getAt_user_id() {
        return at_user_id;
    }

    public void setAt_user_id(int at_user_id) {
        this.at_user_id = at_user_id;
    }
}
