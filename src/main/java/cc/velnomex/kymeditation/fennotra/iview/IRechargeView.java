/*
 * Callbacks that deliver a price as a String and a list of OrderPayListBean results.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.OrderPayListBean;

import java.util.List;

public interface IRechargeView {
    public void getPrice(String price);
    public void getData(List<OrderPayListBean.ResultBean> arr);
}
