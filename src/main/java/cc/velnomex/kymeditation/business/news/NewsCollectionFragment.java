package cc.velnomex.kymeditation.business.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.news.adapter.NewsCollectionAdapter;
import cc.velnomex.kymeditation.business.news.presenter.NewsCollectionController;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.profile.MineCommunityCollectAct;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.TopicSelectionAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleDetailAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import cc.velnomex.kymeditation.fennotra.widgets.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏（话题、新闻）
 */
public class NewsCollectionFragment extends CBaseFragment {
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

    private final List<Topic> mDataList = new ArrayList<>();
    /**
     * Used only when there are no arguments. If arguments exist but lack the key, getInt yields 0
     * instead.
     */
    private int mPageType = 11;
    private UnionTopicAdapter mTopicAdapter;//话题
    private NewsCollectionAdapter mNewsAdapter;//新闻
    private String mTopicType = "0";
    private String mTotalCount = "0";//总收藏数
    private MineCommunityCollectAct mineCollectionActivity;
    private NewsCollectionController newsCollectionController;

    @Override
    public int bindLayout() {
        return R.layout.fragment_news_collection;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageType = bundle.getInt("ky_page_type");
        }
        // 45 sets topic type "1" and 46 sets "0". Any other value, including 11 and 0, keeps "0".
        // Only 46 counts as a topic page in isTopic.
        switch (mPageType) {
            case 45:
                mTopicType = "1";
                break;
            case 46:
                mTopicType = "0";
                break;
        }
        newsCollectionController = NewsCollectionController.newInstance(this);

        //初始化适配器
        if (isTopic()) {
            mTopicAdapter = new UnionTopicAdapter(getLifecycleActivity());
            rv.setAdapter(mTopicAdapter);
            mTopicAdapter.setData(mDataList);
        } else {
            mNewsAdapter = new NewsCollectionAdapter(getLifecycleActivity(), this);
            mNewsAdapter.setData(mDataList);
            rv.setAdapter(mNewsAdapter);
        }

        //数据预加载
        onRequestData(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        ImageLoader.load(cxt, R.mipmap.null_article, ivNull);
        tvNullHint.setText("空空如也…");
        tvNullBtn.setText("去发现有趣文章");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a MineCommunityCollectAct, otherwise this cast throws
        // ClassCastException.
        mineCollectionActivity = (MineCommunityCollectAct) getLifecycleActivity();
    }

    //话题
    private boolean isTopic() {
        return mPageType == 46;
    }

    public void onRequestData(boolean isInitRequest) {
        onLoadData(isInitRequest);
    }

    //加载数据
    private void onLoadData(boolean isRefresh) {
        // pageNum carries the number of items already loaded, not a page index. A refresh sends
        // "0"; after 20 items, load-more sends "20".
        String pageNum = String.valueOf(isRefresh ? 0 : mDataList.size());
        newsCollectionController.onRequestFavoriteNews(isRefresh, mTopicType, pageNum);
    }

    @Override
    protected void onReloadData() {
        if (reLayout == null) {
            return;
        }
        RefreshState currentState = reLayout.getState();
        if (currentState == null) {
            return;
        }
        // Reload starts only when the layout is idle, so a running refresh or load-more is not
        // restarted.
        switch (currentState) {
            case None:
                super.onReloadData();
                //下拉刷新
                reLayout.autoRefresh();
                break;
        }
    }

    @Override
    public void initListener() {
        llNullBtn.setOnClickListener(v -> {
            ToActUtils.toAct(act, TopicSelectionAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                onLoadData(false);
            }

            // Shows the list again and hides the empty layout before loading, so a previous empty
            // state does not cover new results.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                rv.setVisibility(View.VISIBLE);
                llNull.setVisibility(View.GONE);
                onLoadData(true);
            }
        });

