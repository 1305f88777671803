package cc.velnomex.kymeditation.fennotra.model.bean;

public class StringBean extends BaseBean {

    private boolean suc;
    private boolean result;

    public boolean isSuc() {
        return suc;
    }

    public void setSuc(boolean suc) {
        this.suc = suc;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
