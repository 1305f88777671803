/*
 * Carries out the network work and navigation for CourseActivity: loading a course's detail,
 * playing a lesson, starring and unstarring a course, and sharing to WeChat. init must run first,
 * because the request callbacks call courseActivity without a null check. Each request subscribes
 * to an ApiTransformer observable and reports back through the activity's onRequestFinish or
 * onStarCourseSuccess. Failures only log or show a toast. Sharing goes from the dialog to doShare
 * and then to SocialHelper.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import android.content.Intent;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseDetailModel;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.business.meditation.AudioActivity;
import cc.velnomex.kymeditation.business.meditation.CourseActivity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.WXShareEntity;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback.SocialShareCallback;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.entities.ShareEntity;
import cc.velnomex.kymeditation.dialogs.ShareDialog;
import cc.velnomex.kymeditation.interfaces.OnShareListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;

public class CoursePresenter
{
    private SocialHelper   socialHelper;
    HashMap<String, String> paramsMap = new HashMap<>();

    private CourseActivity courseActivity;

    /**
     * Stores the activity that receives results and the SocialHelper that doShare uses; doShare
     * does nothing while either is null.
     */
    public void init(CourseActivity mActivity, SocialHelper mSocialHelper) {
        this.courseActivity = mActivity;
        this.socialHelper = mSocialHelper;
    }

    public void requestData(final String courseId, final boolean isRefresh) {
        // An empty id makes no request, and the activity gets no callback.
        if (StringUtils.isEmpty(courseId)) return;
        ApiTransformer
                .getCourse(courseId, CourseDetailModel.class)
                .subscribe(new Observer<BaseEntity<CourseDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(BaseEntity<CourseDetailModel> mEntity) {
                        // A null response shows a toast and leaves the activity without a result.
                        if (mEntity == null) {
                            ToastUtils.showShort("数据为null，请求错误");
                            return;
                        }
                        CourseDetailModel mModel = mEntity.getEntity();
                        // isRefresh is carried from the caller through the closure back to the
                        // activity unchanged.
                        courseActivity.onRequestFinish(mModel, isRefresh);
                        LogUtils.e("请求成功 >> entity  " + String.valueOf(mModel));
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; onRequestFinish is not called, so the activity
                        // hears nothing of the failure.
                        LogUtils.e("" + e.getMessage());
                        e.printStackTrace();
                    }
                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Plays the lesson in AudioActivity, which loads it by the "lesson_id" extra.
     */
    public void toMeditationActivity(Lesson lesson) {
        if (courseActivity == null || lesson == null) return;
        Intent intent = new Intent(courseActivity, AudioActivity.class);
        intent.putExtra("lesson_id", "" + lesson.getId());
        courseActivity.startActivity(intent);
    }

    /**
     * Sends the unstar request and, on success, updates the course in place instead of reloading
     * it.
     */
    public void onClickUnFavorite(final Course mCourse) {
        if (mCourse == null) return;
        ApiTransformer
                .unStarCourse("" + mCourse.getId(),  Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        LogUtils.e("onNext >> " + baseEntity);
                        // The local copy is set to starred flag 0 and one fewer star, so a count
                        // of 12 becomes 11, and this same object is then passed to the activity.
                        mCourse.setUser_stars(0);
                        mCourse.setStars_num(mCourse.getStars_num() - 1);

                        courseActivity.onStarCourseSuccess(mCourse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown as a toast, and the course object is left as
                        // it was.
                        if (e != null) ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Counterpart of onClickUnFavorite: on success the flag becomes 1 and the count rises by one,
     * so 11 becomes 12.
     */
    public void onClickFavorite(final Course mCourse) {
        if (mCourse == null) return;
        ApiTransformer
                .starCourse("" + mCourse.getId(),  Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        LogUtils.e("onNext >> " + baseEntity);
                        mCourse.setUser_stars(1);
                        mCourse.setStars_num(mCourse.getStars_num() + 1);
                        courseActivity.onStarCourseSuccess(mCourse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e != null) ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The dialog closes on an outside tap. The chat option calls doShare with isTimeLine false,
     * and the timeline option calls it with true.
     */
    public void onShowShareDialog() {
        if (courseActivity == null) return;
        ShareDialog
                .create(courseActivity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setOnShareListener(new OnShareListener() {
                    @Override
                    public void onShareWeChat() {
                        doShare(false);
                    }

                    @Override
                    public void onShareTimeLine() {
                        doShare(true);
                    }
                })
                .show();
    }

    /**
     * Shares one fixed web page made of the common share URL, the app icon and the shared title
     * and description strings, so the content does not depend on the course shown.
     */
    private void doShare(boolean isTimeLine) {
        if (courseActivity == null || socialHelper == null)
            return;
        ShareEntity shareEntity = WXShareEntity.createWebPageInfo(isTimeLine,
                NetApi.getInstance().SHARE_COMMON_URL,
                R.mipmap.icon_ky,
                courseActivity.getResources().getString(R.string.txt_common_share_title),
                courseActivity.getResources().getString(R.string.txt_common_share_desc));

        socialHelper.shareWX(courseActivity, shareEntity,
                new SocialShareCallback() {
                    @Override
                    public void socialError(String msg) {
                        // A failure shows a toast; success needs no action here.
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void shareSuccess(int share_media) {
                    }
                });
    }

}
