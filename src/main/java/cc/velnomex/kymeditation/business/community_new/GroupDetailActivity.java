/*
 * Shows one community group: a collapsing header with the group's image, title, summary and
 * counts, plus two paged topic lists under a tab indicator. The group id arrives in the launching
 * intent. Group details are fetched through GroupDetailPresenter, and pull-to-refresh or load-more
 * re-fetches them while also asking the currently selected page's fragment to reload. As the app
 * bar collapses, the toolbar switches between a transparent style with white icons and an opaque
 * white style showing the group's title, image and follow button. Join or quit results are
 * broadcast on EventBus with the group id, and this screen updates its follow state when it
 * receives that event.
 */
package cc.velnomex.kymeditation.business.community_new;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.community.GroupDetail;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.community_new.presenter.GroupDetailPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.SocialHelper;
import cc.velnomex.kymeditation.fennotra.utils.socialhelper.social.SocialUtil;
import cc.velnomex.kymeditation.constants.Constants;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.fonts.KYFontEclipse;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KYResourceUtils;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.widgets.KYFakeToolbar;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.BarUtils;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.iconics.IconicsDrawable;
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

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class GroupDetailActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fake_toolbar)
    KYFakeToolbar mFakeToolBar;

    @BindView(R.id.appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_group_top)
    LinearLayout mLayGroupTop;

    @BindView(R.id.aiv_mask)
    AppCompatImageView mIvMask;
    @BindView(R.id.riv_avatar)
    RoundedImageView mRivGroupImage;
    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;
    @BindView(R.id.tv_group_desc)
    TextView mTvGroupDesc;
    @BindView(R.id.tv_appbar_add_follow)
    AppCompatTextView mTvAppbarAddFollow;
    @BindView(R.id.tv_topic_number)
    TextView mTvTopicNum;
    @BindView(R.id.tv_group_member)
    TextView mTvGroupMember;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.view_arc)
    View mLayIndicator;
    @BindView(R.id.aiv_publish)
    AppCompatImageView mIvPublish;

    /**
     * Two TopicListFragment pages for the group, both created with the same group id: "0" is
     * passed for the first page and "1" for the second.
     */
    private TopicListFragment newestFragment, hottestFragment;
    private List<BaseFragment> mFragmentList;

    private String mGroupId;
    private List<String> mTitleList = new ArrayList<>();
    private GroupDetailPresenter groupDetailPresenter;
    /**
     * Index of the page the ViewPager currently shows, updated by the page-change listener;
     * onPreLoadData uses it to pick which fragment reloads.
     */
    private int mCurrIndex;
    /**
     * Latest group detail. It stays null until the first successful fetch, and the join and post
     * actions do nothing while it is null.
     */
    private GroupDetail mGroupDetail;
    private int statusBarHeight;
    private SocialHelper socialHelper;
    private int mDefaultTitleColor;
    /**
     * True while the toolbar has its transparent, white-icon style; the offset listener restyles
     * the toolbar only when this flag flips, not on every scroll callback.
     */
    private boolean isToolbarTransparent = true;
    /**
     * Tracks whether the tab strip behind the indicator still has its drawable background or has
     * been switched to solid white.
     */
    private boolean isIndicatorTransparent = true;
    private IconicsDrawable iconHasFollow;
    /**
     * Running number for the permission lines in the denial dialog; it is reset at the start of
     * each onPermissionsDenied call.
     */
    private int permissionIndex = 0;


    @Override
    protected void onSettingToolbar() {
        // Immersive mode draws the layout under the status bar, so the toolbar starts transparent
        // with white title and icons over the header image.
        StatusBarUtil.immersive(mActivity, 0, 0.0f);
        if (null == mToolbar) return;
        mToolbar.isShowToolbarLine(false);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        mToolbar.setMainTitleAlpha(1);
        mToolbar.setMainTitle("");
        // Dark title color kept for the opaque toolbar state; the transparent state uses white.
        mDefaultTitleColor = mActivity.getResources().getColor(R.color.c_33383E);
        mToolbar.setMainTitleColor(Color.WHITE);
        mToolbar.showLeftMenus(true);
        mToolbar.showRightMenus(false);
        mToolbar.showMainImage(true);
        mToolbar.setRightIcon(KYFontApp.Icon.ky_share, Color.WHITE);
        mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
        mToolbar.showFollowBtn(false);
        StatusBarUtil.setNotchParams(mToolbar, mActivity);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        socialHelper = SocialUtil.INSTANCE.socialHelper;
        Intent intent = getIntent();
        if (intent.hasExtra("community_group_id")) {
            mGroupId = intent.getStringExtra("community_group_id");
        }
        // The presenter is built before the empty-id check, so it exists even when the screen is
        // about to close.
        groupDetailPresenter = GroupDetailPresenter.newInstance(this, socialHelper);
        // Without a group id nothing can be loaded, so the screen closes. onRequestCircleDetail
        // also skips the request when the id is empty.
        if (StringUtils.isEmpty(mGroupId)) {
            finish();
        }
    }

    @Override
    public void initView() {
        statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        LogUtils.e("statusBarHeight >> " + statusBarHeight);
        // Because the layout extends under the status bar, the fake toolbar is pushed down by the
        // status bar height and the header block by that height plus 52dp, so it sits below the
        // toolbar.
        BarUtils.addMarginTop(mFakeToolBar, statusBarHeight);
        BarUtils.addMarginTop(mLayGroupTop, statusBarHeight + SizeUtils.dp2px(52));
        // Prebuilt 16dp white "following" icon.
        iconHasFollow = new IconicsDrawable(mContext).icon(KYFontEclipse.Icon.ky_icon_follow_now).color(Color.WHITE).sizeDpX(16).sizeDpY(16);

    }

    @Override
    public void doBusiness() {
        // Titles come from a shared constant array. Tapping tab i selects page i, so the title
        // order must match the fragment order added below.
        mTitleList = Arrays.asList(Constants.mStarSubTitles);
        newestFragment = TopicListFragment.newInstance(mGroupId, "0");
        hottestFragment = TopicListFragment.newInstance(mGroupId, "1");
        mFragmentList = new ArrayList<>();
        mFragmentList.add(newestFragment);
        mFragmentList.add(hottestFragment);
        initIndicator();
        // The fragment list and the indicator must be ready before the adapter is set. The first
        // fetch only loads the group header; each TopicListFragment handles its own list.
        TabFragmentAdapter mTabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mTabFragmentAdapter);
        onRequestData();
    }

    private void onRequestData() {
        onRequestCircleDetail();
    }

    /**
     * Skips the request when the id is empty or no presenter exists. Results come back through
     * onRequestFinish, or through onObtainGroupError on failure.
     */
    private void onRequestCircleDetail() {
        if (!StringUtils.isEmpty(mGroupId) && null != groupDetailPresenter) {
            groupDetailPresenter.requestData(mGroupId);
        }
    }

    @Override
    public void initListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                onPreLoadData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onPreLoadData(true);
            }
        });

        // leftDis is how many pixels of collapse remain before the bar is fully collapsed. Inside
        // the last 60dp the toolbar fades toward opaque; below 20dp the tab strip turns white.
        // Example at density 3 (60dp = 180px): with a total range of 600 and offset -510, leftDis
        // = 90, so alpha = (180 - 90) / 180 = 0.5. At full collapse leftDis = 0 and alpha = 1.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (null == mToolbar) return;
            LogUtils.e("verticalOffset >> " + verticalOffset);
            int leftDis = appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset);
            float alpha = (float) ((SizeUtils.dp2px(60) - leftDis) * 1.0 / SizeUtils.dp2px(60));
            LogUtils.e("leftDis >> " + leftDis);
            if (leftDis < SizeUtils.dp2px(60) && null != mToolbar) {
                if (leftDis < SizeUtils.dp2px(20) && isIndicatorTransparent) {
                    isIndicatorTransparent = false;
                    mLayIndicator.setBackgroundColor(Color.WHITE);
                }
                // The first time the bar enters the fade zone it switches to the opaque style with
                // a dark back icon, title and image. After that, only the status bar tint and the
                // toolbar alpha track the scroll.
                if (isToolbarTransparent) {
                    isToolbarTransparent = false;
                    mToolbar.showMainTitle(true);
                    mToolbar.setMainTitleColor(mDefaultTitleColor);
                    mToolbar.setBackgroundColor(Color.WHITE);
                    mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, mDefaultTitleColor);
                    mToolbar.setMainTitleAlpha(1);
                    StatusBarUtil.darkMode(mActivity, Color.WHITE, 1f);
                    // The toolbar follow button appears only when the user has not joined; the
                    // title is shortened with an ellipsis before display.
                    if (null != mToolbar && null != mGroupDetail) {
                        if (!mGroupDetail.isFollow()) {
                            mToolbar.showFollowBtn(!mGroupDetail.isFollow());
                        }
                        mToolbar.showMainTitle(true);
                        mToolbar.setMainTitle(KYStringUtils.getEllipseText(mGroupDetail.getTitle()));
                        mToolbar.setMainImage(mGroupDetail.getCommend_img_show());
                    }
                } else {
                    StatusBarUtil.darkMode(mActivity, Color.WHITE, alpha);
                }
                mToolbar.setAlpha(alpha);
            } else if (!isToolbarTransparent) {
                isToolbarTransparent = true;
                if (verticalOffset < SizeUtils.dp2px(50)) {
                    mToolbar.setMainTitleAlpha(1);
                    mToolbar.setMainTitleColor(Color.WHITE);
                    isIndicatorTransparent = true;
                    KYResourceUtils.changeBackground(mActivity, mLayIndicator, R.drawable.ky_bg_community_group);
                } else {
                    mToolbar.setMainTitleAlpha(0);
                    mToolbar.setMainTitleColor(Color.WHITE);
                }
                mToolbar.showMainTitle(false);
                StatusBarUtil.translucentStatus(mActivity);
                mToolbar.showFollowBtn(false);
                mToolbar.setLeftIcon(KYCommunityFont.Icon.ky_icon_back, Color.WHITE);
                mToolbar.setAlpha(1);
                mToolbar.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        mIvPublish.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickAddTopic();
            }
        });

        mTvAppbarAddFollow.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onJoinCircle();
            }
        });

        if (null != mToolbar) {
            // The toolbar's right area is wired to the same join/quit toggle as the header button.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    onJoinCircle();
                }
            });
        }
    }

    /**
     * Toggles membership based on the cached follow state. It quits when the user has already
     * joined and joins otherwise, and does nothing if the user is not logged in or details are not
     * loaded yet. The outcome comes back through onJoinCircleSuccess or onQuitCircleSuccess.
     */
    private void onJoinCircle() {
        if (!LoginHelper.isLogin(mActivity)) return;
        if (null == mGroupDetail) return;
        if (mGroupDetail.isFollow()) {
            groupDetailPresenter.onQuitGroup(mGroupDetail);
        } else {
            groupDetailPresenter.doJoinGroup(mGroupDetail);
        }
    }

    /**
     * Records an analytics click event tagged with this page as the source, then opens the post
     * editor with this group's id and title preselected.
     */
    private void onClickAddTopic() {
        if (!LoginHelper.isLogin(mActivity)) return;
        if (null == mGroupDetail) return;
        UMUtils.onEvent(mActivity, UMParams.v1_clk_com_post, UMUtils.getMap(UMParams.from, "圈子详情页"));
        ActivityBridge.toAddMomentActivityWithCircle(mActivity, mGroupId, mGroupDetail.getTitle(), 42);
    }


    /**
     * A refresh or load-more always re-fetches the group header and forwards the flag to the
     * visible page only, so the other page is not reloaded.
     */
    private void onPreLoadData(boolean isFirstRequest) {
        onRequestCircleDetail();
        mFragmentList.get(mCurrIndex).onRequestData(isFirstRequest);
    }

    /**
     * Applies fetched group details. A null result is ignored and the previous display is kept.
     * The join button becomes visible only after the first successful result.
     */
    public void onRequestFinish(GroupDetail groupDetail) {
        if (null == groupDetail) return;
        mTvAppbarAddFollow.setVisibility(View.VISIBLE);
        mGroupDetail = groupDetail;
        mTvGroupDesc.setText(groupDetail.getSummary());
        mTvGroupTitle.setText(groupDetail.getTitle());
        // Height is only known after layout, so the blurred mask is sized in a posted runnable to
        // cover the header, the status bar and 62dp more.
        mLayGroupTop.post(() -> {
            mIvMask.getLayoutParams().height = mLayGroupTop.getHeight() + statusBarHeight + SizeUtils.dp2px(62);
        });
        ImageLoaderV4.getInstance().displayImage(mActivity, mGroupDetail.getCommend_img_show(), mRivGroupImage);
        ImageLoaderV4.getInstance().displayImage(mContext, KYStringUtils.getBlurImage(mGroupDetail.getCommend_img_show()), mIvMask);
        onUpdateFollow(groupDetail);
    }

    /**
     * Public hooks for driving the refresh layout from outside. Each is null-guarded, so a call
     * made while the view is not bound does nothing.
     */
    public void autoRefresh() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void autoLoadMore() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.autoLoadMore();
        }
    }

    public void finishRefresh() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Builds the tab strip from mTitleList. getCount reads the list each time it is called, and
     * each title tap jumps the ViewPager to that index.
     */
    private void initIndicator() {
        if (null == mActivity || null == mTitleList) return;
        CommonNavigator mCommonNavigator = new CommonNavigator(mActivity);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = IndicatorHelper.initCommunityPagerTitleView(mActivity, mTitleList, index);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        mMagicIndicator.setNavigator(mCommonNavigator);

        // Forwards ViewPager scroll events so the indicator line follows swipes, and records the
        // selected page for onPreLoadData.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mMagicIndicator.onPageSelected(position);
                onPageSelectedChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                mMagicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    private void onPageSelectedChanged(int position) {
        mCurrIndex = position;
    }

    /**
     * The progress dialog is dismissed first. A null error leaves the screen open; otherwise the
     * message is shown and the screen closes.
     */
    public void onObtainGroupError(Throwable e) {
        dismissProgressDialog();
        if (null == e) return;
        ToastUtils.showShort(e.getMessage());
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes results to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Builds a numbered list of the denied permissions this screen knows about and offers to open
     * system settings. This happens only when at least one permission is permanently denied.
     * Example: with CAMERA then RECORD_AUDIO denied, the lines read "1:" camera and "2:"
     * recording. Unrecognised permissions are skipped without using up a number.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        permissionIndex = 0;
        StringBuilder stringBuilder = new StringBuilder("检测到以下权限:\n");
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            for (int i = 0; i < perms.size(); i++) {
                switch (perms.get(i)) {
                    case Manifest.permission.RECORD_AUDIO:
                        permissionIndex++;
                        stringBuilder.append(permissionIndex + ": 录音权限\n");
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        permissionIndex++;
                        stringBuilder.append(permissionIndex + ": SD卡权限\n");
                        break;
                    case Manifest.permission.READ_PHONE_STATE:
                        permissionIndex++;
                        stringBuilder.append(permissionIndex + ": 读取设备权限\n");
                        break;
                    case Manifest.permission.CAMERA:
                        permissionIndex++;
                        stringBuilder.append(permissionIndex + ": 相机权限\n");
                        break;
                }
            }
            stringBuilder.append("未被允许，这将影响部分功能的使用，是否到设置页面开启？");
            new AppSettingsDialog.Builder(this).setTitle("权限申请提示：").setRationale(stringBuilder.toString()).build().show();
        }
    }

    /**
     * The argument is not read; only a quit event for mGroupId is broadcast.
     */
    public void onQuitCircleSuccess(GroupDetail groupDetail) {
        notifyJoinOrQuit(false);
    }

    public void onJoinCircleSuccess(GroupDetail groupDetail) {
        notifyJoinOrQuit(true);
    }

    /**
     * Sets the join button's text and background from the follow flag and refreshes the member and
     * topic counts. The toolbar follow button is touched only while the toolbar is opaque, because
     * the transparent style keeps it hidden.
     */
    public void onUpdateFollow(GroupDetail groupDetail) {
        if (groupDetail == null) return;
        if (groupDetail.isFollow()) {
            mTvAppbarAddFollow.setText("已加入");
            KYResourceUtils.changeBackground(mActivity, mTvAppbarAddFollow, R.drawable.bg_subject_circle_has_follow);
        } else {
            mTvAppbarAddFollow.setText("+ 加入");
            KYResourceUtils.changeBackground(mActivity, mTvAppbarAddFollow, R.drawable.bg_send_gradient);
        }
        mTvGroupMember.setText(String.format(getString(R.string.formatter_group_members), groupDetail.getUser_count()));
        mTvTopicNum.setText(String.format(getString(R.string.group_detail_topic_num_formatter), groupDetail.getTopic_count()));
        if (null != mToolbar) {
            if (!isToolbarTransparent) {
                mToolbar.showFollowBtn(!groupDetail.isFollow());
                mToolbar.setRightTitleBackground(R.drawable.bg_send_gradient);
            }
        }
    }

    /**
     * Reuses the inherited mMessageEvent and does nothing if it is null. The event carries the
     * group id in data and the join flag in data1; receivers match on the id.
     */
    public void notifyJoinOrQuit(boolean isJoin) {
        if (mMessageEvent == null) return;
        mMessageEvent.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
        mMessageEvent.data = mGroupId;
        mMessageEvent.data1 = isJoin;
        EventBus.getDefault().post(mMessageEvent);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A login success reloads the details so the follow state reflects the new user. A
        // join/quit event for this group updates the cached flag (stored as 1 or 0) and redraws
        // the follow UI. Events for other groups are ignored.
        switch (event.eventType) {
            case LOGIN_SUCCESS:
                onRequestData();
                break;
            case ADD_OR_QUIT_GROUP_SUCCESS:
                if (StringUtils.equals((String) event.data, mGroupId)) {
                    if (null != mGroupDetail) {
                        mGroupDetail.setFollow((Boolean) event.data1 ? 1 : 0);
                        onUpdateFollow(mGroupDetail);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public int bindLayout() {
        return R.layout.ky_activity_group_detail;
    }
}
