/*
 * Unlike most beans here, result is a list of ResultBean, and ResultBean declares no fields, so
 * each entry carries no data.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.List;

public class OrderPayListBean extends BaseBean {

    private List<OrderPayListBean.ResultBean> result;

    public List<OrderPayListBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<OrderPayListBean.ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
    }
}
