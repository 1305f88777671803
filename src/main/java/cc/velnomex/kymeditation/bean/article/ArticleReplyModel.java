/*
 * Holds one reply to an article: the author and the addressed user, text, image, like state,
 * timestamps and ids, plus a nested ReplyItemListModel of its own replies. All fields are plain
 * values with getters and setters, and isPraise is the only derived value.
 */
package cc.velnomex.kymeditation.bean.article;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class ArticleReplyModel {

    private UserBean user;
    private long user_id;
    /**
     * A 0/1 int flag read by isPraise; the raw int stays available through getIs_zan.
     */
    private int is_zan;
    private long zan_count;
    private long create_time;
    private String content;
    private String image;
    /**
     * Held as a String, while reply_id below is a long, so code that compares them has to convert
     * one side.
     */
    private String id;
    private UserBean at_user;
    /**
     * Not tied to any other field; the class never sets it itself, so it stays false unless
     * setFirstLevelReply is called.
     */
    private boolean firstLevelReply;
    private long reply_id;
    /**
     * Nested replies, each an ArticleReplyItem, with their own String count; null until set.
     */
    private ReplyItemListModel replys;
    private String sn;
    private String reply_content;
    /**
     * An int, unlike user_id, which is a long; values above 2147483647 do not fit.
     */
    private int at_user_id;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    public long getZan_count() {
        return zan_count;
    }

    public void setZan_count(long zan_count) {
        this.zan_count = zan_count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBean getAt_user() {
        return at_user;
    }

    public void setAt_user(UserBean at_user) {
        this.at_user = at_user;
    }

    public boolean isFirstLevelReply() {
        return firstLevelReply;
    }

    public void setFirstLevelReply(boolean firstLevelReply) {
        this.firstLevelReply = firstLevelReply;
    }

    public long getReply_id() {
        return reply_id;
    }

    public void setReply_id(long reply_id) {
        this.reply_id = reply_id;
    }

    public ReplyItemListModel getReplys() {
        return replys;
    }

    public void setReplys(ReplyItemListModel replys) {
        this.replys = replys;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    /**
     * Named for praise but reads is_zan: true only when it equals exactly 1, so the default 0 or
     * any other value gives false.
     */
    public boolean isPraise() {
        return is_zan == 1;
    }
}
