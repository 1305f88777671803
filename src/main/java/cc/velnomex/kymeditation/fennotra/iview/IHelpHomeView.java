/*
 * View callbacks that replace or extend a list of HelpHomeBean list entries, switch load-more on
 * or off, and fill user details from a UserInfoBean result.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.HelpHomeBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserInfoBean;

import java.util.List;

public interface IHelpHomeView extends IBaseView {

    public void replaceList(List<HelpHomeBean.ResultBean.ListBean> list);

    public void addList(List<HelpHomeBean.ResultBean.ListBean> list);

    public void setEnableLoadMore(boolean enable);

    public void setUI(UserInfoBean.ResultBean bean);

}
