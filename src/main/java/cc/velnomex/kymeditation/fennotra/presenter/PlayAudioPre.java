/*
 * Drives an audio lesson screen. It loads the course's lesson list and one lesson's details, posts
 * likes, decides whether the end of playback should broadcast a stop event, and moves playback
 * into a floating window. Network results reach the attached view only when both the response and
 * its result are non-null. minimum checks the overlay permission before showing the floating
 * window and closing the activity, and asks for the permission first when it is missing. If the
 * permission is refused, it posts events to stop playback and background music and closes the
 * screen anyway.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IPlayAudioView;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonInfoBean;
import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.permission.OverlayPermission;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;

import org.greenrobot.eventbus.EventBus;

public class PlayAudioPre extends BasePresenter<IPlayAudioView> {
    private final MeditationModel meditationModel;
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public PlayAudioPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
        meditationModel = new MeditationModel();
    }

    //获取全部lesson
    public void getLessonAllData(String id){
        meditationModel.getMeditationDetail(id)
                .subscribe(new NetObserver<MeditationCourseBean>(listener){

                    @Override
                    public void onComplete(MeditationCourseBean bean) {
                        super.onComplete(bean);
                        if (bean==null || bean.getResult()==null)
                            return;

                        pre.get().getLessonAllInfoData(bean.getResult());

                    }
                });
    }

    /**
     * The extra true flag is passed to NetObserver here and in postMeditationStar, unlike
     * getLessonAllData.
     */
    public void getData(String id,String lessonId) {
        meditationModel.getLessonInfo(id,lessonId)
                .subscribe(new NetObserver<LessonInfoBean>(listener,true){

                    @Override
                    public void onComplete(LessonInfoBean bean) {
                        super.onComplete(bean);
                        if (bean==null || bean.getResult()==null)
                            return;

                        pre.get().getLessonInfoData(bean.getResult());

                    }
                });
    }

    //点赞
    public void postMeditationStar(String lessonId,String id,boolean is_star){
        // The model takes lessonId, is_star, id in that order, which differs from this method's
        // parameter order.
        meditationModel.postMeditationStar(lessonId,is_star,id)
                .subscribe(new NetObserver<MResultBean>(listener,true){

                    @Override
                    public void onComplete(MResultBean bean) {
                        super.onComplete(bean);
                        if (bean==null || bean.getResult()==null)
                            return;

                        // The view gets the requested is_star value, not one read from the result.
                        pre.get().star(is_star);

                    }
                });

    }

    /**
     * Posts a stop event only when audio_is_play is false, AUDIO_PLAY_FINISH is true and isNotify
     * is false; any other combination does nothing. The two flags are read from two different
     * preference helpers.
     */
    public void playEnd(boolean isNotify) {

        if (SPUtils.INSTANCE.getBoolean("audio_is_play", false))
            return;

        if (!SPreferencesUtils.getBoolean(Params.AUDIO_PLAY_FINISH, false))
            return;

        if (!isNotify) {
            EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(false));
        }

    }
    //音频小窗
    public void minimum(String mediaPath, String title, String audioBg, String courseTitle, String courseId, int lessonId, long startTime, boolean isPlay) {

        // With the permission already granted, the window opens straight away at startTime and
        // this activity finishes.
        if (OverlayPermission.getInstance().checkPermission(act)) {
            PlayWindowManager.getInstance().showFloatWindow(act.getApplication(),act, mediaPath,title, audioBg,courseTitle , courseId,lessonId, startTime, isPlay);
            act.finish();
        } else {
            OverlayPermission.getInstance().applyPermission(act, new OverlayPermission.OnPermissionResult() {
                @Override
                public void onResult(boolean result) {
                    // When permission is granted, the float window opens at startTime and this
                    // screen closes.
                    if (result) {
                        PlayWindowManager.getInstance().showFloatWindow(act.getApplication(),act, mediaPath,title, audioBg,courseTitle , courseId,lessonId, startTime, isPlay);
                        act.finish();
                        return;
                    }
                    // Reached only when the permission is refused: both stop events are posted
                    // before the activity closes.
                    EventBus.getDefault().post(new Event.AudioStopPlayBackEvent(true));
                    EventBus.getDefault().post(new Event.AudioStopPlayBgMusicEvent(""));
                    act.finish();
                }
            });
        }
    }

    /**
     * Turns the lesson id into text through string concatenation.
     */
    public String getId(LessonsBean item) {
        return item.getId()+"";
    }

}
