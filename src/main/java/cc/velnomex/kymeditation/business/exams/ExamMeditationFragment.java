package cc.velnomex.kymeditation.business.exams;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.business.exams.adapter.ExamMeditationAdapter;
import cc.velnomex.kymeditation.business.exams.presenter.ExamMeditationController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationCollectBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.kotlin.ui.widget.common.empty.EmptyPageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 考试
 */
public class ExamMeditationFragment extends CBaseFragment {

    @BindView(R.id.layoutEmpty)
    EmptyPageView layoutEmpty;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    Unbinder unbinder;
    private ExamMeditationController examMeditationController;
    private ExamMeditationAdapter mAdapter;
    /**
     * Final and only changed in place (clear, addAll, remove), so the list reference given to the
     * adapter in initData stays the one this fragment updates.
     */
    private final List<MeditationCollectBean.ResultBean.ListBean> mDataList = new ArrayList<>();
    private int mExamCount;

    @Override
    public int bindLayout() {
        return R.layout.fragment_exam_collection;
    }


    @Override
    public void initView() {
    }

    @Override
    protected void initData() {
        examMeditationController = ExamMeditationController.newInstance(this, this);
        mAdapter = new ExamMeditationAdapter(getLifecycleActivity());
        mAdapter.setData(mDataList);
        rv.setAdapter(mAdapter);
        onRequestData(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    public static ExamMeditationFragment newInstance() {

        Bundle args = new Bundle();
        ExamMeditationFragment fragment = new ExamMeditationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void onRequestData(boolean isRefresh) {
        // A refresh always starts at 0. Load-more starts after what is already held: with 20 items
        // loaded, the next request uses offset 20.
        int offset = isRefresh ? 0 : mDataList.size();
        examMeditationController.onRequestExamMeditation(isRefresh, offset);
    }


    public void autoRefresh() {
        onReloadData();
    }

    /**
     * Starts an automatic refresh only while the layout is idle (None), so a refresh or load
     * already running is left alone. The null checks cover calls made after onDestroyView has
     * unbound the views.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (reLayout == null) {
            return;
        }
        RefreshState refreshState = reLayout.getState();
        if (refreshState == null) {
            return;
        }
        switch (refreshState) {
            case None:
                super.onReloadData();
                reLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list may have been hidden by the empty state, and nothing else in this class
                // makes it visible again, so it is shown before reloading.
                rv.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                onRequestData(true);
            }
        });

        mAdapter.setOnCollectionCancelListener(this::onExamUnStar);

        mAdapter.setOnItemClickListener(this::toExamDetail);

    }

    private void onExamUnStar(MeditationCollectBean.ResultBean.ListBean bean, int position) {
        doExamUnStar(bean, position);
    }

    private void doExamUnStar(MeditationCollectBean.ResultBean.ListBean bean, int position) {
        if (examMeditationController != null) {
            examMeditationController.doMeditationCancel(bean, position);
        }
    }

    private void toExamDetail(MineExamList bean, int position) {
        Exam exam = bean.getExam();
        if (exam != null) {
            ActivityBridge.toExamDetailActivity(getLifecycleActivity(), exam.getId());
        }
    }

    /**
     * A page with fewer than 10 items ends loading more; for example, 7 items means there is no
     * next page. The total is posted to the title, tagged 3 and sent as a string, only on refresh.
     * The old items are cleared before the new ones are added, so a refresh replaces the list
     * while load-more appends to it.
     */
    public void onRequestExamDoneSuccess(boolean isRefresh, List<MeditationCollectBean.ResultBean.ListBean> dataList, int examCount) {
        reLayout.loadMoreFinished(dataList.size() < 10);
        if (isRefresh) {
            EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(3, examCount + ""));
            reLayout.finishRefresh();
            mDataList.clear();
        } else {
            if (CollectionUtil.isEmpty(dataList)) {
                reLayout.finishLoadMoreWithNoMoreData();
            } else {
                reLayout.finishLoadMore();
            }
        }
        mExamCount = examCount;

        removeEmptyView();
        if (!CollectionUtil.isEmpty(dataList)) {
            mDataList.addAll(dataList);
        }

        if (CollectionUtil.isEmpty(mDataList)) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();

    }


    /**
     * The given position is removed even when listBean is null, so it must be a valid index into
     * mDataList. The star flag is flipped and a toast shown before the item leaves the list.
     */
    public void onUnStarSuccess(MeditationCollectBean.ResultBean.ListBean listBean, int position) {
        if (listBean != null) {
            if (listBean.isIs_star()) {
                ToastUtils.showShort("取消收藏成功");
                listBean.setIs_star(false);
            } else {
                ToastUtils.showShort("收藏成功");
                listBean.setIs_star(true);
            }
        }
        mDataList.remove(position);
        if (CollectionUtil.isEmpty(mDataList)) {
            layoutEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * This is the count last reported by a data request. Removing an item in onUnStarSuccess does
     * not change it.
     */
    public String getTotalCount() {
        return mExamCount + "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, so code running after this point has
        // to check them, as onReloadData does.
        unbinder.unbind();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread. Only events tagged 78 are handled, and only the first item whose id
     * matches has its star flag flipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnStarEvent(Event.UnStarEvent event) {
        if (event == null) {
            return;
        }
        if (event.getTag() != 78) {
            return;
        }
        if (mDataList == null) {
            return;
        }
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            MeditationCollectBean.ResultBean.ListBean listBean = mDataList.get(i);
            if (listBean == null) {
                continue;
            }
            // The numeric id is turned into a string to compare with event.id. A null event.id
            // never matches.
            if (!TextUtils.equals(listBean.getId() + "", event.id)) {
                continue;
            }
            listBean.setIs_star(!listBean.isIs_star());
            mAdapter.notifyDataSetChanged();
            break;

        }

    }
}
