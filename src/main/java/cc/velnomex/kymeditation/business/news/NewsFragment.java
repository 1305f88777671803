/*
 * Shows a tabbed news screen: a MagicIndicator title strip above a pager holding one
 * SubNewFragment per news tag, plus a button that opens a tag-picker dialog. doBusiness asks
 * NewsController for data. onRequestNewsTagFinish rebuilds the tags, the child fragments, the
 * indicator and the pager adapter in one pass. mTitleList, mFragmentList and the pager pages share
 * the same indices, and tab clicks, the dialog choice and onReloadData all rely on that. Pager
 * scroll callbacks are forwarded to the indicator so its highlight follows swipes, and
 * umResume/umPause mark the start and end of the page for analytics.
 */
package cc.velnomex.kymeditation.business.news;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.news.NewsTag;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.news.dialog.NewsTagDialog;
import cc.velnomex.kymeditation.business.news.presenter.NewsController;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.ChildViewPager;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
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

public class NewsFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ChildViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.font_skill_more)
    FontImageView mFontMore;

    /**
     * Tag list shown as tab titles; index 0 is always the locally built "All" tag once
     * onRequestNewsTagFinish has run.
     */
    private final List<NewsTag> mTitleList = new ArrayList<>();
    /**
     * Child pages, one per entry of mTitleList at the same index, rebuilt by onInitPageIndicator.
     */
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private NewsController newsController;

    /**
     * Read in initData and subtracted from the screen height so the tag dialog fills the area
     * below the status bar.
     */
    private int statusBarHeight = 0;

    public static NewsFragment newInstance() {
        Bundle args = new Bundle();
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_news;
    }

    @Override
    public void initView() {
        mFontMore.setFontIcon(KYCommunityFont.Icon.ky_icon_whole_nor)
                .setFontColor(mActivity.getResources().getColor(R.color.c_2A2E43))
                .setSizeDp(16, 16)
                .update();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before showNewsTagDialog, otherwise the dialog height ignores the status bar
        // and uses the full screen height.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        // The controller is created here, so onRequestData does nothing until initData has run.
        newsController = NewsController.newInstance(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    @Override
    public void onRequestData(boolean isRefresh) {
        // Guards against a request before initData has created the controller.
        if (newsController != null){
            newsController.getNewsRecommend();
        }
    }

    @Override
    protected void onReloadData() {
        super.onReloadData();
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            // The pager can be empty before tags arrive, or its index can point past a list that
            // was just rebuilt, so the bounds are checked before auto-refreshing the visible
            // child.
            if (currentItem >= 0 && currentItem < mFragmentList.size()) {
                mFragmentList.get(currentItem).autoRefresh();
            }
        }
    }

    @Override
    public void initListener() {
        mFontMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showNewsTagDialog();
            }
        });
    }

    public void showNewsTagDialog() {
        NewsTagDialog.create(mActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_news_tag)
                .setHeight(ScreenUtils.getScreenHeight() - statusBarHeight)
                .setTag("RechargeCoinDialog")
                .setOnDialogListener(
                        new NewsTagDialog.OnDialogListener() {
                            @Override
                            public void onTagChosen(NewsTag tag, int position) {
                                // Picks a page only when the dialog's position maps to an existing
                                // child fragment; positions beyond the list are ignored.
                                if (position < mFragmentList.size()) {
                                    mViewPager.setCurrentItem(position);
                                }
                            }

                            @Override
                            public void onMoreTheme() {
                                ActivityBridge.toNewsThemeActivity(mActivity);
                            }
                        })
                .show();
    }

    /**
     * Rebuilds every page from mTitleList. Clearing mFragmentList first keeps its indices aligned
     * with the titles when tags are delivered again.
     */
    private void onInitPageIndicator() {
        mViewPager.setCanScrollHorizontally(false);
        mFragmentList.clear();

        for (int i = 0; i < mTitleList.size(); i++) {
            // Each child gets its tag id as a string; the leading "All" tag passes its empty id.
            SubNewFragment fragment = SubNewFragment.newInstance("" + mTitleList.get(i).getId());
            mFragmentList.add(fragment);
        }

        // The indicator is built before the adapter is set, so its listener is already attached
        // when the pager starts reporting pages.
        initIndicator();

        TabFragmentAdapter adapter =
                new TabFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
    }

    /**
     * Replaces all tabs with an "All" tag followed by the delivered tags. A null or empty tagList
     * still leaves that single "All" tab, so the screen always has at least one page.
     */
    public void onRequestNewsTagFinish(List<NewsTag> tagList) {
        NewsTag allTag = new NewsTag();
        allTag.setId("");
        allTag.setTitle("全部");
        allTag.setBack_ground_color("#FFFFFF");
        mTitleList.clear();
        mTitleList.add(0, allTag);

        if (!CollectionUtil.isEmpty(tagList)) {
            mTitleList.addAll(tagList);
        }
        onInitPageIndicator();
    }


    private void initIndicator() {
        // Without an activity there is no context for the navigator, so the indicator is left
        // unchanged.
        if (mActivity == null || mTitleList == null) {
            return;
        }
        CommonNavigator navigator = new CommonNavigator(mActivity);

        navigator.setSkimOver(false);
        navigator.setReselectWhenLayout(false); // 是否重新选中上一次的位置
        navigator.setLeftPadding(SizeUtils.dp2px(10));
        navigator.setRightPadding(SizeUtils.dp2px(10));
        // Item padding and indicator margin are passed as raw numbers, while the side paddings are
        // converted from dp.
        navigator.setItemHorPadding(10);
        navigator.setIndicatorMargin(8);
        navigator.setAdjustMode(false);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Title styling comes from IndicatorHelper based on the tag at this index; the
                // click handler moves the pager to the same index.
                SimplePagerTitleView pagerTitleView =
                        IndicatorHelper.initNewsTagTitleView(mActivity, mTitleList, index);
                pagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // WrapPagerIndicator draws a filled background behind the selected title, in
                // c_3D4259.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(context.getResources().getColor(R.color.c_3D4259));
                return indicator;
            }
        });

        // The navigator does not listen to the pager itself, so all three pager callbacks below
        // are forwarded by hand.
        mMagicIndicator.setNavigator(navigator);
        // 将 ViewPager 的滑动同步到指示器
        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                        mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        mMagicIndicator.onPageSelected(position);
                        onPageChanged(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        mMagicIndicator.onPageScrollStateChanged(state);
                    }
                });
    }

    private void onPageChanged(int position) {
        NewsTag tag = mTitleList.get(position);
    }

    /**
     * Starts the article-home page timer; it pairs with umPause, which ends the same UMParams key.
     */
    public void umResume() {
        // 文章首页
        UMUtils.onPageStart(UMParams.v1_pv_com_article);
    }

    public void umPause() {
        UMUtils.onPageEnd(UMParams.v1_pv_com_article);
    }

}
