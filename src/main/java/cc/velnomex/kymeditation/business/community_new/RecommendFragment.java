/*
 * Shows a vertical list of recommended topics with pull-to-refresh and load-more, and splices ad
 * rows into the same list. A refresh clears the scroll id and asks RecommendController for a
 * topic-subject page. Load-more asks for a topic list from the current list size and the stored
 * scroll id. Results come in through the public onRequestTopicSubjectFinish and onRequestError
 * methods. The adapter is handed the same CopyOnWriteArrayList that this fragment changes, so each
 * change to mDataList is followed by an adapter notify. Ad cells go into BannerFactory, whose
 * listener inserts each ad after the N-th topic row, and EventBus events switch ads on, route
 * banner jumps and remove a failed banner.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.AdCell;
import cc.velnomex.kymeditation.bean.AdInfo;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.bean.subject.TopicSubject;
import cc.velnomex.kymeditation.bean.subject.TopicSubjectPage;
import cc.velnomex.kymeditation.business.community_new.presenter.RecommendController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.BannerFactory;
import cc.velnomex.kymeditation.business.helper.DialogHelper;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.business.helper.RxCommunityHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity2;
import cc.velnomex.kymeditation.business.pagers.adapter.CommunityTopicAdapter;
import cc.velnomex.kymeditation.fennotra.model.Model;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.interfaces.OnBannerOpeListener;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    private Model model;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            LogUtils.e("RecommendFragment 数据恢复");
        }
        // The host must be a HomeActivity2, or this cast throws ClassCastException; the reference
        // is used later to open the subject square.
        homeActivity = (HomeActivity2) getActivity();
    }

 
    private RecommendController recommendController;
    private CommunityTopicAdapter mAdapter;
    private String mScrollId;
    /**
     * Holds topic rows and ad rows together; ad rows get type 100 plus the ad position, and
     * onCalculatePosition counts only types 0 and 1 as topics.
     */
    private CopyOnWriteArrayList<TopicSubject> mDataList = new CopyOnWriteArrayList<>();
    /**
     * Only a ShowADEvent with tag 17 sets this; until then a refresh does not request ads.
     */
    private boolean isShowAd = false;

    @Override
    public void initData(Bundle savedInstanceState) {
        recommendController = RecommendController.getInstance(this);
        mAdapter = new CommunityTopicAdapter(mContext);
        bannerFactory = BannerFactory.newInstance();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter gets the live list rather than a copy of it, so later adds and removes show
        // up once the adapter is notified.
        mAdapter.setData(mDataList);
    }

    @Override
    public void doBusiness() {
        // The first load is a refresh, so it starts at offset 0 with no scroll id.
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        super.onRequestData(isRefresh);
        // Ads already in the list are marked for refresh before the new topic request goes out.
        onRefreshBannerData(isRefresh);
        onRequestTopicList(isRefresh);
    }

    @Override
    protected void onReloadData() {
        // Auto-refresh is started only when the layout is idle (state None), so a reload never
        // starts on top of a refresh or load-more that is still running.
        if (mSmartRefreshLayout == null) return;
        RefreshState refreshState = mSmartRefreshLayout.getState();
        if (refreshState == null) return;
        switch (refreshState) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

 
    /**
     * Only the first 10 rows are checked, and only on refresh; each ad found there has its refresh
     * flag set.
     */
    private void onRefreshBannerData(boolean isRefresh) {
        if (mAdapter != null && isRefresh) {
            for (int i = 0; i < mDataList.size() && i < 10; i++) {
                TopicSubject item = mDataList.get(i);
                AdInfo adInfo = item.getAdInfo();
                if (adInfo != null) {
                    adInfo.setRefresh(true);
                }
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
                UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_rec_refresh);
                onRequestData(true);
            }
        });

        mAdapter.setOnItemClickListener((topic) -> {
            // Opens topic detail with the topic's news flag, and its group and topic ids as
            // strings.
            if (mActivity == null || topic == null) return;
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_topic, UMUtils.getInstance().getMap(UMParams.pos, "推荐列表"));
            ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(), String.valueOf(topic.getGroup_id()), String.valueOf(topic.getId()));
        });

        mAdapter.setOnBannerOpeListener(new OnBannerOpeListener() {
            @Override
            public void onPos(int position) {
                // Remembers the banner position the adapter reported; a RecBannerErrEvent later
                // deletes the row at this index.
                pos = position;
            }
        });

        // 查看全部
        mAdapter.setOnHotSubjectClickListener(new CommunityTopicAdapter.OnHotSubjectClickListener() {
            @Override
            public void onHotSubjectClick(Subject subject) {
                if (subject != null) {
                    String id = subject.getId();
                    ActivityBridge.toSubjectActivity(mActivity, id);
                    UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_rec_topic, UMUtils.getInstance().getMap(UMParams.theme_id, id));
                }
            }

            @Override
            public void onMoreSubjectClick() {
                if (homeActivity != null) {
                    UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_rec_moretopic);
                    homeActivity.onToSubjectSquare();
                }
            }
        });

        mAdapter.setOnPreviewImageListener((items, views, position) -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_photo, UMUtils.getInstance().getMap(UMParams.pos, "推荐列表"));
            // The URLs are copied into a new list; null items open nothing, though the tracking
            // event is still sent.
            List<String> urls = new ArrayList<>();
            if (items != null) {
                for (String url : items) {
                    urls.add(url);
                }
                if (!CollectionUtil.isEmpty(urls)) {
                    ToActUtils.toPicView(mActivity, position, urls);
                }
            }
        });

        mAdapter.setOnUserClickListener(this::onClickUser);

        mAdapter.setOnSubjectClickListener((subjectId, themeId) -> {
            UMUtils.getInstance().onEvent(getContext(),
                    UMParams.v1_clk_com_topiclist_theme,
                    UMUtils.getInstance().getMap(UMParams.pos, "推荐列表", UMParams.theme_id, themeId));
            ActivityBridge.toSubjectActivity(mActivity, subjectId);
        });

        mAdapter.setOnCircleClickListener((topic) -> {
            onTrackCircleClick(topic);
        });

        /**
         * 显示广告-->[position 1, ...]
         */
        bannerFactory.addOnBannerListener(new BannerFactory.OnBannerInitListener() {
            @Override
            public void onBannerShow(AdInfo adInfo) {
                if (adInfo != null) {
                    int position = adInfo.getPosition();
                    // An ad is inserted only if it is shown and its position is below the current
                    // list size; an ad at position 5 with 3 rows is skipped.
                    if (adInfo.isShow() && position < mDataList.size()) {
                        TopicSubject item = new TopicSubject();
                        // Position 2 gives type 102, which is 100 or more, so onCalculatePosition
                        // later treats the row as an ad and checks it for duplicates.
                        item.setType(adInfo.getPosition() + 100);
                        item.setAdInfo(adInfo);
                        int insertPosition = onCalculatePosition(adInfo);
                        LogUtils.e("insertPosition : " + insertPosition);
                        // -1 means there are too few topic rows or the same ad id is already
                        // there; nothing is inserted and onInsertSuccess is not called.
                        if (insertPosition < 0) return;
                        bannerFactory.onInsertSuccess(adInfo);
                        mDataList.add(insertPosition, item);
                        mAdapter.notifyItemInserted(insertPosition);
                        // A position-0 ad goes in at index 0; the scroll is posted so it runs
                        // after the current insert has been handled.
                        if (position == 0) {
                            mRecyclerView.post(() -> {
                                smoothScrollToTop();
                            });
                        }
                    }
                }
            }

            @Override
            public void onInsertFinish() {
                if (mAdapter != null) {
                    // Once every ad has been inserted, the whole list is rebound.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void doBannerClose(int position) {
        DialogHelper.showOptionDialog(mActivity, "确定要关闭吗？", () -> {
            doDeleteBanner(position);
        });
    }

    private void doDeleteBanner(int position) {
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                // The index may be stale by now, so it is checked against the current size;
                // whatever row sits at that index is removed.
                if (position < mDataList.size()) {
                    mDataList.remove(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 检查登录后打开用户的个人主页
     */
    public void onClickUser(UserBean user) {
        // The personal page opens from onNext whenever the login check emits and the user is not
        // null; errors show a toast only when msgError is true.
        RxCommunityHelper.hasLogin(mActivity).subscribe(new KYBaseObserver<Boolean>() {
            @Override
            public void onNext(Boolean hasLogin) {
                if (user != null) {
                    UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_author, UMUtils.getInstance().getMap(UMParams.pos, "推荐列表"));
                    ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
                }
            }

            @Override
            public void onHandleError(Throwable e, boolean msgError) {
                if (msgError) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }

    private void onTrackCircleClick(Topic topic) {
        if (mActivity != null && topic != null) {
            // Tracks the click with the group's title, then opens group detail by the topic's
            // group id.
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_group, UMUtils.getInstance().getMap(UMParams.pos, "推荐列表", UMParams.group_id, topic.getGroup().getTitle()));
            ActivityBridge.toGroupDetailActivity(mActivity, "" + topic.getGroup_id());
        }
    }

    /**
     * Refresh uses offset 0, clears the scroll id and calls onRequestTopicSubject; load-more calls
     * requestTopicList with the list size as offset. That size counts ad rows too, so 20 topics
     * and 2 ads give offset "22".
     */
    public void onRequestTopicList(boolean isRefresh) {
        if (recommendController == null) return;
        int offSet = 0;
        if (isRefresh) offSet = 0;
        else offSet = mDataList.size();
        if (isRefresh) {
            mScrollId = null;
            recommendController.onRequestTopicSubject(isRefresh, "2", String.valueOf(offSet), mScrollId);
        } else {
            recommendController.requestTopicList(isRefresh, "2", String.valueOf(offSet), mScrollId);
        }
    }

    public void onRequestError(Throwable e) {
        // Shows the error message, or a fixed fallback text when it is empty, then closes
        // whichever header or footer is open.
        ToastUtils.showShort(StringUtils.isEmpty(e.getMessage()) ? "请求出错" : e.getMessage());
        mSmartRefreshLayout.closeHeaderOrFooter();
    }

    public void onRequestTopicSubjectFinish(boolean isRefresh, TopicSubjectPage data) {
        // A null page ends only the active refresh or load-more and leaves the list unchanged.
        if (data == null) {
            if (isRefresh) mSmartRefreshLayout.finishRefresh();
            else mSmartRefreshLayout.finishLoadMore();
            return;
        }
        // Ads are requested again on every refresh, but only after the show-ad event has turned
        // them on.
        if (recommendController != null && isRefresh) {
            if (isShowAd) {
                recommendController.onGetAds();
            }
        }
        // Stored for the next load-more request.
        mScrollId = data.getScrollId();
        List<TopicSubject> items = data.getTopicSubjects();
        if (isRefresh) {
            // Refresh replaces the list; an empty first page also marks that there is no more
            // data.
            mDataList.clear();
            mSmartRefreshLayout.finishRefresh();
            if (CollectionUtil.isEmpty(items)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mDataList.addAll(items);
                if (bannerFactory != null) {
                    // Ads are inserted only after the new topics are added, so their positions
                    // count against the fresh rows.
                    bannerFactory.doInsertAdInfo();
                }
            }
        } else {
            // 加载更多
            if (CollectionUtil.isEmpty(items)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
                mDataList.addAll(items);
            }
        }
        // Runs after every non-null page, whether refresh or load-more.
        mAdapter.notifyDataSetChanged();
    }

    public void closeHeaderOrFooter() {
        if (mSmartRefreshLayout != null) mSmartRefreshLayout.closeHeaderOrFooter();
    }

    public void smoothScrollToTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }
 
    private BannerFactory bannerFactory;
    private HomeActivity2 homeActivity;

    public void onGetAdInfoSuccess(List<AdCell> items) {
        // Null or empty ad lists are ignored; bannerFactory is created in initData, so this must
        // come after it.
        if (CollectionUtil.isEmpty(items)) return;
        bannerFactory.setData(items);
    }

    /**
     * Returns the index at which an ad goes, after the N-th topic row, where N is the ad position
     * and only types 0 and 1 are counted. For example, with position 2 and rows of types [0, 100,
     * 1, 0], the count reaches 2 at index 2, so the result is 3. Position 0 always gives 0. The
     * result is -1 when fewer than N topic rows exist or when an ad row (type 100 or above)
     * already holds an ad with the same id.
     */
    private synchronized int onCalculatePosition(AdInfo adInfo) {
        int insertPosition = -1;
        int position = adInfo.getPosition();
        // Position 0 needs no scan and returns before the duplicate check.
        if (position == 0) return 0;
        int count = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            TopicSubject item = mDataList.get(i);
            int type = item.getType();
            // Any type other than 0, 1 or 100 and above is neither counted nor checked.
            if (type == 0 || type == 1) {
                count++;
            } else if (type >= 100) {
                // 判断去重
                AdInfo rawAdInfo = item.getAdInfo();
                // Only ad rows scanned before the count is reached are checked for the same id; a
                // matching ad further down the list does not block insertion.
                if (rawAdInfo != null) {
                    if (StringUtils.equals(rawAdInfo.getId(), adInfo.getId())) {
                        return insertPosition;
                    }
                }
            }
            // Because of the break, the ad lands right after the first row that brings the count
            // up to the position.
            if (count == adInfo.getPosition()) {
                insertPosition = i + 1;
                break;
            }
        }
        return insertPosition;
    }

    /**
     * Starts at 0 until the adapter reports a banner position.
     */
    private int pos;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerJumpEvent(Event.RecBannerJumpEvent jumpEvent) {
        if (jumpEvent != null) {
            // Only tag 1 is routed, and it uses the URL carried by the event.
            if (jumpEvent.getTag() == 1) {
                KYRouter.getInstance().onUniversityRouterJump(mActivity, jumpEvent.url);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowADEvent(Event.ShowADEvent adEvent) {
        if (adEvent != null) {
            // Tag 17 turns ads on for later refreshes and also requests them now.
            if (adEvent.getTag() == 17) {
                isShowAd = true;
                if (recommendController != null) {
                    recommendController.onGetAds();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecBannerErrEvent(Event.RecBannerErrEvent errEvent) {
        if (errEvent != null) {
            // Tag 3 removes the row at the last reported banner position after a 300 ms delay.
            if (errEvent.getTag() == 3) {
                if (mRecyclerView != null) {
                    mRecyclerView.postDelayed(() -> {
                        doDeleteBanner(pos);
                    }, 300);
                }
            }
        }
    }

    public void umResume() {
        // Marks the start of the recommend page view; umPause must end it with the same key.
        UMUtils.onPageStart(UMParams.v1_pv_com_recommend);
    }

    public void umPause() {
        UMUtils.onPageEnd(UMParams.v1_pv_com_recommend);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_recommand;
    }

    @Override
    public boolean useEventBus() {
        // Returning true enables EventBus for this fragment, and the three @Subscribe handlers
        // above depend on that.
        return true;
    }

    public void onLoginSuccess() {

    }

}
