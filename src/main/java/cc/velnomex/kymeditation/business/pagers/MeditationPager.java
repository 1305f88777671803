/*
 * A page that shows meditation genres as swipeable tabs: a MagicIndicator title strip above a
 * ViewPager of fragments. Construction goes through BasePager, which calls initPagerView to
 * inflate and bind the layout and then initData to create a MeditationController and ask it for
 * data. onRequestFinish stores the fetched genres and passes them to the controller's
 * onInitFragment. onInitViewPager takes a fragment list and a title list and rebuilds the
 * indicator and the pager adapter. Titles and fragments share indexes, so the two lists must match
 * in order and length.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.controllers.MeditationController;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MeditationPager extends BasePager {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private final List<String> mTitleList = new ArrayList<>();
    private final List<Genre> mGenreList = new ArrayList<>();
    /**
     * Assigned in initData rather than here, because field initializers run only after the
     * BasePager constructor has already called initData.
     */
    private List<BaseFragment> mFragmentList;

    private CommonNavigator commonNavigator;
    private MeditationController meditationController;

    public MeditationPager(HomeActivity activity) {
        super(activity);
    }

    @Override
    protected void initPagerView() {
        LogUtils.e("initPagerView >>  ");
        // Attaches straight into the BasePager container, so mContainer must already exist.
        // ButterKnife then fills magicIndicator and viewPager from the inflated layout.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_meditation, mContainer, true);
        ButterKnife.bind(this, mPagerView);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Runs from the BasePager constructor, before the initializers for mTitleList and mGenreList
     * have run. Only fields without initializers, such as mFragmentList and meditationController,
     * keep the values set here.
     */
    @Override
    public void initData() {
        mFragmentList = new ArrayList<>();
        meditationController = new MeditationController();
        meditationController.init(this);
        requestData();
    }


    public void requestData() {

        meditationController.initData();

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
     * Builds a new navigator on every call, so the tabs reflect the current mTitleList.
     * ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator.
     */
    private void initIndicator() {

        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title colors flip between gray and white as pages are selected. The 9sp size is
                // converted to pixels because the unit given is PX, and vertical padding is
                // removed.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                LogUtils.e("mTitleList.get(index) >> " + mTitleList.get(index));
                simplePagerTitleView.setText(mTitleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(9));
                simplePagerTitleView.setPadding(simplePagerTitleView.getPaddingLeft(), 0, simplePagerTitleView.getPaddingRight(), 0);
                simplePagerTitleView.setNormalColor(mActivity.getResources().getColor(android.R.color.darker_gray));
                simplePagerTitleView.setSelectedColor(mActivity.getResources().getColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title selects its page, and the click is also reported to
                        // Sensors Data tracking.
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 10dp width set below rather than
                // at the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(10));
                indicator.setRoundRadius(SizeUtils.dp2px(3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mActivity.getResources().getColor(R.color.indicator_title_checked));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    public void onRequestFinish(List<Genre> data) {

        // A null or empty result leaves the earlier genres and tabs in place.
        if (CollectionUtil.isEmpty(data)) return;
        mGenreList.clear();
        mGenreList.addAll(data);
        meditationController.onInitFragment(mGenreList);

    }


    public void onInitViewPager(List<BaseFragment> data, List<String> nameList) {
        // If either list is empty, the current tabs stay. Otherwise both lists are replaced, not
        // appended to.
        if (CollectionUtil.isEmpty(data) || CollectionUtil.isEmpty(nameList)) return;
        mTitleList.clear();
        mFragmentList.clear();
        mTitleList.addAll(nameList);
        mFragmentList.addAll(data);

        onInitPagerIndicator();

    }

    private void onInitPagerIndicator() {
        initIndicator();
        // Uses the activity's support fragment manager, so the tab fragments are managed at the
        // activity level.
        TabFragmentAdapter adapter = new TabFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }
}
