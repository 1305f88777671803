/*
 * Shows a user's profile screen: a header with avatar, blurred backdrop, counts, signature, sex,
 * age and city, above a two-tab pager of topic and reply lists, in a pull-to-refresh layout.
 * initData reads the target user id and picks page type 8 (the id matches the cached current user)
 * or 9 (someone else). doBusiness builds the tabs and asks PersonalPresenter, which is created
 * with a reference to this activity, for block status and user info. Public methods such as
 * onRequestUserInfoSuccess, onGetBlackStatusSuccess, the follow callbacks and the refresh
 * finishers take the results. An app-bar offset listener switches the toolbar between a
 * transparent style over the header and an opaque white style once the header is nearly collapsed.
 */
package cc.velnomex.kymeditation.business.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.community_new.presenter.PersonalPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.pagers.model.UserInfoModel;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.enmus.Sex;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.KYTimeUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.EllipseTextView;
import cc.velnomex.kymeditation.view.KYImageButton;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The EasyPermissions callbacks are reached through onRequestPermissionsResult, which forwards the
 * system result to the library.
 */
public class PersonalActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.fake_toolbar)
    KYFakeToolbar mFakeToolBar;
    @BindView(R.id.btn_chat)
    KYImageButton mBtnChat;
    @BindView(R.id.btn_edit)
    KYImageButton mBtnEdit;
    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.aiv_mask)
    AppCompatImageView mIvMask;
    @BindView(R.id.iv_follow)
    AppCompatImageView mIvAddFollow;
    @BindView(R.id.tv_name)
    EllipseTextView mTvName;
    @BindView(R.id.tv_circle_num)
    AppCompatTextView mTvCircleNum;
    @BindView(R.id.tv_circle)
    AppCompatTextView mTvCircle;
    @BindView(R.id.tv_fans_num)
    AppCompatTextView mTvFansNum;
    @BindView(R.id.tv_fans)
    AppCompatTextView mTvFans;
    @BindView(R.id.tv_follow_num)
    AppCompatTextView mTvFollowNum;
    @BindView(R.id.tv_follow)
    AppCompatTextView mTvFollow;
    @BindView(R.id.tv_signature)
    AppCompatTextView mTvSignature;
    @BindView(R.id.tv_sex)
    AppCompatTextView mTvSex;
    @BindView(R.id.tv_age)
    AppCompatTextView mTvAge;
    @BindView(R.id.tv_city)
    AppCompatTextView mTvCity;
    @BindView(R.id.cl_personal_top)
    ConstraintLayout mLayPersonalTop;
    @BindView(R.id.tv_count)
    AppCompatTextView mTvCount;

    /**
     * Dark title colour captured in onSettingToolbar and reused for the title and icons once the
     * toolbar turns opaque.
     */
    private int                  mDefaultTitleColor;
    private int                  statusBarHeight;        // 状态栏高度
    /**
     * Last alpha computed by the app-bar listener. It is computed before the range check, so it
     * can fall outside 0..1 while the header is mostly expanded. onPreviewImageFinish reuses it.
     */
    private float                mToolBarAlpha;          // toolbar的透明度

    private List<String>         mTitleList = new ArrayList<>();
    private List<BaseFragment>   mFragmentList;

    private ReplyNewFragment     replyNewFragment;
    private TopicNewFragment     topicNewFragment;

    /**
     * Style flag that lets the listener restyle the toolbar only when the scroll crosses the 60dp
     * threshold, not on every offset event.
     */
    private boolean              isToolbarTransparent = true;
    private boolean              isIndicatorTransparent = true;

    private String               mUserId;
    /**
     * 8 for the signed-in user's own page, 9 for another user's. It drives the share menu, the
     * buttons shown, isMine and the presenter request.
     */
    private int                  mPageType;
    /**
     * Index of the selected tab, starting at 0 to match the first page. It picks which fragment
     * receives refresh and load-more, and which count is shown.
     */
    private int                  mCurrIndex;
    private UserInfoModel        mUserInfoModel;
    /**
     * Stays false until onGetBlackStatusSuccess delivers the real status, so an early tap on the
     * menu passes false.
     */
    private Boolean               mIsInBlack = false;
    private String               mTotalCount = "0";

    private LocationParser       locationParser;
    private List<String>         mDenialPermissionList = new ArrayList<>();
    private int                  permissionIndex = 0;

    private PersonalPresenter    personalPresenter;
    private SocialHelper         socialHelper;

    /**
     * Set by a profile-modified event and consumed once in onResume, so several events before a
     * resume cause a single reload.
     */
    private boolean              shouldRequestData = false;

    @Override
    public int bindLayout() {
        return R.layout.activity_personal;
    }

    @Override
    protected void onSettingToolbar() {
        // The toolbar starts transparent, with a white title and icons over the header backdrop.
        // The scroll listener later switches it to the dark title colour on white.
        StatusBarUtil.immersive(mActivity, 0, 0.0f);
        if (mToolbar != null) {
            mToolbar.isShowToolbarLine(false);
            mToolbar.setBackgroundColor(Color.TRANSPARENT);
            mToolbar.setMainTitleAlpha(1.0f);
            mToolbar.setMainTitle("");
            mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
            mToolbar.setMainTitleColor(Color.WHITE);
            mToolbar.showLeftMenus(true);
            mToolbar.showRightMenus(true);
            mToolbar.showRightIcon(true);
            mToolbar.showMainImage(true);
            mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, Color.WHITE);
            mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
            StatusBarUtil.setNotchParams(mToolbar, mActivity);
            // The right menu opens the plain share dialog on the user's own page. On another
            // user's page it opens a dialog that also takes the current block status.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    if (personalPresenter != null) {
                        if (mPageType == 8) {
                            personalPresenter.onShowShareDialog(mUserId);
                        } else {
                            personalPresenter.onShowShareBlackDialog(mUserId, mIsInBlack);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stores the block status that the right-menu dialog reads for other users' pages.
     */
    public void onGetBlackStatusSuccess(Boolean isInBlack) {
        mIsInBlack = isInBlack;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The social helper is fetched before the presenter, because newInstance receives it.
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        Intent intent = getIntent();
        // Without the extra, mUserId stays null. The empty check below then closes the activity,
        // and onRequestCircleDetail skips its request for an empty id.
        if (intent.hasExtra("user_id")) {
            mUserId = intent.getStringExtra("user_id");
        }
        LogUtils.e("mUserId >> " + mUserId);
        personalPresenter = PersonalPresenter.newInstance(this, socialHelper);

        if (StringUtils.isEmpty(mUserId)) {
            finish();
        }
        // 初始化地址获取类对象;
        locationParser = LocationParser.getInstance();
        locationParser.initData(mActivity);

        // The cached id is turned into a string with "" + so it can be compared with the extra.
        // For example, cached id 42 and extra "42" give page type 8.
        mPageType = StringUtils.equals("" + UserCache.getInstance().getCurrUserId(), mUserId) ? 8 : 9;
    }

    @Override
    public void initView() {
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        // The fake toolbar is pushed below the status bar. The header block is pushed a further
        // 52dp so its content starts under the toolbar area.
        BarUtils.addMarginTop(mFakeToolBar, statusBarHeight);
        BarUtils.addMarginTop(mLayPersonalTop, statusBarHeight + SizeUtils.dp2px(52));
    }

    /**
     * Redraws the follow button and the fans number from the model. It is used after the profile
     * loads and after each follow or unfollow success.
     */
    public void onUpdateFollow(UserInfoModel model) {
        if (model == null) {
            return;
        }

        if (model.isFollowed()) {
            // Followed users get a 32x32dp centred icon. Unfollowed users get a 72x32dp cropped
            // button image. The layout params are changed in place.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvAddFollow.getLayoutParams();
            params.width = SizeUtils.dp2px(32);
            params.height = SizeUtils.dp2px(32);
            mIvAddFollow.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            mIvAddFollow.setImageResource(R.drawable.icon_circle_focus);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvAddFollow.getLayoutParams();
            params.width = SizeUtils.dp2px(72);
            params.height = SizeUtils.dp2px(32);
            mIvAddFollow.setImageResource(R.drawable.icon_add_follow_new);
            mIvAddFollow.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        mTvFansNum.setText(String.valueOf(model.getFans_count()));
    }

    @Override
    public void doBusiness() {
        // mTitleList must be set before initIndicator, because the navigator adapter reads its
        // size and entries.
        mTitleList = Arrays.asList(Constants.mPersonalDynamicSubTitles);

        // Order matters: index 0 is the topic fragment and index 1 the reply fragment.
        // onUpdateCount casts on that basis.
        topicNewFragment = TopicNewFragment.newInstance(mUserId);
        replyNewFragment = ReplyNewFragment.newInstance(mUserId);
        mFragmentList = new ArrayList<>();
        mFragmentList.add(topicNewFragment);
        mFragmentList.add(replyNewFragment);
        // The indicator and the page listener are attached before the adapter is set, so page
        // changes are forwarded from the start.
        initIndicator();

        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(fragmentAdapter);

        // 请求数据
        onRequestData();
    }

    /**
     * Full reload: block status first, then the user info. It is called from doBusiness and from
     * onResume after a profile edit.
     */
    public void onRequestData() {
        if (personalPresenter != null) {
            personalPresenter.onGetBlackStatus(mUserId);
        }
        onRequestCircleDetail();
    }

    /**
     * The id check skips the request while the activity is closing for a missing id.
     */
    private void onRequestCircleDetail() {
        if (!StringUtils.isEmpty(mUserId) && personalPresenter != null) {
            personalPresenter.requestUserInfo(mUserId, mPageType);
        }
    }

    @Override
    public void initListener() {
        // A pull to refresh reloads the user info and the first page of the current tab. Load-more
        // only asks the current tab for its next page.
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

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {

            if (mToolbar == null) {
                return;
            }

            LogUtils.e("verticalOffset >> " + verticalOffset);
            // leftDis is how far the header still is from full collapse. For example, with a 600px
            // range and offset -480, leftDis is 120px. With 60dp = 180px, the alpha is
            // (180-120)/180, about 0.33.
            int leftDis = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
            mToolBarAlpha = (float) ((SizeUtils.dp2px(60) - leftDis) * 1.0 / SizeUtils.dp2px(60));

            LogUtils.e("leftDis >> " + leftDis);
            if (leftDis < SizeUtils.dp2px(60) && mToolbar != null) {
                // Under 20dp of remaining scroll, the indicator flag is cleared. It is set back
                // only when the toolbar returns to transparent with an offset under 50dp.
                if (leftDis < SizeUtils.dp2px(20) && isIndicatorTransparent) {
                    isIndicatorTransparent = false;
                }

                // First crossing into the last 60dp: switch once to a white background with dark
                // icons and a dark status bar. Name and avatar are shown only if the profile has
                // loaded.
                if (isToolbarTransparent) {
                    isToolbarTransparent = false;
                    mToolbar.showMainTitle(true);
                    mToolbar.setMainTitleColor(mDefaultTitleColor);
                    mToolbar.setBackgroundColor(Color.WHITE);
                    mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, mDefaultTitleColor);
                    mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, mDefaultTitleColor);
                    mToolbar.setMainTitleAlpha(1.0f);
                    StatusBarUtil.darkMode(mActivity, Color.WHITE, 1.0f);

                    if (mToolbar != null && mUserInfoModel != null) {
                        mToolbar.showMainTitle(true);
                        mToolbar.showRightIcon(true);
                        mToolbar.setMainTitle(KYStringUtils.getEllipseText(mUserInfoModel.getNickname()));
                        mToolbar.setMainImage(mUserInfoModel.getAvatar());
                    }
                } else {
                    // 调节状态栏颜色
                    StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
                }

                mToolbar.setAlpha(mToolBarAlpha);
            } else {
                // Leaving the band restores the transparent style once, guarded by the flag. The
                // toolbar alpha is reset to 1 because the band set it lower.
                if (!isToolbarTransparent) {
                    isToolbarTransparent = true;
                    if (verticalOffset < SizeUtils.dp2px(50)) {
                        mToolbar.setMainTitleAlpha(1.0f);
                        mToolbar.setMainTitleColor(Color.WHITE);
                        isIndicatorTransparent = true;
                        mToolbar.showRightIcon(true);
                        mToolbar.setRightIcon(KYFontEclipse.Icon.ky_icon_moree, Color.WHITE);
                    } else {
                        mToolbar.setMainTitleAlpha(0f);
                        mToolbar.setMainTitleColor(Color.WHITE);
                    }
                    mToolbar.showMainTitle(false);
                    StatusBarUtil.translucentStatus(mActivity);
                    mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
                    mToolbar.setAlpha(1.0f);
                    mToolbar.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        mBtnEdit.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (personalPresenter != null) {
                    // Opens the edit-profile screen with the loaded model, which may still be null
                    // if the info has not arrived.
                    personalPresenter.onToProfileActivity(mActivity, mUserInfoModel);
                }
            }
        });

        mRivAvatar.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // The avatar preview opens only after the profile has loaded, showing the single
                // avatar URL starting at index 0.
                if (mUserInfoModel != null) {
                    onPreviewPhoto(new String[]{mUserInfoModel.getAvatar()}, new View[]{mRivAvatar}, 0);
                }
            }
        });
    }

    /**
     * The refresh is passed to the fragment at mCurrIndex, so only the visible tab reloads. A pull
     * on tab 1 refreshes replies, not topics.
     */
    private void onPreLoadData(boolean isRefresh) {
        if (isRefresh){
            // 刷新用户数据
            onRequestCircleDetail();
        }
        BaseFragment baseFragment = mFragmentList.get(mCurrIndex);
        if (baseFragment != null) {
            baseFragment.onRequestData(isRefresh);
        }
    }

    /**
     * Fills the header from a newly loaded profile and keeps it as mUserInfoModel, which the
     * toolbar, follow button and avatar preview read later. A null model leaves the previous state
     * unchanged.
     */
    public void onRequestUserInfoSuccess(UserInfoModel model) {

        if (model == null) {
            return;
        }

        mUserInfoModel = model;
        mTvName.setText(model.getNickname());

        // Age is shown only when a birthday string exists. It is derived from that birthday.
        if (!StringUtils.isEmpty(mUserInfoModel.getBirthday())) {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(KYTimeUtils.getAgeByBirthday(mUserInfoModel.getBirthday()));
        } else {
            mTvAge.setVisibility(View.GONE);
        }

        // The sex label is hidden both for an unknown key, where the lookup returns null, and for
        // Sex.NONE.
        Sex sex = Sex.getSexByKey(mUserInfoModel.getSex());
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

        if (!StringUtils.isEmpty(mUserInfoModel.getSignature())) {
            mTvSignature.setVisibility(View.VISIBLE);
            mTvSignature.setText(mUserInfoModel.getSignature());
        } else {
            mTvSignature.setVisibility(View.GONE);
        }

        // 粉丝数量
        mTvFansNum.setText(String.valueOf(model.getFans_count()));
        // 关注数量
        mTvFollowNum.setText(String.valueOf(model.getStars_count()));
        // 圈子数量
        mTvCircleNum.setText(String.valueOf(model.getGroup_count()));

        // An area code of -1 means no city, and the label is hidden. Any other code is resolved
        // asynchronously.
        String cityCode = "" + mUserInfoModel.getArea_code();
        if (mUserInfoModel.getArea_code() == -1) {
            mTvCity.setVisibility(View.GONE);
        } else {
            mTvCity.setVisibility(View.VISIBLE);
            // The lookup callback may arrive off the main thread, so the view update is posted
            // with runOnUiThread. An empty result hides the label.
            locationParser.getLocationByCode(cityCode, location -> {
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

        onUpdateFollow(mUserInfoModel);
        // The header's height is known only after layout, so the mask height is set in a posted
        // task. For example, a 400px header, a 72px status bar and 62dp = 186px give 658px.
        mLayPersonalTop.post(() -> {
            mIvMask.getLayoutParams().height =  mLayPersonalTop.getHeight() + statusBarHeight + SizeUtils.dp2px(62);
        });

        // 默认背景
        if (StringUtils.isEmpty(mUserInfoModel.getAvatar())) {
            mIvMask.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg_gray));
        } else {
            ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBlurImage(mUserInfoModel.getAvatar()), mIvMask);
        }

        ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBlurImage(mUserInfoModel.getAvatar()), mIvMask);
        KYStringUtils.setImageSmart(mContext, mRivAvatar, KYStringUtils.getAvatarUrl(mUserInfoModel.getAvatar()));
        // Runs last so the buttons and click targets match the page type. Each successful load
        // sets the listeners again, replacing the previous ones.
        onSetUIByPageType();
    }

    private void onSetUIByPageType() {
        // Only 8 and 9 are handled. For any other value the buttons keep their layout state, and
        // only the count listeners below are set.
        switch (mPageType) {
            // 个人
            case 8:
                mBtnChat.setVisibility(View.GONE);
                mIvAddFollow.setVisibility(View.GONE);
                mBtnEdit.setVisibility(View.VISIBLE);

                int textColor = Color.WHITE;
                mBtnChat.setColor(textColor);
                mBtnEdit.setDesc("编辑").setColor(textColor);
                mBtnEdit.setFontIcon(KYFontEclipse.Icon.ky_icon_edit_nor).setFontColor(textColor).setSizeDp(14, 14).update();

                break;

            // 他人主页
            case 9:
                mBtnChat.setVisibility(View.VISIBLE);
                mIvAddFollow.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.GONE);

                textColor = Color.WHITE;
                mBtnChat.setColor(textColor);
                mBtnChat.setDesc("聊天").setColor(textColor);
                mBtnChat.setFontIcon(KYFontEclipse.Icon.ky_icon_reply_nor_surface).setFontColor(textColor).setSizeDp(14, 14).update();

                // Records an analytics event, then opens a chat with the viewed user using the
                // fixed source value 15.
                mBtnChat.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        // 聊天
                        UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_chat);
                        ActivityBridge.toChatActivity(mActivity, mUserId, 15);
                    }
                });

                mIvAddFollow.setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        onClickFollow();
                    }
                });
                break;
        }

        // The number and the label of each count open the same screen: fans, follows or the user's
        // circles.
        mTvFansNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFansActivity(mActivity, mUserId);
            }
        });

        mTvFans.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFansActivity(mActivity, mUserId);
            }
        });

        mTvFollowNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFollowsActivity(mActivity, mUserId);
            }
        });

        mTvFollow.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toFollowsActivity(mActivity, mUserId);
            }
        });

        mTvCircle.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toMineCircleActivity(mActivity, mUserId);
            }
        });

        mTvCircleNum.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ActivityBridge.toMineCircleActivity(mActivity, mUserId);
            }
        });
    }

    /**
     * Chooses unfollow or follow from the loaded model. The presenter reports back through
     * onFollowSuccess or onUnFollowSuccess.
     */
    private void onClickFollow() {
        if (personalPresenter == null) {
            return;
        }

        if (mUserInfoModel.isFollowed()) {
            personalPresenter.onUnFollow(mUserId);
        } else {
            personalPresenter.onFollow(mUserId);
        }
    }

    /**
     * Refresh-layout hooks for collaborators. Each one is skipped when the layout is not bound.
     */
    public void autoRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void autoLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoLoadMore();
        }
    }

    /**
     * 是否可以加载更多
     */
    public void canLoadMore(boolean isCanLoadMore) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setNoMoreData(!isCanLoadMore);
        }
    }

    public void finishRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Without an activity or titles, no navigator is installed, and the indicator stays empty.
     */
    private void initIndicator() {

        if (mActivity == null || mTitleList == null) {
            return;
        }

        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = IndicatorHelper.initCommunityPagerTitleView(mActivity, mTitleList, index);
                // Tapping a title moves the pager to that index, and the page listener then
                // updates the indicator and the count.
                titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);

        // The pager's scroll and selection events are forwarded so the indicator follows swipes.
        // Selecting a page also refreshes the count label.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                onUpdateCount(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Applies a count reported by a tab only when that tab is the selected one. A late result from
     * a hidden tab does not overwrite the label.
     */
    public void onUpdateTotalCount(int currIndex, String totalCount) {
        if (currIndex == mCurrIndex) {
            doUpdateUI(totalCount);
        }
    }

    private void onUpdateCount(int index) {

        // mCurrIndex is updated before the count is read, so later refreshes and
        // onUpdateTotalCount target the new tab.
        mCurrIndex = index;

        String totalCount;
        BaseFragment baseFragment = mFragmentList.get(index);
        // Each tab's count is read from its own fragment. Index 0 gives the topic count and 1 the
        // reply count, matching the order in doBusiness.
        if (index == 0) {
            totalCount = ((TopicNewFragment)baseFragment).getTopicCount();
        } else if (index == 1) {
            totalCount = ((ReplyNewFragment)baseFragment).getReplyCount();
        } else {
            totalCount = ((ArticleReplyNewFragment)baseFragment).getArticleReplyCount();
        }

        mTotalCount = totalCount;
        doUpdateUI(totalCount);
    }

    private void doUpdateUI(String totalCount) {
        if (mTvCount != null) {
            // The count is placed inside fixed label text. For example, "5" becomes 共 5 个.
            mTvCount.setText("共 " + totalCount + " 个");
        }
    }

    /**
     * Always closes the progress dialog. A null error leaves the screen open; otherwise the
     * message is shown as a long toast and the activity closes.
     */
    public void onObtainGroupError(Throwable e) {
        dismissProgressDialog();
        if (e == null) {
            return;
        }
        ToastUtils.showLong(e.getMessage());
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 当拒绝了授权，如果点击了"不在提示"，则跳转应用设置界面进行授权设置；
        permissionIndex = 0;
        StringBuilder content = new StringBuilder();
        content.append("检测到以下权限:\n");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String permission;
            for (int i = 0; i < perms.size(); i++) {
                permission = perms.get(i);
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE: // SD卡权限
                        permissionIndex++;
                        content.append(permissionIndex+": SD卡权限" + "\n");
                        break;
                    case Manifest.permission.RECORD_AUDIO: // 录音权限
                        permissionIndex++;
                        content.append(permissionIndex+": 录音权限\n");
                        break;
                    case Manifest.permission.CAMERA: // 相机权限
                        permissionIndex++;
                        content.append(permissionIndex+": 相机权限\n");
                        break;
                    case Manifest.permission.READ_PHONE_STATE: // 设备权限
                        permissionIndex++;
                        content.append(permissionIndex+": 读取设备权限\n");
                        break;
                    default:
                        break;
                }
            }

            content.append("未被允许，这将影响部分功能的使用，是否到设置页面开启？");

            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请提示：")
                    .setRationale(content.toString())
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call comes first. The result is then passed to EasyPermissions, which
        // dispatches to onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //成功，失败回调到PermissionCallbacks
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPreviewImageFinish() {
        // The status bar is restored from the last scroll-based alpha after the image preview
        // closes.
        if (mActivity != null) {
            StatusBarUtil.darkMode(mActivity, Color.WHITE, mToolBarAlpha);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        // Only a profile-modified event is handled. It defers the reload to onResume instead of
        // requesting data while the screen may be hidden.
        switch (event.eventType) {
            case MODIFY_PROFILE_SUCCESS: // 修改个人资料成功
                shouldRequestData = true;
                break;
        }
    }

    public void onFollowSuccess() {
        if (mUserInfoModel != null) {
            UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_follow,
                    UMUtils.getInstance().getMap(UMParams.status, "关注"));
            // Marks the model as followed and adds one fan locally, without reloading the profile.
            // 10 fans become 11, then the button and count are redrawn.
            boolean isFollowed = true;
            mUserInfoModel.setIs_stars(isFollowed ? 1 : 0);
            int fansCount = mUserInfoModel.getFans_count();
            mUserInfoModel.setFans_count(++fansCount);
            onUpdateFollow(mUserInfoModel);
        }
    }

    public void onUnFollowSuccess() {
        if (mUserInfoModel != null) {
            UMUtils.getInstance().onEvent(mActivity, UMParams.v1_clk_ppsubject_follow,
                    UMUtils.getInstance().getMap(UMParams.status, "取消"));

            boolean isFollowed = false;
            // Mirrors onFollowSuccess: clears the follow mark and removes one fan locally. 11 fans
            // become 10.
            mUserInfoModel.setIs_stars(isFollowed ? 1 : 0);
            int fansCount = mUserInfoModel.getFans_count();
            mUserInfoModel.setFans_count(--fansCount);
            onUpdateFollow(mUserInfoModel);
        }
    }

    /**
     * Exposes the viewed user's id and whether the page is the user's own, for code holding this
     * activity.
     */
    public String getTargetId() {
        return mUserId;
    }

    public boolean isMine() {
        return mPageType == 8;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause, so each resume is paired with a pause.
        UMUtils.onPageStart(UMParams.v1_pv_ppsubject);
        // Performs the deferred reload requested by a profile-edit event, then clears the flag so
        // later resumes do not reload again.
        if (shouldRequestData) {
            // 重新刷新所有数据
            onRequestData();
            shouldRequestData = false;
        }
        CUtils.pushOpen(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMUtils.onPageEnd(UMParams.v1_pv_ppsubject);
    }
}
