/*
 * Shows one user's topics in a vertical RecyclerView, paged by item offset through
 * MineTopicController. initData creates the controller and requests the first page, and onResume
 * requests again when nothing has loaded. Results come back through onRequestTopicListFinish,
 * which handles a null page separately, or through onRequestError, and both drive the host
 * BasePager's refresh and load-more state. The adapter is created on the first result, and its
 * click listeners open topic, profile, subject, group or photo screens. setPager has to be called
 * before results arrive, because the callbacks use basePager directly.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.community.TopicPage;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.adapter.UnionTopicAdapter;
import cc.velnomex.kymeditation.business.pagers.controllers.MineTopicController;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 *  我的主题
 */
public class MineTopicPager extends FragmentPager {

    View mPagerView;
    RecyclerView mRecyclerView;

    private UnionTopicAdapter mAdapter;
    /**
     * All topics loaded across pages; its size is the offset for load-more.
     */
    private final List<Topic> mTopicList = new ArrayList<>();

    private MineTopicController mineTopicController;

    /**
     * Host pager holding the refresh, load-more and count state.
     */
    private BasePager basePager;
    public MineTopicPager(FragmentActivity activity) {
        super(activity);

    }

    public MineTopicPager setPager(BasePager basePager) {
        this.basePager = basePager;
        return this;
    }

    @Override
    public void initPagerView() {
        // Inflates directly into mContainer.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_mine_topic, mContainer, true);

        mLayEmptyContent = mPagerView.findViewById(R.id.lay_empty_content);

        mRecyclerView = mPagerView.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        mineTopicController = MineTopicController.newInstance(this);
        // The first request is sent as soon as data init runs, with offset 0.
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        super.onRequestData(isRefresh);
        //每次请求前重置加载更多状态
        if (basePager != null) {
            // Each request starts by assuming more data. On a refresh nothing below sets it to
            // false again, so hasMoreData stays true after a refresh.
            hasMoreData = true;
        }

        // With no user id, no request is sent at all.
        if (!StringUtils.isEmpty(mUserId)) {
            // For example, with 10 topics held, load-more asks for offset "10", while a refresh
            // always asks for "0".
            int offset = isRefresh ? 0 : mTopicList.size();

            mineTopicController.onRequestMineTopic(isRefresh, mUserId, String.valueOf(offset));
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        onRequestData(true);
    }

    @Override
    public void initListener() {
        onInitListener();
    }

    private void onInitListener() {
        // Wires listeners only once the adapter exists; onInitAdapter calls this again after
        // creating it.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(topic -> {
                if (mActivity != null && topic != null) {
                    ActivityBridge.toTopicDetailActivity(mActivity,
                            topic.isNews(), String.valueOf(topic.getGroup_id()), String.valueOf(topic.getId()));
                }
            });

            // Opens the clicked user's profile, passing the id as a string.
            mAdapter.setOnUserClickListener(bean -> {
                if (bean != null) {
                    ActivityBridge.toPersonalActivity(mActivity, "" + bean.getId());
                }
            });

            //图片放大
            mAdapter.setOnPreviewImageListener((photos, views, index) -> {
                // The preview opens only under HomeActivity, and null or empty photo arrays are
                // skipped.
                if (mActivity instanceof HomeActivity) {
                    List<String> photoList = new ArrayList<>();
                    if (photos != null) {
                        for (String photo : photos) {
                            photoList.add(photo);
                        }

                        if (!CollectionUtil.isEmpty(photoList)) {
                            ToActUtils.toPicView(mActivity, index, photoList);
                        }
                    }
                }
            });

            //专题标签跳转
            mAdapter.setOnSubjectClickListener((id, title) -> {
                // Only the subject id is used; the title is ignored.
                ActivityBridge.toSubjectActivity(mActivity, id);
            });

            mAdapter.setOnCircleClickListener(topic -> {
                // Opens the group the clicked topic belongs to.
                ActivityBridge.toGroupDetailActivity(mActivity, "" + topic.getGroup_id());
            });
        }
    }

    @Override
    public void onResume() {
        // Requests again when nothing has loaded yet, or when more data is expected but no topics
        // are held.
        if (!hasLoadData || (hasMoreData && CollectionUtil.isEmpty(mTopicList))) {
            onRequestData(true);
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


    public void onRequestTopicListFinish(boolean isRefresh, TopicPage mPage) {
        // A null page ends the pending refresh or load-more and drops the list only on refresh. It
        // shows the empty view if nothing is left and leaves the count and no-more state
        // untouched.
        if (mPage == null) {
            if (isRefresh) {
                mTopicList.clear();
                basePager.finishRefresh();
            } else {
                basePager.finishLoadMore();
            }
            if (CollectionUtil.isEmpty(mTopicList)) {
                showEmptyView(0);
            }
            return;
        }

        totalCount = mPage.getCount();
        List<Topic> topicList = mPage.getItems();

        // A refresh clears the list before appending, and the more-data check runs only for
        // load-more pages.
        if (isRefresh) {
            mTopicList.clear();
            basePager.finishRefresh();
        } else {
            if (RefreshHelper.getInstance().hasMoreData(topicList)) {
                basePager.finishLoadMore();
                hasMoreData = true;
            } else {
                hasMoreData = false;
                basePager.finishLoadMoreWithNoMoreData();
            }
        }
        // The count is taken from every non-null page, whether it came from a refresh or a
        // load-more.
        basePager.setTotalCount(totalCount, getIndex());

        basePager.setNoMoreData(isHasMoreData());

        removeEmptyView();

        mTopicList.addAll(topicList);

        // The empty view depends on the whole list, not on this page alone.
        if (CollectionUtil.isEmpty(mTopicList)) {
            showEmptyView(0);
        }

        onInitAdapter();
        // mAdapter is non-null here because onInitAdapter ran just above.
        mAdapter.notifyDataSetChanged();
    }

    private void onInitAdapter() {
        if (mAdapter == null) {
            mAdapter = new UnionTopicAdapter(mActivity);
            mAdapter.setUserClickEnable(false);//设置头像不可点击
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setData(mTopicList);
        }

        onInitListener();
    }

    public void onRequestError(Throwable e) {
        // Ends both refresh and load-more, since either might be pending, then toasts the error
        // message or a fixed fallback text.
        basePager.finishRefresh();
        basePager.finishLoadMore();
        ToastUtils.showShort(StringUtils.isEmpty(e.getMessage()) ? "请求出错" : e.getMessage());
    }

}
