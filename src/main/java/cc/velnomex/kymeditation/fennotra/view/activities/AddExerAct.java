/*
 * Builds a four-tab screen over one content frame. initIndicator builds a MagicIndicator from the
 * tab titles, and each title tap moves the indicator and calls showFragment with that tab's index.
 * showFragment hides every fragment created so far, then either creates the chosen one on first
 * use or shows the existing one. All of this happens in a single committed transaction, so each
 * tab's fragment is built once and kept. Tab 0 is shown when the view is set up.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.fragments.AddExamListFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.AddExerciseListFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.AddExerciseListSingleFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.AddMedListFragment;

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

public class AddExerAct extends CBaseAct {

    /**
     * Tab titles. Their order must match the index branches in showFragment.
     */
    private List<String> mTitleList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.flContent)
    FrameLayout flContent;

    /**
     * Each tab's fragment is null until its tab is first shown, and is then reused.
     */
    private AddExamListFragment examListFragment;
    private AddExerciseListFragment exerciseListFragment;
    private AddMedListFragment medListFragment;
    private AddExerciseListSingleFragment exerciseListSingleFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView() {
        cToolbar.initNewHead("添加练习");
        cToolbar.getRlHead().setBackgroundColor(ContextCompat.getColor(cxt, R.color.cffffff));
        initIndicator();
        showFragment(0);
    }

    private void initIndicator() {
        // Replaces the empty list with a fixed four-item list. Positions 0 to 3 map to the exam,
        // single-exercise, meditation and exercise-list fragments in showFragment. Arrays.asList
        // is fixed-size, so adding or removing titles on it would throw.
        mTitleList = Arrays.asList("专业测评", "CBT训练", "冥想", "共练营");
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView clipPagerTitleView;
                clipPagerTitleView = IndicatorHelper.initMinePagerTitleView(act, mTitleList, index);
                // No ViewPager drives this indicator, so the click moves it by hand with
                // onPageSelected before swapping the fragment.
                clipPagerTitleView.setOnClickListener(v -> {
                    indicator.onPageSelected(index);
                    showFragment(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2));
            }

        });
        indicator.setNavigator(commonNavigator);
    }

    /**
     * Example: the first tap on index 2 hides the exam fragment and adds a new AddMedListFragment.
     * A later tap on 2 only hides the others and shows that same instance. An index outside 0 to 3
     * hides everything and adds nothing.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding everything first keeps at most one fragment visible in flContent.
        hideFragment(transaction);
        if (index == 0) {
            if (examListFragment == null) {
                examListFragment = new AddExamListFragment();
                transaction.add(R.id.flContent, examListFragment);
            } else {
                transaction.show(examListFragment);
            }
        } else if (index == 1) {
            // Index 1 maps to the single-exercise list and index 3 to the plain exercise list,
            // following the title order.
            if (exerciseListSingleFragment == null) {
                exerciseListSingleFragment = new AddExerciseListSingleFragment();
                transaction.add(R.id.flContent, exerciseListSingleFragment);
            } else {
                transaction.show(exerciseListSingleFragment);
            }
        } else if (index == 2) {
            if (medListFragment == null) {
                medListFragment = new AddMedListFragment();
                transaction.add(R.id.flContent, medListFragment);
            } else {
                transaction.show(medListFragment);
            }
        } else if (index == 3) {
            if (exerciseListFragment == null) {
                exerciseListFragment = new AddExerciseListFragment();
                transaction.add(R.id.flContent, exerciseListFragment);
            } else {
                transaction.show(exerciseListFragment);
            }
        }
        // Hides, adds and shows are applied together in this one commit.
        transaction.commit();
    }

    /**
     * The null checks skip tabs not yet opened, since only created fragments can be hidden.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (examListFragment != null) transaction.hide(examListFragment);
        if (exerciseListFragment != null) transaction.hide(exerciseListFragment);
        if (medListFragment != null) transaction.hide(medListFragment);
        if (exerciseListSingleFragment != null) transaction.hide(exerciseListSingleFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_add_exer;
    }

    @Override
    protected void loadData() {
    }

}
