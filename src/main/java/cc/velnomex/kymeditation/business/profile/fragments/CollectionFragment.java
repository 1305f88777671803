/*
 * Pages through the user's courses in a pull-to-refresh list. A refresh asks the controller for
 * rows from offset 0, and a load-more asks from the current list size. The controller calls back
 * into onRequestDataFinish, onRequestError or onStarCourseSuccess, and these edit the one shared
 * mDataList that the adapter also shows. The page type from the arguments picks which list the
 * controller asks for and which empty view is shown. The base class is expected to call initData
 * before doBusiness, and doBusiness before initListener.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.UserCoursePage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.business.profile.adapter.CollectionAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.CollectionController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.RxTimerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
public class CollectionFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The same list instance is handed to the adapter in doBusiness, so later edits here only need
     * notifyDataSetChanged.
     */
    private final List<Course> mDataList = new ArrayList<>();
    private CollectionAdapter mAdapter;
    /**
     * Stays 12 only when there are no arguments. If arguments exist but lack the key, initData
     * sets it to 19.
     */
    private int mPageType = 12;

    private CollectionController collectionController;
    private LessonHelper lessonHelper;
    private RxTimerHelper rxTimerHelper;

    public static CollectionFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        bundle.putInt("ky_page_type", pageType);
        CollectionFragment fragment = new CollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_favorite;
    }

    @Override
    public void initView() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        lessonHelper = LessonHelper.getInstance(mActivity);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mPageType = arguments.getInt("ky_page_type", 19);
        }

        collectionController = new CollectionController();
        collectionController.init(mActivity, this);

        rxTimerHelper = RxTimerHelper.getInstance();
    }

    @Override
    public void doBusiness() {
        mAdapter = new CollectionAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // The adapter must exist before autoRefresh, because the refresh callback fills this list
        // and notifies the adapter.
        mAdapter.setData(mDataList);

        mAdapter.setPageType(mPageType);
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        int mStart = 0;
        if (!isRefresh) {
            // Offset paging: with 20 rows loaded, the next page is asked for from start 20.
            mStart = mDataList.size();
        }
        collectionController.requestData(isRefresh, mStart, mPageType);
    }

    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }

        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState == null) {
            return;
        }

        // A reload starts only when the layout is idle, so a refresh or load already under way is
        // not started twice.
        switch (refreshState) {
            case None: {
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any empty view before the request, so a refresh that brings rows back
                // does not leave it over the list.
                removeEmptyView();
                onRequestData(true);
            }
        });

        mAdapter.setOnItemOperationListener(new CollectionAdapter.OnItemOperationListener() {
            // Guards against double taps. It is set false on each accepted tap and reset once the
            // jump finishes or is cancelled.
            private boolean isClickValid = true;

            @Override
            public void onClickLearn(Course course) {
                if (null == course) {
                    return;
                }
                if (!isClickValid) {
                    return;
                }
                isClickValid = false;
                // Type 1 courses go through LessonHelper, whose callback resets the guard. Other
                // types open the course page straight away and reset the guard at once.
                if (course.getType() == 1) {
                    if (lessonHelper != null) {
                        lessonHelper.onPreJump(course, new LessonHelper.OnJumpCallback() {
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
                    final String courseId = course.getId() + "";
                    ActivityBridge.toCourseActivity(mActivity, courseId);
                    isClickValid = true;
                }
            }

            @Override
            public void onClickUnFavor(Course course, int position) {
                if (collectionController != null) {
                    collectionController.onClickUnFavorite(course, position);
                }
            }
        });
    }

    /**
     * 请求数据完成
     *
     * @param isRefresh       是否是刷新
     * @param userCoursePager 分页数据
     */
    public void onRequestDataFinish(boolean isRefresh, UserCoursePage userCoursePager) {
        if (userCoursePager == null) {
            return;
        }

        List<Course> mList = userCoursePager.getList();

        //结束刷新
        if (CollectionUtil.isEmpty(mList)) {
            // An empty refresh wipes the old rows. An empty load-more only tells the layout that
            // there are no further pages.
            if (isRefresh) {
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (CollectionUtil.isEmpty(mDataList)) {
                onShowEmpty();
            }
            return;
        } else {
            // On refresh the old rows are cleared before the new page is appended, so the list
            // never holds two copies.
            if (isRefresh) {
                mDataList.clear();
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        removeEmptyView();
        mDataList.addAll(mList);

        if (CollectionUtil.isEmpty(mDataList)) {
            onShowEmpty();
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            removeEmptyView();
        }

        mAdapter.notifyDataSetChanged();
    }

    private void onShowEmpty() {
        // Only types 20 and 19 have an empty view. Type 19 adds its own message, and any other
        // type shows nothing.
        switch (mPageType) {
            case 20:
                showEmptyView(4);
                break;
            case 19:
                showEmptyView(4, "还没有获得的课程哦～");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if (rxTimerHelper != null) {
            rxTimerHelper.cancel();
        }
        super.onDestroyView();
    }

    public void onStarCourseSuccess(Course course, int position) {
        if (course == null || mAdapter == null || CollectionUtil.isEmpty(mDataList)) {
            return;
        }

        // The position comes from the callback, so it is checked against the current list before a
        // row is removed.
        if (position < 0 || position >= mDataList.size()) {
            return;
        }

        mDataList.remove(position);
        mAdapter.notifyDataSetChanged();
        if (CollectionUtil.isEmpty(mDataList)) {
            onShowEmpty();
        }
    }

    public void onRequestError() {
        // Both are finished with false so the layout shows a failed state whether a refresh or a
        // load-more was running.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        if (CollectionUtil.isEmpty(mDataList)) {
            onShowEmpty();
        }
    }

}
