/*
 * Callbacks that fill push settings through two overloads of setUI, one for a PushSettingBean
 * result and one for a PushSettingBody.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingBean;
import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;

public interface INoticeSettingView {
    public void setUI(PushSettingBean.ResultBean bean);

    /**
     * Both setUI overloads take reference types, so a bare setUI(null) call is ambiguous in Java
     * and needs a cast.
     */
    public void setUI(PushSettingBody bean);

}
