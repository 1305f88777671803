/*
 * Shows a meditation screen as two pager pages titled 已收藏 and 已获得, each a CollectionFragment told
 * apart by its argument. initData loads the titles, and doBusiness creates the fragments, builds
 * the indicator and attaches the adapter. ViewPagerHelper links the indicator to the pager, so
 * swipes and title taps keep both in step.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.profile.fragments.CollectionFragment;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.UriUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的冥想：已收藏、已获得
 */
public class MineCourseActivity extends BaseToolbarActivity{
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private CommonNavigator commonNavigator;
    /**
     * Title order must match mFragmentList: 已收藏 is page 0 and 已获得 is page 1.
     */
    private final String[] mTitles = {"已收藏","已获得"};
    private final List<String> mTitleList = new ArrayList<>();

    private List<BaseFragment> mFragmentList;


    @Override
    public int bindLayout() {
        return R.layout.activity_mine_course;
    }

    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的冥想");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0);
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        // 处理外部调用，参数暂未使用
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            CollectionUtil.isEmpty(UriUtils.getQueryMap(intent.getData()));
        }
        if (mTitleList != null) {
            // The list is cleared before filling, so titles are not doubled if initData runs
            // again.
            mTitleList.clear();
            mTitleList.addAll(Arrays.asList(mTitles));
        }
    }

    @Override
    public void doBusiness() {
        mFragmentList = new ArrayList<>();

        CollectionFragment freeCommonFragment =
                CollectionFragment.newInstance(19);
        CollectionFragment superiorPracticeFragment =
                CollectionFragment.newInstance(20);

        // Creation order differs from page order: the instance built with 20 is added first and
        // becomes page 0, and the one built with 19 becomes page 1.
        mFragmentList.add(superiorPracticeFragment);
        mFragmentList.add(freeCommonFragment);

        initIndicator();

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    /**
     * 指示器栏
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(mActivity);
        // The value 0.65f sets where, as a fraction of the navigator width, a selected title is
        // scrolled to, and adjust mode spreads the titles evenly across the bar.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Two titles give two tabs, because the count follows mTitleList.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initMsgTitleView(mActivity, mTitleList, index);
                // A tap only moves the pager, and ViewPagerHelper then carries the change back to
                // the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to magicIndicator, so the underline follows
        // swipes without a hand-written page listener.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
