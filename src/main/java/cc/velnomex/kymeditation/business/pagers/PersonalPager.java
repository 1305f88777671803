/*
 * Builds the "mine" tab of the home screen: a collapsing header with the signed-in user's profile
 * above a ViewPager of two child list pages switched by a MagicIndicator. initPagerView binds
 * views and sets up the toolbar, and initData creates the PersonalController, builds the child
 * pages when logged in and requests the profile, which onRequestUserInfoSuccess renders.
 * AppBarLayout offsets drive onSetStatusBar, which swaps the toolbar between a transparent and a
 * white look, using isToolbarTransparent, mToolBarAlpha, mVerticalOffset and mLeftDis as shared
 * state. Pull-to-refresh and load-more are forwarded to the page at mCurrIndex, and the finish,
 * no-more-data and total-count callbacks update the shared SmartRefreshLayout and count label.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.KYPagerAdapter;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.helper.LoginManager;
import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.business.pagers.controllers.PersonalController;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.KYCache;
import cc.velnomex.kymeditation.caches.UserCache;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.enmus.Sex;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYImageButton;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;
import cc.velnomex.kymeditation.widgets.KYToolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.garrilor.mvp.kotlin.utils.BarUtils;
import com.lljjcoder.citywheel.LocationParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;

/**
 * 「我的」tab页
 */
public class PersonalPager extends BasePager {
    /**
     * Header counters and their captions; initListener wires each number and its caption to the
     * same list screen.
     */
    AppCompatTextView mTvFollowNum, mTvFollow, mTvFansNum, mTvFans, mTvCircleNum, mTvCircle;
    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;
    private KYToolbar mToolbar;
    private KYFakeToolbar mFakeToolBar;
    ConstraintLayout mLayPersonalTop;
    RoundedImageView mRivAvatar;
    AppCompatImageView mIvMask;
    EllipseTextView mTvName;
    AppCompatTextView mTvSignature, mTvSex, mTvAge, mTvCity;
    KYImageButton mBtnEdit;
    AppCompatTextView mTvCount;
    SmartRefreshLayout mSmartRefreshLayout;
    AppBarLayout mAppBarLayout;
    private PersonalController personalController;
    /**
     * Dark title and icon color applied when the toolbar turns white; read from resources in
     * initPagerView.
     */
    private int mDefaultTitleColor;
    /**
     * Flipped only when a threshold is crossed, so the one-time style switch in onSetStatusBar
     * runs once per transition instead of on every scroll frame.
     */
    private boolean isToolbarTransparent = true;//toolbar是否空透
    /**
     * Stays empty until the first logged-in onInitData, and that emptiness is the guard that stops
     * the child pages from being built twice.
     */
    private List<String> mTitleList = new ArrayList<>();//顶部指示器标题
    /**
     * Child pages; list position equals ViewPager position and the index each page was given.
     */
    private ArrayList<FragmentPager> mPagerList;
    /**
     * Changed only in onPageSelected; used to route refresh and load-more and to filter
     * setTotalCount.
     */
    private int mCurrIndex = 0;//当前选中界面
    private int statusBarHeight;//状态栏高度
    /**
     * Last AppBarLayout offset and the remaining scroll distance, saved so onResume can reapply
     * the same toolbar and status bar look.
     */
    private int mVerticalOffset = 0;
    private int mLeftDis = 0;
    /**
     * Last computed toolbar alpha, reused by onPreviewImageFinish to restore the status bar.
     */
    private float mToolBarAlpha;
    /**
     * Latest profile; null until the first successful request, and read by the avatar click and
     * the collapsed toolbar title.
     */
    private UserInfoModel mUserInfoModel;
    private LocationParser locationParser;
    /**
     * Read from UserCache on every onInitData call and passed to the child pages and to the fans,
     * follows and circle screens.
     */
    String mUserId;

    public PersonalPager(HomeActivity mActivity) {
        super(mActivity);
    }

