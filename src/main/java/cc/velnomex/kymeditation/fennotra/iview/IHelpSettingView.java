/*
 * View callbacks that fill the screen from a HosDetailBean result and show a list of HosUserBean
 * entries.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosUserBean;

import java.util.HashMap;
import java.util.List;

public interface IHelpSettingView extends IBaseView {

    public void setUI(HosDetailBean.ResultBean bean);

    public void setUserList(List<HosUserBean.ResultBean.ListBean> list);

    /**
     * Takes users as a HashMap of String keys to Long values, unlike setUserList, which takes a
     * bean list.
     */
    public void getUsers(HashMap<String,Long> map);

}
