/*
 * Holds a UserBean to reply to and two boolean flags, top and showKeyboard, both false until set;
 * it has no parcelling or derived values.
 */
package cc.velnomex.kymeditation.bean.community;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class TargetReply {

    private UserBean user;
    private boolean top;
    private boolean showKeyboard;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isShowKeyboard() {
        return showKeyboard;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.showKeyboard = showKeyboard;
    }
}
