/*
 * Shows a vertical pull-to-refresh list of topics that loads more automatically, and opens the
 * detail, profile, image, subject or group screen on each kind of tap, logging an analytics event
 * first. Every request goes through onRequestData: a refresh sends offset 0 and clears the
 * scroll_id cursor, while load-more sends the current list size and the last scroll_id.
 * onRequestTopicListFinish saves the page's cursor, replaces or extends mTopicList, which is the
 * list handed to the adapter, and ends the matching indicator; onRequestError ends both
 * indicators. initListener calls methods on mAdapter, so it depends on initData having run first.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.community_new.presenter.FollowController;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.home.HomeActivity2;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 社区-关注
 */
public class FollowFragment extends BaseFragment
{
    /**
     * Both views are assigned by FollowFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.srl)              SmartRefreshLayout     mSmartRefreshLayout;
    @BindView(R.id.recycler_view)    RecyclerView           mRecyclerView;
    /**
     * Set by a cast in onActivityCreated, so hosting this fragment in an activity that is not a
     * HomeActivity2 throws ClassCastException.
     */
    private HomeActivity2        homeActivity;
    private FollowController     followController;
    private UnionTopicAdapter    mAdapter;
    /**
     * Paging cursor: set to null on each refresh, overwritten by the scroll_id of each non-null
     * page, and sent with the next request.
     */
    private String               scroll_id;
    /**
     * The adapter is given this same instance in initData, so its contents are cleared and
     * refilled in place, and notifyDataSetChanged is called afterwards.
     */
    private List<Topic>          mTopicList        = new ArrayList<>();

    /**
     * The argument bundle is empty, so the fragment is configured by nothing but its own lifecycle
     * calls.
     */
    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_follow;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.homeActivity = (HomeActivity2) getActivity();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Reaching the end of the list calls onLoadMore, which requests the next page through
        // onRequestData(false).
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Until this is set, onRequestData returns without sending anything.
        followController = FollowController.newInstance(this);
        //设置数据 begin
        mAdapter = new UnionTopicAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mTopicList);
        //设置数据 end

    }

    @Override
    public void doBusiness() {
        // Starts the first load: the refresh layout calls onRefresh, which calls
        // onRequestData(true).
        mSmartRefreshLayout.autoRefresh();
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
                onRequestData(true);
            }
        });
        //点击帖子
        mAdapter.setOnItemClickListener(topic -> {
            // A tap does nothing, and logs nothing, when the fragment has no activity or the topic
            // is null.
            if (mActivity != null && topic != null) {
                UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_topic,UMUtils.getInstance().getMap(UMParams.pos,"关注列表"));
                ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(), String.valueOf(topic.getGroup_id()), String.valueOf(topic.getId()));
            }
        });
        //点击用户
        mAdapter.setOnUserClickListener(userBean -> {
            if (userBean != null) {
                UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_author,UMUtils.getInstance().getMap(UMParams.pos,"关注列表"));
                // Concatenating with an empty string turns the numeric user id into a String.
                ActivityBridge.toPersonalActivity(mActivity, "" + userBean.getId());
            }
        });

        //点击图片
        mAdapter.setOnPreviewImageListener((picUrlList, clickIvRef, position) -> {
            // The URLs are copied into a new list. The viewer opens only when the list is
            // non-empty, and starts at the tapped image.
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_photo,UMUtils.getInstance().getMap(UMParams.pos,"关注列表"));
            List<String> list = new ArrayList<>();
            if (null != picUrlList) {
                for (String url : picUrlList
                ) {
                    list.add(url);
                }
                if (!CollectionUtil.isEmpty(list))
                    ToActUtils.toPicView(mActivity, position, list);
            }

        });

        //点击主题
        mAdapter.setOnSubjectClickListener((id, title) -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_theme,UMUtils.getInstance().getMap(UMParams.pos,"关注列表", UMParams.theme_id,title));
            ActivityBridge.toSubjectActivity(mActivity, id);
        });
        //点击分组
        mAdapter.setOnCircleClickListener(topic -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_group,
                    UMUtils.getInstance().getMap(UMParams.pos,"关注列表", UMParams.group_id,topic.getGroup().getTitle()));
            ActivityBridge.toGroupDetailActivity(mActivity, topic.getGroup_id() + "");

        });
    }


    /**
     * 请求帖子列表数据
     */
    @Override
    public void onRequestData(boolean isRefresh) {
        if (followController == null) {
            return;
        }
        // Example: a refresh sends "0" with a null scroll_id; with 20 topics loaded, a load-more
        // sends "20" and the stored scroll_id. The "2" argument is passed through unchanged.
        int last_count = isRefresh ? 0 : mTopicList.size();
        if (isRefresh) {
            scroll_id = null;
        }
        followController.requestTopicList(isRefresh, "2", String.valueOf(last_count), scroll_id);
    }

    /**
     * 登录成功
     */
    public void onLoginSuccess() {
        onRequestData(true);
    }

    @Override
    protected void onReloadData() {
        // Returns early when the views are not bound, before binding or after unbind.
        if(mSmartRefreshLayout==null){
            return;
        }
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) {
            return;
        }
        switch (state) {
            // Acts only when no refresh or load-more is running; every other state is ignored.
            case None:
                super.onReloadData();
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                    // The refresh starts 200 ms after the scroll back to the top is requested.
                    mRecyclerView.postDelayed(() -> mSmartRefreshLayout.autoRefresh(), 200);
                } else mSmartRefreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 获取帖子列表数据完成
     */
    public void onRequestTopicListFinish(boolean isTopRefresh, TopicPage topicPage) {
        // With a null page, a refresh empties the list, while a load-more keeps the items it has
        // and only stops its indicator.
        if (topicPage == null) {
            if (isTopRefresh) {
                mTopicList.clear();
                mAdapter.notifyDataSetChanged();
                mSmartRefreshLayout.finishRefresh();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
            // 无数据时显示EmptyView
            if (CollectionUtil.isEmpty(mTopicList)) showEmptyView(0);
            return;
        }
        topicPage.getCount();
        String scroll_id = topicPage.getScroll_id();
        // The local variable hides the field, so this line is what stores the cursor, even when
        // the page has no items.
        this.scroll_id = scroll_id;
        List<Topic> dataList = topicPage.getItems();

        // 有数据时取消EmptyView
        removeEmptyView();

        // 刷新数据源
        if (isTopRefresh) {
            mTopicList.clear();
            mSmartRefreshLayout.finishRefresh();
        }
        else {
            // 如果当前一页数据为空，认为没有更多数据
            if (CollectionUtil.isEmpty(dataList)) mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            else mSmartRefreshLayout.finishLoadMore();
        }

        //添加数据源
        if (dataList != null) mTopicList.addAll(dataList);

        // 无数据时显示EmptyView
        if (CollectionUtil.isEmpty(mTopicList)) showEmptyView(0);

        // 刷新数据
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取帖子列表数据出错
     */
    public void onRequestError(Throwable throwable) {
        // Both the refresh and the load-more indicators are finished here.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Shows the exception's message, or a fixed text when that message is null or empty.
        ToastUtils.showShort(StringUtils.isEmpty(throwable.getMessage()) ? "请求出错" : throwable.getMessage());
    }

    /**
     * umResume starts the page timing under v1_pv_com_follow, and umPause ends it under the same
     * name.
     */
    public void umResume() {
        UMUtils.onPageStart(UMParams.v1_pv_com_follow);
    }

    public void umPause() {
        UMUtils.onPageEnd(UMParams.v1_pv_com_follow);
    }
}
