/*
 * Callbacks for a voice match screen: a permission prompt, a matching state, and filling the UI
 * from a VoiceInfoBean result.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;

public interface IMatchVoiceView {
    //权限提醒
    public void toPermission();
    //匹配中
    public void matchLoading();
    //匹配信息
    public void setUI(VoiceInfoBean.ResultBean bean);
}
