/*
 * Shows one genre's courses as swipeable pages under a row of tab titles. newInstance stores the
 * Genre in the arguments; initData reads it back, hands it to a HorizontalPresenter and attaches
 * an AudioPagerAdapter backed by mCourseContainerList, and doBusiness then asks the presenter for
 * data. When onRequestFinish receives page data and titles, it copies them into the shared lists,
 * rebuilds the tab navigator and refreshes both the tabs and the pager. Course clicks need a login
 * and are held back by a flag until the current jump finishes.
 */
package cc.velnomex.kymeditation.business.meditation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.AudioPagerAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.bean.courses.CourseContainer;
import cc.velnomex.kymeditation.bean.meditations.Genre;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.meditation.presenter.HorizontalPresenter;
import cc.velnomex.kymeditation.business.meditation.presenter.LessonHelper;
import cc.velnomex.kymeditation.interfaces.OnCourseClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HorizontalFragment extends BaseFragment {
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.magic_indicator) MagicIndicator mMagicIndicator;
    private AudioPagerAdapter mPagerAdapter;
    /**
     * One inner list per page; the adapter is given this same list instance in initData, so
     * onRequestFinish refills it in place instead of replacing it.
     */
    private final List<List<CourseContainer>> mCourseContainerList = new ArrayList<>();
    private Genre mGenre;
    /**
     * Tab titles read by the navigator adapter's getCount and getTitleView; cleared and refilled
     * together with mCourseContainerList.
     */
    private final List<String> mTitleList = new ArrayList<>();
    CommonNavigator mCommonNavigator;
    private HorizontalPresenter horizontalPresenter;

    /**
     * Packs the genre under the "genre" key, which initData reads back.
     */
    public static HorizontalFragment newInstance(Genre genre) {
        Bundle b = new Bundle();
        b.putParcelable("genre", genre);
        HorizontalFragment h = new HorizontalFragment();
        h.setArguments(b);
        return h;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.e("setImgList");
        // The presenter is created and bound before the genre check, so doBusiness can still call
        // requestData even when no genre was passed.
        horizontalPresenter = new HorizontalPresenter();
        horizontalPresenter.init(this);
        mGenre = getArguments().getParcelable("genre");
        // Without a genre, returns before the presenter gets initData and before any adapter is
        // attached to the pager.
        if (mGenre == null) {
            return;
        }
        LogUtils.e("mGenre.getId()>>>"+mGenre.getId());
        horizontalPresenter.initData(mGenre);
        mPagerAdapter = new AudioPagerAdapter(mActivity);
        mViewPager.setAdapter(mPagerAdapter);
        // Hands over the still-empty shared list; pages appear once onRequestFinish fills it and
        // calls notifyDataSetChanged.
        mPagerAdapter.setData(mCourseContainerList);
    }

    private LessonHelper lessonHelper;
    @Override
    public void doBusiness() {
        // Kept in a field so the click listener can route type 1 courses through it; the listener
        // checks it for null first.
        lessonHelper = LessonHelper.getInstance(mActivity);
        horizontalPresenter.requestData();
    }



    @Override
    public int bindLayout() {
        return R.layout.fragment_sleep;
    }

    @Override
    public void initListener() {
        // Relies on initData having got past the genre check, since mPagerAdapter is only created
        // there.
        mPagerAdapter.setOnCourseClickListener(new OnCourseClickListener() {

            // blocks repeated clicks until the current jump has finished
            private boolean isClickValid = true;

            @Override
            public void onClickCourse(Course course) {
                // A user who is not logged in returns before the click flag is touched, so the
                // next click is still accepted.
                if (!LoginHelper.isLogin(mActivity)) {
                    return;
                }
                LogUtils.e("course >> " + course.getTitle());
                if (!isClickValid) return;

                // Cleared before branching; for type 1 only the LessonHelper success or cancel
                // callbacks set it back, so a second tap during that jump is ignored.
                isClickValid = false;
                if (course.getType() == 1) {
                    if (lessonHelper != null)
                    lessonHelper.onPreJump(course, new LessonHelper.OnJumpCallback() {
                        @Override
                        public void onJumpSuccess() {
                            isClickValid = true;
                        }

                        @Override
                        public void onJumpCancel() {
                            isClickValid = true;
                        }
                    });
                } else {
                    // Other types open the course screen directly with the id turned into a
                    // string, and the flag is reset right after the call without waiting for any
                    // callback.
                    String courseId = "" + course.getId();
                    ActivityBridge.toCourseActivity(mActivity, courseId);
                    isClickValid = true;
                }
            }
        });
    }

    /**
     * Ignores the result when either list is empty, leaving the current pages and tabs as they
     * are. Otherwise both shared lists are cleared and refilled; for example three titles give a
     * navigator with three tabs.
     */
    public void onRequestFinish(List<List<CourseContainer>> courseContainerList, List<String> mTitleList) {
        if (CollectionUtil.isEmpty(courseContainerList) || CollectionUtil.isEmpty(mTitleList)) {
            return;
        }
        mCourseContainerList.clear();
        this.mTitleList.clear();
        mCourseContainerList.addAll(courseContainerList);
        this.mTitleList.addAll(mTitleList);
        LogUtils.e("初始化 indicator");
        // A new CommonNavigator is built on each accepted result, so the tab row matches the
        // latest titles.
        initIndicator();
        mCommonNavigator.notifyDataSetChanged();


        // The adapter holds the refilled shared list, so this notify is what makes the new pages
        // show.
        mPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a navigator whose tab count is the title count; each tab moves the pager to its own
     * index, and ViewPagerHelper.bind keeps the highlight in step with swipes.
     */
    private void initIndicator() {
        if (mActivity == null || mTitleList == null) {
            return;
        }
        mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view's look comes from IndicatorHelper, given the whole title list and
                // this index.
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initSubMeditationTitleView(mActivity, mTitleList, index);
                simplePagerTitleView.setOnClickListener(v -> {
                    mViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator wrapPagerIndicator = new WrapPagerIndicator(context);
                // A filled shape drawn behind the selected title instead of a line under it.
                wrapPagerIndicator.setFillColor(Color.parseColor("#F1F6F7"));
                return wrapPagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
