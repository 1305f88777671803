/*
 * Shows the user's own articles in two tabs, replies and favourites, each a fragment in a
 * ViewPager under a MagicIndicator tab strip, with a label giving the count for the current tab.
 * initData fills the title list, and doBusiness builds the fragments in the same order before
 * wiring up the indicator and the pager. A page change moves the indicator and reads the count
 * from the newly selected fragment, and fragments can push a new count through updateExamNum.
 * Image preview needs storage permission; if it is not yet granted, the urls are held until
 * EasyPermissions reports the result.
 */
package cc.velnomex.kymeditation.business.profile;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.adapter.TabFragmentAdapter;
import cc.velnomex.kymeditation.base.BaseFragment;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.business.profile.fragments.MineArticleFragment;
import cc.velnomex.kymeditation.business.profile.fragments.MineArticleReplyFragment;
import cc.velnomex.kymeditation.matisse.mine.KYImagePreviewActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;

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
 * 我的文章
 */
public class MineArticleActivity extends BaseToolbarActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels, whose order must match the fragments added in doBusiness: index 0 is the reply
     * fragment and index 1 is MineArticleFragment.
     */
    private final String[] mTitles = new String[]{"回复", "收藏"};
    private final List<String> mTitleList = new ArrayList<>();
    /**
     * Built in doBusiness and indexed by page position in updateArticleNum, so it must be filled
     * before the first page change.
     */
    private List<BaseFragment> mFragmentList;
    private CommonNavigator commonNavigator;

    @BindView(R.id.tv_count)
    AppCompatTextView mTvCount;

    /**
     * Page whose count the label shows. updateExamNum ignores counts reported for any other page.
     * It starts at 0, the pager's first page.
     */
    private int mCurrIndex;
    /**
     * Count most recently read from the selected fragment. updateArticleNum keeps it unchanged
     * when the index is neither 0 nor 1.
     */
    private String mExamCount;

    /**
     * Links the permission request, the AfterPermissionGranted method and the denial toast to one
     * request.
     */
    private static final int PRC_PHOTO_PREVIEW = 5;

    /**
     * Urls of the preview that is waiting for the permission result.
     */
    private ArrayList<String> mPendingPreviewUrls;


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showLeftMenus(false);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("我的文章");
            mToolbar.setMainTitleSize(14F);
            mToolbar.showRightMenus(false);
            mToolbar.showLeftIcon(true);
            mToolbar.isShowToolbarLine(false);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));

        }
        StatusBarUtil.darkMode(mActivity, 0, 0F);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mTitleList != null) {
            // Clearing first means a repeated initData replaces the titles and does not append a
            // second copy.
            mTitleList.clear();
            mTitleList.addAll(Arrays.asList(mTitles));
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_mine_article;
    }

    @Override
    public void doBusiness() {
        // The casts in updateArticleNum depend on this order: the reply fragment at 0 and
        // MineArticleFragment at 1.
        mFragmentList = new ArrayList<>();
        BaseFragment reply = MineArticleReplyFragment.newInstance();
        BaseFragment collect = MineArticleFragment.newInstance();
        mFragmentList.add(reply);
        mFragmentList.add(collect);
        initIndicator();
        TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(),
                mFragmentList);
        viewPager.setAdapter(tabFragmentAdapter);
    }

    private void initIndicator() {
        commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The number of tabs comes from the titles, not the fragments, so both lists must
                // stay the same length.
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initMinePagerTitleView(mActivity, mTitleList, index);
                // A tab click only moves the pager; the indicator and the count then follow
                // through the page-change listener below.
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return IndicatorHelper.getLinePagerIndicator(context);
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and select events to the indicator so the tab strip follows
        // swipes as well as clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                updateArticleNum(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * For example, selecting page 1 casts fragment 1 to MineArticleFragment, reads its
     * getExamCount(), stores it and shows it. Page 0 does the same through
     * MineArticleReplyFragment. Any other index shows the previous count again.
     */
    private void updateArticleNum(int i) {
        mCurrIndex = i;
        BaseFragment baseFragment = mFragmentList.get(i);
        if (i == 0) {
            MineArticleReplyFragment collectionBlogFragment = (MineArticleReplyFragment) baseFragment;
            mExamCount = collectionBlogFragment.getExamCount();
        } else if (i == 1) {
            MineArticleFragment recommendBlogFragment = (MineArticleFragment) baseFragment;
            mExamCount = recommendBlogFragment.getExamCount();
        }
        doUpdateUI(mExamCount);
    }


    /**
     * from is the page index of the reporting fragment. If the reply fragment sends from = 0 while
     * page 1 is showing, the count is dropped; switching back to page 0 reads it again through
     * getExamCount.
     */
    public void updateExamNum(int from, String content) {
        if (from == mCurrIndex) {
            doUpdateUI(content);
        }
    }

    private void doUpdateUI(String examCount) {
        // The null check covers the time after unbinding, when MineArticleActivity_ViewBinding has
        // set mTvCount to null; for example, "12" is shown as "共 12 个".
        if (mTvCount != null) {
            mTvCount.setText("共 " + examCount + " 个");
        }
    }

    /**
     * EasyPermissions calls this once the PRC_PHOTO_PREVIEW permission is granted. It runs the
     * wrapper again with the stored urls, which now takes the permitted branch and starts the
     * preview.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void openPendingPreview() {
        photoPreviewWrapper(mPendingPreviewUrls);
    }

    // 图片预览 权限请求
    public void photoPreviewWrapper(ArrayList<String> urls) {
        // An empty list, as judged by CollectionUtil.isEmpty, starts nothing and requests no
        // permission.
        if (CollectionUtil.isEmpty(urls)) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File saveImgFile = new File(Storage.IMAGE_CACHE_PATH);
            KYImagePreviewActivity.IntentBuilder intentBuilder = new KYImagePreviewActivity.IntentBuilder(this).saveImgDir(saveImgFile);
            // One url uses the single-photo preview, and more than one uses the list preview
            // starting at the first image. Size 0 cannot reach this point because of the early
            // return.
            if (urls.size() == 1) {
                intentBuilder.previewPhoto(urls.get(0));
            } else if (urls.size() > 1) {
                intentBuilder.previewPhotos(urls)
                        .currentPosition(0);
            }
            startActivity(intentBuilder.build());
        } else {
            // Kept so the granted callback can run the preview again. A later request overwrites
            // it, so only the latest list is previewed.
            mPendingPreviewUrls = urls;
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片",
                    PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that EasyPermissions can call the callbacks below and the
        // annotated openPendingPreview.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only the preview request code shows a toast; the pending urls stay stored and nothing is
        // opened.
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }
}
