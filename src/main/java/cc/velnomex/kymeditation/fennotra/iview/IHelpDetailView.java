/*
 * View callbacks that fill the screen from a HosDetailBean.ResultBean and report sign-up and
 * sign-out success.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;

public interface IHelpDetailView extends IBaseView{
    public void setUI(HosDetailBean.ResultBean bean);

    public void hosSignUpSuccess();

    public void hosSignOutSuccess();
}
