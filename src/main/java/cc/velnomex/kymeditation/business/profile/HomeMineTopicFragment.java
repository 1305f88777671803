/*
 * Shows a user's topics in a paged vertical list inside HomeActivity2, reporting the total to the
 * host's counter slot 0. initData reads the user id, creates HomeTopicController and binds
 * UnionTopicAdapter to mTopicList; doBusiness then requests the first page. Responses return
 * through onRequestTopicListFinish as a TopicPage carrying items and a count, or through
 * onRequestError. Adapter callbacks route clicks on a topic, an image, a user, a circle or a
 * subject to the matching screen.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity2;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.HomeTopicController;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 个人中心 - 主题
 */
public class HomeMineTopicFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mUserId;
    private UnionTopicAdapter mAdapter;
    /**
     * Host activity set in onActivityCreated; it owns the refresh and load-more indicators and the
     * counters.
     */
    private HomeActivity2 personalActivity;
    private HomeTopicController topicController;
    private List<Topic> mTopicList = new ArrayList<>();
    private boolean hasMoreData = true;
    /**
     * Total as text from the last refresh page, reset to "0" when a null page leaves the list
     * empty.
     */
    private String mTopicCount="0";


    /**
     * Stores the id under the "user_id" key that initData reads back.
     */
    public static HomeMineTopicFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        HomeMineTopicFragment fragment = new HomeMineTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps the host's load-more switch in step with this list each time the visibility hint
     * changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (personalActivity!=null){
            personalActivity.canLoadMore(hasMoreData);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a HomeActivity2 host; before this runs the field is null.
        personalActivity=(HomeActivity2) getActivity();

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        onInitData();
    }

    private void onInitData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getString("user_id");
        }

        topicController= HomeTopicController.newInstance(this);

        mAdapter = new UnionTopicAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mTopicList);
    }

    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    @Override
    public void initListener() {
        // The group id and topic id are passed as strings together with the news flag.
        mAdapter.setOnItemClickListener(topic -> {
            if (mActivity == null || topic == null) {
                return;
            }
            ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(), String.valueOf(topic.getGroup_id()), String.valueOf(topic.getId()));
        });

        // Photos are copied into a fresh list and the viewer opens at index; a null or empty list
        // does nothing.
        mAdapter.setOnPreviewImageListener(((photos, views, index) -> {
            List<String> mPreviewImages=new ArrayList<>();
            if (photos==null){
                return;
            }
            for (String s : photos) {
                mPreviewImages.add(s);
            }
            if (CollectionUtil.isEmpty(mPreviewImages))return;
            ToActUtils.toPicView(mActivity,index,mPreviewImages);
        }));

        mAdapter.setOnUserClickListener(user -> {
            if (user == null) {
                return;
            }
            // A null user is ignored; the id becomes a string by concatenation.
            ActivityBridge.toPersonalActivity(mActivity, user.getId() + "");
        });
        mAdapter.setOnCircleClickListener(circle -> {
            String group_id = circle.getId() + "";
            ActivityBridge.toGroupDetailActivity(mActivity,group_id);
        });

        mAdapter.setOnSubjectClickListener((subject, group_id) -> {
            ActivityBridge.toSubjectActivity(mActivity, subject);
        });

    }

    @Override
    public void onRequestData(boolean refresh) {
        if (topicController == null) {
            return;
        }
        // Refresh re-enables paging before the request, so a list that had reached its end can
        // page again.
        if (refresh) {
            hasMoreData = true;
        }
        // Load-more continues from the topics already held, so 10 loaded topics request offset 10.
        int offset = refresh ? 0 : mTopicList.size();
        topicController.onRequestMineTopic(refresh, mUserId, String.valueOf(offset));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        onRequestData(true);
    }

    /**
     * A null page only ends the running indicator, clearing the list first on refresh; if the list
     * is then empty the count resets and the empty view shows, and no total is sent to the host.
     */
    public void onRequestTopicListFinish(boolean isRefresh, TopicPage data) {
        if (data == null) {
            if (isRefresh) {
                mTopicList.clear();
                personalActivity.finishRefresh();
            }else {
                personalActivity.finishLoadMore();

            }
            if (CollectionUtil.isEmpty(mTopicList)){
                this.mTopicCount="0";
                showEmptyView(0);
            }
            return;
        }
        List<Topic> topics = data.getItems();
        removeEmptyView();
        // Refresh replaces the count and the list; hasMoreData is judged only on load-more, by
        // RefreshHelper on the page just received.
        if (isRefresh) {
            this.mTopicCount=data.getCount();
            mTopicList.clear();
            personalActivity.finishRefresh();
        } else {
            if (RefreshHelper.getInstance().hasMoreData(topics)) {
                personalActivity.finishLoadMore();
                hasMoreData = true;
            } else {
                hasMoreData = false;
                personalActivity.finishLoadMoreWithNoMoreData();
            }
        }

        // Slot 0 of the host's counters; on load-more the value from the last refresh is sent
        // again.
        personalActivity.onUpdateTotalCount(0, mTopicCount);
        // Appending after the clear makes refresh a replace and load-more an append; an empty
        // result shows the empty view.
        mTopicList.addAll(topics);

        if (CollectionUtil.isEmpty(mTopicList))showEmptyView(0);
        mAdapter.notifyDataSetChanged();
    }

    public void onRequestError(Throwable throwable) {
        // Both the refresh and load-more indicators are finished here, and then a toast shows the
        // message or a fixed fallback.
        personalActivity.finishRefresh();
        personalActivity.finishLoadMore();
        String msg = StringUtils.isEmpty(throwable.getMessage()) ? "请求出错" : throwable.getMessage();
        ToastUtils.showShort(msg);
    }

    /**
     * Last total taken from a refresh, "0" before any.
     */
    public String getTopicCount() {
        return mTopicCount;
    }
}
