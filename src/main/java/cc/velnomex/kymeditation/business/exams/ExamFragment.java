/*
 * Shows one category's exams as a paged list with pull-to-refresh. The arguments supply a category
 * id and an int sort key. A refresh or load-more gesture calls onRequestData, which asks
 * ExamController for a page starting at offset 0 or at the current list size. The controller
 * answers through onRequestExamFinish, which ends the gesture's refresh state, replaces or appends
 * rows in mDataList, and pushes the total count to the hosting MainExamActivity. When the page
 * becomes visible and the host's sort has changed, the list refreshes.
 */
package cc.velnomex.kymeditation.business.exams;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.home.ExamModel;
import cc.velnomex.kymeditation.business.exams.presenter.ExamController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.pagers.adapter.ExamRecommendAdapter;
import cc.velnomex.kymeditation.enmus.Sort;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamFragment extends BaseFragment {

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * This list is passed to the adapter in initAdapter, and because the field is final it is
     * cleared and appended in place rather than replaced.
     */
    private final List<Exam> mDataList = new ArrayList<>();
    private ExamRecommendAdapter mAdapter;
    private String mCateId;
    /**
     * TIME is the starting sort; initData overwrites it whenever arguments are present.
     */
    private Sort mSortType = Sort.TIME;
    private ExamController examController;

    /**
     * Holds the count string from the last response: "0" after a null first-page response, and
     * null before any response arrives.
     */
    private String totalCount;
    private MainExamActivity mainExamActivity;

    /**
     * The sort goes in as an int key stored under "comment_sort_type"; initData turns it back into
     * a Sort with getSexByKey.
     */
    public static ExamFragment newInstance(String cate_id, int mSortType) {
        Bundle args = new Bundle();
        ExamFragment fragment = new ExamFragment();
        args.putString("cate_id", cate_id);
        args.putInt("comment_sort_type", mSortType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_exam;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This cast assumes the host is a MainExamActivity; any other host throws a
        // ClassCastException here.
        mainExamActivity = (MainExamActivity) getLifecycleActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This method can run before onActivityCreated, while mainExamActivity is still null; in
        // that case the sort check is skipped.
        if (mainExamActivity != null) {
            Sort selectSort = mainExamActivity.getSortType();
            // A refresh starts only when the host's sort differs from the one this page last used,
            // so showing the page again under the same sort keeps its loaded list.
            if (mSortType != null && mSortType != selectSort) {
                mSmartRefreshLayout.autoRefresh();
                mSortType = selectSort;
            }
        }
        // The rows are redrawn on every visibility change, whether or not the sort changed.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mCateId = arguments.getString("cate_id");
            int sex = arguments.getInt("comment_sort_type");
            mSortType = Sort.getSexByKey(sex);
        }
        examController = ExamController.newInstance(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The automatic refresh is skipped when isLoad() reports true or when the views are not
        // bound yet.
        if (mSmartRefreshLayout != null && !isLoad()) {
            LogUtils.e("lazyLoad >> " + mCateId);
            mSmartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void doBusiness() {
        initAdapter();
    }

    /**
     * Each call creates a new adapter over the same mDataList; resetAdapter relies on this to
     * rebuild the list display.
     */
    private void initAdapter() {
        mAdapter = new ExamRecommendAdapter(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    public void resetAdapter() {
        initAdapter();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestData(boolean isFirstPage) {
        super.onRequestData(isFirstPage);
        // Paging is by offset: with 20 rows loaded, load-more asks from offset 20, while a refresh
        // always starts at 0.
        int offset = isFirstPage ? 0 : mDataList.size();
        String sortType = Sort.TIME.getValue();
        // If mSortType is null, the request falls back to TIME's value.
        if (mSortType != null) {
            sortType = mSortType.getValue();
        }
        examController.onRequestExamList(isFirstPage, mCateId, sortType, offset);
    }

    public void setSortType(Sort type) {
        mSortType = type;
    }

    @Override
    public void autoRefresh() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        // Only the idle state (None) starts a reload; while a refresh or load-more is running
        // nothing happens, so requests do not overlap.
        switch (state) {
            case None: {
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            }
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
                onRequestData(true);
            }
        });
        // A tap opens the detail screen for that exam's id.
        mAdapter.setOnItemClickListener((item, position) -> {
            ActivityBridge.toExamDetailActivity(mActivity, item.getId());
        });
    }

    /**
     * Same guard as autoRefresh: a reload starts only when the layout is bound and idle.
     */
    @Override
    protected void onReloadData() {
        if (mSmartRefreshLayout == null) {
            return;
        }
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        switch (state) {
            case None: {
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            }
        }
    }

    public void onRequestExamFinish(boolean isFirstPage, ExamModel examModel) {
        // A null model on the first page shows the empty view and sets the count to "0"; on a
        // later page it only ends the load-more and leaves the list unchanged.
        if (examModel == null) {
            if (isFirstPage) {
                showEmptyView(0);
                mSmartRefreshLayout.finishRefresh();

                totalCount = "0";
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            return;
        }
        List<Exam> data = examModel.getList();
        if (isFirstPage) {
            mSmartRefreshLayout.finishRefresh();
            mDataList.clear();
            // hasMoreData decides whether another page may exist; when it returns false, load-more
            // is closed with the no-more-data state.
            if (!RefreshHelper.getInstance().hasMoreData(data)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (RefreshHelper.getInstance().hasMoreData(data)) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        mDataList.addAll(data);
        // The empty view is checked after merging, so only a first page with zero exams and no
        // earlier rows shows it.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }

        // The server's count string is forwarded to the host on every non-null response.
        totalCount = examModel.getCount();

        if (mainExamActivity != null) {
            mainExamActivity.updateTotalCount(totalCount);
        }

        // One notify call follows all the list changes, so the adapter redraws once per response.
        mAdapter.notifyDataSetChanged();
    }

    public String getTotalCount() {
        return totalCount;
    }
}
