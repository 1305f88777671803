/*
 * Response holder whose result is a single ADBean; it adds only that one field to what BaseBean
 * already carries.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.dalnotra.kotlin.entity.bean.ad.ADBean;

/**
 * 广告窗bean
 */
public class AdWindowBean extends BaseBean {
    private ADBean result;

    public ADBean getResult() {
        return result;
    }

    public void setResult(ADBean result) {
        this.result = result;
    }
}
