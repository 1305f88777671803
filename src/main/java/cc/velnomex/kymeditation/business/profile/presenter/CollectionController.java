/*
 * Loads pages of the user's courses or starred courses into a collection fragment, and removes a
 * course from favorites. init must run first, because the observers call the stored fragment
 * directly. requestData picks one of two endpoints by collection type. Both endpoints send the
 * paging offset and hand the returned page and the refresh flag back to the fragment, or signal an
 * error. Unfavoriting sends the course id, then clears the course's star field and tells the
 * fragment which position changed.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.UserCoursePage;
import cc.velnomex.kymeditation.business.profile.fragments.CollectionFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 冥想收藏 控制类
 */
public class CollectionController {

    private FragmentActivity mActivity;
    private CollectionFragment collectionFragment;
    /**
     * Must be called before any request, since every success callback below calls
     * collectionFragment directly.
     */
    public void init(FragmentActivity mActivity, CollectionFragment collectionFragment) {
        this.mActivity = mActivity;
        this.collectionFragment = collectionFragment;
    }

    /**
     * Dispatches on collectionType: 19 goes to requestUserCourse and 20 to requestUserStarCourse.
     * Any other value sends no request and produces no callback.
     */
    public void requestData(boolean isRefresh, int offset, int collectionType) {

        if (collectionType == 19) {

            requestUserCourse(isRefresh, offset);

        } else if (collectionType == 20) {

            requestUserStarCourse(isRefresh, offset);

        }

    }

    public void requestUserCourse(boolean isRefresh, int offset) {

        Map<String, String> map = new HashMap<>();
        // The offset goes out as a string, so offset 20 becomes "20".
        map.put("offset", String.valueOf(offset));

        ApiTransformer.getUserCourse(map, UserCoursePage.class)
                .subscribe(new Observer<BaseEntity<UserCoursePage>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserCoursePage> entity) {
                        // isRefresh is captured from the call and passed through unchanged, so the
                        // fragment can tell a refresh result from a next-page result. A null
                        // entity produces no callback.
                        if (entity != null) {
                            collectionFragment.onRequestDataFinish(isRefresh, entity.getEntity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The fragment learns of a failure only when init set one. No message is
                        // shown from here.
                        if (collectionFragment != null) {
                            collectionFragment.onRequestError();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Same flow as requestUserCourse, but against the starred-course endpoint, with the same page
     * type and the same fragment callbacks.
     */
    public void requestUserStarCourse(boolean isRefresh, int offset) {

        Map<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));

        ApiTransformer.getStarCourse(map, UserCoursePage.class)
                .subscribe(new Observer<BaseEntity<UserCoursePage>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserCoursePage> entity) {
                        if (entity != null) {
                            collectionFragment.onRequestDataFinish(isRefresh, entity.getEntity());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (collectionFragment != null) {
                            collectionFragment.onRequestError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    public void onClickUnFavorite(Course course, int position) {
        // A null course returns at once, with no request and no callback.
        if (course == null) {
            return;
        }

        // The id becomes a string by concatenation with an empty string, so id 42 gives "42".
        ApiTransformer.unStarCourse("" + course.getId(), Result.class)
                .subscribe(new Observer<BaseEntity<Result>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<Result> entity) {
                        LogUtils.e("onNext >> " + entity);
                        // Any onNext counts as success, whatever the entity holds. The course
                        // object itself is marked not starred before the fragment is told which
                        // position to update.
                        course.setUser_stars(0);
                        collectionFragment.onStarCourseSuccess(course, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows the throwable's message as a toast. The fragment is
                        // not told, so the list keeps its current state.
                        if (e != null) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
