/*
 * Holds system messages split into two lists, newX and old, as a plain bean; either list stays
 * null until set.
 */
package cc.velnomex.kymeditation.bean.users;

import java.util.List;

public class SysMsgListModel {

    private List<SysMsg> newX;
    private List<SysMsg> old;

    public List<SysMsg> getNewX() {
        return newX;
    }

    public void setNewX(List<SysMsg> newX) {
        this.newX = newX;
    }

    public List<SysMsg> getOld() {
        return old;
    }

    public void setOld(List<SysMsg> old) {
        this.old = old;
    }
}