        if (isTopic()) {
            //话题点击事件
            mTopicAdapter.setOnItemClickListener(topic -> {
                if (topic == null) {
                    return;
                }
                // Ids are passed on as strings, e.g. id 42 becomes "42".
                String topicId = topic.getId() + "";
                String groupId = topic.getGroup_id() + "";

                ActivityBridge.toTopicDetailActivity(getLifecycleActivity(), topic.isNews(), groupId, topicId);
            });
            //圈子点击事件
            mTopicAdapter.setOnCircleClickListener(topic -> {
                if (topic != null) {
                    // Clicks on a topic without a group do nothing.
                    Group group = topic.getGroup();
                    if (group != null) {
                        String groupId = group.getId() + "";

                        //跳转到圈子页面
                        ActivityBridge.toGroupDetailActivity(getLifecycleActivity(), groupId);
                    }
                }
            });
            //头像点击事件
            mTopicAdapter.setOnUserClickListener(userBean -> {
                if (userBean != null) {
                    ActivityBridge.toPersonalActivity(getLifecycleActivity(), userBean.getId() + "");
                }
            });
            //标签点击事件
            mTopicAdapter.setOnSubjectClickListener((subjectId, subjectTitle) -> {
                //跳转专题详情页面
                ActivityBridge.toSubjectActivity(getLifecycleActivity(), subjectId);

            });
            //图片预览点击事件
            mTopicAdapter.setOnPreviewImageListener((list, view, clickedPosition) -> {
                if (mineCollectionActivity != null) {
                    mineCollectionActivity.onPreviewPhoto(list, view, clickedPosition);
                }
            });
        } else {
            //新闻点击事件
            mNewsAdapter.setOnItemClickListener((topic, position) -> {
                if (topic != null) {
                    ToActUtils.toAct(getLifecycleActivity(), ArticleDetailAct.class, topic.getId() + "");
                }
            });
        }
    }

    /**
     * Only a refresh reports the total upward, tagged 2 with the count as text; a total of 37 is
     * posted as "37".
     */
    public void onRequestDataFinish(boolean isRefresh, List<Topic> responseDataList, int totalCount) {
        if (isRefresh) {
            EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(2,totalCount+""));
        }
        // An empty refresh clears the list. An empty load-more keeps it and marks that nothing
        // more follows. The stored total resets to "0" only when the list ends up empty; otherwise
        // the previous value stays.
        if (CollectionUtil.isEmpty(responseDataList)) {
            if (isRefresh) {
                //停止下拉刷新
                mDataList.clear();
                reLayout.finishRefresh();
            } else {
                //停止加载更多
                reLayout.finishLoadMoreWithNoMoreData();
            }

            if (CollectionUtil.isEmpty(mDataList)) {
                mTotalCount = "0";
                showEmptyViewByType();
            }
            updateTotalCount(totalCount);
            return;
        }

        if (isRefresh) {
            //停止下拉刷新
            mDataList.clear();
            reLayout.finishRefresh();
        } else {
            //停止加载更多
            reLayout.finishLoadMore();
        }
        mDataList.addAll(responseDataList);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyViewByType();
            reLayout.finishLoadMoreWithNoMoreData();
        } else {
            //移除空页面
            removeEmptyView();
        }

        // Updated only on a non-empty response; getTotalCount returns this text.
        mTotalCount = totalCount + "";
        //通知刷新
        if (isTopic()) {
            mTopicAdapter.notifyDataSetChanged();
        } else {
            mNewsAdapter.notifyDataSetChanged();
        }
        updateTotalCount(totalCount);
    }

    /**
     * Topic pages use the shared empty view, news pages the llNull layout. The list is hidden
     * either way.
     */
    public void showEmptyViewByType() {
        //显示空页面
        if (isTopic()) {
            showEmptyView(7);
        } else {
            llNull.setVisibility(View.VISIBLE);
        }
        rv.setVisibility(View.GONE);
    }

    public String getTotalCount() {
        return mTotalCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNullArticleEvent(Event.NullArticleEvent event) {
        // Only tag 120 is handled.
        if (event == null || event.getTag() != 120) {
            return;
        }
        llNull.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnStarEvent(final Event.UnStarEvent event) {
        // Only tag 78 is handled, and only on news pages, where mNewsAdapter exists.
        if (event == null || event.getTag() != 78) {
            return;
        }

        if (mNewsAdapter == null) {
            return;
        }

        int size = mDataList.size();
        // Only the first item with a matching id changes. Its is_star flips from 1 to 0, any other
        // value becomes 1, and only that row is redrawn. TextUtils.equals also counts two null ids
        // as a match.
        for (int i = 0; i < size; i++) {
            Topic topic = mDataList.get(i);
            if (TextUtils.equals(topic.getId(), event.id)) {
                if (topic.getIs_star() == 1) {
                    topic.setIs_star(0);
                } else {
                    topic.setIs_star(1);
                }
                mNewsAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    private void updateTotalCount(int totalCount) {
    }
}
