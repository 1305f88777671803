/*
 * Shows a paged list of followed plans with pull-to-refresh, load-more, an empty state and a
 * per-item follow toggle. initData loads the first page; loadData fetches from the current offset,
 * replacing the adapter list on refresh and appending on load-more. Each non-empty page moves
 * offset forward by 10, and a page shorter than 10 ends load-more. shownBeans mirrors what the
 * adapter shows, so that onUnStarEvent can find an item by id and flip its follow flag.
 */
package cc.velnomex.kymeditation.business.profile.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanMyListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.plan.PlanDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePlanFollowFragment extends CBaseFragment {

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    Unbinder unbinder;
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

    /**
     * The start index of the next page request. It is reset to 0 on refresh and grows by 10 per
     * non-empty page, so after two full pages it is 20.
     */
    private int offset = 0;
    private BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean> adapter;
    /**
     * Holds only the page from the latest response.
     */
    private List<PlanMyListBean.ResultBean.ListBean> listBeans;
    /**
     * Every item currently shown across all loaded pages, searched by onUnStarEvent.
     */
    private final List<PlanMyListBean.ResultBean.ListBean> shownBeans = new ArrayList<>();
    /**
     * Passed to NetObserver until the first successful response clears it; an error leaves it
     * true.
     */
    private boolean isFst = true;
    /**
     * Created lazily on the first follow click and used only for planFollow; the list is loaded
     * through the separate model field.
     */
    private PlanModel planModel;

    public static MinePlanFollowFragment newInstance() {
        Bundle args = new Bundle();
        MinePlanFollowFragment fragment = new MinePlanFollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // model must be assigned before loadData runs, because loadData calls
        // model.getPlanFollowList without a null check.
        model = new PlanModel();
        loadData(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_mine_plan;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        ImageLoader.load(cxt, R.mipmap.null_plan, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去挑选适合自己的练习");
        initAdapter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    /**
     * The model used for paged list requests, assigned in initData.
     */
    private PlanModel model;
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<PlanMyListBean.ResultBean.ListBean>(getContext()) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // mList is the adapter's own list, filled by replaceList and addListAtEndAndNotify
                // in loadData.
                PlanMyListBean.ResultBean.ListBean bean = mList.get(position);
                ImageLoader.loadTopR(MinePlanFollowFragment.this.getContext(), bean.getImage(),
                        (ImageView) holder.get(R.id.iv), 2);
                holder.setText(R.id.tvTitle, bean.getTitle());
                holder.setText(R.id.tvSub, bean.getSummary());
                holder.setText(R.id.tvCount, bean.getStudy_user_count() + "人练习");
                ImageLoader.load(MinePlanFollowFragment.this.getContext(), R.drawable.svg_my, (ImageView) holder.get(R.id.ivCount));
                holder.setVisible(R.id.llInfo, View.VISIBLE);
                // A holder is bound again for each row it shows, and setOnClickListener replaces
                // the old listener, so the click always uses the bean of the current row.
                holder.get(R.id.fl).setOnClickListener(v -> {
                    Intent intent = new Intent(MinePlanFollowFragment.this.getContext(), PlanDetailAct.class);
                    intent.putExtra("id", bean.getId());
                    intent.putExtra("title", bean.getTitle());
                    ToActUtils.toAct(getLifecycleActivity(), intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                if (bean.isIs_follow()) {
                    ImageLoader.load(act, R.drawable.svg_collected, (ImageView) holder.get(R.id.ivCollect));
                } else {
                    ImageLoader.load(act, R.drawable.svg_collection_000102, (ImageView) holder.get(R.id.ivCollect));
                }
                // The request asks for the opposite of the current is_follow value. The flag
                // changes only after a successful response, and a failed response leaves the row
                // as it was. notifyDataSetChanged then rebinds all rows so the icon is redrawn.
                holder.get(R.id.llCollect).setOnClickListener(v -> {
                    if (planModel == null) {
                        planModel=new PlanModel();
                    }
                    planModel.planFollow(bean.getId(), !bean.isIs_follow())
                            .subscribe(new NetObserver<BaseBean>(MinePlanFollowFragment.this) {
                                         @Override
                                         public void onComplete(BaseBean bb) {
                                             super.onComplete(bb);
                                             if (bb.isSuc()) {
                                                 // The flag still holds the old state here, so true
                                                 // means this click was an unfollow.
                                                 if (bean.isIs_follow()) {
                                                     ToastUtils.showShort("取消收藏成功");
                                                     bean.setIs_follow(false);
                                                 } else {
                                                     bean.setIs_follow(true);
                                                 }
                                                 notifyDataSetChanged();
                                             }
                                         }
                                     }

                            );
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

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
    public void initListener() {
        llNullBtn.setOnClickListener(view -> {
            ToActUtils.toHomePlanAct(getLifecycleActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Undoes nullData and re-enables load-more before the new first page is requested.
                rv.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                reLayout.loadMoreFinished(false);
                loadData(true);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh always restarts from the first page.
            offset = 0;
        }
        model.getPlanFollowList(offset).subscribe(new NetObserver<PlanMyListBean>(this,isFst) {
            @Override
            public void onError(Throwable e) {
                // On error only the refresh or load-more indicator is stopped; offset and the list
                // are kept.
                super.onError(e);
                CUtils.finishRefreshMore(reLayout);
            }

            @Override
            public void onComplete(PlanMyListBean bb) {
                super.onComplete(bb);
                isFst = false;
                CUtils.finishRefreshMore(reLayout);
                PlanMyListBean.ResultBean result = bb.getResult();
                // A missing result stops here: no count event is posted and the list is left as it
                // is.
                if (result == null) {
                    return;
                }
                if (isRefresh) {
                    // Only a refresh reports the total count, sent as a string with tag 1.
                    EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(1, result.getCount() + ""));
                }

                listBeans = result.getList();
                // A missing list is treated as the end of data: load-more is turned off and the
                // current items stay.
                if (listBeans == null) {
                    reLayout.loadMoreFinished(true);
                    return;
                }
                // An empty page switches to the empty state only on refresh. On load-more nothing
                // changes.
                if (listBeans.size() == 0) {
                    if (isRefresh) {
                        nullData();
                    }
                    return;
                }
                // offset grows by a fixed 10, not by the page size. A page of 10 at offset 0 gives
                // 10; a following page of 4 gives 20 and ends load-more.
                offset = offset + 10;
                if (isRefresh) {
                    // shownBeans is rebuilt alongside the adapter list, so its contents match what
                    // the adapter shows.
                    shownBeans.clear();
                    adapter.replaceList(listBeans);
                } else {
                    adapter.addListAtEndAndNotify(listBeans);
                }
                shownBeans.addAll(listBeans);
                // A short page means the server has no more items, so load-more is turned off.
                if (listBeans.size() < 10) {
                    reLayout.loadMoreFinished(true);
                }
            }
        });
    }

    private void nullData() {
        rv.setVisibility(View.GONE);
        llNull.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the root view returned by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base teardown runs first; after unbind the view fields are null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnStarEvent(Event.UnStarEvent event) {
        // Only events tagged 78 apply to this list.
        if (event == null || event.getTag() != 78) {
            return;
        }
        if (shownBeans.isEmpty()) {
            return;
        }
        int size = shownBeans.size();
        for (int i = 0; i < size; i++) {
            PlanMyListBean.ResultBean.ListBean item = shownBeans.get(i);
            // TextUtils.equals also matches when both ids are null. Only the first matching item
            // is toggled, and the loop then stops.
            if (item != null && TextUtils.equals(item.getId(), event.id)) {
                item.setIs_follow(!item.isIs_follow());
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

}