    @Override
    protected void initPagerView() {
        // With attachToRoot true the returned view is mContainer itself, so the lookups below
        // search the container.
        mPagerView = LayoutInflater.from(mActivity).inflate(R.layout.ky_pager_personal, mContainer, true);
        mViewPager = mPagerView.findViewById(R.id.view_pager);
        mSmartRefreshLayout = mPagerView.findViewById(R.id.srl);
        mMagicIndicator = mPagerView.findViewById(R.id.magic_indicator);
        mAppBarLayout = mPagerView.findViewById(R.id.appbar);
        mLayPersonalTop = mPagerView.findViewById(R.id.cl_personal_top);
        mRivAvatar = mPagerView.findViewById(R.id.riv_avatar);
        mIvMask = mPagerView.findViewById(R.id.aiv_mask);
        mTvName = mPagerView.findViewById(R.id.tv_name);
        mTvSignature = mPagerView.findViewById(R.id.tv_signature);
        mTvSex = mPagerView.findViewById(R.id.tv_sex);
        mTvAge = mPagerView.findViewById(R.id.tv_age);
        mTvCity = mPagerView.findViewById(R.id.tv_city);
        mTvFollowNum = mPagerView.findViewById(R.id.tv_follow_num);
        mTvFollow = mPagerView.findViewById(R.id.tv_follow);
        mTvFansNum = mPagerView.findViewById(R.id.tv_fans_num);
        mTvFans = mPagerView.findViewById(R.id.tv_fans);
        mTvCircleNum = mPagerView.findViewById(R.id.tv_circle_num);
        mTvCircle = mPagerView.findViewById(R.id.tv_circle);
        mBtnEdit = mPagerView.findViewById(R.id.btn_edit);
        mTvCount = mPagerView.findViewById(R.id.tv_count);
        mToolbar = mPagerView.findViewById(R.id.toolbar);
        mFakeToolBar = mPagerView.findViewById(R.id.fake_toolbar);
        // Resources.getColor(int) without a theme is deprecated on newer Android but still returns
        // the color.
        mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
        mBtnEdit.setDesc("编辑").setColor(Color.WHITE);
        mBtnEdit.setFontIcon(KYFontEclipse.Icon.ky_icon_edit_nor).setFontColor(Color.WHITE).setSizeDp(14, 14).update();
        // The location parser is initialised here so it is ready when onRequestUserInfoSuccess
        // turns an area code into a city name.
        locationParser = LocationParser.getInstance();
        locationParser.initData(mActivity);
        onSettingToolbar();
        onSetTopUI();
    }

