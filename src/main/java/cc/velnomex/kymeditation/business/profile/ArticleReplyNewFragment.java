/*
 * Shows a user's article replies as a paged vertical list inside PersonalActivity, which owns the
 * refresh and load-more indicators and the displayed totals. initData reads the user id from the
 * arguments, creates the controller and hands the adapter the shared mDataList; doBusiness then
 * requests the first page. The controller answers through onRequestArticleReplyListFinish or
 * onRequestError, which update the list, settle the host's indicators and report the total to the
 * host's counter slot 2. Paging uses the current list size as the offset, so adding or removing
 * items anywhere else would shift the next request.
 */
package cc.velnomex.kymeditation.business.profile;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.profile.DynamicArticleReply;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.adapter.MineArticleReplyNewAdapter;
import cc.velnomex.kymeditation.business.profile.presenter.ArticleReplyNewController;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 文章回复
 */
public class ArticleReplyNewFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private String mUserId;
    private PersonalActivity personalActivity;
    private MineArticleReplyNewAdapter mAdapter;
    private ArticleReplyNewController replyNewController;
    private List<DynamicArticleReply> mDataList = new ArrayList<>();
    private ArrayList<String> mPreviewImages = new ArrayList<>();
    /**
     * Whether another page may exist: set back to true on refresh, false when a load-more returns
     * an empty page, and pushed to the host whenever the visibility hint changes.
     */
    private boolean hasMoreData = true;
    /**
     * Total as text, replaced only by a refresh response; stays "0" until the first one arrives.
     */
    private String mArticleCount="0";


    /**
     * Stores the id under the "user_id" key that initData reads back.
     */
    public static ArticleReplyNewFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        ArticleReplyNewFragment fragment = new ArticleReplyNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires a PersonalActivity host; until this runs the field is null and
        // setUserVisibleHint skips the host update.
        personalActivity=(PersonalActivity)getActivity();

    }

    /**
     * Keeps the host's load-more switch in step with this list each time the visibility hint
     * changes.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (personalActivity!=null){
            personalActivity.canLoadMore(hasMoreData);
        }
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
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getString("user_id");
        }

        replyNewController= ArticleReplyNewController.newInstance(this);
        mAdapter = new MineArticleReplyNewAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);
    }

    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new MineArticleReplyNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DynamicArticleReply data) {
                if (mActivity == null || data == null) {
                    return;
                }
                ActivityBridge.toWebArticleActivity(mActivity, data.getSn());
            }

            @Override
            public void onReplyClick(DynamicArticleReply data) {
                String article_sn = data.getSn(); // 文章 sn 号
                // A first-level reply targets its reply_id, any other item its own id; for example
                // a nested item with id 42 sends "42".
                String reply_id = data.isFirstLevelReply() ? data.getReply_id() + "" : data.getId() + ""; // 回复 id

                ActivityBridge.toArticleReplyActivity(mActivity, reply_id, article_sn);
            }
        });

        // Image previews are handed to the host, and nothing happens when the host is not yet set.
        mAdapter.setOnPreviewImageListener(((photos, views, index) -> {
            if (personalActivity!=null){
                personalActivity.onPreviewPhoto(photos,views,index);
            }
        }));
    }


    @Override
    public void onRequestData(boolean refresh) {
        if (replyNewController == null) {
            return;
        }
        // Refresh starts at 0; load-more continues from the items already held, so 20 loaded items
        // request offset 20.
        int offset = refresh ? 0 : mDataList.size();
        replyNewController.onRequestMineArticleReply(refresh, mUserId, String.valueOf(offset));
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        onRequestData(true);
    }

    /**
     * On refresh the paging flag, count and list are reset and the refresh indicator ends; on
     * load-more an empty page closes paging for good.
     */
    public void onRequestArticleReplyListFinish(boolean isRefresh, List<DynamicArticleReply> data, String count) {
        if (isRefresh) {
            hasMoreData = true;
            mArticleCount=count;
            mDataList.clear();
            personalActivity. finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(data)) {
                hasMoreData = false;
                personalActivity.finishLoadMoreWithNoMoreData();
            } else {
                personalActivity. finishLoadMore();
            }
        }
        if (personalActivity != null) {
            // On load-more this re-sends the count kept from the last refresh.
            personalActivity.onUpdateTotalCount(2, mArticleCount);
        }

        // Appending after the clear above makes refresh a replace and load-more an append; an
        // empty result shows the empty view.
        mDataList.addAll(data);
        if (CollectionUtil.isEmpty(mDataList))showEmptyView(0);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * No refresh flag comes with the error, so both indicators are finished and a toast shows the
     * message or a fixed fallback.
     */
    public void onRequestError(Throwable throwable) {
        personalActivity.finishRefresh();
        personalActivity.finishLoadMore();
        String msg = StringUtils.isEmpty(throwable.getMessage()) ? "请求出错" : throwable.getMessage();
        ToastUtils.showShort(msg);
    }

    public String getArticleReplyCount() {
        return mArticleCount;
    }
}
