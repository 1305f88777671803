/*
 * Shows the explore tab's test page: an ad banner, a grid of exam categories, a block of operating
 * sections and a vertical list of recommended exams, all inside a pull-to-refresh layout with
 * load-more turned off. initView has to run before initData and initListener, because both use the
 * views it looks up and the controller it creates. Every refresh, first or pulled, re-sets the ad
 * id and calls onRequestData, which asks the controller for data. Results come back through the
 * public Finish methods, which rebuild the lists and stop the refresh indicator. The
 * isAdStatistics flag follows visibility and pause, and it gates ad exposure counting.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.bean.exam.HomeOperating;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.adapter.ExamRecommendAdapter;
import cc.velnomex.kymeditation.business.pagers.controllers.ExploreController;
import cc.velnomex.kymeditation.fennotra.iview.ITestView;
import cc.velnomex.kymeditation.fennotra.presenter.TestPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.enmus.Sort;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.view.HomeOperatingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestFragment extends CBaseFragment<ITestView, TestPre> implements ITestView {

    private LinearLayout mLayTop;
    private SmartRefreshLayout mSmartRefreshLayout;
    private MRecyclerView mRvRecommend;
    private RecyclerView mRvLike;
    private LinearLayout mLayHotExam;
    private AdLayout adLayout;

    /**
     * Backing list for the category grid. It is cleared and refilled in place and handed to the
     * adapter again on each result, never reassigned.
     */
    private List<ExamCate> examCateList = new ArrayList<>();

    private ExploreController exploreController;
    private BaseRecyclerAdapter<ExamCate> examCateAdapter;
    private BaseRecyclerAdapter<Exam> recAdapter;
    private AppCompatTextView tvLike;
    private AppCompatImageView fontLikeRight;
    /**
     * Backing list for the recommended-exam list. It is given to the adapter once and afterwards
     * only cleared and appended in place before notifyDataSetChanged.
     */
    private List<Exam> mExamList = new ArrayList<>();
    private ExamRecommendAdapter examRecommendAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_explore;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Views are looked up through act instead of through the fragment's own root, so these ids
        // have to be present in that hierarchy; a missing id leaves its field null.
        adLayout = act.findViewById(R.id.adLayout);
        mLayTop = act.findViewById(R.id.ll_exam_top);
        mSmartRefreshLayout = act.findViewById(R.id.srl);
        mRvRecommend = act.findViewById(R.id.rvRec);
        mRvLike = act.findViewById(R.id.rv_like);
        mLayHotExam = act.findViewById(R.id.ll_hot_exam);
        tvLike = act.findViewById(R.id.tv_like);
        fontLikeRight = act.findViewById(R.id.font_like_right);
        // If any step here throws, the rest are skipped and the exception is only printed.
        // exploreController is created in this block, and onRequestData depends on it.
        try {
            ImageLoader.load(act, R.drawable.svg_into_b5bcca, fontLikeRight);
            exploreController = ExploreController.newInstance(this);
            LinearLayoutManager manager = new LinearLayoutManager(act);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvLike.setLayoutManager(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The ad id is set before data is requested, and uMExposureName is the inherited field
        // that holds this page's exposure key.
        showAD();
        uMExposureName = UMParams.v1_pv_explore_test;
        try {
            // true marks a refresh, so the result callbacks clear their lists before adding.
            onRequestData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        try {
            // Only pull-to-refresh is used. Nothing in this class calls onRequestData with false,
            // so the finishLoadMore branches below are not reached from here.
            mSmartRefreshLayout.setEnableLoadMore(false);
            // Each pull repeats the initData sequence: re-set the ad, then request everything with
            // isRefresh true.
            mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                showAD();
                onRequestData(true);
            });
            // The arrow icon and the label next to it open the same exam screen.
            fontLikeRight.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    ActivityBridge.toMainExamActivity(act);
                }
            });

            tvLike.setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    ActivityBridge.toMainExamActivity(act);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected TestPre createPresenter() {
        return new TestPre(this, this);
    }

    /**
     * Creates and wires the recommended-exam adapter only once; later calls do nothing, so
     * mExamList is attached only on first creation. Taps on null items are ignored.
     */
    private void onInitRecommendExam() {
        if (examRecommendAdapter == null) {
            examRecommendAdapter = new ExamRecommendAdapter(act);
            mRvLike.setAdapter(examRecommendAdapter);
            examRecommendAdapter.setData(mExamList);
            examRecommendAdapter.setOnItemClickListener((data, position) -> {
                if (data != null) {
                    ActivityBridge.toExamDetailActivity(act, data.getId());
                }
            });
        }
    }

    /**
     * Creates the category adapter lazily when the first results arrive, then hands it
     * examCateList on every call. A tap passes the item's position, for example 2 for the third
     * category, to toMainExamActivity.
     */
    private void onInitExamCate() {
        if (examCateAdapter == null) {
            examCateAdapter = new BaseRecyclerAdapter<ExamCate>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    ExamCate examCate = mList.get(position);
                    ImageLoader.load(act, examCate.getPic_show(), holder.get(R.id.iv_cate));
                    holder.setText(R.id.tv_cate, examCate.getTitle());
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_view_exam_cate;
                }
            };
            mRvRecommend.setAdapter(examCateAdapter);
            examCateAdapter.setOnItemClickListener((adapterView, view, position, l) -> ActivityBridge.toMainExamActivity(act, position));
        }
        examCateAdapter.setData(examCateList);
    }

    /**
     * Issues two requests per call: general page data, and an exam recommendation with an empty
     * string argument and weekly sort.
     */
    public void onRequestData(boolean isRefresh) {
        exploreController.onRequestData(isRefresh);
        exploreController.onGetExamRecommend(isRefresh, "", Sort.WEEK);
    }

    /**
     * On refresh this clears the category list and stops the refresh indicator; otherwise it stops
     * load-more. It then appends value, makes sure the adapter exists and redraws. A null value
     * would make addAll throw.
     */
    public void onRequestExamRecommendFinish(boolean isRefresh, List<ExamCate> value) {
        if (isRefresh) {
            examCateList.clear();
            mSmartRefreshLayout.finishRefresh();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        examCateList.addAll(value);
        onInitExamCate();
        examCateAdapter.notifyDataSetChanged();
    }

    /**
     * A list that CollectionUtil reports empty hides the operating block whether or not this is a
     * refresh. A non-empty list is drawn only on refresh, so non-refresh results are dropped.
     */
    public void onRequestOperatingFinish(boolean isRefresh, List<HomeOperating> value) {
        if (CollectionUtil.isEmpty(value)) {
            mLayHotExam.setVisibility(View.GONE);
            return;
        }
        if (isRefresh) {
            onAddOperatingView(value);
        }
    }

    /**
     * Rebuilds the block from scratch, removing old views first so a refresh does not stack
     * duplicates. Each non-null entry gets one HomeOperatingView, whose layout is set before it is
     * added and filled; null entries are skipped.
     */
    private void onAddOperatingView(List<HomeOperating> value) {
        mLayHotExam.removeAllViews();
        mLayHotExam.setVisibility(View.VISIBLE);
        for (int i = 0; i < value.size(); i++) {
            HomeOperating homeOperating = value.get(i);
            if (homeOperating != null) {
                String layout = homeOperating.getLayout();
                HomeOperatingView view = new HomeOperatingView(act);
                view.setLayout(layout);
                mLayHotExam.addView(view);
                view.setData(homeOperating);
                view.setOnOperatingItemClickListener(new HomeOperatingView.OnOperatingItemClickListener() {
                    @Override
                    public void onOperatingItemClick(Exam data, int position) {
                        // Passes the section's id as a string, together with the clicked position,
                        // for click analytics.
                        toDetail(data, position, homeOperating.getId() + "");
                    }

                    @Override
                    public void onMoreExamClick(String tag) {
                        ActivityBridge.toMainExamActivity(act,tag);
                    }
                });
            }
        }
    }

    private void toDetail(Exam exam, int position, String id) {
        if (exam != null) {
            // Logs the click with a 1-based rank, so position 0 is sent as rank_id "1", alongside
            // the section id and exam id, before opening the detail screen.
            UMUtils.getInstance().onEvent(act, UMParams.v1_clk_test_banner, UMUtils.getInstance().getMap("position_id", id, "rank_id", (position + 1) + "", "test_id", exam.getId()));
            ActivityBridge.toExamDetailActivity(act, exam.getId());
        }
    }

    /**
     * An empty result returns before anything else and leaves the existing list and the indicator
     * state as they are. Otherwise the adapter is created if needed, and the list is cleared on
     * refresh and then appended.
     */
    public void onRequestRecommendExamFinish(boolean isRefresh, List<Exam> value) {
        if (CollectionUtil.isEmpty(value)) {
            return;
        }
        onInitRecommendExam();
        if (isRefresh) {
            mSmartRefreshLayout.finishRefresh();
            mExamList.clear();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        mExamList.addAll(value);
        examRecommendAdapter.notifyDataSetChanged();
    }

    /**
     * Turns ad counting back on when the page resumes, and reports exposure only while the
     * fragment is marked visible.
     */
    public void umResume() {
        isAdStatistics = true;
        if (getUserVisibleHint())
            setUMExposure();
    }

    /**
     * Does nothing when the ad view was not found. A failure while setting the ad id is only
     * printed.
     */
    private void showAD() {
        if (adLayout == null) {
            return;
        }
        try {
            adLayout.setAdId(Constants.EXPLORE_ADS_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ad-show events tagged 79 are counted, and only while isAdStatistics is true. The event
     * id and the banner's current ad info go to CUtils.adShow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onADShowEvent(Event.ADShowEvent event) {
        if (event != null && event.getTag() == 79) {
            if (!isAdStatistics)
                return;//当前fragment未显示则不进行统计
            JLog.i("曝光测试广告" + event.id);
            CUtils.adShow(getContext(), event.id, adLayout.getAdInfo());
        }
    }

    /**
     * Whether ad exposures are counted. It is set true by umResume and by a visible hint, and
     * false by a hidden hint and by onPause.
     */
    private boolean isAdStatistics = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Copies the visibility hint into the ad flag, so moving away from this page stops ad
        // counting.
        super.setUserVisibleHint(isVisibleToUser);
        isAdStatistics = isVisibleToUser;
    }

    @Override
    public void onPause() {
        // Exposure pause is reported only if the page was visible. Ad counting stops on every
        // pause until umResume or a new visible hint turns it back on.
        super.onPause();
        if (isVisibleToUser) {
            setUMExposurePause();
        }
        isAdStatistics = false;
    }

}
