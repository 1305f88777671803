/*
 * Builds the community tab of the home screen: it inflates its layout, creates five tab fragments
 * inside a ViewPager with a MagicIndicator title strip, and wires the toolbar buttons to search,
 * friend-making and posting. initPagerView runs first and, through initData, fills mFragmentList;
 * umResume calls the same guarded setup again, so later calls reuse the existing fragments. Each
 * page selection writes both mCurrPos and curPos. resume/umPause pick their target fragment from
 * curPos, and autoRefresh/onRequestData pick theirs from mCurrPos. Posting and friend-making taps
 * made while logged out store a LoginIntent in KYCache, and onLoginSuccess reads it back to open
 * the requested screen.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseActivity;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.community_new.CircleFragment;
import cc.velnomex.kymeditation.business.community_new.FollowFragment;
import cc.velnomex.kymeditation.business.community_new.RecommendFragment;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.business.news.NewsFragment;
import cc.velnomex.kymeditation.business.topic.SubjectFragment;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.enmus.LoginIntent;
import com.dalnotra.kotlin.utils.KYClickListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.KYCoordinatorLayout;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 社区
 */
public class CommunityPagerNew extends BasePager {
    private KYCoordinatorLayout mLayCoordinator;
    private AppCompatImageView mFontSearch;
    private ImageView mImgFriends;
    private AppCompatImageView mImgPublish;
    private LinearLayout mLayMenus;
    /**
     * Index of the selected page, written only by onPageSelected; read by onRequestData and
     * autoRefresh to choose which fragment to call.
     */
    private int mCurrPos;
    private List<BaseFragment> mFragmentList;
    /**
     * Replaced in onInitData by a fixed-size list over Constants.mCommunityPagerTitles; its size
     * is the indicator's tab count, and titles are matched to fragments by index.
     */
    private List<String> mTitleList = new ArrayList<>();

    private KYToolbar mToolbar;
    private FollowFragment followFragment;
    private RecommendFragment recommendFragment;
    private SubjectFragment subjectFragment;
    private CircleFragment circleFragment;
    private NewsFragment newsFragment;
    private ViewPager mViewPager;
    MagicIndicator mMagicIndicator;


    @Override
    public void onRequestData() {
        // Forwards to the selected fragment, passing true, only when mFragmentList exists and
        // mCurrPos lies in 1..size-1.
        if (mFragmentList != null && mCurrPos > 0 && mCurrPos < mFragmentList.size()) {
            mFragmentList.get(mCurrPos).onRequestData(true);
        }
    }

