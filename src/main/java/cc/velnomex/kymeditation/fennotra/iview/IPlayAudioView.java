/*
 * Callbacks for an audio player: lesson data from a LessonsBean, the whole course from a
 * MeditationCourseBean result, a star flag and a signal to play.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.LessonsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCourseBean;

public interface IPlayAudioView {
    public void getLessonInfoData(LessonsBean bean);
    public void getLessonAllInfoData(MeditationCourseBean.ResultBean bean);
    public void star(boolean isStar);
    public void play();
}
