/*
 * Response whose result is a list of SpaceDetailBean admin entries, reusing that nested type
 * instead of declaring its own; null until set.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.util.ArrayList;

public class AdminBean extends BaseBean {

    private ArrayList<SpaceDetailBean.ResultBean.AdminsBean> result;

    public ArrayList<SpaceDetailBean.ResultBean.AdminsBean> getResult() {
        return result;
    }

    public void setResult(ArrayList<SpaceDetailBean.ResultBean.AdminsBean> result) {
        this.result = result;
    }
}
