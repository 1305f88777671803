/*
 * Shows exam categories as tabs over a pager of ExamFragment pages, with a sort selector and a
 * total-count label. initData reads the intent's "index" and "id" extras and creates the
 * presenter, and doBusiness asks it for the category list. When the list reaches
 * onRequestTagsFInish, the fragments, tab indicator and adapter are rebuilt, and a starting page
 * is chosen. mSortType is shared state: new fragments are created with its key, and a later change
 * is pushed only to the current page. Each page selection refreshes the count label from that
 * page's fragment.
 */
package cc.velnomex.kymeditation.business.exams;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.exam.ExamCate;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.exams.presenter.MainExamPresenter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.enmus.Sort;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.FontImageView;
import cc.velnomex.kymeditation.widgets.ChildViewPager;
import cc.velnomex.kymeditation.widgets.popups.KYSortPopUp;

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

public class MainExamActivity extends BaseToolbarActivity {
    @BindView(R.id.view_pager)
    ChildViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.font_skill_more)
    FontImageView mFontMore;
    @BindView(R.id.font_arr)
    AppCompatImageView mFontArr;
    @BindView(R.id.tv_sort)
    AppCompatTextView mTvSort;
    @BindView(R.id.tv_exam_count)
    AppCompatTextView mTvExamCount;

    /**
     * Measured once in initData, so the tag dialog can fill the screen height minus the status
     * bar.
     */
    private int statusBarHeight;
    /**
     * mTitleList and mFragmentList are parallel: entry i of one belongs to entry i of the other,
     * and both are rebuilt together in onInitPageIndicator.
     */
    private final List<ExamCate> mTitleList = new ArrayList<>();
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private MainExamPresenter mainExamPresenter;
    /**
     * 当前排序方式
     */
    private Sort mSortType = Sort.TIME;
    private KYSortPopUp mPopupWindow;
    /**
     * -1 means no target page. It is set from the intent, may be replaced by an id match, and if
     * it is still -1 after matching, the last page is selected.
     */
    private int index = -1;
    /**
     * Category id from the intent's "id" extra, compared with each category id to find the
     * starting page.
     */
    private String idStr;

    @Override
    protected void onSettingToolbar() {
        // The toolbar setup and the dark status bar call both run only when the toolbar exists.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("测试");
            mToolbar.setMainTitleSize(13);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.parseColor("#33383E"));
            StatusBarUtil.darkMode(mActivity, 0, 0f);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        // Checking hasExtra first keeps the -1 default when the caller passes no index.
        if (intent.hasExtra("index")) {
            index = intent.getIntExtra("index", -1);
        }
        idStr = intent.getStringExtra("id");
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        mainExamPresenter = MainExamPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        mFontMore.setFontIcon(KYCommunityFont.Icon.ky_icon_whole_nor)
                .setFontColor(mActivity.getResources().getColor(R.color.c_2A2E43)).setSizeDp(16, 16).update();
        ImageLoader.load(mActivity, R.drawable.svg_arrow_down_909299, mFontArr);
    }

    /**
     * The dialog fills the screen below the status bar, and the listener's second argument is used
     * directly as a pager position. The null check guards against the pager having been cleared by
     * unbind before the dialog reports a choice.
     */
    public void showNewsTagDialog() {
        ExamTagDialog.create(mActivity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_exam_tags)
                .setHeight(ScreenUtils.getScreenHeight() - statusBarHeight)
                .setTag("RechargeCoinDialog")
                .setOnDialogListener((cate, id) -> {
                    if (mViewPager != null)
                        mViewPager.setCurrentItem(id);
                })
                .show();
    }

    @Override
    public void doBusiness() {
        onRequestData(true);
    }

    /**
     * Only requests the category list; the pages are built later, when the result arrives in
     * onRequestTagsFInish.
     */
    public void onRequestData(boolean isFrist) {
        mainExamPresenter.onRequestExamTags();
    }

    @Override
    public void initListener() {
        mFontMore.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showNewsTagDialog();
            }
        });

        // The sort label and the arrow open the same popup.
        mTvSort.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onSort();
            }
        });

        mFontArr.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onSort();
            }
        });


    }

    private void onSort() {
        showPopUp();
    }

    public void showPopUp() {
        // A new popup is built on every call, seeded with mSortType so its selection matches the
        // label. Each option stores the new sort, rewrites the label and then refreshes the
        // current page.
        mPopupWindow = new KYSortPopUp.Builder(mActivity)
                .setView(R.layout.view_pop_sort)
                .setSortType(mSortType)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mPopupWindow.setOnModeChangeListener(new KYSortPopUp.ViewInterface() {

            @Override
            public void onSortTime() {
                mSortType = Sort.TIME;
                mTvSort.setText("按时间");
                onSortChange();
            }

            @Override
            public void onSortHot() {
                mSortType = Sort.HOT;
                mTvSort.setText("按热度");
                onSortChange();
            }

            @Override
            public void onSortPrice() {
                mSortType = Sort.PRICE;
                mTvSort.setText("按价格");
                onSortChange();
            }

            @Override
            public void onDismiss() {

            }
        });

        if (mPopupWindow.isShowing()) {
            return;
        }

        // The popup is anchored under the arrow view, shifted 20 to the right.
        if (mTvSort != null) {
            //显示PopupWindow
            mPopupWindow.showAsDropDown(mFontArr, 20, 0);
        }
    }


    /**
     * The incoming list replaces the old titles completely, and then all pages are rebuilt from
     * it.
     */
    public void onRequestTagsFInish(List<ExamCate> datas) {
        mTitleList.clear();
        mTitleList.addAll(datas);
        onInitPageIndicator();
    }

    private void onInitPageIndicator() {

        // Horizontal swiping is turned off, so pages change only through tab taps, the tag dialog
        // or setCurrentItem calls.
        mViewPager.setCanScrollHorizontally(false);

        mFragmentList.clear();
        for (int i = 0; i < mTitleList.size(); i++) {
            ExamCate cate = mTitleList.get(i);
            // Each page takes the category id as a string and the sort key current at build time,
            // so a sort chosen before loading applies to every new page.
            ExamFragment fragment = ExamFragment.newInstance(cate.getId() + "", mSortType.getKey());
            mFragmentList.add(fragment);

            // Matching is skipped when idStr is empty and for the category with id "0". The loop
            // does not stop, so the last match wins. For example, with idStr "12" and ids "0",
            // "5", "12", index becomes 2 and overrides any index from the intent.
            if (!TextUtils.isEmpty(idStr) && !TextUtils.equals(cate.getId(), "0")) {
                if (TextUtils.equals(cate.getId(), idStr))
                    index = i;
            }
        }

        // initIndicator registers the page-change listener before the adapter and setCurrentItem
        // run, so the initial selection can reach onPageChanged and the count label.
        initIndicator();
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);

        // For a valid index, an analytics event is recorded with that category's title, then the
        // pager jumps there without animation.
        if (index >= 0 && index < mFragmentList.size()) {
            ExamCate cate = mTitleList.get(index);
            if (cate != null)
                UMUtils.onEvent(mActivity, UMParams.v1_clk_test_list, UMUtils.getMap(UMParams.status, cate.getTitle()));
            mViewPager.setCurrentItem(index, false);
        }

        // With no index and no id match, the last page is shown; for 4 categories, that is
        // position 3.
        if (index == -1) {
            mViewPager.setCurrentItem(mFragmentList.size() - 1, false);
        }
    }

    private void initIndicator() {
        if (mActivity == null || mTitleList == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        // The edge paddings are converted from dp, while the item padding and the indicator margin
        // are passed as plain numbers.
        commonNavigator.setSkimOver(false);
        commonNavigator.setReselectWhenLayout(false);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(10));
        commonNavigator.setRightPadding(SizeUtils.dp2px(10));
        commonNavigator.setItemHorPadding(10);
        commonNavigator.setIndicatorMargin(8);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The lambda captures the index parameter, not the activity's index field, so each
                // tab switches to its own page.
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initExamTagTitleView(mActivity, mTitleList, index);
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(context.getResources().getColor(R.color.c95B4E2));
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // All three pager callbacks are forwarded so the indicator stays in step with the pager. A
        // selection also updates the count label.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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

    /**
     * Out-of-range positions and fragments that are not ExamFragment are ignored. A null total
     * from the fragment leaves the label unchanged.
     */
    private void onPageChanged(int position) {
        if (position < mFragmentList.size()) {
            BaseFragment fragment = mFragmentList.get(position);
            if (fragment instanceof ExamFragment) {
                ExamFragment currentFragment = (ExamFragment) fragment;
                String total = currentFragment.getTotalCount();
                updateTotalCount(total);
            }
        }
    }

    /**
     * Only the visible page gets the new sort and is refreshed at once; the other fragments keep
     * the sort they already had.
     */
    private void onSortChange() {
        int position = mViewPager.getCurrentItem();
        if (position < mFragmentList.size()) {
            BaseFragment fragment = mFragmentList.get(position);
            if (fragment instanceof ExamFragment) {
                ExamFragment currentFragment = (ExamFragment) fragment;
                currentFragment.setSortType(mSortType);
                currentFragment.autoRefresh();
            }
        }
    }

    /**
     * A null total keeps the previous text; "12" becomes "共 12 个内容".
     */
    public void updateTotalCount(String total) {
        if (total != null)
            mTvExamCount.setText(String.format("共 %s 个内容", total));
    }

    /**
     * Exposes the current sort to outside callers.
     */
    public Sort getSortType() {
        return mSortType;
    }

    @Override
    public void onResume() {
        // onResume starts page timing and onPause ends it, both under the same page key.
        super.onResume();
        UMUtils.onPageStart(UMParams.v1_pv_test_alllist);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_test_alllist);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main_exam;
    }
}
