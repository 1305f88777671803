/*
 * Lists one user's topics inside PersonalActivity, which owns the refresh and load-more controls.
 * onRequestData asks TopicController for a page, using offset 0 for a refresh or the current list
 * size for load more. The result comes back to onRequestTopicListFinish or onRequestError. Those
 * update mTopicList and the empty view, then tell the activity to end refreshing or loading.
 * hasMoreData and the topic count are passed to the activity so it can enable load more and show
 * the total.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.TopicController;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的话题
 */
public class TopicNewFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Set by casting the host activity, so the fragment must sit in PersonalActivity. Several
     * callbacks use it without a null check.
     */
    private PersonalActivity personalActivity;
    private TopicController topicController;
    private UnionTopicAdapter mAdapter;
    /**
     * Handed to the adapter once in initData. Results change this list in place and then call
     * notifyDataSetChanged.
     */
    private List<Topic> mTopicList = new ArrayList<>();
    private String mUserId;
    /**
     * Set to true on every refresh request, and set to false when a load-more page has too few
     * items according to RefreshHelper.
     */
    private boolean hasMoreData = true;
    /**
     * Taken from the server count only on a refresh, and reset to "0" when a failed page leaves
     * the list empty.
     */
    private String mTopicCount = "0";

    public static TopicNewFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        TopicNewFragment fragment = new TopicNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated, personalActivity is null and the activity is not told.
        if (personalActivity != null) personalActivity.canLoadMore(hasMoreData);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        personalActivity = (PersonalActivity) getActivity();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, mUserId stays null and is passed to the request as it is.
        if (null != bundle)
            mUserId = bundle.getString("user_id");
        topicController = TopicController.newInstance(this);
        mAdapter = new UnionTopicAdapter(mContext);
        mAdapter.setUserClickEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mTopicList);
    }

    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(topic -> {
            // Taps are ignored when the fragment is detached or the topic is null.
            if (mActivity == null || topic == null) return;
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_topic, UMUtils.getInstance().getMap(UMParams.pos, "个人主页列表"));
            ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(), String.valueOf(topic.getGroup_id()), String.valueOf(topic.getId()));
        });
        mAdapter.setOnPreviewImageListener((url, views, currentPosition) -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_photo, UMUtils.getInstance().getMap(UMParams.pos, "个人主页列表"));
            personalActivity.onPreviewPhoto(url, views, currentPosition);
        });
        mAdapter.setOnUserClickListener(bean -> {
            if (bean != null) {
                UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_author, UMUtils.getInstance().getMap(UMParams.pos, "个人主页列表"));
                ActivityBridge.toPersonalActivity(mActivity,bean.getId()+"");
            }
        });
        mAdapter.setOnCircleClickListener(topic -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_group, UMUtils.getInstance().getMap(UMParams.pos, "个人主页列表", UMParams.group_id, topic.getGroup().getTitle()));
            String groupId = topic.getGroup_id() + "";
            ActivityBridge.toGroupDetailActivity(mActivity, groupId);
        });
        mAdapter.setOnSubjectClickListener((subjectId, themeId) -> {
            UMUtils.getInstance().onEvent(getContext(), UMParams.v1_clk_com_topiclist_theme, UMUtils.getInstance().getMap(UMParams.pos, "个人主页列表", UMParams.theme_id, themeId));
            ActivityBridge.toSubjectActivity(mActivity, subjectId);
        });
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        if (topicController == null) return;
        if (isRefresh) hasMoreData = true;
        // Example: with 20 topics loaded, load more sends offset "20", while a refresh sends "0".
        int offset = isRefresh ? 0 : mTopicList.size();
        topicController.onRequestMineTopic(isRefresh, mUserId, String.valueOf(offset));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        onRequestData(true);
    }

    public void onRequestTopicListFinish(boolean isRefresh, TopicPage data) {
        // Null data on a refresh empties the list. On load more the loaded items are kept. Either
        // way, an empty list shows the empty view with count "0".
        if (null == data) {
            if (isRefresh) {
                mTopicList.clear();
                mAdapter.notifyDataSetChanged();
                personalActivity.finishRefresh();
            } else {
                personalActivity.finishLoadMore();
            }
            if (CollectionUtil.isEmpty(mTopicList)) {
                mTopicCount = "0";
                showEmptyView(0);
            }
            return;
        }
        List<Topic> items = data.getItems();
        removeEmptyView();
        // A refresh clears the list before the new items are added, so the list is replaced rather
        // than extended. hasMoreData was already reset in onRequestData.
        if (isRefresh) {
            mTopicCount = data.getCount();
            mTopicList.clear();
            personalActivity.finishRefresh();
        } else if (RefreshHelper.getInstance().hasMoreData(items)) {
            personalActivity.finishLoadMore();
            hasMoreData = true;
        } else {
            hasMoreData = false;
            personalActivity.finishLoadMoreWithNoMoreData();
        }
        // Reports the count on every successful page, but the count only changes on a refresh.
        personalActivity.onUpdateTotalCount(0, mTopicCount);
        mTopicList.addAll(items);
        if (CollectionUtil.isEmpty(mTopicList)) showEmptyView(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Both the refresh and the load-more state are ended here. The error message is shown, or a fixed text when the
     * message is empty.
     */
    public void onRequestError(Throwable e) {
        personalActivity.finishRefresh();
        personalActivity.finishLoadMore();
        ToastUtils.showShort(StringUtils.isEmpty(e.getMessage()) ? "请求出错" : e.getMessage());
    }

    /**
     * Returns the last count as the server text, or "0" before any data arrives.
     */
    public String getTopicCount() {
        return mTopicCount;
    }
}
