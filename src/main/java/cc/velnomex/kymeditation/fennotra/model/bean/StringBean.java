/*
 * Wraps a single boolean result alongside whatever BaseBean holds; it reads false until setResult
 * is called.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class StringBean extends BaseBean {

    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
