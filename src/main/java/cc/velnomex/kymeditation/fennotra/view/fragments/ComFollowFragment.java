/*
 * Shows a refreshable list of followed topics, with a card of recommended users placed inside that
 * list. Pull-to-refresh, load-more, first resume and some bus events all call the presenter's
 * `getUserRecommend`. The presenter answers through the view callbacks: a topic page comes back
 * through `getFollowRecommend`, and the user card through `getRecommendUser`. Bus events change
 * praise, reply and follow state in place on the items the adapter already holds. `list` and
 * `recommendPos` link these paths, since the card's index is found in `list` and later used to
 * find the card again.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.adapter.ComTopicFollowAdapter;
import cc.velnomex.kymeditation.fennotra.iview.IComFollowView;
import cc.velnomex.kymeditation.fennotra.model.bean.RecommendUserBean;
import cc.velnomex.kymeditation.fennotra.presenter.ComFollowPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.UserRecommendListAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComFollowFragment
        extends
        CBaseFragment<IComFollowView, ComFollowPre>
        implements IComFollowView {
    /**
     * These view fields are set by the ButterKnife binding in `onCreateView`, and `unbind` sets
     * them back to null.
     */
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvInto)
    TextView tvInto;
    @BindView(R.id.rlNull)
    LinearLayout rlNull;
    Unbinder unbinder;
    /**
     * The adapter is built in `initView`, and the event handlers check it for null before they use
     * it.
     */
    private ComTopicFollowAdapter adapter;
    /**
     * `recommendN` counts items during the scan for the user card; `recommendPos` is the index
     * where the card was last found or put, and `onRefreshUserEvent` reads it.
     */
    private int recommendN = 0, recommendPos;
    /**
     * Holds the latest topic list: the page passed in on refresh, or the adapter's list after a
     * load-more.
     */
    private List<TopicDetailModel> list;

    @Override
    public boolean useEventBus() {
        // Returning true makes the base class register this fragment on the EventBus, so the
        // `@Subscribe` methods below receive events.
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_com_follow;
    }

    @Override
    protected void initView() {
        adapter = new ComTopicFollowAdapter(cxt);
        // The adapter gets the loading dialog, preview helper, presenter and this view, so its
        // rows can start actions themselves.
        adapter.init(dialogLoading, adapter, (AppCompatActivity) getActivity(), previewHelper, presnenter, this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // This key names the page for the exposure tracking started in `setUMExposure`.
        uMExposureName = UMParams.v1_pv_com_follow;
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // `false` asks for the next page, and `onRefresh` passes `true` to start again
                // from the first.
                presnenter.getUserRecommend(false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presnenter.getUserRecommend(true, false);
            }
        });
        tvInto.setOnClickListener(view -> {
            // The recommended-users screen opens only if `CUtils.toLogin` returns true.
            if (CUtils.toLogin(cxt))
                ToActUtils.toAct(getActivity(), UserRecommendListAct.class);
        });
    }

    @Override
    public void finishRefreshMore() {
        // Other subscribers are told the refresh is over before this fragment's own layout stops
        // its indicator.
        EventBus.getDefault().post(new Event.finishRefresh());
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean is) {
        reLayout.loadMoreFinished(is);
    }

    @Override
    public void refreshAdapterUI(List<TopicDetailModel> list) {

        this.list = list;
        // A new first page turns load-more back on, since `nullData` turns it off.
        reLayout.setEnableLoadMore(true);
        try {
            // The delayed steps check their views for null, because `onDestroyView` may unbind the
            // fields before the delay runs out.
            rv.postDelayed(() -> {
                if (rlNull != null)
                    rlNull.setVisibility(View.GONE);
            }, 300);
            adapter.replaceList(list);
            // The list is shown and scrolled to the top only if the adapter holds rows 600 ms
            // later. If it is empty, the list is left as it was.
            rv.postDelayed(() -> {
                if (rv != null && adapter.getItemCount() > 0) {
                    rlNull.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    rv.scrollToPosition(0);
                }
            }, 600);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void moreAdapterUI(List<TopicDetailModel> list) {
        // A later page always hides the empty view, since a page is already showing.
        rlNull.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        adapter.addListAtEndAndNotify(list);
        // After appending, `list` points to the adapter's list, so the card scan in
        // `getRecommendUser` covers every loaded page.
        this.list = adapter.getList();
    }

    /**
     * The title is not used here, so this callback does nothing.
     */
    @Override
    public void setFollowTitleRecommend(String title) {
    }

    /**
     * A page of followed topics: a load-more page goes at the end, any other replaces the list.
     */
    @Override
    public void getFollowRecommend(List<TopicDetailModel> list) {
        // The layout is in `Loading` only while a load-more is running; a pull-to-refresh or an
        // event-driven load leaves it in another state, so the page replaces the list.
        if (reLayout.getState() == RefreshState.Loading)
            moreAdapterUI(list);
        else
            refreshAdapterUI(list);
    }

    @Override
    public void nullData() {
        // Load-more is turned off while the list is empty, and `refreshAdapterUI` turns it back
        // on.
        rv.setVisibility(View.GONE);
        reLayout.setEnableLoadMore(false);
        rlNull.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerCloseEvent(Event.RefreshFollowFragment event) {
        if (event != null) {
            // Only events with tag 27 are handled here, and they reload from the first page.
            if (event.getTag() == 27) {
                presnenter.getUserRecommend(true, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadRefreshFollowEvent(Event.LoadRefreshFollow event) {
        if (event != null) {
            if (event.getTag() == 56) {
                // The no-more-data flag is reset before reloading, so load-more can run again
                // after the new first page.
                reLayout.loadMoreFinished(false);
                presnenter.getUserRecommend(true, false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserListEvent(Event.RefreshUserList event) {
        if (event != null) {
            if (event.getTag() == 37) {
                if (adapter == null) return;
                int list_n = adapter.getList().size();
                for (int i = 0; i < list_n; i++) {
                    TopicDetailModel model = adapter.getList().get(i);
                    if (TextUtils.equals(model.getId(), event.id)) {
                        // A value of -1 in the event means that field is left unchanged. For
                        // example, with replyCount 4 and every other field at -1, only the reply
                        // count is set.
                        if (event.replyCount != -1)
                            model.setReply_count(event.replyCount);
                        if (event.praiseCount != -1)
                            model.setPraise_count(event.praiseCount);
                        if (event.isPraise != -1)
                            model.setIs_praise(event.isPraise);
                        if (event.showType != -1)
                            model.setPraise_type(event.showType);
                        // Only the first item with the same id is updated and redrawn, then the
                        // loop stops.
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDiaryPraiseEvent(Event.RefreshDiaryPraise event) {
        if (event != null) {
            if (event.getTag() == 76) {
                if (adapter == null) return;
                int list_n = adapter.getList().size();
                for (int i = 0; i < list_n; i++) {
                    TopicDetailModel model = adapter.getList().get(i);
                    if (TextUtils.equals(model.getId(), event.id)) {
                        // Unlike the reply-count event, this one updates only the praise count and
                        // praise state.
                        if (event.praiseCount != -1)
                            model.setPraise_count(event.praiseCount);
                        if (event.isPraise != -1)
                            model.setIs_praise(event.isPraise);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 修改推荐列表关注button
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserEvent(Event.RefreshUserEvent event) {
        if (event != null) {
            // Updates the follow state of one user inside the recommended-users card, found at
            // `recommendPos` in the adapter's list.
            if (event.getTag() == 96) {
                if (adapter == null) return;
                List moreAdapterList = adapter.getArrayList();
                if (CollectionUtil.isEmpty(moreAdapterList)) return;
                TopicDetailModel recommendModel = (TopicDetailModel) moreAdapterList.get(recommendPos);
                if (recommendModel != null) {
                    List<RecommendUserBean.ResultBean.ListBean> recommendUserList = recommendModel.getRecommendUserList();
                    if (CollectionUtil.isEmpty(recommendUserList)) return;
                    int f_size = recommendUserList.size();
                    for (int i = 0; i < f_size; i++) {
                        RecommendUserBean.ResultBean.ListBean listBean = recommendUserList.get(i);
                        // The user's id is joined to an empty string so it can be compared as text
                        // with the event's id.
                        if (TextUtils.equals("" + listBean.getId(), event.id)) {
                            listBean.setFollow(event.isFollow);
                            // The whole list is redrawn, not just the card's position.
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void praisedUI(int position) {
        // `CUtils` updates the row at this adapter position in the list to show it as praised.
        CUtils.praisedUI(position, rv, adapter);
    }

    @Override
    public void unPraiseUI(int position) {
        CUtils.unPraiseUI(position, rv, adapter);
    }

    @Override
    public void praiseErrUI(String position) {
        // The position comes as a string, and `CUtils` uses it to redraw that row after a failed
        // praise.
        CUtils.adapterNotifyItemChanged(adapter, position);
    }

    @Override
    protected ComFollowPre createPresenter() {
        return new ComFollowPre(getActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    public ComFollowFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, and then ButterKnife binds the fields annotated with
        // `@BindView` to views in it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after `super.onDestroyView` nulls the bound view fields, which is why the
        // delayed steps above check for null.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Work is done only while the fragment is marked visible to the user, so fragments off
        // screen neither load nor count exposure.
        if (getUserVisibleHint()) {
            // The first load runs only when the adapter is empty, so coming back to a filled list
            // keeps it and its scroll position.
            if (adapter.getItemCount() == 0)
                presnenter.getUserRecommend(true, true);
            setUMExposure();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            // Closes the exposure period that `setUMExposure` opened in `onResume`.
            setUMExposurePause();
        }
    }

    @Override
    public void getRecommendUser(List<RecommendUserBean.ResultBean.ListBean> list, int total) {
        if (adapter == null) return;
        if (CollectionUtil.isEmpty(list)) return;
        // The users are wrapped in a topic item of their own, so the adapter can show them as one
        // row of the list.
        TopicDetailModel model = new TopicDetailModel();
        model.setRecommendUserList(list);
        // If no page has arrived yet, the adapter's list is used as the list that receives the
        // card.
        if (this.list == null)
            this.list = adapter.getList();
        recommendN = 0;
        recommendPos = 0;
        if (!CollectionUtil.isEmpty(this.list)) {
            // `fromIterable` with no scheduler runs on this thread, so the scan and `onComplete`
            // finish before `subscribe` returns. `recommendPos` ends at the last item that already
            // holds users: with an existing card at index 3 of 8 items, it becomes 3.
            Observable.fromIterable(this.list)
                    .subscribe(new SimpleObserver<TopicDetailModel>() {
                        @Override
                        public void onNext(TopicDetailModel mode) {
                            if (!CollectionUtil.isEmpty(mode.getRecommendUserList())) {
                                recommendPos = recommendN;
                            }
                            recommendN++;
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The card is placed only after the scan has finished setting
                            // `recommendPos`.
                            setRecommendUserUI(model, total);
                        }
                    });

        } else
            setRecommendUserUI(model, total);
    }

    private void setRecommendUserUI(TopicDetailModel model, int total) {
        // A card found at index above 0 is replaced in place. A card at index 0 also leaves
        // `recommendPos` at 0, so it takes the insert branches below.
        if (recommendPos != 0) {
            list.set(recommendPos, model);
        } else if (list.size() > 5) {
            recommendPos = 5;
            list.add(recommendPos, model);
        } else {
            // Lists of 5 or fewer items get the card at the end: with 3 items it goes to index 3.
            recommendPos = list.size();
            list.add(model);
        }
        adapter.setUserCount(total);
        adapter.notifyDataSetChanged();
    }
}
