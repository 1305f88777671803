/*
 * Lists a user's community replies as a paged vertical feed inside HomeActivity2, which owns the
 * refresh and load-more indicators and the counters. initData reads an optional user id, creates
 * the controller and binds the adapter to mDataList; doBusiness then asks for the first page. The
 * controller answers through onRequestDynamicReplyListFinish or onRequestError, which update the
 * list, hasMoreData, the indicators and counter slot 1. Item clicks open the topic or the reply
 * detail, and photo clicks open a picture viewer.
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
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity2;
import cc.velnomex.kymeditation.business.profile.adapter.MineReplyNewAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.HomeReplyController;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HomeMineReplyFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private String mUserId;
    private MineReplyNewAdapter mAdapter;
    private HomeReplyController replyNewController;
    private List<DynamicReply> mDataList = new ArrayList<>();
    private boolean hasMoreData = true;
    private List<String> mPreviewImages = new ArrayList<>();

    private HomeActivity2 homeActivity;
    private String mReplyCount="0";


    /**
     * The "user_id" key is written only for a non-empty id; otherwise initData leaves mUserId null
     * and onRequestMineReply receives null.
     */
    public static HomeMineReplyFragment newInstance(String mUserId) {
        Bundle args = new Bundle();
        if (!StringUtils.isEmpty(mUserId))args.putString("user_id", mUserId);

        HomeMineReplyFragment fragment = new HomeMineReplyFragment();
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
        if (homeActivity!=null){
            homeActivity.canLoadMore(hasMoreData);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a HomeActivity2 host; before this runs the field is null and the
        // visibility update is skipped.
        homeActivity=(HomeActivity2) getActivity();

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_reply_new;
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

        replyNewController= HomeReplyController.newInstance(this);
        mAdapter = new MineReplyNewAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }


    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    @Override
    public void initListener() {
        // Listeners attach to the adapter created in initData, so nothing is wired if it does not
        // exist yet.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new MineReplyNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DynamicReply data) {
                    if (mActivity == null || data == null) {
                        return;
                    }

                    // Items without a topic ignore the click; otherwise the news flag plus group
                    // and topic ids, as strings, go to the topic detail.
                    Topic topic = data.getTopic();
                    if (topic != null) {
                        ActivityBridge.toTopicDetailActivity(mActivity, topic.isNews(), String.valueOf(data.getGroup_id()), String.valueOf(data.getTopic_id()));
                    }
                }

                @Override
                public void onReplyClick(DynamicReply data) {
                    if (mActivity == null || data == null) {
                        return;
                    }
                    CommunityHelper.toReplyDetail(mActivity, data);
                }
            });

                // Photos are copied into a fresh list and the viewer opens at index; a missing
                // host, a null list or an empty one does nothing.
                mAdapter.setOnPhotoClickListener((photos, views, index) -> {
                    if (homeActivity!=null){
                        List<String> mPreviewImages=new ArrayList<>();
                        if (photos==null){
                            return;
                        }
                        for (String s : photos) {
                            mPreviewImages.add(s);
                        }
                        if (CollectionUtil.isEmpty(mPreviewImages))return;
                        ToActUtils.toPicView(mActivity,index,mPreviewImages);
                    }
                });
        }
    }


    @Override
    public void onRequestData(boolean refresh) {
        if (replyNewController == null) {
            return;
        }
        // Refresh starts at 0; load-more continues from the items already held, so 15 loaded
        // replies request offset 15.
        int offset = refresh ? 0 : mDataList.size();
        replyNewController.onRequestMineReply(refresh, mUserId, String.valueOf(offset));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        onRequestData(true);
    }

    /**
     * No refresh flag comes with the error, so both indicators are finished before the toast shows
     * the message or a fixed fallback.
     */
    public void onRequestError(Throwable throwable) {
        homeActivity.finishRefresh();
        homeActivity.finishLoadMore();
        String msg = StringUtils.isEmpty(throwable.getMessage()) ? "请求出错" : throwable.getMessage();
        ToastUtils.showShort(msg);
    }

    /**
     * The count arrives as an int and is kept as text, replaced only on refresh; the empty view is
     * removed first so an empty result can show it again below.
     */
    public void onRequestDynamicReplyListFinish(boolean isRefresh, final List<DynamicReply> data, int count) {
        if (isRefresh) {
            mDataList.clear();
            mReplyCount= String.valueOf(count);
            homeActivity. finishRefresh();
        } else {
            homeActivity. finishLoadMore();
        }
        removeEmptyView();
        // RefreshHelper judges from the page just received whether more may follow, for refresh
        // and load-more alike; when it says no, load-more is closed.
        if (RefreshHelper.getInstance().hasMoreData(data)) {
            homeActivity.finishLoadMore();
            hasMoreData = true;
        } else {
            hasMoreData = false;
            homeActivity.finishLoadMoreWithNoMoreData();
        }
        // Appending after the clear makes refresh a replace and load-more an append.
        mDataList.addAll(data);
        if (CollectionUtil.isEmpty(mDataList))showEmptyView(0);
        if (homeActivity != null) {
            // Slot 1 of the host's counters; on load-more the value from the last refresh is sent
            // again.
            homeActivity.onUpdateTotalCount(1, mReplyCount);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Last total taken from a refresh, "0" before any.
     */
    public String getReplyCount() {
        return mReplyCount;
    }
}
