/*
 * Builds the community screen: it inflates the layout, puts three feed fragments into a ViewPager
 * that opens on the middle tab, and mirrors page events onto two tab indicators. Page selection
 * stores curPos, pauses every fragment and resumes only the chosen one; refreshData and resume
 * both act on the fragment curPos names. An AppBar offset listener cross-fades the search bar with
 * the round search button and slides the second indicator as the header collapses.
 * setVideoAlwaysBaseBean compares a server-adjusted clock with an event window and either shows a
 * hint popup or arms an RxJava timer to show it later; the popup, that timer and the
 * CLICK_VIDEO_MATCH preference are shared by these paths.
 */
package cc.velnomex.kymeditation.fennotra.view.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.fennotra.iview.ICommunityPagerView;
import cc.velnomex.kymeditation.fennotra.model.bean.VideoAlwaysBaseBean;
import cc.velnomex.kymeditation.fennotra.presenter.CommunityPagerPre;
import cc.velnomex.kymeditation.fennotra.utils.AppBarStateChangeListener;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.MeasureUtil;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.CBasePager;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.NoticeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.ComFollowFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.ComRecommendFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.ComTopicFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleBtnShadowView;
import cc.velnomex.kymeditation.rxs.observers.SimpleObserver;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommunityPager extends CBasePager<ICommunityPagerView, CommunityPagerPre> implements View.OnClickListener, ICommunityPagerView {
    /**
     * Tab labels in the same order as mFragmentList: index 0 follow, 1 recommend, 2 topic.
     */
    public static final String[] TITLES = {"关注", "推荐", "话题"};
    protected View mPagerView;
    private ViewHolder holder;
    private ComRecommendFragment recommendFragment;
    private ComFollowFragment followFragment;
    private ComTopicFragment topicFragment;
    //title list
    private List<String> mTitleList = new ArrayList<>();
    //pager list
    private List<CBaseFragment> mFragmentList;
    private Context cxt;
    private int dp32, dp60, dp80, maxOffset, minOffset;
    /**
     * Starts at 1 to match the setCurrentItem(1) in initPagerView; updated on every page
     * selection.
     */
    private int curPos = 1;
    /**
     * True until the first page selection, which then skips resume(); see onPageSelected.
     */
    private boolean isF;

    private BaseActivity act;
    /**
     * Length of the event window, Etime minus Btime, passed to time() as seconds to keep the popup
     * up for that long.
     */
    private long endTime;//活动时长
    /**
     * Handle of the single pending popup timer; replaced by each time() call and disposed on hide
     * and on activity destroy.
     */
    private Disposable disposableTime;

    private VideoAlwaysBaseBean videoAlwaysBaseBean;
    /**
     * Stores the bean and decides from the event window what to do with the popup now. The current
     * time is the device clock plus the cached server difference.
     */
    public void setVideoAlwaysBaseBean(VideoAlwaysBaseBean bean){
        videoAlwaysBaseBean = bean;
        String str = System.currentTimeMillis() + KYCache.getInstance().getTimeDiff() + "";
        long time;
        // A 13-digit value is read as milliseconds and cut to its first 10 digits, i.e. divided by
        // 1000, so it compares with Btime and Etime in seconds.
        if (str.length() == 13){//毫秒，截取为秒
            time = Long.valueOf(str.substring(0, 10));
        }else {
            time = System.currentTimeMillis() + KYCache.getInstance().getTimeDiff();
        }

        endTime = bean.getResult().getInterval().getEtime() - bean.getResult().getInterval().getBtime();
        // Inside the window the preference is removed, so a later call in the pre-event hour falls
        // back to its default of true.
        if (time > bean.getResult().getInterval().getBtime() && time < bean.getResult().getInterval().getEtime()){
            //已经开始
            SPreferencesUtils.removeByKey("CLICK_VIDEO_MATCH");
        }else if (time > bean.getResult().getInterval().getBtime() - 60 * 60 && time < bean.getResult().getInterval().getBtime()){
            // In the hour before Btime the popup shows unless a hide already stored false under
            // this key.
            if (SPreferencesUtils.getBoolean("CLICK_VIDEO_MATCH", true)) {
                showActivityPop();
            }
        }else {
            // Otherwise waits until one hour before Btime. Example: Btime 5000 s ahead gives 5000
            // - 3600 = 1400 s; after Etime the result is negative and time() schedules nothing.
            time = bean.getResult().getInterval().getBtime() - time - 60 * 60;//距开始前一小时还剩 time秒
            time(time);
        }
    }

    private float dp52;

    public CommunityPager(BaseActivity act) {
        super(act);
        this.act = act;
    }

    /**
     * Reloads only the visible tab: follow and topic rerun initData, recommend calls
     * refresh(true). Fragments still null are skipped.
     */
    public void refreshData() {
        switch (curPos) {
            case 0:
                if (followFragment != null)
                    followFragment.initData();
                break;
            case 1:
                if (recommendFragment != null)
                    recommendFragment.refresh(true);
                break;
            case 2:
                if (topicFragment != null)
                    topicFragment.initData();
                break;
        }
    }

    @Override
    protected CommunityPagerPre createPresenter() {
        return new CommunityPagerPre(mActivity, mActivity.getTaskListener());
    }

    @Override
    protected void initPagerView() {
        // Arms the first-selection flag before setCurrentItem(1) below triggers onPageSelected.
        isF = true;

        // Pixel sizes for the AppBar animation: dp52 is the full slide of magicIndicator2, dp32
        // limits the search-bar padding, dp80 pads the measured search width.
        dp52 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_52);
        dp32 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_32);
        dp60 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_60);
        dp80 = mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_80);

        // Inflated straight into mContainer (attach = true); the holder then binds every view
        // field from this tree.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_community, mContainer, true);
        cxt = mPagerView.getContext();
        holder = new ViewHolder(mPagerView);
        ImageLoader.load(mActivity, R.drawable.svg_email_000000, holder.btnMsg.getIv());
        ImageLoader.load(mActivity, R.drawable.svg_search, holder.ivSearch);
        ImageLoader.load(mActivity, R.drawable.svg_search_000000, holder.btnSearch.getIv());
        ImageLoader.load(mActivity, R.mipmap.ic_edit, holder.ivEdit);
        ImageLoader.load(mActivity, R.drawable.svg_match, holder.btnMatch.getIv());

        maxOffset = CUtils.getScreenWidth(cxt) / 2 - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_14) -
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);
        minOffset = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_16);

        //初始化fragment
        mFragmentList = new ArrayList<>(4);
        mTitleList = Arrays.asList(TITLES);

        followFragment = new ComFollowFragment();
        recommendFragment = new ComRecommendFragment();
        topicFragment = new ComTopicFragment();
        mFragmentList.add(followFragment);
        mFragmentList.add(recommendFragment);
        mFragmentList.add(topicFragment);
        // Called after the title list is set, since initIndicator returns early when mTitleList is
        // null.
        initIndicator();

        TabCBaseFragmentAdapter pagerAdapter = new TabCBaseFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        // count - 1 offscreen pages, here 2, keeps all three fragments alive while swiping;
        // clamped so a single-page adapter gives 0.
        holder.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1 > 0 ? pagerAdapter.getCount() - 1 : 0);
        holder.viewPager.setAdapter(pagerAdapter);
        // Opens on the recommend tab; with the listener already added, this runs the first
        // onPageSelected.
        holder.viewPager.setCurrentItem(1);

        //status height
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_124),
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_70));
        params.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // Places the hint popup just below the status bar, aligned to the right edge with a dp_12
        // margin.
        params.topMargin = CUtils.getStatusBarHeight(cxt);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.llHint.setLayoutParams(params);

        // Disposes the pending popup timer when the host activity is destroyed, so it cannot fire
        // into a dead view.
        mActivity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && disposableTime != null) {
                disposableTime.dispose();
            }
        });
    }

    private void initIndicator() {
        if (mActivity == null || mTitleList == null) {
            return;
        }
        // Each indicator gets its own navigator instance from getCommonNavigator, while both
        // follow the same ViewPager below.
        holder.magicIndicator.setNavigator(getCommonNavigator());
        holder.magicIndicator2.setNavigator(getCommonNavigator());
        holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                holder.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                holder.magicIndicator2.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                holder.magicIndicator.onPageSelected(position);
                holder.magicIndicator2.onPageSelected(position);
                curPos = position;
                // Pauses all three fragments first so only the newly selected one ends up resumed.
                umPause();
                // The first selection comes from initPagerView, so resume is skipped there and
                // left to umResume.
                if (!isF) {
                    resume();
                }
                isF = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                holder.magicIndicator.onPageScrollStateChanged(state);
                holder.magicIndicator2.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initListener() {
        // A tap on the hint hides it, stores false under CLICK_VIDEO_MATCH and cancels the timer.
        holder.llHint.setOnClickListener(view -> hideActivityPop());

        holder.llEdit.setOnClickListener(view -> {
            // The editor opens from the hasLogin emission, whatever value that emission carries.
            LoginHelper.hasLogin(cxt).subscribe(isLogin -> {
                ToActUtils.toAct(mActivity, AddDynamicAct.class);
            });

            // Puts the edit icon back to scale 1 after 500 ms, whatever scale it had when tapped.
            holder.ivEdit.postDelayed(() -> {
                holder.ivEdit.setScaleX(1.0F);
                holder.ivEdit.setScaleY(1.0F);
            }, 500);
        });
        holder.btnMsg.getLlBtn().setOnClickListener(view -> {
            // Without a login the tap does nothing; the notice screen opens only for logged-in
            // users.
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            ToActUtils.toAct(act, NoticeAct.class);
        });

        holder.llSearch.setOnClickListener(view -> ToActUtils.toAct(act, SearchHistoryActivity.class));
        holder.btnMatch.getLlBtn().setOnClickListener(view -> {
            if (!LoginHelper.isLogin(act)) {
                return;
            }
            ToActUtils.toAct(act, MatchAct.class);
            // Opening the match screen also hides the hint, stores false under CLICK_VIDEO_MATCH
            // and cancels its timer.
            hideActivityPop();
        });
        holder.btnSearch.getLlBtn().setOnClickListener(view -> ToActUtils.toAct(act, SearchHistoryActivity.class));

        holder.appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float percentage) {
                // Measured once, on the first offset event; zero means not yet measured, so the
                // result is cached.
                if (llSearchW == 0) {
                    llSearchW = MeasureUtil.getWidth(holder.llSearch) + dp80;
                }

                // Left padding grows with collapse percentage and is clamped to [0, llSearchW -
                // dp32]. Example: width 400, dp32 64, 60% collapse gives 240, below the 336 cap.
                float pLeft = llSearchW * (percentage / 1f);
                pLeft = pLeft > 0 ? pLeft : 0;
                float maxPLeft = llSearchW - dp32;
                pLeft = pLeft > maxPLeft ? maxPLeft : pLeft;

                // Past half the search width the cross-fade runs; in the example above that starts
                // above 50% collapse.
                if (pLeft > llSearchW / 2) {
                    holder.llSearch.setVisibility(View.VISIBLE);
                    // alpLeft records the percentage where the fade first began and keeps it for
                    // later events.
                    if (alpLeft == -1) {
                        alpLeft = percentage;
                    }
                    // Maps the remaining range to 0..1. Example: start 0.55, now 0.775 gives
                    // (0.775 - 0.55) / 0.45 = 0.5 for the button alpha.
                    float alpS = (percentage - alpLeft) / (1f - alpLeft);
                    holder.btnSearch.setAlpha(alpS);
                    holder.llSearch.setAlpha(1f - alpS);
                }
                // The second indicator sits dp52 lower when expanded and slides to 0 when fully
                // collapsed.
                holder.magicIndicator2.setTranslationY(dp52 * ((1f - percentage) / 1f));
                // Runs after the fade branch, so the search bar's final alpha is 1 - percentage,
                // e.g. 0.25 at 75% collapse.
                holder.llSearch.setAlpha(1f - percentage);
                // Both ends are pinned exactly: collapsed hides the bar and shows the round
                // button; expanded does the reverse.
                if (percentage == 1.0f) {
                    holder.llSearch.setVisibility(View.GONE);
                    holder.llSearch.setAlpha(0);
                    holder.btnSearch.setAlpha(1f);
                    holder.magicIndicator2.setTranslationY(0);
                }

                if (percentage == 0) {
                    holder.llSearch.setVisibility(View.VISIBLE);
                    holder.llSearch.setAlpha(1f);
                    holder.btnSearch.setAlpha(0);
                    holder.magicIndicator2.setTranslationY(dp52);
                }
                holder.llSearch.setPadding((int) pLeft, 0, 0, 0);
            }
        });
    }

    /**
     * -1 means the fade start is not yet recorded.
     */
    private float alpLeft = -1f;

    public void setCurrentItem(int pos) {
        holder.viewPager.setCurrentItem(pos);
    }

    /**
     * Cached search-bar width plus dp80; 0 until the first AppBar offset event.
     */
    private int llSearchW;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void setNoMoreData(boolean hasMoreData) {

    }

    /**
     * Shows the unread badge with the count when positive; zero or negative hides it.
     */
    public void showMsg(int count) {
        if (count > 0) {
            holder.btnMsg.getPoint().setVisibility(View.VISIBLE);
            holder.btnMsg.getPoint().setText(count + "");
        } else {
            holder.btnMsg.getPoint().setVisibility(View.GONE);
        }
    }

    /**
     * Resuming the screen sets a dark status bar, redraws the recommend list, resumes the current
     * tab and hides the badge when logged out.
     */
    public void umResume() {
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity);
        }
        if (recommendFragment != null && recommendFragment.adapter != null) {
            recommendFragment.adapter.notifyDataSetChanged();
        }
        resume();
        if (!CUtils.isLogin()) {
            holder.btnMsg.getPoint().setVisibility(View.GONE);
        }
    }

    /**
     * Marks every created fragment invisible and calls its onPause, whichever tab is showing.
     */
    public void umPause() {
        if (followFragment != null) {
            followFragment.setUserVisibleHint(false);
            followFragment.onPause();
        }
        if (recommendFragment != null) {
            recommendFragment.setUserVisibleHint(false);
            recommendFragment.onPause();
        }
        if (topicFragment != null) {
            topicFragment.setUserVisibleHint(false);
            topicFragment.onPause();
        }
    }

    /**
     * Resumes only the fragment at curPos; it relies on initPagerView having created all three
     * fragments.
     */
    public void resume() {
        if (curPos == 0) {
            followFragment.setUserVisibleHint(true);
            followFragment.onResume();
        }
        if (curPos == 1) {
            recommendFragment.setUserVisibleHint(true);
            recommendFragment.onResume();
        }
        if (curPos == 2) {
            topicFragment.setUserVisibleHint(true);
            topicFragment.onResume();
        }
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // Adjust mode spreads the titles across the width left after the dp_120 right padding.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setRightPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_120));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while no title list is set, so the navigator then shows no tabs.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = IndicatorHelper.initHomePagerTitleView(mActivity, mTitleList, index);
                // Tapping a title moves the ViewPager, and its listener then updates both
                // indicators.
                titleView.setOnClickListener(view -> holder.viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        return commonNavigator;
    }

    /*****************************************活动***********************************************/
    private void time(long time) {
        // Only one timer is pending: any earlier one is cancelled before the new one starts.
        if (disposableTime != null) {
            disposableTime.dispose();
        }
        // A negative delay means the moment already passed, so nothing is scheduled.
        if (time < 0) {
            return;
        }

        Observable.timer(time, TimeUnit.SECONDS)
                .compose(CUtils.schedulersTransformer)
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The handle is kept so a later time() call, a hide or the activity's
                        // destroy can cancel this timer.
                        disposableTime = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        // On firing the popup toggles: if shown it hides; if not, it shows and
                        // starts an endTime-second timer to hide it again.
                        if (holder.llHint.isShown()) {
                            hideActivityPop();
                        } else {
                            showActivityPop();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void showActivityPop() {
        holder.llHint.setVisibility(View.VISIBLE);
        // The popup stays for endTime seconds; the timer then fires onNext, which finds it shown
        // and hides it.
        time(endTime);
    }

    private void hideActivityPop() {
        // Storing false keeps setVideoAlwaysBaseBean from showing the popup again during the
        // pre-event hour.
        SPreferencesUtils.putBoolean("CLICK_VIDEO_MATCH", false);
        holder.llHint.setVisibility(View.GONE);
        if (disposableTime != null) {
            disposableTime.dispose();
        }
    }

    /*****************************************view***********************************************/
    static class ViewHolder {
        @BindView(R.id.ivSearch)
        AppCompatImageView ivSearch;
        @BindView(R.id.magicIndicator)
        MagicIndicator magicIndicator;
        @BindView(R.id.magicIndicator2)
        MagicIndicator magicIndicator2;
        @BindView(R.id.appBar)
        AppBarLayout appBar;
        @BindView(R.id.viewPager)
        ViewPager viewPager;
        @BindView(R.id.kyCoordinatorLayout)
        KYCoordinatorLayout kyCoordinatorLayout;
        @BindView(R.id.ivEdit)
        AppCompatImageView ivEdit;
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;
        @BindView(R.id.llSearch)
        LinearLayout llSearch;
        @BindView(R.id.btnMatch)
        CCircleBtnShadowView btnMatch;
        @BindView(R.id.btnMsg)
        CCircleBtnShadowView btnMsg;
        @BindView(R.id.coordinator)
        CollapsingToolbarLayout coordinator;
        @BindView(R.id.llTitle)
        LinearLayout llTitle;
        @BindView(R.id.btnSearch)
        CCircleBtnShadowView btnSearch;
        @BindView(R.id.llHint)
        LinearLayout llHint;

        ViewHolder(View view) {
            // ButterKnife.bind fills the fields above from this view through the matching
            // ViewBinding class; a missing id fails here.
            ButterKnife.bind(this, view);
        }
    }
}
