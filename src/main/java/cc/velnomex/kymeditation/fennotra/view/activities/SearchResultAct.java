/*
 * Shows a three-tab search result screen: a MagicIndicator tab strip over a ViewPager.
 * initIndicator builds the strip from the fixed titles, maps tab taps to page changes and forwards
 * the pager's scroll callbacks back to the indicator so the two stay in step.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.fennotra.iview.ISearchResultView;
import cc.velnomex.kymeditation.fennotra.presenter.SearchResultPre;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SearchResultAct extends CBaseAct<ISearchResultView, SearchResultPre> implements ISearchResultView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Collects each title view the navigator adapter creates, in creation order.
     */
    private final List<TextView> mTxtViewList = new ArrayList<>();
    /**
     * The three tab titles are community, general and users. mTitleList is filled from this array
     * in initIndicator.
     */
    private final String[] mTitles = {"社区", "综合", "用户"};
    private final List<String> mTitleList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    @Override
    protected int bindLayout() {
        return R.layout.act_search_result;
    }

    @Override
    protected void initView() {
        initIndicator();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected SearchResultPre createPresenter() {
        return new SearchResultPre(this,this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Field binding happens after super.onCreate, so magicIndicator and viewPager are usable
        // only after this call.
        ButterKnife.bind(this);
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(act);
        // The scroll pivot at 0.65 of the width sets where the selected tab settles when the strip
        // scrolls. Adjust mode spreads the titles across the full width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        Collections.addAll(mTitleList, mTitles);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 3 once initIndicator has copied the titles.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initMsgTitleView(act, mTitleList, index);
                // Every call adds another view to mTxtViewList.
                mTxtViewList.add(simplePagerTitleView);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured, so each title selects its own page.
                        viewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        //设置指示器到指示器容器中
        magicIndicator.setNavigator(commonNavigator);
        //填充指示器和viewpager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

}
