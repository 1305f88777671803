/*
 * Response holder like the single-ad variant, except that its result is a list of ADBean, which
 * stays null until it is set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import com.dalnotra.kotlin.entity.bean.ad.ADBean;

import java.util.List;

/**
 * 广告窗bean
 */
public class AdWindowsBean extends BaseBean {
    private List<ADBean> result;

    public List<ADBean> getResult() {
        return result;
    }

    public void setResult(List<ADBean> result) {
        this.result = result;
    }
}
