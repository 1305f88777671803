/*
 * A response carrying a Boolean result, whose isSuc answers from its own suc field instead of the
 * status BaseBean tests.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class MResultBooleanBean extends BaseBean {

    private boolean suc;
    private Boolean result;

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }
}
