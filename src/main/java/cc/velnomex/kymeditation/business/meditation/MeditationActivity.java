/*
 * Hosts the meditation screen: a styled toolbar, a tab row and a ViewPager of fragments. initData
 * creates a MeditationPresenter bound to this activity, and doBusiness asks it for data through
 * requestData. onRequestFinish stores the genres and hands them back to the presenter's
 * onInitFragment; onInitViewPager then takes fragments and titles, copies them into the activity's
 * lists and builds the indicator and pager adapter. The indicator reads mTitleList, so the titles
 * are filled in before it is built.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.meditation.presenter.MeditationPresenter;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.UriUtils;

import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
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

/**
 * 冥想 Activity
 */

public class MeditationActivity extends BaseToolbarActivity {
    @BindView(R.id.magic_indicator) MagicIndicator magicIndicator;
    @BindView(R.id.view_pager) ViewPager viewPager;
    /**
     * Created in initData; onInitViewPager adds to it, so that call has to come after initData.
     */
    private List<BaseFragment> mFragmentList;
    /**
     * Copy of the last non-empty genre list; the presenter is handed this list, not the caller's
     * one.
     */
    private final List<Genre> mGenreList = new ArrayList<>();
    private final List<String> mTitleList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    private MeditationPresenter meditationController;


    @Override
    public int bindLayout() {
        return R.layout.activity_meditation;
    }

    @Override
    protected void onSettingToolbar() {
        // Every toolbar setting is skipped when the base class provides no toolbar.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.main_bg));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            //设置页面标题并居中
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("冥想");
            mToolbar.setMainTitleSize(17);
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setRightIcon(KYFontApp.Icon.ky_close, Color.WHITE);
            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0f);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Called on each resume instead of once during setup, so the navigation bar setting is
        // applied again every time the screen comes back.
        BarUtils.setNavBarVisibility(getWindow(), false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {


        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            CollectionUtil.isEmpty(UriUtils.getQueryMap(intent.getData()));
        }

        mFragmentList = new ArrayList<>();
        meditationController = new MeditationPresenter();
        meditationController.init(this);
    }

    public void requestData(boolean initData) {
        meditationController.initData();
    }

    @Override
    public void doBusiness() {
        requestData(true);
    }

    /**
     * An empty result is dropped and the current tabs and pages stay as they are.
     */
    public void onRequestFinish(List<Genre> genreList) {
        if (CollectionUtil.isEmpty(genreList)) {
            return;
        }
        mGenreList.clear();
        mGenreList.addAll(genreList);
        meditationController.onInitFragment(mGenreList);
    }

    /**
     * Both lists must be non-empty. The parameters share the fields' names, so "this." picks the
     * fields, which are cleared and refilled rather than replaced because the navigator adapter
     * reads the mTitleList field directly.
     */
    public void onInitViewPager(List<BaseFragment> mFragmentList, List<String> mTitleList) {
        if (CollectionUtil.isEmpty(mFragmentList) || CollectionUtil.isEmpty(mTitleList)) {
            return;
        }
        this.mTitleList.clear();
        this.mFragmentList.clear();

        this.mTitleList.addAll(mTitleList);
        this.mFragmentList.addAll(mFragmentList);
        onInitPagerIndicator();
    }

    private void onInitPagerIndicator() {
        // A fresh navigator and a fresh TabFragmentAdapter are created on every call, so a
        // repeated result replaces both.
        initIndicator();
        TabFragmentAdapter adapter = new TabFragmentAdapter(mActivity.getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }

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
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);

                LogUtils.e("mTitleList.get(index) >> " + mTitleList.get(index));
                simplePagerTitleView.setText(mTitleList.get(index));
                // The size is given in COMPLEX_UNIT_PX, so 15 sp is first converted to pixels.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.sp2px(15));
                // Top and bottom padding are zeroed while the view's own left and right padding
                // are kept.
                simplePagerTitleView.setPadding(simplePagerTitleView.getPaddingLeft(), 0,
                        simplePagerTitleView.getPaddingRight(), 0);
                // The title switches between these normal and selected colours as its page becomes
                // selected or unselected.
                simplePagerTitleView.setNormalColor(Color.parseColor("#5498C5"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#F0FAFF"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 10 dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(2));
                indicator.setLineWidth(SizeUtils.dp2px(10));
                indicator.setRoundRadius(SizeUtils.dp2px(3));
                // An accelerating start and a decelerating end make the line stretch and then
                // catch up while it slides between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(mActivity.getResources().getColor(R.color.indicator_title_checked));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
