/*
 * Carries a single nested result object next to what BaseBean supplies; ResultBean declares no
 * fields, so the result holds no data.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class OfficialTemplateBean extends BaseBean {

    private OfficialTemplateBean.ResultBean result;

    public OfficialTemplateBean.ResultBean getResult() {
        return result;
    }

    public void setResult(OfficialTemplateBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
    }
}
