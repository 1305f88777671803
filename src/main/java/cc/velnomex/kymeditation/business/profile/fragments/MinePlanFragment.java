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
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的训练营
 */
public class MinePlanFragment extends BaseFragment {

    @BindView(R.id.rv)
    WrapRecyclerView rv;

    /**
     * MORE and REFRESH are matched against PlanRefreshEvent.type, while UNLOCK is matched against
     * status, so UNLOCK sharing 0 with REFRESH causes no clash.
     */
    private final int MORE = 1;
    private final int REFRESH = 0;
    private final int UNLOCK = 0;

    private BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean> adapter;

    private int offset = 0;
    private PlanModel model;
    /**
     * This is passed to NetObserver with every request and cleared after the first successful
     * response, so later requests pass false.
     */
    private boolean isFst = true;
    /**
     * This comes from the "ky_exam_type" argument and defaults to 0. It is sent with the list
     * request and keyed into every posted event, so each instance only handles events for its own
     * status.
     */
    private int status = 0;

    /**
     * The status goes into the arguments Bundle, so it is restored if the fragment is recreated;
     * initData reads it back.
     */
    public static MinePlanFragment newInstance(int status) {
        Bundle args = new Bundle();
        MinePlanFragment fragment = new MinePlanFragment();
        args.putInt("ky_exam_type", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void initView() {
        // A blank 8dp header and footer pad the top and bottom of the list.
        View head = new View(getContext());
        head.setLayoutParams(
                new SmartRefreshLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(8f))
        );
        rv.addHeaderView(head);


        View foot = new View(getContext());
        foot.setLayoutParams(
                new SmartRefreshLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        SizeUtils.dp2px(8f))
        );
        rv.addFooterView(foot);

        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        initAdapter();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments must be read before loadData, because the request uses status.
        Bundle bundle = getArguments();
        if (null != bundle) {
            status = bundle.getInt("ky_exam_type");
        }
        model = new PlanModel();
        loadData(true);
    }

    private void initAdapter() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean>(getContext()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                PlanMyListBean.ResultBean.ListBean bean = mList.get(position);
                ImageLoader.loadTopR(MinePlanFragment.this.getContext(), bean.getImage(), (ImageView) holder.get(R.id.iv), 2);

                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvSub, bean.getSummary());
                holder.setText(R.id.tvCount, bean.getStudy_user_count() + "人练习");
                holder.setText(R.id.tvDay, bean.getSub_plan_count() + "天");

                ImageLoader.load(MinePlanFragment.this.getContext(), R.drawable.svg_my, (ImageView) holder.get(R.id.ivCount));
                boolean bought = false;//未购买
                // Only an order_status of exactly "1" counts as bought; null or empty means not
                // bought.
                if (!TextUtils.isEmpty(bean.getOrder_status()) && TextUtils.equals(bean.getOrder_status(), "1"))
                    bought = true;
                holder.get(R.id.fl).setOnClickListener(v -> {
                    Intent intent = new Intent(MinePlanFragment.this.getContext(), PlanDetailAct.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", bean.getTitle());

                    ToActUtils.toAct(MinePlanFragment.this.getLifecycleActivity(), intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                holder.get(R.id.tvBtn).setOnClickListener(v -> {
                    Intent intent = new Intent(MinePlanFragment.this.getContext(), PlanDetailAct.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("isRestart", true);
                    ToActUtils.toAct(MinePlanFragment.this.getLifecycleActivity(), intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // Both blocks are hidden first because holders are reused, so nothing from a
                // previous row stays visible.
                holder.setVisible(R.id.llPro, View.GONE);
                holder.setVisible(R.id.llInfo, View.GONE);
                // For example, count 21 and index 5 give a bar at 5 of 21 and the text 继续练习 5/21.
                // In status 0 the block below then picks llPro or llInfo by purchase state.
                if (status == UNLOCK) {
                    int count = bean.getSub_plan_count();
                    int index = bean.getSub_plan_index();
                    ProgressBar pro = (ProgressBar) holder.get(R.id.pro);
                    pro.setMax(count);
                    pro.setProgress(index);
                    holder.setText(R.id.tvPro, String.format("继续练习 %s/%s", index, count));
                    holder.setVisible(R.id.llPro, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.llInfo, View.VISIBLE);
                }
                // In status 0 the day count shows and tvBtn is hidden. Other statuses show tvBtn,
                // which opens the detail with isRestart.
                if (status == 0) {
                    holder.setVisible(R.id.tvDay, View.VISIBLE);
                    holder.setVisible(R.id.tvBtn, View.GONE);
                    if (bought) {
                        holder.setVisible(R.id.llInfo, View.GONE);
                        holder.setVisible(R.id.llPro, View.VISIBLE);
                        // Bought rows open the detail with isStartPlan; the card itself opens it
                        // with only id and title.
                        holder.get(R.id.tvPro).setOnClickListener(v -> {
                            Intent intent = new Intent(MinePlanFragment.this.getContext(), PlanDetailAct.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("isStartPlan", true);
                            ToActUtils.toAct(MinePlanFragment.this.getLifecycleActivity(), intent);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        holder.setVisible(R.id.llInfo, View.VISIBLE);
                        holder.setVisible(R.id.llPro, View.GONE);
                    }
                } else {
                    holder.setVisible(R.id.tvDay, View.GONE);
                    holder.setVisible(R.id.tvBtn, View.VISIBLE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_plan_my_list2;
            }
        };

        rv.setAdapter(adapter);
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
    }

    @Override
    public void doBusiness() {

    }

    private void loadData(boolean isRefresh) {
        // A refresh restarts at offset 0, and load-more continues from the previous page's end.
        if (isRefresh) offset = 0;
        model.getPlanMyList(offset, status).subscribe(new NetObserver<PlanMyListBean>(this, isFst) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The finish event is posted on failure too, so listeners learn the request ended
                // either way.
                EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(status));
            }

            @Override
            public void onComplete(PlanMyListBean model) {
                super.onComplete(model);
                // This is cleared only on success, so after an error the next request still passes
                // true.
                isFst = false;
                EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(status));
                PlanMyListBean.ResultBean bean = model.getResult();
                if (null != bean) {
                    if (isRefresh)
                        EventBus.getDefault().post(new Event.PlanCountEvent(status, bean.getCount()));
                    List<PlanMyListBean.ResultBean.ListBean> list = bean.getList();
                    if (null != list) {
                        // The offset advances by a fixed page of 10, whatever the page size. A
                        // page shorter than 10 means there is no more data.
                        offset += 10;
                        if (isRefresh)
                            adapter.replaceList(list);
                        else
                            adapter.addListAtEndAndNotify(list);
                        if (list.size() < 10) {
                            EventBus.getDefault().post(new Event.PlanSetNoMoreDataEvent());
                        }
                    } else {
                        EventBus.getDefault().post(new Event.PlanSetNoMoreDataEvent());
                    }
                    // A null or empty list on refresh posts the empty-state event for this status;
                    // on load-more it only ends paging.
                    if (isRefresh && CollectionUtil.isEmpty(list)) {
                        EventBus.getDefault().post(new Event.MyPlanNullEvent(status));
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanRefreshEvent(Event.PlanRefreshEvent event) {
        if (null == event) return;
        // Events with any other tag or status are ignored, and type values other than REFRESH and
        // MORE do nothing.
        if (event.getTag() == 113) {
            if (status != event.status) return;
            int type = event.type;
            switch (type) {
                case REFRESH:
                    loadData(true);
                    break;
                case MORE:
                    loadData(false);
                    break;
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_plan2;
    }

    @Override
    public void initListener() {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
