/*
 * Loads the course groups of one genre and reshapes them for HorizontalFragment. init and initData
 * must both run before requestData, which needs the genre and calls the fragment on success. The
 * courses of each group are split into containers that alternate between 3 and 4 items. The
 * fragment receives one container list and one title per group, in matching order.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseContainer;
import cc.velnomex.kymeditation.bean.courses.CourseListModel;
import cc.velnomex.kymeditation.bean.courses.CoursePageModel;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.meditation.HorizontalFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorizontalPresenter
{
    /**
     * Reused for each request and cleared first, so only genre_id is sent.
     */
    Map<String, String> paramsMap = new HashMap<>();
    private Genre               mGenre;
    private HorizontalFragment horizontalFragment;

    public void init(HorizontalFragment mFragment) {
        this.horizontalFragment = mFragment;
    }

    public void initData(Genre mGenre) {
        this.mGenre = mGenre;
    }

    public void requestData() {
        // With no genre set there is no request and no callback.
        if (mGenre == null) return;
        paramsMap.clear();
        paramsMap.put("genre_id", String.valueOf(mGenre.getId()));
        ApiTransformer
                .getCourseList(paramsMap, CoursePageModel.class)
                .subscribe(new Observer<BaseEntity<CoursePageModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseEntity<CoursePageModel> mBaseEntity) {
                        // A null response is dropped, and errors below are only logged, so the
                        // fragment gets no call in either case.
                        if (mBaseEntity == null) return;
                        onRequestFinish(mBaseEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.e("请求出错>>>>" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void onRequestFinish(BaseEntity<CoursePageModel> mBaseEntity) {
        LogUtils.e("onRequestFinish >> ");
        CoursePageModel mCoursePageModel = mBaseEntity.getEntity();


        List<String> mTitleList = new ArrayList<>();
        List<CourseListModel> list = mCoursePageModel.getList();

        List<List<CourseContainer>> mContainerHandleList = new ArrayList<>();




        // Index i of mTitleList and of mContainerHandleList always describe the same group.
        for (int i = 0; i < list.size(); i++) {
            CourseListModel mCourseListModel = list.get(i);
            mTitleList.add(mCourseListModel.getTitle());

            List<Course> course = mCourseListModel.getCourse();

            List<CourseContainer> mCourseContainerList = new ArrayList<>();
            int initSize = 3;
            int startLoopIndex = 0;

            // split the courses into containers holding 3 and 4 items in turn
            while (startLoopIndex < course.size()) {

                CourseContainer mContainer = new CourseContainer();
                mContainer.setSize(initSize);
                List<Course> mContainerList = mContainer.getCourseList();

                int tempIndex = startLoopIndex;

                // Copies up to initSize courses starting at startLoopIndex and stops early at the
                // end of the list; startLoopIndex ends just past the last course copied.
                for (; (startLoopIndex - tempIndex) < initSize; startLoopIndex++) {
                    if (startLoopIndex < course.size()) mContainerList.add(course.get(startLoopIndex));
                    else break;
                }
                mCourseContainerList.add(mContainer);

                // Alternates the size of the next container. With 8 courses, courses 0-2 go into a
                // container of 3, courses 3-6 into one of 4, and course 7 into a third whose size
                // is recorded as 3 but which holds one course.
                if (initSize == 3) initSize = 4;
                else initSize = 3;
            }
            mContainerHandleList.add(mCourseContainerList);
        }


        horizontalFragment.onRequestFinish(mContainerHandleList, mTitleList);

    }
}
