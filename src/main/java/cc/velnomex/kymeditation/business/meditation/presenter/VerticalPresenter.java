/*
 * Loads the course list for one genre and flattens it into a single item list for a two-column
 * grid on the fragment. init attaches the fragment and initData sets the genre; requestData does
 * nothing until a genre is set. A successful response becomes section headers, courses and filler
 * items, each tagged by uiType. That list goes to the fragment's onRequestFinish together with the
 * refresh flag, and a failure sends null instead.
 */
package cc.velnomex.kymeditation.business.meditation.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseListModel;
import cc.velnomex.kymeditation.bean.courses.CoursePageModel;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.meditation.VerticalFragment;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalPresenter {

    VerticalFragment verticalFragment;
    /**
     * Reused for every request and cleared first, so it only ever carries the genre id of the
     * current call.
     */
    Map<String, String> paramsMap = new HashMap<>();
    private Genre mGenre;


    public void init(VerticalFragment verticalFragment) {
        this.verticalFragment = verticalFragment;
    }

    public void initData(Genre mGenre) {
        this.mGenre = mGenre;
    }

    /**
     * isRefresh is not used to build the request; it is only passed back to the fragment with the
     * result.
     */
    public void requestData(final boolean isRefresh) {
        if (mGenre == null) {
            return;
        }
        paramsMap.clear();
        paramsMap.put("genre_id", String.valueOf(mGenre.getId()));

        ApiTransformer.getCourseList(paramsMap, CoursePageModel.class)
                .subscribe(new Observer<BaseEntity<CoursePageModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<CoursePageModel> e) {
                        // A null emission is dropped, so the fragment is not called back for it at
                        // all.
                        if (e != null) {
                            onRequestFinish(isRefresh, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError >> " + e);
                        // On failure the fragment receives null rather than an empty list.
                        verticalFragment.onRequestFinish(isRefresh, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Each section becomes a header (uiType 1), then its courses (uiType 0, stamped with the
     * section id and title), then one filler (uiType 2, id -1) when the count is odd. For example,
     * sections of 3 and 2 courses give 1+3+1 and 1+2 items, 8 in all.
     */
    private void onRequestFinish(final boolean isRefresh, BaseEntity<CoursePageModel> entity) {
        LogUtils.e("onRequestFinish >> ");
        List<Course> list = new ArrayList<>();

        // Expects a non-null page entity and list; an empty list sends an empty result to the
        // fragment.
        List<CourseListModel> listModels = entity.getEntity().getList();
        for (int i = 0; i < listModels.size(); i++) {
            CourseListModel model = listModels.get(i);
            // section header item
            Course header = new Course();
            header.setUiType(1);
            header.setParentId(model.getId());
            header.setParentTitle(model.getTitle());
            list.add(list.size(), header);
            List<Course> mCourse = model.getCourse();
            for (Course course : mCourse) {
                course.setParentId(model.getId());
                course.setParentTitle(model.getTitle());
                course.setUiType(0);
                list.add(course);
            }

            // pad odd-sized sections with an empty item so the grid rows stay full
            if (mCourse.size() % 2 == 1) {
                Course empty = new Course();
                empty.setId(-1L);
                list.add(empty);
                // The filler is already in the list, but it is the same object, so setting uiType
                // after adding still takes effect.
                empty.setUiType(2);
            }

        }
        verticalFragment.onRequestFinish(isRefresh, list);
    }
}