    @Override
    protected void initListener() {
        mImgPublish.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // When logged out, only LOGIN_TO_ADD_MOMENT is recorded; onLoginSuccess later
                // turns it into the same add-moment navigation used in the logged-in branch.
                boolean isLogin = LoginHelper.isLogin(mActivity);
                if (!isLogin) {
                    KYCache.getInstance().setLoginIntent(LoginIntent.LOGIN_TO_ADD_MOMENT);
                } else {
                    // Logs a post-click analytics event tagged with its source page before opening
                    // the add-moment screen.
                    UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_com_post,
                            UMUtils.getInstance().getMap(UMParams.from, "社区页"));
                    ActivityBridge.toAddMomentActivityGroupId(mActivity, null, 1818);
                }
            }
        });
    }

    public CommunityPagerNew(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected void initPagerView() {
        LogUtils.e("************** CommunityPagerNew initData >> ");
        // Set before initData so that the first onPageSelected, triggered by setCurrentItem(1),
        // only records the position and skips the pause/resume calls.
        isF = true;
        // Inflates directly into mContainer, which becomes the parent of the pager view.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_community_new,
                mContainer);
        mLayCoordinator = mPagerView.findViewById(R.id.ky_coordinator_layout);
        mViewPager = mPagerView.findViewById(R.id.view_pager);
        mMagicIndicator = mPagerView.findViewById(R.id.magic_indicator);
        mToolbar = mPagerView.findViewById(R.id.toolbar);
        mImgFriends = mPagerView.findViewById(R.id.iv_top_friends_bg);
        mFontSearch = mPagerView.findViewById(R.id.font_search);
        mImgPublish = mPagerView.findViewById(R.id.iv_publish);
        mLayMenus = mPagerView.findViewById(R.id.ll_menus);
        // Must run after the lookups above, because onInitData uses mViewPager and
        // mMagicIndicator.
        initData();
        StatusBarUtil.setNotchParams(mLayCoordinator, mActivity);

        // Configures the transparent toolbar, then onSetTopUI sizes the header image; both need
        // the views found above.
        onSettingToolBar();


        // Tapping the menu row logs a search-box analytics event and opens search history; the
        // mActivity check skips both steps if there is no activity.
        mLayMenus.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (mActivity != null) {
                    UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_searchbox,
                            UMUtils.getInstance().getMap(UMParams.from, "社区"));
                    ActivityBridge.toSearchHistoryActivity(mActivity);
                }
            }
        });
    }

    private void onSettingToolBar() {
        if (mToolbar != null) {
            // Makes the status bar fully transparent so the header image can extend behind it.
            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.0f);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.showCommunityFriends(true);
            // Friend-making button: when logged out it stores LOGIN_TO_MAKE_FRIENDS for
            // onLoginSuccess to act on; otherwise it opens the friend-making screen directly.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (!LoginHelper.isLogin(mActivity)) {
                        KYCache.getInstance().setLoginIntent(LoginIntent.LOGIN_TO_MAKE_FRIENDS);
                    } else {
                        ActivityBridge.toMakeFriendsActivity(mActivity);
                    }

                }
            });
        }
        onSetTopUI();
    }

    private void onSetTopUI() {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        // Header image height is the status bar height plus 60dp; for example, a 72px status bar
        // on a 3x-density screen gives 72 + 180 = 252px.
        mImgFriends.getLayoutParams().height = statusBarHeight + SizeUtils.dp2px(60);
        if (mToolbar != null) {
            // Alpha 0 makes the toolbar background invisible while the drawable stays attached.
            mToolbar.getBackground().setAlpha(0);
        }
    }

    @Override
    public void initData() {
        onInitData();
    }

    private void onInitData() {
        // The emptiness guard makes setup run once; because umResume also calls this method, the
        // fragments are not rebuilt on every resume.
        if (CollectionUtil.isEmpty(mFragmentList)) {
            LogUtils.e("CommunityPagerNew onInitData ");
            mFragmentList = new ArrayList<>(4);
            mTitleList = Arrays.asList(Constants.mCommunityPagerTitles);
            recommendFragment = RecommendFragment.newInstance();
            subjectFragment = SubjectFragment.newInstance(41);
            circleFragment = CircleFragment.newInstance();
            followFragment = FollowFragment.newInstance();
            newsFragment = NewsFragment.newInstance();
            // Insertion order defines the tabs: 0 follow, 1 recommend, 2 subject, 3 circle, 4
            // news. The resume/umPause switches and toSubjectSquare depend on these indexes.
            mFragmentList.add(followFragment);
            mFragmentList.add(recommendFragment);
            mFragmentList.add(subjectFragment);
            mFragmentList.add(circleFragment);
            mFragmentList.add(newsFragment);
            // The indicator is attached before the adapter so its page-change listener is already
            // registered when setCurrentItem runs.
            initIndicator();
            TabFragmentAdapter adapter = new TabFragmentAdapter(
                    mActivity.getSupportFragmentManager(), mFragmentList);
            // With five fragments the limit is 4, which keeps every page alive instead of
            // recreating fragments while swiping.
            mViewPager.setOffscreenPageLimit(adapter.getCount() - 1 > 0 ? adapter.getCount() - 1 : 0);
            mViewPager.setAdapter(adapter);
            // Opens on the recommend tab, which matches the initial value of curPos.
            mViewPager.setCurrentItem(1);
        }
    }

    public void autoRefresh() {
        // Unlike onRequestData, this accepts index 0, so the follow tab can also auto-refresh.
        if (mFragmentList != null && mCurrPos >= 0 && mCurrPos < mFragmentList.size()) {
            mFragmentList.get(mCurrPos).autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private boolean isF;

    private void initIndicator() {
        // Without an activity or titles, the navigator is not built and no page listener is added.
        if (mActivity == null || mTitleList == null) {
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(3));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initCommunityPagerTitleView(
                        mActivity, mTitleList, index);
                // Tapping a title only moves the ViewPager; the indicator follows through the
                // page-change listener below.
                simplePagerTitleView.setOnClickListener(
                        (v) -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards every scroll, selection and state change to the MagicIndicator so the title
        // strip stays in step with swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                // After the first selection, the previous page's fragment is paused using the old
                // curPos, then the new page's fragment is resumed once curPos is updated.
                if (!isF) {
                    umPause();
                }
                mMagicIndicator.onPageSelected(position);
                curPos = position;
                mCurrPos = position;
                if (!isF) {
                    resume();
                }
                isF = false;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Starts at 1 to match the initial page, so resume/umPause target the recommend fragment
     * before any selection happens.
     */
    private int curPos = 1;

    public void toSubjectSquare() {
        if (mViewPager != null) {
            // Index 2 is the subject tab in the order built by onInitData.
            mViewPager.setCurrentItem(2);
        }
    }

    public void onPreviewImageFinish() {

    }

    @Override
    public void setNoMoreData(boolean noMoreData) {

    }

    public void onLoginSuccess() {
        // circleFragment is null until onInitData has run, so this exits before any fragment is
        // created.
        if (circleFragment == null) return;
        if (followFragment != null) followFragment.onLoginSuccess();
        if (recommendFragment != null) recommendFragment.onLoginSuccess();
        if (circleFragment != null) circleFragment.onLoginSuccess();
        LoginIntent loginIntent = KYCache.getInstance().getLoginIntent();
        boolean shouldUpdateProfile = UserCache.getInstance().isShouldUpdateProfile();
        // Acts only when no profile update is pending and a stored intent exists; clearing the
        // intent after navigating means it fires once.
        if (!shouldUpdateProfile && loginIntent != null) {
            switch (loginIntent) {
                case LOGIN_TO_MAKE_FRIENDS:
                    ActivityBridge.toMakeFriendsActivity(mActivity);
                    KYCache.getInstance().setLoginIntent(null);
                    UserCache.getInstance().setShouldUpdateProfile(false);
                    break;
                case LOGIN_TO_ADD_MOMENT:
                    ActivityBridge.toAddMomentActivityGroupId(mActivity,
                            null, 1818);
                    KYCache.getInstance().setLoginIntent(null);
                    UserCache.getInstance().setShouldUpdateProfile(false);
                    break;
            }
        }
    }

    public void onLoginOut() {
        // Only the circle fragment receives the logout notice.
        if (circleFragment == null) return;
        circleFragment.onLogout();
    }


    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void finishRefresh() {

    }


    public void umResume() {
        // A no-op once the fragments exist; otherwise it builds them before resume() dereferences
        // them.
        onInitData();
        StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0.0f);
        StatusBarUtil.translucentStatus(mActivity);
        onSetTopUI();
        resume();
    }

    public void resume() {
        // Dispatches to the fragment at curPos; index 2 and any value outside 0..4 make no call.
        switch (curPos) {
            case 0:
                followFragment.umResume();
                break;
            case 1:
                recommendFragment.umResume();
                break;
            case 2:
                break;
            case 3:
                circleFragment.umResume();
                break;
            case 4:
                newsFragment.umResume();
                break;
        }
    }

    public void umPause() {
        // Mirrors resume(): pauses by the same index mapping, with no call for index 2.
        switch (curPos) {
            case 0:
                followFragment.umPause();
                break;
            case 1:
                recommendFragment.umPause();
                break;
            case 2:
                break;
            case 3:
                circleFragment.umPause();
                break;
            case 4:
                newsFragment.umPause();
                break;
        }
    }
}
