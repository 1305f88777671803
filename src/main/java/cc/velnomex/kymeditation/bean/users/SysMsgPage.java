/*
 * Wraps one SysMsgListModel under the field list, as a plain bean.
 */
package cc.velnomex.kymeditation.bean.users;

public class SysMsgPage {

    private SysMsgListModel list;

    public SysMsgListModel getList() {
        return list;
    }

    public void setList(SysMsgListModel list) {
        this.list = list;
    }
}
