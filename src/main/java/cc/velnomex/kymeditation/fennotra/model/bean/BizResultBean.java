/*
 * Response holder whose result is a single BizBean; it adds only that field to BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class BizResultBean extends BaseBean {

    private BizBean result;

    public BizBean getResult() {
        return result;
    }

    public void setResult(BizBean result) {
        this.result = result;
    }

}
