/*
 * Holds one nested reply: its author, the user it is addressed to, its text and an image string.
 */
package cc.velnomex.kymeditation.bean.article;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class ArticleReplyItem {

    private UserBean user;
    /**
     * A separate UserBean from user; either one may be null when it has not been set.
     */
    private UserBean at_user;
    private String content;
    /**
     * An image reference string, left null if none is set.
     */
    private String image;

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
}
