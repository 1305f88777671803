package cc.velnomex.kymeditation.business.profile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.bean.profile.MineExamList;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.adapter.MineExamAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineExamController;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One fragment serves three lists chosen by mExamType: "0" star, "1" done, "2" undone.
 */
public class MineExamFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ivNull)
    AppCompatImageView ivNull;
    @BindView(R.id.tvNullHint)
    TextView tvNullHint;
    @BindView(R.id.tvNullBtn)
    TextView tvNullBtn;
    @BindView(R.id.llNullBtn)
    LinearLayout llNullBtn;
    @BindView(R.id.llNull)
    LinearLayout llNull;

    private String mExamType;
    /**
     * This is the list handed to the adapter in doBusiness. It is cleared and refilled in place,
     * so the adapter sees each change.
     */
    private final List<MineExamList> mDataList = new ArrayList<>();
    private MineExamAdapter mAdapter;
    private MineExamController mineExamController;

    public static MineExamFragment newInstance(String examType) {
        Bundle args = new Bundle();
        MineExamFragment fragment = new MineExamFragment();
        args.putString("ky_exam_type", examType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_exam;
    }

    @Override
    public void initView() {
        ImageLoader.load(mActivity, R.mipmap.null_test, ivNull);
        tvNullHint.setText("听说做测试能发现自己隐藏的一面哦～");
        tvNullBtn.setText("看看有哪些心理测试");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExamType = arguments.getString("ky_exam_type");
        }
        // Set before onRequestData, which skips the request while the controller is null.
        mineExamController = MineExamController.getInstance(this);
        rxTimerHelper = RxTimerHelper.getInstance();
        onRequestData(true);
    }

    @Override
    public void doBusiness() {
        mAdapter = new MineExamAdapter(mActivity);
        rv.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
        mAdapter.isExamFinish(mExamType);
        onRequestData(true);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (reLayout != null) {
            reLayout.autoRefresh();
        }
    }

    @Override
    public void onRequestData(boolean isRefresh) { // 向服务器请求获取数据
        // The paging offset: 0 on refresh, otherwise the current row count, so 15 rows loads from
        // id 15.
        int id = isRefresh ? 0 : mDataList.size();
        // mExamType must be non-null; a switch on a null String throws NullPointerException.
        switch (mExamType) {
            case "0":
                onRequestExamStar(isRefresh, id);
                break;
            case "1":
                onRequestExamDone(isRefresh, id);
                break;
            case "2":
                onRequestUnDone(isRefresh, id);
                break;
            default:
        }
    }

    private void onRequestExamStar(boolean isRefresh, int id) {
        if (mineExamController != null) {
            mineExamController.requestExamStar(isRefresh, id);
        }
    }

    private void onRequestUnDone(boolean isRefresh, int id) {
        if (mineExamController != null) {
            mineExamController.requestExamUnDone(isRefresh, id);
        }
    }

    private void onRequestExamDone(boolean isRefresh, int id) {
        if (mineExamController != null) {
            mineExamController.requestExamDone(isRefresh, id);
        }
    }

    @Override
    public void initListener() {
        llNullBtn.setOnClickListener(v -> {
            ToActUtils.toHomeExploreExamAct(getLifecycleActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reLayout.loadMoreFinished(false);
                onRequestData(true);
            }
        });
        mAdapter.setOnItemClickListener(new MineExamAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MineExamList list, int position) {
                // An item without an exam ignores the click.
                Exam exam = list.getExam();
                if (exam != null) {
                    String examId = exam.getId();
                    ActivityBridge.toExamDetailActivity(mActivity, examId);
                }
            }

            @Override
            public void onContinueTest(MineExamList list, int position) {
                // Unlike onItemClick, this reads getExam().getTitle() without a null check.
                String id = list.getOrder_id();
                ActivityBridge.toExamProcessActivityWithPageType(mActivity, id, 47, list.getExam().getTitle(), -1);
            }

            @Override
            public void onCheckReport(MineExamList list, int position) {
                if (list != null) {
                    // The report page is addressed by the item's order id.
                    String examReportUrl = KYStringUtils.getExamReportUrl(list.getOrder_id());
                    ActivityBridge.toWebExamActivity(mActivity, examReportUrl, 49);
                }
            }

            @Override
            public void onDeleteItem(MineExamList list, int position) {
                doExamUnStar(list, position);
            }
        });
    }

    private void doExamUnStar(MineExamList list, int position) {
        if (mineExamController != null) {
            mineExamController.doCollectionCancel(list, position);
        }
    }

    /**
     * position must still index the adapter's data when the cancel result arrives.
     */
    public void onUnStarSuccess(MineExamList list, int position) {
        Exam exam = list.getExam();
        ToastUtils.showShort("成功删除收藏");
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
        // The count never drops below zero: 3 becomes 2, while 0 would become -1 and is reset to
        // 0.
        if (--mExamCount < 0) {
            mExamCount = 0;
        }
        // The new count is always posted as type 0, the star list.
        EventBus.getDefault().post(new Event.TestCountEvent(Integer.parseInt("0"), mExamCount));
    }

    public void toExamDetail(MineExamList list) {
        if (list == null) {
            return;
        }
        Exam exam = list.getExam();
        if (exam == null) {
            return;
        }
        ActivityBridge.toExamDetailActivity(
                mActivity, exam.getId());
    }

    private RxTimerHelper rxTimerHelper;
    @Override
    public void onDestroyView() {
        if (rxTimerHelper != null) {
            rxTimerHelper.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    public void finishRefresh() {
        if (reLayout != null) {
            reLayout.finishRefresh();
            reLayout.finishLoadMore();
        }
    }

    /**
     * type must be a numeric string such as "0", "1" or "2". Integer.parseInt throws
     * NumberFormatException on anything else.
     */
    public void onRequestExamDoneSuccess(boolean isRefresh, List<MineExamList> list, int count, String type) {
        // A refresh drops the old rows; a load-more keeps them and only adjusts the footer state.
        if (isRefresh) {
            reLayout.finishRefresh();
            mDataList.clear();
        } else {
            if (CollectionUtil.isEmpty(list)) {
                // An empty page ends paging until onRefresh calls loadMoreFinished(false).
                reLayout.loadMoreFinished(true); // 加载更多完成
            } else {
                reLayout.finishLoadMore(); // 加载更多完成
            }
        }
        // Hidden first, then shown only if no rows remain after merging the page.
        llNull.setVisibility(View.GONE);
        // The server's count is kept as the total, so later removals in onUnStarSuccess count down
        // from it.
        mExamCount = count;
        if (!CollectionUtil.isEmpty(list)) {
            mDataList.addAll(list);
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            llNull.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new Event.TestCountEvent(Integer.parseInt(type), count));
    }

    private int mExamCount = 0;

    public int getExamCount() {
        return mExamCount;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super. onDestroyView relies on unbinder being set
        // here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
