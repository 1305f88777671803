package cc.velnomex.kymeditation.business.exams;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.business.exams.adapter.ExamCollectionAdapter;
import cc.velnomex.kymeditation.business.exams.presenter.ExamCollectionController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.MineCollectionActivity;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收藏 -> 心理考试
 */
public class ExamCollectionFragment extends CBaseFragment {

    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView           tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView           tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout       llNullBtn;
    @BindView(R.id.llNull)
    LinearLayout       llNull;
    @BindView(R.id.rv)
    MRecyclerView      rv;
    @BindView(R.id.reLayout)
    MRefreshLayout     reLayout;

    Unbinder                 unbinder;
    private ExamCollectionController examCollectionController;
    private ExamCollectionAdapter    mAdapter;
    private int           mExamCount;
    private MineCollectionActivity mineCollectionActivity;

    private final List<MineExamList> mDataList = new ArrayList<>();

    @Override
    protected void initData() {
        // The adapter is attached before the first request, which runs at the end of this method,
        // so rv must already be bound here.
        examCollectionController = ExamCollectionController.newInstance(this);
        mAdapter = new ExamCollectionAdapter(getLifecycleActivity());
        mAdapter.setData(mDataList);
        rv.setAdapter(mAdapter);

        onRequestData(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * The arguments bundle is empty, and nothing is read from it in this class.
     */
    public static ExamCollectionFragment newInstance() {
        Bundle bundle = new Bundle();
        ExamCollectionFragment fragment = new ExamCollectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_exam_collection;
    }

    @Override
    public void initView() {
        ImageLoader.load(cxt, R.mipmap.null_test, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去发现更多专业测评");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException under any other host activity. The reference is only
        // used to push the exam total.
        mineCollectionActivity = (MineCollectionActivity) getLifecycleActivity();
    }

    public void onRequestData(boolean isRefresh) {
        // The paging offset is the number of rows already held. For example, 10 rows give index
        // 10, and a refresh starts at 0.
        int index = isRefresh ? 0 : mDataList.size();
        examCollectionController.onRequestExamCollection(isRefresh, index);
    }

    public void autoRefresh() {
        onReloadData();
    }

    /**
     * Starts a refresh only when the layout is idle (state None), leaving any running refresh or
     * load alone. Returns quietly if views are unbound or the state is null.
     */
    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (reLayout == null) return;
        RefreshState state = reLayout.getState();
        if (state == null) return;
        switch (state) {
            case None:
                super.onReloadData();
                reLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initListener() {
        tvNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeExploreExamAct(act);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An empty result hides rv and shows llNull, so a refresh shows the list again
                // first.
                rv.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                onRequestData(true);
            }
        });


        mAdapter.setOnCollectionCancelListener(this::onExamUnStar);
        mAdapter.setOnItemClickListener(this::toExamDetail);
    }


    private void onExamUnStar(MineExamList bean, int position) {
        doExamUnStar(bean, position);
    }

    private void doExamUnStar(MineExamList bean, int position) {
        if (examCollectionController != null) {
            examCollectionController.doCollectionCancel(bean, position);
        }
    }

    private void toExamDetail(MineExamList bean, int position) {
        Exam exam = bean.getExam();
        if (exam != null) {
            ActivityBridge.toExamDetailActivity(getLifecycleActivity(), exam.getId());
        }
    }

    /**
     * data is dereferenced on the first line, so it must not be null. A page of fewer than 10
     * items marks loading as finished.
     */
    public void onRequestExamDoneSuccess(boolean isRefresh, List<MineExamList> data, int totalCount) {
        reLayout.loadMoreFinished(data.size() < 10);
        if (isRefresh) {
            // The total is broadcast over EventBus only on refresh. doUpdateExamCount below also
            // pushes it to the host activity on every result.
            EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(2, totalCount + ""));
            reLayout.finishRefresh();
            mDataList.clear();
        } else {
            if (CollectionUtil.isEmpty(data)) {
                reLayout.finishLoadMoreWithNoMoreData();
            } else {
                reLayout.finishLoadMore();
            }
        }

        mExamCount = totalCount;
        removeEmptyView();
        if (!CollectionUtil.isEmpty(data)) {
            mDataList.addAll(data);
        }

        // Only the empty case switches views. The non-empty case relies on onRefresh having
        // already shown rv again.
        if (CollectionUtil.isEmpty(mDataList)) {
            llNull.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }

        doUpdateExamCount();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the local is_star flag, and only the un-star path shows a toast. The row stays in the
     * list and mExamCount is unchanged.
     */
    public void onUnStarSuccess(MineExamList bean, int position) {
        Exam exam = bean.getExam();
        if (exam != null) {
            if (exam.getIs_star() == 1) {
                ToastUtils.showShort("取消收藏成功");
                exam.setIs_star(0);
            } else {
                exam.setIs_star(1);
            }
        }
        mAdapter.notifyDataSetChanged();
    }


    private void doUpdateExamCount() {
        if (mineCollectionActivity != null) {
            mineCollectionActivity.updateTotalCount(2, mExamCount + "");
        }
    }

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
        unbinder.unbind();
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnStarEvent(Event.UnStarEvent event) {
        // Only events with tag 78 are handled. The first row whose exam id equals event.id has its
        // star flipped, and the loop stops there without reloading.
        if (event != null && event.getTag() == 78 && mDataList != null) {
            int size = mDataList.size();
            for (int i = 0; i < size; i++) {
                MineExamList mineExamList = mDataList.get(i);
                Exam         exam         = mineExamList.getExam();
                if (exam != null && TextUtils.equals(exam.getId(), event.id)) {
                    if (exam.getIs_star() == 1) {
                        exam.setIs_star(0);
                    } else {
                        exam.setIs_star(1);
                    }
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
