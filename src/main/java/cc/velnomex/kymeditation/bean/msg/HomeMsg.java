/*
 * Holds a system_message_count and one SysMsg object. The count is set on its own and is not
 * derived from the single message held here.
 */
package cc.velnomex.kymeditation.bean.msg;

import cc.velnomex.kymeditation.bean.users.SysMsg;

public class HomeMsg {

    private int system_message_count;
    private SysMsg system;

    public int getSystem_message_count() {
        return system_message_count;
    }

    public void setSystem_message_count(int system_message_count) {
        this.system_message_count = system_message_count;
    }

    public SysMsg getSystem() {
        return system;
    }

    public void setSystem(SysMsg system) {
        this.system = system;
    }
}