    /**
     * 更新状态栏显示
     */
    @Override
    public void onResume() {
        // Only a logged-in user has a selected child page to resume; the status bar is then
        // reapplied from the saved offsets. If no offset has been reported yet mLeftDis is 0, so
        // the opaque branch runs with alpha 1.
        super.onResume();
        if (LoginManager.getInstance().isLogin(mActivity)) {
            if (!CollectionUtil.isEmpty(mPagerList) && mCurrIndex < mPagerList.size()) {
                FragmentPager fragmentPager = mPagerList.get(mCurrIndex);
                fragmentPager.onResume();
            }
        }
        onSetStatusBar(mVerticalOffset, mLeftDis);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 设置顶部控件位置
     */
    private void onSetTopUI() {
        // The fake toolbar is pushed down by the status bar height, and the profile header by the
        // status bar plus a fixed 52dp, so content sits below the overlaid toolbar.
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        BarUtils.addMarginTop(mFakeToolBar, statusBarHeight);
        BarUtils.addMarginTop(mLayPersonalTop, statusBarHeight + SizeUtils.dp2px(52));
    }

    /**
     * 设置toolbar前景
     */
    private void onSettingToolbar() {
        // The toolbar starts fully transparent with only the right icon, drawn in white over the
        // blurred header; onSetStatusBar later swaps these styles.
        if (mToolbar != null) {
            ((HomeActivity) mActivity).onSettingToolBar(mToolbar);
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.showLeftMenus(false);
            mToolbar.showRightMenus(true);
            mToolbar.showMainTitle(false);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setRightIcon(KYFontEclipse.Icon.ky_adjust_order, Color.WHITE);
            StatusBarUtil.immersive(mActivity, Color.TRANSPARENT, 0f);
            // The whole right area, not just the icon, opens the "more" settings screen.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View view) {
                    // "更多" 设置页面
                    ActivityBridge.toMoreActivity(mActivity);
                }
            });
        }
    }

    @Override
    public void initData() {
        // The controller must exist before onRequestData, because onRequestData(boolean)
        // dereferences it without a check.
        personalController = PersonalController.newInstance(this);
        onInitData();
        onRequestData();
    }

    /**
     * 拼装界面
     */
    private void onInitData() {
        // mUserId is refreshed on every call, but the pages are built only the first time a
        // logged-in call finds mTitleList empty; later calls, such as from onLoginSuccess, only
        // update mUserId here.
        mUserId = UserCache.getInstance().getCurrUid();
        if (UserCache.getInstance().isLogin()) {
            if (CollectionUtil.isEmpty(mTitleList)) {
                LogUtils.e("PersonalPager onInitData mUserId >> "+mUserId);
                // Arrays.asList returns a fixed-size list backed by the constants array, so
                // mTitleList cannot be added to later.
                mTitleList = Arrays.asList(Constants.mPersonalDynamicSubTitles);
                mPagerList = new ArrayList<>();
                MineTopicPager dynamicPager = new MineTopicPager(mActivity);
                // Index 0 and 1 match the ViewPager positions, which setTotalCount compares
                // against mCurrIndex.
                dynamicPager.setPager(this).userId(mUserId).index(0);
                mPagerList.add(dynamicPager);
                MineReplyPager newsPager = new MineReplyPager(mActivity);
                newsPager.setPager(this).userId(mUserId).index(1);
                mPagerList.add(newsPager);
                initIndicator();
                // A limit of 10 is above the page count, so both child pages stay created while
                // switching tabs.
                mViewPager.setOffscreenPageLimit(10);
                KYPagerAdapter pagerAdapter = new KYPagerAdapter(mActivity, mPagerList);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onRequestData() {
        // Nothing is requested for a logged-out user.
        if (UserCache.getInstance().isLogin()) {
            onRequestData(true);
        }
    }

    /**
     * 个人信息请求;children 加载更多
     *
     * @param fresh
     */
    public void onRequestData(boolean fresh) {
        // The fresh flag is passed to the controller unchanged.
        personalController.onRequestUserInfoMine(fresh);
    }

    @Override
    protected void initListener() {
        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses, so
        // disLeft is the scroll still left before full collapse. Example: total range 600px,
        // offset -560 gives disLeft 40.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mToolbar == null) {
                return;
            }
            int disLeft = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
            mVerticalOffset = verticalOffset;
            mLeftDis = disLeft;
            onSetStatusBar(mVerticalOffset, disLeft);

        });
        mBtnEdit.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // Opens the profile editor with the current model, which is null before the first
                // profile arrives.
                ActivityBridge.toProfileActivity(mActivity, mUserInfoModel, 32);
            }
        });
        // Both gestures go through onPreLoadData, which also reloads the header on a
        // pull-to-refresh.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onPreLoadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onPreLoadData(true);
            }
        });

        mTvFansNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                //跳转到粉丝列表
                ActivityBridge.toFansActivity(mActivity,mUserId);
            }
        });

        mTvFans.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                //跳转到粉丝列表
                ActivityBridge.toFansActivity(mActivity,mUserId);
            }
        });

        mTvFollowNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                //跳转到关注列表
                ActivityBridge.toFollowsActivity(mActivity,mUserId);
            }
        });

        mTvFollow.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                //跳转到关注列表
                ActivityBridge.toFollowsActivity(mActivity,mUserId);
            }
        });

        mTvCircle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toMineCircleActivity(mActivity,mUserId);
            }
        });

        mTvCircleNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                ActivityBridge.toMineCircleActivity(mActivity,mUserId);
            }
        });

        mRivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Preview opens only once a profile has loaded, since the avatar URL comes from
                // the model.
                if (mUserInfoModel!=null){
                    ToActUtils.toPicView(mActivity,0,mUserInfoModel.getAvatar());
                }
            }
        });
    }

    /**
     * 设置顶部悬浮栏及状态栏渐变效果
     */
    private void onSetStatusBar(int verticalOffset, int disLeft) {
        // A missing toolbar makes the offset handling a no-op.
        if (mToolbar == null) {
            return;
        }
        // Alpha rises from 0 to 1 over the last 60dp of collapse. Example at a density where 60dp
        // is 180px: disLeft 90 gives (180-90)/180 = 0.5, and disLeft 0 gives 1. It is used only in
        // the branch where disLeft is below 60dp, so there it is above 0 and at most 1.
        mToolBarAlpha = (float) ((SizeUtils.dp2px(60) - disLeft) * 1.0 / SizeUtils.dp2px(60));
        if (disLeft < SizeUtils.dp2px(60)) {
            // First frame inside the last 60dp: switch once to a white toolbar with dark title,
            // icon and status bar.
            if (isToolbarTransparent) {
                isToolbarTransparent = false;
                mToolbar.showMainTitle(true);
                mToolbar.setMainTitleColor(mDefaultTitleColor);
                mToolbar.setBackgroundColor(Color.WHITE);
                mToolbar.setRightIcon(KYFontEclipse.Icon.ky_adjust_order, mDefaultTitleColor);
                mToolbar.setMainTitleAlpha(1f);
                StatusBarUtil.darkMode(mActivity, Color.WHITE, 1f);
                // Nickname and avatar are shown in the toolbar only if a profile has already
                // loaded.
                if (mToolbar != null && mUserInfoModel != null) {
                    mToolbar.showMainTitle(true);
                    mToolbar.showRightIcon(true);
                    mToolbar.setMainTitle(KYStringUtils.getEllipseText(mUserInfoModel.getNickname()));
                    mToolbar.setMainImage(mUserInfoModel.getAvatar());
                }

            } else {
                // Further frames in the same state only re-tint the status bar with the new alpha.
                StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
            }
            mToolbar.setAlpha(mToolBarAlpha);
        } else {
            // Leaving the last 60dp restores the transparent look once, resetting the title,
            // status bar, alpha and background.
            if (!isToolbarTransparent) {
                isToolbarTransparent = true;
                if (verticalOffset < SizeUtils.dp2px(50)) {
                    mToolbar.setMainTitleAlpha(1f);
                    mToolbar.setMainTitleColor(Color.WHITE);
                    mToolbar.showRightIcon(true);
                    mToolbar.setRightIcon(KYFontEclipse.Icon.ky_adjust_order, Color.WHITE);
                } else {
                    mToolbar.setMainTitleAlpha(0f);
                    mToolbar.setMainTitleColor(Color.WHITE);
                }
                mToolbar.showMainTitle(false);
                StatusBarUtil.translucentStatus(mActivity);
                mToolbar.setAlpha(1f);
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
            }
        }

    }

    /**
     * 刷新或加载更多
     */
    private void onPreLoadData(boolean fresh) {
        // A refresh reloads the header profile and the current page; load-more only asks the
        // current page for its next chunk.
        if (fresh) {
            //刷新顶部个人信息
            onRequestData(true);
        }
        // The bounds check protects against mCurrIndex pointing past a list that was never built,
        // such as when logged out.
        if (!CollectionUtil.isEmpty(mPagerList) && mCurrIndex < mPagerList.size()) {
            FragmentPager fragmentPager = mPagerList.get(mCurrIndex);
            if (fragmentPager != null) {
                fragmentPager.onRequestData(fresh);
            }
        }
    }

    /**
     * These finish calls are null-checked so they are harmless if they arrive before the views are
     * bound.
     */
    @Override
    public void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void setNoMoreData(boolean isHasMoreData) {
        // true ends load-more normally; false marks the list as having no more data, which
        // disables further load-more.
        if (mSmartRefreshLayout != null) {
            if (isHasMoreData) {
                mSmartRefreshLayout.finishLoadMore();
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setTotalCount(String totalCount, int index) {
        // Only the selected page's count is shown; other pages' counts are read through
        // getTotalCount when they are selected. Example: "12" for index 0 while page 0 is selected
        // shows 共12个.
        super.setTotalCount(totalCount, index);
        // 更新总数
        if (mCurrIndex == index) {
            if (mTvCount != null) {
                mTvCount.setText(String.format("共%s个", totalCount));
            }
        }
    }

    /**
     * 个人信息设置
     */
    public void onRequestUserInfoSuccess(UserInfoModel userInfoModel) {
        // The refresh spinner is stopped before the null check, so it ends even when no profile
        // came back.
        mSmartRefreshLayout.finishRefresh();
        if (userInfoModel == null) {
            return;
        }
        this.mUserInfoModel = userInfoModel;
        String phoneNum = userInfoModel.getMobile();
        // The phone number is cached app-wide in KYCache from every profile result.
        KYCache.getInstance().setPhoneNum(phoneNum);
        mTvName.setText(userInfoModel.getNickname());
        if (!StringUtils.isEmpty(userInfoModel.getBirthday())) {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(KYTimeUtils.getAgeByBirthday(userInfoModel.getBirthday()));
        } else {
            mTvAge.setVisibility(View.GONE);
        }
        // An unknown sex key or Sex.NONE hides the label; otherwise its display value is shown.
        Sex sex = Sex.getSexByKey(userInfoModel.getSex());
        if (sex != null) {
            mTvSex.setText(sex.getValue());
            if (sex == Sex.NONE) {
                mTvSex.setVisibility(View.GONE);
            } else {
                mTvSex.setVisibility(View.VISIBLE);
            }
        } else {
            mTvSex.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(userInfoModel.getSignature())) {
            mTvSignature.setVisibility(View.VISIBLE);
            mTvSignature.setText(userInfoModel.getSignature());
        } else {
            mTvSignature.setVisibility(View.GONE);
        }
        mTvFansNum.setText(String.valueOf(userInfoModel.getFans_count()));
        mTvFollowNum.setText(String.valueOf(userInfoModel.getStars_count()));
        mTvCircleNum.setText(String.valueOf(userInfoModel.getGroup_count()));
        // An area code of -1 hides the city. Any other code is resolved asynchronously, and the
        // result is applied through runOnUiThread so the view changes on the UI thread whichever
        // thread the callback uses; an empty result hides the city.
        String code = userInfoModel.getArea_code() + "";
        if (userInfoModel.getArea_code() == -1) {
            mTvCity.setVisibility(View.GONE);
        } else {
            mTvCity.setVisibility(View.VISIBLE);
            locationParser.getLocationByCode(code, location -> {
                if (mActivity == null) {
                    return;
                }
                LogUtils.e("location >> " + location);
                mActivity.runOnUiThread(() -> {
                    if (StringUtils.isEmpty(location)) {
                        mTvCity.setVisibility(View.GONE);
                    } else {
                        mTvCity.setText(location);
                        mTvCity.setVisibility(View.VISIBLE);
                    }
                });
            });
        }
        // Posted so the header has been laid out and its height is real; the mask covers the
        // header plus the status bar plus a fixed 62dp.
        mLayPersonalTop.post(() -> {
            mIvMask.getLayoutParams().height = mLayPersonalTop.getHeight() + statusBarHeight + SizeUtils.dp2px(62);
        });
        // Without an avatar the mask gets a plain gray background; otherwise a blurred version of
        // the avatar is loaded into it.
        if (StringUtils.isEmpty(userInfoModel.getAvatar())) {
            mIvMask.setBackgroundColor(mActivity.getResources().getColor(R.color.main_bg_gray));
        } else {
            ImageLoaderV4.getInstance().displayImage(mActivity, KYStringUtils.getBlurImage(userInfoModel.getAvatar()), mIvMask);
        }
        ImageLoaderV4.getInstance().displayImage(mActivity, KYStringUtils.getBlurImage(userInfoModel.getAvatar()), mIvMask);
        // The sharp avatar uses the URL from getAvatarUrl rather than the blurred one.
        KYStringUtils.setImageSmart(mActivity, mRivAvatar, KYStringUtils.getAvatarUrl(userInfoModel.getAvatar()));
    }

    /**
     * 初始化指示器标题
     */
    private void initIndicator() {
        // The navigator reads its tab count from mTitleList, and tapping a title moves the
        // ViewPager to that index.
        if (mActivity != null && mTitleList != null) {
            CommonNavigator commonNavigator = new CommonNavigator(mActivity);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {

                @Override
                public int getCount() {
                    return mTitleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initCommunityPagerTitleView(mActivity, mTitleList, index);
                    simplePagerTitleView.setOnClickListener(view -> {
                        mViewPager.setCurrentItem(index);
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    return IndicatorHelper.getLinePagerIndicator(context);
                }
            });
            mMagicIndicator.setNavigator(commonNavigator);
            // Scroll events are forwarded to the indicator so its line follows the swipe.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    // The order matters: the new page is resumed, its count shown and the refresh
                    // state synced, and the old page is paused while mCurrIndex still holds the
                    // old index. Example moving from 0 to 1: page 1 resumes, page 0 pauses, then
                    // mCurrIndex becomes 1.
                    mMagicIndicator.onPageSelected(position);
                    LogUtils.e("onPageSelected  position >> " + position);
                    if (!CollectionUtil.isEmpty(mPagerList) && mPagerList.size() > position) {
                        FragmentPager fragmentPager = mPagerList.get(position);
                        fragmentPager.onResume();
                        String totalCount = fragmentPager.getTotalCount();
                        if (mTvCount != null) {
                            mTvCount.setText(String.format("共%s个", totalCount));
                        }
                        onSetRefreshState(fragmentPager);
                        // 暂停之前选中的界面
                        if (mCurrIndex != position && mCurrIndex < mPagerList.size()) {
                            FragmentPager fragmentPagerCurr = mPagerList.get(mCurrIndex);
                            fragmentPagerCurr.onPause();
                        }
                        mCurrIndex = position;
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mMagicIndicator.onPageScrollStateChanged(state);
                }
            });


        }
    }

    /**
     * 设置互动列表刷新状态
     *
     * @param fragmentPager
     */
    private void onSetRefreshState(FragmentPager fragmentPager) {
        // A refresh or load still running from the previous page is ended so its spinner does not
        // carry over, then no-more-data is set from the newly selected page's own flag.
        if (mSmartRefreshLayout != null) {
            RefreshState refreshState = mSmartRefreshLayout.getState();
            if (refreshState == null) {
                return;
            }
            if (refreshState == RefreshState.Refreshing) {
                mSmartRefreshLayout.finishRefresh();
            } else if (refreshState == RefreshState.Loading) {
                mSmartRefreshLayout.finishLoadMore();
            }
            mSmartRefreshLayout.setNoMoreData(!fragmentPager.isHasMoreData());

        }
    }

    /**
     * 用户成功退出登录
     */
    public void onLoginOut() {
        // Only these header texts are reset; mUserInfoModel, the images and the child pages are
        // left as they are.
        if (mTvName != null) {
            mTvName.setText("");
        }
        if (mTvCity != null) {
            mTvCity.setText("");
        }
        if (mTvSex != null) {
            mTvSex.setText("女");
        }
        if (mTvFansNum != null) {
            mTvFansNum.setText("0");
        }
        if (mTvCircleNum != null) {
            mTvCircleNum.setText("0");
        }
        if (mTvFollowNum != null) {
            mTvFollowNum.setText("0");
        }
    }

    /**
     * 用户成功登陆
     */
    public void onLoginSuccess() {
        // onInitData builds the pages on the first login or just refreshes mUserId. Each page then
        // takes the new user id and reloads from scratch, and autoRefresh plays the refresh header
        // and fires onRefresh, which reloads the profile.
        onInitData();
        if (!CollectionUtil.isEmpty(mPagerList)) {
            for (int i = 0; i < mPagerList.size(); i++) {
                FragmentPager pager = mPagerList.get(i);
                if (pager != null) {
                    pager.updateUserId();
                    pager.onRequestData(true);
                }
            }
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }


    /**
     * Called after an image preview to restore the status bar style that matches the toolbar's
     * current state, using the last saved alpha when it is opaque.
     */
    public void onPreviewImageFinish() {
        if (mActivity != null) {
            if (isToolbarTransparent) {
                StatusBarUtil.translucentStatus(mActivity);
            } else {
                StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
            }
        }
    }

}
