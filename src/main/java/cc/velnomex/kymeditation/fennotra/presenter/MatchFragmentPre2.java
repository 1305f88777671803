/*
 * Drives the match screen's server calls through MatchModel. Loading info passes the result to the
 * view, then syncs the voice-notification switch from the user part of the reply. Toggling that
 * switch sends the new value and passes it back to the view only on success. The match-start and
 * voice-success calls update no view state and rely only on the shared NetObserver handling.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMatchFragmentView2;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MatchAlwaysInfoBean;

public class MatchFragmentPre2 extends BasePresenter<IMatchFragmentView2> {
    private final NetControl.TaskListener listener;
    private final MatchModel model = new MatchModel();
    private final FragmentActivity act;

    public MatchFragmentPre2(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * The view receives open only when the server accepts it. On failure no callback runs, so the
     * view is never told to revert.
     */
    public void matchVoiceNotify(boolean open) {
        model.matchVoiceNotify(open)
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean s) {
                        super.onComplete(s);
                        if (s.isSuc()) {
                            pre.get().voiceNotify(open);
                        }
                    }
                });
    }

    /**
     * Each level of the reply is null-checked. A missing result skips both view calls, while a
     * missing user still delivers the info but leaves the voice switch untouched.
     */
    public void matchAlwaysInfo() {
        model.matchAlwaysInfo()
                .subscribe(new NetObserver<MatchAlwaysInfoBean>(listener) {
                    @Override
                    public void onComplete(MatchAlwaysInfoBean s) {
                        super.onComplete(s);
                        if (s != null) {
                            MatchAlwaysInfoBean.ResultBean result = s.getResult();
                            if (result != null) {
                                pre.get().getInfoData(result);
                                MatchAlwaysInfoBean.ResultBean.UserBean user = result.getUser();
                                if (user != null) {
                                    //语音选中状态
                                    pre.get().voiceNotify(user.isVoice_notify());
                                }
                            }
                        }

                    }
                });
    }

    /**
     * Passes false as the second NetObserver argument, the slot that MeditationAudioPre.getData
     * fills from its progress flag. The reply is not inspected.
     */
    public void toVideoMatch(String userId) {
        model.matchNew(userId)
                .subscribe(new NetObserver<BaseBean>(listener,false) {
                    @Override
                    public void onComplete(BaseBean s) {
                        super.onComplete(s);

                    }
                });
    }

    /**
     * Sends the match id, content and url. As in toVideoMatch, nothing is done with the reply
     * beyond the base observer.
     */
    public void matchVoiceSuccess(String matchId,String content,String url) {
        model.matchVoiceSuccess(matchId,content,url)
                .subscribe(new NetObserver<BaseBean>(listener,false) {
                    @Override
                    public void onComplete(BaseBean s) {
                        super.onComplete(s);

                    }
                });
    }


}
