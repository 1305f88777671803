/*
 * Loads the user's collected meditation items page by page and removes one from the collection,
 * reporting both results to the owning fragment. Unlike the ApiTransformer-based exam controllers,
 * it goes through MeditationModel and NetObserver, passing the shared TaskListener with a flag
 * that is false for the list request and true for the cancel request.
 */
package cc.velnomex.kymeditation.business.exams.presenter;

import cc.velnomex.kymeditation.business.exams.ExamMeditationFragment;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试题冥想Controller
 *
 */
public class ExamMeditationController {

    private final ExamMeditationFragment examMeditationFragment;
    private final MeditationModel model = new MeditationModel();
    private final NetControl.TaskListener listener;

    private ExamMeditationController(ExamMeditationFragment examMeditationFragment, NetControl.TaskListener listener) {
        this.examMeditationFragment = examMeditationFragment;
        this.listener = listener;
    }

    public static ExamMeditationController newInstance(ExamMeditationFragment examMeditationFragment,NetControl.TaskListener listener) {
        return new ExamMeditationController(examMeditationFragment,listener);
    }

    /**
     * 请求列表数据
     */
    public void onRequestExamMeditation(final boolean isRefresh, int offset) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));

        // Only the offset reaches the model; isRefresh is carried unchanged to the fragment
        // callback.
        model.meditationCollect(offset)
                .subscribe(new NetObserver<MeditationCollectBean>(listener,false) {
                    @Override
                    public void onComplete(MeditationCollectBean baseBean) {
                        super.onComplete(baseBean);
                        // A null bean or result ends the request with no fragment callback, while
                        // a null list inside the result is still forwarded.
                        if (baseBean == null||baseBean.getResult() == null) {
                            return;
                        }
                        MeditationCollectBean.ResultBean bean = baseBean.getResult();
                        List<MeditationCollectBean.ResultBean.ListBean> models = bean.getList();
                        int count = bean.getCount();
                        onRequestExamDoneSuccess(isRefresh, models, count);
                    }
                });
    }

    /**
     * Checks the fragment for null before forwarding the page items and count.
     */
    private void onRequestExamDoneSuccess(boolean isRefresh, List<MeditationCollectBean.ResultBean.ListBean> models, int count) {
        if (examMeditationFragment != null) {
            examMeditationFragment.onRequestExamDoneSuccess(isRefresh, models, count);
        }
    }

    /**
     * 取消收藏
     */
    public void doMeditationCancel(final MeditationCollectBean.ResultBean.ListBean bean, final int position) {
        if (bean == null) {
            return;
        }

        // The item id is turned into text, so a null id becomes "null"; the lesson id stays null
        // when the item has no lesson.
        String id = bean.getId() + "";
        MeditationCollectBean.ResultBean.ListBean.LessonBean lesson = bean.getLesson();
        String lessonId = null;
        if (lesson != null){
            lessonId = lesson.getId();
        }
        // The star flag sent is the opposite of the item's current one, e.g. is_star true sends
        // false.
        boolean isStar = !bean.isIs_star();
        model.postMeditationStar(id,isStar,lessonId)
                .subscribe(new NetObserver<MResultBean>(listener,true) {
                    @Override
                    public void onComplete(MResultBean baseBean) {
                        super.onComplete(baseBean);
                        // The fragment is told only when the response has a non-null result;
                        // otherwise no callback follows.
                        if (baseBean!= null && baseBean.getResult() != null) {
                            if (examMeditationFragment != null) {
                                examMeditationFragment.onUnStarSuccess(bean, position);
                            }
                        }

                    }
                });
    }

}
