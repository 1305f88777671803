/*
 * Callbacks that receive match info from a MatchAlwaysInfoBean result, a voice-notify flag, and
 * the success or failure of a video match.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.MatchAlwaysInfoBean;

public interface IMatchFragmentView2{
    public void getInfoData(MatchAlwaysInfoBean.ResultBean bean);
    public void voiceNotify(boolean isVoiceNotify);
    public void videoMatchSuc();
    public void videoMatchErr();
}
