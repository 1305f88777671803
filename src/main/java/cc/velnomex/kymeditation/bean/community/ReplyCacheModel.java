/*
 * Holds an image string, text content and two UserBean references, replyTarget and atUser, with
 * plain accessors and no parcelling or derived values.
 */
package cc.velnomex.kymeditation.bean.community;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class ReplyCacheModel {

    private String image;
    private String content;
    /**
     * Uses camelCase names, unlike the snake_case at_user in the reply beans, so its field names
     * do not match theirs.
     */
    private UserBean replyTarget;
    private UserBean atUser;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getReplyTarget() {
        return replyTarget;
    }

    public void setReplyTarget(UserBean replyTarget) {
        this.replyTarget = replyTarget;
    }

    public UserBean getAtUser() {
        return atUser;
    }

    public void setAtUser(UserBean atUser) {
        this.atUser = atUser;
    }
}
