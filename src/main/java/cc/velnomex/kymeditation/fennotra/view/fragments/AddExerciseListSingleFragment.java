/*
 * Shows a paged list of the user's plans for one exercise type and hands the tapped plan back to
 * the host activity as its result. `initView` builds the adapter once, `initData` loads the first
 * page, and `initListener` routes pull-to-refresh and load-more into `loadData`. All three paths
 * share the `offset` field: it is reset to 0 on refresh and advanced by 10 after each page that
 * returns a list. Every request, whether it succeeds or fails, posts a `PlanRefreshFinishEvent` on
 * the EventBus, and a refresh also posts the total count.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EExerciseTypeMode;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationLogsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddExerciseListSingleFragment extends CBaseFragment {


    /**
     * Filled from R.id.rv by the generated binding class, so it is null until binding has run.
     */
    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    MRefreshLayout refreshLayout;

    private final PlanModel model = new PlanModel();

    /**
     * Start index sent with the next page request; it is 0 for the first page and grows by 10 for
     * each page that returns a list.
     */
    private int offset = 0;
    private List<MeditationLogsBean.ResultBean.ListBean> listBeans;
    private BaseRecyclerAdapter adapter;
    private final int status = 0;
    /**
     * Sent as the third argument of `getPlanMyList` and read fresh on every request, so a new
     * value takes effect on the next load.
     */
    public int type = EExerciseTypeMode.SINGLE.getKey();

    @Override
    protected int bindLayout() {
        return R.layout.fragment_add_exer_list;
    }

    @Override
    protected void initView() {

        // Re-running `initView` keeps the existing adapter, so items that are already loaded are
        // not lost.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean>(getContext()) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    PlanMyListBean.ResultBean.ListBean bean = mList.get(position);

                    ImageLoader.load(AddExerciseListSingleFragment.this.getContext(), bean.getShare_img(), (ImageView) holder.get(R.id.iv));
                    holder.setText(R.id.tv, bean.getTitle());
                    holder.setText(R.id.tvSub, bean.getSummary());
                    holder.setText(R.id.tvDay, bean.getSub_plan_count() + "天");
                    // Sends the bound plan back under the extra key "Parcelable" with result code
                    // 2, then closes the activity.
                    holder.get(R.id.ll).setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("Parcelable", bean);
                        getLifecycleActivity().setResult(2, intent);
                        getLifecycleActivity().finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    // Both branches set the line's visibility because holders are reused, so only
                    // the row at position 0 shows it.
                    if (position == 0) {
                        holder.setVisible(R.id.line, View.VISIBLE);
                    } else {
                        holder.setVisible(R.id.line, View.GONE);
                    }
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_plan_my_list3;
                }
            };

            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initData() {
        // The first load is a refresh that passes true as `NetObserver`'s second argument; later
        // pulls pass false.
        loadData(true, true);
    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on before refetching, since an earlier short or empty page
                // may have switched it off.
                AddExerciseListSingleFragment.this.refreshLayout.loadMoreFinished(false);
                loadData(true, false);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * A refresh resets `offset` and replaces the list, while load-more appends at the current
     * offset; `isFullLoad` is only passed on to `NetObserver`.
     */
    private void loadData(boolean isRefresh, boolean isFullLoad) {
        if (isRefresh) {
            offset = 0;
        }

        model.getPlanMyList(offset, 0, type)
                .subscribe(new NetObserver<PlanMyListBean>(this, isFullLoad) {
                    @Override
                    public void onError(Throwable e) {
                        // Posts the same finish event as the success path, so subscribers learn
                        // that every request has ended.
                        super.onError(e);
                        EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(0));
                    }

                    @Override
                    public void onComplete(PlanMyListBean bean) {
                        super.onComplete(bean);

                        // Runs before the null checks, so it happens even when the result is null.
                        refreshLayout.finishRefreshMore();
                        EventBus.getDefault().post(new Event.PlanRefreshFinishEvent(0));
                        PlanMyListBean.ResultBean resultBean = bean.getResult();
                        if (resultBean != null) {
                            if (isRefresh) {
                                // The count is posted only on refresh because it describes the
                                // whole list, not one page.
                                EventBus.getDefault().post(new Event.PlanCountEvent(0, resultBean.getCount()));
                            }
                            List<PlanMyListBean.ResultBean.ListBean> list = resultBean.getList();
                            if (list != null) {
                                // The offset grows by a fixed 10 rather than by `list.size()`: a
                                // full page at offset 0 moves it to 10, and a short page of 4 also
                                // moves it to 10, but that short page turns load-more off below.
                                offset += 10;
                                if (isRefresh) {
                                    adapter.replaceList(list);
                                } else {
                                    adapter.addListAtEndAndNotify(list);
                                }
                                // A page under 10 items is treated as the last one; for example, 7
                                // items end paging. A page of exactly 10 leaves paging on, and if
                                // the next page is empty its size 0 ends it.
                                if (list.size() < 10) {
                                    refreshLayout.loadMoreFinished(true);
                                }
                            } else {
                                // A null list ends paging without changing the adapter.
                                refreshLayout.loadMoreFinished(true);
                            }
                        }
                    }
                });
    }
}
