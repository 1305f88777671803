/*
 * Shows a community screen as four pager pages titled 发帖, 回帖, 收藏 and 话题, under a MagicIndicator
 * title bar. initData reads the starting page from the intent and loads the titles, doBusiness
 * creates the fragments and indicator, and initListener jumps to the requested page. A page
 * listener forwards scroll events to the indicator and records the selected page in mCurrIndex,
 * which updateTotalCount uses to ignore counts from other pages. The activity also previews images
 * from a URL list; it asks for storage write permission through EasyPermissions first and replays
 * the request once the permission is granted.
 */
package cc.velnomex.kymeditation.business.profile;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.profile.fragments.MineReplyFragment;
import cc.velnomex.kymeditation.business.profile.fragments.MineTopicFragment;
import cc.velnomex.kymeditation.business.topic.MineSubjectFragment;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.Storage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 我的社区：发帖、回帖、收藏、话题
 */
public class MineCommunityNewActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_count)
    AppCompatTextView mTvCount;

    private CommonNavigator commonNavigator;
    /**
     * Titles are in page order, and each position must match the fragment added at the same
     * position in doBusiness.
     */
    private final String[] mTitles = {"发帖", "回帖", "收藏", "话题"};
    private final List<String> mTitleList = new ArrayList<>();

    private List<BaseFragment> mFragmentList;
    /**
     * Index of the page currently shown; it is seeded from the intent extra and then updated by
     * every page selection.
     */
    private int mCurrIndex;

    private String mTotalCount;

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_community_new;
    }

    /**
     * Left empty because a granted photo request is replayed by onPhotoPreviewPermissionGranted
     * through its AfterPermissionGranted annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    protected void onSettingToolbar() {
        // When mToolbar is null, only the status bar style below is applied.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的社区");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity);
    }

    @Override
    public void initData(Bundle bundle) {
        // 取初始页面下标
        Intent intent = getIntent();
        // The extra is optional; without it, mCurrIndex keeps its default of 0, the first page.
        if (intent.hasExtra("index")) {
            mCurrIndex = intent.getIntExtra("index", 0);
        }

        if (mTitleList != null) {
            // Clearing first keeps the titles from being appended twice if initData runs again.
            mTitleList.clear();
            mTitleList.addAll(Arrays.asList(mTitles));
        }
    }

    @Override
    public void initView() {
        // With four pages, a limit of 3 keeps every page alive once it has been created, so
        // swiping back does not rebuild fragments.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void doBusiness() {
        mFragmentList = new ArrayList<>();

        // Pages follow title order: MineTopicFragment with 11, MineReplyFragment,
        // MineTopicFragment with 10, then MineSubjectFragment with 41. One fragment class serves
        // two tabs, told apart only by its argument.
        MineTopicFragment followFragment = MineTopicFragment.newInstance(11);
        MineReplyFragment eventFragment = MineReplyFragment.newInstance();
        MineTopicFragment dynamicFragment = MineTopicFragment.newInstance(10);
        MineSubjectFragment articleFragment = MineSubjectFragment.newInstance(41);

        mFragmentList.add(followFragment);
        mFragmentList.add(eventFragment);
        mFragmentList.add(dynamicFragment);
        mFragmentList.add(articleFragment);

        initIndicator();

        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // The pager already shows page 0, so only a non-zero start index needs a jump; the jump
        // fires onPageSelected, which moves the indicator and keeps mCurrIndex.
        if (mCurrIndex != 0) {
            viewPager.setCurrentItem(mCurrIndex);
        }
    }

    /**
     * 指示器栏
     */
    private void initIndicator() {
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setLeftPadding(SizeUtils.dp2px(3F));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mTitleList, so four titles give four tabs.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView pagerTitleView = IndicatorHelper.initMinePagerTitleView(mActivity, mTitleList, index);
                // A tap only moves the pager; the indicator and mCurrIndex are then updated by the
                // page listener below.
                pagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Every pager event is forwarded to magicIndicator so its highlight follows swipes, and a
        // selection also records the page index.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                onPageSelectedChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 切换item，记录当前页面下标
     *
     * @param position 当前页面下标
     */
    private void onPageSelectedChanged(int position) {
        mCurrIndex = position;
    }

    /**
     * 更新总数
     *
     * @param pageIndex  页面下标
     * @param totalCount 总数
     */
    public void updateTotalCount(int pageIndex, String totalCount) {
        // Counts for any page other than the visible one are dropped: with page 1 shown,
        // updateTotalCount(2, "8") changes nothing, while updateTotalCount(1, "8") shows 共 8 个.
        if (pageIndex == mCurrIndex){
            doUpdateUI(totalCount);
        }
    }

    private void doUpdateUI(String totalCount) {
        // mTvCount is set to null when the bindings are cleared, so this check keeps late calls
        // from failing.
        if (mTvCount != null) {
            mTvCount.setText("共 " + totalCount + " 个");
        }
    }

    /**
     * Request code shared by the permission request and the AfterPermissionGranted annotation; the
     * two must stay equal for the replay to run.
     */
    private static final int PRC_PHOTO_PREVIEW = 5;

    /**
     * URLs held while the permission dialog is open, so the preview can resume with the same list
     * after a grant.
     */
    private ArrayList<String> mPendingImgUrls;

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void onPhotoPreviewPermissionGranted() {
        // EasyPermissions calls this once the request with code PRC_PHOTO_PREVIEW is granted, and
        // it repeats the preview with the stored URLs.
        photoPreviewWrapper(mPendingImgUrls);
    }

    public void photoPreviewWrapper(ArrayList<String> imgUrls) {
        // When CollectionUtil reports the list empty, nothing is opened and no permission is
        // requested.
        if (CollectionUtil.isEmpty(imgUrls)){
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without write access, the list is parked in mPendingImgUrls and the system dialog is
        // requested, and nothing is previewed until the grant comes back.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            mPendingImgUrls = imgUrls;
            EasyPermissions.requestPermissions(
                    this,
                    "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW,
                    perms
            );
        } else {
            // 已经申请过权限，做想做的事
            File file = new File(Storage.IMAGE_CACHE_PATH);
            // Images saved from the preview go to Storage.IMAGE_CACHE_PATH.
            final KYImagePreviewActivity.IntentBuilder intentBuilder = new KYImagePreviewActivity.IntentBuilder(this)
                    .saveImgDir(file);

            // One URL opens a single-photo preview, while two or more open a gallery starting at
            // the first image.
            if (imgUrls.size() == 1){
                intentBuilder.previewPhoto(imgUrls.get(0));
            }else if (imgUrls.size() > 1){
                intentBuilder.previewPhotos(imgUrls)
                        .currentPosition(0);
            }

            startActivity(intentBuilder.build());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions learns of the result only through this forwarding; without it, neither
        // the annotated replay nor the denial toast would run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo preview request shows a toast, and other request codes are ignored here.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
