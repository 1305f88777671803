/*
 * Adds a single primitive boolean result to BaseBean; if it is never set, it reads false.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

public class EvaSaveBean extends BaseBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
