/*
 * Shows a vertical, pull-to-refresh list of exams and opens an exam's detail when a row is tapped.
 * The presenter fetched in initData does the requests and reports back through
 * onRequestExamSuccess. That method rewrites mDataList and notifies the adapter, which was given
 * that same list in initView. doBusiness starts the first load by calling autoRefresh on the
 * refresh layout, which reaches onRequestData(true) through the listener set in initListener.
 * Load-more stays off until a refresh brings back rows.
 */
package cc.velnomex.kymeditation.business.exams;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.home.ExamDetail;
import cc.velnomex.kymeditation.business.exams.adapter.ExamAdapter;
import cc.velnomex.kymeditation.business.exams.presenter.ExamPresenter;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class ExamActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_view)
    RecyclerView             mRecyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout       mSmartRefreshLayout;
    private       ExamAdapter        mAdapter;
    private       ExamPresenter      examPresenter;
    /**
     * Owned by the activity and handed to the adapter by reference, so rows are changed in place
     * and each change must be followed by notifyDataSetChanged.
     */
    private final List<ExamDetail> mDataList = new ArrayList<>();

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("全部测试");
            mToolbar.setMainTitleSize(13f);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.parseColor("#33383E"));
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        examPresenter = ExamPresenter.getInstance(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exams;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ExamAdapter(mActivity);
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Switched on in onRequestExamSuccess only after a refresh that returns rows, so an empty
        // screen cannot ask for a next page.
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void doBusiness() {
        // No request is made directly here; the refresh animation fires onRefresh, which requests
        // from offset 0.
        mSmartRefreshLayout.autoRefresh();
    }

    private void onRequestData(boolean isRefresh) {
        if (examPresenter == null) {
            return;
        }
        List<ExamDetail> examDetailsTotal = examPresenter.getExamDetailsTotal();
        // The offset is how many exams the presenter already holds: 0 on refresh, or for example
        // 20 when 20 are held, so the next page starts at 20.
        int              index            = isRefresh ? 0 : examDetailsTotal.size();
        examPresenter.onGetExamList(isRefresh, index);
    }

    @Override
    public void initListener() {
        // Needs mAdapter, so initView must have run first. Taps do nothing unless
        // LoginHelper.isLogin reports a logged-in user.
        mAdapter.setOnItemClickListener((bean, itemView) -> {
            if (!LoginHelper.isLogin(mActivity)) {
                return;
            }
            if (examPresenter != null) {
                examPresenter.onToExamDetail(bean);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onRequestData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRequestData(true);
            }
        });
    }

    public void onRequestExamSuccess(boolean isRefresh, List<ExamDetail> data, String total) {
        // An empty result on refresh clears all rows; on load-more it leaves the rows as they are
        // and only decides how to close the footer.
        if (CollectionUtil.isEmpty(data)) {
            if (isRefresh) {
                mSmartRefreshLayout.finishRefresh();
                mDataList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                List<ExamDetail> list = examPresenter.getExamDetailsTotal();
                // NumberUtils.toInt gives 0 for a null or unparsable total, so then any held list
                // ends paging. Otherwise, with 30 held and total "30" the footer shows no more
                // data, while total "45" keeps load-more open.
                if (list != null && list.size() >= NumberUtils.toInt(total)) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mSmartRefreshLayout.finishLoadMore();
                }
            }
            return;
        }
        // data is the presenter's whole list of every page so far, so both paths replace the rows.
        // Each path ends its matching refresh-layout state.
        mDataList.clear();
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.setEnableLoadMore(true);
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(data);

        if (CollectionUtil.isEmpty(mDataList)) {
            showEmptyView(0);
        } else {
            removeEmptyView();
        }
        mAdapter.notifyDataSetChanged();
    }
}
