/*
 * View contract for call-related UI. It receives the user's home profile and an official question
 * template, then switches speakerphone, local audio and follow state through paired open/close and
 * follow/unfollow callbacks.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.OfficialTemplateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;

public interface ICallView{

    void setUI(UserHomeBean.ResultBean resultBean);

    void setQuestionListUI(OfficialTemplateBean.ResultBean resultBean);

    void openSpeakerphoneUI();

    void closeSpeakerphoneUI();

    void openLocalAudioUI();

    void closeLocalAudioUI();

    void followedUI();

    void unFollowUI();
}
