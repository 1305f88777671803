package cc.velnomex.kymeditation.business.profile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanNowBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the user's plans for one status, 0 in progress and 1 finished. Refresh and paging arrive
 * as EventBus events, and results go back out as events tagged with the same status.
 */
public class MineCollectPlanFragment extends BaseFragment {
    
    @BindView(R.id.rv)
    WrapRecyclerView rv;
    private PlanModel model;
    
    private BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean> adapter;
    /**
     * These values are matched against event.type in onPlanRefreshEvent.
     */
    private final int MORE = 0x01;
    private final int REFRESH = 0x00;
    private final int UNLOCK = 0x00;
    private int offset = 0;
    /**
     * Passed to NetObserver for requests until the first successful response, then cleared.
     */
    private boolean isFst = true;
    // 0 ing 1 finish
    private int status = 0;
    
    public static MineCollectPlanFragment newInstance(int status) {
        
        Bundle args = new Bundle();
        MineCollectPlanFragment fragment = new MineCollectPlanFragment();
        // Written under this key and read back in initData.
        args.putInt("ky_exam_type", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    
    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_plan2;
    }
    
    /**
     * initView里逻辑都是作用于ui，初始化view，设置adapter或者其他view控件文字等相关操作放在这里来做
     */
    @Override
    public void initView() {
        // Header and footer are blank 8dp spacers above and below the rows.
        View header = new View(getContext());
        header.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(8.0F)));
        rv.addHeaderView(header);
    
        View footer = new View(getContext());
        footer.setLayoutParams(new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(8.0F)));
        rv.addFooterView(footer);
    
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
    
        initAdapter();
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) status = arguments.getInt("ky_exam_type");
        model = new PlanModel();
        loadData(true);
    }
    
    private String planId;
    private int planIndex = 0;
    private int planCount = 0;
    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean>(getContext()) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_my_list2;
            }
            
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanMyListBean.ResultBean.ListBean item = mList.get(position);
                ImageLoader.loadTopR(getContext(), item.getImage(), (ImageView) holder.get(R.id.iv), 2);
                holder.setText(R.id.tvTitle, item.getTitle());
                holder.setText(R.id.tvSub, item.getSummary());
                holder.setText(R.id.tvCount, item.getStudy_user_count() + "人练习");
                holder.setText(R.id.tvDay, item.getSub_plan_count() + "天");
                ImageLoader.load(getContext(), R.drawable.svg_my, (ImageView) holder.get(R.id.ivCount));
                holder.get(R.id.fl).setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), PlanDetailAct.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getTitle());
                    ToActUtils.toAct(getLifecycleActivity(), intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Both rows are hidden first because holders are reused. Only one is then made
                // visible.
                holder.setVisible(R.id.llPro, View.GONE);
                holder.setVisible(R.id.llInfo, View.GONE);
                // The progress row appears only for the current plan in the in-progress list. With
                // planIndex 3 and planCount 7 the bar is at 3 of 7 and the text reads 3/7.
                if (TextUtils.equals(item.getId(), planId) && status == 0){
                    ProgressBar pro = (ProgressBar) holder.get(R.id.pro);
                    pro.setMax(planCount);
                    pro.setProgress(planIndex);
                    holder.setText(R.id.tvPro, String.format("继续练习 %s/%s", planIndex, planCount));
                    holder.setVisible(R.id.llPro, View.VISIBLE);
                }else {
                    holder.setVisible(R.id.llInfo, View.VISIBLE);
                }
                if (status == 0){
                    holder.setVisible(R.id.tvDay, View.VISIBLE);
                    holder.setVisible(R.id.tvBtn, View.GONE);
                }else {
                    holder.setVisible(R.id.tvDay, View.GONE);
                    holder.setVisible(R.id.tvBtn, View.VISIBLE);
                }
            }
        };
        rv.setAdapter(adapter);
        
    }
    
    @Override
    public void initListener() {
    
    }
    
    @Override
    public void doBusiness() {
    
    }
    
    @Override
    protected void onReloadData() {
        super.onReloadData();
    }
    
    private void loadData(boolean isRefresh) {
        // A refresh restarts paging from offset 0.
        if (isRefresh) offset = 0;
        model.getPlanMyList(offset, status).subscribe(new NetObserver<PlanMyListBean>(this, isFst) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The finish event is posted on both error and success, so listeners for this
                // status always hear the request end.
                EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(status));
            }
    
            @Override
            public void onComplete(PlanMyListBean bean) {
                super.onComplete(bean);
                isFst = false;
                EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(status));
                PlanMyListBean.ResultBean result = bean.getResult();
                if (result != null) {
                    // The total count is sent only on refresh.
                    if (isRefresh) EventBus.getDefault().post(new Event.PlanCountEvent(status, result.getCount()));
                    List<PlanMyListBean.ResultBean.ListBean> list = result.getList();
                    if (list != null) {
                        // Pages are 10 items. The offset advances by 10 per returned list, e.g. 20
                        // after two pages. A list shorter than 10, or no list, signals no more
                        // data.
                        offset += 10;
                        // A refresh replaces the adapter contents. Load-more appends and notifies.
                        if (isRefresh) adapter.replaceList(list);
                        else adapter.addListAtEndAndNotify(list);
                        if (list.size() < 10) EventBus.getDefault().post(new Event.PlanSetNoMoreDataEvent());
                    } else {
                        EventBus.getDefault().post(new Event.PlanSetNoMoreDataEvent());
                    }
                }
            }
        });
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanRefreshEvent(Event.PlanRefreshEvent event) {
        // Only events with tag 113 and this fragment's status are handled. Types other than
        // REFRESH and MORE are ignored.
        if (event != null && event.getTag() == 113) {
            if (status != event.status) return;
            switch (event.type) {
                case REFRESH:
                    loadData(true);
                    break;
                case MORE:
                    loadData(false);
                    break;
            }
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCurPlanInfoEvent(Event.GetCurPlanInfoEvent event) {
        // Only tag 116 is handled. It stores the current plan's id and progress, then rebinds
        // every row so the progress row moves to that plan.
        if (event != null && event.getTag() == 116) {
            PlanNowBean.ResultBean resultBean = event.planNowBean;
            planIndex = resultBean.getSub_plan_index();
            planCount = resultBean.getSub_plan_count();
            planId = resultBean.getId();
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public boolean useEventBus() {
        // Opts in to EventBus so the @Subscribe methods receive events.
        return true;
    }
}
