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
import cc.velnomex.kymeditation.business.profile.adapter.MineExamFinishAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.MineExamFinishController;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamFinishUserListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean.ResultBean.ListBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.dialogs.ReportListBottomDialog;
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
 * Shows the finished-exam list; only exam type "1" ever sends a request from here.
 */
public class MineExamFinishFragment extends BaseFragment {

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
    private final List<ListBean> mDataList = new ArrayList<>();
    private MineExamFinishAdapter mAdapter;
    private MineExamFinishController mineExamController;

    /**
     * The type is stored under "ky_exam_type" and read back in initData, so create instances
     * through this method.
     */
    public static MineExamFinishFragment newInstance(String examType) {
        Bundle args = new Bundle();
        MineExamFinishFragment fragment = new MineExamFinishFragment();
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
        // With no arguments mExamType stays null, and the switch in onRequestData would then throw
        // NullPointerException.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mExamType = arguments.getString("ky_exam_type");
        }
        // The controller is given this fragment, so it must be set before the first onRequestData
        // call.
        mineExamController = MineExamFinishController.getInstance(this);
        rxTimerHelper = RxTimerHelper.getInstance();
        onRequestData(true);
    }

    @Override
    public void doBusiness() {
        mAdapter = new MineExamFinishAdapter(mActivity);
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
        // The id is the paging offset: refresh starts from 0, load-more passes the rows already
        // held (20 rows gives id 20).
        int id = isRefresh ? 0 : mDataList.size();
        // Types "0" and "2" send nothing here, so the list stays as it is for them.
        switch (mExamType) {
            case "0":
                break;
            case "1":
                onRequestExamDone(isRefresh, id);
                break;
            case "2":
                break;
            default:
        }
    }

    private void onRequestExamDone(boolean isRefresh, int id) {
        if (mineExamController != null) {
            // This fragment is passed along so the controller can call back into it when the
            // request finishes.
            mineExamController.requestExamDone(isRefresh, id, this);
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
                // Clears an earlier "no more data" mark, otherwise load-more would stay disabled
                // after a refresh.
                reLayout.loadMoreFinished(false);
                onRequestData(true);
            }
        });
        mAdapter.setOnItemClickListener(new MineExamFinishAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListBean list, int position) {
                ActivityBridge.toExamDetailActivity(mActivity, list.getId());
            }

            @Override
            public void onContinueTest(ListBean list, int position) {
            }

            @Override
            public void onCheckReport(ListBean list,int position,int finishNum) {
                // A null item is ignored; the lookup needs the item's id.
                if (list != null) {
                    planModel.getExamFinishList(list.getId()).subscribe(new NetObserver<ExamFinishUserListBean>(MineExamFinishFragment.this) {
                        @Override
                        public void onComplete(ExamFinishUserListBean t) {
                            super.onComplete(t);
                            // A null or empty result does nothing, so the tap has no visible
                            // effect.
                            if (t != null && !CollectionUtil.isEmpty(t.getResult())) {
                                // With exactly one finish the first record's report opens
                                // directly; with any other count the user picks from a bottom
                                // dialog.
                                if (finishNum==1){
                                    String examReportUrl = KYStringUtils.getExamReportUrl(t.getResult().get(0).getOrder_id()+"");
                                    ActivityBridge.toWebExamActivity(mActivity, examReportUrl, 49);
                                }else {
                                    new ReportListBottomDialog().showDialog(getFragmentManager(), t.getResult());
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onDeleteItem(ListBean list, int position) {
                doExamUnStar(list, position);
            }
        });
    }

    private void doExamUnStar(ListBean list, int position) {
        if (mineExamController != null) {
            mineExamController.doCollectionCancel(list, position);
        }
    }

    /**
     * position must still index the adapter's data. The removal happens locally and no count event
     * is posted.
     */
    public void onUnStarSuccess(MineExamList list, int position) {
        Exam exam = list.getExam();
        ToastUtils.showShort("成功删除收藏");
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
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
    private final PlanModel planModel=new PlanModel();
    /**
     * The timer is cancelled before super runs. unbind throws if called twice, so this must run
     * only once per view.
     */
    @Override
    public void onDestroyView() {
        if (rxTimerHelper != null) {
            rxTimerHelper.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stops both the refresh and the load-more indicators. Does nothing once unbind has cleared
     * reLayout.
     */
    public void finishRefresh() {
        if (reLayout != null) {
            reLayout.finishRefresh();
            reLayout.finishLoadMore();
        }
    }

    /**
     * Must run while the view is bound, since reLayout, llNull and mAdapter are used without null
     * checks. count is stored as the total, whatever the size of the page.
     */
    public void onRequestExamDoneSuccess(boolean isRefresh, List<ListBean> list, int count) {
        // A refresh replaces the whole list; a load-more appends to it.
        if (isRefresh) {
            reLayout.finishRefresh();
            mDataList.clear();
        } else {
            if (CollectionUtil.isEmpty(list)) {
                // An empty page marks the end of the data and blocks further load-more until
                // onRefresh resets it.
                reLayout.loadMoreFinished(true); // 加载更多完成
            } else {
                reLayout.finishLoadMore(); // 加载更多完成
            }
        }
        // The empty view is hidden first and shown again only when the combined list is empty. A
        // load-more that returns nothing keeps the existing rows visible.
        llNull.setVisibility(View.GONE);
        mExamCount = count;
        if (!CollectionUtil.isEmpty(list)) {
            mDataList.addAll(list);
        }
        if (CollectionUtil.isEmpty(mDataList)) {
            llNull.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        // Always posts type 1, matching the only branch that requests data here.
        EventBus.getDefault().post(new Event.TestCountEvent(Integer.parseInt("1"), count));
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
        // Views are bound only after super has inflated the layout. The unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
}
