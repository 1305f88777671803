/*
 * Shows the courses of one genre as a two-column grid with pull-to-refresh. newInstance puts the
 * genre into the fragment arguments. initData reads it back, builds the adapter and grid, and
 * hands the genre to a VerticalPresenter. doBusiness starts a refresh, and the refresh listener
 * calls onRequestData so the presenter fetches. The presenter's result comes back through
 * onRequestFinish, which closes the refresh or load-more state and updates the adapter. A tapped
 * course either goes to LessonHelper for a lesson check or opens the course screen, and a flag
 * drops repeat taps while the check runs.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.CourseRecyclerAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseDetailModel;
import cc.velnomex.kymeditation.bean.courses.Lesson;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.VerticalPresenter;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import cc.velnomex.kymeditation.network.ApiTransformer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 垂直类型
 */
public class VerticalFragment extends BaseFragment
{
    /**
     * Both views are assigned by VerticalFragment_ViewBinding from the inflated layout, so they
     * are null before binding and after unbind.
     */
    @BindView(R.id.recycler_view)    RecyclerView      mRecyclerView;
    @BindView(R.id.srl)    SmartRefreshLayout mSmartRefreshLayout;


    /**
     * Set from the "genre" argument in initData; it stays null when the arguments lack it, which
     * also leaves verticalPresenter null.
     */
    private Genre                genre;
    private VerticalPresenter    verticalPresenter;
    private CourseRecyclerAdapter mAdapter;
    private LessonHelper          lessonHelper;

    /**
     * Stores the genre under the "genre" key, the same key initData reads back, so both must
     * change together.
     */
    public static VerticalFragment newInstance(Genre param) {
        Bundle args = new Bundle();
        args.putParcelable("genre", param);
        VerticalFragment fragment = new VerticalFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {

        // A vertical list manager; initData later sets a grid manager on the same RecyclerView,
        // which replaces this one if initData runs afterwards.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_music;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getInstance builds a new helper bound to this activity on each call, so this fragment
        // owns its own one.
        lessonHelper = LessonHelper.getInstance(mActivity);

        LogUtils.e("mActivity >> " + mActivity);

        mAdapter = new CourseRecyclerAdapter(mActivity, getLayoutInflater());
        // Two columns; the lookup below decides for each position whether an item takes one column
        // or both.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 1 spans the full row
                if (mAdapter.getItemViewType(position) == 1) {
                    // Two spans fill the whole row of this 2-column grid. For example, an item of
                    // type 1 at position 0 sits alone, while the other items after it pair up side
                    // by side.
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            genre = bundle.getParcelable("genre");
            if (genre != null) {
                LogUtils.e(genre.getId());
            }
        }
        // Without a genre no presenter is built, so onRequestData later does nothing and the list
        // stays empty.
        if (genre == null) return;

        verticalPresenter = new VerticalPresenter();
        verticalPresenter.init(this);
        verticalPresenter.initData(genre);

    }

    @Override
    public void doBusiness() {
        if (mSmartRefreshLayout != null) {
            // autoRefresh shows the refresh header and fires the onRefresh listener set in
            // initListener, which makes the first request.
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        if (verticalPresenter != null) verticalPresenter.requestData(isRefresh);
    }

    @Override
    public void initListener() {

        mAdapter.setOnCourseClickListener(new OnCourseClickListener() {
            // Per-listener flag that is false while a type-1 course is being checked by
            // LessonHelper, so further taps are dropped until a callback sets it back.
            private boolean isClickValid = true;

            @Override
            public void onClickCourse(final Course mCourse) {
                // Returns early when isLogin reports false, when the course is null, or while a
                // check is pending.
                if (!LoginHelper.isLogin(mActivity)) return;
                if (mCourse == null) return;
                if (!isClickValid) return;
                isClickValid = false;

                if (mCourse.getType() == 1) {
                    if (lessonHelper != null) {
                        lessonHelper.onPreJump(mCourse, new LessonHelper.OnJumpCallback() {
                            @Override
                            public void onJumpSuccess() {
                                isClickValid = true;
                            }

                            @Override
                            public void onJumpCancel() {
                                isClickValid = true;
                            }
                        });
                    }
                } else {
                    // Other course types open the course screen by id string with no request, so
                    // the flag is reset at once.
                    String courseId = "" + mCourse.getId();
                    ActivityBridge.toCourseActivity(mActivity, courseId);
                    isClickValid = true;
                }
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // A load-more gesture makes no request; it only closes the footer in its no-more-data
            // state.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 没有更多数据
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down, or the autoRefresh from doBusiness, requests the list again through
                // the presenter.
                onRequestData(true);
            }
        });


    }

    /**
     * Fetches the full course detail, then onRequestSucc logs the id of its first lesson. A null
     * response shows a toast, and an error is only logged.
     */
    private void onPreJump(Course course) {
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
                        CourseDetailModel mModel = mEntity.getEntity();
                        onRequestSucc(mModel);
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

    private void onRequestSucc(CourseDetailModel mModel) {
        // Returns quietly on a null model, an empty lesson list or a null first lesson.
        if (mModel == null) return;
        List<Lesson> lessonList = mModel.getLesson();
        if (CollectionUtil.isEmpty(lessonList)) return;
        Lesson lesson = lessonList.get(0);
        if (lesson == null) return;
        LogUtils.e("lesson.getId() >> " + lesson.getId());
    }

    /**
     * A refresh passes mList to the adapter, even when empty; a failed one (null) keeps the current
     * items. An empty load-more only marks the end and keeps the current items. A non-empty
     * load-more hands mList to setData just as a refresh does.
     */
    public void onRequestFinish(boolean isRefresh, List<Course> mList) {
        if (isRefresh) {
            // The refresh header is closed before the null check, so a failed refresh still ends
            // its animation.
            mSmartRefreshLayout.finishRefresh();
            if (mList == null) return;
        } else {
            if (CollectionUtil.isEmpty(mList)) {
                // Marks the end of data so the footer stops offering more loads.
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
    }
}
