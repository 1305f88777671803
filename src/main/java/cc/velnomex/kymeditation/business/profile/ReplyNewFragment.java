/*
 * Shows a paged list of one user's replies inside PersonalActivity and reports refresh, load-more
 * and total-count state to that activity. The fragment owns mDataList. The adapter receives it
 * once in initData, and from then on the list is only cleared or appended to, followed by
 * notifyDataSetChanged. doBusiness and onReloadData request a refresh from offset 0, while
 * load-more asks ReplyNewController for the next page. onRequestDynamicReplyListFinish and
 * onRequestError take a page result or a failure and end the activity's refresh indicators.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.profile.adapter.MineReplyNewAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.ReplyNewController;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReplyNewFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initData. Until then, onRequestData returns without requesting anything.
     */
    private ReplyNewController replyNewController;
    private MineReplyNewAdapter mAdapter;
    /**
     * Shared with the adapter by reference, so it is never reassigned, only cleared and appended.
     */
    private List<DynamicReply> mDataList = new ArrayList<>();
    private String mUserId;

    /**
     * Set in onActivityCreated. Visibility changes that arrive earlier skip the activity because
     * this field is still null.
     */
    private PersonalActivity personalActivity;

    /**
     * Starts true, so a page that has not loaded yet still lets the activity allow load-more.
     */
    private boolean hasMoreData = true;

    /**
     * Only a refresh updates this text, so it stays "0" until the first refresh result arrives.
     */
    private String mReplyCount = "0";

    public static ReplyNewFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        // A null or empty id is left out of the bundle, and mUserId then stays null when requests
        // are made.
        if (!StringUtils.isEmpty(userId)) {
            bundle.putString("user_id", userId);
        }
        ReplyNewFragment mineReplyNewFragment = new ReplyNewFragment();
        mineReplyNewFragment.setArguments(bundle);
        return mineReplyNewFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On each visibility change, this page's own hasMoreData is pushed to the activity's
        // shared load-more setting.
        super.setUserVisibleHint(isVisibleToUser);
        if (personalActivity != null) {
            personalActivity.canLoadMore(hasMoreData);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a PersonalActivity, and any other host throws
        // ClassCastException.
        personalActivity = (PersonalActivity) getActivity();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_reply_new;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUserId = bundle.getString("user_id");
        }
        replyNewController = ReplyNewController.newInstance(this);
        mAdapter = new MineReplyNewAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        // Hands over the fragment's own list, which later loads fill in place.
        mAdapter.setData(mDataList);
    }

    @Override
    public void doBusiness() {
        // The first load is a refresh, so it starts at offset 0.
        onRequestData(true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new MineReplyNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DynamicReply dynamicReply) {
                if (mActivity == null) {
                    return;
                }
                // Opens the topic detail only when both the reply and its topic exist. Numeric
                // group and topic ids are passed as strings.
                if (dynamicReply != null) {
                    Topic topic = dynamicReply.getTopic();
                    if (topic != null) {
                        ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(),
                                String.valueOf(dynamicReply.getGroup_id()),
                                String.valueOf(dynamicReply.getTopic_id()));
                    }
                }
            }

            @Override
            public void onReplyClick(DynamicReply dynamicReply) {
                if (mActivity == null) {
                    return;
                }
                if (dynamicReply == null) {
                    return;
                }
                CommunityHelper.toReplyDetail(mActivity, dynamicReply);
            }

        });
        // Photo taps are forwarded to the activity for preview and are dropped if the fragment is
        // not yet attached to it.
        mAdapter.setOnPhotoClickListener((url, photoView, position) -> {
            if (personalActivity != null) {
                personalActivity.onPreviewPhoto(url, photoView, position);
            }
        });
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        if (replyNewController == null) {
            return;
        }
        // A refresh starts from offset 0, loading more continues after the loaded items
        int offset = 0;
        if (!isRefresh) {
            offset = mDataList.size();
        }
        // For example, with 20 replies loaded, a load-more passes offset "20".
        replyNewController.onRequestMineReply(isRefresh, mUserId, String.valueOf(offset));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // A reload always restarts from the first page.
        onRequestData(true);
    }

    /**
     * Ends the refresh and the load-more, then shows the throwable's message, or a fixed fallback
     * when that message is null or empty.
     */
    public void onRequestError(Throwable throwable) {
        personalActivity.finishRefresh();
        personalActivity.finishLoadMore();
        String errorMsg = StringUtils.isEmpty(throwable.getMessage()) ? "请求出错"
                : throwable.getMessage();
        ToastUtils.showShort(errorMsg);
    }

    /**
     * On a refresh, the list is cleared and counts becomes the stored total; a load-more keeps the
     * list and the old total. Whether more pages exist is judged by RefreshHelper from the new
     * page alone. For example, a refresh with counts 35 stores "35", and a later load-more still
     * reports "35".
     */
    public void onRequestDynamicReplyListFinish(boolean isRefresh,
                                                  List<DynamicReply> list,
                                                  int counts) {
        if (isRefresh) {
            mDataList.clear();
            mReplyCount = String.valueOf(counts);
            personalActivity.finishRefresh();
        } else {
            personalActivity.finishLoadMore();
        }
        // Removes any earlier empty view before the new items are added, and shows it again below
        // only if the list is still empty.
        removeEmptyView();
        if (RefreshHelper.getInstance().hasMoreData(list)) {
            personalActivity.finishLoadMore();
            hasMoreData = true;
        } else {
            hasMoreData = false;
            personalActivity.finishLoadMoreWithNoMoreData();
        }
        mDataList.addAll(list);
        // Checks the combined list rather than the new page, so an empty load-more after earlier
        // items shows no empty view.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
        if (personalActivity != null) {
            // Sends the stored total, not the size of mDataList.
            personalActivity.onUpdateTotalCount(1, mReplyCount);
        }
        // Redraws the whole list, which covers both the cleared and the appended case.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the total from the last refresh as text, or "0" before any refresh.
     */
    public String getReplyCount() {
        return mReplyCount;
    }

}
