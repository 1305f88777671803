/*
 * Builds a tab strip and pager of subject genres. initData reads the page type and asks
 * SubjectController for the genre list. onRequestSubjectGenreFinish puts a fixed leading genre
 * ahead of the returned ones, then builds one SubjectTagFragment per genre together with a
 * MagicIndicator navigator. mTitleList and mFragmentList stay index-aligned, so tab i, page i and
 * fragment i all refer to the same genre. Pager scroll events are forwarded to the indicator, and
 * a tap on a tab moves the pager. A reload refreshes only the fragment on the visible page.
 */
package cc.velnomex.kymeditation.business.topic;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.subject.SubjectGenre;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.topic.presenter.SubjectController;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.widgets.ChildViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SubjectFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ChildViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    private int mPageType;

    private SubjectController subjectController;
    /**
     * Both lists are rebuilt together on each genre result and must keep the same order and size.
     */
    private final List<SubjectGenre> mTitleList = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();

    public static SubjectFragment newInstance(int pageType) {
        Bundle bundle = new Bundle();
        SubjectFragment fragment = new SubjectFragment();
        bundle.putInt("ky_page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_subject;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPageType = bundle.getInt("ky_page_type");
        }
        subjectController = SubjectController.getInstance(this);
        // The genre request starts here. onRequestData ignores isFirst and always fetches the full
        // genre list again.
        onRequestData(true);
    }

    private void onInitPageIndicator() {
        mViewPager.setCanScrollHorizontally(false);
        mFragmentList.clear();
        // Every genre, including the synthetic first one, gets its own SubjectTagFragment carrying
        // this fragment's page type.
        for (int i = 0; i < mTitleList.size(); i++) {
            SubjectTagFragment fragment = SubjectTagFragment.newInstance(mTitleList.get(i), mPageType);
            mFragmentList.add(fragment);
        }
        initIndicator();
        // The child fragment manager ties the pages to this fragment's lifecycle.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onRequestData(boolean isFirst) {
        if (subjectController != null) subjectController.onRequestSubjectGenre();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (mViewPager != null) {
            int index = mViewPager.getCurrentItem();
            // The bounds check covers the case where no genres have arrived yet, so the list is
            // empty while getCurrentItem still returns 0.
            if (index >= 0 && index < mFragmentList.size()) {
                mFragmentList.get(index).autoRefresh();
            }
        }
    }

    @Override
    public void initListener() {
    }

    private void initIndicator() {
        // Without an attached activity no navigator is built and the tab strip stays empty.
        if (mActivity == null || mTitleList == null) return;
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setSkimOver(false);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setRightPadding(SizeUtils.dp2px(10));
        commonNavigator.setItemHorPadding(10);
        commonNavigator.setIndicatorMargin(8);
        // Adjust mode is off, so tabs keep their own widths instead of dividing the strip evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = IndicatorHelper.initSubjectGenreTitleView(mActivity, mTitleList, index);
                titleView.setOnClickListener(v -> {
                    // Each title view captures its own index, so tapping tab i selects pager page
                    // i.
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(context.getResources().getColor(R.color.c_3D4259));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Scroll, selection and state events are forwarded so the tab highlight follows both
        // swipes and tab taps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }


    /**
     * The pageType argument is not read; the field set in initData is used instead. A synthetic
     * genre with an empty id and sort "1" always comes first, so 3 returned genres give 4 tabs and
     * 4 pages, and an empty result still gives one page.
     */
    public void onRequestSubjectGenreFinish(List<SubjectGenre> categories, int pageType) {
        mTitleList.clear();
        mFragmentList.clear();
        SubjectGenre category = new SubjectGenre();
        category.setId("");
        category.setSort("1");
        category.setTitle("全部");
        mTitleList.add(category);
        mTitleList.addAll(categories);
        onInitPageIndicator();
    }
}
