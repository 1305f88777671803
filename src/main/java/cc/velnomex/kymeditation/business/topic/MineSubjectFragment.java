/*
 * Shows the subjects the user follows in a paged list with pull-to-refresh and load-more. Every
 * request goes through MineSubjectController, which calls back onRequestFinish with one page and a
 * total count. Tapping an item opens the subject page, or, when the page type is 40, returns the
 * chosen model to the calling activity. initListener dereferences mAdapter, so it relies on
 * doBusiness having already run.
 */
package cc.velnomex.kymeditation.business.topic;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.subject.SubjectGenre;
import cc.velnomex.kymeditation.bean.subject.SubjectModel;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.profile.SubjectCollectionActivity;
import cc.velnomex.kymeditation.business.topic.adapter.SubjectListAdapter;
import cc.velnomex.kymeditation.business.topic.presenter.MineSubjectController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class MineSubjectFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;


    private int mPageType;

    private SubjectGenre mSubjectGenre;
    private BaseToolbarActivity hostActivity;
    private SubjectListAdapter mAdapter;
    /**
     * The list is final and changed in place. onRequestFinish clears it and appends to it rather
     * than replacing it.
     */
    private final List<SubjectModel> mDataList = new ArrayList<>();
    /**
     * Holds the text form of the last reported total and stays "0" until the first response. It is
     * exposed through getTotalCount.
     */
    private String mTotalCount = "0";

    public static MineSubjectFragment newInstance(int pageType) {
        final Bundle args = new Bundle();
        final MineSubjectFragment fragment = new MineSubjectFragment();

        // This key must match the one read in initData.
        args.putInt("ky_page_type", pageType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseToolbarActivity.
        hostActivity = (BaseToolbarActivity) getLifecycleActivity();

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    private MineSubjectController subjectTagController;

    @Override
    public void initData(Bundle savedInstanceState) {
        subjectTagController = MineSubjectController.newInstance(this);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Without arguments, mPageType stays 0, so taps open the subject page.
            mPageType = bundle.getInt("ky_page_type");
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        onRequestData(true);
    }

    @Override
    protected void onReloadData() {

        if (mSmartRefreshLayout == null) return;

        final RefreshState state = mSmartRefreshLayout.getState();

        if (state == null) return;

        // A reload is only started while the layout is idle (None). During an ongoing refresh or
        // load-more, the request is ignored. autoRefresh then reaches onRefresh and requests the
        // first page.
        switch (state) {
            case None:
                super.onReloadData();
                mSmartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness() {
        mAdapter = new SubjectListAdapter(mActivity);
        mAdapter.setData(mDataList);
        mAdapter.setShowTitle(false);
        mRecyclerView.setAdapter(mAdapter);
        onRequestData(true);
    }

    @Override
    public void onRequestData(final boolean isRefresh) {
        // The offset is the number of items already held. For example, a refresh sends "0", and
        // load-more with 20 items loaded sends "20".
        final int count = isRefresh ? 0 : mDataList.size();
        // Before initData creates the controller, the request is skipped silently.
        if (subjectTagController != null) {
            subjectTagController.onRequestSubjectList(isRefresh, String.valueOf(count));
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_subject_tag;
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


        mAdapter.setOnTopicItemClickListener(this::onDealItemClick);

    }

    private void onDealItemClick(SubjectModel model, int position) {
        // Page type 40 is the selection mode.
        if (mPageType != 40) {
            onToSubjectActivity(model, position);
        } else {
            onSetResult(model);
        }
    }

    // 选择完后 返回给 上一个页面
    private void onSetResult(SubjectModel model) {
        Intent intent = new Intent();
        intent.putExtra("subject_model", model);
        // The caller receives result code 11, with the model under the extra "subject_model".
        mActivity.setResult(11, intent);
        mActivity.finish();
    }

    /**
     * 跳转到话题页
     *
     * @param model    话题模型
     * @param position 点击的下标
     */
    private void onToSubjectActivity(SubjectModel model, int position) {

        if (model == null) return;

        final String subjectId = model.getId();

        ActivityBridge.toSubjectActivity(mActivity, subjectId);
    }


    /**
     * 网络请求完成
     *
     * @param isRefresh
     * @param data
     */
    public void onRequestFinish(boolean isRefresh, List<SubjectModel> data, int totalCount) {
        // The refresh or load-more indicator must be closed either way. An empty load-more page
        // switches the footer to no-more-data so that paging stops.
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
        } else {
            if (CollectionUtil.isEmpty(data)) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mSmartRefreshLayout.finishLoadMore();
            }
        }

        mTotalCount = String.valueOf(totalCount);

        if (isRefresh) {
            mDataList.clear();
        }
        // data must be non-null, because addAll throws on null even though the emptiness checks
        // above accept it.
        mDataList.addAll(data);

        // The check runs after merging, so a load-more that returns nothing does not show the
        // placeholder while items remain.
        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(6, "还没有关注的话题哦～");
        }

        mAdapter.notifyDataSetChanged();


    }

    public String getTotalCount() {
        return mTotalCount;
    }


}
