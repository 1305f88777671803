/*
 * Shows one user's replies in a vertical RecyclerView and pages them by item offset through
 * MineReplyController. initPagerView builds the views, initData creates the controller and asks
 * for the first page, and onResume asks again when nothing has loaded yet. The controller answers
 * through onRequestDynamicReplyListFinish or onRequestError, which update mDataList, the host
 * BasePager's refresh, load-more and count state, and the adapter. setPager has to be called
 * before any answer arrives, because those callbacks call basePager directly.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.Topic;
import cc.velnomex.kymeditation.bean.profile.DynamicReply;
import cc.velnomex.kymeditation.business.community_new.CommunityHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.RefreshHelper;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.controllers.MineReplyController;
import cc.velnomex.kymeditation.business.profile.adapter.MineReplyNewAdapter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

//我的回复
public class MineReplyPager extends FragmentPager {

    View mPagerView;
    RecyclerView mRecyclerView;

    /**
     * Created on the first finished request, so it stays null until data has arrived once.
     */
    private MineReplyNewAdapter mAdapter;
    /**
     * Holds every reply loaded so far across all pages; its size is the offset for the next page.
     */
    private final List<DynamicReply> mDataList = new ArrayList<>();

    private MineReplyController mineReplyController;

    /**
     * Host pager that owns the refresh and load-more state and the count display; set through
     * setPager.
     */
    private BasePager basePager;
    public MineReplyPager(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MineReplyPager setPager(BasePager basePager) {
        this.basePager = basePager;
        return this;
    }

    @Override
    public void initPagerView() {
        // Inflates straight into mContainer, using the same layout as MineTopicPager.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.pager_mine_topic, mContainer, true);

        mLayEmptyContent = mPagerView.findViewById(R.id.lay_empty_content);

        mRecyclerView = mPagerView.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    public void initData() {
        // The controller must exist before the first request, because onRequestData calls it
        // without a null check.
        mineReplyController = MineReplyController.newInstance(this);
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        super.onRequestData(isRefresh);

        // With no user id, no request is sent and the list keeps whatever it already holds.
        if (!StringUtils.isEmpty(mUserId)) {
            // A refresh starts at 0, and load-more continues after what is held. For example, 20
            // loaded replies send offset "20".
            int offset = isRefresh ? 0 : mDataList.size();

            mineReplyController.onRequestMineReply(isRefresh, mUserId, String.valueOf(offset));
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        // A reload always starts over from offset 0.
        onRequestData(true);
    }

    @Override
    public void initListener() {
        onInitListener();
    }

    private void onInitListener() {
        // Listeners can only be attached once the adapter exists. initListener may run before
        // that, so onInitAdapter calls this again after creating it.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new MineReplyNewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(DynamicReply item) {
                    // Opening topic detail needs both the reply and its topic, so a reply without
                    // a topic does nothing on click.
                    if (mActivity != null && item != null) {
                        Topic topic = item.getTopic();
                        if (topic != null) {
                            ActivityBridge.toTopicDetailActivity(mActivity,
                                    topic.isNews(), String.valueOf(item.getGroup_id()), String.valueOf(item.getTopic_id()));
                        }
                    }
                }

                @Override
                public void onReplyClick(DynamicReply item) {
                    if (mActivity != null && item != null) {
                        CommunityHelper.toReplyDetail(mActivity, item);
                    }
                }
            });

            //图片点击
            mAdapter.setOnPhotoClickListener(new OnPreviewPhotoListener() {
                @Override
                public void onPreviewPhoto(String[] photos, View[] thumbViews, int pos) {
                    // The preview opens only when the host is HomeActivity. A null or empty photo
                    // array is ignored, and pos is passed through unchanged.
                    if (mActivity instanceof HomeActivity) {
                        List<String> photoList = new ArrayList<>();
                        if (photos != null) {
                            for (String photo : photos) {
                                photoList.add(photo);
                            }
                            if (!CollectionUtil.isEmpty(photoList)) {
                                ToActUtils.toPicView(mActivity, pos, photoList);
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public void onResume() {
        // Reloads from the start if nothing has loaded yet, or if more data was expected but the
        // list is empty.
        if (!hasLoadData || (hasMoreData && CollectionUtil.isEmpty(mDataList))) {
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

    public void onRequestDynamicReplyListFinish(boolean isRefresh, List<DynamicReply> replyList, int totalCount) {
        // A refresh drops the old items before this page is appended, and it is the only case that
        // updates totalCount.
        if (isRefresh) {
            mDataList.clear();
            this.totalCount = String.valueOf(totalCount);
            basePager.finishRefresh();
        } else {
            basePager.finishLoadMore();
        }

        removeEmptyView();

        // Whether more pages exist is judged from this page alone, and the result is also pushed
        // to basePager below.
        if (RefreshHelper.getInstance().hasMoreData(replyList)) {
            basePager.finishLoadMore();
            hasMoreData = true;
        } else {
            hasMoreData = false;
            basePager.finishLoadMoreWithNoMoreData();
        }

        mDataList.addAll(replyList);

        basePager.setNoMoreData(hasMoreData);

        onInitAdapter();

        // The empty view shows only when nothing is held across all pages, not merely when this
        // page is empty.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }

        //点数显示
        if (basePager != null) {
            // The count is sent together with this pager's index.
            basePager.setTotalCount(this.totalCount, getIndex());
        }

        // mAdapter is non-null here because onInitAdapter ran above.
        mAdapter.notifyDataSetChanged();
    }

    private void onInitAdapter() {
        if (mAdapter == null) {
            mAdapter = new MineReplyNewAdapter(mActivity);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setData(mDataList);
        }

        // Runs on every result, not only when the adapter is first created.
        onInitListener();
    }

    public void onRequestError(Throwable e) {
        // Ends both refresh and load-more, since the failed request could have been either. The
        // toast falls back to a fixed text when the error has no message.
        basePager.finishRefresh();
        basePager.finishLoadMore();
        ToastUtils.showShort(StringUtils.isEmpty(e.getMessage()) ? "请求出错" : e.getMessage());
    }
}
