/*
 * Fetches a course's detail to check whether it has a first lesson, and reports the outcome
 * through OnJumpCallback. onPreJump sends the request. onRequestSucc then inspects the lesson
 * list, calling onJumpCancel when the list is empty and onJumpSuccess when the first lesson is
 * present.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseDetailModel;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LessonHelper
{
    private final FragmentActivity mActivity;
    private LessonHelper(FragmentActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns a new helper on every call; nothing is shared between callers.
     */
    public static LessonHelper getInstance(FragmentActivity mActivity) {
        return new LessonHelper(mActivity);
    }



    /**
     * course must be non-null, since its id is read before the request. A null response or a
     * request error calls neither callback.
     */
    public void onPreJump(final Course course, final OnJumpCallback callback) {
        ApiTransformer
                .getCourse("" + course.getId(), CourseDetailModel.class)
                .subscribe(new Observer<BaseEntity<CourseDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<CourseDetailModel> mEntity) {
                        if (mEntity == null) {
                            ToastUtils.showShort("数据为null，请求错误");
                            return;
                        }
                        final CourseDetailModel mModel = mEntity.getEntity();
                        onRequestSucc(mActivity, mModel, callback);
                        LogUtils.e("请求成功 >> entity  " + mModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    private void onRequestSucc(Context mContext, CourseDetailModel mModel, OnJumpCallback callback) {
        // A null model or context also returns without calling either callback.
        if (mModel == null || mContext == null) return;
        List<Lesson> lessonList = mModel.getLesson();
        if (CollectionUtil.isEmpty(lessonList)) {
            if (callback != null) callback.onJumpCancel();
            return;
        }
        Lesson lesson = lessonList.get(0);
        // A null first lesson also returns without calling either callback.
        if (lesson == null) return;
        LogUtils.e("lesson.getId() >> " + lesson.getId());

        if (callback != null) callback.onJumpSuccess();
    }
    /**
     * onJumpCancel is called when the lesson list is empty and onJumpSuccess when the first lesson
     * is present; the other paths call neither.
     */
    public interface OnJumpCallback {
        void onJumpSuccess();
        void onJumpCancel();
    }


}
