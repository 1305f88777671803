/*
 * Shows the subjects of one genre in a list inside a SmartRefreshLayout. The genre and page type
 * come from the arguments. SubjectTagController fetches pages by genre id and offset and calls
 * onRequestFinish, which replaces or appends data, closes the refresh or load-more state, and
 * turns load-more off once the list reaches the reported total. Tapping an item either opens that
 * subject or, for page type 40, returns it to the calling activity. onReloadData scrolls to the
 * top and refreshes, but only while the layout is idle.
 */
package cc.velnomex.kymeditation.business.topic;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.subject.SubjectGenre;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.topic.adapter.SubjectListAdapter;
import cc.velnomex.kymeditation.business.topic.presenter.SubjectTagController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;

import java.util.ArrayList;
import java.util.List;

public class SubjectTagFragment extends BaseFragment {

    private int mPageType;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;

    private SubjectListAdapter mAdapter;
    private SubjectGenre mSubjectGenre;
    private SubjectTagController subjectTagController;
    /**
     * The adapter shares this list instance, so it is changed in place and then notified.
     */
    private final List<SubjectModel> mDataList = new ArrayList<>();

    public static SubjectTagFragment newInstance(SubjectGenre subjectGenre, int pageType) {
        Bundle bundle = new Bundle();
        SubjectTagFragment fragment = new SubjectTagFragment();
        bundle.putInt("ky_page_type", pageType);
        bundle.putParcelable("subject_genre", subjectGenre);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    public int bindLayout() {
        return R.layout.fragment_subject_tag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        subjectTagController = SubjectTagController.newInstance(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageType = bundle.getInt("ky_page_type");
            mSubjectGenre = bundle.getParcelable("subject_genre");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    protected void onReloadData() {
        // Only the None state triggers a reload; while a refresh or load-more is running the call
        // is ignored, so no second request starts.
        if (mSmartRefreshLayout == null) return;
        RefreshState state = mSmartRefreshLayout.getState();
        if (state == null) return;
        switch (state) {
            case None:
                super.onReloadData();
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                    // The refresh starts 200 ms after the smooth scroll begins, not immediately.
                    mRecyclerView.postDelayed(() -> {
                        mSmartRefreshLayout.autoRefresh();
                    }, 200);
                } else {
                    mSmartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void doBusiness() {
        mAdapter = new SubjectListAdapter(mActivity);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isFirst) {
        // With no genre in the arguments, no request is sent.
        if (mSubjectGenre == null) return;
        SubjectGenre subjectGenre = mSubjectGenre;
        // The offset is the number of subjects already loaded, sent as a string, for example "15"
        // after 15 items.
        int offset = isFirst ? 0 : mDataList.size();
        String id = subjectGenre.getId();
        if (subjectTagController != null)
            subjectTagController.onRequestSubjectList(isFirst, id, String.valueOf(offset));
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
        // Item taps are routed by page type in onDealItemClick.
        mAdapter.setOnTopicItemClickListener(this::onDealItemClick);
    }

    // page type 40: pick a subject and return it to the caller
    private void onDealItemClick(SubjectModel subjectModel, int index) {
        if (mPageType != 40) {
            onToSubjectActivity(subjectModel);
        } else {
            onSetResult(subjectModel);
        }
    }

    private void onSetResult(SubjectModel subjectModel) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("subject_model", subjectModel);
        // The subject goes back in the "subject_model" extra with result code 11, and the host
        // activity finishes right after.
        mActivity.setResult(11, resultIntent);
        mActivity.finish();
    }

    private void onToSubjectActivity(SubjectModel subjectModel) {
        // Nothing happens without a model or an attached activity.
        if (subjectModel == null || mActivity == null) return;
        String id = subjectModel.getId();
        UMUtils.onEvent(getContext(), UMParams.v1_clk_com_themelist, UMUtils.getMap(UMParams.theme_id, id));
        ActivityBridge.toSubjectActivity(mActivity, id);
    }

    /**
     * Controller callback that carries the page's items and the server's total count.
     */
    public void onRequestFinish(boolean isFirst, List<SubjectModel> list, int total) {
        // A first page ends the refresh. A later empty page sets no-more-data, and any other later
        // page ends the load-more.
        if (isFirst) {
            mSmartRefreshLayout.finishRefresh();
        } else if (CollectionUtil.isEmpty(list))
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        else mSmartRefreshLayout.finishLoadMore();
        if (isFirst) mDataList.clear();
        // The empty view is removed before merging and comes back only if the merged list is still
        // empty.
        removeEmptyView();
        mDataList.addAll(list);
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        }
        // This check also ends paging after a non-empty page: with a total of 25, 20 loaded plus a
        // page of 5 reaches 25 and sets no-more-data.
        if (mDataList.size() >= total) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mAdapter.notifyDataSetChanged();
    }
}
