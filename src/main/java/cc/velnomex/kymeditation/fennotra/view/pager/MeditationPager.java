/*
 * Builds a two-tab meditation screen inside a BaseActivity: initPagerView inflates the layout,
 * binds widgets through ViewHolder, creates a home fragment and an audio fragment, and puts them
 * in a ViewPager whose page events drive a MagicIndicator tab strip. curPos is shared between the
 * page listener and resume, so umResume resumes only the fragment on the current tab, while
 * umPause pauses both. The header buttons log an analytics event and then open the personal
 * meditation screen or search history.
 */
package cc.velnomex.kymeditation.fennotra.view.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabCBaseFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.search.SearchHistoryActivity;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationPagerView;
import cc.velnomex.kymeditation.fennotra.presenter.MeditationPagerPre;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.CBasePager;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MyMeditationAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.MeditationAudioFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.MeditationHomeFragment;
import cc.velnomex.kymeditation.fennotra.widgets.CCircleShadowBtn;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MeditationPager extends CBasePager<IMeditationPagerView, MeditationPagerPre> implements IMeditationPagerView {


    /**
     * Holds the header and pager widgets; the constructor fills the annotated fields from the
     * given view through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.magicIndicator)
        MagicIndicator magicIndicator;
        @BindView(R.id.btnRight)
        CCircleShadowBtn btnRight;
        @BindView(R.id.btnSearch)
        CCircleShadowBtn btnSearch;
        @BindView(R.id.viewMeditationPager)
        ViewPager viewPager;
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    protected View mPagerView;
    /**
     * Two tab titles, in the same order as the fragments added to mFragmentList, so a tab index
     * and its page index match.
     */
    public static final String TITLES[] = {"首页", "音频"};
    private List<String> mTitleList = new ArrayList<>();
    private List<CBaseFragment> mFragmentList;

    /**
     * Null until initPagerView runs, so initListener, setCurrentItem and the indicator callbacks
     * depend on that method having run first.
     */
    private ViewHolder holder;
    private Context cxt;

    private MeditationHomeFragment meditationHomeFra;
    private MeditationAudioFragment meditationAudioFra;

    /**
     * Index of the selected page; onPageSelected updates it and resume reads it. It starts at 0 to
     * match setCurrentItem(0).
     */
    private int curPos = 0;
    private BaseActivity act;

    @Override
    protected MeditationPagerPre createPresenter() {
        return new MeditationPagerPre(mActivity, mActivity.getTaskListener());
    }

    public MeditationPager(BaseActivity act) {
        super(act);
        this.act = act;
    }

    @Override
    protected void initPagerView() {

        // With attachToRoot set to true, inflate returns mContainer itself, so mPagerView is the
        // container and ViewHolder finds the widgets inside it.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_meditation2, mContainer, true);
        cxt = mPagerView.getContext();

        holder = new ViewHolder(mPagerView);
        holder.ll.setPadding(0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_10), 0, 0);

        mFragmentList = new ArrayList<>(2);
        mTitleList = Arrays.asList(TITLES);
        meditationHomeFra = new MeditationHomeFragment();
        meditationAudioFra = new MeditationAudioFragment();
        mFragmentList.add(meditationHomeFra);
        mFragmentList.add(meditationAudioFra);

        // Must come after mTitleList is filled, because attaching the navigator reads the title
        // list for the tab count and titles.
        initIndicator();
        TabCBaseFragmentAdapter TabCBaseFragmentAdapter = new TabCBaseFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        // Keeps the other pages alive offscreen: with 2 fragments the limit is 2 - 1 = 1, so both
        // fragments stay created; with a single fragment the expression gives 0.
        holder.viewPager.setOffscreenPageLimit(TabCBaseFragmentAdapter.getCount() - 1 > 0 ? TabCBaseFragmentAdapter.getCount() - 1 : 0);
        holder.viewPager.setAdapter(TabCBaseFragmentAdapter);
        holder.viewPager.setCurrentItem(0);
    }

    private void initIndicator() {
        // When this returns early, neither the navigator nor the page listener is set up, so the
        // tab strip will not follow the pager.
        if (mActivity == null || mTitleList == null) return;
        CommonNavigator commonNavigator = getCommonNavigator();
        holder.magicIndicator.setNavigator(commonNavigator);
        holder.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Every pager callback is forwarded to the indicator, so the tab strip follows
                // swipes as well as taps.
                holder.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                holder.magicIndicator.onPageSelected(position);
                curPos = position;
                // Pauses both fragments on every page change; the newly selected fragment is not
                // resumed here, so resume must be called separately to reactivate the fragment at
                // curPos.
                umPause();
                // Index 1 is the second tab, so selecting it logs the clk_medi_menu event.
                if (position == 1) {
                    UMUtils.onEvent(act, UMParams.clk_medi_menu);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                holder.magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    protected void initListener() {
        // Each button logs its event before starting its activity, then reports the click to the
        // auto-track helper.
        holder.btnRight.setOnClickListener(v -> {
            UMUtils.onEvent(act, UMParams.clk_medi_main_my);
            ToActUtils.toAct(mActivity, MyMeditationAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.btnSearch.setOnClickListener(v -> {
            UMUtils.onEvent(act, UMParams.clk_medi_main_search);
            ToActUtils.toAct(mActivity, SearchHistoryActivity.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setCurrentItem(int index) {
        holder.viewPager.setCurrentItem(index);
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
    public void setNoMoreData(boolean isNoMoreData) {
    }

    public void umResume() {
        if (mActivity != null)
            StatusBarUtil.darkMode(mActivity);
        resume();
    }

    /**
     * Hides and pauses both fragments no matter which tab is showing; the null checks cover calls
     * made before initPagerView has created the fragments.
     */
    public void umPause() {
        if (meditationHomeFra != null) {
            meditationHomeFra.setUserVisibleHint(false);
            meditationHomeFra.onPause();
        }
        if (meditationAudioFra != null) {
            meditationAudioFra.setUserVisibleHint(false);
            meditationAudioFra.onPause();
        }
    }

    /**
     * Calls lifecycle methods directly on the fragment that matches curPos, without a null check,
     * so it needs initPagerView to have run; any other curPos resumes nothing.
     */
    public void resume() {
        if (curPos == 0) {
            meditationHomeFra.setUserVisibleHint(true);
            meditationHomeFra.onResume();
        }
        if (curPos == 1) {
            meditationAudioFra.setUserVisibleHint(true);
            meditationAudioFra.onResume();
        }
    }

    private CommonNavigator getCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // With adjust mode off, each tab takes its own width instead of the strip being split
        // evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView tabTitle = IndicatorHelper.initHomePagerTitleView(mActivity, mTitleList, index);
                // Tapping a tab moves the ViewPager, and the pager's listener then updates the
                // indicator and curPos.
                tabTitle.setOnClickListener(view -> {
                    holder.viewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return tabTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        return commonNavigator;
    }
}
